/*
 * Drives a patrolling enemy. calcNextPosition accelerates it left or right up to its maximum speed
 * and adds gravity while it falls. The inherited collision step then clips the move, and
 * specificUpdate turns the enemy around when the clipped horizontal speed is zero.
 */
package controller.entity;

import model.creatures.Enemy;
import model.creatures.Entity;
import model.map.LevelMap;

/**
 * Controls the position of the enemy.
 *
 */
public class EnemyUpdater extends AbstractEntityController {

    /**
     * Milliseconds an enemy stays immune after a hit.
     */
    private static final int FLINCHING_LIMIT = 400;
    private Enemy enemy;

    /**
     * @param lev
     *          current level map
     */
    public EnemyUpdater(final LevelMap lev) {
        super(lev);
    }

    @Override
    public void specificUpdate() {

        final double dX = this.enemy.getDeltaX();

        // check flinching
        if (this.enemy.isFlinching()) {
            final long elapsed = (System.currentTimeMillis() - this.enemy.getFlinchingTime());
            if (elapsed > FLINCHING_LIMIT) {
                this.enemy.setFlinching(false);
            }
        }

        //Changing from right to left by hitting a wall.
        if (this.enemy.isRight() && dX == 0) {
            this.enemy.setRight(false);
            this.enemy.setLeft(true);
            this.enemy.setDirection(Entity.FACING_LEFT);
        } else if (this.enemy.isLeft() && dX == 0) {
            this.enemy.setRight(true);
            this.enemy.setLeft(false);
            this.enemy.setDirection(Entity.FACING_RIGHT);
        }

        this.animator.update();
    }

    @Override
    public void calcNextPosition() {
        double dX = this.enemy.getDeltaX();
        double dY = this.enemy.getDeltaY();
        final double speed = this.enemy.getSpeed();
        final double maxSpeed = this.enemy.getMaxSpeed();
        final double fallSpeed = this.enemy.getFallingSpeed();

        if (this.enemy.isLeft()) {
            dX -= speed;
            if (dX < -maxSpeed) {
                dX = -maxSpeed;
            }
        } else if (this.enemy.isRight()) {
            dX += speed;
            if (dX > maxSpeed) {
                dX = maxSpeed;
            }
        }
        this.enemy.setDeltaX(dX);

        //checking if it is falling
        if (entity.isFalling()) {
            dY += fallSpeed;
            this.enemy.setDeltaY(dY);
        }
    }

    @Override
    public void specificEntitySetter(final Entity e) {
        this.enemy = (Enemy) e;
    }

}
