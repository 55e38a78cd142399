/*
 * Turns a black-and-white image into a decoded Data Matrix result in one of two ways. With the
 * PURE_BARCODE hint it assumes an upright, unskewed symbol. It measures the module size from the
 * top-left black run and reads one pixel per module into a grid. Otherwise it takes four corners
 * from a QrCodeDetector and orders them by counting transitions along each side. It then works out
 * a fourth corner and the row and column counts, and samples the grid through a perspective
 * transform. Both grids go to the shared decoder, whose output is wrapped with the points and
 * metadata in a Result.
 */
package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.datamatrix.decoder.Decoder;

import java.util.List;
import java.util.Map;

import common.BitMatrix;
import common.DecoderResult;
import common.GridSampler;
import common.PerspectiveTransform;
import qrcode.QrCodeDetector;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 *
 */
public final class DataMatrixReader implements Reader {

    /**
     * Shared zero-length array used as the result points of every pure-mode decode, since that
     * path locates no corners.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    /**
     * One decoder for the life of the reader; each decode call hands it a freshly built grid, and
     * reset leaves it untouched.
     */
    public final Decoder decoder = new Decoder();

    /**
     * Locates and decodes a Data Matrix code in an image.
     *
     * @return the decoded result of the Data Matrix code
     * @throws NotFoundException if a Data Matrix code cannot be found
     * @throws FormatException   if a Data Matrix code cannot be decoded
     */
    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key matters, not its value; a null hint map takes
        // the detector path.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            // A null from either corner search leaves nothing to anchor the grid on, so the image
            // is rejected before any measuring.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Measure the module size along the run of black pixels at the top-left corner
            int width = bits.width;
            int scanX = leftTopBlack[0];
            int scanY = leftTopBlack[1];
            // Walks right from the first black pixel to the first white one; black at x=10..13 and
            // white at 14 leaves scanX=14.
            for (; scanX < width && bits.get(scanX, scanY); scanX++) {}
            // A run reaching the right edge has no end to measure, so it is treated as not found.
            if (scanX == width) {
                throw NotFoundException.getNotFoundInstance();
            }
            int left = leftTopBlack[0];
            // With the numbers above, moduleSize is 14 - 10 = 4 pixels, taking the corner run as
            // exactly one module wide.
            int moduleSize = scanX - left;
            // Zero only when the starting pixel reads white; the divisions below would otherwise
            // divide by zero.
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            // Integer division of the black bounding box: left 10, right 49 and moduleSize 4 give
            // (49 - 10 + 1) / 4 = 10 columns, and a partial module at the edge is dropped.
            int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Push in the "border" by half the module width so that we start
            // sampling in the middle of the module. Just in case the image is a
            // little off, this will help recover.
            int nudge = moduleSize / 2;
            top += nudge;
            left += nudge;

            // Now just read off the bits
            BitMatrix bitMatrix = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                int iOffset = y * moduleSize + top;
                for (int x = 0; x < matrixWidth; x++) {
                    if (bits.get(x * moduleSize + left, iOffset)) {
                        bitMatrix.set(x, y);
                    }
                }
            }
            decoderResult = decoder.decode(bitMatrix);
            points = NO_POINTS;
        } else {
            // The rectangle detector's four points are read in slot order 0, 1, 3, 2 as A, B, C,
            // D, and the sides compared below are AB, BC, CD and DA.
            BitMatrix bits = image.getBlackMatrix();
            QrCodeDetector detector = new QrCodeDetector(bits);
            ResultPoint[] cornerPoints = detector.rectangleDetector.detect();
            ResultPoint pointA = cornerPoints[0];
            ResultPoint pointB = cornerPoints[1];
            ResultPoint pointC = cornerPoints[3];
            ResultPoint pointD = cornerPoints[2];
            int transitionsAB = detector.transitionsBetween(pointA, pointB);
            int transitionsBC = detector.transitionsBetween(pointB, pointC);
            int transitionsCD = detector.transitionsBetween(pointC, pointD);
            int transitionsDA = detector.transitionsBetween(pointD, pointA);
            // Rotate the corners so that the side with the fewest transitions comes first
            ResultPoint[] corners = {pointD, pointA, pointB, pointC};
            // After this test transitionsAB holds min(AB, BC). After the next, transitionsCD holds
            // the minimum of AB, BC and CD, which the last test compares with DA. Strict tests let
            // ties keep the earlier side. The ends of the chosen side land in slots 1 and 2: AB
            // gives D, A, B, C and DA gives C, D, A, B.
            if (transitionsAB > transitionsBC) {
                corners[0] = pointA;
                corners[1] = pointB;
                corners[2] = pointC;
                corners[3] = pointD;
                transitionsAB = transitionsBC;
            }
            if (transitionsAB > transitionsCD) {
                corners[0] = pointB;
                corners[1] = pointC;
                corners[2] = pointD;
                corners[3] = pointA;
            } else {
                transitionsCD = transitionsAB;
            }
            if (transitionsCD > transitionsDA) {
                corners[0] = pointC;
                corners[1] = pointD;
                corners[2] = pointA;
                corners[3] = pointB;
            }
            ResultPoint first = corners[0];
            ResultPoint second = corners[1];
            ResultPoint third = corners[2];
            ResultPoint fourth = corners[3];
            // The divisor grows with the transitions from first to fourth. Second and third are
            // each passed to shiftPoint with the other as target. Whichever moved point counts
            // fewer transitions to its neighbour decides whether the order stays or rotates by
            // one. Equal counts rotate, so second leads.
            int shiftDivisor = (detector.transitionsBetween(first, fourth) + 1) * 4;
            ResultPoint shiftedSecond = QrCodeDetector.shiftPoint(second, third, shiftDivisor);
            ResultPoint shiftedThird = QrCodeDetector.shiftPoint(third, second, shiftDivisor);
            if (detector.transitionsBetween(shiftedSecond, first) < detector.transitionsBetween(shiftedThird, fourth)) {
                corners[0] = first;
                corners[1] = second;
                corners[2] = third;
                corners[3] = fourth;
            } else {
                corners[0] = second;
                corners[1] = third;
                corners[2] = fourth;
                corners[3] = first;
            }
            ResultPoint sideStart = corners[0];
            ResultPoint sharedCorner = corners[1];
            ResultPoint sideEnd = corners[2];
            ResultPoint oppositeCorner = corners[3];
            // Slot 1 is used as the corner shared by the sides to slots 0 and 2, and slot 3 as the
            // base the two fourth-corner candidates are offset from.
            int transitionsToOpposite = detector.transitionsBetween(sideStart, oppositeCorner);
            ResultPoint nearStart = QrCodeDetector.shiftPoint(sideStart, sharedCorner,
                    (detector.transitionsBetween(sharedCorner, oppositeCorner) + 1) * 4);
            ResultPoint nearEnd = QrCodeDetector.shiftPoint(sideEnd, sharedCorner, (transitionsToOpposite + 1) * 4);
            int startTransitions = detector.transitionsBetween(nearStart, oppositeCorner);
            int endTransitions = detector.transitionsBetween(nearEnd, oppositeCorner);
            float oppositeX = oppositeCorner.getX();
            float endX = sideEnd.getX();
            float sharedX = sharedCorner.getX();
            float startDivisor = startTransitions + 1;
            float oppositeY = oppositeCorner.getY();
            float endY = sideEnd.getY();
            float sharedY = sharedCorner.getY();
            // Offsets oppositeCorner by the shared-to-end vector divided by startTransitions + 1;
            // shared (0,0), end (100,0), opposite (0,100) and 9 transitions give (10,100).
            ResultPoint fourthCorner = new ResultPoint((endX - sharedX) / startDivisor + oppositeX,
                    (endY - sharedY) / startDivisor + oppositeY);
            float startDeltaX = sideStart.getX() - sharedX;
            float endDivisor = endTransitions + 1;
            float alternativeY = (sideStart.getY() - sharedY) / endDivisor + oppositeY;
            // The second candidate uses the shared-to-start vector divided by endTransitions + 1
            // instead.
            ResultPoint alternative = new ResultPoint(startDeltaX / endDivisor + oppositeX, alternativeY);
            // Choose between the two candidates for the fourth corner
            if (!detector.isValid(fourthCorner)) {
                if (!detector.isValid(alternative)) {
                    fourthCorner = null;
                } else {
                    fourthCorner = alternative;
                }
            } else if (detector.isValid(alternative)) {
                int startToFourth = detector.transitionsBetween(nearStart, fourthCorner);
                int fourthSum = detector.transitionsBetween(nearEnd, fourthCorner) + startToFourth;
                int startToAlternative = detector.transitionsBetween(nearStart, alternative);
                if (fourthSum <= detector.transitionsBetween(nearEnd, alternative) + startToAlternative) {
                    fourthCorner = alternative;
                }
            }
            corners[3] = fourthCorner;
            if (fourthCorner == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            ResultPoint cornerA = corners[0];
            ResultPoint cornerB = corners[1];
            ResultPoint cornerC = corners[2];
            int transitionsAD = detector.transitionsBetween(cornerA, fourthCorner) + 1;
            ResultPoint shiftedA = QrCodeDetector.shiftPoint(cornerA, cornerB,
                    (detector.transitionsBetween(cornerC, fourthCorner) + 1) * 4);
            ResultPoint shiftedC = QrCodeDetector.shiftPoint(cornerC, cornerB, transitionsAD * 4);
            int transitionsA = detector.transitionsBetween(shiftedA, fourthCorner);
            int dimA = transitionsA + 1;
            int transitionsC = detector.transitionsBetween(shiftedC, fourthCorner);
            int dimC = transitionsC + 1;
            // Odd dimensions are rounded up to the next even number
            int dimensionA = (dimA & 1) == 1 ? transitionsA + 2 : dimA;
            int dimensionC = (dimC & 1) == 1 ? transitionsC + 2 : dimC;
            ResultPoint[] shiftedCorners = new ResultPoint[4];
            // Corners are moved relative to their average point, then each is shifted along one
            // side with divisor 4 * dimensionC and along the other with 4 * dimensionA.
            float centerX = (cornerA.getX() + cornerB.getX() + cornerC.getX() + fourthCorner.getX()) / 4.0F;
            float centerY = (cornerA.getY() + cornerB.getY() + cornerC.getY() + fourthCorner.getY()) / 4.0F;
            ResultPoint movedA = QrCodeDetector.moveAway(cornerA, centerX, centerY);
            ResultPoint movedB = QrCodeDetector.moveAway(cornerB, centerX, centerY);
            ResultPoint movedC = QrCodeDetector.moveAway(cornerC, centerX, centerY);
            ResultPoint movedD = QrCodeDetector.moveAway(fourthCorner, centerX, centerY);
            int shiftC = dimensionC * 4;
            ResultPoint shiftedAB = QrCodeDetector.shiftPoint(movedA, movedB, shiftC);
            int shiftA = dimensionA * 4;
            shiftedCorners[0] = QrCodeDetector.shiftPoint(shiftedAB, movedD, shiftA);
            shiftedCorners[1] = QrCodeDetector.shiftPoint(QrCodeDetector.shiftPoint(movedB, movedA, shiftC), movedC, shiftA);
            shiftedCorners[2] = QrCodeDetector.shiftPoint(QrCodeDetector.shiftPoint(movedC, movedD, shiftC), movedB, shiftA);
            shiftedCorners[3] = QrCodeDetector.shiftPoint(QrCodeDetector.shiftPoint(movedD, movedC, shiftC), movedA, shiftA);
            ResultPoint finalA = shiftedCorners[0];
            ResultPoint finalB = shiftedCorners[1];
            ResultPoint finalC = shiftedCorners[2];
            ResultPoint finalD = shiftedCorners[3];
            // Counts are measured again on the adjusted corners and made even the same way; these,
            // not the earlier ones, size the sampled grid.
            int transitionsWidth = detector.transitionsBetween(finalA, finalD);
            int dimensionWidth = transitionsWidth + 1;
            int transitionsHeight = detector.transitionsBetween(finalC, finalD);
            int dimensionHeight = transitionsHeight + 1;
            if ((dimensionWidth & 1) == 1) {
                dimensionWidth = transitionsWidth + 2;
            }
            if ((dimensionHeight & 1) == 1) {
                dimensionHeight = transitionsHeight + 2;
            }
            // Nearly square symbols are sampled as squares
            if (dimensionWidth * 4 < dimensionHeight * 6 && dimensionHeight * 4 < dimensionWidth * 6) {
                dimensionWidth = Math.max(dimensionWidth, dimensionHeight);
                dimensionHeight = dimensionWidth;
            }
            float maxX = dimensionWidth - 0.5F;
            float maxY = dimensionHeight - 0.5F;
            // Cell centres run from 0.5 to dimension - 0.5. (maxX, 0.5) maps to finalD and (0.5,
            // maxY) to finalB, so the width runs from A to D and the height from D to C, matching
            // the two counts above.
            BitMatrix sampled = GridSampler.sampleGrid(bits, dimensionWidth, dimensionHeight,
                    PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, maxX, 0.5F, maxX, maxY, 0.5F, maxY,
                            finalA.getX(), finalA.getY(), finalD.getX(), finalD.getY(), finalC.getX(), finalC.getY(),
                            finalB.getX(), finalB.getY()));
            points = new ResultPoint[]{finalA, finalB, finalC, finalD};
            decoderResult = decoder.decode(sampled);
        }

        // Both branches meet here. Byte segments and error-correction level are added only when
        // present, while the corrected-error count and the ]d-prefixed identifier are always set.
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.errorsCorrected);
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + decoderResult.symbologyModifier);
        return result;
    }

    /**
     * Resets any internal state the implementation has after a decode, to prepare it
     * for reuse.
     */
    @Override
    public final void reset() {
        // do nothing
    }


}
