/*
 * Supplies a fixed number of image-carousel rows to a vlayout DelegateAdapter, each row placed by
 * the layout helper given at construction. The caller passes a list of drawable resource ids
 * through setImages. Each bind then sizes the banner view from the stored layout params, then
 * configures and starts it with those images. setImages should run before the row is bound, since
 * binding reads the field directly.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.ui.loader.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class BannerAdapter extends DelegateAdapter.Adapter implements OnBannerListener {

    private Context context;
    private LayoutHelper layoutHelper;
    private VirtualLayoutManager.LayoutParams layoutParams;
    /**
     * Returned unchanged by getItemCount, so the adapter shows this many banner rows however many
     * images there are.
     */
    private int itemCount;
    /**
     * Resource ids of the images shown in every banner row; package-private and assigned only
     * through setImages.
     */
    List<Integer> images;

    public BannerAdapter(Context context, LayoutHelper layoutHelper, int itemCount) {
        // Defaults to the full parent width and a height of 480 pixels for each banner row.
        this(context, layoutHelper, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 480), itemCount);
    }
    public BannerAdapter(Context context, LayoutHelper layoutHelper, VirtualLayoutManager.LayoutParams layoutParams, int itemCount) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutParams = layoutParams;
        this.itemCount = itemCount;
    }

    public void setImages(List<Integer> images) {
        this.images = images;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BannerHolder) {
            Banner itemView = (Banner) holder.itemView;
            // Copies the stored params into a new ViewGroup.LayoutParams on every bind, so the
            // width and height held in the VirtualLayoutManager params apply to the banner.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(layoutParams));
            // Rebuilds the whole banner setup on each bind: a new Glide-backed loader, the current
            // image list, no auto play, and this adapter as click listener. start() then applies
            // it.
            itemView.setImageLoader(new GlideImageLoader())
                    .setImages(images)
                    .setBannerStyle(0)
                    .setIndicatorGravity(6)
                    .setBannerAnimation(Transformer.DepthPage)
                    .isAutoPlay(false)
                    .setDelayTime(5000)
                    .setOnBannerListener(this)
                    .start();
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    class BannerHolder extends RecyclerView.ViewHolder {

        public BannerHolder(View itemView) {
            super(itemView);
        }
    }
}
