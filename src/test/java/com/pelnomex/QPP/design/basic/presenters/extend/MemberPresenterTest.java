package com.pelnomex.QPP.design.basic.presenters.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.ErrorView;
import app.callback.OwnerView;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MemberPresenterTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ViewRecorder.server();
    }

    @AfterClass
    public static void stopServer() {
        ViewRecorder.fresh();
        server.stop();
    }

    /** Registration: a new owner with a key pair, saved, accepted by the server and in use. */
    @Test
    public void registersOwner() throws Exception {
        ViewRecorder.fresh();
        ViewRecorder screen = new ViewRecorder(OwnerView.class, ErrorView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        ViewRecorder.connected();
        // the login that the socket's ack starts keeps the new install's owner, which registration fills
        ViewRecorder.until(() -> DataBase.edit().getOwner() != null);
        presenter.verifyPinCode("886", "912345678", "1234");
        Owner owner = (Owner) screen.await("showOwner");
        assertEquals(Owner.Status.ON_USING, DataBase.edit().getOwner().getStatus());
        assertEquals(886912345678L, DataBase.edit().getOwner().getUserID());
        assertTrue(DataBase.edit().getOwner().getPrivateKey().startsWith("N:"));
        assertEquals(ServerHelper.LoginStatus.ONLINE, ServerHelper.getInstance().loginStatus);
    }
}
