/*
 * Lists FileResource entries through BaseQuickAdapter with its own view holder type, so each row
 * gets the Activity it uses for toasts, permission requests and opening PDFs. convert just hands
 * each item to the holder's bindData.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.FileResource;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LessonEBookAdapter extends BaseQuickAdapter<FileResource, LessonEBookViewHolder> {
    private Activity activity;

    public LessonEBookAdapter(@Nullable List<FileResource> data, Activity  activity) {
        super(data);
        this.activity = activity;
    }
    @Override
    protected void convert(@NonNull LessonEBookViewHolder helper, FileResource item) {
        helper.bindData(item);
    }
    @Override
    protected LessonEBookViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the layout's params while the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson_ebook, parent, false);
        return new LessonEBookViewHolder(activity,view);
        }
}
