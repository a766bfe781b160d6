package controller.entity;

import model.creatures.Entity;
import model.creatures.Firefox;
import model.map.LevelMap;

/**
 * Updates the position and animation of a fireball.
 *
 */
public class FireFoxUpdater extends AbstractEntityController {

    private Firefox fireFox;

    /**
     * FireFox Updater takes the current level and supplies (hands over)
     * the information of LevelMap.
     * @param lev
     *      current level from the FireFox Updater
     */
    public FireFoxUpdater(final LevelMap lev) {
        super(lev);
    }

    @Override
    public void calcNextPosition() {
        double dX = this.fireFox.getDeltaX();
        final double speed = this.fireFox.getSpeed();
        final double maxSpeed = this.fireFox.getMaxSpeed();

        final boolean direction = this.fireFox.getDirection();

        //The direction in which it moves
        if (direction) {
            dX -= speed;
            if (dX < -maxSpeed) {
                dX = -maxSpeed;
            }
        } else {
            dX += speed;
            if (dX > maxSpeed) {
                dX = maxSpeed;
            }
        }
        // Once hit, the fireball stays in place.
        if (this.fireFox.isHit()) {
            this.fireFox.setDeltaX(0);
        } else {
            this.fireFox.setDeltaX(dX);
        }


    }

    @Override
    public void specificUpdate() {
        // A zero dX after the collision check means the fireball struck a wall. It is marked hit
        // only once, and becomes removable only after its animation has played through.
        if (entity.getDeltaX() == 0 && !this.fireFox.isHit()) {
            this.fireFox.setHit();
        }
        this.animator.update();

        if (this.fireFox.isHit() && this.animation.hasPlayed()) {
            this.fireFox.setRemovable();
        }
    }

    @Override
    public void specificEntitySetter(final Entity e) {
        this.fireFox = (Firefox) e;
    }

}
