/*
 * Binds the shopping-cart screen's views into fields of a ShopCartActivity and routes clicks on
 * four of them to its onViewClicked. The constructor looks up each view by id under the given root
 * and fails if one is missing or has the wrong type. It keeps the four clickable views in its own
 * fields so unbind can detach their listeners later. unbind may run only once: it clears the
 * target's view fields and those listeners, so the activity's views are no longer referenced after
 * teardown.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here marks the bindings as
     * already released.
     */
    private ShopCartActivity target;

    /**
     * Each of these four fields holds a view that received a click listener below, kept only so
     * unbind can remove that listener and drop the reference.
     */
    private View view659;
    private View view663;
    private View view343;
    private View view407;

    @UiThread
    public ShopCartActivity_ViewBinding(ShopCartActivity target) {
        // Uses the activity window's decor view as the search root, so every id must be in the
        // activity's content and setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the message text names the field and method
        // for that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        view659 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself
        // on a later main-thread message, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this one handler, which has to tell them apart by
                // the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        view663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step; it is used for
        // views that need no listener.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.btnCheckAll = Utils.findRequiredViewAsType(source, R.id.btn_check_all, "field 'btnCheckAll'", CheckBox.class);
        target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_clearing, "field 'btnClearing' and method 'onViewClicked'");
        target.btnClearing = Utils.castView(view, R.id.btn_clearing, "field 'btnClearing'", TextView.class);
        view343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.conBuyNow = Utils.findRequiredViewAsType(source, R.id.con_buy_now, "field 'conBuyNow'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_del_all, "field 'btnDelAll' and method 'onViewClicked'");
        target.btnDelAll = Utils.castView(view, R.id.btn_del_all, "field 'btnDelAll'", TextView.class);
        view407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
        target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartActivity target = this.target;
        // A second unbind fails fast here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnEdit = null;
        target.toolBar = null;
        target.btnCheckAll = null;
        target.txtTotalPrice = null;
        target.btnClearing = null;
        target.conBuyNow = null;
        target.btnDelAll = null;
        target.bottomBar = null;
        target.recylerview = null;
        target.swipeLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the released activity.
        view659.setOnClickListener(null);
        view659 = null;
        view663.setOnClickListener(null);
        view663 = null;
        view343.setOnClickListener(null);
        view343 = null;
        view407.setOnClickListener(null);
        view407 = null;
    }
}
