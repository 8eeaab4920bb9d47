/*
 * Singleton that hands image loads to a pluggable strategy. getInstance creates it lazily with
 * double-checked locking on the volatile field, and setStrategy must run before load.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageLoader {
    public static volatile ImageLoader instance;
    public ImageLoadStrategy strategy;

    public interface ImageLoadStrategy {
        void load(@NonNull Context context, ImageView imageView, String str);
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void setStrategy(ImageLoadStrategy imageLoadStrategy) {
        this.strategy = imageLoadStrategy;
    }

    public void load(@NonNull Context context, ImageView imageView, String str) {
        if (this.strategy != null) {
            this.strategy.load(context, imageView, str);
            return;
        }
        // There is no default strategy, so a missing setStrategy call fails here rather than
        // loading nothing.
        throw new NullPointerException("you should invoke setImageLoaderStrategy first");
    }
}
