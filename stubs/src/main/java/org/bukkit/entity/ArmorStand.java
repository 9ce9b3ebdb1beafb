// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {

	boolean isVisible();

	void setVisible(boolean visible);

	void setMarker(boolean marker);

	void setArms(boolean arms);
}
