/*
 * Splits index category items into ViewPager pages of four. Each page is a new
 * ClassifyItemContainer given its slice of typeDatas. Pages are created and dropped as the pager
 * asks, and the adapter keeps no reference to them.
 */
package com.welmenix.solnenia.ui.adapter.index;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.solnenia.entity.response.IndexTypeData;
import com.welmenix.solnenia.ui.view.index.ClassifyItemContainer;

import java.util.ArrayList;
import java.util.List;

public class IndexClassifyAdapter extends PagerAdapter{
    private Context context;
    private List<IndexTypeData> typeDatas=new ArrayList<>();
    public IndexClassifyAdapter(Context context){
        this.context=context;
    }
    private int totalNum=4;
    @Override
    public int getCount() {
        // Rounds up: 5 items make (5+3)/4 = 2 pages, and an empty list makes none.
        return (typeDatas.size()+totalNum-1)/totalNum;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
    public void setData(List<IndexTypeData> typeDatas){
        this.typeDatas=typeDatas;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ClassifyItemContainer itemContainer=new ClassifyItemContainer(context);
        ArrayList<IndexTypeData> dataList=new ArrayList<>();
        // Page 1 of 5 items copies only index 4, because the loop stops at the list size.
        for(int index=position*totalNum;index<typeDatas.size()&&index<(position+1)*totalNum;++index){
            dataList.add(typeDatas.get(index));
        }
        itemContainer.setDataList(dataList);
        container.addView(itemContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemContainer;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
