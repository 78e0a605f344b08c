/*
 * Draws configured particles one block above an arrow on every scheduled run, and cancels its own
 * repeating task once the arrow is dead. setEntity must be called before the first run, and setId
 * must receive this task's scheduler id so that cancel stops this task.
 */
package specitems.tasks;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Arrow;
import org.bukkit.plugin.Plugin;

public class Arrow_Task implements Runnable{
	
	protected Plugin plugin;
	private int id;
	private Arrow arrow;
	
	public Arrow_Task(Plugin plugin) {
		
		this.plugin = plugin;
		
	}
	
	public void setEntity(Arrow arrow) {
		
		this.arrow = arrow;
		
	}
	
	public Arrow getEntity() {

		return arrow;
		
	}
	
	public int getId() {
		
		return id;
		
	}
	
	public void setId(int id) {
		
		this.id = id;
		
	}

	@Override
	public void run() {
		
		Location location = arrow.getLocation();
		
		location.setY(location.getY() + 1);
		
		arrow.getWorld().spawnParticle(

			Particle.valueOf(plugin.getConfig().getString("arrow.particles.type").toUpperCase()),
			location,
			0, 0, 0, 0
			
		);
		
		if(arrow.isDead()) {
			
			cancel();
			
		}
		
	}
	
	public void cancel() { Bukkit.getScheduler().cancelTask(id); }

}
