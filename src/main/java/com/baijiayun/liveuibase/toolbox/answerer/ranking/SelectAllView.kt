/*
 * Draws a three-state select-all box whose background follows selectedStatus. 1 means partly
 * selected, 2 means fully selected, and any other value means unselected. The status comes from
 * the selected_status XML attribute when attributes are given, and later from setSelectStatus,
 * which redraws at once.
 */
package com.baijiayun.liveuibase.toolbox.answerer.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.baijiayun.liveuibase.R

class SelectAllView : View {

    /**
     * Readable from outside, but changed only through setSelectStatus so the background stays in
     * step.
     */
    var selectedStatus = 0
    private set

    private fun init(context: Context, attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SelectAllView)
            selectedStatus = typedArray.getInt(R.styleable.SelectAllView_selected_status, 0)
            typedArray.recycle()
        }
        updateBackground()
    }

    private fun updateBackground() {
        // Values outside 1 and 2, including -1, fall back to the unselected drawable.
        background = when(selectedStatus) {
            1 -> ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_part_selected)
            2 -> ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_selected)
            else -> ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_unselected)
        }
    }

    /**
     * Without attributes the status stays 0 and the unselected background is applied.
     */
    constructor(context: Context): super(context) {
        init(context, null)
    }

    /**
     * Both shorter attribute constructors chain to the four-argument one, where init reads the XML
     * status.
     */
    constructor(context: Context, attributeSet: AttributeSet): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): this(context, attributeSet, defStyleAttr, 0)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int): super(context, attributeSet, defStyleAttr, defStyleRes) {
        init(context, attributeSet)
    }

    fun setSelectStatus(selectStatus: Int) {
        this.selectedStatus = selectStatus
        updateBackground()
    }

}
