/*
 * Gives a fireball the same per-run particle trail as the other tasks, with the particle type read
 * from the fireball.particles.type config key.
 */
package specitems.tasks;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Fireball;
import org.bukkit.plugin.Plugin;

public class Fireball_Task implements Runnable{
	
	protected Plugin plugin;
	private int id;
	private Fireball fireball;
	
	public Fireball_Task(Plugin plugin) {
		
		this.plugin = plugin;
		
	}
	
	public void setEntity(Fireball fireball) {
		
		this.fireball = fireball;
		
	}
	
	public Fireball getEntity() {

		return fireball;
		
	}
	
	public int getId() {
		
		return id;
		
	}
	
	public void setId(int id) {
		
		this.id = id;
		
	}

	@Override
	public void run() {
		
		Location location = fireball.getLocation();
		
		location.setY(location.getY() + 1);
		
		// A count of 0 with zero offsets and zero extra spawns a single particle with no spread or
		// motion at the raised location.
		fireball.getWorld().spawnParticle(

			Particle.valueOf(plugin.getConfig().getString("fireball.particles.type").toUpperCase()),
			location,
			0, 0, 0, 0
			
		);
		
		// On the run that finds the fireball dead, the particle is still drawn before the task is
		// cancelled.
		if(fireball.isDead()) {
			
			cancel();
			
		}
		
	}
	
	public void cancel() { Bukkit.getScheduler().cancelTask(id); }

}
