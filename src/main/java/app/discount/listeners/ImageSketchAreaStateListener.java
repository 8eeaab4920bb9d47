/*
 * Follows one touch on the area selection view from press to release and decides, from what was
 * pressed and the sketch state, whether to toggle the fragment's controls.
 */
package app.discount.listeners;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.widget.AreaSectionView;

public class ImageSketchAreaStateListener implements AreaSectionView.GestureListener {
  public final ImageSketchFragment fragment;
  /**
   * Both flags are set in onRegionSelected and read in onRegionReleased, so press must come before
   * release.
   */
  public boolean wasNoneAction;
  public boolean wasSketchActive;

  public ImageSketchAreaStateListener(ImageSketchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRegionSelected(AreaSectionView.Region region) {
    if ( region == AreaSectionView.Region.None ) {
      ImageSketchFragment.hideTipOf(this.fragment);
      this.wasNoneAction = true;
    }
    else {
      this.wasNoneAction = false;
    }
    // Captured at press, so release uses the sketch view's state as it was then.
    this.wasSketchActive = this.fragment.mSketchView.isActive();
  }

  @Override
  public void onRegionReleased(AreaSectionView.Region region, boolean hasInnerBounds) {
    if
    ( !this.wasSketchActive || !this.fragment.mControlsView.isShown() ) {
      // Toggles when the press hit no region, or when release is Out without inner bounds; a press
      // on no region toggles whatever hasInnerBounds is.
      if (this.wasNoneAction || !hasInnerBounds)
        if (region == AreaSectionView.Region.Out || this.wasNoneAction)
          ImageSketchFragment.toggleControlsOf(fragment);
    }
  }
}
