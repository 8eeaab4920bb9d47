/*
 * Pairs a brand view, which also has loading states, with a presenter whose single declared call
 * is loadBrands. Results come back as a list through showBrands.
 */
package app.contract;

import com.module.discount.data.bean.Brand;

import java.util.List;

import app.view.LoadingView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface BrandContract {

    interface BrandView extends MvpView, LoadingView {

        /**
         * 显示列表
         */
        void showBrands(List<Brand> brands);

    }

    interface BrandPresenter extends ComponentLifecycle {

        /**
         * 加载列表
         */
        void loadBrands();

    }

}
