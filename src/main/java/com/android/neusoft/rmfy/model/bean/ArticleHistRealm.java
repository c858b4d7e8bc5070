/*
 * Realm-stored record of one viewed article with an id, a title and a long updateDate. The public
 * getters and setters go through the realmGet$/realmSet$ accessors, so a Realm proxy subclass that
 * overrides those accessors can serve stored rows, while a plain instance reads its own fields.
 * UpdateTimeComparator orders records by updateDate.
 */
package com.android.neusoft.rmfy.model.bean;

import io.realm.ArticleHistRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 文章浏览历史记录
 */
public class ArticleHistRealm extends RealmObject implements ArticleHistRealmRealmProxyInterface, Serializable {
    String id;
    String title;
    long updateDate;

    public ArticleHistRealm() {
        // realm$injectObjectContext() is called only when this object also implements RealmObjectProxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public long getUpdateDate() {
        return realmGet$updateDate();
    }

    public void setUpdateDate(long updateDate) {
        realmSet$updateDate(updateDate);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public long realmGet$updateDate() {
        return updateDate;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updateDate(long updateDate) {
        this.updateDate = updateDate;
    }


    /**
     * 自定义浏览记录排序
     */
    public static class UpdateTimeComparator implements Comparator<ArticleHistRealm> {

        /**
         * Ascending order, older updateDate first: comparing 100 with 250 gives -1, so the record
         * with 100 sorts first.
         */
        @Override
        public int compare(ArticleHistRealm o1, ArticleHistRealm o2) {
            long t1 = o1.getUpdateDate();
            long t2 = o2.getUpdateDate();
            // Explicit comparisons, rather than subtracting and casting to int, keep large long
            // differences from overflowing.
            return t1 < t2 ? -1 : t1 > t2 ? 1 : 0;
        }
    }
}
