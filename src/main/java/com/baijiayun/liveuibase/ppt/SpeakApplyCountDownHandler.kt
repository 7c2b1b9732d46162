/*
 * Shows the fragment's speak-apply countdown from the pair's two values, only for a non-null pair
 * while speakApplyStatus equals 1.
 */
package com.baijiayun.liveuibase.ppt

class SpeakApplyCountDownHandler(private val model: PPTViewModel, private val fragment: BasePPTFragment) :(Pair<Int, Int>?) -> Unit {
    override fun invoke(p1: Pair<Int, Int>?) {
        p1?.let {
            val speakApply = model.routerViewModel.speakApplyStatus.value
            if (speakApply!= null && speakApply == 1) {
                fragment.showSpeakApplyCountDown(it.first, it.second)
            }
        }
    }
}
