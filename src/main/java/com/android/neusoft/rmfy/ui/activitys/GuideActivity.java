/*
 * Shows a swipeable welcome guide built from a fixed set of drawable images and leaves it for
 * MainActivity through a button on the last page. initData attaches a GuidePagerAdapter to the
 * bound ViewPager. The adapter inflates one page layout per position and sets that position's
 * image as the background; on the final page only, it also reveals the jump button. Pressing that
 * button records the current version name under app_version, opens MainActivity and finishes the
 * guide.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.base.simple.SimpleActivity;
import com.android.neusoft.rmfy.util.AppUtil;
import com.android.neusoft.rmfy.util.PrefsUtil;

public class GuideActivity extends SimpleActivity {

    @BindView(R.id.guide_viewPager)
    ViewPager viewPager;

    private GuidePagerAdapter pagerAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_guide;
    }

    private class GuidePagerAdapter extends PagerAdapter {

        /**
         * The array length sets the page count; with two images, position 1 is the last page and
         * the only one with the jump button.
         */
        private int[] guideImages = new int[]{
                R.drawable.ic_app_guide_01,
                R.drawable.ic_app_guide_02
        };
        private LayoutInflater inflater;

        GuidePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page itself as its key, so a page matches only
            // its own view.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, so the page is added exactly once below; destroyItem
            // later removes that same view.
            View imageLayout = inflater.inflate(R.layout.app_tab_guide, container, false);
            final ImageView guideImage = (ImageView) imageLayout.findViewById(R.id.ivGuide);
            final Button btnJump = (Button) imageLayout.findViewById(R.id.btnJump);
            if (guideImage != null) {
                guideImage.setBackgroundResource(guideImages[position]);
            }
            if (position == guideImages.length - 1 && btnJump != null) {
                btnJump.setVisibility(View.VISIBLE);
                btnJump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrefsUtil.putString("app_version", AppUtil.getVersionName(RmfyApp.getInstance()));
                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                        finish();
                    }
                });
            }
            container.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as gone, so the pager rebuilds all pages whenever the adapter's
            // data set is marked changed.
            return POSITION_NONE;
        }

    }
}
