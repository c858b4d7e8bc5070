/*
 * Binds an AgentHolder's name, address and phone TextViews by id from the row view, and unbinds
 * them once. The holder fields are filled directly, so the row layout must contain all three ids.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class AgentAdapter$AgentHolder_ViewBinding implements Unbinder {
  private AgentAdapter.AgentHolder target;

  @UiThread
  public AgentAdapter$AgentHolder_ViewBinding(AgentAdapter.AgentHolder target, View source) {
    // Keeping the target lets unbind clear exactly the fields set here.
    this.target = target;

    // Each lookup throws if its id is absent or is not a TextView, failing as soon as the holder
    // is created.
    target.txtAgentName = Utils.findRequiredViewAsType(source, R.id.txtAgentName, "field 'txtAgentName'", TextView.class);
    target.txtAgentAddr = Utils.findRequiredViewAsType(source, R.id.txtAgentAddr, "field 'txtAgentAddr'", TextView.class);
    target.txtTel = Utils.findRequiredViewAsType(source, R.id.txtTel, "field 'txtTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentAdapter.AgentHolder target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAgentName = null;
    target.txtAgentAddr = null;
    target.txtTel = null;
  }
}
