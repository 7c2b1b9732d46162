/*
 * Backs a RecyclerView list of answer-ranking rows, showing each user's rank, name, group, correct
 * or wrong icon and award count, and lets the user tick rows to praise. Three lists of user
 * numbers share the praise state: waitPraiseList holds ticked rows, hasPraisedList holds users
 * already praised, and curCanPraiseList holds listed users not yet praised. setRankList rebuilds
 * the rows and the praisable list, row clicks and selectAll change the ticked set, and praisedUser
 * moves users from ticked to praised. Changes are reported through SelectedListener as status
 * codes, and 0, 1 and 2 match the states SelectAllView draws.
 */
package com.baijiayun.liveuibase.toolbox.answerer.ranking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livecore.models.LPAnswerRankModel
import com.baijiayun.livecore.models.LPGroupItem
import com.baijiayun.livecore.models.LPInteractionAwardModel
import com.baijiayun.livecore.models.LPUserAnswerDetail
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseAnswerWindowRankingItemBinding

class RankingAdapter(
    private val context: Context,
    private var lpGroupItems: List<LPGroupItem>,
    private var currentGroup: LPResRoomGroupInfoModel.GroupItem,
    private var awardValue: LPInteractionAwardModel.AwardValue? = null,
    private val selectedListener: SelectedListener
) : RecyclerView.Adapter<RankingAdapter.RankingViewHolder>() {

    /**
     * Rows in display order, replaced in place by setRankList; onBindViewHolder indexes it by
     * adapter position.
     */
    private var rankContentList = ArrayList<LPAnswerRankModel.AnswerRankContent>()
    /**
     * Answer details keyed by user number; null or a missing key makes the row show the
     * wrong-answer icon.
     */
    private var userNumber2DetailMap: Map<Any, LPUserAnswerDetail>? = null

    /**
     * Ticked but not yet praised; getWaitPraiseList hands callers a copy of this.
     */
    private val waitPraiseList = ArrayList<String>()
    private val hasPraisedList = ArrayList<String>()
    /**
     * Filled only by setRankList and emptied by praisedUser; an empty list means nobody left to
     * praise.
     */
    private val curCanPraiseList = ArrayList<String>()
    fun callBackSelected(status: Int) {
        selectedListener.selected(status)
    }

    /**
     * A copy, so a caller can loop over it while calling praisedUser, which removes entries from
     * the live list.
     */
    fun getWaitPraiseList(): List<String> {
        return ArrayList(waitPraiseList)
    }

    /**
     * Also true before the first setRankList or for an empty rank list.
     */
    fun isPraisedFull(): Boolean {
        return curCanPraiseList.size == 0
    }

    /**
     * Reports -1 once nobody is left to praise, otherwise 0, even if other rows are still ticked.
     */
    fun praisedUser(userNumber: String) {
        if (waitPraiseList.contains(userNumber)) {
            waitPraiseList.remove(userNumber)
            hasPraisedList.add(userNumber)
        }
        curCanPraiseList.remove(userNumber)
        if (isPraisedFull()) {
            selectedListener.selected(-1)
        } else {
            selectedListener.selected(0)
        }
    }

    /**
     * curCanPraiseList is left alone, so isPraisedFull keeps its answer until setRankList rebuilds
     * that list.
     */
    fun reset() {
        waitPraiseList.clear()
        hasPraisedList.clear()
    }

    //处理全选或者全不选操作
    fun selectAll(selectType: Int) {
        // 2 ticks every row not praised and not already ticked, so no user is added twice; any
        // other value unticks all. The listener is not called here.
        if (selectType == 2) {
            for (content in rankContentList) {
                if (!hasPraisedList.contains(content.userNumber)
                    && !waitPraiseList.contains(content.userNumber)) {
                    waitPraiseList.add(content.userNumber)
                }
            }
        } else {
            waitPraiseList.clear()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bjy_base_answer_window_ranking_item, parent, false)
        return RankingViewHolder(BjyBaseAnswerWindowRankingItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        with(holder.binding) {
            val answerRankContent = rankContentList[position]
            // Praised rows hide the tick box and cannot be toggled again.
            if (hasPraisedList.contains(answerRankContent.userNumber)) {
                viewSelect.visibility = View.INVISIBLE
                root.isClickable = false
            } else {
                viewSelect.visibility = View.VISIBLE
                root.isClickable = true
                viewSelect.isSelected = waitPraiseList.contains(answerRankContent.userNumber)
            }
            // setOnClickListener makes the row clickable again, which is why clickability is set
            // once more after it.
            root.setOnClickListener {
                val recordStatus = viewSelect.isSelected
                if (recordStatus) {
                    waitPraiseList.remove(answerRankContent.userNumber)
                } else {
                    waitPraiseList.add(answerRankContent.userNumber)
                }
                viewSelect.isSelected = !recordStatus

                //刷新SelectAllView
                if (waitPraiseList.size == 0) {
                    callBackSelected(0)
                } else {
                    if (waitPraiseList.size == curCanPraiseList.size) {
                        callBackSelected(2)
                    } else {
                        callBackSelected(1)
                    }
                }
            }
            root.isClickable = !hasPraisedList.contains(answerRankContent.userNumber)

            // Clears a medal left on a recycled holder before the text or icon is chosen.
            tvRankingNumber.setBackgroundResource(0)
            // For group id 0, ranks 1 to 3 get medal images with blank text, and rank 4 shows "4".
            // Other groups show plain numbers.
            if (currentGroup.id == 0) {
                tvRankingNumber.text = " "
                when(answerRankContent.rank) {
                    1 -> tvRankingNumber.setBackgroundResource(R.drawable.base_answer_rank_first_icon)
                    2 -> tvRankingNumber.setBackgroundResource(R.drawable.base_answer_rank_second_icon)
                    3 -> tvRankingNumber.setBackgroundResource(R.drawable.base_answer_rank_third_icon)
                    else -> tvRankingNumber.text = answerRankContent.rank.toString()
                }
            } else {
                tvRankingNumber.text = answerRankContent.rank.toString()
            }

            tvRankingName.text = answerRankContent.userName
            // Group names show only when a group list exists.
            if (lpGroupItems.isNullOrEmpty()) {
                tvGroupName.visibility = View.GONE
            } else {
                tvGroupName.visibility = View.VISIBLE
                tvGroupName.text = getGroupItemWithId(answerRankContent.groupId).groupItemModel.name
            }

            ivAnswerTrueOrFalse.setImageResource(
                if (userNumber2DetailMap?.get(answerRankContent.userNumber)?.isCorrect == true)
                    R.drawable.base_answer_true_icon
                else
                    R.drawable.base_answer_false_icon
            )
            // The count shows only when hasPraiseValue passes. It is read under awardType, while
            // the check looks at the "praise" key. Otherwise the text is built with 0 and hidden.
            tvPraiseScore.text = context.getString(
                R.string.base_ranking_score,
                if (hasPraiseValue(answerRankContent.userNumber)) {
                    tvPraiseScore.visibility = View.VISIBLE
                    awardValue!!.recordAward[answerRankContent.userNumber]!!
                    .typeCount[awardValue!!.awardType]
                } else {
                    tvPraiseScore.visibility = View.INVISIBLE
                    0
                }
            )
        }
    }

    /**
     * First item with a matching id wins. If none matches, a placeholder item with id 0 and the
     * all-groups name is returned.
     */
    private fun getGroupItemWithId(groupId: Int): LPGroupItem {
        for (item in lpGroupItems) {
            if (item.id == groupId) {
                return item
            }
        }
        return LPGroupItem(0).apply {
            groupItemModel = LPResRoomGroupInfoModel.GroupItem(0).apply {
                name = "全部分组"
            }
        }
    }

    /**
     * True only when there is an award value and this user has a record with a typeCount whose
     * "praise" entry is not 0.
     */
    private fun hasPraiseValue(userNumber: String): Boolean {
        return awardValue?.takeIf {
            it.recordAward.isNotEmpty()
                    && it.recordAward[userNumber] != null
                    && it.recordAward[userNumber]!!.typeCount != null
                    && it.recordAward[userNumber]!!.typeCount["praise"] != 0
        } != null
    }

    override fun getItemCount(): Int {
        return rankContentList.size
    }

    class RankingViewHolder(val binding: BjyBaseAnswerWindowRankingItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Clears ticks and rebuilds the praisable list from the new rows, leaving out users in
     * hasPraisedList, which survives across lists.
     */
    fun setRankList(list: List<LPAnswerRankModel.AnswerRankContent>) {
        this.rankContentList.clear()
        this.rankContentList.addAll(list)
        waitPraiseList.clear()
        curCanPraiseList.clear()

        for (content in rankContentList) {
            if (!hasPraisedList.contains(content.userNumber)) {
                curCanPraiseList.add(content.userNumber)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row so award counts and their visibility follow the new value.
     */
    fun updateAward(awardValue: LPInteractionAwardModel.AwardValue?) {
        this.awardValue = awardValue
        notifyDataSetChanged()
    }

    fun updateDetail(userNumber2DetailMap: Map<Any, LPUserAnswerDetail>?) {
        this.userNumber2DetailMap = userNumber2DetailMap
        notifyDataSetChanged()
    }

    /**
     * No notify here, so new groups show only on the next bind.
     */
    fun updateGroups(groups: List<LPGroupItem>
                     , selectedGroupItem: LPResRoomGroupInfoModel.GroupItem) {
        this.lpGroupItems = groups
        this.currentGroup = selectedGroupItem
    }

    /**
     * Statuses: -1 means everyone has been praised, 0 none ticked, 1 some ticked, 2 all praisable
     * ticked.
     */
    interface SelectedListener {
        /**
         * @param status: -1: 全部点赞完成, 0: 全部未选中，1: 部分选中, 2: 全选中
         */
        fun selected(status: Int)
    }

}
