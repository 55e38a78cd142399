/*
 * Keys phone metadata by its region id string from getId. MetadataLoader also uses it to pick out
 * "001" entries.
 */
package app.phone.metadata;

import com.google.i18n.phonenumbers.Phonemetadata;

public final class RegionIdExtractor implements MetadataIndex.KeyExtractor {

    @Override public Object extractKey(Phonemetadata.PhoneMetadata metadata) {
        return metadata.getId();
    }

}
