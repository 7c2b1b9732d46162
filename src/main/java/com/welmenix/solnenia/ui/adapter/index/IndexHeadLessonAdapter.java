/*
 * Builds banner pages for LMBanners. Each page inflates a head-lesson image, loads the banner
 * photo into it and, on tap, opens the lesson introduction for the lesson id carried in the
 * banner's link.
 */
package com.welmenix.solnenia.ui.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.selnoto.lbanners.LMBanners;
import com.selnoto.lbanners.adapter.LBaseAdapter;
import com.solnenia.commonutil.GlideUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.IndexBannerData;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;

public class IndexHeadLessonAdapter implements LBaseAdapter<IndexBannerData> {
    @Override
    public View getView(LMBanners banner, final Context context, int position, final IndexBannerData bannerData) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_head_lesson,null);
        ImageView imgHead=(ImageView)view.findViewById(R.id.img_head);
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link value is used directly as the lesson id; a null or empty link makes the
                // tap do nothing.
                String lessonId=bannerData.getLink();
                if(TextUtils.isEmpty(lessonId)){
                    return;
                }
                Intent intent=new Intent(context, LessonIntroduceActivity.class);
                intent.putExtra("id",lessonId);
                context.startActivity(intent);
            }
        });
        // The image is loaded after the listener is set; both act on the same freshly inflated
        // view, which is not reused.
        GlideUtil.displayImage(context,bannerData.getPhoto(),imgHead);
        return view;
    }
}
