package helper;

import android.app.Activity;

/**
 * A screen being swiped away turns translucent, so the screen below shows through as it slides.
 */
public final class SwipeHelper {

    private SwipeHelper() {
    }

    public static void onSwipe(Activity activity) {
        activity.setTranslucent(true);
    }
}
