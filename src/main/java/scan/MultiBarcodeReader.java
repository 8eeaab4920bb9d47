/*
 * Finds several QR codes in one binary image instead of one. A MultiFinderDetector collects
 * candidate triples of finder patterns, and each triple goes through the inherited Detector step
 * that samples the grid and returns bits with corner points. Triples that fail that step are
 * dropped, not reported.
 */
package scan;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

/** 该类尝试定位图像中的多个二维码.*/
public final class MultiBarcodeReader extends Detector {

    public static final DetectorResult[] EMPTY_RESULTS = new DetectorResult[0];

    public MultiBarcodeReader(BitMatrix image) {
        super(image);
    }

    public DetectorResult[] decodeMultiple(Map<DecodeHintType,?> hints) throws NotFoundException {
        BitMatrix image = getImage();

        // The optional point callback from hints goes to the finder, which reports candidate
        // points through it as they are found.
        ResultPointCallback resultPointCallback = hints == null ? null :
            (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

        MultiFinderDetector finder = new MultiFinderDetector(image, resultPointCallback);
        FinderPatternInfo[] infos = finder.findMultiple(hints);

        // Having no triples raises NotFoundException, whereas triples that all fail processing
        // below give the empty array instead.
        if (infos.length == 0) {
            throw NotFoundException.getNotFoundInstance();
        }

        List<DetectorResult> results = new ArrayList<>();
        for (FinderPatternInfo info : infos) {
            try {
                results.add(processFinderPatternInfo(info));
            } catch (ReaderException ignored) {
                // continue
            }
        }
        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        }
        return results.toArray(new DetectorResult[results.size()]);
    }

}
