/*
 * Animator callback that re-renders the given banner through OffLineUtils.updateExpandState once
 * the animation finishes.
 */
package com.pelnomex.QPP.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ExpandAnimationEndListener extends AnimatorListenerAdapter {

    public final View view;


    public ExpandAnimationEndListener(View view) {this.view = view;}


    @Override
    public final void onAnimationEnd(Animator animator) {
        OffLineUtils.updateExpandState(view);
    }
}
