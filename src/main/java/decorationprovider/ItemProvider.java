package decorationprovider;

/**
 * Gives a StickyDecoration the group of each adapter position.
 */
public interface ItemProvider {
    /**
     * The group title of the row at position, or null when there is no row there.
     */
    String getGroupName(int position);
}
