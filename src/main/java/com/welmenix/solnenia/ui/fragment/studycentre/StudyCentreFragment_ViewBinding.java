/*
 * Binds the study-centre fragment's title bar, message counter, lesson list and empty-state views
 * from the inflated layout, and attaches click listeners to three buttons. The constructor looks
 * each view up by id and, for the clickable ones, keeps the raw view in a field so unbind can
 * later detach its listener. unbind nulls every target field, removes the three listeners and
 * throws if called after the bindings were cleared.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class StudyCentreFragment_ViewBinding implements Unbinder {
    private StudyCentreFragment target;

    /**
     * Kept only so unbind can remove the listener set in the constructor; the same applies to the
     * next two fields.
     */
    private View viewBtnMessage;

    private View viewBtnSign;

    private View viewBtnLoginCentre;

    @UiThread
    public StudyCentreFragment_ViewBinding(final StudyCentreFragment target, View source) {
        this.target = target;

        View view;
        target.rvMyLesson = Utils.findRequiredViewAsType(source, R.id.rv_my_lesson, "field 'rvMyLesson'", RecyclerView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // findRequiredView plus castView is used instead of findRequiredViewAsType because the
        // untyped view is also needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onViewClicked'");
        target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", TextView.class);
        viewBtnMessage = view;
        view.setOnClickListener(new BtnMyMessageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", ImageView.class);
        viewBtnSign = view;
        view.setOnClickListener(new BtnHelpClickListener(this, target));
        target.txtMessageNo = Utils.findRequiredViewAsType(source, R.id.txt_message_no, "field 'txtMessageNo'", TextView.class);
        target.conTitle = Utils.findRequiredViewAsType(source, R.id.con_title, "field 'conTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login_centre, "field 'btnLoginCentre' and method 'onViewClicked'");
        target.btnLoginCentre = Utils.castView(view, R.id.btn_login_centre, "field 'btnLoginCentre'", TextView.class);
        viewBtnLoginCentre = view;
        view.setOnClickListener(new BtnAboutUsClickListener(this, target));
        target.conNoInfo = Utils.findRequiredViewAsType(source, R.id.con_no_info, "field 'conNoInfo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyCentreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first so a second unbind fails at the check above.
        this.target = null;

        target.rvMyLesson = null;
        target.txtTitle = null;
        target.btnMessage = null;
        target.btnSign = null;
        target.txtMessageNo = null;
        target.conTitle = null;
        target.btnLoginCentre = null;
        target.conNoInfo = null;

        // Each listener was created with the fragment, so removing it drops the view's reference
        // back to the fragment.
        viewBtnMessage.setOnClickListener(null);
        viewBtnMessage = null;
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
        viewBtnLoginCentre.setOnClickListener(null);
        viewBtnLoginCentre = null;
    }
}
