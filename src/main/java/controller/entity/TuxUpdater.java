/*
 * Drives the player character each tick. calcNextPosition turns the left, right, jumping and
 * gliding flags into velocities. specificUpdate ends hit immunity, spends fire to spawn fireballs,
 * moves those fireballs, picks the animation for the current action and signals the end of the
 * map. The fireballs live in the list taken from the Tux, and one shared FireFoxUpdater is rebound
 * to each in turn. The stored action id links both methods: the fire action freezes ground
 * movement, gates spawning and holds the facing.
 */
package controller.entity;

import exceptions.EndOfMapException;

import java.util.List;

import model.creatures.Animation;
import model.creatures.Entity;
import model.creatures.Firefox;
import model.creatures.Tux;
import model.map.LevelMap;

/**
 * Class that updates Tux attributes and all the components like animations,
 * position and character Tux features.
 * 
 * Action ids: 0 waiting, 1 walking, 2 jumping, 3 falling, 4 gliding, 5 firing.
 */

public class TuxUpdater extends AbstractEntityController {

    /**
     * Frame delays in milliseconds, compared by AnimationUpdater against the time since the last
     * frame change.
     */
    private static final int WAITING_DELAY = 400;
    private static final int WALKING_DELAY = 40;
    private static final int STANDARD_DELAY = 100;

    /**
     * Milliseconds of immunity after a hit.
     */
    private static final int FLINCHING_LIMIT = 2000;
    private Tux tux;
    private List<Firefox> firefoxes;
    private FireFoxUpdater fireFoxUpdater;


    /**
     * @param lev
     *          current level map
     */
    public TuxUpdater(final LevelMap lev) {
        super(lev);
    }

    @Override
    public void specificUpdate() throws EndOfMapException {
        // check flinching
        if (this.tux.isFlinching()) {
            final long elapsed = System.currentTimeMillis() - this.tux.getFlinchingTime();
            if (elapsed > FLINCHING_LIMIT) {
                this.tux.setFlinching(false);
            }
        }

        //set last fire action completed if is arrived at the end of
        //the last fire animation
        if (this.tux.getCurrAction() == 5 && this.animation.hasPlayed()) {
            this.tux.setFiring(false);
        }

        //spawn a fireball if there is enough fire
        if (this.tux.isFiring() && this.tux.getCurrAction() != 5) {
            final int fire = this.tux.getFire();
            if (fire >= this.tux.getFireCost()) {
                this.tux.setFire(fire - this.tux.getFireCost());
                final Firefox fireball = new Firefox(this.tux.getDirection());
                fireball.setPosition(this.tux.getX(), this.tux.getY());
                this.firefoxes.add(fireball);
            }
        }

        for (int i = 0; i < firefoxes.size(); i++) {
            this.fireFoxUpdater.setEntity(firefoxes.get(i));
            this.fireFoxUpdater.update();
            if (firefoxes.get(i).isRemovable()) {
                this.firefoxes.remove(i);
                // Steps back after a removal so the element shifted into slot i is not skipped.
                i--;
            }
        }

        // The animation is chosen by priority: firing, then descending (gliding or falling), then
        // rising, walking and waiting. Frames and delay change only when the action id changes, so
        // a running animation is not reset every tick.
        if (this.tux.isFiring()) {
            if (this.tux.getCurrAction() != 5) {
                this.tux.setCurrAction(5);
                this.animation.setFrames(tux.getSprites().get(5));
                this.animation.setDelay(STANDARD_DELAY);

            }
        } else if (this.tux.getDeltaY() > 0) {
            if (this.tux.isGliding()) {
                if (this.tux.getCurrAction() != 4) {
                    this.tux.setCurrAction(4);
                    this.animation.setFrames(this.tux.getSprites().get(4));
                    this.animation.setDelay(STANDARD_DELAY);
                }
            } else if (this.tux.getCurrAction() != 3) {
                this.tux.setCurrAction(3);
                this.animation.setFrames(tux.getSprites().get(3));
                this.animation.setDelay(STANDARD_DELAY);
            }
        } else if (this.tux.getDeltaY() < 0) {
            if (this.tux.getCurrAction() != 2) {
                this.tux.setCurrAction(2);
                this.animation.setFrames(tux.getSprites().get(2));
                // The rising pose is a still frame.
                this.animation.setDelay(Animation.NO_ANIMATION);
            }
        } else if (this.tux.isLeft() || this.tux.isRight()) {
            if (this.tux.getCurrAction() != 1) {
                this.tux.setCurrAction(1);
                this.animation.setFrames(tux.getSprites().get(1));
                this.animation.setDelay(WALKING_DELAY);
            }
        } else {
            if (this.tux.getCurrAction() != 0) {
                this.tux.setCurrAction(0);
                this.animation.setFrames(tux.getSprites().get(0));
                this.animation.setDelay(WAITING_DELAY);
            }
        }

        this.animator.update();

        // right verse direction of tux
        if (this.tux.getCurrAction() != 5) {
            if (this.tux.isRight()) {
                this.tux.setDirection(Entity.FACING_RIGHT);
            }

            // left verse direction of tux
            if (this.tux.isLeft()) {
                this.tux.setDirection(Entity.FACING_LEFT);
            }
        }
        // Throws so that the inherited update can mark the level as ended.
        if (this.tux.getX() >= this.levelMap.getEndOfMap()) {
            throw new EndOfMapException();
        }

    }
    @Override
    public void calcNextPosition() {
        double dX = this.tux.getDeltaX();
        double dY = this.tux.getDeltaY();
        final double speed = this.tux.getSpeed();

        // check moving left
        if (this.tux.isLeft()) {
            dX -= speed;
            if (dX < -this.tux.getMaxSpeed()) {
                dX = -this.tux.getMaxSpeed();
            }

        } else if (this.tux.isRight()) {
            dX += speed;
            if (dX > this.tux.getMaxSpeed()) {
                dX = this.tux.getMaxSpeed();
            }

        } else {
            // slow down
            if (dX > 0) {
                dX -= this.tux.getStopSpeed();
                if (dX < 0) {
                    dX = 0;
                }
            } else if (dX < 0) {
                dX += this.tux.getStopSpeed();
                if (dX > 0) {
                    dX = 0;
                }
            }
        }
        //while firing on the ground it isn't possible to move
        if (this.tux.getCurrAction() == 5 && !this.tux.isJumping() && !this.tux.isFalling()) {
            this.tux.setDeltaX(0);
        } else {
            this.tux.setDeltaX(dX);
        }

        // A jump starts only from the ground: the vertical delta takes the jump start value, and
        // the falling flag makes later ticks apply gravity instead.
        if (this.tux.isJumping() && !this.tux.isFalling()) {
            dY = this.tux.getJumpStart();
            this.tux.setFalling(true);
        }
        //if falling
        if (this.tux.isFalling()) {
            //If tux is gliding is falling slower than normal
            if (dY > 0 && this.tux.isGliding()) {
                dY += this.tux.getFallingSpeed() * this.tux.getGlidingSpeed();
            } else {
                dY += this.tux.getFallingSpeed();
            }

            if (dY > 0) {
                this.tux.setJumping(false);
            }
            // If jumping has been cleared while Tux is still rising, the extra deceleration cuts
            // the jump short.
            if (dY < 0 && !this.tux.isJumping()) {
                dY += this.tux.getStopJumpSpeed();
            }

            //set max falling speed
            if (dY > tux.getMaxFallSpeed()) {
                dY = tux.getMaxFallSpeed();
            }
            tux.setDeltaY(dY);

        }
    }

    @Override
    public void specificEntitySetter(final Entity e) {
        this.tux = (Tux) e;
        this.firefoxes = tux.getFireFoxes();
        // A new fireball updater is made each time a Tux is bound, and it uses this controller's
        // level map.
        this.fireFoxUpdater = new FireFoxUpdater(this.levelMap);
    }


}
