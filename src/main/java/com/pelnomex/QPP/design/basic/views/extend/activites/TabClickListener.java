/*
 * Click handler for one tab title: it moves the pager of the adapter's activity to the tab's
 * position, which is fixed when the listener is created.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class TabClickListener implements View.OnClickListener {
    public final TabNavigatorAdapter adapter;
    public final int position;
    public TabClickListener(TabNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }
    @Override
    public void onClick(View v) {
        ViewPager2 pager = adapter.activity.pager;
        // Setting the item also fires the page callback, which updates the indicator.
        pager.setCurrentItem(position);
        Object data = adapter.items.get(position);
    }
}
