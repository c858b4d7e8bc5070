package com.android.neusoft.rmfy.model.realm;

import com.android.neusoft.rmfy.model.bean.ArticleHistRealm;

import io.realm.ai;
import io.realm.al;
import io.realm.v;
import io.realm.z;

import java.util.List;

/**
 * 文章浏览历史数据库操作管理类
 */
public class RealmManager {
    private static RealmManager instance;
    private v realm;

    public RealmManager() {
        z config = new z.a_2()
                .a()
                .a("rmfy.realm")
                .b();
        realm = v.b(config);//实例化realm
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

    public v getRealm() {
        // Swaps the held instance for v.m() when there is none or when j() returns true.
        if (realm == null || realm.j()) {
            realm = v.m();
        }
        return realm;
    }

    /**
     * 保存文章浏览信息
     */
    public void saveArticle(ArticleHistRealm articleHist) {
        // Each write runs between b() and c(), called on the instance returned by getRealm.
        getRealm().b();
        getRealm().a(articleHist);
        getRealm().c();
    }

    /**
     * 删除
     */
    public void deleteArticle(String key) {
        ArticleHistRealm articleHistRealm = (ArticleHistRealm) getRealm().a(ArticleHistRealm.class).a("id", key).a();
        getRealm().b();
        articleHistRealm.deleteFromRealm();
        getRealm().c();
    }

    /**
     * 清除记录
     */
    public void clearArticles() {
        getRealm().b();
        getRealm().b(ArticleHistRealm.class);
        getRealm().c();
    }

    /**
     * 查询历史
     */
    public List<ArticleHistRealm> queryArticles() {
        // Sorts on updateDate descending, then by title.
        ai userItems = getRealm().a(ArticleHistRealm.class).a("updateDate", al.DESCENDING).a("title");
        return getRealm().a(userItems);
    }
}
