/*
 * ButterKnife binding for AgentHomeFragment: the constructor fills its list, side index bar and
 * index hint fields from the inflated view, and unbind clears them again.
 */
package com.android.neusoft.rmfy.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.ui.view.SideIndexBar;

/**
 * Binds AgentHomeFragment's list, side index bar and index hint; every id is required, so a
 * missing view fails during binding.
 */
public class AgentHomeFragment_ViewBinding implements Unbinder {
  private AgentHomeFragment target;

  @UiThread
  public AgentHomeFragment_ViewBinding(AgentHomeFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception message when the view is absent or
    // of another type.
    target.recAgent = Utils.findRequiredViewAsType(source, R.id.recAgent, "field 'recAgent'", RecyclerView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.sideIndexBar, "field 'sideIndexBar'", SideIndexBar.class);
    target.txtIndexHint = Utils.findRequiredViewAsType(source, R.id.txtIndexHint, "field 'txtIndexHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentHomeFragment target = this.target;
    // A second unbind throws, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the old views after unbinding.
    target.recAgent = null;
    target.sideIndexBar = null;
    target.txtIndexHint = null;
  }
}
