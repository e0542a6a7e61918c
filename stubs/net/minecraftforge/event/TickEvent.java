// Stand-in de Forge 47 (no es el juego): solo lo que llama el mod.
package net.minecraftforge.event;

public class TickEvent {

    public enum Phase { START, END }

    public static class ClientTickEvent extends TickEvent {

        public final Phase phase;

        public ClientTickEvent(Phase phase) { this.phase = phase; }
    }
}
