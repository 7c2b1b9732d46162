package com.selnoto.lbanners.adapter;

import android.content.Context;
import android.view.View;

import com.selnoto.lbanners.LMBanners;

/** Builds the page view of one banner item. */
public interface LBaseAdapter<T> {
    /** position: index of data in the list given to LMBanners.setAdapter. */
    View getView(LMBanners banner, Context context, int position, T data);
}
