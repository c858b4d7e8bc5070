/*
 * Contract between an article list view and its presenter. The view takes a first page of
 * ArticleEntity items, then appended later pages, or shows an empty state; the presenter declares
 * nothing beyond MvpPresenter.
 */
package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.model.bean.ArticleEntity;

import java.util.List;

/**
 * 文章列表契约类
 */

public interface ArticleListContract {

    interface Presenter extends MvpPresenter {

    }

    interface View extends MvpView {

        /**
         * 显示文章
         *
         * @param articles 文章list
         */
        void showArticles(List<ArticleEntity> articles);

        /**
         * 显示更多文章
         *
         * @param articles 文章list
         */
        void appendArticles(List<ArticleEntity> articles);

        void showEmpty();
    }
}
