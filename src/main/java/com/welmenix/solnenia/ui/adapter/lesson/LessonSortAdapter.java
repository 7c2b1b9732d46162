/*
 * Backs a list of sort options. Each row shows a SortType's name. The selected row gets the base
 * color and a visible check icon, and every other row is grey with the icon gone. A row click goes
 * through onItemClick, which stores the position, refreshes the whole list with
 * notifyDataSetChanged, and then hands the matching SortType to the listener if one is set. The
 * selection is kept only as an index, so it follows positions rather than items if the list
 * contents change.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.solnenia.R;

import java.util.ArrayList;

import app.lesson.model.SortType;

public class LessonSortAdapter extends BaseAdapter {
  private OnItemSelectListener listener;
  /**
   * Starts at 0, so the first row shows as selected before any click. An index past the end is not
   * rejected; it just leaves no row highlighted.
   */
  private int selectedPosition = 0;
  private Context context;
  private ArrayList<SortType> items;

  public LessonSortAdapter(Context context, ArrayList<SortType> items) {
    this.context = context;
    this.items = items;
  }

  /**
   * The highlight is updated before the listener runs. The listener is called only when the
   * position lies inside a non-empty list; otherwise the click still moves the highlight.
   */
  private void onItemClick(final int position, View v) {
    setSelectedPosition(position);
    if (this.listener != null) {
      if (items != null && !items.isEmpty() && items.size() > position) {
        this.listener.onItemSelected(items.get(position));
      }
    }
  }

  public void setSelectedPosition(int position) {
    this.selectedPosition = position;
    this.notifyDataSetChanged();
  }

  /**
   * Returns this so the call can be chained after construction. Passing null stops click
   * notifications.
   */
  public LessonSortAdapter setOnItemSelectListener(OnItemSelectListener listener) {
    this.listener = listener;
    return this;
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The row index doubles as the id, so ids belong to positions, not to items.
    return position;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    ViewHolder holder;
    if (view != null) {
      holder = (ViewHolder) view.getTag();
    } else {
      // A row is inflated only when no recycled view is passed in. The holder is stored as the tag
      // so later binds skip the view lookups.
      view = LayoutInflater.from(context).inflate(R.layout.item_lesson_sort_list, null);
      holder = new ViewHolder(view);
      view.setTag(holder);
    }
    // Rebind on every call so a recycled view reports its current position
    view.setOnClickListener(v -> onItemClick(position, v));
    holder.nameText.setText(items.get(position).getName());
    // Both branches set the color and the icon visibility, because a recycled view may still carry
    // another row's selected styling.
    if (selectedPosition == position) {
      holder.nameText.setTextColor(context.getResources().getColor(R.color.appbasecolor));
      holder.checkedIcon.setVisibility(View.VISIBLE);
    } else {
      holder.nameText.setTextColor(context.getResources().getColor(R.color.color999999));
      holder.checkedIcon.setVisibility(View.GONE);
    }
    return view;
  }

  static class ViewHolder {
    TextView nameText;
    ImageView checkedIcon;

    ViewHolder(View view) {
      nameText = (TextView) view.findViewById(R.id.txt_item_name);
      checkedIcon = (ImageView) view.findViewById(R.id.img_selected);
    }
  }

  public interface OnItemSelectListener {
    void onItemSelected(SortType type);
  }
}
