package com.ixlero.mensaplus.ui.main;

import databinding.FragmentMealListPagerBinding;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds an already-inflated root view to FragmentMealListPagerBinding for the fragment's
 * viewBinding delegate; it does not inflate anything itself.
 */
final class BindingFactory extends Lambda implements Function1 {
    public static final BindingFactory INSTANCE = new BindingFactory();

    public final FragmentMealListPagerBinding bind(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FragmentMealListPagerBinding binding = FragmentMealListPagerBinding.bind(it);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        return binding;
    }

    @Override
    public Object invoke(Object view) {
        return bind((View) view);
    }

    BindingFactory() {
        super(1);
    }
}
