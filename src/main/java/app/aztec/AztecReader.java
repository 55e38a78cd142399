/*
 * Decodes an Aztec symbol from a binarized image by detecting it and passing the detection to the
 * decoder. It tries detect(false) first and calls detect(true) only if that attempt yields no
 * decoded result. The successful detection supplies the corner points and shift. The decoded text,
 * raw bytes and metadata become a Result, and any point callback in the hints is told about each
 * point.
 */
package app.aztec;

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
import com.google.zxing.aztec.decoder.Decoder;

import java.util.List;
import java.util.Map;

import app.common.DecoderResult;
import app.detector.AztecDetector;

public final class AztecReader implements Reader {
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {

        // getBlackMatrix binarizes the image once, and both detection attempts reuse this same
        // detector.
        AztecDetector detector = new AztecDetector(image.getBlackMatrix());

        DecoderResult decoderResult = null;
        DetectorResult detectorResult;
        FormatException formatException = null;
        NotFoundException notFoundException = null;
        ResultPoint[] points = null;
        int shift = 0;
        try {
            detectorResult = detector.detect(false);
            points = detectorResult.points;
            shift = detectorResult.shift;
            decoderResult = new Decoder().decode(detectorResult);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e) {
            formatException = e;
        }
        // A null decoderResult means the first attempt threw; the retry then overwrites points and
        // shift with its own values.
        if (decoderResult == null) {
            try {
                detectorResult = detector.detect(true);
                points = detectorResult.points;
                shift = detectorResult.shift;
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e) { // We throw the first trial exception if the second also fails

                // The first attempt can have set at most one of these, so e is rethrown only if
                // that attempt finished without throwing yet left decoderResult null.
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }

        if (hints != null) {
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                // points always comes from the attempt that decoded, so the callback sees the
                // corners of the symbol actually read.
                for (ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        Result result =
                new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.AZTEC, 0);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // For example, 3 errors corrected by the decoder plus a shift of 2 are reported as 5.
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.errorsCorrected + shift);
        // The identifier is "]z" followed by the decoder's modifier, for example "]z0" for
        // modifier 0.
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + decoderResult.symbologyModifier);
        return result;
    }

    /**
     * The reader keeps no fields between decode calls, so there is nothing to clear.
     */
    @Override
    public void reset() {
        // do nothing
    }

}
