/*
 * Pairs a design-sketch presenter, which is told when sketches load, fail or are saved, with a
 * view that shows the sketches and hands out its widgets.
 */
package app.contract;

import android.view.View;

import com.module.discount.data.bean.DesignSketch;
import com.module.discount.ui.widget.AreaSectionView;
import com.module.discount.ui.widget.ClipImageView;
import com.module.discount.ui.widget.photoview.PhotoView;

import java.util.List;

import mvp.ComponentLifecycle;
import mvp.MvpView;

/**
 * 设计图的契约
 */
public interface DesignSketchContract {

  interface DesignSketchPresenter extends ComponentLifecycle {

    /**
     * 设计图加载成功
     */
    void onDesignSketchLoaded();

    /**
     * 设计图加载失败
     */
    void onDesignSketchFailed();

    /**
     * 设计图保存成功
     */
    void onDesignSketchSaved();
  }

  /**
   * Besides showing the sketch list, the view returns its clip, area-section and photo widgets and
   * its root view, so callers can work on those widgets directly instead of only through display
   * calls.
   */
  interface DesignSketchView extends MvpView {

    /**
     * 获取复杂式裁剪视图
     *
     * @return 复杂式裁剪视图
     */
    ClipImageView getClipImageView();

    /**
     * 返回区域选择视图
     *
     * @return 区域选择视图
     */
    AreaSectionView getAreaSectionView();

    /**
     * 显示设计图
     *
     * @param data 需求对象
     */
    void showDesignSketches(List<DesignSketch> data);

    /**
     * 获取照片视图
     *
     * @return 照片视图囧
     */
    PhotoView getPhotoView();

    /**
     * 获取当前显示的图片
     *
     * @return 图片
     */
    View getRootView();
  }
}
