/*
 * Supplies the image address for one banner page.
 */
package carousel;

/**
 * An image shown by BannerView.
 */
public interface BannerItem {

    String getImageUrl();
}
