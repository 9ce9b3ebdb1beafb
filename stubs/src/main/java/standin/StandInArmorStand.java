// Stand-in Minecraft server, not the real one: an armor stand of a stand-in world (see StandInServer).
package standin;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class StandInArmorStand extends StandInEntity implements ArmorStand {

	private boolean visible = true;

	StandInArmorStand(StandInWorld world, Location location) {
		super(EntityType.ARMOR_STAND, world, location);
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public void setMarker(boolean marker) {
	}

	@Override
	public void setArms(boolean arms) {
	}
}
