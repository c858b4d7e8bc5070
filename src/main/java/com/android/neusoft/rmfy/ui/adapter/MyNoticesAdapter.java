/*
 * Shows a list of notice records in a RecyclerView, optionally preceded by a header row, and
 * passes row taps to a listener. setNotices and appendNotices supply the data and refresh the
 * whole list. getItemViewType, getItemCount and getDataPosition all shift by one when headerView
 * is set, so row 0 is the header and row n shows notice n-1. Each bind fills a NewsHolder with the
 * notice's id, progress, date and content, and collapses or expands the content according to the
 * notice's own flag.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.util.DateUtil;
import com.android.neusoft.rmfy.model.bean.MyNoticeEntity;

import java.util.ArrayList;
import java.util.List;

public class MyNoticesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyNoticeEntity.AnnList> notices = new ArrayList<>();
    private View headerView;
    private OnNoticeClickListener listener;

    public void setListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list object itself, not a copy, so later appendNotices calls add into the
     * caller's list. A null list makes getItemCount fail on size().
     */
    public void setNotices(List<MyNoticeEntity.AnnList> notices) {
        this.notices = notices;
        notifyDataSetChanged();
    }

    public void appendNotices(List<MyNoticeEntity.AnnList> notices) {
        this.notices.addAll(notices);
        notifyDataSetChanged();
    }

    // view type 0 is the header, 1 a notice item
    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return 1;
        }

        if (position == 0) return 0;
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == 0) {
            return new HeaderHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_notice, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows carry no notice, so nothing is bound to them.
        if (getItemViewType(position) == 0) return;
        // The data index comes from the holder's layout position, not from the position argument.
        int dataPosition = getDataPosition(holder);
        final MyNoticeEntity.AnnList notice = notices.get(dataPosition);
        if (holder instanceof NewsHolder) {
            NewsHolder newsHolder = (NewsHolder) holder;
            SpannableString ID = new SpannableString("ID:" + notice.getAnnId());
            // The grey span covers indices 0 to 3, exactly the three-character prefix. Only the
            // label turns grey; the value keeps the view's own colour.
            ID.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            newsHolder.ID.setText(ID);

            SpannableString state = new SpannableString("进度:" + notice.getProgress());
            state.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            newsHolder.state.setText(state);

            newsHolder.detail.setText(notice.getContent());
            // Both branches set the line mode because a recycled holder may still carry another
            // notice's expanded or collapsed state.
            if (notice.isDetailOpen()) {
                newsHolder.detail.setEllipsize(null);
                newsHolder.detail.setSingleLine(false);
            } else {
                newsHolder.detail.setEllipsize(TextUtils.TruncateAt.END);
                newsHolder.detail.setLines(2);
            }

            // A push date of at most 10 characters, the length of a yyyy-MM-dd value, is shown
            // unchanged. Anything longer is parsed with that pattern and reformatted by DateUtil.
            if (notice.getPushDate().length() <= 10) {
                newsHolder.date.setText(notice.getPushDate());
            } else {
                newsHolder.date.setText(DateUtil.formatMillis(DateUtil.parseToMillis(notice.getPushDate(), "yyyy-MM-dd")));
            }

            // The listener is replaced on every bind so that the captured notice matches the row's
            // current data. Taps are dropped while no listener is set.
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

    // position in the data list, skipping the header when there is one
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int layoutPosition = holder.getLayoutPosition();
        // With a header, layout position 3 gives data index 2; without one, it gives 3.
        return headerView != null ? layoutPosition - 1 : layoutPosition;
    }


    @Override
    public int getItemCount() {
        // With a header, 5 notices give 6 rows.
        if (headerView == null) {
            return notices.size();
        }
        return notices.size() + 1;
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ID)
        TextView ID;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.detail)
        TextView detail;
        /**
         * This field hides the inherited ViewHolder.itemView, so code typed as NewsHolder gets the
         * view with id itemView that the binding finds inside the row.
         */
        @BindView(R.id.itemView)
        View itemView;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnNoticeClickListener {
        void onItemClick(View view, MyNoticeEntity.AnnList notice);
    }
}
