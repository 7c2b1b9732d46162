/*
 * Lets the user write a post: choose a section from a grid that the presenter loads, enter a title
 * and content, and attach up to three photos. The photo grid and the section grid both report
 * clicks to onItemCLickListener, which tells them apart by the clicked view's id. Picked photos go
 * into mPaths and are then compressed asynchronously into mFiles, and a publish click sends mFiles
 * with the request. The removal code and the compression callback keep mPaths and mFiles aligned
 * by index. Tapping the header folds or unfolds the section list with a height animation while the
 * arrow rotates.
 */
package com.welmenix.solnenia.ui.activity.community;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import top.zibin.luban.Luban;
import top.zibin.luban.OnListCompressListener;
import com.solnenia.commonutil.DensityUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.community.PublishContract;
import com.welmenix.solnenia.entity.Type;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.PublishRequest;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.community.PublishPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.AddPhotoAdapter;
import com.welmenix.solnenia.ui.adapter.CategoryLeftAdapter;
import com.welmenix.solnenia.ui.adapter.SectionAdapter;
import com.welmenix.solnenia.util.PermissionUtils;
import com.solnenia.commonutil.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishDynamicActivity extends BaseToolBarActivity implements CategoryLeftAdapter.OnItemClickListener, PublishContract.View {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.btn_publish)
    Button mBtnPublish;
    @BindView(R.id.iv_turn_of)
    ImageView mIvTurnOf;
    @BindView(R.id.ll_turn)
    LinearLayout mLlTurn;
    @BindView(R.id.ll_vg)
    LinearLayout mLlVg;
    @BindView(R.id.tv_selected)
    TextView mTvSelected;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    /**
     * Picks the arrow animation for the next header tap: 1 loads the rotate-top animation and 0
     * the rotate-bottom one, and ivAnimator flips it between 1 and 0 on every tap.
     */
    private int turnOf = 1;
    /**
     * Height of mLlVg recorded just before it collapses and used as the target when it expands
     * again; it stays 0 until the first collapse.
     */
    private int viewHeight = 0;
    /**
     * Photos chosen in the picker; the photo adapter draws from this list, and it is handed back
     * to the picker so earlier choices start out selected.
     */
    private ArrayList<ImageItem> mPaths = new ArrayList<>();
    private ImagePicker imagePicker;
    /**
     * Compressed files for mPaths, filled only when compression succeeds; publishing sends
     * whatever this list holds at that moment, which can be fewer files than photos if compression
     * has not finished.
     */
    private List<File> mFiles = new ArrayList<>();
    private List<Type> mDatas = new ArrayList<>();
    private PublishPresenter mPresenter;
    /**
     * Id of the chosen section row from mDatas; publishing is refused while it is null or empty.
     */
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_post_detail);
        // Runs after ButterKnife.bind because initEvent works on the bound views.
        initEvent();
    }

    private void initEvent() {
        mRvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPhoto.setAdapter(new AddPhotoAdapter(mPaths, 3));
        ((AddPhotoAdapter) mRvPhoto.getAdapter()).setOnItemClickListener(this);
        // Splits an 8dp gap across three columns so every cell loses the same width: with 8dp =
        // 24px, columns 0, 1 and 2 get left/right of 0/16, 8/8 and 16/0, each summing to 16, which
        // leaves 24px between neighbours and none at the outer edges.
        mRvPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int width = DensityUtil.dip2px(parent.getContext(), 8);
                int position = parent.getChildAdapterPosition(view) % 3;
                outRect.left = position * width / 3;
                outRect.right = width - (position + 1) * width / 3;
            }
        });
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mRv.setAdapter(new SectionAdapter(mDatas));
        ((SectionAdapter) mRv.getAdapter()).setOnItemClickListener(this);
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int width = DensityUtil.dip2px(parent.getContext(), 8);
                int position = parent.getChildAdapterPosition(view) % 3;
                outRect.left = position * width / 3;
                outRect.right = width - (position + 1) * width / 3;
                // Only positions 0 to 2, the first row, get top space, so rows below are separated
                // by a single bottom gap each.
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.top = width;
                }
                outRect.bottom = width;
            }
        });
        mPresenter = new PublishPresenter(this, this);
        BaseRequest request = new BaseRequest();
        addDisposable(request);
        // The section list is requested once at start, and the presenter answers through
        // getTypeList.
        mPresenter.getTypeList(request);

    }

    @OnClick({R.id.btn_publish, R.id.ll_turn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_turn:
                // The arrow rotates on every tap, whichever way the list moves.
                ivAnimator(mIvTurnOf, turnOf);
                if (mLlVg.getVisibility() == View.VISIBLE) {
                    // The height is captured while the list is still visible because closeListView
                    // drives it to 0, and openListView later animates back up to this value.
                    viewHeight = mLlVg.getHeight();
                    closeListView();
                } else {
                    openListView();
                }
                break;

            case R.id.btn_publish:
                String title = mEtTitle.getText().toString();
                String content = mEtContent.getText().toString();
                // Checks run in the order section, title, content; the first that fails shows a
                // toast and stops, and only an exact empty string counts as empty.
                if (tid == null || tid.equals("")) {
                    ToastUtil.show(this, "请先选择版块");
                    return;
                }
                if (title.equals("")) {
                    ToastUtil.show(this, "标题不能为空");
                    return;
                }

                if (content.equals("")) {
                    ToastUtil.show(this, "内容不能为空");

                    return;
                }
                PublishRequest request = new PublishRequest();
                // Requires UserInfoManager to hold a user info object; its id is sent as the
                // author.
                request.userId = UserInfoManager.getInstance().getUserInfo().getId();
                request.title = title;
                request.content = content;
                request.tid = tid;
                // mFiles is passed as it stands, and the presenter reports back through
                // onPublishSuccess.
                mPresenter.publishDynamic(request, mFiles);
                break;
        }
    }

    /**
     * 箭头旋转动画
     *
     * @param view 旋转的view
     * @param turn 旋转方向
     */
    private void ivAnimator(View view, int turn) {
        Animation ivAnimator = AnimationUtils.loadAnimation(this, turn == 0 ? R.anim.iv_rotate_bottom : R.anim.iv_rotate_top);
        ivAnimator.setDuration(200);
        // fillAfter keeps the arrow at its final angle after the 200 ms run, so the next tap
        // starts from the rotated position.
        ivAnimator.setFillAfter(true);
        view.startAnimation(ivAnimator);
        // With turn 1 this stores 0, and with turn 0 it stores 1.
        turnOf = 1 - turn;
    }

    /**
     * 展开版块列表
     */
    private void openListView() {
        // The view is made visible first so the height changes show; the animator then grows the
        // layout height from 0 to viewHeight over 300 ms, rewriting the layout params on each
        // frame.
        mLlVg.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, viewHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = mLlVg.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                mLlVg.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(300).start();
    }


    /**
     * 收起版块列表
     */
    private void closeListView() {
        // Shrinks from the recorded height to 0, then hides the view at the end so it takes no
        // space and the next tap finds it not visible.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(viewHeight, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = mLlVg.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                mLlVg.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mLlVg.setVisibility(View.GONE);
            }
        });
        valueAnimator.setDuration(300).start();
    }

    @Override
    public void onItemCLickListener(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_cha:
                // Removing from mPaths and mFiles at the same index keeps the two lists aligned.
                mPaths.remove(position);
                // compression runs asynchronously and may not have produced a file yet
                if (position < mFiles.size())
                    mFiles.remove(position);
                mRvPhoto.getAdapter().notifyDataSetChanged();
                break;
            case R.id.tv_add_img:
                // Opens the picker only when position equals the photo count; with two photos,
                // only position 2 does.
                if (position == mPaths.size())
                    imagePick();
                break;
            case R.id.tv_theme:
                // The clicked view's text is shown as the choice and its row's id becomes tid; a
                // later click replaces both.
                mTvSelected.setText(((TextView) view).getText().toString());
                mTvSelected.setVisibility(View.VISIBLE);
                tid = mDatas.get(position).getId();
                break;
        }
    }

    /**
     * 图片选择器
     */
    private void imagePick() {
        // When PermissionUtils.requestPhoto returns true, the picker is not opened on this tap.
        if (PermissionUtils.requestPhoto(this))
            return;
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(GlideImageLoader.getInstance());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(true);
        // The picker is a shared instance and is configured on every open: camera tile,
        // multi-select, and at most three images.
        imagePicker.setSelectLimit(3);
        Intent intent = new Intent(context, ImageGridActivity.class);
        // The current selection is handed in so the picker starts with it; request code 200 is
        // matched in onActivityResult.
        intent.putExtra("extra_selected_items", mPaths);
        startActivityForResult(intent, 200);
    }

    /**
     * 设置选中的图片方法
     */
    private void setSelectedImages() {
        // Marks each photo in mPaths as selected in imagePicker at its own index; imagePicker is
        // set only in imagePick, so that must run first.
        for (int i = 0; i < mPaths.size(); i++)
            imagePicker.addSelectedImageItem(i, mPaths.get(i), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on result code 1004, so any other code leaves the current photos untouched;
        // with that code, missing data or a different request code shows a toast instead.
        if (resultCode == 1004) {
            if (data != null && requestCode == 200) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The result replaces the whole selection instead of adding to it, and compression
                // then restarts for all of it.
                mPaths.clear();
                mPaths.addAll(images);
                mRvPhoto.getAdapter().notifyDataSetChanged();
                compressImages();
            } else {
                ToastUtil.show(context, "没有数据");
            }
        }
    }

    private void compressImages() {
        // Snapshot of the paths at launch; onSuccess uses it to find each file's index, because
        // mPaths may change while compression runs.
        final ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < mPaths.size(); i++)
            paths.add(mPaths.get(i).path);
        Luban.get(this)
                .loadList(paths)
                .setListCompressListener(new OnListCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<File> list) {
                        // mFiles is rebuilt on success from the photos still in mPaths, in their
                        // order. An error clears the selection.
                        mFiles.clear();
                        for (ImageItem item : mPaths) {
                            // Each remaining photo takes the file at its snapshot index. For
                            // example, if A, B and C are compressed and B is removed meanwhile, A
                            // takes file 0 and C takes file 2, so mFiles becomes [file 0, file 2].
                            int index = paths.indexOf(item.path);
                            if (index >= 0 && index < list.size())
                                mFiles.add(list.get(index));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Emptying both lists and the grid together leaves no photo without a
                        // file, and the toast asks the user to pick again.
                        mFiles.clear();
                        mPaths.clear();
                        mRvPhoto.getAdapter().notifyDataSetChanged();
                        ToastUtil.show(context, "图片压缩失败，请重新选择");
                    }
                }).launch();
    }

    @Override
    public void getTypeList(List<Type> datas) {
        // Appends the presenter's list to mDatas, the list the section adapter holds, then redraws
        // the grid.
        mDatas.addAll(datas);
        mRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPublishSuccess() {
        ToastUtil.show(this, "发表成功！");
        // RESULT_OK tells the calling screen that the post went through before this screen closes.
        setResult(RESULT_OK);
        finish();
    }
}
