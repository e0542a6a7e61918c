// Stand-in de Minecraft, no el juego.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance implements SoundInstance {

    public final ResourceLocation id;
    protected boolean f_119578_;
    protected int f_119579_;
    protected float f_119573_ = 1.0f;
    protected boolean f_119582_;
    protected Attenuation f_119580_;
    private boolean stopped;

    /**
     * Keeps only the sound id; the game also stores the source and random.
     */
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        id = sound.id();
    }

    public float volume() { return f_119573_; }

    protected final void m_119609_() { stopped = true; }

    public boolean m_7801_() { return stopped; }

    public abstract void m_7788_();
}
