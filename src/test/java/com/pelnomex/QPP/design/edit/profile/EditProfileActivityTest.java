package com.pelnomex.QPP.design.edit.profile;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.state.TradeStateHolder;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Saved with a blank name, the notice shows its OK alone: no second button without a word. */
    @Test
    public void aBlankNamesNoticeShowsOkAlone() throws Exception {
        ViewRecorder.online(886912345678L);
        TradeStateHolder.getInstance().profileInfo = null; // no draft left by an earlier visit: the form fills from the owner
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ViewRecorder.until(() -> screen.nameEditText.length() > 0);
        screen.nameEditText.setText("");
        screen.findViewById(R.id.title_bar_right).performClick();
        Dialog[] notice = new Dialog[1];
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity") instanceof DialogFragment
                && (notice[0] = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity")).getDialog()) != null
                && ((TextView) notice[0].findViewById(R.id.primary_button)).length() > 0);
        assertEquals(View.GONE, notice[0].findViewById(R.id.secondary_button).getVisibility());
    }
}
