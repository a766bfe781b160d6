/*
 * A projectile created with a fixed direction that switches to a hit animation on its first
 * contact. It reuses the inherited dead flag as its removal marker.
 */
package model.creatures;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class Firefox extends AbstractEntity {

	public static final int N_FRAMES = 4;
	public static final int DAMAGE = 2;
	public static final double SPEED = 7.5;
	public static final double MAX_SPEED = 8.5;
	
	private static final int ANIMATION_DELAY = 70;
	private static final int COLLISION_W = 37;
	private static final int COLLISION_H = 37;
	
	private boolean hit;
	private List<BufferedImage> sprites;
	private List<BufferedImage> hitSprites;
	
	public Firefox(final boolean direction) {
		this.direction = direction;
		speed = SPEED;
		maxSpeed = MAX_SPEED;
		collisionW = COLLISION_W;
		collisionH = COLLISION_H;
		BufferedImage spriteSheet = Images.FIREFOX;
		sprites = new ArrayList<BufferedImage>();
		hitSprites = new ArrayList<BufferedImage>();
		for(int i = 0; i < N_FRAMES; i++) {
			sprites.add(spriteSheet.getSubimage(i * width, 0, width, height));
			// Row 0 of the sheet holds the four flying frames, and row 1 (y = 75) holds the four
			// hit frames.
			hitSprites.add(spriteSheet.getSubimage(i * width, height, width, height));
		}
		animation.setFrames(sprites);
		animation.setDelay(ANIMATION_DELAY);
	}
	
	public boolean isHit() {
		return hit;
	}
	
	/**
	 * The guard stops repeated calls from restarting the hit animation; LevelController can call
	 * this on later frames while the Firefox still overlaps an enemy.
	 */
	public void setHit() {
		if(hit) {
			return;
		}
		hit = true;
		animation.setFrames(hitSprites);
	}
	
	/**
	 * Removal uses the inherited dead flag, so isDead and isRemovable always agree.
	 */
	public boolean isRemovable() {
		return dead;
	}
	
	public void setRemovable() {
		dead = true;
	}
	
}
