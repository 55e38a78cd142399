/*
 * Shows the notifications for a single product, taking the product id and name from the starting
 * Intent. It builds a SpecialNotificationAdapter, shows the repository's loading state and
 * requests notifications with that id in the product-id slot. The loaded NotificationInfo is
 * shared with the adapter, whose header reads its all-read flag. The mark-all and removal
 * callbacks change that state and rebind the affected rows.
 */
package com.pelnomex.QPP.design.notify.special;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;

import java.util.List;

import app.callback.NotificationView;

/**
 * 特定商品的通知中心
 */
public class SpecialNotificationActivity extends ConnectConsoleActivity<MemberPresenter>
        implements NotificationView {

    /**
     * Assigned only in onNotificationInfoLoaded, so a successful onMarkAllRead expects a load to
     * have come first.
     */
    public NotificationInfo info;

    public RecyclerView recyclerView;
    public SpecialNotificationAdapter adapter;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_specialnotification;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        // Prefixes the product name; a missing "product_name" extra yields null, which string
        // concatenation prints as "null".
        return getIntent().getStringExtra("product_name")
                + "－" + getString(R.string.notification_title);
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        finish();
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        // product id
        Intent intent = getIntent();
        // Defaults to 0L when the extra is absent, which is also what NotificationActivity passes.
        long productIdForNotification = intent.getLongExtra("product_id", 0L);

        //获取通知中心的列表
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new SpecialNotificationAdapter(presenter);
        recyclerView.setAdapter(adapter);

        //请求网络数据，加载通知列表
        setTabIndex(0);
        // The repository shows its loading state before the first load request is issued.
        presenter.repository.showViewLoading();
        // The product id fills the slot that NotificationActivity fills with 0L.
        presenter.repository.checkNotificationsAndSync(productIdForNotification, 0, 0L, false);
    }

    @Override
    public final void onNotificationInfoLoaded(NotificationInfo info) {
        this.info = info;
        // The adapter gets the info before its items change, so a header bind reads the current
        // all-read flag.
        adapter.info = info;
        adapter.setItems(info.getNotifications());
    }

    @Override
    public final void onMarkAllRead(boolean success) {
        if (success) {
            // Rebinding the header disables its mark-all button once isAllRead() returns true.
            this.info.setAllRead(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void removeNotification(Notification notification) {
        List<Notification> items = adapter.items;
        if (items != null) {
            // Adapter positions are one greater than list indexes because of the header, e.g.
            // removing index 0 removes adapter row 1.
            int index = adapter.indexOfItem(notification);
            // 列表第0位是头部，所以位置要加1
            int position = index + 1;
            // A notification missing from the list gives index -1, which this check rejects.
            if (index >= 0 && index < items.size()) {
                items.remove(index);
                adapter.notifyItemRemoved(position);
                // Rebinds every row after the removed one, since each bind reads items[position -
                // 1] and those indexes have shifted.
                adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
            }
        }
        // Checked whether or not a row was removed.
        if (adapter.isEmpty()) {
            setBottomBarVisible(false);
        }
    }
}
