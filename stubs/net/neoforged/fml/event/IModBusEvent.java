// Stand-in for NeoForge's loader (not its code).
package net.neoforged.fml.event;

public interface IModBusEvent {
}
