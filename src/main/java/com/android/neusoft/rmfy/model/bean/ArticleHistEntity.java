/*
 * Holds the id and title of one search-history entry as a pair, both set once by the constructor
 * and only read afterwards.
 */
package com.android.neusoft.rmfy.model.bean;

/**
 * 搜索历史记录，供界面显示
 */
public class ArticleHistEntity {
    private String id;
    private String title;

    public ArticleHistEntity(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
