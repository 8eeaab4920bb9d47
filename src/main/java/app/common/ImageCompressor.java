/*
 * Shrinks image files to fit within maxWidth by maxHeight and writes them into targetDirectory
 * with the chosen format and quality, or decodes them to a scaled Bitmap. ImageUtils does the
 * actual work. The setters return this, so settings can be chained before a compress call. Each Rx
 * method wraps the matching blocking call in Flowable.defer, so nothing runs until subscription.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public class ImageCompressor {
    public float maxWidth = 1024.0f, maxHeight = 1024.0f;
    public String targetDirectory;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public int quality = 80;

    public ImageCompressor(Context context) {
        File filesDir = (context.getExternalCacheDir() != null) ?
                context.getExternalCacheDir() : context.getCacheDir();
        this.targetDirectory = filesDir.getPath() + File.separator + "images";
    }

    public ImageCompressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageCompressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public ImageCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setTargetDirectory(String targetDirectory) {
        this.targetDirectory = targetDirectory;
        return this;
    }

    public File compressToFile(File imageFile) throws IOException {
        // The output name equals the input name, so the result is written to targetDirectory/<same
        // name>.
        return compressToFile(imageFile, imageFile.getName());
    }

    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        // The check is case-sensitive, so "a.GIF" is still compressed. A matched GIF is returned
        // as the input file itself, and nothing is written to targetDirectory.
        if (imageFile.getName().endsWith(".gif")) {
            //不压缩 GIF
            return imageFile;
        }
        return ImageUtils.saveCompressed(imageFile, maxWidth, maxHeight, compressFormat, quality,
                targetDirectory + File.separator + compressedFileName);
    }

    public Bitmap compressToBitmap(File imageFile) throws IOException {
        return ImageUtils.loadScaledBitmap(imageFile, maxWidth, maxHeight);
    }

    public Flowable<File> compressToFileRx(final File imageFile) {
        // The default output name follows the same rule as compressToFile(File).
        return compressToFileRx(imageFile, imageFile.getName());
    }

    public Flowable<Bitmap> compressToBitmapRx(final File imageFile) {
        // Compression runs only when the Callable is invoked. An IOException is handed to Flowable.error
        // instead of being thrown; other exceptions are not caught here.
        return Flowable.defer((Callable<Flowable<Bitmap>>) () -> {
            try {
                return Flowable.just(compressToBitmap(imageFile));
            } catch (IOException e) {
                return Flowable.error(e);
            }
        });
    }

    public Flowable<File> compressToFileRx(final File imageFile, final String compressedFileName) {
        // Uses the same deferral and IOException handling as compressToBitmapRx.
        return Flowable.defer((Callable<Flowable<File>>) () -> {
            try {
                return Flowable.just(compressToFile(imageFile, compressedFileName));
            } catch (IOException e) {
                return Flowable.error(e);
            }
        });
    }
}
