/*
 * Pairs an image preview view, which supplies the image path through getPath and has empty and
 * network states, with a presenter whose one declared call is onSave.
 */
package app.contract;

import app.view.EmptyView;
import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ImagePreviewContract {

    interface ImagePreviewView extends MvpView, EmptyView, NetworkView {

        /**
         * 获取路径
         */
        String getPath();

    }

    interface ImagePreviewPresenter extends ComponentLifecycle {
        /**
         * 保存
         */
        void onSave();
    }

}
