package com.welmenix.solnenia.ui.adapter.question;

import android.text.TextUtils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.QuestionDetailResponse;
import com.welmenix.solnenia.ui.view.question.QuestionImageItemView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.FlowLayout;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

public class QuestionInfoReplyAdapter extends BaseQuickAdapter<QuestionDetailResponse.Reply,BaseViewHolder> {

    public QuestionInfoReplyAdapter(ArrayList<QuestionDetailResponse.Reply> data) {
        super(R.layout.item_question_info_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailResponse.Reply item) {
        // Only the image loop below uses it.
        int index = 0;

        /**
         *  用户头像
         */
        if (item.user != null && !TextUtils.isEmpty(item.user.avatar))
        {

            // A null user or empty avatar takes the branch below and loads the default header
            // image directly.
            ImageLoader.loadWithDefault(mContext, item.user.avatar,R.drawable.ic_header_default,(RoundedImageView) helper.getView(R.id.img_user_head));
        } else
        {
            ImageLoader.loadResource(mContext, R.drawable.ic_header_default,(RoundedImageView) helper.getView(R.id.img_user_head));
        }

        /**
         *  用户类型
         */
        helper.setVisible(R.id.txt_user_type,item.userType == 2);

        /**
         * 用户名
         */
        if (item.user != null && !TextUtils.isEmpty(item.user.name))
        {
            helper.setText(R.id.txt_user_name, item.user.name);
        } else
        {
            // Explicitly cleared so a reused row does not show another user's name.
            helper.setText(R.id.txt_user_name, "");
        }

        /**
         *  回复时间
         */
        helper.setText(R.id.txt_created_time, DateUtil.formatTime(item.createdTime * 1000L,"yyyy-MM-dd HH:mm:ss"));

        /**
         *  回复内容
         */
        helper.setText(R.id.txt_reply_content,item.content);

        /**
         * 图片
         */
        if (item.images != null && item.images.size() > 0)
        {
            // The image area shows only for a non-empty list and is hidden otherwise.
            helper.setVisible(R.id.fl_reply_img,true);

            FlowLayout questionImgFL = helper.getView(R.id.fl_reply_img);
            // A reused row still holds the previous reply's images.
            questionImgFL.removeAllViews();
            questionImgFL.setHorizontalSpacing(DensityUtil.dp2px(mContext, 5.f));
            questionImgFL.setVerticalSpacing(DensityUtil.dp2px(mContext, 5.f));

            for (index = 0; index < item.images.size(); index++)
            {
                String imgPath = item.images.get(index);
                // Empty paths are skipped, so a list of only empty paths leaves the area visible
                // but blank.
                if (!TextUtils.isEmpty(imgPath))
                {
                    QuestionImageItemView questionItem = new QuestionImageItemView(mContext);

                    // Every image is a fixed 67dp square, with 5dp gaps from the spacing set
                    // above.
                    questionImgFL.addView(questionItem,DensityUtil.dp2px(mContext, 67.f),DensityUtil.dp2px(mContext, 67.f));
                    questionItem.setUrl(imgPath);
                }
            }

        } else
        {
            helper.setVisible(R.id.fl_reply_img,false);
        }
    }
}
