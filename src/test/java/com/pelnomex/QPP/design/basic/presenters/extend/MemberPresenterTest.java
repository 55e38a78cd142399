package com.pelnomex.QPP.design.basic.presenters.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.login.LoginParentActivity;
import com.pelnomex.QPP.design.welcome.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callback.ErrorView;
import app.callback.OwnerView;

@RunWith(RobolectricTestRunner.class)
public class MemberPresenterTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Registration: a new owner with a key pair, saved, accepted by the server and in use. */
    @Test
    public void registersOwner() throws Exception {
        ViewRecorder screen = new ViewRecorder(OwnerView.class, ErrorView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        ViewRecorder.connected();
        // the login that the socket's ack starts keeps the new install's owner, which registration fills
        ViewRecorder.until(() -> DataBase.edit().getOwner() != null);
        // the number first, as the sign-in page sends it (11): the stand-in texts it the code that registration brings
        com.pelnomex.QPP.connection.sockets.PacketBuffer number = com.pelnomex.QPP.connection.sockets.PacketBuffer.createRequest(11, 11);
        number.writeString("886912345678");
        SocketHelper.sendPacket(number, null);
        ViewRecorder.until(() -> ViewRecorder.current.smsCode(886912345678L) != null);
        presenter.verifyPinCode("886", "912345678", ViewRecorder.current.smsCode(886912345678L));
        Owner owner = (Owner) screen.await("showOwner");
        assertEquals(Owner.Status.ON_USING, DataBase.edit().getOwner().getStatus());
        assertEquals(886912345678L, DataBase.edit().getOwner().getUserID());
        assertTrue(DataBase.edit().getOwner().getPrivateKey().startsWith("N:"));
        assertEquals(ServerHelper.LoginStatus.ONLINE, ServerHelper.getInstance().loginStatus);
        // a new account has no deletion scheduled (else app links get no token until the next login)
        assertEquals(com.pelnomex.QPP.enums.DeleteStatus.NONE, DataBase.edit().getOwner().getDeleteInfo().getStatus());
    }

    /** The welcome screen's start: a new install's owner is stored to sign in and loaded into the screen, which opens login. */
    @Test
    public void welcomeStartLoadsOwnerIntoLogin() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        WelcomeActivity.forwardClick(welcome, null);
        ViewRecorder.until(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginParentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Owner.Status.ON_SIGN_IN, DataBase.edit().getOwner().getStatus());
        // the start also rejoins the socket (ReconnectTask: connect 5 s after it drops the link),
        // which must not reach the next test's socket
        Thread.sleep(5000);
        ViewRecorder.until(() -> SocketHelper.getInstance().manager.isConnected());
    }
}
