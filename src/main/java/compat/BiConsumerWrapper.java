package compat;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

/**
 * Hands each pair given to a java.util.function.BiConsumer (as by Map.forEach) to a Kotlin
 * Function2.
 */
public final class BiConsumerWrapper implements BiConsumer {
    private final Function2 function;

    public BiConsumerWrapper(Function2 function) {
        this.function = function;
    }

    @Override
    public void accept(Object first, Object second) {
        this.function.invoke(first, second);
    }
}
