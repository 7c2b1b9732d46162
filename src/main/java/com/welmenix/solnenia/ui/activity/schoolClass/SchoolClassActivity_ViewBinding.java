/*
 * Assigns thirteen SchoolClassActivity views from the layout: class name and dates, the teacher's
 * avatar and contact texts, tabs, app bar, a ViewPager and an icon. Only lookups happen here, with
 * no listeners attached. unbind nulls the same thirteen fields and rejects a second call.
 */
package com.welmenix.solnenia.ui.activity.schoolClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class SchoolClassActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard at the top of unbind relies on this.
   */
  private SchoolClassActivity target;

  @UiThread
  public SchoolClassActivity_ViewBinding(SchoolClassActivity target) {
    // The one-argument form searches the whole window, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolClassActivity_ViewBinding(SchoolClassActivity target, View source) {
    this.target = target;

    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txt_class_name, "field 'txtClassName'", TextView.class);
    target.txtClassStartTime = Utils.findRequiredViewAsType(source, R.id.txt_class_start_time, "field 'txtClassStartTime'", TextView.class);
    target.txtClassEndTime = Utils.findRequiredViewAsType(source, R.id.txt_class_end_time, "field 'txtClassEndTime'", TextView.class);
    // Cast to RoundedImageView, so the layout must use that class for this id or binding throws.
    target.imgTeachHead = Utils.findRequiredViewAsType(source, R.id.img_teach_head, "field 'imgTeachHead'", RoundedImageView.class);
    target.txtTeacherName = Utils.findRequiredViewAsType(source, R.id.txt_teacher_name, "field 'txtTeacherName'", TextView.class);
    target.txtTeacherTel = Utils.findRequiredViewAsType(source, R.id.txt_teacher_tel, "field 'txtTeacherTel'", TextView.class);
    target.txtTeacherQq = Utils.findRequiredViewAsType(source, R.id.txt_teacher_qq, "field 'txtTeacherQq'", TextView.class);
    target.txtTeacherWeixin = Utils.findRequiredViewAsType(source, R.id.txt_teacher_weixin, "field 'txtTeacherWeixin'", TextView.class);
    target.txtClassQq = Utils.findRequiredViewAsType(source, R.id.txt_class_qq, "field 'txtClassQq'", TextView.class);
    // The TabLayout, AppBarLayout and ViewPager are only looked up; nothing in this binding links
    // the tabs to the pager.
    target.tbSchoolClass = Utils.findRequiredViewAsType(source, R.id.tb_school_class, "field 'tbSchoolClass'", TabLayout.class);
    target.conAppbar = Utils.findRequiredViewAsType(source, R.id.con_appbar, "field 'conAppbar'", AppBarLayout.class);
    target.vpClassConList = Utils.findRequiredViewAsType(source, R.id.vp_class_con_list, "field 'vpClassConList'", ViewPager.class);
    target.ivOvertimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_overtime_icon, "field 'ivOvertimeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolClassActivity target = this.target;
    // Clearing target before the fields are nulled means any further unbind call throws at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null the activity's view fields cannot be used, so any access after unbind
    // fails.
    target.txtClassName = null;
    target.txtClassStartTime = null;
    target.txtClassEndTime = null;
    target.imgTeachHead = null;
    target.txtTeacherName = null;
    target.txtTeacherTel = null;
    target.txtTeacherQq = null;
    target.txtTeacherWeixin = null;
    target.txtClassQq = null;
    target.tbSchoolClass = null;
    target.conAppbar = null;
    target.vpClassConList = null;
    target.ivOvertimeIcon = null;
  }
}
