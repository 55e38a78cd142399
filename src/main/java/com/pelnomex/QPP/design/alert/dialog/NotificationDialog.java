/*
 * Bottom-anchored, full-width sheet for one notification. A tap on the backdrop closes it; a tap
 * on the action row starts deleting the notification in the background and closes the sheet.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.trade2.DeleteNotificationSubscriber;
import app.trade2.NotificationDeleteAction;
import app.trade.BasePresenter2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import app.dialog.ConfigurableDialogFragment;

//通知項目的操作對話框，可刪除該通知
public final class NotificationDialog extends ConfigurableDialogFragment.DialogConfig implements View.OnClickListener
{
    public final Notification notification;
    public final MemberPresenter presenter;

    public FrameLayout backdrop;
    public LinearLayout actionLayout;

    public NotificationDialog(Notification notification, MemberPresenter presenter){
        this.notification = notification;
        this.presenter = presenter;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getThemeResId() {
        return R.style.SlidingDialog;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_user_notification;
    }

    /**
     * The width fills the window and the height wraps the content; the offered maximums are not
     * used.
     */
    @Override
    public final void setSize(int maxWidth, int maxHeight) {
        applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onViewReady(View contentView)
    {
        backdrop = contentView.findViewById(R.id.backdrop);
        actionLayout = contentView.findViewById(R.id.actionLayout);
        // Both views share this dialog's onClick, which tells them apart by id.
        backdrop.setOnClickListener(this);
        actionLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View triggerView)
    {
        // Putting default first does not change matching: the actionLayout id still reaches its
        // own case, and any other id, such as the backdrop, only dismisses.
        switch (triggerView.getId()){
            default:
                this.dismissDialog();
                break;
            case R.id.actionLayout:
                NotificationDeleteAction action = new NotificationDeleteAction(notification);
                // The subscriber gets the presenter's repository and the notification, so the
                // delete result is handled there rather than in this dialog, which is dismissed
                // right after this call.
                BasePresenter2.subscribeInBackground(action, new DeleteNotificationSubscriber(presenter.repository, notification));
                dismissDialog();
                break;
        }
    }

}
