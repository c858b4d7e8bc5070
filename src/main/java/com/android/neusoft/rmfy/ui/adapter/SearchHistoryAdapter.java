/*
 * Shows saved search titles as rows, each with a delete icon, and adds a clear-all entry to the
 * last row only. Rows report taps, deletes and clear-all through three optional listeners, each
 * given the holder's adapter position at click time. The list is held by reference and returned by
 * getArticles, so callers that change it must call setArticles or a notify method to refresh the
 * rows. The list must be non-null, since getItemCount reads its size directly.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.model.bean.ArticleHistEntity;
import com.orhanobut.logger.Logger;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ArticleHistEntity> articles;
    private OnItemClickListener itemClickListener;
    private OnItemDeleteListener itemDeleteListener;
    private OnClearAllListener clearAllListener;

    public SearchHistoryAdapter(List<ArticleHistEntity> articles) {
        this.articles = articles;
    }

    public void setArticles(List<ArticleHistEntity> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    public List<ArticleHistEntity> getArticles() {
        return articles;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        itemDeleteListener = listener;
    }

    public void setOnClearAllListener(OnClearAllListener listener) {
        this.clearAllListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new ArticleHistHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ArticleHistHolder) {
            final ArticleHistHolder articleHolder = (ArticleHistHolder) holder;
            // Indexes by the bind position, which equals the list index because this adapter has
            // no header rows.
            ArticleHistEntity entity = articles.get(position);
            Logger.d("====="+entity.getTitle() +"==="+position);
            articleHolder.txtItem.setText(entity.getTitle());
            articleHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        // getAdapterPosition is read at click time, so a row that moved after
                        // deletions reports its current index. During a pending update it can be
                        // RecyclerView.NO_POSITION.
                        itemClickListener.onItemClick(articleHolder.getAdapterPosition(), v, articleHolder);
                    }
                }
            });
            articleHolder.vClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemDeleteListener != null) {
                        itemDeleteListener.onItemDelete(articleHolder.getAdapterPosition(), v, articleHolder);
                    }
                }
            });
            // Only the last row shows the "clear all" entry
            if(position == articles.size()-1) {
                articleHolder.txtClear.setVisibility(View.VISIBLE);
                articleHolder.txtClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearAllListener != null) {
                            // Passes the holder parameter, which is the same object as
                            // articleHolder.
                            clearAllListener.onClearAll(articleHolder.getAdapterPosition(), v, holder);
                        }
                    }
                });
            } else {
                articleHolder.txtClear.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position, View view, RecyclerView.ViewHolder holder);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, RecyclerView.ViewHolder holder);
    }

    public interface OnClearAllListener {
        void onClearAll(int position, View view, RecyclerView.ViewHolder holder);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    class ArticleHistHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtClear)
        TextView txtClear;
        @BindView(R.id.txtItem)
        TextView txtItem;
        @BindView(R.id.ivClear)
        ImageView vClear;
        /**
         * Root view of the row; it receives the whole-row tap listener.
         */
        View itemRoot;

        public ArticleHistHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
