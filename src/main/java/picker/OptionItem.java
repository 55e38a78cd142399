package picker;

/**
 * One row of an OptionPicker: the value it stands for, the text it shows and whether that value
 * already holds content.
 */
public final class OptionItem {

    public int value;

    public String label;

    public boolean checked;

    public OptionItem() {
    }

    public OptionItem(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
