/*
 * Detector output for an Aztec symbol: the sampled bit matrix and result points held by the base
 * class, plus the compact flag, data block count and layer count describing the symbol.
 */
package aztec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.ResultPoint;

public final class AztecDetectorResult extends DetectorResult {

    /**
     * Set once in the constructor; the getters return these same values.
     */
    public final boolean compact;
    public final int dataBlocks;
    public final int layers;

    public AztecDetectorResult(BitMatrix bits,
                               ResultPoint[] points,
                               boolean compact,
                               int dataBlocks,
                               int layers) {
        super(bits, points);
        this.compact = compact;
        this.dataBlocks = dataBlocks;
        this.layers = layers;
    }

    public int getLayers() {
        return layers;
    }

    public int getDataBlocks() {
        return dataBlocks;
    }

    public boolean isCompact() {
        return compact;
    }

}
