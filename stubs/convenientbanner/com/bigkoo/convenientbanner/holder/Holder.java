// Stand-in for com.bigkoo:convenientbanner 2.1.x (not served by any registry): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One banner page: finds its views once in {@link #initView}, then shows each item in {@link #updateUI}. */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
