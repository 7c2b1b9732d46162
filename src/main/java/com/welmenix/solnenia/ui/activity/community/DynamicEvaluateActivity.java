/*
 * Lets the user write a comment on a post, attach up to three photos, and submit both through
 * EvaluatePresenter. The photo grid's adapter reports clicks to onItemCLickListener, which either
 * opens the image picker from the add tile or removes a photo; picker results replace the current
 * selection. mImageItems feeds the adapter, and mImagePaths holds the file paths of the same
 * images in the same order; the paths are what get submitted. On evaluteSuccess the screen returns
 * RESULT_OK, which DynamicDetailsH5Activity uses to reload its page.
 */
package com.welmenix.solnenia.ui.activity.community;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.DensityUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.me.EvaluateContract;
import com.welmenix.solnenia.entity.request.DynamicEvaluateRequest;
import com.welmenix.solnenia.entity.response.EvaluateInfoData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.me.EvaluatePresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.AddPhotoAdapter;
import com.welmenix.solnenia.ui.adapter.CategoryLeftAdapter;
import com.welmenix.solnenia.util.PermissionUtils;
import com.solnenia.commonutil.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态评论
 */
public class DynamicEvaluateActivity extends BaseActivity implements CategoryLeftAdapter.OnItemClickListener, EvaluateContract.View {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.et_content)
    EditText mEtContent;
    private ImagePicker imagePicker;
    /**
     * This list is handed to AddPhotoAdapter, so changes to it appear in the grid once
     * notifyDataSetChanged is called.
     */
    private ArrayList<ImageItem> mImageItems = new ArrayList<>();
    /**
     * This list stays index-aligned with mImageItems: the path at position i belongs to the item
     * at i.
     */
    private List<String> mImagePaths = new ArrayList<>();
    private EvaluatePresenter mPresenter;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_evaluate);
        ButterKnife.bind(this);
        initEvent();
    }

    private void initEvent() {
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The id of the post being commented on; commit sends it as request.id.
        id = getIntent().getStringExtra("id");
        mRvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPhoto.setAdapter(new AddPhotoAdapter(mImageItems, 3));
        mRvPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Splits an 8dp gap so every cell gives up the same width. With spacing of 24px,
                // columns 0, 1 and 2 get left/right offsets of 0/16, 8/8 and 16/0, which is 16 per
                // cell.
                int spacing = DensityUtil.dip2px(parent.getContext(), 8.0F);
                int spacingLeft;
                int spacingRight;
                // The column comes from the adapter position modulo three, matching the
                // GridLayoutManager's three spans.
                int column = parent.getChildAdapterPosition(view) % 3;
                spacingLeft = column * spacing / 3;
                spacingRight = spacing - (column + 1) * spacing / 3;
                outRect.left = spacingLeft;
                outRect.right = spacingRight;
            }
        });
        ((AddPhotoAdapter) mRvPhoto.getAdapter()).setOnItemClickListener(this);
        mPresenter = new EvaluatePresenter(this, this);
    }

    public void commit(View view) {
        String s = mEtContent.getText().toString();
        // Only empty text stops here with a toast; text made of spaces alone passes, because only
        // isEmpty is checked.
        if (s.isEmpty()) {
            showToast("评论内容不能为空");
            return;
        }
        DynamicEvaluateRequest request = new DynamicEvaluateRequest();
        request.id = id;
        request.title = s;
        request.userid = UserInfoManager.getInstance().getUserInfo().getId();
        // Images are sent as the path list; with no photos attached, an empty list is passed.
        mPresenter.evalute(request, mImagePaths);
    }

    @Override
    public void onItemCLickListener(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_add_img:
                // Only the tile after the last photo opens the picker; with two photos, that is
                // position 2.
                if (position == mImageItems.size()) imagePick();
                break;
            case R.id.iv_cha:
                // Removing at the same position from both lists keeps them aligned.
                mImageItems.remove(position);
                mImagePaths.remove(position);
                mRvPhoto.getAdapter().notifyDataSetChanged();
                break;
        }
    }

    private void imagePick() {
        // When the permission helper returns true, the picker is not opened for this tap.
        if (PermissionUtils.requestPhoto(this)) return;
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(GlideImageLoader.getInstance());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(true);
        // Selection is capped at three, and the current items are passed under the picker's
        // selected-items extra.
        imagePicker.setSelectLimit(3);
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("extra_selected_items", mImageItems);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Photos update only when the result code is 1004 and the request code is 200. Result code
        // 1004 with other data or another request shows a toast, and any other result code is
        // ignored.
        if (resultCode == 1004) {
            if (data != null && requestCode == 200) {
                ArrayList<ImageItem> results = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mImageItems.clear();
                // The picker's list replaces the old selection rather than adding to it. The paths
                // are then rebuilt from that list in the same order.
                mImageItems.addAll(results);
                mRvPhoto.getAdapter().notifyDataSetChanged();
                mImagePaths.clear();
                for (ImageItem i : mImageItems) {
                    mImagePaths.add(i.path);
                }
            } else {
                ToastUtil.show(context, "没有数据");
            }
        }

    }

    @Override
    public void getProductInfoSuccess(EvaluateInfoData data) {

    }

    @Override
    public void evaluteSuccess() {
        // DynamicDetailsH5Activity checks for RESULT_OK before it reloads and posts its stored
        // callback.
        setResult(RESULT_OK);
        finish();
    }
}
