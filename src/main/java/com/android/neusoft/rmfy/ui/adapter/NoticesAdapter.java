/*
 * Lists court notices in a RecyclerView, optionally preceded by a caller-supplied header view at
 * position 0. When a header is set, every position shifts by one: getItemCount adds one,
 * getItemViewType returns 0 for position 0, and getDataPosition subtracts one before the notice
 * list is indexed. Clicks on a notice row are forwarded with the bound NoticeEntity to the
 * registered listener. setHeaderView does not notify the adapter itself, so the header appears
 * only on the next refresh, such as setNotices.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;
import com.android.neusoft.rmfy.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so addNotices and getItemCount work before setNotices is ever called.
     */
    private List<NoticeEntity> notices = new ArrayList<>();
    private OnNoticeClickListener listener;
    private View headerView;

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }

    public void setNotices(List<NoticeEntity> notices) {
        // Keeps the caller's list object itself, so later addNotices calls append to that same
        // list.
        this.notices = notices;
        notifyDataSetChanged();
    }

    public void addNotices(List<NoticeEntity> notices) {
        this.notices.addAll(notices);
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    // View type 0 is the optional header row, 1 a notice row
    @Override
    public int getItemViewType(int position) {
        if(headerView == null) {
            return 1;
        }
        if(position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 reuses the one header view as the holder's item view, so that view must not
        // already have a parent.
        if(headerView != null && viewType == 0) {
            return new HeaderHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 0) {
            return;
        }
        // Uses the holder's layout position rather than the position argument; with a header,
        // layout position 3 maps to notices index 2.
        final int dataPosition = getDataPosition(holder);
        final NoticeEntity noticeEntity = notices.get(dataPosition);
        if (holder instanceof NewsHolder) {
            NewsHolder newsHolder = (NewsHolder) holder;
            newsHolder.txtCourt.setText(noticeEntity.getCourt());
            newsHolder.txtSendPeople.setText(noticeEntity.getToSendPeople());
            // Values of up to ten characters, such as a plain year-month-day, are shown as they
            // are. Longer ones are parsed with the pattern that includes hours and fractional
            // seconds and then re-formatted through DateUtil.
            if(noticeEntity.getPublishDate().length()<=10){
                newsHolder.txtPublishDate.setText(noticeEntity.getPublishDate());
            } else {
                newsHolder.txtPublishDate.setText(DateUtil.formatMillis(DateUtil.parseToMillis(noticeEntity.getPublishDate(), "yyyy-MM-dd HH:mm:ss.S")));
            }
            // A new listener is attached on each bind and captures this position's entity, so a
            // recycled row reports the notice it currently shows.
            newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onItemClick(v, noticeEntity);
                    }
                }
            });
        }
    }

    public interface OnNoticeClickListener {
        void onItemClick(View view, NoticeEntity entity);
    }

    // Maps a holder's layout position to the list index, skipping the header if present
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int layoutPosition = holder.getLayoutPosition();
        return headerView != null ? layoutPosition - 1 : layoutPosition;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; an empty notice list with a header still gives a count of
        // 1.
        return headerView == null ? notices.size() : notices.size()+1;
    }

    class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCourt)
        TextView txtCourt;
        @BindView(R.id.txtSendPeople)
        TextView txtSendPeople;
        @BindView(R.id.txtPublishDate)
        TextView txtPublishDate;
        @BindView(R.id.itemView)
        View itemView;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
