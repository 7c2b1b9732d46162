/*
 * Shows a grid of emoticon faces named by a list of strings, turning each name into a drawable
 * resource id through PolyvFaceManager. getView reuses item views, and for bitmap drawables runs
 * eraseColor to make the listed background colors transparent before display. The view's tag
 * records which face it holds, so this processing is skipped when the view already shows the
 * requested face.
 */
package com.welmenix.solnenia.polyv.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.polyv.util.PolyvFaceManager;
import com.welmenix.solnenia.polyv.util.PolyvViewHolder;

import java.util.List;

public class PolyvEmoGridViewAdapter extends BaseAdapter {

    // <editor-fold defaultstate="collapsed" desc="变量">
    private List<String> lists;
    private Context context;
    private LayoutInflater inflater;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="构造器">
    public PolyvEmoGridViewAdapter(List<String> lists, Context context) {
        this.lists = lists;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="刷新处理">
    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns a new mutable ARGB_8888 copy in which every pixel exactly equal to color, alpha
     * included, becomes transparent; the source bitmap is left unchanged. Pixels are read from the
     * source into one int array with width times height entries, for example 4096 for a 64 by 64
     * face.
     */
    public Bitmap eraseColor(Bitmap oragin, int color) {
        int width = oragin.getWidth();
        int height = oragin.getHeight();
        Bitmap emptyBitmap = oragin.copy(Bitmap.Config.ARGB_8888, true);
        emptyBitmap.setHasAlpha(true);
        int[] pixel = new int[height * width];
        oragin.getPixels(pixel, 0, width, 0, 0, width, height);
        for (int i = 0; i < height * width; i++) {
            if (pixel[i] == color) pixel[i] = Color.TRANSPARENT;
        }
        emptyBitmap.setPixels(pixel, 0, width, 0, 0, width, height);
        return emptyBitmap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.polyv_gridview_emo_item, null);
        }

        ImageView iv_emo = PolyvViewHolder.get(convertView, R.id.iv_emo);
        // A tag equal to the face name means this ImageView already holds that processed face, so
        // decoding and erasing do not run again for that view.
        String faceName = lists.get(position);
        if (iv_emo.getTag() == null || !iv_emo.getTag().equals(faceName)) {
            int faceId = PolyvFaceManager.getInstance().getFaceId(faceName);
            Drawable drawable = context.getResources().getDrawable(faceId);
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                // Each call's copy feeds the next, so the three passes allocate three bitmaps; the
                // gray pass matches only fully opaque rgb(230, 230, 230) pixels because Color.rgb
                // sets full alpha.
                Bitmap bmp = eraseColor(bd.getBitmap(), -1);
                bmp = eraseColor(bmp, Color.rgb(230, 230, 230));
                // polyv_33 and polyv_71 keep their black pixels
                if (faceId != R.drawable.polyv_33 && faceId != R.drawable.polyv_71) {
                    bmp = eraseColor(bmp, Color.BLACK);
                }

                iv_emo.setImageBitmap(bmp);
            } else {
                // Non-bitmap drawables are shown unchanged, with no colors erased.
                iv_emo.setImageDrawable(drawable);
            }

            // The tag records which face this view currently shows.
            iv_emo.setTag(faceName);
        }
        return convertView;
    }
    // </editor-fold>
}
