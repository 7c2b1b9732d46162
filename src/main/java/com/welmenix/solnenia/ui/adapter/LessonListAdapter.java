/*
 * Lists a lesson's videos as numbered rows and marks the one currently playing with an icon.
 * setPlayVideo stores the playing id and triggers a rebind. onBindViewHolder compares each row's
 * video_cc_id with that id to show or hide the icon. Row taps go to the listener from
 * setOnItemClickListener, together with the adapter position.
 */
package com.welmenix.solnenia.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.Video;

import java.util.List;

/**
 * 视频列表的 RecycleView`Adapter`
 */
public class LessonListAdapter extends RecyclerView.Adapter {

    /**
     * Id of the video marked as playing, compared against each row's video_cc_id.
     */
    private String videoId = "";
    private List<Video> mList;
    private int type;
    private CategoryLeftAdapter.OnItemClickListener mListener;

    public void setOnItemClickListener(CategoryLeftAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public LessonListAdapter(int type, List<Video> list) {
        this.type = type;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            Video category = mList.get(position);

            // The lecture number is position + 1, so position 0 is labelled 1.
            vh.tvTitleName.setText("第" + (position + 1) + "讲  " + category.getTitle());
            // Only rows whose video_cc_id equals videoId show the icon. Rows without an id always
            // hide it.
            if (category != null && category.getVideo_cc_id()!=null && category.getVideo_cc_id().equals(videoId)) {
                vh.iconLiving.setVisibility(View.VISIBLE);
            } else {
                vh.iconLiving.setVisibility(View.GONE);
            }


        }
    }

    /**
     * The rows are refreshed only when the id differs from the stored one. A null id throws on
     * equals.
     */
    public void setPlayVideo(String id, int size, int number) {
        if (!id.equals(videoId)) {
            this.videoId = id;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.icon_living)
        ImageView iconLiving;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, and the listener receives the row view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemCLickListener(view, getAdapterPosition());
            }
        }
    }
}
