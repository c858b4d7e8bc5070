/*
 * Base for top-level tab fragments: the host activity must implement OnBackToFirstListener. Back
 * presses pop the child stack first, then either finish the activity (for MainFragment) or ask the
 * host to return to the first tab.
 */
package com.android.neusoft.rmfy.base;

import android.content.Context;

import com.android.neusoft.rmfy.ui.fragments.MainFragment;

public abstract class BaseMainFragment extends BaseDialogFragment {
    protected OnBackToFirstListener listener;

    public interface OnBackToFirstListener {
        void onBackToFirst();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than on the first back press if the host lacks the listener.
        if (!(context instanceof OnBackToFirstListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnBackToFirstListener");
        }
        listener = (OnBackToFirstListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * 处理回退事件
     */
    @Override
    public boolean onBackPressedSupport() {
        // A count above 1 keeps the root child; with one entry or none the press falls through to
        // the outer handling.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
        } else {
            if (this instanceof MainFragment) {
                _mActivity.finish();
            } else {
                listener.onBackToFirst();
            }
        }
        // Every branch reports the press as consumed.
        return true;
    }

}
