/*
 * Binds a two-level list of course packs and the classes inside them, choosing a layout for each
 * row from the entity's item type. The constructor registers one layout per type. convert then
 * casts each entity to the matching response class before filling it, so type 1 rows must be
 * ClassInfo and type 2 rows must be SummaryItem. The start-study and entry-exam buttons are
 * registered as child clicks, so the owner handles them through the adapter's item-child click
 * listener.
 */
package com.welmenix.solnenia.ui.adapter.studycentre;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.entity.response.SummaryItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solnenia.commonutil.ImageLoader;

import java.util.List;

public class StudyCentreCoursePackAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public StudyCentreCoursePackAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        // item type 2: course pack, item type 1: class inside a pack
        addItemType(2, R.layout.item_study_centre_course_pack);
        addItemType(1, R.layout.item_study_centre_course_pack_class);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the entity's getItemType, so only 1 or 2 are bound here; a row
        // of any other type is left as inflated.
        int type = helper.getItemViewType();
        switch (type) {
            case 1: {
                ClassInfo ci = (ClassInfo) item;
                helper.setText(R.id.txt_tag, ci.ctype)
                        .setText(R.id.txt_name, ci.title)
                        .setGone(R.id.txt_tag, !TextUtils.isEmpty(ci.ctype))
                        .addOnClickListener(R.id.btn_start_study);
                helper.setImageResource(R.id.img_photo, R.drawable.icon_study_centre_course_pack_default);
            }
            break;
            case 2: {
                SummaryItem si = (SummaryItem) item;
                helper.setText(R.id.txt_tag, si.type)
                        .setText(R.id.txt_class, si.ctype)
                        .setText(R.id.txt_pack_name, si.title)
                        .setText(R.id.txt_name, si.title)
                        .setGone(R.id.txt_name, TextUtils.isEmpty(si.photo))
                        .addOnClickListener(R.id.btn_start_study)
                        .addOnClickListener(R.id.btn_entry_exam);
                // Without a photo URL the default pack image is set explicitly, so a recycled row
                // never keeps a previous pack's picture.
                if (!TextUtils.isEmpty(si.photo))
                    ImageLoader.loadImage(mContext, si.photo, (ImageView) helper.getView(R.id.img_course_pack));
                else
                    helper.setImageResource(R.id.img_course_pack, R.drawable.icon_study_centre_course_pack_default);
            }
            break;
        }
    }
}
