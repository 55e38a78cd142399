/*
 * Keys phone metadata by its numeric country code, boxed from int to Integer, for the
 * byCountryCode index.
 */
package app.phone.metadata;

import com.google.i18n.phonenumbers.Phonemetadata;

public final class CountryCodeExtractor implements MetadataIndex.KeyExtractor {

    @Override public Object extractKey(Phonemetadata.PhoneMetadata metadata) {
        return metadata.getCountryCode();
    }

}
