package com.pelnomex.QPP.design.setting.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.exceptions.SecurityException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.SecurityCodeSubscriber;
import app.account.SecurityCodeVerifier;
import app.account.SecurityCodeVerifier2;
import app.account.SetSecurityCodeSubscriber;
import app.listener.AccountCallbacks;
import app.trade.BasePresenter2;
import security.CheckSecurityView;
import views.SecurityCodeSettingView;

/** The setting screens' jobs through SettingPresenter and its AccountPresenter; no server needed. */
@RunWith(RobolectricTestRunner.class)
public class SettingPresenterTest {

    /** Logout wipes the owner's data and leaves a signed-out owner, then the screen refreshes. */
    @Test
    public void logoutClearsData() throws Exception {
        ViewRecorder.fresh();
        ViewRecorder.signedIn(886912345678L);
        ViewRecorder screen = new ViewRecorder(AccountCallbacks.class);
        SettingPresenter presenter = new SettingPresenter();
        presenter.attachView(screen.view);
        presenter.logout();
        screen.await("onAccountRefresh");
        Owner owner = DataBase.edit().getOwner();
        assertEquals(Owner.Status.ON_SIGN_IN, owner.getStatus());
        assertNull(owner.getUser());
        assertEquals(ServerHelper.LoginStatus.NONE, ServerHelper.getInstance().loginStatus);
    }

    /**
     * A security code is set when it matches its confirmation; then a wrong code costs a retry
     * (-7), and the error tells the attempts left.
     */
    @Test
    public void securityCodeSetThenWrongCodeCostsRetry() throws Exception {
        ViewRecorder.fresh();
        ViewRecorder.signedIn(886912345678L);
        ViewRecorder screen = new ViewRecorder(SecurityCodeSettingView.class, CheckSecurityView.class);
        SettingPresenter presenter = new SettingPresenter();
        presenter.attachView(screen.view);
        BasePresenter2.subscribeInBackground(new SecurityCodeVerifier("1234", "1234"),
                new SetSecurityCodeSubscriber(presenter.settingRequest));
        screen.await("onSecurityCodeSet");

        BasePresenter2.subscribeInBackground(new SecurityCodeVerifier2("9999"), new SecurityCodeSubscriber(presenter.settingRequest));
        SecurityException wrong = (SecurityException) screen.await("onSecurityError");
        assertEquals(-7, wrong.getErrorCode());
        assertTrue(wrong.getMessage(), wrong.getMessage().contains("4"));
    }
}
