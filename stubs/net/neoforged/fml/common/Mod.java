// Stand-in for FML's Mod: marks a mod's entry class, for one side or both.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface Mod {
    String value();

    Dist[] dist() default {};
}
