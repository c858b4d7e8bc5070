/*
 * Supplies a vlayout section of notice rows, optionally led by a header row whose "more" text can
 * be tapped. When showHeader is true, getItemViewType, getItemCount and getDataPosition all
 * reserve position 0 for the header, so the data index is the position minus one; otherwise every
 * position is a notice. Binding fills each row with the notice's court text, getToSendPeople value
 * and publish date. Header taps and item taps both go to the one OnNewsClickListener.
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
import com.android.neusoft.rmfy.util.DateUtil;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsHomeAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<NoticeEntity> notices = new ArrayList<>();
    private View headerView;
    private OnNewsClickListener listener;
    private boolean showHeader;

    public NewsHomeAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public void setListener(OnNewsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list without copying it and redraws the section. A null list makes
     * getItemCount fail.
     */
    public void setNotices(List<NoticeEntity> notices) {
        this.notices = notices;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the header appears or disappears only after the next
     * setNotices or another refresh. Until then, the row count and positions no longer match what
     * is drawn.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    // view type 0 is the header, 1 a news item
    @Override
    public int getItemViewType(int position) {
        if (!showHeader) {
            return 1;
        }

        if (position == 0) return 0;
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (showHeader && viewType == 0) {
            // The inflated header is stored in headerView and rebuilt each time a header holder is
            // created.
            headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news_header, parent, false);
            return new HeaderHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows bind only the "more" listener and return before any data lookup, because
        // position 0 has no notice.
        if (getItemViewType(position) == 0) {
            if (holder instanceof HeaderHolder) {
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.txtMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onMoreClick(v);
                        }
                    }
                });
            }
            return;
        }

        // With the header shown, position 1 reads notices[0].
        int dataPosition = getDataPosition(position);
        final NoticeEntity notice = notices.get(dataPosition);
        if (holder instanceof NewsHolder) {
            NewsHolder newsHolder = (NewsHolder) holder;
            newsHolder.txtCourt.setText(notice.getCourt());
            newsHolder.txtSendPeople.setText(notice.getToSendPeople());
            // "--" is a placeholder and is shown as is. Any other value is parsed with a date-time
            // pattern that includes fractional seconds, then reformatted by DateUtil.
            if (!"--".equals(notice.getPublishDate())) {
                newsHolder.txtPublishDate.setText(DateUtil.formatMillis(DateUtil.parseToMillis(notice.getPublishDate(), "yyyy-MM-dd HH:mm:ss.S")));
            } else {
                newsHolder.txtPublishDate.setText(notice.getPublishDate());
            }
            // Set again on each bind so that the captured notice follows recycled holders. Taps
            // are ignored while no listener is set.
            newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, notice);
                    }
                }
            });
        }
    }

    // position in the data list, skipping the header when it is shown
    public int getDataPosition(int position) {
        return showHeader ? position - 1 : position;
    }


    @Override
    public int getItemCount() {
        // With the header, 4 notices give 5 positions.
        if (!showHeader) {
            return notices.size();
        }
        return notices.size() + 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtMore)
        TextView txtMore;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCourt)
        TextView txtCourt;
        @BindView(R.id.txtSendPeople)
        TextView txtSendPeople;
        @BindView(R.id.txtPublishDate)
        TextView txtPublishDate;
        /**
         * Hides the inherited ViewHolder.itemView. Adapter code typed as NewsHolder sets its click
         * listener on this bound view.
         */
        @BindView(R.id.itemView)
        View itemView;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnNewsClickListener {
        void onMoreClick(View view);

        void onItemClick(View view, NoticeEntity noticeEntity);
    }
}
