/*
 * Connects the launch screen to socket events through one LinkPresenter, whose AppLinkView
 * callbacks forward to this presenter. Status updates reach the view, and loading state shows or
 * hides the mask. Session and account refreshes trigger reload. registerConnection and
 * unregisterConnection add and remove that same LinkPresenter instance on SocketHelper, and
 * setActive turns its handling on or off.
 */
package com.pelnomex.QPP.design.launch.presenters;

import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import app.applink.AppLinkView;
import app.applink.LinkPresenter;

import launch.LaunchView;

public class LaunchPresenter extends MemberPresenter {
    public final LinkPresenter linkPresenter;

    public LaunchPresenter() {
        this.linkPresenter = new LinkPresenter(new AppLinkView() {
            @Override
            public final void displayStatus(Owner.Status status) {
                // When the current view is not a LaunchView, the status update is dropped.
                if (LaunchPresenter.this.getView() instanceof LaunchView) {
                    final LaunchView connLayoutView = (LaunchView) LaunchPresenter.this.getView();
                    // 重新設定狀態
                    connLayoutView.showOwnerStatus(status);
                }
            }

            @Override
            public final void showLoading() {
                LaunchPresenter.this.showMask();
            }

            @Override
            public final void hideLoading() {
                LaunchPresenter.this.hideMask();
            }

            @Override
            public final void onSessionRefresh() {
                // A session refresh always reloads with false.
                LaunchPresenter.this.reload(false);
            }

            @Override
            public final void onAccountRefresh() {
                // An account refresh reloads with the socket manager's live connection state, so
                // the flag follows whether the socket is connected right now.
                final boolean connected = SocketHelper.getInstance().manager.isConnected();
                LaunchPresenter.this.reload(connected);
            }
        });
    }

    @Override
    public final void registerConnection() {
        SocketHelper.addListener(this.linkPresenter);
    }

    @Override
    public final void unregisterConnection() {
        // Removal works only because this is the same linkPresenter instance that
        // registerConnection added.
        SocketHelper.getInstance().manager.listeners.remove(this.linkPresenter);
    }

    @Override
    public final void setActive(boolean active) {
        // The listener stays registered, and only its enabled flag follows the activity state.
        this.linkPresenter.enabled = active;
    }

}
