/*
 * Shows a given list of sub-categories as text rows in a RecyclerView. Taps are reported through
 * the adapter's own OnItemClickListener. The list is stored by reference, so when the caller
 * changes it, the caller must also notify the adapter.
 */
package com.welmenix.solnenia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.databinding.ItemCategroyRightClsBinding;
import com.welmenix.solnenia.entity.Categroy;

import java.util.List;

/**
 * 分类 右边的子分类列表: a row a sub-category; a tap hands its name view and id to the listener (the
 * sub-categories carry no price filter, so tid is null).
 */
public class CategoryRightAdapter extends RecyclerView.Adapter<CategoryRightAdapter.ViewHolder> {

    /**
     * Read on every bind and count. The adapter keeps no copy of its own.
     */
    private final List<Categroy.ErBean> mList;
    /**
     * Optional. Until it is set, taps on a row do nothing.
     */
    private OnItemClickListener mListener;

    public CategoryRightAdapter(List<Categroy.ErBean> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCategroyRightClsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Categroy.ErBean item = mList.get(position);
        holder.binding.txtClsName.setText(item.getTitle());
        // A new listener is set on every bind. This way a recycled row reports the item now bound
        // to it, captured as item, and not the item it showed before.
        holder.binding.txtClsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Only the name text view is clickable, not the whole row. The tid argument is
                    // always null from this adapter.
                    mListener.onItemCLickListener(v, null, item.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the row's binding, so onBindViewHolder reaches txtClsName without a view lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCategroyRightClsBinding binding;

        ViewHolder(ItemCategroyRightClsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for a tapped sub-category. It receives the tapped view, a tid and the
     * sub-category's id.
     */
    public interface OnItemClickListener {
        void onItemCLickListener(View view, String tid, String id);
    }
}
