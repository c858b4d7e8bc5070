/*
 * Container for the agent tab: it inflates the shared base_fragment layout and, on a fresh start,
 * loads AgentHomeFragment as the root child into fl_first_container.
 */
package com.android.neusoft.rmfy.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.BaseMainFragment;

/**
 * Container fragment for the agent tab; it only hosts AgentHomeFragment inside fl_first_container.
 */
public class AgentFragment extends BaseMainFragment
{

    public static AgentFragment newInstance()
    {

        Bundle args = new Bundle();
        AgentFragment fragment = new AgentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.base_fragment, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        // On restore the fragment manager brings back the existing child, so loading another root
        // would stack a duplicate.
        if (savedInstanceState == null)
        {
            loadRootFragment(R.id.fl_first_container, AgentHomeFragment.newInstance());
        }
    }

}
