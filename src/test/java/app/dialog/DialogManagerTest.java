/*
 * Drives DialogManager's show requests against a started activity's fragment manager and checks
 * the shared DialogStack it keeps: showing order, one dialog per tag, dismissal, requests for a
 * destroyed screen, and the back-key rule. The manager is a static singleton, so its stack
 * outlives a test until clear() drops it.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.RateAppDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The shared dialog stack: show order, one dialog per tag, dismissal, and the back key rule. */
@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FragmentManager fm = host.getSupportFragmentManager();

    @After
    public void clear() {
        // Dropping the singleton keeps this test's dialogs and size listener out of the next
        // test's stack.
        DialogManager.instance = null;
    }

    private ConfigurableDialogFragment show(ConfigurableDialogFragment.DialogConfig config, String tag) {
        DialogShowRequest request = DialogManager.forFragmentManager(fm);
        request.adapter = config;
        request.show(tag);
        // The show is committed through the main looper, so it is idled before the lookup; if
        // nothing was added the lookup returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return (ConfigurableDialogFragment) fm.findFragmentByTag(tag);
    }

    @Test
    public void dialogsStackInOrderOnePerTagAndDismissUnstacks() {
        DialogStack stack = (DialogStack) DialogManager.getInstance().get();
        List<Integer> sizes = new ArrayList<>();
        // Each stack change reports its size here, so the last entry is the size after the final
        // change.
        stack.listeners.add((StackListener) sizes::add);

        ConfigurableDialogFragment first = show(new ErrorDialog("one"), "A");
        ConfigurableDialogFragment second = show(new ErrorDialog("two"), "B");
        assertTrue(first.getDialog().isShowing());
        assertEquals(List.of(first, second), new ArrayList<>(stack.dialogs));

        // Reusing tag A replaces the first fragment: the old one leaves the stack and the new one
        // joins at the end, giving [second, again].
        ConfigurableDialogFragment again = show(new ErrorDialog("three"), "A");
        assertNotSame(first, again);
        assertEquals(List.of(second, again), new ArrayList<>(stack.dialogs));

        DialogShowRequest once = DialogManager.forFragmentManager(fm);
        once.adapter = new ErrorDialog("four");
        // Tag B is still showing, so showOnce adds nothing and the stack keeps two dialogs.
        once.showOnce("B");
        assertEquals(2, stack.dialogs.size());

        second.config.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(again), new ArrayList<>(stack.dialogs));

        DialogManager.dismissAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stack.dialogs.isEmpty());
        assertEquals(0, fm.getFragments().size());
        // The last size reported to the listener must be zero once everything is dismissed.
        assertEquals(Integer.valueOf(0), sizes.get(sizes.size() - 1));
    }

    @Test
    public void aRequestForAFinishedScreenIsNotStackedSoItsTagShowsOnTheNextScreen() {
        ActivityController<AppCompatActivity> finished = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager gone = finished.get().getSupportFragmentManager();
        // The destroyed activity's fragment manager is handed to the request, which must not put
        // anything on the stack.
        finished.pause().stop().destroy();
        DialogShowRequest late = DialogManager.forFragmentManager(gone);
        late.adapter = new ErrorDialog("late");
        late.show("LATE");
        assertTrue(((DialogStack) DialogManager.getInstance().get()).dialogs.isEmpty());

        DialogShowRequest next = DialogManager.forFragmentManager(fm);
        next.adapter = new ErrorDialog("next");
        // showOnce still shows LATE here, so the refused request left no record of that tag.
        next.showOnce("LATE");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ConfigurableDialogFragment) fm.findFragmentByTag("LATE")).getDialog().isShowing());
    }

    @Test
    public void backIsConsumedOnlyForADialogThatCannotBeCancelled() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        ConfigurableDialogFragment rate = show(new RateAppDialog(new MemberPresenter()), "RATE");
        // The non-cancellable rate dialog consumes the back key-up (true); the error dialog
        // returns false, leaving back to the dialog's usual handling.
        assertTrue(new DialogKeyListener(rate).onKey(rate.getDialog(), KeyEvent.KEYCODE_BACK, back));
        ConfigurableDialogFragment error = show(new ErrorDialog("x"), "ERR");
        assertFalse(new DialogKeyListener(error).onKey(error.getDialog(), KeyEvent.KEYCODE_BACK, back));
    }
}
