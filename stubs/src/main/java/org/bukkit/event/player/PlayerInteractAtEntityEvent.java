// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerInteractAtEntityEvent {

	private final Player player;
	private final Entity clicked;
	private boolean cancelled;

	public PlayerInteractAtEntityEvent(Player who, Entity clickedEntity) {
		this.player = who;
		this.clicked = clickedEntity;
	}

	public Entity getRightClicked() {
		return clicked;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
