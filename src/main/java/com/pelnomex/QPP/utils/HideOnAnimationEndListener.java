/*
 * Animator end hook whose effect depends on type. A type of 0 treats target as a View and hides it
 * with GONE. Any other value treats target as a HideBottomViewOnScrollBehavior and sets its field
 * d to null.
 */
package com.pelnomex.QPP.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    /**
     * target must match type, otherwise the cast in onAnimationEnd throws.
     */
    public HideOnAnimationEndListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // type為0時隱藏View，其餘清除behavior上的動畫參照。
        switch (this.type) {
            case 0: {
                ((View) this.target).setVisibility(View.GONE);
                return;
            }
            default: {
                ((HideBottomViewOnScrollBehavior) this.target).d = null;
                return;
            }
        }
    }
}
