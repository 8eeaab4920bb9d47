/*
 * Pairs a content view, which also has network states, with a presenter whose single declared call
 * is loadContent. The view offers both an entered text and a content string through getters.
 */
package app.contract;

import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ContentContract {

    interface ContentView extends MvpView, NetworkView {

        /**
         * 获取输入内容
         */
        String getInputContent();

        /**
         * 获取内容
         */
        String getContent();

    }

    interface ContentPresenter extends ComponentLifecycle {
        /**
         * 加载内容
         */
        void loadContent();
    }

}
