/*
 * Decides which way a run of text flows and surrounds it with Unicode direction controls so that
 * it displays correctly inside an LTR or RTL context. getEntryDirection scans forward and
 * getExitDirection scans backward, both through a TextDirectionScanner that moves over whole code
 * points. unicodeWrap combines those scans with the DirectionHeuristics verdicts to choose a
 * leading mark, an optional LRE or RLE embedding closed by PDF, and a trailing mark. An instance
 * holds only its final context flag, so the two shared instances can be reused across calls.
 */
package app.bidi;

import android.text.SpannableStringBuilder;

/**
 * Wraps text with Unicode bidi marks so that it displays correctly in an LTR or RTL context.
 */
public final class BidiFormatter {
    // Unicode formatting characters and string representations.
    private static final char LRM = '\u200E';
    private static final char RLM = '\u200F';
    private static final char LRE = '\u202A';
    private static final char RLE = '\u202B';
    private static final char PDF = '\u202C';

    /**
     * Return codes of getEntryDirection and getExitDirection, which unicodeWrap compares against.
     */
    private static final int DIR_LTR = -1;
    private static final int DIR_UNKNOWN = 0;
    private static final int DIR_RTL = 1;

    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiFormatter LTR_FORMATTER;
    public static final BidiFormatter RTL_FORMATTER;

    /**
     * Direction of the surrounding context: it picks LRM versus RLM and decides whether the text
     * gets embedded.
     */
    public final boolean isRtl;

    static {
        DirectionHeuristics.HeuristicImpl defaultHeuristic = DirectionHeuristics.DEFAULT;
        LRM_STRING = Character.toString(LRM);
        RLM_STRING = Character.toString(RLM);
        LTR_FORMATTER = new BidiFormatter(false);
        RTL_FORMATTER = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtlContext) {
        DirectionHeuristics.HeuristicImpl heuristic = DirectionHeuristics.LTR;
        this.isRtl = isRtlContext;
    }

    /**
     * Uses heuristics to determine the given text's entry directionality.
     */
    public static int getEntryDirection(CharSequence str) {
        TextDirectionScanner scanner = new TextDirectionScanner(str);
        scanner.pos = 0;
        // Embedding depth at which the first content character was met; the forward loop runs
        // while it is 0, and setting it at depth 0 changes nothing, so weak and neutral characters
        // outside any embedding are skipped.
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = DIR_UNKNOWN;
        int embeddingLevel = 0;
        while (scanner.pos < scanner.length && firstNonEmptyEmbeddingLevel == 0) {
            // 读取下一个字符的方向
            CharSequence text = scanner.text;
            byte directionality;
            // A high surrogate starts a supplementary character, so the whole code point is read;
            // pos moves by 2 for a valid pair, or by 1 for an unpaired surrogate, because
            // codePointAt then returns that surrogate.
            if (Character.isHighSurrogate(scanner.current = text.charAt(scanner.pos))) {
                int codepoint = Character.codePointAt(text, scanner.pos);
                scanner.pos += Character.charCount(codepoint);
                directionality = Character.getDirectionality(codepoint);
            } else {
                scanner.pos++;
                char ch = scanner.current;
                // Characters below 0x0700 use the cached value, which equals
                // Character.getDirectionality because the table is filled from it.
                if (ch < 0x0700) {
                    directionality = TextDirectionScanner.DIRECTIONALITY_TABLE[ch];
                } else {
                    directionality = Character.getDirectionality(ch);
                }
            }
            switch (directionality) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    // A strong character outside any embedding decides at once: for "abc" the
                    // first 'a' returns DIR_LTR.
                    if (embeddingLevel == 0) return DIR_LTR;
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) return DIR_RTL;
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    embeddingLevel++;
                    embeddingLevelDir = DIR_LTR;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    embeddingLevel++;
                    embeddingLevelDir = DIR_RTL;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel--;
                    embeddingLevelDir = DIR_UNKNOWN;
                    break;
                default:
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
            }
        }
        // Empty text, or text whose top level holds only weak or neutral characters, has no entry
        // direction.
        if (firstNonEmptyEmbeddingLevel == 0) return DIR_UNKNOWN;
        // The first content sits inside the most recent opener, so that opener decides: LRE then
        // 'x' stops at depth 1 with embeddingLevelDir DIR_LTR.
        if (embeddingLevelDir != 0) return embeddingLevelDir;
        // After a PDF the last opener no longer applies, so the scan walks back to the opener
        // whose depth equals the first content's depth. For LRE, RLE, PDF, 'a': forward the depths
        // go 1, 2, 1 and 'a' records 1; backward, PDF raises the depth to 2, RLE lowers it to 1,
        // and LRE matches, returning DIR_LTR.
        while (scanner.pos > 0) {
            switch (scanner.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) return DIR_LTR;
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) return DIR_RTL;
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return DIR_UNKNOWN;
    }

    /**
     * Uses heuristics to determine the given text's exit directionality.
     */
    public static int getExitDirection(CharSequence str) {
        TextDirectionScanner scanner = new TextDirectionScanner(str);
        scanner.pos = scanner.length;
        int embeddingLevel = 0;
        // Depth of the last content character, recorded only for the first one met from the end.
        int lastNonEmptyEmbeddingLevel = 0;
        while (scanner.pos > 0) {
            switch (scanner.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    if (embeddingLevel == 0) return DIR_LTR;
                    if (lastNonEmptyEmbeddingLevel == 0) lastNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) return DIR_RTL;
                    if (lastNonEmptyEmbeddingLevel == 0) lastNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    // Read backward, an opener ends the embedding being left, and when its depth
                    // matches the recorded one its direction wins. For 'a', RLE, 'b', PDF: PDF
                    // raises the depth to 1, 'b' records 1, and RLE returns DIR_RTL although 'b'
                    // is LTR.
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) return DIR_LTR;
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) return DIR_RTL;
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyEmbeddingLevel == 0) lastNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
            }
        }
        // Empty text, or text with no top-level strong character and no matching opener, has no
        // exit direction.
        return DIR_UNKNOWN;
    }

    /**
     * Wraps the text in embedding marks when its direction differs from the context, and adds
     * LRM or RLM marks before and after it where needed.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str) {
        DirectionHeuristics.Heuristic heuristic = DirectionHeuristics.DEFAULT;
        if (str == null)
            return null;
        boolean textIsRtl = heuristic.isRtl(str, str.length());

        SpannableStringBuilder result = new SpannableStringBuilder();
        boolean isRtlBefore = (textIsRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(str, str.length());
        String markAfter = "";
        boolean rtlContext = this.isRtl;
        // In an LTR context an LRM is added when isRtlBefore is true or the text enters RTL; in an
        // RTL context an RLM is added when isRtlBefore is false or the text enters LTR. The ||
        // short-circuits, so getEntryDirection runs only when isRtlBefore does not settle it.
        result.append(!rtlContext && (isRtlBefore || BidiFormatter.getEntryDirection(str) == DIR_RTL) ? LRM_STRING
                : rtlContext && (!isRtlBefore || BidiFormatter.getEntryDirection(str) == DIR_LTR) ? RLM_STRING : "");

        // The text is embedded only when its direction differs from the context: text judged RTL
        // in an LTR formatter becomes RLE, text, PDF.
        if (textIsRtl != rtlContext) {
            result.append(textIsRtl ? RLE : LRE);
            result.append(str);
            result.append(PDF);
        } else {
            result.append(str);
        }
        boolean isRtlAfter = (textIsRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(str, str.length());
        // Same rule as the leading mark but using the exit direction; the mark follows PDF, so it
        // lies outside the embedding.
        if (!rtlContext && (isRtlAfter || BidiFormatter.getExitDirection(str) == DIR_RTL)) {
            markAfter = LRM_STRING;
        } else if (rtlContext && (!isRtlAfter || BidiFormatter.getExitDirection(str) == DIR_LTR)) {
            markAfter = RLM_STRING;
        }
        result.append(markAfter);
        return result;
    }

    /**
     * Walks through the text and reports the directionality of its characters.
     */
    public static final class TextDirectionScanner {
        /**
         * Directionality of every char from 0x0000 to 0x06FF, filled once in the static block
         * below.
         */
        public static final byte[] DIRECTIONALITY_TABLE = new byte[0x700];
        /**
         * The current position in text
         */
        public int pos;
        /**
         * The character we are currently at in text
         */
        public char current;
        /**
         * The text to process.
         */
        public final CharSequence text;
        /**
         * The length of text.
         */
        public final int length;

        static {
            for (int i = 0; i < DIRECTIONALITY_TABLE.length; i++) {
                DIRECTIONALITY_TABLE[i] = Character.getDirectionality((char) i);
            }
        }

        public TextDirectionScanner(CharSequence text) {
            this.text = text;
            this.length = text.length();
        }

        /**
         * Steps back one code point and returns its directionality.
         */
        public final byte previousDirectionality() {
            // Requires pos > 0, else charAt(-1) throws; both callers loop only while pos > 0.
            int index = pos - 1;
            CharSequence text = this.text;
            // A low surrogate ends a supplementary character, so codePointBefore joins it with a
            // preceding high surrogate and pos moves back 2, or back 1 when it is unpaired.
            if (Character.isLowSurrogate(current = text.charAt(index))) {
                int codepoint = Character.codePointBefore(text, pos);
                pos -= Character.charCount(codepoint);
                return Character.getDirectionality(codepoint);
            }
            pos--;
            char ch = current;
            return ch < 0x0700 ? DIRECTIONALITY_TABLE[ch] : Character.getDirectionality(ch);
        }
    }
}
