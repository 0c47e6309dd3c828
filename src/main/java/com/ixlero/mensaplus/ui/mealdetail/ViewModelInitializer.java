/*
 * When invoked, resolves a MealDetailViewModel through Koin against the owning activity's
 * ViewModelStore. It passes the qualifier, the owner's Koin scope and the parameter producer on to
 * Koin. The creation extras come from extrasProducer when that producer is set and returns
 * non-null, and otherwise from the owner's default creation extras.
 */
package com.ixlero.mensaplus.ui.mealdetail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.androidx.viewmodel.GetViewModelKt;

public final class ViewModelInitializer extends Lambda implements Function0 {
    final ComponentActivity owner;
    final Qualifier qualifier;
    final Function0 extrasProducer;
    final Function0 parametersProducer;

    public ViewModelInitializer(ComponentActivity owner, Qualifier qualifier, Function0 extrasProducer, Function0 parametersProducer) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public final ViewModel invoke() {
        ViewModelStore viewModelStore = owner.getViewModelStore();
        CreationExtras extras;
        // A null producer and a producer that returns null both fall back to the default extras
        // below.
        if (extrasProducer != null) {
            CreationExtras producedExtras = (CreationExtras)extrasProducer.invoke();
            if (producedExtras != null) {
                extras = producedExtras;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MealDetailViewModel.class), viewModelStore, null, extras, qualifier, AndroidKoinScopeExtKt.getKoinScope(owner), parametersProducer);
            }
        }

        // Both branches make the same call and differ only in which extras they pass.
        extras = owner.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MealDetailViewModel.class), viewModelStore, null, extras, qualifier, AndroidKoinScopeExtKt.getKoinScope(owner), parametersProducer);

    }
}
