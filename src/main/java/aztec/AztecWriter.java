/*
 * Encodes text as an Aztec barcode and scales it into a bit matrix of the requested size. The
 * hint-taking overload reads charset, error correction and layer count from the hints, falling
 * back to defaults, and passes them to the static encode, which checks the format, runs the ZXing
 * encoder and hands the symbol to renderResult for scaling and centring.
 */
package aztec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer {

    @Override
    public BitMatrix encode(String contents,
                              BarcodeFormat format,
                              int width,
                              int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                              BarcodeFormat format,
                              int width,
                              int height,
                              Map<EncodeHintType,?> hints) {
        Charset charset = StandardCharsets.ISO_8859_1;
        // values used when no hint overrides them
        int errorCorrection = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Hint values are read through toString, so Integer and String hints both work; a
                // non-numeric one throws NumberFormatException.
                errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encode(contents, format, width, height, charset, errorCorrection, layers);
    }

    public static BitMatrix encode(String contents,
                                          BarcodeFormat format,
                                          int width,
                                          int height,
                                          Charset charset,
                                          int eccPercent,
                                          int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        // Characters the charset cannot represent are replaced by getBytes rather than rejected.
        AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
        return renderResult(aztec, width, height);
    }

    public static BitMatrix renderResult(AztecCode code, int width, int height) {
        BitMatrix sourceBits = code.getMatrix();
        if (sourceBits == null) {
            throw new IllegalStateException();
        }
        int sourceWidth = sourceBits.getWidth();
        int sourceHeight = sourceBits.getHeight();

        // The output is never smaller than the symbol, so the scale below is at least 1.
        int scaleX = Math.max(width, sourceWidth);
        int scaleY = Math.max(height, sourceHeight);

        // Integer scaling keeps modules square; e.g. a 15x15 symbol into 100x80 gives min(6, 5) =
        // 5, a 75x75 image.
        int scale = Math.min(scaleX / sourceWidth, scaleY / sourceHeight);

        int newWidth = sourceWidth * scale;
        int newHeight = sourceHeight * scale;

        // Leftover space is split to centre the symbol: left = (100 - 75) / 2 = 12, top = (80 -
        // 75) / 2 = 2.
        int left = (scaleX - newWidth) / 2;
        int top = (scaleY - newHeight) / 2;

        BitMatrix output = new BitMatrix(scaleX, scaleY);

        // Each set module becomes a scale-by-scale black block at its offset position.
        for (int i = 0, y = top; i < sourceHeight; i++, y += scale) {
            for (int j = 0, x = left; j < sourceWidth; j++, x += scale) {
                if (sourceBits.get(j, i)) {
                    output.setRegion(x, y, scale, scale);
                }
            }
        }

        return output;
    }

}
