/*
 * Provides the headline-ticker row for a vlayout page. Each bind hands the current page-view list
 * to an AutoVerticalScrollTextView and starts or stops its scrolling according to the autoScroll
 * flag. setPageViews and setAutoScroll both call notifyDataSetChanged, so changing either one
 * re-binds the row and reapplies the state. Taps on the ticker pass its current content string to
 * the click listener.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.model.bean.PageViewEntity;
import com.android.neusoft.rmfy.ui.view.AutoVerticalScrollTextView;

import java.util.List;

/**
 * Single-row adapter for the headline ticker, placed by the given layout helper.
 */
public class TopLineAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    /**
     * Returned unchanged by getItemCount, whatever the number of page views.
     */
    private int itemCount;

    private LayoutInflater inflater;
    private OnTopLineClickListener clickListener;
    private List<PageViewEntity> pageViews;
    /**
     * Defaults to false, so the ticker does not scroll until setAutoScroll(true) is called.
     */
    private boolean autoScroll;

    public TopLineAdapter(Context context, LayoutHelper layoutHelper, int itemCount) {
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
        this.inflater = LayoutInflater.from(context);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        notifyDataSetChanged();
    }

    public void setPageViews(List<PageViewEntity> pageViews) {
        this.pageViews = pageViews;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so layout params from the root element of the item layout are
        // not applied.
        return new TopLineHolder(inflater.inflate(R.layout.item_topline, null, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TopLineHolder) {
            final TopLineHolder topLineHolder = (TopLineHolder) holder;
            // Passes the same list reference on each bind, which is still null if setPageViews has
            // not been called.
            topLineHolder.txtAutoScroll.setArrayList(pageViews);
            if(autoScroll) {
                // Start scrolling only if it is not already running
                if(!topLineHolder.txtAutoScroll.isRunning()) {
                    // isRunning is checked first, so re-binding while the ticker already runs does
                    // not call run a second time.
                    topLineHolder.txtAutoScroll.setRun(true);
                    topLineHolder.txtAutoScroll.run();
                }
            } else {
                // autoScroll is false in this branch, so this clears the run flag.
                topLineHolder.txtAutoScroll.setRun(autoScroll);
            }
            // The listener is replaced on every bind. getContent is read at tap time, so the
            // string passed is whatever the view returns at that moment.
            topLineHolder.txtAutoScroll.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null) {
                        clickListener.onTopLineClick(v,topLineHolder.txtAutoScroll.getContent());
                    }
                }
            });
        }
    }
    public interface OnTopLineClickListener {
        void onTopLineClick(View view, String txt);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    class TopLineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtAutoScroll)
        AutoVerticalScrollTextView txtAutoScroll;

        public TopLineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
