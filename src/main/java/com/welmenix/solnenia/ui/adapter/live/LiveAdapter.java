/*
 * Fills ListView rows for a list of live lessons, showing the photo, title, teacher and either
 * live or not-live status. Taps are passed to one OnLiveItemClick listener registered through
 * setOnClick. Rows are reused through a ViewHolder kept in the view's tag. The click handler reads
 * infoList when the tap happens, so the list must stay in step with what is on screen.
 */
package com.welmenix.solnenia.ui.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.solnenia.commonView.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount works before setData. setData swaps in the caller's list as given
     * and does not refresh the view.
     */
    private List<LessonInfo> infoList;
    private Context mContext;
    private OnLiveItemClick onLiveItemListener;

    public LiveAdapter(Context context) {
        infoList = new ArrayList<>();
        this.mContext = context;
    }

    /**
     * The listener is optional. While it is null, row taps are ignored.
     */
    public void setOnClick(OnLiveItemClick onLiveItemClick) {
        this.onLiveItemListener = onLiveItemClick;
    }

    public void setData(List<LessonInfo> infoList) {
        this.infoList = infoList;
    }


    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int i) {
        return infoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_live_video, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Called on every bind so that a reused row shows this item's photo rather than the
        // previous one.
        GlideUtil.displayImage(mContext, infoList.get(i).getPhoto(), viewHolder.imgLesson);

        viewHolder.txtName.setText(infoList.get(i).getTitle());
        viewHolder.txtPeople.setText("讲师:" + infoList.get(i).getTeacher());
        // Only a status equal to "0" counts as not live. Any other string is shown as live, and a
        // null status throws.
        if (infoList.get(i).getLive_status().equals("0")) {
            viewHolder.txtTime.setText("暂无直播");
            viewHolder.txtLiveTime.setText(infoList.get(i).getLive_time());
            viewHolder.txtTime.setTextColor(mContext.getResources().getColor(R.color.coloracacac));
            viewHolder.imgLiveIcon.setImageResource(R.drawable.ic_no_live_play);
        } else {
            viewHolder.txtTime.setText("正在直播");
            // Cleared in the live branch so a reused row does not keep the scheduled time of a
            // not-live item.
            viewHolder.txtLiveTime.setText("");
            viewHolder.txtTime.setTextColor(mContext.getResources().getColor(R.color.color04a7ec));
            viewHolder.imgLiveIcon.setImageResource(R.drawable.ic_living);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position i is captured at bind time but the list is read at click time. If
                // setData swapped lists in between, the item at that index in the new list is
                // passed.
                if (onLiveItemListener != null)
                    onLiveItemListener.onItemClick(infoList.get(i));
            }
        });


        return view;
    }

    public interface OnLiveItemClick {
        void onItemClick(LessonInfo lessonInfo);
    }

    static class ViewHolder {
        @BindView(R.id.img_lesson)
        RoundedImageView imgLesson;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_people)
        TextView txtPeople;
        @BindView(R.id.txt_live_time)
        TextView txtLiveTime;
        @BindView(R.id.img_live_icon)
        ImageView imgLiveIcon;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.content_view)
        LinearLayout contentView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
