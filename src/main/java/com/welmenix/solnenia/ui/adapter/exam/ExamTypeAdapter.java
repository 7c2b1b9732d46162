/*
 * Pages exam-type items through a ViewPager, four per page. Each page is an ExamTypeContainer
 * holding its slice of typeDatas. Live pages are also kept in containers, so setSelectType can
 * push a selected type to every page that currently exists.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.solnenia.entity.response.ExamTypeData;
import com.welmenix.solnenia.ui.view.exam.ExamTypeContainer;

import java.util.ArrayList;
import java.util.List;

public class ExamTypeAdapter extends PagerAdapter{
    private Context context;
    private List<ExamTypeData> typeDatas=new ArrayList<>();
    private ArrayList<ExamTypeContainer> containers=new ArrayList<>();
    public ExamTypeAdapter(Context context){
        this.context=context;
    }
    private int totalNum=4;
    @Override
    public int getCount() {
        // Ceiling division gives the page count: 9 items give (9+3)/4 = 3 pages, 8 give 2, and 0
        // give 0.
        return (typeDatas.size()+totalNum-1)/totalNum;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ExamTypeContainer typeContainer=new ExamTypeContainer(context);
        ArrayList<ExamTypeData> dataList=new ArrayList<>();
        // Copies indices position*4 up to (position+1)*4, stopping at the list end. Page 2 of 9
        // items gets only index 8.
        for(int index=position*totalNum;index<typeDatas.size()&&index<(position+1)*totalNum;++index){
            dataList.add(typeDatas.get(index));
        }
        typeContainer.setDataList(dataList);
        // Recorded so setSelectType reaches this page; destroyItem removes it again, so only pages
        // still attached are updated.
        containers.add(typeContainer);
        container.addView(typeContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return typeContainer;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if(containers.contains(object)){
            containers.remove(object);
        }
    }
    public void setData(List<ExamTypeData> typeDatas){
        this.typeDatas=typeDatas;
    }
    /**
     * Pages created after this call are not given the type here.
     */
    public void setSelectType(int type){
        for(int index=0;index<containers.size();++index){
            containers.get(index).setSelectItem(type);
        }
    }
}
