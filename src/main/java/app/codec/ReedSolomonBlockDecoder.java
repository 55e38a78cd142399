package app.codec;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import app.ecc.ErrorCorrectionDecoder;
import app.ecc.GaloisField;

/**
 * Runs Reed-Solomon error correction over a block of codewords held in a byte array.
 */
public final class ReedSolomonBlockDecoder {

    public final ErrorCorrectionDecoder decoder = new ErrorCorrectionDecoder(GaloisField.BLOCK_FIELD);

    /**
     * Corrects the data+EC block in-place and returns the number of corrected symbols.
     *
     * @param bytes      the buffer that contains the block (data followed by EC)
     * @param dataOffset offset of the block within {@code bytes}
     * @param dataBytes  number of data bytes in the block
     * @param ecBytes    number of EC bytes in the block
     * @param interleave 0 to use every codeword, otherwise only the codewords whose index
     *                   satisfies {@code index % 2 == interleave - 1}
     * @return the number of corrected symbols
     * @throws ChecksumException if the block cannot be corrected
     */
    public int decode(final byte[] bytes, final int dataOffset, final int dataBytes, final int ecBytes, final int interleave) throws ChecksumException {
        // With interleave 1 or 2 only half the codewords are used: interleave 1 takes even
        // indices, interleave 2 takes odd ones.
        final int length = dataBytes + ecBytes;
        final int divisor;
        if (interleave == 0) {
            divisor = 1;
        } else {
            divisor = 2;
        }
        // Each selected index i goes to slot i / divisor. Example: length 10 with interleave 2
        // takes indices 1, 3, 5, 7, 9 into slots 0 to 4.
        final int[] received = new int[length / divisor];
        int errorsCorrected = 0;
        for (int i = 0; i < length; i++) {
            if (interleave == 0 || i % 2 == (interleave - 1)) {
                // Masking turns the signed byte into 0..255.
                received[i / divisor] = bytes[i + dataOffset] & 0xFF;
            }
        }
        try {
            // Each interleaved half carries half of the EC symbols.
            errorsCorrected = decoder.decode(ecBytes / divisor, received);
        }
        catch (final ReedSolomonException ex) {
            // On failure the copy-back below is skipped, so bytes is left unchanged.
            throw ChecksumException.getChecksumInstance();
        }

        // Copy back into array of bytes -- only need to worry about the bytes that were data
        // We don't care about errors in the error-correction codewords
        for (int i = 0; i < dataBytes; i++) {
            // Uses the same index selection as the gather loop, so each corrected symbol goes back
            // to the position it came from.
            if (interleave == 0 || i % 2 == (interleave - 1)) {
                bytes[i + dataOffset] = (byte) received[i / divisor];
            }
        }

        return errorsCorrected;
    }
}
