package com.pelnomex.QPP.design.contents.product.custom.gash;

import android.content.Intent;

import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import app.dialog.DialogManager;
import app.dialog.DialogStack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FunOneTicketDetailActivityTest {
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    /** A voucher's detail, opened as the ticket list's row opens it, for an item the server does not have: its refusal is shown. */
    @Test
    public void anItemTheServerLacksShowsTheError() throws Exception {
        ((DialogStack) DialogManager.getInstance().get()).dialogs.clear(); // a new install's app shows no dialogs
        ViewRecorder.online(886912345678L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FunOneTicketDetailActivity.class).putExtra("product_id", 99999L)
                .putExtra("voucher_key", "A1").putExtra("voucher_content", "Coffee").putExtra("voucher_state", 0);
        FunOneTicketDetailActivity screen = Robolectric.buildActivity(FunOneTicketDetailActivity.class, intent).setup().get();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("WarningErrorDialog") != null);
    }
}
