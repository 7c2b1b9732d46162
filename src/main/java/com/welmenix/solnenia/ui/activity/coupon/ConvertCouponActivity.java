/*
 * Redeems a coupon code typed by the user. The button sends the text through a presenter, which is
 * created on the first tap and reused after that. On success the field is cleared and a toast
 * confirms, and the screen stays open so another code can be entered. The screen sets no result; a
 * caller that waits for it reacts only to the return itself.
 */
package com.welmenix.solnenia.ui.activity.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.coupon.GetCouponByCodeContract;
import com.welmenix.solnenia.entity.request.GetCouponByCodeRequest;
import com.welmenix.solnenia.presenter.coupon.GetCouponByCodePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ToastUtil;

/**
 * 优惠券兑换
 */

public class ConvertCouponActivity extends BaseToolBarActivity implements GetCouponByCodeContract.View {


    @BindView(R.id.edit_convert_code)
    EditText editConvertCode;
    @BindView(R.id.btn_convert)
    TextView btnConvert;

    private GetCouponByCodeContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_coupon);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar(){
        setTitleText("优惠劵兑换");
    }

    @OnClick(R.id.btn_convert)
    public void onViewClicked() {
        if(ClickUtils.isFastClick())return;

        // The text is sent as typed, without trimming, so a code padded with spaces is not empty
        // and is submitted.
        String convertStr = editConvertCode.getText().toString();
        // Empty input stops here with a toast asking for a code, and no request is made.
        if(TextUtils.isEmpty(convertStr)){
            ToastUtil.show(context,"请输入兑换码");
            return;
        }
        if(presenter == null){
            presenter = new GetCouponByCodePresenter(this,this);
        }

        GetCouponByCodeRequest request = new GetCouponByCodeRequest();
        request.coupon_code = convertStr;
        presenter.getCouponByCode(request);
    }

    @Override
    public void getCouponByCodeSuccess() {
        // Clearing the field after success keeps the same code from being submitted again by a
        // second tap.
        editConvertCode.setText("");
        ToastUtil.show(context,"兑换成功");
    }
}
