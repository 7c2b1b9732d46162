/*
 * Renders one order per row: date, total price, lesson count, a status label with a matching
 * action button, and then one OrderLessonDetailItem for each lesson in the order. order_zt selects
 * the label, colors and button text. A tap on the button goes to an OrderOperateListener built
 * from this adapter and the order, so each action is handled there. The lesson rows are rebuilt on
 * every bind inside the con_lesson_info container.
 */
package com.welmenix.solnenia.ui.adapter.order;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.MyOrderListBean;
import com.welmenix.solnenia.entity.response.MyOrderListData;
import com.welmenix.solnenia.ui.view.order.OrderLessonDetailItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.PriceFormatter;

import java.util.ArrayList;

public class MyOrderAllAdapter  extends BaseQuickAdapter<MyOrderListData,BaseViewHolder>{

    public MyOrderAllAdapter(ArrayList<MyOrderListData> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListData item) {
        // timeline is in seconds and is scaled to milliseconds for formatting. z_price is the
        // order total and pro_sum is the lesson count shown in brackets.
        helper.setText(R.id.txt_timeline, DateUtil.formatTime(item.timeline * 1000L,"yyyy-MM-dd"))
                .setText(R.id.txt_lesson_total_price,"¥" + PriceFormatter.format(item.z_price))
                .setText(R.id.txt_lesson_total_num,"（包含" + item.pro_sum+"个课程）");
        // Codes 1, 3 and 4 give the label the app base color and the button white text on a
        // base-colored background, with only the texts differing. Code 2 greys the label and uses
        // a red-text delete button on its own background.
        if(item.order_zt == 1){
            helper.setText(R.id.txt_my_order_status,"待付款")
                    .setTextColor(R.id.txt_my_order_status,mContext.getResources().getColor(R.color.appbasecolor))
                    .setText(R.id.btn_order_operate,"立即付款")
                    .setTextColor(R.id.btn_order_operate,mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.btn_order_operate,R.drawable.bg_r4_appbase_roundrect);
        } else if(item.order_zt == 3){
            helper.setText(R.id.txt_my_order_status,"待评价")
                    .setTextColor(R.id.txt_my_order_status,mContext.getResources().getColor(R.color.appbasecolor))
                    .setText(R.id.btn_order_operate,"评价")
                    .setTextColor(R.id.btn_order_operate,mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.btn_order_operate,R.drawable.bg_r4_appbase_roundrect);
        } else if(item.order_zt == 4){
            helper.setText(R.id.txt_my_order_status,"已评价")
                    .setTextColor(R.id.txt_my_order_status,mContext.getResources().getColor(R.color.appbasecolor))
                    .setText(R.id.btn_order_operate,"查看评价")
                    .setTextColor(R.id.btn_order_operate,mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.btn_order_operate,R.drawable.bg_r4_appbase_roundrect);
        } else if(item.order_zt == 2){
            helper.setText(R.id.txt_my_order_status,"已取消")
                    .setTextColor(R.id.txt_my_order_status,mContext.getResources().getColor(R.color.coloracacac))
                    .setText(R.id.btn_order_operate,"删除订单")
                    .setTextColor(R.id.btn_order_operate,mContext.getResources().getColor(R.color.colorff6666))
                    .setBackgroundRes(R.id.btn_order_operate,R.drawable.bg_order_del_btn);
        }
        LinearLayout lesson_layout = helper.getView(R.id.con_lesson_info);
        // Clearing first is needed because the row is recycled. Without it, the lessons of a
        // previously bound order would stay, and the new ones would pile up below them.
        lesson_layout.removeAllViews();
        // lesson_detail must be non-null. An empty list leaves the container empty.
        for(int i = 0;i < item.lesson_detail.size();i++){
            MyOrderListBean lesson = item.lesson_detail.get(i);
            OrderLessonDetailItem lessonDetailItem = new OrderLessonDetailItem(mContext);
            // Each lesson view is added at full width, with a height that wraps its content,
            // before its fields are filled through the chained setters.
            lesson_layout.addView(lessonDetailItem,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lessonDetailItem.setImageUrl(lesson.photo).setTitle(lesson.title).setPrice(lesson.price).setTeacher(lesson.teacher);
        }
        // The listener is replaced on every bind, so it always holds the order this row shows now.
        helper.setOnClickListener(R.id.btn_order_operate,new OrderOperateListener(this,item));
    }
}
