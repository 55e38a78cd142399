package com.pelnomex.QPP.design.basic.views.extend.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.login.SMSDescriptionActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.pelnomex.QPP.enums.LoadingStyle;
import com.pelnomex.QPP.exceptions.DexException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfigurableDialogFragment;

/** The screen base as a small screen of the app (the SMS description) stands on it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectConsoleActivityTest {

    /**
     * The screens' socket listeners and the app's link, which retries with no stand-in, end with the test: left on,
     * they joined the stand-in of a test in the other sandbox (NATIVE graphics) and started a blank owner's login,
     * which, held on Firebase's token, later refused the next login in this sandbox (AppLinkProcessActivityTest).
     */
    @After
    public void end() {
        ViewRecorder.fresh();
    }

    @Test
    public void screenGetsPresenterContentTitleAndABackButtonThatCloses() {
        SMSDescriptionActivity screen = Robolectric.buildActivity(SMSDescriptionActivity.class).setup().get();
        assertTrue(screen.presenter instanceof MemberPresenter);
        ViewGroup page = ((View) screen.findViewById(R.id.console_content)).findViewById(R.id.conn_layout);
        assertNotNull(page); // its text, the SMS help, reads on it
        assertTrue(ColorUtils.calculateContrast(((TextView) page.getChildAt(0)).getCurrentTextColor(), ((ColorDrawable) page.getBackground()).getColor()) >= 4.5);
        assertEquals(screen.getString(R.string.sms_description_title),
                ((TextView) screen.findViewById(R.id.title_bar_title)).getText().toString());
        View back = screen.findViewById(R.id.title_bar_left);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loadingMaskFollowsTheStyleAndErrorsShowTheErrorDialog() {
        SMSDescriptionActivity screen = Robolectric.buildActivity(SMSDescriptionActivity.class).setup().get();
        View mask = screen.findViewById(R.id.console_loading);
        View spinner = screen.findViewById(R.id.console_loading_spinner);
        screen.showProgress();
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        screen.hideProgress();
        assertEquals(View.GONE, mask.getVisibility());
        screen.showLoadingStyle(LoadingStyle.ONLY_TRANSPARENT_MASK);
        screen.showProgress();
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(View.GONE, spinner.getVisibility());

        screen.handleError(new DexException(-1));
        shadowOf(Looper.getMainLooper()).idle();
        ConfigurableDialogFragment shown = (ConfigurableDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("CONSOLE_ERROR");
        assertTrue(shown.config instanceof ErrorDialog);
        assertEquals("Data is empty", ((TextView) shown.getDialog().findViewById(R.id.message_text)).getText().toString());
    }

    @Test
    public void aTradeResultClosesTheScreenOnlyWhenTheTradeWasDone() {
        SMSDescriptionActivity screen = Robolectric.buildActivity(SMSDescriptionActivity.class).setup().get();
        Intent trade = new Intent(screen, TradeActivity.class);
        screen.startActivityForResult(trade, 10023);
        shadowOf(screen).receiveResult(trade, 3, null); // a trade left by back closes only the favourite-user selector
        assertFalse(screen.isFinishing());
        screen.startActivityForResult(trade, 10023);
        shadowOf(screen).receiveResult(trade, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
