/*
 * Lists push messages with a title, a collapsible body and a date, with an optional header view in
 * front. getItemViewType marks position 0 as the header only when a header exists,
 * onCreateViewHolder picks the matching holder, and onBindViewHolder turns the row position into a
 * list index with getDataPosition. Each message's isDetailOpen flag controls whether its body is
 * shown in full or clipped, and row taps go to an optional OnMessageClickListener.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.model.bean.MyMessageEntity;
import com.android.neusoft.rmfy.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 可选的头部视图，为空时不显示头部
    private View header;

    public void setOnClickListener(OnMessageClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Null until set; taps are ignored in that case.
     */
    private OnMessageClickListener onClickListener;

    private List<MyMessageEntity.MessageList> messages;

    public MyMessageAdapter() {
        // Starts as an empty list, so addMessages and getItemCount work before any data arrives.
        messages = new ArrayList<>();
    }

    /**
     * Replaces the reference; a later addMessages then appends into this same list object.
     */
    public void setMessages(List<MyMessageEntity.MessageList> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place and redraws every row.
     */
    public void addMessages(List<MyMessageEntity.MessageList> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header and type 1 marks a message. With a header, position 0 is type 0
        // and position 1 is type 1; without one, every position is type 1.
        if (header == null) {
            return 1;
        } else {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Both conditions are checked, so a type-0 request with no header still gets a message
        // row.
        if (header != null && type == 0) {
            return new HeaderHolder(header);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_message, parent, false);
            return new NewsHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        // The header has no data to bind.
        if (type == 0) return;

        // With a header, layout position 3 maps to message index 2; without one, it maps to 3.
        final int dataPosition = getDataPosition(holder);
        final MyMessageEntity.MessageList message = messages.get(dataPosition);
        if (holder instanceof NewsHolder) {
            NewsHolder newsHolder = (NewsHolder) holder;
            newsHolder.ID.setText(message.getPushTitle());
            newsHolder.detail.setText(message.getContent());

            // Open messages show the whole body; closed ones are clipped to two lines with a
            // trailing ellipsis. Both branches set their properties on every bind, so a recycled
            // row does not keep the previous row's state.
            if (message.isDetailOpen()) {
                newsHolder.detail.setEllipsize(null);
                newsHolder.detail.setSingleLine(false);
            } else {
                newsHolder.detail.setEllipsize(TextUtils.TruncateAt.END);
                newsHolder.detail.setLines(2);
            }

            // A value of at most ten characters, such as a plain yyyy-MM-dd string, is shown
            // unchanged; longer values are parsed with the yyyy-MM-dd pattern and reformatted by
            // DateUtil.formatMillis.
            if (message.getPushDate().length() <= 10){
                newsHolder.date.setText(message.getPushDate());
            }else {
                newsHolder.date.setText(DateUtil.formatMillis(DateUtil.parseToMillis(message.getPushDate(), "yyyy-MM-dd")));
            }
            // newsHolder.itemView is NewsHolder's own field bound to R.id.itemView, which hides
            // RecyclerView.ViewHolder's itemView, so the listener is attached to that inner view.
            newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onMessageClick(v, message);
                    }
                }
            });

        }

    }

    /**
     * Uses the layout position and subtracts one when a header takes the first row.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return header == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    public interface OnMessageClickListener {
        void onMessageClick(View view, MyMessageEntity.MessageList message);
    }

    class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ID)
        TextView ID;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.itemView)
        View itemView;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps the header view as given, without binding any child views.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }


}
