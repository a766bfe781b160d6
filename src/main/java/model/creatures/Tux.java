/*
 * Holds the player character's movement tuning, health, fire supply and animation frames. The
 * constructor copies its constants into the fields it inherits, cuts one row of frames per action
 * out of the shared sprite sheet, and starts the animation on the waiting frames. Callers change
 * the fire counter and the gliding and firing flags through the accessors. The fireball list and
 * the frame lists are handed out as the same objects, so callers add and remove shots in place.
 */
package model.creatures;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * The hero of the game. Besides walking and jumping, he glides and shoots fireballs.
 */
public class Tux extends AbstractEntity {

	private static final double SPEED = 0.4;
	private static final double MAX_SPEED = 4.0;
	private static final double STOP_SPEED = 0.3;
	private static final double FALLING_SPEED = 0.3;
	private static final double MAX_FALL_SPEED = 8.0;
	/**
	 * Negative because screen y grows downward, so a jump starts by moving up.
	 */
	private static final double JUMP_START = -9.0;
	private static final double STOP_JUMP_SPEED = 0.6;
	/**
	 * Factor on the fall while gliding.
	 */
	private static final double GLIDING_SPEED = 0.2;

	private static final int COLLISION_W = 40;
	private static final int COLLISION_H = 60;
	private static final int MAX_HEALTH = 10;
	/**
	 * Starting fire supply: at FIRE_COST per shot, the full 100 covers ten shots.
	 */
	private static final int FIRE = 100;
	private static final int FIRE_COST = 10;
	private static final int WAITING_DELAY = 400;
	/**
	 * Frames of each action, by action id: waiting, walking, jumping, falling, gliding, firing.
	 */
	private static final int[] NUM_FRAMES = {2, 8, 1, 2, 4, 2};

	/**
	 * Indexed by action, then frame, in the order of NUM_FRAMES.
	 */
	private final List<List<BufferedImage>> sprites;
	private final List<Firefox> fireFoxes = new ArrayList<Firefox>();
	private boolean gliding;
	private boolean firing;
	private int fire;

	public Tux() {
		speed = SPEED;
		maxSpeed = MAX_SPEED;
		stopSpeed = STOP_SPEED;
		fallingSpeed = FALLING_SPEED;
		maxFallSpeed = MAX_FALL_SPEED;
		jumpStart = JUMP_START;
		stopJumpSpeed = STOP_JUMP_SPEED;
		collisionW = COLLISION_W;
		collisionH = COLLISION_H;
		health = MAX_HEALTH;
		maxHealth = MAX_HEALTH;
		fire = FIRE;
		final BufferedImage spriteSheet = Images.TUX;
		sprites = new ArrayList<List<BufferedImage>>();
		for (int action = 0; action < NUM_FRAMES.length; action++) {
			// One row of the sheet per action, 75 pixels high.
			final List<BufferedImage> frames = new ArrayList<BufferedImage>();
			for (int i = 0; i < NUM_FRAMES[action]; i++) {
				// Frame i of action a is the width-by-height square at column i and row a. For
				// example, the third walking frame (action 1, i 2) starts at x = 2 * width, y =
				// height.
				frames.add(spriteSheet.getSubimage(i * width, action * height, width, height));
			}
			sprites.add(frames);
		}
		// Starts on action 0, the waiting frames, paced by WAITING_DELAY.
		animation.setFrames(sprites.get(0));
		animation.setDelay(WAITING_DELAY);
	}

	public List<List<BufferedImage>> getSprites() {
		return sprites;
	}

	public List<Firefox> getFireFoxes() {
		return fireFoxes;
	}

	public boolean isGliding() {
		return gliding;
	}

	public void setGliding(final boolean gliding) {
		this.gliding = gliding;
	}

	public boolean isFiring() {
		return firing;
	}

	public void setFiring(final boolean firing) {
		this.firing = firing;
	}

	public int getFire() {
		return fire;
	}

	public void setFire(final int fire) {
		this.fire = fire;
	}

	public int getFireCost() {
		return FIRE_COST;
	}

	public double getGlidingSpeed() {
		return GLIDING_SPEED;
	}

}
