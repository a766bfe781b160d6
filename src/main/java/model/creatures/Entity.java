/*
 * Contract for any creature that moves and collides. It covers position and velocity, a temporary
 * position, movement flags, speed limits, collision box, four corner flags, health, flinching,
 * animation and map offset. AbstractEntity supplies the shared implementation, and isIntersected
 * and getBounds let controllers test contact between any two entities.
 */
package model.creatures;

import java.awt.Rectangle;

public interface Entity {
	
	/**
	 * Direction is a boolean: false means facing right and true means facing left.
	 */
	public static final boolean FACING_RIGHT = false;
	public static final boolean FACING_LEFT = true;
	
	/**
	 * Collision rectangle, in the same coordinates as getX and getY.
	 */
	Rectangle getBounds();
	
	boolean isIntersected(Entity e);

	double getX();

	double getY();

	double getDeltaX();
	
	double getDeltaY();
	
	void setDeltaX(double deltaX);

	void setDeltaY(double deltaY);

	double getXTmp();
	
	double getYTmp();
	
	void setXTmp(double xTmp);

	void setYTmp(double yTmp);

	void setFalling(boolean falling);
	
	boolean isJumping();

	boolean isFalling();

	double getSpeed();

	double getMaxSpeed();

	double getFallingSpeed();

	double getStopSpeed();

	double getMaxFallSpeed();

	double getStopJumpSpeed();

	double getJumpStart();

	boolean isLeft();

	boolean isRight();
	
	boolean getDirection();
	
	void setDirection(boolean direction);

	int getWidth();

	int getHeight();

	int getCollisionW();

	int getCollisionH();

	int getHealth();

	boolean isDead();
	
	Animation getAnimation();
	
	int getCurrAction();

	void setCurrAction(int currAction);

	void setPosition(double x, double y);
	
	boolean isFlinching();

	void setLeft(boolean left);

	void setRight(boolean right);

	boolean isTopL();

	void setTopL(boolean topL);

	boolean isTopR();

	void setTopR(boolean topR);

	boolean isBottomL();

	void setBottomR(boolean bottomR);

	boolean isBottomR();

	void setBottomL(boolean bottomL);
	
	void setJumping(boolean jumping);
	
	long getFlinchingTime();
	
	void setFlinching(boolean flinching);
	
	void setFlinchingTime(long time);
	
	void setHealth(int health);
	
	void setDead(boolean dead);
	
	double getXMap();

	double getYMap();

	void setXMap(double xMap);

	void setYMap(double yMap);
	
	int getMaxHealth();
	
}
