/*
 * Supplies a vlayout section made of a fixed number of identical announcement rows. The only
 * behaviour of each row is a "more" text that forwards taps to a listener. The row count and the
 * LayoutHelper come from the constructor and are handed back unchanged to vlayout. No data list is
 * involved, so every position binds the same way.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.android.neusoft.rmfy.R;

public class NewestAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    /**
     * Fixed at construction and returned by getItemCount, so a value of 0 hides the section.
     */
    private int itemCount;
    private LayoutInflater inflater;
    private OnMoreClickListener listener;

    public NewestAdapter(Context context, LayoutHelper layoutHelper, int itemCount) {
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params of item_announcement are dropped.
        return new NewsHolder(inflater.inflate(R.layout.item_announcement, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsHolder) {
            NewsHolder newsHolder = (NewsHolder) holder;
            // Set on every bind because holders are recycled. With no listener, a tap does
            // nothing.
            newsHolder.txtMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v);
                    }
                }
            });
        }
    }

    class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtMore)
        TextView txtMore;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view);
    }
}
