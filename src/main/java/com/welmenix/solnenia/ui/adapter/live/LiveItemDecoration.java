/*
 * Draws a vertical timeline down the left gutter of a RecyclerView and spaces its items around it.
 * getItemOffsets reserves the room: a 25dp left gutter, plus a tall gap above each section head
 * for its title. onDraw then draws, for each visible child, a line, a dot at the child's vertical
 * centre and a second line, plus the section title above heads. Both methods ask the
 * SectionCallback which positions start a section, and draw or offset nothing while it reports
 * empty.
 */
package com.welmenix.solnenia.ui.adapter.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.solnenia.commonutil.DensityUtil;

public class LiveItemDecoration extends RecyclerView.ItemDecoration{

    private Context context;
    private SectionCallback callback;

    /**
     * The callback is used in both overrides without a null check, so it must be non-null. The
     * context supplies dp and sp conversions and colours.
     */
    public LiveItemDecoration(Context context, SectionCallback sectionCallback){
        this.context = context;
        callback=sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if(!callback.isEmpty()) {
            int posotion = parent.getChildAdapterPosition(view);
            if (callback.isSectionHead(posotion)) {
                outRect.top = DensityUtil.dp2px(context, 39.0F);//组标题的间隔
            } else {
                outRect.top = DensityUtil.dp2px(context, 10.0F);//组内组件的间隔
            }
            outRect.left = DensityUtil.dp2px(context, 25.0F);
            outRect.right = DensityUtil.dp2px(context, 10.0F);
        }else{
            outRect.right = 0;
            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;

        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if(callback.isEmpty()){//没有数据就不开始绘制了
            return;
        }
        int childCount = parent.getChildCount();
        int sidewidthColor = context.getColor(R.color.appbasecolor);
        int textColor = context.getColor(R.color.color333333);
        Paint textpaint = new Paint();
        //以下为设置分组标题文字画笔的各项参数
        textpaint.setColor(textColor);
        textpaint. setTextAlign(Paint.Align.LEFT);
        textpaint.setStyle(Paint.Style.FILL);
        textpaint.setFakeBoldText(false);
        textpaint.setUnderlineText(false);
        textpaint.setTextSize(DensityUtil.sp2px(context,12.0F));
        textpaint.setAntiAlias(true);

        Paint paint = new Paint();
        paint.setColor(sidewidthColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        //以下这些都是在设置画笔的尺寸、位置
        int lineWidth = DensityUtil.dp2px(context,1.0F);//线的粗细尺寸
        // Sizes are in dp, converted per draw. The line sits at x = 12dp, inside the 25dp left
        // offset set in getItemOffsets.
        int circleCenterRadius = DensityUtil.dp2px(context,3.0F);//实心圆的半径
        int circlePadding = DensityUtil.dp2px(context,18.0F);//圆与上下直线之间的间隔
        int left = DensityUtil.dp2px(context,12.0F);//线与头部左边框的间隔距离
        int cuRight = DensityUtil.dp2px(context,10.0F);
        int cuTop = DensityUtil.dp2px(context,14.0F);
        paint.setStrokeWidth(lineWidth);

        for (int i = 0; i < childCount; i++){//循环对子组件进行绘制
            View child = parent.getChildAt(i);//子组件
            int position = parent.getChildAdapterPosition(child);
            int childHeight = child.getHeight();
            int childTop = child.getTop();
            // The dot's centre is placed at childTop + circleLineHeight + radius + padding. That
            // equals childTop + childHeight/2 - 21dp + 3dp + 18dp, which is exactly the child's
            // mid-height. With a 100dp child, the first line ends at 29dp, the dot sits at 50dp,
            // and the second line runs from 71dp to 100dp.
            int circleLineHeight = childHeight/2 - DensityUtil.dp2px(context,21.0F);//直线与中心圆的距离
            // Head lines start at childTop, so no line crosses the 39dp title gap. The title is
            // drawn at x = 10dp with its baseline 14dp above the child.
            if(callback.isSectionHead(position)){
                //需要进行绘制的子组件是组标题那一栏,直线从子组件头部开始
                canvas.drawLine(left,childTop,left,childTop+circleLineHeight,paint);//画直线
                //绘制实心点
                canvas.drawCircle(left,childTop+circleLineHeight+circleCenterRadius+circlePadding,circleCenterRadius,paint);
                //绘制直线
                canvas.drawLine(left,childTop+circleLineHeight+circlePadding+circleCenterRadius+circleCenterRadius+circlePadding,
                        left,childTop+childHeight,paint);//画直线
                canvas.drawText(callback.getSectionTitle(position), cuRight, childTop-cuTop, textpaint);
            }else{
                //需要进行绘制的子组件是一个组内成员
                int lineHeight = DensityUtil.dp2px(context,10.0F);//前一个子view距离当前子组件头部的距离等于组内间隔高度
                // Starting 10dp above childTop makes this line meet the previous item's bottom
                // across the 10dp offset from getItemOffsets.
                canvas.drawLine(left,childTop-lineHeight,left,childTop+circleLineHeight,paint);//画直线
                //绘制实心点
                canvas.drawCircle(left,childTop+circleLineHeight+circleCenterRadius+circlePadding,circleCenterRadius,paint);
                //绘制直线
                canvas.drawLine(left,childTop+circleLineHeight+circlePadding+circleCenterRadius+circleCenterRadius+circlePadding,
                        left,childTop+childHeight,paint);//画直线
            }
        }
    }

    /**
     * Supplies the section layout that both getItemOffsets and onDraw query by adapter position.
     */
    public interface SectionCallback{
        boolean isSectionHead(int position);//返回该item是否为新分组的第0个
        String getSectionTitle(int position);//返回当前的分组名字
        boolean isEmpty();//判断是否没有内容
    }

}
