package app.common;

/**
 * A holder that hands out the single object it keeps.
 */
public interface InstanceHolder {

    Object get();
}
