/*
 * Trails a falling block with particles one block above it on each scheduled run, and stops the
 * scheduled task once the block is dead. The task id must be set before cancel can stop the right
 * task.
 */
package specitems.tasks;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.FallingBlock;
import org.bukkit.plugin.Plugin;

public class Ice_Task implements Runnable{
	
	protected Plugin plugin;
	private int id;
	private FallingBlock ice;
	
	public Ice_Task(Plugin plugin) {
		
		this.plugin = plugin;
		
	}
	
	public void setEntity(FallingBlock ice) {
		
		this.ice = ice;
		
	}
	
	public FallingBlock getEntity() {

		return ice;
		
	}
	
	public int getId() {
		
		return id;
		
	}
	
	public void setId(int id) {
		
		this.id = id;
		
	}

	@Override
	public void run() {
		
		Location location = ice.getLocation();
		
		location.setY(location.getY() + 1);
		
		// The config value is upper-cased to match Particle enum constant names, and a value that
		// matches none makes valueOf throw.
		ice.getWorld().spawnParticle(

			Particle.valueOf(plugin.getConfig().getString("ice.particles.type").toUpperCase()),
			location,
			0, 0, 0, 0
			
		);
		
		if(ice.isDead()) {
			
			cancel();
			
		}
		
	}
	
	public void cancel() { Bukkit.getScheduler().cancelTask(id); }

}
