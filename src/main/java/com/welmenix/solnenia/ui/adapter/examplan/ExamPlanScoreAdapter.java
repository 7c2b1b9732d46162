/*
 * Binds exam score entries: an optional type tag, the title, the date as yyyy-MM-dd and a score
 * marked up at 38dp, or an empty score cell when the score is null.
 */
package com.welmenix.solnenia.ui.adapter.examplan;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ExamPlanScoreData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.HtmlUtil;
import com.solnenia.commonutil.PriceFormatter;

import java.util.List;

public class ExamPlanScoreAdapter extends BaseQuickAdapter<ExamPlanScoreData.ScoreData, BaseViewHolder> {
    public ExamPlanScoreAdapter(@Nullable List<ExamPlanScoreData.ScoreData> data) {
        super(R.layout.item_exam_plan_score, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamPlanScoreData.ScoreData item) {
        // An empty or null type hides the tag instead of showing a blank one.
        if (!TextUtils.isEmpty(item.type)){
            helper.setVisible(R.id.txt_exam_plan_type,true);
            helper.setText(R.id.txt_exam_plan_type, item.type);
        } else {
            helper.setVisible(R.id.txt_exam_plan_type,false);
        }

        CharSequence score = "";
        int textSize = DensityUtil.dp2px(mContext, 38f);
        // A null score sets an empty string so a recycled row drops the previous entry's score.
        if (item.score==null){
            //分数为空
            score = "";
        } else {
            //分数不为空
            score = "<font size='"+textSize+"'>"+PriceFormatter.format(item.score.floatValue()) + "</font>分";
            score = HtmlUtil.fromHtml(score.toString());
        }

        // date is treated as seconds; the L suffix keeps the multiplication in long, so an int
        // value above 2,147,483 does not overflow before formatting.
        helper.setText(R.id.txt_lesson_name, item.title)
                .setText(R.id.txt_lesson_date, DateUtil.format(item.date*1000L,"yyyy-MM-dd"))
                .setText(R.id.txt_exam_plan_score, score);
    }
}
