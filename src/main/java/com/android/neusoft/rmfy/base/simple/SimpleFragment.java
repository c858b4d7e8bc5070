package com.android.neusoft.rmfy.base.simple;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.BaseDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment with a layout bound by ButterKnife; initData runs once the view is made and lazyLoad
 * when the fragment is first shown.
 */
public abstract class SimpleFragment extends BaseDialogFragment {
    protected Activity activity;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself. Passing true
        // would give the view a parent twice.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view returned by onCreateView, which getView() returns from here on.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // BaseFragment injects and attaches the presenter here, before initData runs.
        onViewReady();
        initData(savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        lazyLoad();
    }

    /**
     * Shows the title in the toolbar of this fragment's layout.
     */
    protected void setTitle(String title) {
        // getView() is null before onCreateView and after onDestroyView, and the layout needs
        // R.id.toolbar.
        setToolbarTitle((Toolbar) getView().findViewById(R.id.toolbar), title);
    }

    /**
     * Runs after the views are bound and before initData.
     */
    protected void onViewReady() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound after super. A view made again later gets a new unbinder in
        // onViewCreated.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();
}
