package app.internal;

/**
 * Holds a reference to a {@link CameraScanner}.
 */
public final class OwnerHolder {
    /**
     * Set only in the constructor, which does not check for null.
     */
    public final CameraScanner owner;

    public OwnerHolder(CameraScanner owner) {
        this.owner = owner;
    }
}
