/*
 * Binds each reply to a question: avatar, a marker shown only for reply type 2, author name, time,
 * text and an optional wrapping set of image thumbnails. The account is optional, so the avatar
 * and name fall back to the default icon and empty text when the account or that field is missing.
 * Thumbnails are rebuilt from scratch on every bind inside a FlowLayout.
 */
package com.welmenix.solnenia.ui.adapter.question;

import android.text.TextUtils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.QuestionInfoData;
import com.welmenix.solnenia.ui.view.question.QuestionImageItemView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.FlowLayout;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

public class QuestionInfoReplyAdapter extends BaseQuickAdapter<QuestionInfoData.QuestionInfoRepliesData,BaseViewHolder> {

    public QuestionInfoReplyAdapter(ArrayList<QuestionInfoData.QuestionInfoRepliesData> data) {
        super(R.layout.item_question_info_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInfoData.QuestionInfoRepliesData item) {
        // index serves only as the picture loop counter, and the loop resets it to 0.
        int index = 0;

        /**
         *  用户头像
         */
        if (item.account != null && !TextUtils.isEmpty(item.account.avatar))
        {

            ImageLoader.load(mContext, item.account.avatar,R.drawable.ic_header_default,(RoundedImageView) helper.getView(R.id.img_user_head));
        } else
        {
            // Loading the default resource, rather than leaving the view alone, clears an avatar
            // left over from a recycled row.
            ImageLoader.loadResource(mContext, R.drawable.ic_header_default,(RoundedImageView) helper.getView(R.id.img_user_head));
        }

        /**
         *  用户类型
         */
        helper.setVisible(R.id.txt_user_type,item.type == 2);

        /**
         * 用户名
         */
        if (item.account != null && !TextUtils.isEmpty(item.account.name))
        {
            helper.setText(R.id.txt_user_name, item.account.name);
        } else
        {
            // Setting an empty name instead of skipping the call keeps a recycled row from showing
            // the previous author.
            helper.setText(R.id.txt_user_name, "");
        }

        /**
         *  回复时间
         */
        helper.setText(R.id.txt_created_time, DateUtil.formatTime(item.created_at * 1000L,"yyyy-MM-dd HH:mm:ss"));

        /**
         *  回复内容
         */
        helper.setText(R.id.txt_reply_content,item.content);

        /**
         * 图片
         */
        if (item.pictures != null && item.pictures.size() > 0)
        {
            // Runs only for a non-null, non-empty picture list. Spacing of 5 dp in both directions
            // is set before the thumbnails are added.
            helper.setVisible(R.id.fl_reply_img,true);

            FlowLayout questionImgFL = helper.getView(R.id.fl_reply_img);
            // Clearing first stops the thumbnails of a previously bound reply from staying in the
            // recycled layout.
            questionImgFL.removeAllViews();
            questionImgFL.setHorizontalSpacing(DensityUtil.dp2px(mContext, 5.f));
            questionImgFL.setVerticalSpacing(DensityUtil.dp2px(mContext, 5.f));

            for (index = 0; index < item.pictures.size(); index++)
            {
                String imgPath = item.pictures.get(index);
                // Empty paths are skipped, so three paths with an empty one in the middle yield
                // two thumbnails.
                if (!TextUtils.isEmpty(imgPath))
                {
                    QuestionImageItemView questionItem = new QuestionImageItemView(mContext);

                    // Each thumbnail is added at a fixed 67 by 67 dp, converted to pixels, before
                    // its URL is set.
                    questionImgFL.addView(questionItem,DensityUtil.dp2px(mContext, 67.f),DensityUtil.dp2px(mContext, 67.f));
                    questionItem.setUrl(imgPath);
                }
            }

        } else
        {
            // A null or empty picture list hides the layout, so thumbnails from an earlier bind
            // stay out of view.
            helper.setVisible(R.id.fl_reply_img,false);
        }
    }
}
