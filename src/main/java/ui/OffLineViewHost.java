package ui;

/**
 * A fragment that may show the offline banner in its own layout instead of its activity's.
 */
public interface OffLineViewHost {
    boolean hasOwnOffLineView();
}
