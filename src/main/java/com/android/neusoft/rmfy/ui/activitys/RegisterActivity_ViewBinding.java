/*
 * Connects RegisterActivity's view fields to the views in its layout and sends clicks on the
 * captcha image, the SMS button and the confirm button to onViewClicked. The constructor finds
 * each view by id, checks its type and stores it in the activity. unbind undoes this exactly once,
 * clearing those fields and removing the listeners. The three clickable views are also kept here,
 * because the confirm button has no field in the activity and unbind needs all three to detach
 * their listeners.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that is how a second unbind is detected.
   */
  private RegisterActivity target;

  private View captchaView;

  private View getSmsCodeView;

  private View confirmView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has the wrong type, this fails with a message built from the
    // description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.captchaTxt = Utils.findRequiredViewAsType(source, R.id.captcha_txt, "field 'captchaTxt'", EditText.class);
    // The captcha view is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.captcha, "field 'captcha' and method 'onViewClicked'");
    target.captcha = Utils.castView(view, R.id.captcha, "field 'captcha'", ImageView.class);
    captchaView = view;
    // The debouncing listener drops extra clicks that arrive during the same frame, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCodeTxt = Utils.findRequiredViewAsType(source, R.id.sms_code_txt, "field 'smsCodeTxt'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.idNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'idNum'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordConfirm = Utils.findRequiredViewAsType(source, R.id.password_confirm, "field 'passwordConfirm'", EditText.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RotateLoading.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onViewClicked'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", Button.class);
    getSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is bound only for clicks, and confirmView is the only reference kept to
    // it.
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
    RegisterActivity target = this.target;
    // A second call throws instead of clearing fields on a screen that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneNum = null;
    target.captchaTxt = null;
    target.captcha = null;
    target.smsCodeTxt = null;
    target.username = null;
    target.idNum = null;
    target.password = null;
    target.passwordConfirm = null;
    target.viewLoading = null;
    target.getSmsCode = null;

    // Removing the listeners stops the views from calling back into the activity once the fields
    // are cleared.
    captchaView.setOnClickListener(null);
    captchaView = null;
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
