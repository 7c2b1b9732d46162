/*
 * Binds the test screen's views, including a ViewPager and a TestSettingView, into fields of a
 * TestActivity and attaches listeners to three of them. Each clickable view is looked up once,
 * cast into its field and also remembered in a private field, so unbind can later detach its
 * listener. unbind nulls the target before anything else, so only its first call succeeds and any
 * later call throws.
 */
package com.welmenix.solnenia.ui.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.test.TestSettingView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View viewBtnTestBack;

  private View viewTxtTitle;

  private View viewBtnTestSet;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Looks views up under the decor view, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_test_back, "field 'btnTestBack' and method 'onViewClicked'");
    target.btnTestBack = Utils.castView(view, R.id.btn_test_back, "field 'btnTestBack'", TextView.class);
    viewBtnTestBack = view;
    view.setOnClickListener(new TxtSchoolClickListener(this, target));
    // The title text is clickable here, so it is found with findRequiredView and cast in a
    // separate step instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
    viewTxtTitle = view;
    view.setOnClickListener(new BtnSetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_test_set, "field 'btnTestSet' and method 'onViewClicked'");
    target.btnTestSet = Utils.castView(view, R.id.btn_test_set, "field 'btnTestSet'", TextView.class);
    viewBtnTestSet = view;
    view.setOnClickListener(new ImgUserHeadClickListener(this, target));
    // The views from here on get no listener, so they need no remembered view for teardown.
    target.conToolbar = Utils.findRequiredViewAsType(source, R.id.con_toolbar, "field 'conToolbar'", RelativeLayout.class);
    target.txtTotalNum = Utils.findRequiredViewAsType(source, R.id.txt_total_num, "field 'txtTotalNum'", TextView.class);
    target.txtCurNum = Utils.findRequiredViewAsType(source, R.id.txt_cur_num, "field 'txtCurNum'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.conTitleName = Utils.findRequiredViewAsType(source, R.id.con_title_name, "field 'conTitleName'", RelativeLayout.class);
    target.vpTestItem = Utils.findRequiredViewAsType(source, R.id.vp_test_item, "field 'vpTestItem'", ViewPager.class);
    // A missing id or a view of another class makes this constructor throw, so layout ids and
    // field types must change together.
    target.viewTestSetting = Utils.findRequiredViewAsType(source, R.id.view_test_setting, "field 'viewTestSetting'", TestSettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.btnTestBack = null;
    target.txtTitle = null;
    target.btnTestSet = null;
    target.conToolbar = null;
    target.txtTotalNum = null;
    target.txtCurNum = null;
    target.txtName = null;
    target.conTitleName = null;
    target.vpTestItem = null;
    target.viewTestSetting = null;

    // Listeners are detached after the activity's fields are nulled, and each remembered view
    // field is then dropped as well.
    viewBtnTestBack.setOnClickListener(null);
    viewBtnTestBack = null;
    viewTxtTitle.setOnClickListener(null);
    viewTxtTitle = null;
    viewBtnTestSet.setOnClickListener(null);
    viewBtnTestSet = null;
  }
}
