/*
 * Builds shared ZXing decode-hint maps that tell a reader which barcode formats to look for. Each
 * map gets the same three hints from putPossibleFormats: a format list, TRY_HARDER set to true and
 * CHARACTER_SET set to "UTF-8". The only maps kept in fields are qrCodeHints, which allows QR
 * codes alone, and productHints, which allows QR_CODE, UPC_A, EAN_13 and CODE_128. All of this is
 * filled once in the static initializer, so callers all share the same map instances.
 */
package app.barcode.hints;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

public final class BarcodeHints {

    /**
     * Decode hints for scanning product codes; filled at the end of the static block from
     * productFormats.
     */
    public static final EnumMap productHints;
    /**
     * Decode hints that limit scanning to QR codes.
     */
    public static final EnumMap qrCodeHints;

    static {
        EnumMap allFormatsHints = new EnumMap(DecodeHintType.class);
        putPossibleFormats(new EnumMap(DecodeHintType.class), Collections.singletonList(BarcodeFormat.CODE_128));
        EnumMap qrHints = new EnumMap(DecodeHintType.class);
        // Collections.singletonList gives a one-element list that cannot be changed, and the map
        // stores that list as the allowed formats.
        putPossibleFormats(qrHints, Collections.singletonList(BarcodeFormat.QR_CODE));
        qrCodeHints = qrHints;
        EnumMap oneDHints = new EnumMap(DecodeHintType.class);
        EnumMap twoDHints = new EnumMap(DecodeHintType.class);
        productHints = new EnumMap(DecodeHintType.class);

        // The 17 formats listed here are the 12 from oneDFormats plus the 5 from twoDFormats.
        ArrayList<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        putPossibleFormats(allFormatsHints, allFormats);

        // Twelve linear formats: the full list without AZTEC, DATA_MATRIX, MAXICODE, PDF_417 and
        // QR_CODE.
        ArrayList<BarcodeFormat> oneDFormats = new ArrayList<>();
        oneDFormats.add(BarcodeFormat.CODABAR);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.EAN_8);
        oneDFormats.add(BarcodeFormat.EAN_13);
        oneDFormats.add(BarcodeFormat.ITF);
        oneDFormats.add(BarcodeFormat.RSS_14);
        oneDFormats.add(BarcodeFormat.RSS_EXPANDED);
        oneDFormats.add(BarcodeFormat.UPC_A);
        oneDFormats.add(BarcodeFormat.UPC_E);
        oneDFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        putPossibleFormats(oneDHints, oneDFormats);

        // The five matrix and stacked formats: the full list minus the twelve in oneDFormats.
        ArrayList<BarcodeFormat> twoDFormats = new ArrayList<>();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.PDF_417);
        twoDFormats.add(BarcodeFormat.QR_CODE);
        putPossibleFormats(twoDHints, twoDFormats);

        // The four formats that productHints accepts.
        ArrayList<BarcodeFormat> productFormats = new ArrayList<>();
        productFormats.add(BarcodeFormat.QR_CODE);
        productFormats.add(BarcodeFormat.UPC_A);
        productFormats.add(BarcodeFormat.EAN_13);
        productFormats.add(BarcodeFormat.CODE_128);
        putPossibleFormats(productHints, productFormats);
    }

    /**
     * Writes the three hint keys into the given map and replaces any earlier values for them. The
     * list is stored by reference, so later changes to it show up in the hints.
     */
    public static void putPossibleFormats(EnumMap hints, List list) {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, list);
        hints.put(DecodeHintType.TRY_HARDER, true);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

}
