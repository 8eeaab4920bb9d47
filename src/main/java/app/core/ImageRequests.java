/*
 * Fluent wrapper over Glide for loading images into views. Each static load overload wraps a model
 * in a RequestBuilder tied to Glide.with(context). Option methods build up one lazily created
 * RequestOptions plus flags. A terminal into…, into…Target or preload call then builds the real
 * Glide request, where applyOptions adds the disk-cache strategy. An ImageTarget gets load
 * callbacks through TargetAdapter, an ImageViewTarget that forwards each event and can keep a
 * loaded resource off the view.
 */
package app.core;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.CenterInside;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class ImageRequests {
    public static RequestBuilder<String> load(Context context, @Nullable String str) {
        return new RequestBuilder<>(context, str);
    }

    /**
     * The id is boxed so Glide treats the model as a drawable resource id.
     */
    public static RequestBuilder<Integer> load(Context context, @DrawableRes int i) {
        return new RequestBuilder<>(context, Integer.valueOf(i));
    }

    public static RequestBuilder<File> load(Context context, @Nullable File file) {
        return new RequestBuilder<>(context, file);
    }

    public static RequestBuilder<Uri> load(Context context, @Nullable Uri uri) {
        return new RequestBuilder<>(context, uri);
    }

    public static RequestBuilder<Drawable> load(Context context, @Nullable Drawable drawable) {
        return new RequestBuilder<>(context, drawable);
    }

    public static RequestBuilder<Bitmap> load(Context context, @Nullable Bitmap bitmap) {
        return new RequestBuilder<>(context, bitmap);
    }

    public static RequestBuilder<byte[]> load(Context context, @Nullable byte[] bArr) {
        return new RequestBuilder<>(context, bArr);
    }

    /**
     * No model is set; give one with setModel before loading, or use the builder only to clear a
     * view, as display does.
     */
    public static <S> RequestBuilder<S> load(Context context) {
        return new RequestBuilder<>(context);
    }

    /**
     * Only clears the Glide request attached to the view; nothing is loaded.
     */
    public static void display(ImageView imageView) {
        load(imageView.getContext()).clear(imageView);
    }

    public static abstract class ImageTarget<R> {
        /**
         * Read by TargetAdapter's constructor, the only place cacheOnly has any effect.
         */
        public static boolean isCacheOnly(ImageTarget imageTarget) {
            return imageTarget.cacheOnly;
        }
        public final ImageView imageView;
        public boolean cacheOnly;
        public ImageTarget(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Must be called before the target reaches an into…Target or preload method, because the
         * adapter reads the flag once when it is built. After that, clearOnDetach makes Glide
         * clear the request when the view leaves its window.
         */
        public ImageTarget<R> setCacheOnly() {
            this.cacheOnly = true;
            return this;
        }

        public void onLoadStarted(@Nullable Drawable drawable) {
        }

        /** Returns true when the resource was handled here and must not be set on the view. */
        public boolean onResourceReady(@Nullable R r) {
            return false;
        }

        /**
         * TargetAdapter's setResource forwards only here and never touches the view itself. A
         * subclass must override this to show the image; the default leaves the view unchanged.
         */
        public void onSetResource(@Nullable R r) {
        }

        public void onLoadCleared(@Nullable Drawable drawable) {
        }

        public void onLoadFailed(@Nullable Drawable drawable) {
        }
    }

    public static class RequestBuilder<S> {
        public S model;
        /**
         * Read only by asDrawable, asGif and asBitmap, and only to add a cross-fade transition.
         */
        public boolean centerCrop;
        public RequestManager requestManager;
        public RequestOptions requestOptions;
        public boolean cacheAll;
        public boolean skipDiskCache;

        public RequestBuilder(Context context) {
            this(context, null);
        }

        public RequestBuilder(Context context, @Nullable S s) {
            this.model = s;
            // Glide.with ties every request from this builder to the lifecycle of the given
            // context.
            this.requestManager = Glide.with(context);
            this.centerCrop = false;
        }

        public RequestBuilder<S> setModel(S s) {
            this.model = s;
            return this;
        }

        public RequestBuilder<S> withPlaceholderRes(@DrawableRes int i) {
            // Every option method creates requestOptions on first use and then stores the result
            // of the RequestOptions call back into the field.
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            this.requestOptions = this.requestOptions.placeholder(i);
            return this;
        }

        public RequestBuilder<S> withErrorRes(@DrawableRes int i) {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            this.requestOptions = this.requestOptions.error(i);
            return this;
        }

        public RequestBuilder<S> withFitCenter() {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            this.requestOptions = this.requestOptions.transform(new FitCenter());
            return this;
        }

        public RequestBuilder<S> withCenterInside() {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            this.requestOptions = this.requestOptions.transform(new CenterInside());
            return this;
        }

        public RequestBuilder<S> withDefaultOptions() {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            // Adds a real CenterCrop transform, unlike setCenterCrop, which only adds a
            // cross-fade.
            this.requestOptions = this.requestOptions.transform(new CenterCrop());
            return this;
        }

        public RequestBuilder<S> withDefaultCrop() {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            this.requestOptions = this.requestOptions.transform(new CircleCrop());
            return this;
        }

        public RequestBuilder<S> withSize(int i, int i2) {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            // Fixes the decoded size to i by i2 pixels (width, height) instead of the view's
            // measured size.
            this.requestOptions = this.requestOptions.override(i, i2);
            return this;
        }

        /**
         * Sets only the cross-fade flag and adds no crop transformation.
         */
        public RequestBuilder<S> setCenterCrop() {
            this.centerCrop = true;
            return this;
        }

        public RequestBuilder<S> withRoundRadius(int i) {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            // Both transformations go in one transform call, so they run in order: crop to the
            // target size, then round the corners with radius i pixels. For example, a 300×300
            // view with i = 20 gets a square image with 20 px corners.
            this.requestOptions = this.requestOptions.transform(new Transformation[]{new CenterCrop(), new RoundedCorners(i)});
            return this;
        }

        public RequestBuilder<S> withBlurRadius(int i) {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            // Uses RoundedCorners(i) alone, without the CenterCrop that withRoundRadius puts
            // first.
            this.requestOptions = this.requestOptions.transform(new RoundedCorners(i));
            return this;
        }

        public RequestBuilder<S> withPlaceholder(Drawable drawable) {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            this.requestOptions = this.requestOptions.placeholder(drawable);
            return this;
        }

        public RequestBuilder<S> withError(Drawable drawable) {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            this.requestOptions = this.requestOptions.error(drawable);
            return this;
        }

        public RequestBuilder<S> withTimeout(int i) {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            // Glide takes this timeout in milliseconds.
            this.requestOptions = this.requestOptions.timeout(i);
            return this;
        }

        public RequestBuilder<S> setCacheAll() {
            // applyOptions turns this into DiskCacheStrategy.ALL unless skipCache also ran.
            this.cacheAll = true;
            return this;
        }

        /**
         * Reads and writes neither the memory nor the disk cache, for files that change under the
         * same path.
         */
        public RequestBuilder<S> skipCache() {
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            this.requestOptions = this.requestOptions.skipMemoryCache(true);
            // The disk side is only recorded here; applyOptions turns skipDiskCache into
            // DiskCacheStrategy.NONE, which wins over setCacheAll.
            this.skipDiskCache = true;
            return this;
        }

        public void clear(@NonNull ImageView imageView) {
            this.requestManager.clear(imageView);
        }

        public void into(@NonNull ImageView imageView) {
            asDrawable().into(imageView);
        }

        public void intoGif(@NonNull ImageView imageView) {
            asGif().into(imageView);
        }

        public void intoBitmap(@NonNull ImageView imageView) {
            asBitmap().into(imageView);
        }

        public void intoFile(@NonNull ImageView imageView) {
            asFile().into(imageView);
        }

        public void intoDrawableTarget(@NonNull ImageTarget<Drawable> imageTarget) {
            // The adapter is bound to the target's imageView, so Glide sizes the load from that
            // view and replaces any request already on it.
            asDrawable().into(new TargetAdapter(imageTarget));
        }

        public void intoGifTarget(@NonNull ImageTarget<GifDrawable> imageTarget) {
            asGif().into(new TargetAdapter(imageTarget));
        }

        public void intoBitmapTarget(@NonNull ImageTarget<Bitmap> imageTarget) {
            asBitmap().into(new TargetAdapter(imageTarget));
        }

        public void intoFileTarget(@NonNull ImageTarget<File> imageTarget) {
            asFile().into(new TargetAdapter(imageTarget));
        }

        public void preload(@NonNull ImageTarget<File> imageTarget) {
            // downloadOnly fetches the source data into the disk cache and delivers it as a File;
            // requestOptions and the cache flags on this builder are not applied.
            this.requestManager.downloadOnly().load(this.model).into(new TargetAdapter(imageTarget));
        }

        /**
         * Skips applyOptions, so intoFile and intoFileTarget ignore placeholders, transforms,
         * size, timeout and cache flags set on this builder.
         */
        private com.bumptech.glide.RequestBuilder<File> asFile() {
            return this.requestManager.asFile().load(this.model);
        }

        private com.bumptech.glide.RequestBuilder<Drawable> asDrawable() {
            com.bumptech.glide.RequestBuilder<Drawable> request = applyOptions(this.requestManager.asDrawable().load(this.model));
            return this.centerCrop ? request.transition(DrawableTransitionOptions.withCrossFade()) : request;
        }

        private com.bumptech.glide.RequestBuilder<GifDrawable> asGif() {
            com.bumptech.glide.RequestBuilder<GifDrawable> request = applyOptions(this.requestManager.asGif().load(this.model));
            return this.centerCrop ? request.transition(DrawableTransitionOptions.withCrossFade()) : request;
        }

        private com.bumptech.glide.RequestBuilder<Bitmap> asBitmap() {
            com.bumptech.glide.RequestBuilder<Bitmap> request = applyOptions(this.requestManager.asBitmap().load(this.model));
            return this.centerCrop ? request.transition(BitmapTransitionOptions.withCrossFade()) : request;
        }

        private <ResourceType> com.bumptech.glide.RequestBuilder<ResourceType> applyOptions(com.bumptech.glide.RequestBuilder<ResourceType> m2Var) {
            // Created here when no option method ran, so every typed request still gets a
            // disk-cache strategy.
            if (this.requestOptions == null) {
                this.requestOptions = new RequestOptions();
            }
            // Precedence: skipCache gives NONE, otherwise setCacheAll gives ALL, otherwise
            // AUTOMATIC.
            return m2Var.apply(this.requestOptions.diskCacheStrategy(this.skipDiskCache ? DiskCacheStrategy.NONE
                    : this.cacheAll ? DiskCacheStrategy.ALL : DiskCacheStrategy.AUTOMATIC));
        }

        /**
         * Bridges Glide's ImageViewTarget callbacks to an ImageTarget. The start, clear and fail
         * overrides first let the base class put the placeholder or error drawable on the view,
         * then notify the target.
         */
        private class TargetAdapter<R> extends ImageViewTarget<R> {
            public final ImageTarget<R> target;

            public TargetAdapter(@NonNull ImageTarget<R> imageTarget) {
                super(imageTarget.imageView);
                this.target = imageTarget;
                // clearOnDetach() runs only for cache-only targets, and only here.
                if (ImageTarget.isCacheOnly(this.target)) {
                    clearOnDetach();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
                super.onLoadCleared(drawable);
                if (this.target != null) {
                    this.target.onLoadCleared(drawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull R r, @Nullable Transition<? super R> f_2Var) {
                // When onResourceReady returns true, super.onResourceReady is skipped and the resource is not
                // applied to the view.
                if (this.target == null || !this.target.onResourceReady(r)) {
                    // super hands the resource to the cross-fade transition when one is set,
                    // otherwise to setResource and so to onSetResource.
                    super.onResourceReady(r, f_2Var);
                }
            }

            @Override
            public void setResource(@Nullable R r) {
                // This replaces ImageViewTarget's own resource handling, so the view shows the
                // resource only if onSetResource puts it there.
                if (this.target != null) {
                    this.target.onSetResource(r);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
                super.onLoadFailed(drawable);
                if (this.target != null) {
                    this.target.onLoadFailed(drawable);
                }
            }

            @Override
            public void onLoadStarted(@Nullable Drawable drawable) {
                super.onLoadStarted(drawable);
                if (this.target != null) {
                    this.target.onLoadStarted(drawable);
                }
            }
        }
    }
}
