package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pelnomex.QPP.design.basic.views.extend.activites.SwipeEndUpActivity;

/**
 * When a swiped screen has sprung back into place, its window is made opaque again.
 */
public final class SwipeResetListener extends AnimatorListenerAdapter {

    public final SwipeEndUpActivity activity;

    public SwipeResetListener(SwipeEndUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.setTranslucent(false);
    }
}
