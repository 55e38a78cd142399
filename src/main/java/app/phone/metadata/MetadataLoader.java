/*
 * Loads each metadata file at most once, parses it into PhoneMetadata entries and sorts them into
 * the shared MetadataMaps. Entries with a region id go to the region index, and entries whose id
 * is "001" go to the country-code index. Every call returns the same maps object, so callers see
 * entries from every file loaded so far.
 */
package app.phone.metadata;

import com.google.i18n.phonenumbers.Phonemetadata;

import com.google.i18n.phonenumbers.metadata.init.MetadataParser;

import java.io.InputStream;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class MetadataLoader<T extends MetadataHolder> {

    public final com.google.i18n.phonenumbers.MetadataLoader source;
    public final MetadataParser parser;
    public final MetadataMaps maps;
    /**
     * Set of file names already parsed; the key and the value are the same string.
     */
    public final ConcurrentHashMap<String, String> loaded;

    public MetadataLoader(com.google.i18n.phonenumbers.MetadataLoader source, MetadataParser parser, MetadataMaps maps) {
        this.source = source;
        this.parser = parser;
        this.maps = maps;
        this.loaded = new ConcurrentHashMap<>();
    }

    public final T loadMetadata(String file) {
        // A check without the lock lets a file that is already loaded return at once. The check is
        // repeated under the lock so two threads cannot both parse the same file.
        if (!loaded.containsKey(file)) {
            synchronized (this) {
                if (!loaded.containsKey(file)) {
                    Collection<Phonemetadata.PhoneMetadata> parse;
                    try {
                        InputStream stream = source.loadMetadata(file);
                        parse = parser.parse(stream);
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        // Only these two exception types are wrapped with the file name. Because
                        // the file is not recorded as loaded, a later call tries it again.
                        throw new IllegalStateException("Failed to read file " + file, e);
                    }
                    for (Phonemetadata.PhoneMetadata metadata : parse) {
                        // Entries whose region id is "001" are indexed by country code instead.
                        if (!maps.byRegionId.keyExtractor.extractKey(metadata).equals("001")) {
                            maps.byRegionId.addMetadata(metadata);
                        } else {
                            maps.byCountryCode.addMetadata(metadata);
                        }
                    }
                    // The file is recorded only after all of its entries are indexed, so a caller
                    // that skips the lock never sees a file that is only half filled.
                    loaded.put(file, file);
                }
            }
        }
        // Unchecked cast: T must be MetadataMaps or a supertype of it, or the caller gets a
        // ClassCastException when it uses the result.
        return (T) maps;
    }

}
