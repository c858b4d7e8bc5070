/*
 * Shows the about screen: the base activity inflates the layout that getLayoutId returns, and
 * initData then gives the bound toolbar its title.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.simple.SimpleActivity;

public class AboutActivity extends SimpleActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar(mToolbar, "关于我们");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_about_home;
    }
}
