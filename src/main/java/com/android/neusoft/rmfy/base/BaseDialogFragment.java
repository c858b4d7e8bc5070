/*
 * Base fragment that turns on options-menu handling, keeps the host Context from creation, and
 * gives subclasses shared helpers: closing a held progress dialog, setting a custom toolbar title,
 * and starting activities with a fade transition. The context field is set in onCreate, so
 * launchActivity and openWebPage must run after that point. onStop always releases the progress
 * dialog, so it does not outlast the visible fragment.
 */
package com.android.neusoft.rmfy.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.android.neusoft.rmfy.R;

import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 功能：定义公共的fragment类
 */

public class BaseDialogFragment extends SupportFragment {
    /**
     * Null until onCreate runs; the launch helpers read it to build the target package name and
     * the animation.
     */
    protected Context context;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);//使fragment能够操作toolbar，能够显示menu
        context = getContext();
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            // The field is cleared before cancel, so a repeat call, including one made while
            // cancelling, finds null and returns.
            ProgressDialog temp = progressDialog;
            progressDialog = null;
            try {
                temp.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after the superclass stop so that no progress dialog stays shown once the fragment
        // is off screen.
        hideProgressDialog();
    }

    protected void setToolbarTitle(Toolbar toolbar, String title) {
        // Looks up the custom title TextView inside the toolbar; a toolbar without that view is
        // left unchanged.
        TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void launchActivity(String className, String title, Map<String, Object> params) {
        Intent it = new Intent();
        // Targets the activity by class name inside this app's own package, so the target class
        // need not be imported.
        it.setClassName(context.getPackageName(), className);
        it.putExtra("title", title);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each value is passed as its string form, so the target reads every extra as a
                // String; for example, an Integer 5 arrives as "5".
                it.putExtra(entry.getKey(), entry.getValue().toString());
            }
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out);
        ActivityCompat.startActivity(getActivity(), it, options.toBundle());
    }

    protected void openWebPage(String url, String title) {
        Intent it = new Intent();
        it.setClassName(context.getPackageName(), "com.android.neusoft.rmfy.ui.activitys.WebActivity");
        it.putExtra("url", url);
        it.putExtra("title", title);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out);
        ActivityCompat.startActivity(getActivity(), it, options.toBundle());
    }
}
