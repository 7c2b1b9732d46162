/*
 * Keeps screen sharing running as a foreground service by posting a persistent notification. Each
 * start request registers the notification channel, builds the notification and promotes the
 * service to the foreground under one fixed id. Destroying the service removes that notification.
 * Binding returns null, so callers control it only through start and stop intents.
 */
package com.baijiayun.liveuibase.toolbox.screenshare

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.BaseUIUtils

class ScreenShareService : Service() {


    companion object {
        const val NOTIFICATION_ID = 101
    }

    /**
     * Registering a channel id that already exists updates the channel instead of adding another,
     * so calling this on every start does not pile up channels.
     */
    private fun createNotification(): Notification {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel =
            NotificationChannel(
                "bjy_base_screen_share",
                "bjy_base_screen_share_name",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "bjy_base_screen_sharing"
                enableVibration(false)
            }
        notificationManager.createNotificationChannel(channel)

        val notification =
            NotificationCompat.Builder(this, "bjy_base_screen_share").run {
                setContentTitle(BaseUIUtils.getAppName(this@ScreenShareService))
                setContentText(getString(R.string.bjy_base_screen_sharing))
                setContentIntent(null)
                setSmallIcon(R.drawable.base_ic_screen_share)
                setWhen(System.currentTimeMillis())
                build()
            }
        return notification
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start reuses NOTIFICATION_ID, so repeated start commands replace the same
        // notification rather than adding more.
        startForeground(NOTIFICATION_ID, createNotification())
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification from the status bar.
        stopForeground(true)
    }

}
