/*
 * Concurrent map from a key, which a KeyExtractor computes from each metadata entry, to that
 * entry. MetadataMaps holds two of these, one keyed by country code and one by region id.
 */
package app.phone.metadata;

import com.google.i18n.phonenumbers.Phonemetadata;

import java.util.concurrent.ConcurrentHashMap;

public final class MetadataIndex<T extends Object> implements MetadataHolder {

    public interface KeyExtractor<T> {
        T extractKey(Phonemetadata.PhoneMetadata metadata);
    }

    public final KeyExtractor<T> keyExtractor;
    public final ConcurrentHashMap<T, Phonemetadata.PhoneMetadata> entries;

    public MetadataIndex(KeyExtractor<T> keyExtractor) {
        this.entries = new ConcurrentHashMap<>();
        this.keyExtractor = keyExtractor;
    }

    /**
     * A later entry with the same key replaces the earlier one. A null key from the extractor
     * makes ConcurrentHashMap throw NullPointerException.
     */
    public final void addMetadata(Phonemetadata.PhoneMetadata metadata) {
        T key = keyExtractor.extractKey(metadata);
        entries.put(key, metadata);
    }

}
