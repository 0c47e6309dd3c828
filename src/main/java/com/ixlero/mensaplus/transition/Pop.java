/*
 * Defines a visibility transition that makes views pop in and out. A view that appears is animated
 * from fully transparent and zero size up to full opacity and normal scale. A view that disappears
 * is animated from its current values down to zero opacity and zero scale, with all three
 * properties running together in one animator.
 */
package com.ixlero.mensaplus.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class Pop extends Visibility {
    /**
     * Requires both arguments to be non-null, since the checks throw NullPointerException
     * otherwise, so the transition must be built with attributes.
     */
    public Pop(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        Intrinsics.checkNotNull(view);
        // The start values are set here because each holder below gives only an end value, so the
        // animation starts from whatever the view shows; without these lines a view already at
        // full size would not move.
        view.setAlpha(0.0f);
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f));
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(...)");
        return animator;
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        // No start values are forced, so a view caught mid-animation shrinks from where it is
        // rather than jumping to full size first.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f));
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(...)");
        return animator;
    }
}
