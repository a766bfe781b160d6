/*
 * Shared state and accessors for each moving creature: position, velocity, movement flags, speed
 * limits, map offset, collision box, corner flags, health, flinching and animation. It moves
 * nothing itself; updaters read and write these values through the Entity accessors. The only
 * logic here is collision geometry: the box is centred on (x, y), and two entities touch when
 * their boxes overlap.
 */
package model.creatures;

import java.awt.Rectangle;

public abstract class AbstractEntity implements Entity {

	/* Position of the entity */
	protected double x;
	/**
	 * x and y are the entity centre in map coordinates, since getBounds centres the collision box
	 * on them.
	 */
	protected double y;

	/* Direction of the entity */
	protected double deltaX;
	protected double deltaY;

	/* What does the entity do */
	protected boolean left;
	/**
	 * left and right are input flags for Tux; Enemy starts with right set to true.
	 */
	protected boolean right;
	protected boolean jumping;
	protected boolean falling;
	/**
	 * Holds Entity.FACING_RIGHT (false) or Entity.FACING_LEFT (true).
	 */
	protected boolean direction; // FALSE = right, TRUE = left

	/* Movement speed */
	protected double speed;
	/**
	 * Subclass constructors fill these limits; Enemy and Firefox both leave stopSpeed, jumpStart
	 * and stopJumpSpeed at 0.
	 */
	protected double maxSpeed;
	protected double stopSpeed; // Stopping speed
	protected double fallingSpeed;
	protected double maxFallSpeed;
	protected double jumpStart; // Initializes the jump
	protected double stopJumpSpeed; // Stop jumping quickly

	/* Offset */
	protected double xMap;
	/**
	 * Map scroll offset; it is only stored and returned here.
	 */
	protected double yMap;

	/* Dimensions of a tile */
	protected int width = 75;
	/**
	 * Sprite frame size; subclasses slice their sheets by it, so frame i starts at x = i * 75.
	 */
	protected int height = 75;

	/* Dimensions of the collision box */
	protected int collisionW;
	/**
	 * Stays 0 until a subclass sets it, and java.awt.Rectangle.intersects returns false for a
	 * zero-size box, so such an entity never collides.
	 */
	protected int collisionH;

	/* Map position of the entity */
	protected int currRow;
	protected int currCol;
	/**
	 * xTmp, yTmp and the four corner flags below are plain storage; their values come from
	 * whichever code computes movement and tile collisions.
	 */
	protected double xTmp;
	protected double yTmp;
	protected boolean topL;
	protected boolean topR;
	protected boolean bottomL;
	protected boolean bottomR;

	/* Entity attributes */
	protected	  boolean dead;

	/* Attacking */
	protected  boolean flinching;
	/**
	 * Stored as a raw long; the caller decides its unit.
	 */
	protected long flinchingTime;

	/* Entity data */
	protected int health;
	/**
	 * Enemy takes its health from its strategy and leaves maxHealth at 0.
	 */
	protected int maxHealth;
	
	/* Animation */
	protected Animation animation = new Animation();
	/**
	 * An action index set through setCurrAction; this class does not interpret it.
	 */
	protected int currAction;

	@Override
	public Rectangle getBounds() {
		// The cast truncates x before half the width is subtracted; x=100.7 with collisionW=55
		// gives left edge 100 - 27 = 73 and width 55.
		return new Rectangle((int) x - collisionW / 2, (int) y - collisionH / 2, collisionW, collisionH);
	}
	
	@Override
	public boolean isIntersected(Entity e) {
		// Both rectangles are rebuilt on each call, so the test uses the current positions.
		final Rectangle r1 = getBounds();
		final Rectangle r2 = e.getBounds();
		return r1.intersects(r2);
	}
	
	@Override
	public double getX() {
		return x;
	}

	@Override
	public double getY() {
		return y;
	}

	@Override
	public double getDeltaX() {
		return deltaX;
	}

	@Override
	public double getDeltaY() {
		return deltaY;
	}

	@Override
	public double getXTmp() {
		return xTmp;
	}

	@Override
	public double getYTmp() {
		return yTmp;
	}
	
	@Override
	public void setFalling(boolean falling) {
		this.falling = falling;
	}

	@Override
	public boolean isJumping() {
		return jumping;
	}
	
	@Override
	public boolean isFalling() {
		return falling;
	}
	
	@Override
	public double getSpeed() {
		return speed;
	}

	@Override
	public void setDeltaX(double deltaX) {
		this.deltaX = deltaX;
	}
	
	@Override
	public void setDeltaY(double deltaY) {
		this.deltaY = deltaY;
	}
	
	@Override
	public boolean isLeft() {
		return left;
	}
	
	@Override
	public boolean isRight() {
		return right;
	}
	
	@Override
	public boolean getDirection() {
		return direction;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getCollisionW() {
		return collisionW;
	}

	@Override
	public int getCollisionH() {
		return collisionH;
	}

	@Override
	public int getHealth() {
		return health;
	}

	@Override
	public boolean isDead() {
		return dead;
	}
	
	@Override
	public Animation getAnimation() {
		return animation;
	}

	@Override
	public int getCurrAction() {
		return currAction;
	}

	@Override
	public void setCurrAction(int currAction) {
		this.currAction = currAction;
	}

	@Override
	public void setXTmp(double xTmp) {
		this.xTmp = xTmp;
	}

	@Override
	public void setYTmp(double yTmp) {
		this.yTmp = yTmp;
	}

	@Override
	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean isFlinching() {
		return flinching;
	}

	@Override
	public void setLeft(boolean left) {
		this.left = left;
	}

	@Override
	public void setRight(boolean right) {
		this.right = right;
	}

	@Override
	public boolean isTopL() {
		return topL;
	}

	@Override
	public void setTopL(boolean topL) {
		this.topL = topL;
	}

	@Override
	public boolean isTopR() {
		return topR;
	}

	@Override
	public void setTopR(boolean topR) {
		this.topR = topR;
	}

	@Override
	public boolean isBottomL() {
		return bottomL;
	}

	@Override
	public void setBottomL(boolean bottomL) {
		this.bottomL = bottomL;
	}

	@Override
	public boolean isBottomR() {
		return bottomR;
	}

	@Override
	public void setBottomR(boolean bottomR) {
		this.bottomR = bottomR;
	}
	
	@Override
	public void setDirection(boolean direction) {
		this.direction = direction;
	}
	
	@Override
	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}

	@Override
	public long getFlinchingTime() {
		return flinchingTime;
	}

	@Override
	public void setFlinching(boolean flinching) {
		this.flinching = flinching;
	}

	/**
	 * Stored as given, with no clamp to 0 or to maxHealth.
	 */
	@Override
	public void setHealth(int health) {
		this.health = health;
	}

	@Override
	public void setDead(boolean dead) {
		this.dead = dead;
	}
	
	@Override
	public void setFlinchingTime(long time) {
		flinchingTime = time;
	}

	@Override
	public double getXMap() {
		return xMap;
	}

	@Override
	public double getYMap() {
		return yMap;
	}

	@Override
	public void setXMap(double xMap) {
		this.xMap = xMap;
	}

	@Override
	public void setYMap(double yMap) {
		this.yMap = yMap;
	}
	
	@Override
	public double getMaxSpeed() {
		return maxSpeed;
	}

	@Override
	public double getFallingSpeed() {
		return fallingSpeed;
	}

	@Override
	public double getStopSpeed() {
		return stopSpeed;
	}

	@Override
	public int getMaxHealth() {
		return maxHealth;
	}

	@Override
	public double getMaxFallSpeed() {
		return maxFallSpeed;
	}

	@Override
	public double getStopJumpSpeed() {
		return stopJumpSpeed;
	}

	@Override
	public double getJumpStart() {
		return jumpStart;
	}

}
