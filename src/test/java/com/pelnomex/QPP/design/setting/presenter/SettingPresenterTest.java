package com.pelnomex.QPP.design.setting.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listener.AccountCallbacks;

/** The setting screens' jobs through SettingPresenter and its AccountPresenter; no server needed. */
@RunWith(RobolectricTestRunner.class)
public class SettingPresenterTest {

    @After
    public void end() {
        ViewRecorder.fresh(); // the screen's socket listeners end with the test (see ConnectConsoleActivityTest)
    }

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
}
