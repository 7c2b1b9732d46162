/*
 * Shows one row per LessonList in the right-hand category list. Each row has the lesson's photo,
 * title, price, teacher and enrolment count, plus a badge chosen by price. onBindViewHolder reads
 * the item at the bound position and fills the holder's views. A tap anywhere on the row reports
 * the row view and adapter position to the listener from setOnItemClickListener. The list is held
 * by reference, so its size drives getItemCount directly.
 */
package com.welmenix.solnenia.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LessonList;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 分类 右边的列表的HolderAdapter
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    private CategoryLeftAdapter.OnItemClickListener mListener;
    private List<LessonList> mList;

    public CategoryListAdapter(List<LessonList> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(CategoryLeftAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent produces a row without layout parameters from the
        // RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_category_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LessonList categroy = mList.get(position);
        // dontAnimate stops recycled rows from fading in, and the placeholder shows until the
        // photo loads or when it has no image.
        Glide.with(holder.itemView.getContext()).load(categroy.getPhoto()).dontAnimate().
                placeholder(R.drawable.ic_image_default).into(holder.mImage01MyLesson);
        holder.mName01MyLesson.setText(categroy.getTitle());
        // The raw price string is passed as the format argument of str_money.
        holder.mTvMoney.setText(holder.itemView.getContext().getString(R.string.str_money, categroy.getPrice()));
        holder.mPeople01MyLesson.setText("讲师:" + categroy.getTeacher());
        holder.mTvSign.setText("报名人数:" + categroy.getMy_lessons_num());

        // The price string is parsed as a number: "0" picks ic_public and "19.9" picks ic_vip. A
        // non-numeric price throws NumberFormatException, and a null price throws
        // NullPointerException.
        holder.mIvSign.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(
                Double.parseDouble(categroy.getPrice()) > 0 ? R.drawable.ic_vip : R.drawable.ic_public));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image01_my_lesson)
        RoundedImageView mImage01MyLesson;
        @BindView(R.id.name01_my_lesson)
        TextView mName01MyLesson;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.people01_my_lesson)
        TextView mPeople01MyLesson;
        @BindView(R.id.tv_sign)
        TextView mTvSign;
        @BindView(R.id.one_my_lesson)
        LinearLayout mOneMyLesson;
        @BindView(R.id.iv_sign)
        ImageView mIvSign;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set on the whole row, not on a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemCLickListener(v, getAdapterPosition());
            }
        }
    }

}
