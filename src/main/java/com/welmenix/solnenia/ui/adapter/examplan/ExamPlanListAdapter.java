/*
 * Renders exam plan lessons as rows with two badges, a title and a score. Each bind first makes
 * both badges visible. The passed and status codes then choose each badge's text and drawable, or
 * hide the badge for a code they do not know. The score cell shows a formatted number wrapped in
 * an HTML font tag, or fallback text when no number is present.
 */
package com.welmenix.solnenia.ui.adapter.examplan;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ExamPlanListData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.HtmlUtil;
import com.solnenia.commonutil.PriceFormatter;

import java.util.List;

public class ExamPlanListAdapter extends BaseQuickAdapter<ExamPlanListData.ExamPlanLessonData, BaseViewHolder> {

    public ExamPlanListAdapter(@Nullable List<ExamPlanListData.ExamPlanLessonData> data) {
        super(R.layout.item_exam_plan_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamPlanListData.ExamPlanLessonData item) {
        // The badge is reset to visible before the switch because a recycled row may still be
        // hidden from an earlier item with an unknown passed value.
        helper.setVisible(R.id.txt_exam_plan_pass_status,true);
        // Only passed 0 and 1 get a label and background; any other value takes the default
        // branch.
        switch (item.passed){
            case 0:
                //未通过
                helper.setText(R.id.txt_exam_plan_pass_status, "未通过")
                        .setBackgroundRes(R.id.txt_exam_plan_pass_status, R.drawable.bg_exam_plan_not_pass);
                break;
            case 1:
                //通过
                helper.setText(R.id.txt_exam_plan_pass_status, "通过")
                        .setBackgroundRes(R.id.txt_exam_plan_pass_status, R.drawable.bg_exam_plan_pass);
                break;
            default:
                helper.setVisible(R.id.txt_exam_plan_pass_status,false);
                break;
        }

        // Same reset as the pass badge; status 0 to 3 each also set a text color, while any other
        // value hides the badge.
        helper.setVisible(R.id.txt_exam_plan_status,true);
        switch (item.status){
            case 0:
                //未安排
                helper.setText(R.id.txt_exam_plan_status, "未安排")
                        .setBackgroundRes(R.id.txt_exam_plan_status, R.drawable.bg_exam_plan_status_no_plan)
                        .setTextColor(R.id.txt_exam_plan_status, mContext.getResources().getColor(R.color.colora2a2a2));
                break;
            case 1:
                //正在学习
                helper.setText(R.id.txt_exam_plan_status, "正在学习")
                        .setBackgroundRes(R.id.txt_exam_plan_status, R.drawable.bg_exam_plan_status_studying)
                        .setTextColor(R.id.txt_exam_plan_status, mContext.getResources().getColor(R.color.appbasecolor));
                break;
            case 2:
                //休学中
                helper.setText(R.id.txt_exam_plan_status, "休学中")
                        .setBackgroundRes(R.id.txt_exam_plan_status, R.drawable.bg_exam_plan_status_suspend)
                        .setTextColor(R.id.txt_exam_plan_status, mContext.getResources().getColor(R.color.colorf7d013));
                break;
            case 3:
                //结课
                helper.setText(R.id.txt_exam_plan_status, "结课")
                        .setBackgroundRes(R.id.txt_exam_plan_status, R.drawable.bg_exam_plan_status_end)
                        .setTextColor(R.id.txt_exam_plan_status, mContext.getResources().getColor(R.color.color03d5a8));
                break;
            default:
                helper.setVisible(R.id.txt_exam_plan_status,false);
                break;
        }

        helper.setText(R.id.txt_exam_plan_name, item.title);
        CharSequence score = "";
        // The font size attribute carries 32dp converted to pixels for the current screen density.
        int textSize = DensityUtil.dp2px(mContext, 32f);
        // A null score means there is no number: scoreText is shown when it has content, otherwise
        // the cell is set to an empty string so a reused row drops its old score.
        if (item.score==null){
            //分数为空
            score = TextUtils.isEmpty(item.scoreText) ? "" : item.scoreText;
        } else {
            //分数不为空
            score = "<font size='"+textSize+"'>"+PriceFormatter.format(item.score.floatValue()) + "</font>分";
            // The markup string becomes styled text before it reaches the TextView; passing the
            // raw string would show the tags as literal characters.
            score = HtmlUtil.fromHtml(score.toString());
        }

        helper.setText(R.id.txt_exam_plan_score,score);
    }
}
