/*
 * Binds MineHomeFragment's views with ButterKnife. The constructor looks up nine views from the
 * inflated layout into the fragment's fields and wires five clickable views to onViewClicked, and
 * unbind undoes both. The click views are also kept in this class's own fields, because unbind
 * needs them to remove their listeners after the fragment's fields are cleared. The constructor
 * must run on the UI thread, with a source view that contains every bound id.
 */
package com.android.neusoft.rmfy.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class MineHomeFragment_ViewBinding implements Unbinder {
  private MineHomeFragment target;

  /**
   * Held only so that unbind can detach the click listeners.
   */
  private View viewMyMessage;

  private View viewMyNotice;

  private View viewChangePassword;

  private View viewAboutUs;

  private View viewLogOut;

  @UiThread
  public MineHomeFragment_ViewBinding(final MineHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout, so
    // a layout change without a matching field fails at bind time.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCertType = Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
    target.tvCertNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_num, "field 'tvCertNum'", TextView.class);
    target.switchInformation = Utils.findRequiredViewAsType(source, R.id.information_switch, "field 'switchInformation'", Switch.class);
    target.switchJournal = Utils.findRequiredViewAsType(source, R.id.journal_switch, "field 'switchJournal'", Switch.class);
    target.switchExpire = Utils.findRequiredViewAsType(source, R.id.expire_switch, "field 'switchExpire'", Switch.class);
    target.switchSameName = Utils.findRequiredViewAsType(source, R.id.same_name_switch, "field 'switchSameName'", Switch.class);
    // All five ids share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.my_message, "method 'onViewClicked'");
    viewMyMessage = view;
    // The debouncing listener ignores a click that arrives right after one was just handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_notice, "method 'onViewClicked'");
    viewMyNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onViewClicked'");
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHomeFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old views.
    target.avatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCertType = null;
    target.tvCertNum = null;
    target.switchInformation = null;
    target.switchJournal = null;
    target.switchExpire = null;
    target.switchSameName = null;

    // Listeners are removed so the views stop calling into the fragment.
    viewMyMessage.setOnClickListener(null);
    viewMyMessage = null;
    viewMyNotice.setOnClickListener(null);
    viewMyNotice = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
  }
}
