package scan;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.common.BitMatrix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

/**
 * Collects every plausible triple of finder patterns rather than only the single best one.
 */
public final class MultiFinderDetector extends FinderPatternFinder {
    public static final float MAX_VARIANCE = 0.05f; // module size variance
    public static final float MAX_SIZE_DIFF = 0.5f; // module size difference
    public static final float MAX_ANGLE = 180.0f;
    public static final float MIN_ANGLE = 9.0f;
    public static final FinderPatternInfo[] EMPTY_RESULTS = new FinderPatternInfo[0];

    public MultiFinderDetector(BitMatrix image) {
        super(image);
    }

    public MultiFinderDetector(BitMatrix image, ResultPointCallback resultPointCallback) {
        super(image, resultPointCallback);
    }

    /**
     * Throws when fewer than three patterns were found, or when no triple passes the checks.
     * Exactly three patterns are returned as one triple without any check.
     */
    private FinderPattern[][] selectTriples() throws NotFoundException {
        List<FinderPattern> finderPatterns = getPossibleCenters();
        int numPatterns = finderPatterns.size();
        if (numPatterns < 3) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (numPatterns == 3){
            return new FinderPattern[][] {{
                    finderPatterns.get(0),
                    finderPatterns.get(1),
                    finderPatterns.get(2)
            }};
        }
        // Sorted by getEstimatedModuleSize() in descending order, so the size never grows further along the list.
        Collections.sort(finderPatterns, new ModuleSizeComparator());
        List<FinderPattern[]> resultList = new ArrayList<>();
        for (int i = 0; i < numPatterns - 2; i++) {
            FinderPattern fp1 = finderPatterns.get(i);
            if (fp1 == null) {
                continue;
            }
            for (int j = i + 1; j < numPatterns - 1; j++) {
                FinderPattern fp2 = finderPatterns.get(j);
                if (fp2 == null) {
                    continue;
                }
                // Because of the sort, value12 is never negative. For example, getEstimatedModuleSize() values of 10
                // and 9 give a difference of 1 and a ratio of 1/9 ≈ 0.11.
                float value12 = fp1.getEstimatedModuleSize() - fp2.getEstimatedModuleSize();
                float variance12 = value12 / Math.min(fp1.getEstimatedModuleSize(),fp2.getEstimatedModuleSize());

                // Both limits must be exceeded to stop. The pair 10 and 9 stops (1 > 0.5 and 0.11
                // ≥ 0.05), while 2.0 and 1.8 go on (0.2 ≤ 0.5). Later j only differ more, so break
                // ends the j loop.
                if (Math.abs(fp1.getEstimatedModuleSize() - fp2.getEstimatedModuleSize()) > MAX_SIZE_DIFF && variance12 >= MAX_VARIANCE){
                    break;
                }
                for (int k = j + 1; k < numPatterns; k++) {
                    FinderPattern fp3 = finderPatterns.get(k);
                    if (fp3 == null) {
                        continue;
                    }
                    float value23 = fp2.getEstimatedModuleSize() - fp3.getEstimatedModuleSize();
                    float variance23 = value23 / Math.min(fp2.getEstimatedModuleSize(),fp3.getEstimatedModuleSize());
                    if (Math.abs(fp2.getEstimatedModuleSize() - fp3.getEstimatedModuleSize()) > MAX_SIZE_DIFF && variance23 >= MAX_VARIANCE){
                        break;
                    }
                    FinderPattern[] tmp = new FinderPattern[]{fp1, fp2, fp3};
                    ResultPoint.orderBestPatterns(tmp);
                    FinderPatternInfo info = new FinderPatternInfo(tmp);
                    ResultPoint topLeft = info.getTopLeft();
                    ResultPoint topRight = info.getTopRight();
                    ResultPoint bottomLeft = info.getBottomLeft();
                    float sideA = ResultPoint.distance(topLeft, bottomLeft);
                    float sideB = ResultPoint.distance(topRight, bottomLeft);
                    float sideC = ResultPoint.distance(topLeft, topRight);
                    float totalSide = sideA + sideC;
                    // The two top-left sides are compared with twice getEstimatedModuleSize() of fp1. For example,
                    // sides of 100 and 100 with getEstimatedModuleSize() = 5 give 20, which lies inside [9, 180] and is
                    // kept.
                    float angle = totalSide / (2 * fp1.getEstimatedModuleSize());
                    if (angle > MAX_ANGLE || angle < MIN_ANGLE) {
                        continue;
                    }
                    // The two sides meeting at the top-left corner must be about equally long.
                    float value = Math.abs((sideA - sideC) / Math.min(sideA,sideC));
                    // For example, sides of 100 and 108 give 0.08 and pass, while 100 and 112 give
                    // 0.12 and are rejected.
                    if (value >= 0.1f) {
                        continue;
                    }
                    // This is the diagonal expected for a right angle at top-left. For example,
                    // sides of 30 and 40 give 50, and sideB must lie within 10% of it.
                    float sideBE = (float)Math.sqrt(sideA * sideA + sideC * sideC);
                    float valueBE = Math.abs((sideB - sideBE) / Math.min(sideB,sideBE));
                    if (valueBE >= 0.1f) {
                        continue;
                    }
                    resultList.add(tmp);
                }
            }
        }

        if (resultList.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            return resultList.toArray(new FinderPattern[resultList.size()][]);
        }
    }

    public FinderPatternInfo[] findMultiple(Map<DecodeHintType,?> hints) throws NotFoundException {
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        BitMatrix image = getImage();
        int maxI = image.getHeight();
        int maxJ = image.getWidth();
        // Row step grows with the image height; it is at least 3, and exactly 3 when trying harder.
        int findStep = maxI * 3 / 388;
        if (findStep < 3 || tryHarder) {
            findStep = 3;
        }

        int[] stateCount = new int[5];
        // The scan starts at row findStep - 1, then visits every findStep-th row.
        for (int i = findStep - 1; i < maxI; i += findStep) {
            // Get a row of black/white values
            clearCounts(stateCount);

            int currentState = 0;
            controller: for(int j = 0; j < maxJ; j++) {
                if (image.get(j, i)) {
                    // Black pixel
                    if ((currentState & 1) == 1) { // Counting white pixels
                        currentState++;
                    }
                    stateCount[currentState]++;
                } else { // White pixel
                    if ((currentState & 1) == 0) { // Counting black pixels
                        if (currentState == 4) { // A winner?
                            if (FinderPatternFinder.foundPatternCross(stateCount)) { // Yes
                                // Check whether a center can be confirmed here
                                if (handlePossibleCenter(stateCount, i, j)) {
                                    // Clear state to start looking again
                                    clearCounts(stateCount);
                                    currentState = 0;
                                    continue controller;
                                }
                                // No, shift counts back by two
                                shiftCounts2(stateCount);
                                // Scanning resumes in state 3 with the shifted counts, so the
                                // current run is not lost.
                                currentState = 3;
                            } else { // No, shift counts back by two
                                shiftCounts2(stateCount);
                                currentState = 3;
                            }
                        } else {
                            // Moves from a black run to the next white run counter.
                            stateCount[++currentState]++;
                        }
                    } else { // Counting white pixels
                        stateCount[currentState]++;
                    }
                }
            } // End of FinderPattern-looking for one row

            // A run that reaches the right edge is checked here, using maxJ as the end column.
            if (FinderPatternFinder.foundPatternCross(stateCount)) {
                // Found a potential FinderPattern, align the center
                handlePossibleCenter(stateCount, i, maxJ);
            } // end of the code for new finder pattern
        }

        FinderPattern[][] patternsList = selectTriples();

        List<FinderPatternInfo> result = new ArrayList<>();

        for(FinderPattern[] pattern: patternsList){
            // Each triple is reordered in place before it is wrapped.
            ResultPoint.orderBestPatterns(pattern);
            result.add(new FinderPatternInfo(pattern));
        }

        if (result.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            return result.toArray(new FinderPatternInfo[result.size()]);
        }

    }

    private static final class ModuleSizeComparator implements Serializable, Comparator<FinderPattern> {

        @Override
        public int compare(FinderPattern center1, FinderPattern center2) {
            // The comparison is reversed (center2 minus center1), so larger getEstimatedModuleSize() sorts first.
            double value = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
            return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
        }
    }
}
