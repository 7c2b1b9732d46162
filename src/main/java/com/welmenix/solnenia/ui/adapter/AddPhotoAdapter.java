/*
 * Shows the picked images in a list, plus one trailing add slot while fewer images than the limit
 * are picked. getItemCount decides whether that slot exists. onBindViewHolder draws it at the
 * position equal to the list size, using a default picture and the add label. Every other position
 * gets its picked image with mIvCha visible. Clicks on mIvCha or on the add label go to the
 * listener from setOnItemClickListener, together with the holder's adapter position. The list is
 * kept by reference, so callers change it and then notify the adapter.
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
import com.welmenix.solnenia.ui.view.SquareImageView;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 添加图片
 */
public class AddPhotoAdapter extends RecyclerView.Adapter<AddPhotoAdapter.ViewHolder> {

    private List<ImageItem> mPath;
    private CategoryLeftAdapter.OnItemClickListener mListener;
    /**
     * Upper bound on picked images; once the list size reaches it, the add slot disappears.
     */
    private int MAX = 0;

    public AddPhotoAdapter(List<ImageItem> path, int max) {
        this.mPath = path;
        this.MAX = max;
    }

    public void setOnItemClickListener(CategoryLeftAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This branch is only reached when getItemCount added the extra slot, so mPath.get is
        // never called with an index equal to its size.
        if (position == mPath.size()) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.default_pic).into(holder.mIv);
            holder.mTvAdd.setVisibility(View.VISIBLE);
            holder.mIvCha.setVisibility(View.GONE);
        } else {
            Glide.with(holder.itemView.getContext()).load(mPath.get(position).path).into(holder.mIv);
            holder.mIvCha.setVisibility(View.VISIBLE);
            holder.mTvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // With MAX 3, two images give 3 rows (the last is the add slot), and three images give 3
        // rows with no add slot.
        return mPath.size() >= MAX ? mPath.size() : mPath.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv)
        SquareImageView mIv;
        @BindView(R.id.iv_cha)
        ImageView mIvCha;
        @BindView(R.id.tv_add_img)
        TextView mTvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIvCha.setOnClickListener(this);
            mTvAdd.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The clicked child view is passed along, so the listener can tell mIvCha from the add
            // label. The position is RecyclerView.NO_POSITION if the holder is not currently
            // bound.
            if (mListener != null) {
                mListener.onItemCLickListener(v, getAdapterPosition());
            }
        }
    }
}
