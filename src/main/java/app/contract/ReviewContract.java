/*
 * Pairs a presenter that is told when reviews have loaded with a view whose only own call shows an
 * empty state.
 */
package app.contract;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ReviewContract {

  interface ReviewPresenter extends ComponentLifecycle {

    /**
     * 获取评论加载完成
     */
    void onReviewLoaded();
  }

  interface ReviewView extends MvpView {

    /**
     * 评论是否为空
     */
    void showReviewEmpty();
  }
}
