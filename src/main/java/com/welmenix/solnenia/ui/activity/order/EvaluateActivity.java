/*
 * Lets the user rate an ordered lesson with stars, text and up to three photos, then submits the
 * rating through EvaluatePresenter. onCreate reads the "lid" and "orderid" extras and closes the
 * screen if either is empty; otherwise it asks the presenter for the lesson's details and sets up
 * a three-column photo grid. Photos picked in ImageGridActivity come back through onActivityResult
 * into mImageItems and mImagePaths, which are kept index-aligned; a delete click removes from
 * both. Confirm builds an EvaluteRequest and hands it and the paths to the presenter. On success
 * the activity posts OrderRefreshEvent and closes.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.GlideUtil;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.alipay.OrderRefreshEvent;
import com.welmenix.solnenia.contract.me.EvaluateContract;
import com.welmenix.solnenia.entity.request.EvaluteRequest;
import com.welmenix.solnenia.entity.request.ProductInfoRequest;
import com.welmenix.solnenia.entity.response.EvaluateInfoData;
import com.welmenix.solnenia.presenter.me.EvaluatePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.AddPhotoAdapter;
import com.welmenix.solnenia.ui.adapter.CategoryLeftAdapter;
import com.welmenix.solnenia.ui.view.CustomEditTextView;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.welmenix.solnenia.util.PermissionUtils;
import com.solnenia.commonutil.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluateActivity extends BaseToolBarActivity implements CategoryLeftAdapter.OnItemClickListener, EvaluateContract.View {
    @BindView(R.id.image)
    RoundedImageView mImage;
    @BindView(R.id.lesson_name)
    TextView mLessonName;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.ratingbar)
    RatingBar mRatingbar;
    @BindView(R.id.content)
    CustomEditTextView mContent;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    /**
     * Created in onCreate only after both ids pass the empty check, so an activity that finished
     * early never has one.
     */
    private EvaluateContract.Presenter mEvaluatePresenter;
    private String mLid;
    private String mOrderid;
    /**
     * Created on the first confirm tap and reused afterwards; every tap overwrites all four
     * fields.
     */
    private EvaluteRequest mEvaluteRequest;
    /**
     * Parallel to mImageItems: entry i is the path of item i, and every change rebuilds or removes
     * from both lists so their lengths stay equal.
     */
    private List<String> mImagePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        setTitleText("评价");

        Intent intent = getIntent();
        mLid = intent.getStringExtra("lid");
        mOrderid = intent.getStringExtra("orderid");

        // Returning here skips the presenter, the product request and the grid setup.
        if (StringUtil.isEmpty(mLid) || StringUtil.isEmpty(mOrderid)) {
            finish();
            return;
        }

        ProductInfoRequest productInfoRequest = new ProductInfoRequest();
        addDisposable(productInfoRequest);
        mEvaluatePresenter = new EvaluatePresenter(this, context);
        productInfoRequest.lid = mLid;
        productInfoRequest.order = mOrderid;
        mEvaluatePresenter.getProductInfo(productInfoRequest);


        // Three columns, matching the three-photo limit set on the picker.
        mRvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPhoto.setAdapter(new AddPhotoAdapter(mImageItems, 3));
        mRvPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //均分间隔
                int space = DensityUtil.dip2px(parent.getContext(), 8);
                int position = parent.getChildAdapterPosition(view);
                // For a space of 24px: column 0 gets left 0, right 16; column 1 gets left 8, right
                // 8; column 2 gets left 16, right 0. Every cell loses 16px, and each gap between
                // neighbours is 24px.
                int column = position % 3;
                outRect.left = (column * space) / 3;
                outRect.right = space - ((column + 1) * space) / 3;
            }
        });
        ((AddPhotoAdapter) mRvPhoto.getAdapter()).setOnItemClickListener(this);

    }

    @Override
    public void onItemCLickListener(View view, int position) {
        switch (view.getId()) {
            // Removing at the same position in both lists keeps paths matched to their items.
            case R.id.iv_cha://删除图片
                // 点击移除操作
                mImageItems.remove(position);
                mImagePaths.remove(position);
                mRvPhoto.getAdapter().notifyDataSetChanged();
                break;
            case R.id.tv_add_img:
                // 点击添加图片
                if (position == mImageItems.size()) {
                    imagePick();
                }
                break;
        }
    }

    private ArrayList<ImageItem> mImageItems = new ArrayList<>();

    private void imagePick() {

        // When requestPhoto returns true, the picker is not opened.
        if (PermissionUtils.requestPhoto(this)) {
            return;
        }

        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(GlideImageLoader.getInstance());

        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(true);
        // The limit covers the whole selection, because the current items go in preselected and
        // the result replaces the list.
        imagePicker.setSelectLimit(3);      //选中数量限制

        //用于判断是否已经添加过照片
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("extra_selected_items", mImageItems);
        startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    private ImagePicker imagePicker;
    private static final int PICK_REQUEST_CODE = 200;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a resultCode of 1004 is handled; any other result, such as a cancel, leaves both
        // lists unchanged.
        if (resultCode == 1004) {
            if (data != null && requestCode == PICK_REQUEST_CODE) {
                ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The result replaces the list instead of appending to it, since the picker was
                // given the existing selection.
                mImageItems.clear();
                mImageItems.addAll(items);
                mRvPhoto.getAdapter().notifyDataSetChanged();


                // Rebuilt from the new items so that each path index matches its item.
                mImagePaths.clear();
                for (ImageItem item : mImageItems) {
                    mImagePaths.add(item.path);
                }

            } else {
                // Reached when data is null or the request code is not PICK_REQUEST_CODE.
                ToastUtil.show(context, "没有数据");
            }
        }
    }

    @OnClick({R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // The cast drops any fraction, so a rating of 3.5 is sent as 3.
                int rating = (int) mRatingbar.getRating();
                Log.d("EvaluateActivity", "rating:" + rating);
                String content = mContent.getContent();
                // Only empty text blocks submission; a rating of 0 is accepted.
                if (StringUtil.isEmpty(content)) {
                    ToastUtil.show(context, "请输入评价内容");
                    return;
                }
                if (mEvaluteRequest == null) {
                    mEvaluteRequest = new EvaluteRequest();
                }
                mEvaluteRequest.lid = mLid;
                mEvaluteRequest.order = mOrderid;
                // The score is sent as a string, for example "4".
                mEvaluteRequest.pingfen = rating + "";
                mEvaluteRequest.pingjia = content;


                // Photo paths travel beside the request rather than inside it.
                mEvaluatePresenter.evalute(mEvaluteRequest, mImagePaths);

                break;
        }
    }

    @Override
    public void getProductInfoSuccess(EvaluateInfoData evaluateInfoData) {
        GlideUtil.displayImage(context, evaluateInfoData.getLesson_photo(), mImage);
        mLessonName.setText(StringUtil.getValue(evaluateInfoData.getLesson_title()));
        mPrice.setText(StringUtil.getValue(evaluateInfoData.getLesson_price()));
    }

    @Override
    public void evaluteSuccess() {
        ToastUtil.show(context, "评价成功");
        // Other screens listening for OrderRefreshEvent can reload their order data before this
        // screen closes.
        EventBus.getDefault().post(new OrderRefreshEvent());
        finish();
    }
}
