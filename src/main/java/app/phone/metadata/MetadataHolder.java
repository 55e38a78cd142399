package app.phone.metadata;

/**
 * What MetadataLoader fills and hands back: the indexes of parsed phone metadata.
 */
public interface MetadataHolder {
}
