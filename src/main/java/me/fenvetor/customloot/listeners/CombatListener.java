/*
 * Replaces the drops of mobs killed by a player when a loot chest is registered for their type,
 * and blocks right-clicks on armor stands. The number of items drawn comes from rollDropsAmount,
 * tuned by two values read once from Database.lootChances.
 */
package me.fenvetor.customloot.listeners;

import java.util.Random;

import me.fenvetor.customloot.custom.CustomLivingEntity;
import me.fenvetor.customloot.custom.CustomLoot;
import me.fenvetor.customloot.utils.Database;
import me.fenvetor.customloot.utils.Utils;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class CombatListener implements Listener {
	
	private int dropAmountChance;
	private int dropAmountRolls;

	public CombatListener() {
		new CustomLoot();
		// Defaults are a 50 percent chance per roll and 3 rolls.
		this.dropAmountChance = Database.lootChances.getInt("DropsOnDeathChance", 50);
		this.dropAmountRolls = Database.lootChances.getInt("DropAmountTries", 3);
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event) {
		for (EntityType e : EntityType.values()) {
			// Only player kills count; the type loop matches exactly one constant, so the body
			// runs at most once per death.
			if (event.getEntity().getType().equals(e) && event.getEntity().getKiller() instanceof Player) {
				LivingEntity le = event.getEntity();
				CustomLivingEntity mob = new CustomLivingEntity(le);
				String name = Utils.splitToName(mob.getName());
				for (String s : Database.lootChestLocations.getKeys("")) {
					// Exact, case-sensitive match against keys such as ZombieLootChest.
					if (s.equals(name+"LootChest")) {
						event.getDrops().clear();
						event.getDrops().addAll(mob.getLoot().getRandomLoot(rollDropsAmount()));
					}
				}
			}
		}
	}
	
	/**
	 * Counts successes over dropAmountRolls tries, where a try succeeds when nextInt(100), 0 to
	 * 99, is below dropAmountChance; with the defaults the result is 0 to 3 and averages 1.5.
	 */
	public int rollDropsAmount() {
		int amount = 0;
		Random r = new Random();
		for (int i = 0; i < dropAmountRolls; i++) {
			int chance = r.nextInt(100);
			if (chance < dropAmountChance)
				amount++;
		}
 		return amount;
	}
	

	   @EventHandler
	   public void onArmorstandInteract(PlayerInteractAtEntityEvent event) {
		        if (event.getRightClicked().getType().equals(EntityType.ARMOR_STAND)) {
		            // Applies to every armor stand, the loot chest labels included.
		            event.setCancelled(true);
		        }
		    }
}
