/*
 * Animator listener that finishes the held SwipeEndUpActivity once an animation ends, so the
 * screen closes only after its animation has played.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationFinisher extends AnimatorListenerAdapter {

    public final SwipeEndUpActivity activity;
    public AnimationFinisher(SwipeEndUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.finish();
    }
}
