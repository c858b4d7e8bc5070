/*
 * Shows articles as cards with a title and a formatted creation date, in one of two row layouts. A
 * single viewType field chosen by the caller decides the layout for every row created afterwards;
 * the per-position type argument plays no part. The list is held by reference and swapped with
 * setArticles, and tapping a card passes that row's ArticleEntity to an optional
 * OnArticleClickListener.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.model.bean.ArticleEntity;
import com.android.neusoft.rmfy.util.DateUtil;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Stays null until set, in which case card taps do nothing.
     */
    private OnArticleClickListener onClickListener;

    public void setOnClickListener(OnArticleClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private List<ArticleEntity> articles;

    private Context context;

    public ArticleAdapter(Context context, List<ArticleEntity> articles) {
        this.articles = articles;
        this.context = context;
        // New adapters start with the item_police layout.
        viewType = 1;
    }

    /**
     * Swaps the list reference and redraws all rows.
     */
    public void setArticles(List<ArticleEntity> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    /**
     * Applies to all rows, not to single positions.
     */
    private int viewType;

    // type : 1 使用 item_police 布局，其他使用 item_law 布局
    public void setViewType(int viewType) {
        // Only holders created after this call use the new layout; existing holders keep the one
        // they were inflated with.
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_police, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law, parent, false);
        }

        return new ArticleHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ArticleHolder) {
            ArticleHolder h = (ArticleHolder) holder;
            // Indexed directly by the position argument, so the list must hold an entry for every
            // position it reports.
            final ArticleEntity article = articles.get(position);
            h.txtContent.setText(article.getTitle());

            // createDate is parsed with the yyyy/MM/dd pattern into milliseconds, and
            // DateUtil.formatMillis then produces the displayed text.
            h.txtDate.setText(DateUtil.formatMillis(DateUtil.parseToMillis(article.getCreateDate(), "yyyy/MM/dd")));


            // Each bind installs a fresh listener that captures this row's article, so a recycled
            // card reports its current article.
            h.cvCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onArticleClick(v, article);
                    }

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return articles == null ? 0 : articles.size();
    }


    public interface OnArticleClickListener {
        void onArticleClick(View view, ArticleEntity article);
    }

    /**
     * Views are bound in the constructor from whichever of the two layouts was inflated.
     */
    class ArticleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtContent)
        TextView txtContent;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.cvCard)
        CardView cvCard;

        public ArticleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
