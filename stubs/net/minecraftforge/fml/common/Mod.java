// Stand-in de Forge, no el juego.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.minecraftforge.api.distmarker.Dist;

// Como en Forge, se leen en tiempo de ejecución: el jar se compila contra esto.
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {

        String modid();

        Dist[] value();

        Bus bus();

        enum Bus { FORGE, MOD }
    }
}
