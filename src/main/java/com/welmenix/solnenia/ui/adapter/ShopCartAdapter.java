/*
 * Drives the shopping-cart list, where each row shows a lesson with a check box and selection
 * lives in each item's isChecked flag rather than in the views. Every change to selection or
 * contents ends in caculatePrice, which reports the checked total and an all-checked flag to the
 * ShopcarContract view. Deleting takes two steps: the row asks the view to delete, and the list
 * shrinks only when delShopcarSuccess is called with that id.
 */
package com.welmenix.solnenia.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.me.ShopcarContract;
import com.welmenix.solnenia.entity.response.ShopcarData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<ShopcarData, BaseViewHolder> {
    private static final String TAG = "ShopCartAdapter";
    private final ShopcarContract.View mView;

    public ShopCartAdapter(List<ShopcarData> data, ShopcarContract.View view) {
        super(R.layout.item_shop_cart, data);
        this.mView = view;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopcarData item) {
        GlideUtil.displayImage(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.image));
        helper.setText(R.id.lesson_name, item.getTitle())
                .setText(R.id.bao_ming, "讲师:" + item.getTeacher())
                .setText(R.id.money, "¥:" + item.getPrice());
        final CheckBox checkBox = helper.getView(R.id.cbt);
        // Restores the box from the model because a reused row view may have shown another item
        // before.
        checkBox.setChecked(item.isChecked);
        helper.setOnClickListener(R.id.content_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the box before flipping it, so flag and box end up equal: a checked box
                // first sets isChecked to false, then the box is unchecked.
                item.isChecked = !checkBox.isChecked();
                checkBox.setChecked(!checkBox.isChecked());
                caculatePrice();
            }


        });
        helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "del");
                // Only asks the view; the item stays in the list until delShopcarSuccess runs for
                // its id.
                mView.delShopcar(item.getId());
            }


        });

    }

    public void allCheched() {
        for (int index = 0; index < mData.size(); index++) {
            ShopcarData shopcarData = mData.get(index);
            shopcarData.isChecked = true;
        }
        notifyDataSetChanged();
        caculatePrice();
    }

    public void allUnChecked() {
        for (int index = 0; index < mData.size(); index++) {
            ShopcarData shopcarData = mData.get(index);
            shopcarData.isChecked = false;
        }
        notifyDataSetChanged();
        caculatePrice();
    }

    public  void caculatePrice(){
        double price=0.0;
        int size=0;
        boolean isAllChecked=false;
        for (int index=0;index<mData.size();index++){
            ShopcarData shopcarData=mData.get(index);
            if (shopcarData.isChecked){
                price+=shopcarData.getPrice();
                size+=1;
            }
        }
        // An empty cart gives 0 == 0 and reports all checked. Example: prices 10.0, 5.5 and 3.0
        // with the first two checked send 15.5 and false.
        if (size==mData.size()){
            isAllChecked=true;
        }
        mView.caculatePrice(price,isAllChecked);
    }

    public void delShopcarSuccess(String id) {
        List<ShopcarData> shopcarDataList = new ArrayList<>();
        for (int index = 0; index < mData.size(); index++) {
            ShopcarData shopcarData = mData.get(index);
            // Every entry with a matching id is dropped, duplicates included; id itself must not
            // be null.
            if (!id.equals(shopcarData.getId())) {
                shopcarDataList.add(shopcarData);
            }
        }
        // Refills mData in place so the adapter keeps working on its own list object.
        mData.clear();
        mData.addAll(shopcarDataList);
        notifyDataSetChanged();
        caculatePrice();
    }

    /**
     * Returns a new list of the checked items in display order; the items themselves are shared
     * with the adapter.
     */
    public  List<ShopcarData> getSelectedData(){
        List<ShopcarData> shopcarDataList = new ArrayList<>();
        for (int index=0;index<mData.size();index++){
            ShopcarData shopcarData=mData.get(index);
            if (shopcarData.isChecked){
                shopcarDataList.add(shopcarData);
            }
        }
        return shopcarDataList;
    }
}
