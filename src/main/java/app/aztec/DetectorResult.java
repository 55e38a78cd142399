/*
 * Immutable result of one Aztec detection. It holds the sampled bit grid, its corner points,
 * whether the symbol is compact, the data block and layer counts, and a shift value.
 */
package app.aztec;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

public final class DetectorResult {
    public final BitMatrix bits;
    public final ResultPoint[] points;

    public DetectorResult(BitMatrix bits, ResultPoint[] points, boolean compact, int nbDatablocks, int nbLayers, int shift) {
        this.bits = bits;
        this.points = points;
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
        this.shift = shift;
    }

    public final boolean compact;
    public final int nbDatablocks;
    public final int nbLayers;
    // added to the decoder's corrected error count
    public final int shift;
}
