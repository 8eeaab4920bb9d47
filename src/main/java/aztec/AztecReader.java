package aztec;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements Reader {

    /**
     * Locates and decodes an Aztec code in an image.
     *
     * @return a result holding the content encoded by the Aztec code
     * @throws NotFoundException if an Aztec code cannot be found
     * @throws FormatException if an Aztec code cannot be decoded
     */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return this.decode(image, null);
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Locates and decodes an Aztec code in an image.
     *
     * @return a result holding the content encoded by the Aztec code
     * @throws NotFoundException if an Aztec code cannot be found
     * @throws FormatException if an Aztec code cannot be decoded
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {
        // The first attempt's exception is kept. If the mirrored retry also fails, the caller gets
        // this first failure rather than the retry's.
        NotFoundException notFoundException = null;
        FormatException formatException = null;
        Detector detector = new Detector(image.getBlackMatrix());
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        try {
            // The first pass reads the symbol unmirrored. Points are taken before decoding, so
            // they always belong to the detection that was last attempted.
            AztecDetectorResult bits = detector.detect(false);
            points = bits.getPoints();
            decoderResult = new Decoder().decode(bits);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e) {
            formatException = e;
        }
        // retry with the mirrored detection when the first attempt failed
        if (decoderResult == null) {
            try {
                AztecDetectorResult bits = detector.detect(true);
                points = bits.getPoints();
                decoderResult = new Decoder().decode(bits);
            } catch (NotFoundException | FormatException e) {
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }

        // The callback hint must hold a ResultPointCallback, otherwise the cast throws
        // ClassCastException.
        if (hints != null) {
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                // points is non-null here, because a decode can only succeed after its detect call
                // has assigned them.
                for (ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        // The timestamp is the wall-clock time at which the result is built.
        Result result = new Result(decoderResult.getText(),
                decoderResult.getRawBytes(),
                decoderResult.getNumBits(),
                points,
                BarcodeFormat.AZTEC,
                System.currentTimeMillis());
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

}
