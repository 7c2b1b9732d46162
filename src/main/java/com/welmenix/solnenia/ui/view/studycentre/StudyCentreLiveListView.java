/*
 * Shows a titled section with up to two StudyCentreLiveItemView cards and a "more" button that
 * shows the total count; when the page is empty, an empty-state layout is shown instead. The
 * button opens MyLiveListActivity with the list type given through setType, but only for a
 * logged-in user, and taps that ClickUtils reports as fast are ignored.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewStudyCentreLiveListBinding;
import com.welmenix.solnenia.entity.response.HomeData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.live.MyLiveListActivity;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ToastUtil;

/**
 *个人中心直播列表
 */
@SuppressLint({"SetTextI18n"})
public class StudyCentreLiveListView extends LinearLayout {
    ViewStudyCentreLiveListBinding binding;

    public StudyCentreLiveListView(Context context) {
        this(context, null);
    }

    public StudyCentreLiveListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyCentreLiveListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // A page counts as empty when it is null, when count is 0, or when items is null or empty; a
    // count of 0 counts as empty even if items are present.
    public static boolean isEmptyData(HomeData.LivePage livePage){
        return livePage == null || livePage.count == 0 || livePage.items == null || livePage.items.size() == 0;
    }

    private void initView(){
        binding = ViewStudyCentreLiveListBinding.inflate(LayoutInflater.from(getContext()), this,true);
        setOrientation(VERTICAL);
        reset();
        binding.btnMore.setOnClickListener(v->openLiveList(v));
    }

    // Stays -1 until setType is called, and is sent as the "default_list" extra.
    private int listType = -1;
    private void openLiveList(View view){
        if (ClickUtils.isFastClick())return;
        if (!UserInfoManager.getInstance().isLoggedIn()){
            // A user who is not logged in gets a "please log in" toast, and no screen is opened.
            ToastUtil.show(getContext(), "请登录");
            return;
        }
        Intent intent = new Intent(getContext(), MyLiveListActivity.class);
        intent.putExtra("default_list", listType);
        getContext().startActivity(intent);
    }

    public void reset(){
        setData(null);
    }

    public void setData(HomeData.LivePage livePage){
        if (isEmptyData(livePage)){
            // Both cards are reset so that neither keeps an old lesson that a tap could still
            // open.
            binding.itemLive1.reset();
            binding.itemLive2.reset();
            binding.conNoLive.getRoot().setVisibility(VISIBLE);
            binding.conHasLive.setVisibility(INVISIBLE);
        }else{
            binding.conNoLive.getRoot().setVisibility(INVISIBLE);
            binding.conHasLive.setVisibility(VISIBLE);

            // The label reads "共N场  查看全部" ("N sessions in total, view all"). N is the page count,
            // which can be larger than the number of cards shown; for example, a count of 7 with 2
            // items shows 7.
            binding.btnMore.setText("共"+livePage.count+"场  查看全部");
            binding.itemLive1.setData(livePage.items.get(0));
            // Only the first two items are shown. With a single item, the second card is reset and
            // becomes INVISIBLE.
            if (livePage.items.size() > 1){
                binding.itemLive2.setData(livePage.items.get(1));
            }else{
                binding.itemLive2.reset();
            }
        }
    }

    public void setTitle(String title){
        binding.txtTitle.setText(title);
    }

    public void setType(int type){
        this.listType = type;
    }
}
