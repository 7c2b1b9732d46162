/*
 * Connects LessonpkgMakeOrderActivity's annotated fields to its layout views and sends clicks on
 * the order button to its no-argument onViewClicked. Views are looked up by id from the window's
 * decor view or a given root and cast to each field's type. unbind runs only once: it clears the
 * target, nulls every field and removes the single listener.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.BitterTextView;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class LessonpkgMakeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null to mark the bindings as cleared.
   */
  private LessonpkgMakeOrderActivity target;

  /**
   * Kept so unbind can remove the listener after the target's field has been nulled.
   */
  private View btnMakeOrderView;

  @UiThread
  public LessonpkgMakeOrderActivity_ViewBinding(LessonpkgMakeOrderActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonpkgMakeOrderActivity_ViewBinding(final LessonpkgMakeOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the field through the description string, when the id is
    // missing or the view has another type.
    target.rivLessonPhoto = Utils.findRequiredViewAsType(source, R.id.riv_lesson_photo, "field 'rivLessonPhoto'", RoundedImageView.class);
    target.txtLessonTitle = Utils.findRequiredViewAsType(source, R.id.txt_lesson_title, "field 'txtLessonTitle'", TextView.class);
    target.txtOffPrice = Utils.findRequiredViewAsType(source, R.id.txt_off_price, "field 'txtOffPrice'", BitterTextView.class);
    target.txtOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_original_price, "field 'txtOriginalPrice'", BitterTextView.class);
    target.txtLessonpkgLessonCount = Utils.findRequiredViewAsType(source, R.id.txt_lessonpkg_lesson_count, "field 'txtLessonpkgLessonCount'", TextView.class);
    target.txtLessonpkgCount = Utils.findRequiredViewAsType(source, R.id.txt_lessonpkg_count, "field 'txtLessonpkgCount'", TextView.class);
    target.imgLessonpkgWraning = Utils.findRequiredViewAsType(source, R.id.img_lessonpkg_wraning, "field 'imgLessonpkgWraning'", ImageView.class);
    target.txtLessonpkgDate = Utils.findRequiredViewAsType(source, R.id.txt_lessonpkg_date, "field 'txtLessonpkgDate'", TextView.class);
    target.rlLessonpkgList = Utils.findRequiredViewAsType(source, R.id.rl_lessonpkg_list, "field 'rlLessonpkgList'", RecyclerView.class);
    target.txtSurePrice = Utils.findRequiredViewAsType(source, R.id.txt_sure_price, "field 'txtSurePrice'", BitterTextView.class);
    target.txtOffMoney = Utils.findRequiredViewAsType(source, R.id.txt_off_money, "field 'txtOffMoney'", TextView.class);
    // The order button is found once, cast for the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_make_order, "field 'btnMakeOrder' and method 'onViewClicked'");
    target.btnMakeOrder = Utils.castView(view, R.id.btn_make_order, "field 'btnMakeOrder'", TextView.class);
    btnMakeOrderView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler because the activity method takes no View.
        target.onViewClicked();
      }
    });
    target.conLessonPhoto = Utils.findRequiredViewAsType(source, R.id.con_lesson_photo, "field 'conLessonPhoto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonpkgMakeOrderActivity target = this.target;
    // A second call throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object is still around.
    target.rivLessonPhoto = null;
    target.txtLessonTitle = null;
    target.txtOffPrice = null;
    target.txtOriginalPrice = null;
    target.txtLessonpkgLessonCount = null;
    target.txtLessonpkgCount = null;
    target.imgLessonpkgWraning = null;
    target.txtLessonpkgDate = null;
    target.rlLessonpkgList = null;
    target.txtSurePrice = null;
    target.txtOffMoney = null;
    target.btnMakeOrder = null;
    target.conLessonPhoto = null;

    // The anonymous listener holds the target, so removing it drops this class's last reference to
    // the activity.
    btnMakeOrderView.setOnClickListener(null);
    btnMakeOrderView = null;
  }
}
