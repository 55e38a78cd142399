package expandable;

import java.util.List;

/**
 * A group row of an expandable list: its child rows and whether they are shown.
 */
public interface ExpandableItem {
    List getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
