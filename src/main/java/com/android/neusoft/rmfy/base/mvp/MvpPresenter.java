package com.android.neusoft.rmfy.base.mvp;

/**
 * A presenter that a screen drops when it goes away.
 */
public interface MvpPresenter {
    /**
     * Called once the screen's view is gone, after which the presenter must stop touching it.
     */
    void detachView();
}
