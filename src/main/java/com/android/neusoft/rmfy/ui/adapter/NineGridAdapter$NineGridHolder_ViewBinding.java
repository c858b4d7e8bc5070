/*
 * Links the label TextView of NineGridAdapter.NineGridHolder to its view in an inflated grid tile,
 * and clears that link on unbind. ButterKnife.bind in the holder's constructor runs this
 * constructor.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class NineGridAdapter$NineGridHolder_ViewBinding implements Unbinder {
  private NineGridAdapter.NineGridHolder target;

  @UiThread
  public NineGridAdapter$NineGridHolder_ViewBinding(NineGridAdapter.NineGridHolder target,
      View source) {
    this.target = target;

    target.txtFunc = Utils.findRequiredViewAsType(source, R.id.txtFunc, "field 'txtFunc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NineGridAdapter.NineGridHolder target = this.target;
    // Unbinding twice throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFunc = null;
  }
}
