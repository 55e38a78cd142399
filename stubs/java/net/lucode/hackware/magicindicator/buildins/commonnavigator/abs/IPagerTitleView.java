package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in (see MagicIndicator): a tab title, told when it becomes the selected tab and while a
 * scroll moves towards it or away from it.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
