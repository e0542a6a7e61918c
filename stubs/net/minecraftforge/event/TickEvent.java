// Stand-in de Forge, no el juego.
package net.minecraftforge.event;

public class TickEvent {

    public enum Phase { START, END }

    public static class ClientTickEvent extends TickEvent {

        public final Phase phase;

        public ClientTickEvent(Phase phase) { this.phase = phase; }
    }
}
