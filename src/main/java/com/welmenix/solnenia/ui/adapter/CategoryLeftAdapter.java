/*
 * Lists categories as radio buttons, setting each button's checked state from its Categroy flag. A
 * click first reports the position to the listener. It then moves the checked flag from the row
 * stored in POSITION to the clicked row and redraws every row. The OnItemClickListener interface
 * declared here is also the callback type for the other adapters in this package.
 */
package com.welmenix.solnenia.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.Categroy;

import java.util.ArrayList;

/**
 * 分类 左边的适配器
 */
public class CategoryLeftAdapter extends RecyclerView.Adapter {

    private ArrayList<Categroy> mLeftList;
    private OnItemClickListener mListener;
    /**
     * Index of the row treated as selected. It starts at 0, so the first click on another row
     * clears row 0's flag.
     */
    private int POSITION = 0;

    public CategoryLeftAdapter(ArrayList<Categroy> leftList) {
        this.mLeftList = leftList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared with the raw RecyclerView.ViewHolder type, so it checks the type
        // before casting.
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            if (mLeftList.get(position).isChecked()) {
                vh.mCRbtCategory.setChecked(true);
            } else {
                vh.mCRbtCategory.setChecked(false);
            }
            vh.mCRbtCategory.setText(mLeftList.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return mLeftList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rbt_category)
        RadioButton mCRbtCategory;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCRbtCategory.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemCLickListener(v, getAdapterPosition());
            }

            // Example: with POSITION 0, a click on row 2 checks row 2, unchecks row 0, and
            // POSITION becomes 2. Clicking row 2 again only keeps it checked.
            if (POSITION == getAdapterPosition()) {
                mLeftList.get(POSITION).setChecked(true);
            } else {
                mLeftList.get(getAdapterPosition()).setChecked(true);
                mLeftList.get(POSITION).setChecked(false);
                POSITION = getAdapterPosition();
            }
            // The full refresh rebinds every row, so each RadioButton's state, including the one
            // the click just toggled, is reset from the flags.
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemCLickListener(View v, int postion);
    }

}
