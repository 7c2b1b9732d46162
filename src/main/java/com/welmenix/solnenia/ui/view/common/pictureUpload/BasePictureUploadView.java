package com.welmenix.solnenia.ui.view.common.pictureUpload;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solnenia.commonutil.ImageLoader;
import com.welmenix.solnenia.databinding.ViewPictureUploadItemBinding;
import com.welmenix.solnenia.ui.view.common.PicGridLayout;

import java.util.ArrayList;
import java.util.List;

import app.model.PhotoInfo;

/**
 * A grid of uploaded pictures followed by an "add" cell while fewer than maxPicNum are shown. The
 * add cell asks the listener for up to the number of free places; the caller uploads what the user
 * picks and hands the result to addPhoto. Each picture has a delete button. getPhotos() gives the
 * server ids of the pictures shown, comma separated.
 * <p>
 * Subclasses inflate their layout in initView() (called from the constructor), set the limits
 * there, and give the grid through getPicUploadLayout().
 */
public abstract class BasePictureUploadView extends LinearLayout {

    /**
     * Told that the add cell was tapped; maxNum is how many more pictures fit.
     */
    public interface OnPictureUploadViewListener {
        void onAddPictureClick(int maxNum);
    }

    protected int maxPicNum = 9;
    private final List<String> photoIds = new ArrayList<>();
    private final List<String> photoUrls = new ArrayList<>();
    private OnPictureUploadViewListener listener;

    public BasePictureUploadView(Context context) {
        this(context, null);
    }

    public BasePictureUploadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePictureUploadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView();
        refreshGrid();
    }

    /**
     * Inflates the subclass's layout; getPicUploadLayout() must work afterwards.
     */
    protected abstract void initView();

    protected abstract PicGridLayout getPicUploadLayout();

    /**
     * Called whenever the number of pictures changes, to update a "n/max" text if there is one.
     */
    protected void updateCountText() {
    }

    public void setMaxPicNum(int maxPicNum) {
        this.maxPicNum = Math.max(0, maxPicNum);
    }

    public void setPicCol(int col) {
        PicGridLayout grid = getPicUploadLayout();
        if (grid != null) {
            grid.setColNum(col);
        }
    }

    /**
     * Horizontal gap between cells, in dp.
     */
    public void setHorGap(int dp) {
        PicGridLayout grid = getPicUploadLayout();
        if (grid != null) {
            grid.setHorGap(dpToPx(dp));
        }
    }

    /**
     * Vertical gap between rows, in dp.
     */
    public void setVerGap(int dp) {
        PicGridLayout grid = getPicUploadLayout();
        if (grid != null) {
            grid.setVerGap(dpToPx(dp));
        }
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public int getPicNum() {
        return photoIds.size();
    }

    public void setOnFeedbackPictureUploadViewListener(OnPictureUploadViewListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the pictures of one upload: photoInfo.getPhotoList() holds their URLs and
     * photoInfo.getPhoto() their ids, comma separated, in the same order. Pictures beyond
     * maxPicNum are dropped.
     */
    public void addPhoto(PhotoInfo photoInfo) {
        if (photoInfo == null) {
            return;
        }
        List<String> urls = photoInfo.getPhotoList();
        String[] ids = TextUtils.isEmpty(photoInfo.getPhoto()) ? new String[0] : photoInfo.getPhoto().split(",");
        int count = Math.max(urls == null ? 0 : urls.size(), ids.length);
        for (int i = 0; i < count && photoIds.size() < maxPicNum; i++) {
            String id = i < ids.length ? ids[i].trim() : "";
            String url = urls != null && i < urls.size() ? urls.get(i) : id;
            photoIds.add(id);
            photoUrls.add(url);
        }
        refreshGrid();
    }

    /**
     * The ids of the pictures shown, comma separated; "" when there are none.
     */
    public String getPhotos() {
        StringBuilder builder = new StringBuilder();
        for (String id : photoIds) {
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(id);
        }
        return builder.toString();
    }

    private void removePhoto(int index) {
        if (index >= 0 && index < photoIds.size()) {
            photoIds.remove(index);
            photoUrls.remove(index);
            refreshGrid();
        }
    }

    private void refreshGrid() {
        PicGridLayout grid = getPicUploadLayout();
        if (grid == null) {
            return;
        }
        grid.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < photoUrls.size(); i++) {
            final int index = i;
            ViewPictureUploadItemBinding item = ViewPictureUploadItemBinding.inflate(inflater, grid, false);
            item.btnAddNewPic.setVisibility(View.GONE);
            item.conShowPic.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), photoUrls.get(i), item.btnShowPic);
            item.btnDelPic.setOnClickListener(v -> removePhoto(index));
            grid.addView(item.getRoot());
        }
        if (photoUrls.size() < maxPicNum) {
            ViewPictureUploadItemBinding add = ViewPictureUploadItemBinding.inflate(inflater, grid, false);
            add.conShowPic.setVisibility(View.GONE);
            add.btnAddNewPic.setVisibility(View.VISIBLE);
            add.btnAddNewPic.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddPictureClick(maxPicNum - getPicNum());
                }
            });
            grid.addView(add.getRoot());
        }
        updateCountText();
    }
}
