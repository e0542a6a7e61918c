package com.melsalio.exodusbattlemusic;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class BossMusicInstance extends AbstractTickableSoundInstance {

    // El fundido sube/baja el volumen cada tick (20 Hz). *_STEP da un
    // fundido de ~2.5 s de entrada y ~1.25 s de salida.
    private static final float FADE_IN_STEP  = 0.02f;
    private static final float FADE_OUT_STEP = 0.04f;

    private final String soundName;
    private boolean fadingOut = false;

    /**
     * looping true is the fight song, which starts near silence and fades in; false is the
     * one-shot defeat sound at full volume.
     */
    public BossMusicInstance(String soundName, boolean looping) {
        super(
                SoundEvent.m_262824_(new ResourceLocation("exodusbattlemusic", soundName)),
                SoundSource.MUSIC,
                RandomSource.m_216327_()
        );
        this.soundName = soundName;
        this.f_119578_ = looping;
        this.f_119579_ = 0;
        // La música de pelea empieza casi en silencio y sube con fundido;
        // la de derrota suena a volumen pleno desde el inicio.
        this.f_119573_ = looping ? 0.01f : 1.0f;
        this.f_119582_ = true;
        this.f_119580_ = SoundInstance.Attenuation.NONE;
    }

    /** Nombre del sonido; el gestor lo compara para no reiniciar la misma
     *  canción de pelea. */
    public String getSoundName() { return soundName; }

    public boolean isFadingOut() { return fadingOut; }

    /**
     * This is one-way, since nothing clears fadingOut. A faded instance is never resumed; a new
     * one is created instead.
     */
    public void fadeOut() {
        this.fadingOut = true;
    }

    @Override
    public void m_7788_() {
        if (fadingOut) {
            f_119573_ -= FADE_OUT_STEP;
            // From 1.0 this is reached after 25 ticks, or sooner from a partly faded-in value. The
            // clamp keeps f_119573_ from going below zero before m_119609_ is called.
            if (f_119573_ <= 0.0f) {
                f_119573_ = 0.0f;
                m_119609_();
            }
        } else if (f_119573_ < 1.0f) {
            // Math.min caps at 1.0, so 0.99 + 0.02 gives 1.0, not 1.01.
            f_119573_ = Math.min(1.0f, f_119573_ + FADE_IN_STEP);
        }
    }
}
