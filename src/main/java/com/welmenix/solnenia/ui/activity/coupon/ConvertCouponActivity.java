package com.welmenix.solnenia.ui.activity.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.coupon.ConvertCouponContract;
import com.welmenix.solnenia.entity.request.ConvertCouponRequest;
import com.welmenix.solnenia.presenter.coupon.ConvertCouponPresenterImpl;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ToastUtil;

/**
 * 优惠券兑换
 */

public class ConvertCouponActivity extends BaseToolBarActivity implements ConvertCouponContract.ConvertCouponView {


    @BindView(R.id.edit_convert_code)
    EditText editConvertCode;
    @BindView(R.id.btn_convert)
    TextView btnConvert;

    private ConvertCouponContract.ConvertCouponPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_coupon);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar(){
        setToolbarTitle("优惠劵兑换");
    }

    @OnClick(R.id.btn_convert)
    public void onViewClicked() {
        // Rapid repeat taps are ignored before any validation or request.
        if(ClickUtils.isFastClick())return;

        String convertStr = editConvertCode.getText().toString();
        // An empty code never reaches the presenter. Whitespace-only input is not empty and is
        // sent as typed.
        if(TextUtils.isEmpty(convertStr)){
            ToastUtil.show(context,"请输入兑换码");
            return;
        }
        // The presenter is created on the first valid submit and reused after that.
        if(presenter == null){
            presenter = new ConvertCouponPresenterImpl(this,this);
        }

        ConvertCouponRequest request = new ConvertCouponRequest();
        request.code = convertStr;
        presenter.convertCoupon(request);
    }

    @Override
    public void onConvertSuccess() {
        // Clearing the field after success leaves it ready for another code.
        editConvertCode.setText("");
        ToastUtil.show(context,"兑换成功");
    }
}
