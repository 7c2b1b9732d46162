/*
 * Shows lessons as tiles in a RecyclerView, with photo and title, reusing the item_classify
 * layout. Taps are reported through CategoryLeftAdapter.OnItemClickListener with the tapped tile's
 * adapter position, so the caller looks up the lesson in its own list. The list is stored by
 * reference and not copied.
 */
package com.welmenix.solnenia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.Lesson;
import com.solnenia.commonutil.GlideUtil;

import java.util.List;

/**
 * 职业课程的格子: a tile a lesson (photo and title); a tap goes to the listener with its position.
 */
public class ProfessionLessonAdapter extends RecyclerView.Adapter<ProfessionLessonAdapter.ViewHolder> {

    private final List<Lesson> mList;
    /**
     * Borrows CategoryLeftAdapter's listener type. It is optional, and while it is null taps do
     * nothing.
     */
    private CategoryLeftAdapter.OnItemClickListener mListener;

    public ProfessionLessonAdapter(List<Lesson> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(CategoryLeftAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Lesson lesson = mList.get(position);
        holder.name.setText(lesson.getTitle());
        // The photo is loaded with the tile's own context, so no Context needs to be passed to the
        // adapter.
        GlideUtil.displayImage(holder.itemView.getContext(), lesson.getPhoto(), holder.icon);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Not static, so onClick can read the adapter's mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_item_icon);
            name = itemView.findViewById(R.id.txt_item_name);
            // The listener is set once per holder, not on every bind, because the position is read
            // at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition gives -1 (NO_POSITION) when the item has been removed or a
                // layout is pending. That value is passed on unchanged.
                mListener.onItemCLickListener(v, getAdapterPosition());
            }
        }
    }
}
