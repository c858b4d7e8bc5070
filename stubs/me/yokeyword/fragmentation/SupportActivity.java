package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Stand-in for the Fragmentation library (me.yokeyword): the host activity of SupportFragments,
 * written on support-v4 fragments. It loads several root fragments into one container, switches
 * between them by show/hide, and hands the back key to the shown fragment first.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds all fragments to the container in one transaction; only the one at showPosition stays
     * visible, the others are added hidden.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            SupportFragment fragment = fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    /**
     * Shows the given fragment and hides every other top-level fragment of this activity.
     */
    public void showHideFragment(SupportFragment showFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment != showFragment && fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * The shown top-level SupportFragment gets the back press first; if it does not handle it,
     * the activity's back stack is popped while it has more than one entry, else the activity
     * finishes.
     */
    public void onBackPressedSupport() {
        // Only top-level fragments are asked here. Fragmentation asks the innermost shown child
        // first, then its parents.
        SupportFragment shown = getShownFragment();
        if (shown != null && shown.onBackPressedSupport()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * The last added top-level SupportFragment that is not hidden, or null.
     */
    private SupportFragment getShownFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return null;
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }
}
