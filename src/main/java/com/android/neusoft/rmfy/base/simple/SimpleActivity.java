package com.android.neusoft.rmfy.base.simple;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.android.neusoft.rmfy.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * An activity with a layout bound by ButterKnife; subclasses give the layout and fill it in
 * initData.
 */
public abstract class SimpleActivity extends SupportActivity {
    protected Activity activity;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife can find its views.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // activity is set before onViewCreated, so subclasses can use it in initViews and
        // initData.
        activity = this;
        // BaseActivity injects and attaches the presenter here, so initData can already call the
        // presenter.
        onViewCreated();
        initData(savedInstanceState);
    }

    /**
     * Runs after the views are bound and before initData.
     */
    protected void onViewCreated() {
    }

    /**
     * Shows the title in the toolbar's toolbar_title and makes its back arrow go back.
     */
    protected void initToolbar(Toolbar toolbar, String title) {
        // The toolbar must contain a TextView with id toolbar_title, or setText throws
        // NullPointerException.
        TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // BaseActivity detaches its presenter before this runs. The views are unbound last.
        super.onDestroy();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);
}
