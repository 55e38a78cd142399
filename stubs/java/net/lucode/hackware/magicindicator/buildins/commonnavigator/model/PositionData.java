package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Stand-in (see MagicIndicator): where a title sits in the navigator, and where its text sits.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int horizontalCenter() {
        return (left + right) / 2;
    }
}
