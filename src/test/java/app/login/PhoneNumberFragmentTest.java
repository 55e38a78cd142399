package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.StartRun;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.login.LoginParentActivity;
import com.pelnomex.QPP.exceptions.DexException;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in screen's first step: a phone number sent over the socket to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberFragmentTest {
    private LoginParentActivity login;

    /** The stand-in on the app's ports, up before the app's own start joins it. */
    @ClassRule
    public static final TestRule server = ViewRecorder.serverPerClass();

    /** One test: the app's socket session outlives a test, and the stand-in's does not follow it. */
    @Test
    public void numberIsCheckedThenSentForCodeEntry() throws Exception {
        StartRun.installProviders(RuntimeEnvironment.getApplication());
        login = (LoginParentActivity) StartRun.open(new Intent(RuntimeEnvironment.getApplication(), LoginParentActivity.class));
        assertTrue(StartRun.await(() -> SocketHelper.getInstance().manager.isConnected()
                && ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE, 10000));
        send("");
        assertEquals(new DexException(-17).getMessage(), error());
        send("12");
        assertEquals(new DexException(-3).getMessage(), error());
        assertTrue(login.isLaunchActivity());

        send("2025550123");
        assertTrue(StartRun.await(() -> !login.isLaunchActivity(), 8000));
    }

    private void send(String number) throws InterruptedException {
        ((EditText) login.findViewById(R.id.phone_input)).setText(number);
        login.findViewById(R.id.send_button).performClick();
        StartRun.await(() -> false, 300);
    }

    private String error() {
        return ((TextView) login.findViewById(R.id.message_view)).getText().toString();
    }
}
