/*
 * Binds AllLessonFragment's fields to the views of its layout and forwards taps on the find and
 * download buttons to onViewClicked; unbind undoes both and can run only once per binding.
 */
package com.welmenix.solnenia.ui.fragment.category;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class AllLessonFragment_ViewBinding implements Unbinder {
    private AllLessonFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view later.
     */
    private View view2131296487;
    private View view2131296455;

    @UiThread
    public AllLessonFragment_ViewBinding(final AllLessonFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the layout lacks that id, so a missing view fails at
        // bind time rather than as a later null field.
        target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", RecyclerView.class);
        target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.find, "field 'mFind' and method 'onViewClicked'");
        target.mFind = Utils.castView(view, R.id.find, "field 'mFind'", ImageButton.class);
        view2131296487 = view;
        // DebouncingOnClickListener drops a tap that arrives before clicks are re-enabled on the
        // main thread, so a quick double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.download, "field 'mDownload' and method 'onViewClicked'");
        target.mDownload = Utils.castView(view, R.id.download, "field 'mDownload'", ImageButton.class);
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllLessonFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvLeft = null;
        target.mRvRight = null;
        target.mFind = null;
        target.mDownload = null;
        target.mWeb = null;

        view2131296487.setOnClickListener(null);
        view2131296487 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
    }
}
