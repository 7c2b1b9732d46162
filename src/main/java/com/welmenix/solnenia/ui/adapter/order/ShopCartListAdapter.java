/*
 * Shows cart lessons with a checkbox on each row, in one of two selection modes switched by
 * setCheckAll. Each item keeps both a buy tick and a delete tick, so switching modes changes only
 * which one is displayed. Taps on the checkbox go to CartSelectListener, and taps on the lesson
 * area go to CartItemClickListener; both get this adapter and the item.
 */
package com.welmenix.solnenia.ui.adapter.order;

import android.widget.ImageView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ShopCartData;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.PriceFormatter;

import java.util.ArrayList;

public class ShopCartListAdapter extends BaseQuickAdapter<ShopCartData,BaseViewHolder> {

    public interface CartChangeListener{
        public void onChanged();
    }
    CartChangeListener changeListener = null;

    OpenLessonTool lessonTool = null;

    /**
     * Starts true. When true, item.isBuyCheck drives the tick; otherwise isDelCheck does.
     */
    boolean checkAll = true;
    public ShopCartListAdapter(ArrayList<ShopCartData> data) {
        super(R.layout.item_shop_cart_list, data);
    }

    /**
     * Changes only the flag. Rows take the new mode when they are next bound, so callers refresh
     * the list after switching.
     */
    public void setCheckAll(boolean check){
        checkAll = check;
    }
    @Override
    protected void convert(BaseViewHolder helper, ShopCartData item) {
        // Both branches set the checkbox to true or false explicitly, so a recycled row never
        // keeps the tick of another item.
        if(checkAll){
            if(item.isBuyCheck) {
                helper.setChecked(R.id.btn_selected,true);
            } else {
                helper.setChecked(R.id.btn_selected,false);
            }
        } else {
            if(item.isDelCheck) {
                helper.setChecked(R.id.btn_selected,true);
            } else {
                helper.setChecked(R.id.btn_selected,false);
            }
        }
        // The listeners are recreated on each bind so they refer to the item now in this row.
        helper.setOnClickListener(R.id.btn_selected,new CartSelectListener(this,item));
        helper.setOnClickListener(R.id.con_lesson_info,new CartItemClickListener(this,item));
        ImageLoader.load(mContext,item.photo,(ImageView)helper.getView(R.id.img_lesson));
        // price goes through PriceFormatter, and the teacher name is prefixed with a label.
        helper.setText(R.id.txt_lesson_name,item.title)
                .setText(R.id.txt_teacher_name,"讲师:" + item.teacher)
                .setText(R.id.txt_lesson_price, PriceFormatter.format(item.price));
    }

    public void setChangeListener(CartChangeListener listener) {
        changeListener = listener;
    }
}
