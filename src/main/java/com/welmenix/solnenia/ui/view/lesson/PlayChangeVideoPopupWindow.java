/*
 * Shows the videos of a set in a popup list and marks the selected one in a highlight color. The
 * constructor builds a ListView inside a RelativeLayout and wraps it in a PopupWindow with a
 * translucent black background. Callers set a click listener with setItem, pick the current index
 * with setSelectedPosition, and call refreshView after changing it so the list scrolls there and
 * recolors its rows.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.module.lesson.VideoAnthologyModule;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

/**
 * 视频选择popupwindow
 */

public class PlayChangeVideoPopupWindow {
    private PopupWindow popupWindow;
    private Context context;
    private int currentSelectedPosition; //当前选择的video的position
    private ArrayList<VideoAnthologyModule> videoAnthologyModules;
    private VideosAdapter adapter;
    private ListView listView;



    public PlayChangeVideoPopupWindow(Context context, int screenWidth, ArrayList<VideoAnthologyModule> videoAnthologyModules) {
        this.context = context;
        this.videoAnthologyModules = videoAnthologyModules;

        //创建listview
        RelativeLayout relativeLayout = new RelativeLayout(context);
        listView = new ListView(context);

        // Only the top and bottom get 3dp of padding.
        listView.setPadding(0,DensityUtil.dip2px(context,3),0,DensityUtil.dip2px(context,3));
        relativeLayout.addView(listView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adapter = new VideosAdapter();
        listView.setAdapter(adapter);

        // Width is two thirds of screenWidth and height equals screenWidth, e.g. 720x1080 for a
        // width of 1080.
        popupWindow = new PopupWindow(relativeLayout, (screenWidth * 2) / 3, screenWidth);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0x99, 0, 0, 0)));
    }

    public void setItem(AdapterView.OnItemClickListener itemClickListener){
        listView.setOnItemClickListener(itemClickListener);
    }

    public void showAsDropDown(View view){
        // Despite its name this places the window at the top of the screen against its right edge:
        // x is the display width minus the popup width, e.g. 1080 - 720 = 360.
        popupWindow.showAtLocation(view, Gravity.LEFT , context.getResources().getDisplayMetrics().widthPixels - popupWindow.getWidth() ,0);
        // Focus and outside touch are set after showing, and update() applies them to the window
        // already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        listView.setSelection(currentSelectedPosition);
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    /**
     * Returns this so that refreshView or showAsDropDown can be chained; the list is not redrawn
     * until one of them runs.
     */
    public PlayChangeVideoPopupWindow setSelectedPosition(int position){
        this.currentSelectedPosition = position;
        return this;
    }

    public void refreshView(){
        listView.smoothScrollToPosition(currentSelectedPosition);
        // notifyDataSetChanged makes getView run again, which moves the highlight color to the new
        // position.
        adapter.notifyDataSetChanged();
        listView.invalidate();
    }

    class VideosAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return videoAnthologyModules.size();
        }

        @Override
        public Object getItem(int i) {
            return videoAnthologyModules.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View viewCache, ViewGroup viewGroup) {

            ViewHolder holder;
            // A recycled row already holds its ViewHolder in its tag, so findViewById runs only
            // once for each inflated row.
            if(viewCache != null){
                holder = (ViewHolder) viewCache.getTag();
            }else{
                viewCache = LayoutInflater.from(context).inflate(R.layout.single_video_info,null);
                holder = new ViewHolder();
                holder.tv = viewCache.findViewById(R.id.tv_single_video_info);
                holder.tvTime = viewCache.findViewById(R.id.tv_video_time);
                viewCache.setTag(holder);
            }

            holder.tv.setText(videoAnthologyModules.get(i).playVideoTitle);

            String videoTime = videoAnthologyModules.get(i).playerVideoVtime;

            // An empty or null time is shown as blank text.
            holder.tvTime.setText(TextUtils.isEmpty(videoTime) ? "" : videoTime);


            // Both branches set a color because a recycled row keeps the color of the row it
            // showed before.
            if (i == currentSelectedPosition){
                holder.tv.setTextColor(context.getResources().getColor(R.color.rb_text_check));
            }else{
                holder.tv.setTextColor(context.getResources().getColor(R.color.white));
            }
            return viewCache;
        }


        class ViewHolder{
            public TextView tv, tvTime;
        }
    }
}
