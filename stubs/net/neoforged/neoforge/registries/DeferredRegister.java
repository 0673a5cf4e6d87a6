// Stand-in for NeoForge's DeferredRegister: binds its holders on the registration event.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final String namespace;
    private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();

    private DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    /**
     * The registry key is ignored in this stub, where NeoForge uses it to pick the registry the
     * entries join.
     */
    public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String namespace) {
        return new DeferredRegister<>(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(namespace + ":" + name, supplier);
        entries.add(holder);
        return holder;
    }

    /** Each load of the mod starts with unbound holders. */
    public void register(IEventBus bus) {
        entries.forEach(holder -> holder.value = null);
        bus.addListener(RegisterEvent.class, event -> entries.forEach(holder -> holder.bind(event)));
    }
}
