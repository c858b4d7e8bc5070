/*
 * Copies the change-password screen's views into the activity and routes clicks on the confirm
 * button to onViewClicked. It keeps that button in its own field so that unbind can detach the
 * listener. Unbind nulls the activity's fields and the button reference, and can run only once per
 * instance.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;
import com.victor.loading.rotate.RotateLoading;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Held only so that unbind can remove the click listener; the activity has no field for this
   * button.
   */
  private View viewBtnConfirm;

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RotateLoading.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first one's
    // handling has finished, which keeps a double tap from sending two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.password = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.viewLoading = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the button
    // no longer points back at it.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
