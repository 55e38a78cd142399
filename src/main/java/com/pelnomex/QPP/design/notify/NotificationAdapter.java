/*
 * Binds a list of Notification to RecyclerView rows with one extra row in front. When there are
 * notifications, row 0 is a read-all header and row p shows items[p - 1]. With none, a single
 * empty-state row is shown. Tapping an item hides its unread icon, marks it read in the background
 * and opens a screen chosen by its NotifyType. The delete icon opens a NotificationDialog instead.
 * The header button starts background work over the shared info, which the activity assigns before
 * calling setItems.
 */
package com.pelnomex.QPP.design.notify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.NotificationDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.transaction.TransactionInfoActivity;
import com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListActivity;
import com.pelnomex.QPP.design.transaction.trade.center.processing.TradeProcessParentActivity;
import com.pelnomex.QPP.enums.NotifyType;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.utils.ItemPhotoLoader;

import app.account.SecurityCodeSubscriber;
import app.account.NotificationSubscriber;

import app.trade.BasePresenter2;

import app.trade2.NotificationReadEmitter;
import app.trade2.AccountSyncHandler;

import uiutils.ScreenUtils;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import android.view.LayoutInflater;

public class NotificationAdapter extends SimpleListAdapter<Notification> {

    /**
     * Shared with the inner holders, which use its repository for background subscribers, its link
     * methods for push links and pass it to the delete dialog.
     */
    public final MemberPresenter presenter;
    /**
     * Read when the header binds and when its button is tapped; it stays null until the activity
     * assigns it.
     */
    public NotificationInfo info;

    public NotificationAdapter(final MemberPresenter p) {
        this.presenter = p;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // TYPE_EMPTY inflates the empty-state layout into a HeaderHolder, TYPE_HEADER gives the
        // read-all row, and any other type, including TYPE_NOTIFICATION, falls to an ItemHolder.
        switch (viewType) {
            case TYPE_EMPTY: {
                holder = new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_empty, parent, false));
                break;
            }
            case TYPE_HEADER: {
                holder = new ReadAllHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_readall, parent, false));
                break;
            }
            default: {
                holder = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false));
                break;
            }
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Runs the base bind first, then fills only ReadAllHolder and ItemHolder; a HeaderHolder
        // matches neither check and needs no data.
        super.onBindViewHolder(holder, position);

        if (holder instanceof ReadAllHolder) {
            // Requires info to be set whenever the header can be bound.
            boolean allRead = info.isAllRead();
            ((ReadAllHolder) holder).markAllButton.setEnabled(!allRead);
        } else if (holder instanceof ItemHolder) {
            // Subtracts one for the header row, e.g. adapter position 3 reads items[2].
            Notification notification = getItem(position - 1);

            // 公共视图
            ImageView photoImageView = ((ItemHolder) holder).avatarView;
            ImageView productImageView = ((ItemHolder) holder).productImageView;

            // 设置当前notification
            ((ItemHolder) holder).itemView.setTag(notification);
            // 未读图标
            ((ItemHolder) holder).unreadIcon.setVisibility(notification.isRead() ? View.GONE : View.VISIBLE);

            // 是否是系统产生的推送
            if (notification.isQPPSystem() || notification.getType() == NotifyType.ACCEPT_ITEM || notification.getType() == NotifyType.RETRIEVE_ITEM) {
                // System-generated notifications and the ACCEPT_ITEM and RETRIEVE_ITEM types get a
                // fixed icon instead of a user photo.
                photoImageView.setImageResource(R.mipmap.no_push_icon);
            } else {
                PhotoLoader.setUserPhoto(notification.getUser(), photoImageView);
            }

            ((ItemHolder) holder).titleView.setText(notification.getDisplayTitle());         // title
            ((ItemHolder) holder).contentView.setText(notification.getDisplayContent());
            ((ItemHolder) holder).timeView.setText(notification.getDisplayTime());

            // 是否有产品图片
            if (notification.hasProductPic()) {
                // Visibility is set in both branches because a recycled holder keeps whatever its
                // previous binding left.
                productImageView.setVisibility(View.VISIBLE);
                ItemPhotoLoader.loadPhotoWithFade(notification.getPhoto(), productImageView);
            } else {
                productImageView.setVisibility(View.GONE);
            }

            // 是否有Link可用
            ((ItemHolder) holder).linkView.setVisibility(notification.isLinkUseful() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        // Null items give no rows at all, an empty list gives the single empty-state row, and
        // otherwise one row is added to the base count for the header.
        if (items == null) return 0;
        if (this.itemCount() == 0) return 1;
        return (super.getItemCount() + 1);
    }

    @Override
    public final int getItemViewType(int position) {
        // With no notifications every position is the empty type, which matches the single row
        // getItemCount reports for that case.
        if (this.itemCount() == 0) return TYPE_EMPTY;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NOTIFICATION;
    }

    /**
     * 查找通知在列表中的位置.
     */
    @Override
    public final int indexOfItem(Notification notification) {
        // Null or empty items return -1. Otherwise the first item whose getId() matches ends the
        // scan, and its position is found with indexOf; -1 remains when none matches.
        if (items == null || items.size() <= 0) return -1;

        int index = -1;
        for (Notification item : items) {
            if (item.getId() == notification.getId()) {
                index = items.indexOf(item);
                break;
            }
        }
        return index;
    }

    /**
     * Produced by getItemViewType and switched on in onCreateViewHolder; TYPE_NOTIFICATION reaches
     * ItemHolder through the default branch.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NOTIFICATION = 2;

    /**
     * Notification: 列表为空时显示的holder.
     */
    public final class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Notification: 全部读取。
     */
    public final class ReadAllHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Enabled only while info is not all read, as set on each header bind.
         */
        public final TextView markAllButton;

        public ReadAllHolder(@NonNull View itemView) {
            super(itemView);
            TextView infoView = itemView.findViewById(R.id.info_view);
            markAllButton = itemView.findViewById(R.id.mark_all);
            infoView.setText(StringResourcesKt.getFormattedString(R.string.notification_info_text, "40"));
            markAllButton.setOnClickListener(this);
            // Starts disabled so the button can't be tapped before the first bind has checked
            // info.
            markAllButton.setEnabled(false);
        }

        @Override
        public void onClick(View view) {
            // Runs AccountSyncHandler in the background with the adapter's current info and the
            // argument 2, sending results to a SecurityCodeSubscriber built on the presenter's
            // repository.
            BasePresenter2.subscribeInBackground(new AccountSyncHandler(info, 2), new SecurityCodeSubscriber(presenter.repository));
        }
    }


    /**
     * Notification: 具体的holder
     */
    public final class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView unreadIcon;   // 未读标识
        public final ImageView avatarView;   // 头像
        public final ImageView productImageView;   // 产品图
        public final TextView titleView;     // 标题
        public final TextView contentView;   // 内容
        public final TextView linkView;      // link显示
        public final TextView timeView;      // 时间

        /**
         * Finds each child view once here so binding only sets content.
         */
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            unreadIcon = itemView.findViewById(R.id.unread_icon);
            avatarView = itemView.findViewById(R.id.avatar_view);
            titleView = itemView.findViewById(R.id.text_1);
            contentView = itemView.findViewById(R.id.text_2);
            linkView = itemView.findViewById(R.id.text_3);
            timeView = itemView.findViewById(R.id.text_4);
            productImageView = itemView.findViewById(R.id.picture_view);
            ImageView notifyDelete = itemView.findViewById(R.id.notify_delete);
            // setFlags replaces the whole paint flag set with the underline flag rather than
            // adding it.
            linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            itemView.setOnClickListener(this);
            // The row and its delete icon share one listener; onClick tells them apart by view id.
            notifyDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Notification notification = (Notification) itemView.getTag();
            //获取到Activity
            AppCompatActivity activity = (AppCompatActivity) ScreenUtils.findActivity(getAttachedContext());
            if (view.getId() != R.id.notify_delete) {

                // 未读图标消失
                unreadIcon.setVisibility(View.GONE);

                // 更新通知为已读
                BasePresenter2.subscribeInBackground(new NotificationReadEmitter(notification), new NotificationSubscriber(presenter.repository));

                // Types with no case only get marked read. The grouped types open transaction
                // details for the notification's receipt serial number.
                switch (notification.getType()) {
                    // 新发商品数据
                    case NEW_ITEM:
                        // 新发NFT商品数据
                    case NEW_NFT_ITEM:
                        // 市场出售
                    case MARKET_SELL:
                        // 撤销商品数据
                    case REVOKE_ITEM:
                    case IMPORT_NFT_ITEM:
                    case IMPORT_GAS:
                        // 提取商品数据
                    case RETRIEVE_ITEM:
                    case COUNTERPART_REJECTED_ITEM:
                    {
                        TransactionInfoActivity.start(activity, notification.getReceiptSerialNumber());
                        break;
                    }
                    case ACCEPT_ITEM:
                    {
                        // 等待接受列表
                        activity.startActivity(new Intent(activity, WaitAcceptListActivity.class));
                        break;
                    }
                    case COUNTERPART_ACCEPTED_ITEM:
                    {
                        // 对方接受，处理完成
                        Intent intent = new Intent(activity, TradeProcessParentActivity.class);
                        // Tells TradeProcessParentActivity to open in its COMPLETE process type.
                        intent.putExtra("process_type", TradeProcessParentActivity.ProcessType.COMPLETE);
                        activity.startActivity(intent);
                        break;
                    }
                    case SYSTEM_ITEM:
                    {
                        // Ends the hosting activity with RESULT_OK, passing control back to
                        // whatever screen started it.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        break;
                    }
                    case PUSH_NOTIFICATION:
                    {
                        // 简单内容的Link，跳转界面
                        if (notification.isLinkUseful()) {
                            Product product = notification.getProduct();
                            String link = notification.getLink();
                            // With a product, the link opens through openLink with the
                            // product's link info. Without one, it opens as a plain link.
                            if (product != null) {
                                presenter.openLink(link, product.getLinkInfo());
                            } else {
                                presenter.resolveLocal(link);
                            }
                        }
                        break;
                    }
                }
            } else {
                // notification删除
                DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
                request.adapter = new NotificationDialog(notification, presenter);
                request.show("NotifyDeleteDialogAdapter");
            }
        }
    }
}
