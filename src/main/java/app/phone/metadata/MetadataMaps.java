/*
 * Pairs two indexes over the same metadata: one keyed by Integer country code and one keyed by
 * String region id. MetadataLoader fills both.
 */
package app.phone.metadata;

public final class MetadataMaps implements MetadataHolder {

    public final MetadataIndex<Integer> byCountryCode;
    public final MetadataIndex<String> byRegionId;

    public MetadataMaps() {
        byCountryCode = new MetadataIndex<>(new CountryCodeExtractor());
        byRegionId = new MetadataIndex<>(new RegionIdExtractor());
    }

}
