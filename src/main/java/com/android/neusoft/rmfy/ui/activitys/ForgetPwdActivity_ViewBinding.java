/*
 * Binds the views of the forgot-password screen onto a ForgetPwdActivity and sends clicks on the
 * captcha image, the SMS-code button and the confirm button to its one onViewClicked method. The
 * constructor finds each required view in the source hierarchy and stores it in the activity's
 * fields. It also keeps the three clickable views in its own fields. unbind undoes this once: it
 * nulls the activity's fields, detaches the click listeners, and refuses any second call.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;
import com.victor.loading.rotate.RotateLoading;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Clickable views are kept here so unbind can still reach them and detach their listeners after
   * the activity's own fields are cleared.
   */
  private View captchaView;

  private View getSmsCodeView;

  /**
   * btn_confirm is bound for clicks only and has no activity field, so this is the only reference
   * kept to it.
   */
  private View confirmView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The description names both the field and the click method; the lookup reports it if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.captcha, "field 'captcha' and method 'onViewClicked'");
    target.captcha = Utils.castView(view, R.id.captcha, "field 'captcha'", ImageView.class);
    captchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getSmsCode, "field 'getSmsCode' and method 'onViewClicked'");
    target.getSmsCode = Utils.castView(view, R.id.getSmsCode, "field 'getSmsCode'", Button.class);
    getSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.captchaTxt = Utils.findRequiredViewAsType(source, R.id.captcha_txt, "field 'captchaTxt'", EditText.class);
    target.smsCodeTxt = Utils.findRequiredViewAsType(source, R.id.sms_code_txt, "field 'smsCodeTxt'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RotateLoading.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is cleared just below, so a second unbind call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.captcha = null;
    target.getSmsCode = null;
    target.phoneNum = null;
    target.captchaTxt = null;
    target.smsCodeTxt = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.viewLoading = null;

    captchaView.setOnClickListener(null);
    captchaView = null;
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
