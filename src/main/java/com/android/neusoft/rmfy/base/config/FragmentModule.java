/*
 * Gives the activity the fragment is attached to at the time of the call, which is null when the
 * fragment is detached.
 */
package com.android.neusoft.rmfy.base.config;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Objects of one fragment's component.
 */
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    Activity provideActivity() {
        return fragment.getActivity();
    }
}
