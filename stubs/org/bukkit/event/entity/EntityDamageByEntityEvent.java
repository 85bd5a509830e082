// Stand-in for the Bukkit server API: an entity is hit by another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

	public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
		super(entity, DamageCause.ENTITY_ATTACK, damage);
	}
}
