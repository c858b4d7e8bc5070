package com.android.neusoft.rmfy.model.realm;

import com.android.neusoft.rmfy.model.bean.ArticleHistRealm;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * 文章浏览历史数据库操作管理类
 */
public class RealmManager {
    private static RealmManager instance;
    private Realm realm;

    public RealmManager() {
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("rmfy.realm")
                .build();
        realm = Realm.getInstance(config);//实例化realm
    }

    /**
     * Creates the single instance lazily under a class lock. The second check stops two threads
     * from both constructing one.
     */
    public static RealmManager getInstance() {
        if (instance == null) {
            synchronized (RealmManager.class) {
                if (instance == null) {
                    instance = new RealmManager();
                }
            }
        }
        return instance;
    }

    public Realm getRealm() {
        // Swaps the held instance for Realm.getDefaultInstance() when there is none or when it is closed.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    /**
     * 保存文章浏览信息
     */
    public void saveArticle(ArticleHistRealm articleHist) {
        // Each write runs between beginTransaction() and commitTransaction(), called on the instance returned by getRealm.
        getRealm().beginTransaction();
        getRealm().copyToRealm(articleHist);
        getRealm().commitTransaction();
    }

    /**
     * 删除
     */
    public void deleteArticle(String title) {
        RealmResults articleHistRealms = getRealm().where(ArticleHistRealm.class).equalTo("title", title).findAll();
        getRealm().beginTransaction();
        articleHistRealms.deleteAllFromRealm();
        getRealm().commitTransaction();
    }

    /**
     * 清除记录
     */
    public void clearArticles() {
        getRealm().beginTransaction();
        getRealm().delete(ArticleHistRealm.class);
        getRealm().commitTransaction();
    }

    /**
     * 查询历史
     */
    public List<ArticleHistRealm> queryArticles() {
        // Sorts on updateDate descending, then keeps the newest row of each title.
        RealmResults articleHists = getRealm().where(ArticleHistRealm.class).findAllSorted("updateDate", Sort.DESCENDING).distinct("title");
        return getRealm().copyFromRealm(articleHists);
    }
}
