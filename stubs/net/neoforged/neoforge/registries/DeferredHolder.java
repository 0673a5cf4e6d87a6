// Stand-in for NeoForge's DeferredHolder: an entry bound on the registration event.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final String key;
    private final Supplier<? extends T> supplier;
    T value;

    DeferredHolder(String key, Supplier<? extends T> supplier) {
        this.key = key;
        this.supplier = supplier;
    }

    /**
     * Makes the object only when this runs; NeoForge's holder instead looks its value up in the
     * registry by key.
     */
    void bind(RegisterEvent event) {
        value = supplier.get();
        event.register(key, value);
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Trying to access unbound value: " + key);
        }
        return value;
    }
}
