// Stand-in for NeoForge's RegisterEvent: keeps the name of each registered object.
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final Map<Object, String> keys = new HashMap<>();

    public void register(String key, Object value) {
        keys.put(value, key);
    }

    public String getKey(Object value) {
        return keys.get(value);
    }
}
