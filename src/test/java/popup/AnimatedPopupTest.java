/*
 * Shows a popup whose host paints a red backdrop, dismisses it, then shows it again and checks
 * that the content view's background is red once more. The popup is taken from the top of the
 * manager's stack right after the builder shows it. The main looper is idled so the dismiss can
 * finish before isShowing is read.
 */
package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.pelnomex.QPP.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnimatedPopupTest {

    /** A popup shown again after its dismiss has its backdrop colour again. */
    @Test
    public void showAgainRestoresTheBackdrop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new View(activity));
        PopupManager.newBuilder(new AnimatedPopup.PopupHost() {
            @Override
            public int getLayoutResId() {
                return R.layout.single_select_popup_adapter;
            }

            // No child setup: the test looks only at the backdrop colour.
            @Override
            public void prepareChild(View root) {
            }

            @Override
            public int getBackgroundColor(Context context) {
                return Color.RED;
            }
        }).showAtWindow(PopupFactory.fromActivity(activity));
        // The popup just shown is the one on top of the stack.
        AnimatedPopup popup = PopupManager.getInstance().popupStack.popups.peek();
        popup.dismiss();
        // Runs posted and delayed work for a second so the dismiss completes before the popup is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
        // This second show goes straight to the popup rather than through the builder, so the red
        // must be restored by the popup itself.
        popup.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.TOP, 0, 0);
        assertEquals(Color.RED, ((ColorDrawable) popup.getContentView().getBackground()).getColor());
    }
}
