/*
 * Wires the login layout into a LoginActivity. The constructor finds each required view in the
 * source hierarchy and assigns the seven bound fields. It also attaches debouncing click listeners
 * to four views, each of which calls onViewClicked with the clicked view. unbind runs once: it
 * clears those fields and removes the listeners from the views it kept, and calling it again
 * throws IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The four views with listeners are kept here because unbind must reach them after the
   * activity's fields are null. Two of them, the forget-password and register buttons, have no
   * activity field at all.
   */
  private View captchaView;

  private View loginBtnView;

  private View forgetPwdView;

  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    View view;
    // One lookup serves both the field and the listener; castView then checks that the found view
    // is an ImageView. The description string goes into any error that the lookup or the cast
    // raises.
    view = Utils.findRequiredView(source, R.id.img_verify_code, "field 'imgVerifyCode' and method 'onViewClicked'");
    target.imgVerifyCode = Utils.castView(view, R.id.img_verify_code, "field 'imgVerifyCode'", ImageView.class);
    captchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RotateLoading.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    registerView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before resetting the fields is what makes a second unbind throw at the null
    // check above.
    this.target = null;

    target.toolbar = null;
    target.etUsername = null;
    target.etPassword = null;
    target.etVerifyCode = null;
    target.imgVerifyCode = null;
    target.btnLogin = null;
    target.viewLoading = null;

    // Listeners are removed last, from the stored views, because the activity fields for the
    // captcha image and login button are already null by now.
    captchaView.setOnClickListener(null);
    captchaView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
