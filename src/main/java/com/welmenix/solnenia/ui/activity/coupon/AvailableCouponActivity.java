/*
 * Lets the user pick one coupon for a purchase and returns the choice to the caller. The intent
 * supplies the coupon list, the purchase and, optionally, the coupon already chosen;
 * initCouponList displays the list and marks the matching entry. Coming back from the
 * code-redemption screen triggers a fresh fetch through the presenter. getAvailableCouponSuccess
 * then replaces the list and keeps the same coupon selected by matching coupon_code. Every close
 * through finish or the system back key sets RESULT_OK with the selected coupon and the current
 * list.
 */
package com.welmenix.solnenia.ui.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.coupon.GetAvailableCouponContract;
import com.welmenix.solnenia.entity.request.GetAvailableCouponRequest;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.entity.response.GetAvailableCouponData;
import com.welmenix.solnenia.entity.response.GetAvailableCouponData.AvailableCouponData;
import com.welmenix.solnenia.presenter.coupon.GetAvailableCouponPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.coupon.AvailableCouponAdapter;
import com.solnenia.commonutil.ClickUtils;

import java.util.ArrayList;

/**
 * 可使用的优惠券
 */

public class AvailableCouponActivity extends BaseActivity  implements GetAvailableCouponContract.View {

    /**
     * These keys name the extras read from the incoming intent and also the extras written into
     * the result, so the caller reads back the same names it sent.
     */
    public static String DATA_EXTRA = "data";
    public static String SELECT_DATA_EXTRA = "select_data";
    public static String BUY_DATA_EXTRA = "buy_data";

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_convert)
    TextView btnConvert;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.btn_his_coupon)
    TextView btnHisCoupon;
    @BindView(R.id.btn_selected)
    TextView btnSelected;

    /**
     * 所有可用优惠列表
     */
    private ArrayList<AvailableCouponData> coupons = null;
    private BuyNowData buyData;
    /**
     * 已选优惠券
     */
    private AvailableCouponData selectedCoupon = null;

    private GetAvailableCouponContract.Presenter presenter;

    AvailableCouponAdapter adapter;

    /**
     * Request code for the redemption screen; a return with it triggers a reload whatever
     * resultCode that screen set.
     */
    private final int REQUEST_CODE = 333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_coupon);
        ButterKnife.bind(this);
        initCouponList();
    }

    @Override
    public void finish() {
        // The result is set inside finish, so every path that calls finish, including the back
        // button and the select button, hands data back.
        setResultAndReturn();

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload is skipped without a purchase, because loadAvailableCoupons reads
        // buyData.lesson_detail.
        if(requestCode == REQUEST_CODE && buyData != null){
            loadAvailableCoupons();
        }
    }

    private void initCouponList(){
        // Any exception while reading these two extras resets both to null, which stops the list
        // from being set up below.
        try {
            this.coupons = (ArrayList<AvailableCouponData>) getIntent().getSerializableExtra(DATA_EXTRA);
            buyData =(BuyNowData) getIntent().getSerializableExtra(BUY_DATA_EXTRA);
        }catch (Exception e){
            this.coupons=null;
            buyData = null;
        }

        // The prior selection is read outside the try, so it is returned unchanged even when the
        // list could not be shown.
        this.selectedCoupon = (AvailableCouponData) getIntent().getSerializableExtra(SELECT_DATA_EXTRA);
        // Without a list or a purchase no adapter is created, so the select button just closes
        // with the passed-in selection, and no reload happens.
        if(this.coupons == null || buyData==null)return;

        adapter = new AvailableCouponAdapter(coupons);
        if(this.selectedCoupon != null) {
            // The first entry whose coupon_code equals the passed selection's code is marked; if
            // none matches, selectedPosition keeps the adapter's own starting value.
            for (int i = 0; i < this.coupons.size(); i++) {
                if (this.coupons.get(i).coupon_code.equals(selectedCoupon.coupon_code)) {
                    adapter.selectedPosition = i;
                    break;
                }
            }
        }
        // The empty view is placed in the RecyclerView's parent and is shown when the coupon list
        // has no items.
        adapter.setEmptyView(R.layout.view_empty,(ViewGroup) rvCoupon.getParent());
        rvCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setAdapter(adapter);
        rvCoupon.addItemDecoration(new AvailableCouponItemDecoration(this));
        adapter.setOnItemClickListener(new AvailableCouponItemClickListener(this));
    }

    private void loadAvailableCoupons(){
        if(presenter == null){
            presenter = new GetAvailableCouponPresenter(this,this);
        }

        GetAvailableCouponRequest request = new GetAvailableCouponRequest();
        String array = "";
        // Joins the lesson ids with commas, e.g. ids 7, 9 and 12 become "7,9,12", which is sent as
        // slids.
        for(int i=0;i<buyData.lesson_detail.size();i++){
            if(TextUtils.isEmpty(array)){
                array=buyData.lesson_detail.get(i).id;
            }else{
                array+=","+buyData.lesson_detail.get(i).id;
            }
        }
        request.slids = array;
        presenter.getAvailableCoupon(request);
    }

    private void setResultAndReturn(){
        Intent data = new Intent();
        data.putExtra(SELECT_DATA_EXTRA,selectedCoupon);
        data.putExtra(DATA_EXTRA,coupons);
        setResult(RESULT_OK,data);
    }

    @Override
    public void onBackPressed() {
        setResultAndReturn();
        super.onBackPressed();
    }

    @OnClick({R.id.btn_back, R.id.btn_convert, R.id.btn_his_coupon,R.id.btn_selected})
    public void onViewClicked(View view) {
        if(ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_convert:
                if (!checkLogin()) return;
                startActivityForResult(new Intent(this,ConvertCouponActivity.class),REQUEST_CODE);
                break;
            case R.id.btn_his_coupon:
                if (!checkLogin()) return;
                startActivity(new Intent(this,CouponHistoryActivity.class));
                break;
            case R.id.btn_selected:
                if (!checkLogin()) return;
                if (adapter != null) {
                    int position = adapter.selectedPosition;
                    // A position of -1 means nothing is picked, so the result carries a null
                    // coupon; otherwise the adapter's item at that position is returned.
                    if(position == -1)
                        selectedCoupon = null;
                    else
                        selectedCoupon = adapter.getItem(position);
                }
                finish();
                break;
        }
    }

    @Override
    public void getAvailableCouponSuccess(GetAvailableCouponData data) {
        AvailableCouponData selected = null;
        // If the response, its coupon list or the adapter is missing, the current list and
        // selection stay as they were.
        if (data != null && data.coupons != null && adapter != null) {
            // The old selection is read before the list is swapped, because the position only has
            // meaning in the old list.
            int position = adapter.selectedPosition;
            if(position == -1)
                selected = null;
            else
                selected = adapter.getItem(position);

            this.coupons = data.coupons;
            // The selection is reset and then found again by coupon_code. For example, a coupon at
            // index 3 that comes back at index 0 is selected at 0; if it is absent from the new
            // list, nothing stays selected.
            adapter.selectedPosition = -1;
            if(selected!=null) {
                for (int i = 0; i < this.coupons.size(); i++) {
                    if (this.coupons.get(i).coupon_code.equals(selected.coupon_code)) {
                        adapter.selectedPosition = i;
                        break;
                    }
                }
            }
            adapter.setNewData(this.coupons);
        }
    }
}
