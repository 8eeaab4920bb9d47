package app.core;

import H.m_2;
import H.o_2;

import M.n_2;

import P.s_2;

import X.A_2;
import X.k_2;
import X.l_2;
import X.u_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

/**
 * Static factories; each overload wraps its model in a RequestBuilder bound to the given context.
 */
public class ImageRequests {
    public static RequestBuilder<String> load(Context context, @Nullable String str) {
        return new RequestBuilder<>(context, str);
    }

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
     * Creates a builder with no model; supply one with setModel, or use the builder only for
     * clear().
     */
    public static <S> RequestBuilder<S> load(Context context) {
        return new RequestBuilder<>(context);
    }

    /**
     * Only clears any request bound to the view; nothing is loaded.
     */
    public static void display(ImageView imageView) {
        load(imageView.getContext()).clear(imageView);
    }

    /**
     * Callback receiver for into*Target and preload; the adapter forwards each event here after
     * its own handling.
     */
    public static abstract class ImageTarget<R> {
        public static boolean isCacheOnly(ImageTarget imageTarget) {
            return imageTarget.cacheOnly;
        }
        public final ImageView imageView;
        public boolean cacheOnly;
        public ImageTarget(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Must be called before the target is passed on, because the flag is read only once, when
         * the adapter is constructed.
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
         * Called in place of the default handling of the resource; the adapter does not call super
         * there.
         */
        public void onSetResource(@Nullable R r) {
        }

        public void onLoadCleared(@Nullable Drawable drawable) {
        }

        public void onLoadFailed(@Nullable Drawable drawable) {
        }
    }

    /**
     * Options are created lazily, and every with* call replaces requestOptions with the returned
     * value, so settings pile up in call order.
     */
    public static class RequestBuilder<S> {
        public S model;
        public boolean centerCrop;
        public o_2 requestManager;
        public ga.h_2 requestOptions;
        public boolean cacheAll;

        public RequestBuilder(Context context) {
            this(context, null);
        }

        public RequestBuilder(Context context, @Nullable S s) {
            this.model = s;
            this.requestManager = H.d_2.f(context);
            // Center crop is off by default and is applied only to the drawable, GIF and bitmap
            // paths.
            this.centerCrop = false;
        }

        public RequestBuilder<S> setModel(S s) {
            this.model = s;
            return this;
        }

        public RequestBuilder<S> withPlaceholderRes(@DrawableRes int i) {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.b(i);
            return this;
        }

        public RequestBuilder<S> withErrorRes(@DrawableRes int i) {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.e(i);
            return this;
        }

        public RequestBuilder<S> withFitCenter() {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.b(new l_2());
            return this;
        }

        public RequestBuilder<S> withCenterInside() {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.b(new u_2());
            return this;
        }

        public RequestBuilder<S> withDefaultOptions() {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.b(new X.j_2());
            return this;
        }

        public RequestBuilder<S> withDefaultCrop() {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.b(new k_2());
            return this;
        }

        public RequestBuilder<S> withSize(int i, int i2) {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.b(i, i2);
            return this;
        }

        /**
         * Applied when the request is built, after requestOptions.
         */
        public RequestBuilder<S> setCenterCrop() {
            this.centerCrop = true;
            return this;
        }

        public RequestBuilder<S> withRoundRadius(int i) {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            // Passes both transforms together, in this order, as one array.
            this.requestOptions = this.requestOptions.b(new n_2[]{new X.j_2(), new A_2(i)});
            return this;
        }

        public RequestBuilder<S> withBlurRadius(int i) {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.b(new A_2(i));
            return this;
        }

        public RequestBuilder<S> withPlaceholder(Drawable drawable) {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.a(drawable);
            return this;
        }

        public RequestBuilder<S> withError(Drawable drawable) {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.c(drawable);
            return this;
        }

        public RequestBuilder<S> withTimeout(int i) {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            this.requestOptions = this.requestOptions.d(i);
            return this;
        }

        public RequestBuilder<S> setCacheAll() {
            this.cacheAll = true;
            return this;
        }

        /**
         * Uses the request manager bound to the construction-time context.
         */
        public void clear(@NonNull ImageView imageView) {
            this.requestManager.a(imageView);
        }

        public void into(@NonNull ImageView imageView) {
            asDrawable().a(imageView);
        }

        public void intoGif(@NonNull ImageView imageView) {
            asGif().a(imageView);
        }

        public void intoBitmap(@NonNull ImageView imageView) {
            asBitmap().a(imageView);
        }

        public void intoFile(@NonNull ImageView imageView) {
            asFile().a(imageView);
        }

        public void intoDrawableTarget(@NonNull ImageTarget<Drawable> imageTarget) {
            asDrawable().b(new TargetAdapter(imageTarget));
        }

        public void intoGifTarget(@NonNull ImageTarget<GifDrawable> imageTarget) {
            asGif().b(new TargetAdapter(imageTarget));
        }

        public void intoBitmapTarget(@NonNull ImageTarget<Bitmap> imageTarget) {
            asBitmap().b(new TargetAdapter(imageTarget));
        }

        public void intoFileTarget(@NonNull ImageTarget<File> imageTarget) {
            asFile().b(new TargetAdapter(imageTarget));
        }

        /**
         * Preload ignores requestOptions, centerCrop and cacheAll.
         */
        public void preload(@NonNull ImageTarget<File> imageTarget) {
            this.requestManager.f().a(this.model).b(new TargetAdapter(imageTarget));
        }

        /**
         * The file path skips applyOptions and center crop.
         */
        private m_2<File> asFile() {
            return this.requestManager.d().a(this.model);
        }

        private m_2<Drawable> asDrawable() {
            m_2<Drawable> request = applyOptions(this.requestManager.c().a(this.model));
            return this.centerCrop ? request.a(Z.c_2.d()) : request;
        }

        private m_2<GifDrawable> asGif() {
            m_2<GifDrawable> request = applyOptions(this.requestManager.e().a(this.model));
            return this.centerCrop ? request.a(Z.c_2.d()) : request;
        }

        private m_2<Bitmap> asBitmap() {
            m_2<Bitmap> request = applyOptions(this.requestManager.b().a(this.model));
            return this.centerCrop ? request.a(X.h_2.d()) : request;
        }

        private <ResourceType> m_2<ResourceType> applyOptions(m_2<ResourceType> m2Var) {
            if (this.requestOptions == null) {
                this.requestOptions = new ga.h_2();
            }
            // The cacheAll choice is applied to the request being built but not stored back into
            // requestOptions, so a later setCacheAll still counts on the next build.
            return m2Var.a(this.requestOptions.a(this.cacheAll ? s_2.b : s_2.d));
        }

        /**
         * Forwards callbacks to the ImageTarget after the superclass has handled them.
         */
        private class TargetAdapter<R> extends ha.k_2<R> {
            public final ImageTarget<R> target;

            public TargetAdapter(@NonNull ImageTarget<R> imageTarget) {
                super(imageTarget.imageView);
                this.target = imageTarget;
                // g() runs only for cache-only targets, and only here.
                if (ImageTarget.isCacheOnly(this.target)) {
                    g();
                }
            }

            @Override
            public void c(@Nullable Drawable drawable) {
                super.c(drawable);
                if (this.target != null) {
                    this.target.onLoadCleared(drawable);
                }
            }

            @Override
            public void a(@NonNull R r, @Nullable ia.f_2<? super R> f_2Var) {
                // When onResourceReady returns true, super.a is skipped and the resource is not
                // applied to the view.
                if (this.target == null || !this.target.onResourceReady(r)) {
                    super.a(r, f_2Var);
                }
            }

            @Override
            public void a(@Nullable R r) {
                if (this.target != null) {
                    this.target.onSetResource(r);
                }
            }

            @Override
            public void b(@Nullable Drawable drawable) {
                super.b(drawable);
                if (this.target != null) {
                    this.target.onLoadFailed(drawable);
                }
            }

            @Override
            public void a_4(@Nullable Drawable drawable) {
                super.a_4(drawable);
                if (this.target != null) {
                    this.target.onLoadStarted(drawable);
                }
            }
        }
    }
}
