/*
 * Builds a metadata file name by joining a base name and a key with an underscore, after checking
 * that the key is made only of letters and digits.
 */
package app.phone.metadata;


public final class MetadataFileNames {

    public final String prefix;

    public MetadataFileNames(String base) {
        // The separator is added once here, so new MetadataFileNames("meta").fileNameFor(44) gives
        // "meta_44".
        prefix = base.concat("_");
    }

    public final String fileNameFor(Object key) {
        String keyString = key.toString();
        // Only non-empty keys made of letters and digits are accepted.
        if (keyString != null && keyString.length() != 0) {
            boolean valid = true;
            int length = keyString.length();
            int codePoint;
            // Steps by Character.charCount so that a surrogate pair is read as one code point. A
            // key such as "a-b" fails at '-', and the empty string also throws.
            for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                codePoint = keyString.codePointAt(i);
                if (!Character.isLetterOrDigit(codePoint)) {
                    valid = false;
                    break;
                }
            }
            if (valid) {
                return prefix + key;
            }
        }
        throw new IllegalArgumentException("Invalid key: " + keyString);
    }

}
