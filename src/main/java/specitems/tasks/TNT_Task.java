/*
 * Trails primed TNT with two particles each scheduled run, a configured type and a flame, both one
 * block above it. The task cancels itself through the scheduler once the TNT is dead, using the id
 * given to setId.
 */
package specitems.tasks;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.plugin.Plugin;

public class TNT_Task implements Runnable{
	
	protected Plugin plugin;
	private int id;
	private TNTPrimed tnt;
	
	public TNT_Task(Plugin plugin) {
		
		this.plugin = plugin;
		
	}
	
	public void setEntity(TNTPrimed tnt) {
		
		this.tnt = tnt;
		
	}
	
	public TNTPrimed getEntity() {

		return tnt;
		
	}
	
	public int getId() {
		
		return id;
		
	}
	
	public void setId(int id) {
		
		this.id = id;
		
	}

	@Override
	public void run() {
		
		Location location = tnt.getLocation();
		
		location.setY(location.getY() + 1);
		
		tnt.getWorld().spawnParticle(

			Particle.valueOf(plugin.getConfig().getString("tnt.particles.type").toUpperCase()),
			location,
			0, 0, 0, 0
			
		);
		
		// The arguments give count 1, offsetX 0, offsetY 0.1, offsetZ 0.1 and extra 0.1, so the
		// flame spreads slightly on the Y and Z axes only.
		tnt.getWorld().spawnParticle(

				Particle.FLAME,
				location,
				1, 0, 0.1f, 0.1f, 0.1f
				
			);
		
		if(tnt.isDead()) {
			
			cancel();
			
		}
		
	}
	
	public void cancel() { Bukkit.getScheduler().cancelTask(id); }

}
