package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Fragmentation library (me.yokeyword): a support-v4 fragment that knows its
 * SupportActivity, gets onLazyInitView once when it is first shown, hosts a child root fragment
 * with a back stack, and takes part in the activity's back handling.
 */
public class SupportFragment extends Fragment {
    protected SupportActivity _mActivity;

    private boolean activityCreated;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (!(activity instanceof SupportActivity)) {
            throw new RuntimeException(String.valueOf(activity) + " must extend SupportActivity");
        }
        _mActivity = (SupportActivity) activity;
    }

    /**
     * A fragment that is shown (itself and all its parents) when its activity is created gets its
     * lazy init here; a hidden one waits for its first show.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        savedState = savedInstanceState;
        if (isShownWithParents()) {
            dispatchFirstShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only show and hide count here. Fragmentation also follows setUserVisibleHint, as used by
        // a ViewPager.
        if (!hidden && activityCreated && isShownWithParents()) {
            dispatchFirstShow();
        }
    }

    /**
     * Called once, when the fragment is visible for the first time.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Back presses reach the fragment first; true means handled.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Adds the fragment to the child container as the root of the child back stack (one entry).
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        String name = toFragment.getClass().getName();
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, name)
                .addToBackStack(name)
                .commit();
    }

    /**
     * Pops the top entry of the child back stack.
     */
    public void popChild() {
        getChildFragmentManager().popBackStack();
    }

    private boolean isShownWithParents() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the lazy init if it has not run yet, then passes the first show on to the shown child
     * fragments, which the framework does not tell when their parent is shown.
     */
    private void dispatchFirstShow() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
        List<Fragment> children = getChildFragmentManager().getFragments();
        if (children == null) {
            return;
        }
        for (Fragment child : new ArrayList<>(children)) {
            if (child instanceof SupportFragment && child.isAdded() && !child.isHidden()
                    && ((SupportFragment) child).activityCreated) {
                ((SupportFragment) child).dispatchFirstShow();
            }
        }
    }
}
