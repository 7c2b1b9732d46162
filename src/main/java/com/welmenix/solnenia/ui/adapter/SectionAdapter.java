/*
 * Lists the sections a post can go to, one text cell each, from the item_section layout. Only the
 * cell's text view is clickable. A tap reports that view and its adapter position through
 * CategoryLeftAdapter.OnItemClickListener.
 */
package com.welmenix.solnenia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.Type;

import java.util.List;

/**
 * The sections a post can be published in, one cell each; a tap reports the cell's text view
 * (R.id.tv_theme) and its position.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.ViewHolder> {

    /**
     * Stored by reference. The caller notifies the adapter when it changes the list.
     */
    private List<Type> mDatas;
    private CategoryLeftAdapter.OnItemClickListener mListener;

    public SectionAdapter(List<Type> datas) {
        this.mDatas = datas;
    }

    public void setOnItemClickListener(CategoryLeftAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the title is bound. The cell's listener is set up in the holder.
        holder.mTvTheme.setText(mDatas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvTheme;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTheme = itemView.findViewById(R.id.tv_theme);
            // Set once per holder on the text view alone, so a tap on the rest of the cell reports
            // nothing.
            mTvTheme.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read at click time, so it follows moved items. It is -1 if the
                // item has already been removed.
                mListener.onItemCLickListener(v, getAdapterPosition());
            }
        }
    }
}
