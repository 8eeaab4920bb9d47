/*
 * Reacts to the area selection view on the image sketch screen: each rectangle change is applied
 * to the fragment's layout, and ending an edit reloads the sketch image.
 */
package app.discount.listeners;

import app.core.ImageRequests;

import android.graphics.Rect;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.widget.AreaSectionView;

public class ImageSketchAreaListener implements AreaSectionView.RectChangeListener {
  public final ImageSketchFragment fragment;

  public ImageSketchAreaListener(ImageSketchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRectChanged(Rect rect) {
    ImageSketchFragment.applyLayoutRectOf(this.fragment, rect);
  }

  @Override
  public void onRectEditEnd() {
    // With no image path there is nothing to reload, so ending an edit does nothing.
    if (ImageSketchFragment.getImagePath(this.fragment) != null) {
      ImageRequests.display(this.fragment.mSketchImage);
      // The load runs later from the view's message queue and skips the cache, so the image is
      // read again from its path.
      this.fragment.mSketchImage.post( ()->
          ImageRequests.load(this.fragment.getContext(), ImageSketchFragment.getImagePath(this.fragment))
              .skipCache()
              .into(this.fragment.mSketchImage));
    }
  }
}
