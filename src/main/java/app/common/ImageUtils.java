/*
 * Produces downscaled, orientation-corrected copies of image files. saveCompressed creates the
 * output directory, gets a bitmap from loadScaledBitmap and compresses it into the output path.
 * loadScaledBitmap first reads only the image bounds and fits them inside the reference box while
 * keeping the aspect ratio. It then decodes with a power-of-two sample size from
 * calculateInSampleSize, draws the result onto a bitmap of exactly the target size, and rotates it
 * by the EXIF orientation tag.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 输出压缩图片
     * @param image       源文件
     * @param maxWidth    最大宽度，该宽度为参考值像素，并非真正宽度尺寸
     * @param maxHeight   最大高度，该高度为参考值像素，并非真正高度尺寸
     * @param comFormat   压缩格式
     * @param quality     图片质量
     * @param outPath     输出文件完整路径
     * @return 图片缩放后输出文件
     * @throws IOException
     */
    public static File saveCompressed(final File image,
                                      final float maxWidth,
                                      final float maxHeight,
                                      final CompressFormat comFormat,
                                      final int quality,
                                      final String outPath) throws IOException {
        // outPath must name a parent directory, because getParentFile is dereferenced without a
        // null check.
        final File dFile = new File(outPath);
        if (!dFile.getParentFile().exists()) {
            dFile.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outPath);
            Bitmap bitmap = loadScaledBitmap(image, maxWidth, maxHeight);
            bitmap.compress(comFormat, quality, out);
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        return new File(outPath);
    }

    /**
     * 按参考值新建缩放后的Bitmap
     * @param image       图片文件
     * @param maxWidth    参考宽度
     * @param maxHeight   参考高度
     * @return 缩放后Bitmap
     * @throws IOException
     */
    public static Bitmap loadScaledBitmap(final File image,
                                          final float maxWidth,
                                          final float maxHeight) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are decoded: bmp is null here, and only
        // options.outWidth and outHeight are filled in.
        Bitmap bmp = BitmapFactory.decodeFile(image.getAbsolutePath(), options);

        int outHeight = options.outHeight;
        int outWidth = options.outWidth;

        float actualWidth = outWidth;
        float actualHeight = outHeight;
        float imgRatio = actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;
        // Example: a 4000x3000 image in a 1280x1280 box has imgRatio 1.33 > maxRatio 1, so width
        // is the limit: the factor is 1280/4000 = 0.32, which gives a 1280x960 target.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // 宽高中有一个超过参数的最大值话，就进行缩放
            if (imgRatio < maxRatio) { // 按高度缩放，重新计算actualWidth和actualHeight
                // The image is relatively taller than the box, so height is pinned to maxHeight
                // and width is scaled by the same factor, truncated to an int.
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                // The image is relatively wider than the box, so width is pinned to maxWidth and
                // height follows.
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                // The aspect ratios are equal, so the target is exactly the box.
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
            outHeight = (int) actualHeight;
            outWidth = (int) actualWidth;
        }
        // options.outWidth and outHeight still hold the original size here. For 4000x3000 with a
        // 1280x960 target, the sample size is 2, so the decoder yields 2000x1500.
        options.inSampleSize = calculateInSampleSize(options, outWidth, outHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        Bitmap scaledBitmap = null;

        try {
            // An OutOfMemoryError is only logged; bmp stays null and turns into the IOException
            // below.
            bmp = BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        } catch (final OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        if (bmp == null) {
            throw new IOException("Unable to decode image: " + image.getAbsolutePath());
        }

        try {
            scaledBitmap = Bitmap.createBitmap(outWidth, outHeight, Config.ARGB_8888);
        } catch (final OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // After the real decode, options.outWidth and outHeight hold the sampled size, so these
        // ratios map it onto the target: 1280/2000 = 960/1500 = 0.64.
        final float ratioX = outWidth / (float) options.outWidth;
        final float ratioY = outHeight / (float) options.outHeight;
        final float middleX = outWidth / 2.0f;
        final float middleY = outHeight / 2.0f;

        final Matrix scaleMatrix = new Matrix();
        // Scaling about the centre of the target, combined with drawing the decoded bitmap centred
        // on that same point, makes the scaled image fill the target exactly.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        final Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() * 1.0f / 2.0f, middleY - bmp.getHeight() * 1.0f / 2.0f,
                          new Paint(Paint.FILTER_BITMAP_FLAG));

        // 回收原图
        bmp.recycle();

        // 根据Exif方向旋转图片
        try {
            final ExifInterface exif = new ExifInterface(image.getAbsolutePath());
            // A missing tag reads as 0. Only orientation values 6, 3 and 8 rotate, by 90, 180 and
            // 270 degrees; every other value keeps the identity matrix.
            final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            final Matrix matrix = new Matrix();

            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            // A 90 or 270 degree rotation swaps the dimensions, so a 1280x960 target comes back as
            // 960x1280.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                                               matrix, true);
        } catch (final IOException e) {
            // If EXIF cannot be read, the error is logged and the unrotated bitmap is returned.
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    /**
     * 计算图片压缩比例
     * @param options   图片解码控制选项
     * @param reqWidth  自定义参考宽度
     * @param reqHeight 自定义参考高度
     * @return 图片压缩比例
     */
    public static int calculateInSampleSize(final Options options,
                                            final int reqWidth,
                                            final int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;
        // Any overshoot gives a sample size of at least 2; the size then keeps doubling while half
        // the image divided by it still covers the request. Example: 4000x3000 against 1000x750
        // gives half 2000x1500, 2 passes (1000>=1000, 750>=750), 4 fails, so the result is 4.
        // 1300x900 against 1280x960 gives 2.
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = 2;
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 计算压缩比例，2的n次方
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
