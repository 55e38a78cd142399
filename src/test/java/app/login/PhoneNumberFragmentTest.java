package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.StartRun;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.login.LoginParentActivity;
import com.pelnomex.QPP.exceptions.DexException;

import app.dialog.ConfigurableDialogFragment;
import uiutils.ActivityUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in: a phone number sent over the socket to the server stand-in, then the code it texted. */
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
        TypedValue page = new TypedValue(); // the language label reads on the page (the default dark theme's)
        login.getTheme().resolveAttribute(android.R.attr.windowBackground, page, true);
        assertTrue(ColorUtils.calculateContrast(((TextView) login.findViewById(R.id.language_label)).getCurrentTextColor(), page.data) >= 4.5);
        send("");
        assertEquals(new DexException(-17).getMessage(), error());
        assertTrue(ColorUtils.calculateContrast(((TextView) login.findViewById(R.id.message_view)).getCurrentTextColor(), page.data) >= 4.5); // the error line reads too
        send("12");
        assertEquals(new DexException(-3).getMessage(), error());
        assertTrue(login.isLaunchActivity());

        send("2025550123");
        assertTrue(StartRun.await(() -> !login.isLaunchActivity(), 8000));

        // the code page: a code that is not the one texted is refused; the texted one registers the
        // account, whose dialog goes on to the main screen (no link waits)
        PinCodeFragment pin = (PinCodeFragment) ActivityUtils.getCurrentFragment(login);
        ColorStateList arrow = pin.backButton.getImageTintList(); // the back arrow (ic_console_back, #424242 untinted) shows on the page
        assertTrue(arrow != null && ColorUtils.calculateContrast(arrow.getDefaultColor(), page.data) >= 3);
        String code = ViewRecorder.current.smsCode(12025550123L);
        submit(pin, code.equals("000000") ? "111111" : "000000");
        assertTrue(StartRun.await(() -> pin.getChildFragmentManager().findFragmentByTag("VerifyPinCodeFailed") != null, 8000));
        assertFalse(pin.messageView.getText().toString().isEmpty());
        assertTrue(ColorUtils.calculateContrast(pin.messageView.getCurrentTextColor(), page.data) >= 4.5); // the refusal under the field reads
        // its OK (the text colour and selector_secondary_button that result dialogs set) reads, at rest and pressed
        shadowOf(Looper.getMainLooper()).idle();
        Button ok = ((DialogFragment) pin.getChildFragmentManager().findFragmentByTag("VerifyPinCodeFailed")).requireDialog().findViewById(R.id.secondary_button);
        for (boolean pressed : new boolean[]{false, true}) {
            ok.setPressed(pressed);
            assertTrue(ColorUtils.calculateContrast(ok.getCurrentTextColor(), ((GradientDrawable) ok.getBackground().getCurrent()).getColor().getDefaultColor()) >= 4.5);
        }
        assertFalse(DataBase.edit().getOwner().isVerified());
        submit(pin, code);
        assertTrue(StartRun.await(() -> pin.getChildFragmentManager().findFragmentByTag("VerifyPinCodeSuccess") != null, 40000));
        assertEquals(Owner.Status.ON_USING, DataBase.edit().getOwner().getStatus());
        ((ConfigurableDialogFragment) pin.getChildFragmentManager().findFragmentByTag("VerifyPinCodeSuccess")).config.onCancelClick(pin.codeInput);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Typing a code enables Confirm, which sends it. */
    private static void submit(PinCodeFragment pin, String code) {
        pin.codeInput.setText(code);
        assertTrue(pin.submitButton.isEnabled());
        pin.submitButton.performClick();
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
