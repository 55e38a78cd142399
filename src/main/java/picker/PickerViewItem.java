package picker;

/**
 * An item that a wheel picker lists: the text it shows for the item.
 */
public interface PickerViewItem {
    String getPickerViewText();
}
