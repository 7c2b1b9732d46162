/*
 * Publishes the class-duration clock and the uplink and downlink packet-loss readouts as LiveData
 * for the top menu. subscribe() wires the room streams: a real start time restarts a per-second
 * counter, and class end stops both timers and posts -2. The recorder and player loss streams post
 * a formatted percentage paired with a color resource. A five-second timer uses the change flags
 * to reset any direction that stayed silent to 0.00%.
 */
package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.MutableLiveData
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.liveuibase.utils.RxUtils
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

class TopMenuViewModel(val liveRoom: LiveRoom) : BaseViewModel() {
    /**
     * Holds elapsed seconds since the real start; subscribe posts -1 before any start time
     * arrives, and class end posts -2.
     */
    val classStartTime = MutableLiveData<Int>()
    private var disposableOfCount: Disposable? = null
    private var disposableOfTimer: Disposable? = null
    var upLinkLossRate = MutableLiveData<Pair<String, Int>>()
    /**
     * Set by the uplink handler and cleared by the five-second timer, so it marks whether a report
     * arrived in the current window.
     */
    private var isUpLinkChanged = false
    var downLinkLossRate = MutableLiveData<Pair<String, Int>>()
    private var isDownLinkChanged = false

    private fun startCount(startTime: Long) {
        // Whole seconds between startTime in milliseconds and now; negative if startTime is ahead
        // of the device clock.
        val hasPast = (System.currentTimeMillis() - startTime) / 1000

        // Drops any earlier counter so that a repeated start time does not run two clocks.
        LPRxUtils.dispose(disposableOfCount)
        disposableOfCount = Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter { liveRoom.isClassStarted }
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe {
                    // The tick index keeps rising while the filter hides ticks, so hidden ticks
                    // still count; e.g. hasPast 90 at tick 5 gives 95.
                    var temp = hasPast + it
                    if (temp < 0) {
                        temp = 0
                    }
                    classStartTime.value = temp.toInt()
                }
    }

    override fun subscribe() {
        liveRoom.observableOfRealStartTime
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe {
                    startCount(it)
                }

        liveRoom.observableOfClassEnd
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe {
                    // Stopping both timers keeps later ticks from overwriting the -2 end marker.
                    RxUtils.dispose(disposableOfCount)
                    RxUtils.dispose(disposableOfTimer)
                    // Only a teacher or an assistant asks to stop cloud recording.
                    if (liveRoom.currentUser.type == LPConstants.LPUserType.Teacher ||
                            liveRoom.currentUser.type == LPConstants.LPUserType.Assistant) {
                        liveRoom.requestCloudRecord(LPConstants.CloudRecordStatus.Stopped)
                    }
                    classStartTime.value = -2
                }
        classStartTime.value = -1


        /**
         * 监听网络
         */
        // 推流丢包率
        liveRoom.recorder?.observableOfUpPacketLossRate
                ?.toObservable()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.`as`(AutoDispose.autoDisposable(this))
                ?.subscribe { localStreamStats ->
                    val value = if (liveRoom.recorder.isVideoAttached) localStreamStats.videoPacketsLostRateSent else localStreamStats.audioPacketsLostRateSent
                    // Uses video loss when video is attached, otherwise audio loss; 1.234 becomes
                    // "1.23%" with the default locale's decimal separator.
                    upLinkLossRate.value = Pair("${String.format(Locale.getDefault(), "%.2f", value)}%", getNetworkQualityColor(value))
                    isUpLinkChanged = true
                }

        // 拉流丢包率
        liveRoom.player?.observableOfDownLinkLossRate
                ?.buffer(1, TimeUnit.SECONDS)
                ?.filter { it.isNotEmpty() }
                ?.toObservable()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.`as`(AutoDispose.autoDisposable(this))
                ?.subscribe {
                    // Samples are buffered per second and empty batches are dropped, so the
                    // division never uses a size of zero; rates 2.0 and 4.0 average to 3.00%.
                    val downLossRate = it.fold(0.0, { acc, remoteStreamStats -> acc + remoteStreamStats.receivedVideoLostRate })
                    val averageRate = downLossRate / it.size
                    downLinkLossRate.value = Pair("${String.format(Locale.getDefault(), "%.2f", averageRate)}%", getNetworkQualityColor(averageRate))
                    isDownLinkChanged = true
                }

        // 定时检测丢包率
        LPRxUtils.dispose(disposableOfTimer)
        // The first check fires five seconds after subscribing, then every five seconds.
        disposableOfTimer = Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe {
                    // A direction with no report in the last window is shown as 0.00% with the
                    // color for zero loss.
                    if (!isDownLinkChanged) {
                        downLinkLossRate.value = Pair("${String.format(Locale.getDefault(), "%.2f", 0.0)}%", getNetworkQualityColor(0.0))
                    }
                    if (!isUpLinkChanged) {
                        upLinkLossRate.value = Pair("${String.format(Locale.getDefault(), "%.2f", 0.0)}%", getNetworkQualityColor(0.0))
                    }
                    // Clearing both flags starts a new window for the next check.
                    isDownLinkChanged = false
                    isUpLinkChanged = false
                }

    }

    /**
     * Needs at least three ascending thresholds from the partner config, or it returns the normal
     * color; with levels [1, 5, 10], 0.5 is good, 3 is normal, 7 is bad and 12 is terrible, and a
     * rate equal to a bound falls into the worse band.
     */
    private fun getNetworkQualityColor(lossRate: Double): Int {
        val packetLossRateLevel = liveRoom.partnerConfig.packetLossRate.packetLossRateLevel
        if (packetLossRateLevel.isEmpty() ||
                packetLossRateLevel.size < 3) {
            return R.color.bjy_base_class_net_normal
        }
        return when {
            lossRate < packetLossRateLevel[0] -> R.color.bjy_base_class_net_good
            lossRate < packetLossRateLevel[1] -> R.color.bjy_base_class_net_normal
            lossRate < packetLossRateLevel[2] -> R.color.bjy_base_class_net_bad
            else -> R.color.bjy_base_class_net_terrible
        }
    }

}
