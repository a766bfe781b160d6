/*
 * A walking enemy whose health, extra damage and sprite sheet come from an EnemyStrategy, while
 * its speed constants are shared by every enemy. It starts moving right, with a three-frame
 * animation at 180 ms per frame.
 */
package model.creatures;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class Enemy extends AbstractEntity {

	private static final double SPEED = 0.6;
	private static final double MAX_SPEED = 0.75;
	private static final double FALLING_SPEED = 0.4;
	private static final double MAX_FALL_SPEED = 10.0;
	
	private static final int NUM_FRAMES = 3;
	private static final int COLLISION_W = 55;
	private static final int COLLISION_H = 55;
	private static final int ANIMATION_DELAY = 180;
	private static final int MIN_DAMAGE = 1;
	
	private List<BufferedImage> sprites;
	private EnemyStrategy strategy;

	public Enemy(final EnemyStrategy strategy) {
		this.strategy = strategy;
		speed = SPEED;
		maxSpeed = MAX_SPEED;
		fallingSpeed = FALLING_SPEED;
		maxFallSpeed = MAX_FALL_SPEED;
		collisionW = COLLISION_W;
		collisionH = COLLISION_H;
		health = strategy.maxHealth();
		BufferedImage spriteSheet = strategy.sprites();
		sprites = new ArrayList<BufferedImage>();
		// Cuts the first three 75x75 frames from the top row of the sheet, at x offsets 0, 75 and
		// 150.
		for(int i = 0; i < NUM_FRAMES; i++) {
			sprites.add(spriteSheet.getSubimage(i * width, 0, width, height));
		}
		animation.setFrames(sprites);
		animation.setDelay(ANIMATION_DELAY);
		direction = FACING_RIGHT;
		right = true;
	}
	
	public int getDamage() {
		// Contact damage is 1 plus the strategy's bonus, so a Mac deals 3.
		return MIN_DAMAGE + strategy.additionalDamage();
	}

}
