/*
 * Moves an entity through the tile map each tick and applies damage. update asks the subclass for
 * new velocities in calcNextPosition, then clips them against solid tiles in checkCollision,
 * commits the clipped position, copies the map offset into the entity and finally runs the
 * subclass's specificUpdate. setEntity must be called before update, because it binds the entity,
 * its animation and the subclass's own typed reference. Exceptions from these steps become entity
 * death or the end of the level.
 */
package controller.entity;

import exceptions.EndOfMapException;
import exceptions.OutOfWorldException;

import model.creatures.Animation;
import model.creatures.Entity;
import model.map.LevelMap;

/**
 * Methods shared between different types of entities: set entity, update
 * entity, and instances attributes, etc.
 */
public abstract class AbstractEntityController implements EntityController {

    /**
     * Null until setEntity and replaced on each call, so one controller can drive several entities
     * in turn.
     */
    protected Entity entity;
    protected LevelMap levelMap;
    protected Animation animation;
    protected AnimationUpdater animator;

    /**
     * @param lev
     *          current level map
     */
    public AbstractEntityController(final LevelMap lev) {
        this.levelMap = lev;
        this.animator = new AnimationUpdater();
    }

    /**
     * Method shared between different subclasses, specific to the type
     * of entity. Have to make up the next position of the entity.
     */
    protected abstract void calcNextPosition();

    /**
     * Specific updates of the different types of entity.
     * @throws OutOfWorldException
     *          if the entity leaves the world
     * @throws EndOfMapException
     *          if the end of the map is reached
     */
    protected abstract void specificUpdate() throws OutOfWorldException, EndOfMapException;

    private void setOnMapPos() {
        this.entity.setXMap(this.levelMap.getX());
        this.entity.setYMap(this.levelMap.getY());
    }

    public void update() {

        // update position
        calcNextPosition();
        try {
            checkCollision();
            // The position comes from the clipped temporary coordinates, not from x plus delta.
            entity.setPosition(entity.getXTmp(), entity.getYTmp());

            setOnMapPos();
            // update specific components
            specificUpdate();

        } catch (final OutOfWorldException e) {
            // Leaving the world kills the entity and skips the rest of this tick, including
            // specificUpdate.
            this.entity.setDead(true);
        } catch (final EndOfMapException e) {
            levelMap.setEnded(true);
        }
    }

    private void calcCorners(final double xCo, final double yCo)
            throws OutOfWorldException {

        final int tileSize = 75;
        final int cW = entity.getCollisionW();
        final int cH = entity.getCollisionH();

        // Calculating the corners
        final int leftTile = (int) (xCo - cW / 2) / tileSize;
        // Subtracting one keeps an edge lying exactly on a tile boundary out of the next tile:
        // with x 125 and collision width 50, the right edge is 150, and (150 - 1) / 75 gives tile
        // 1, not 2.
        final int rightTile = (int) (xCo + cW / 2 - 1.0) / tileSize;
        final int topTile = (int) (yCo - cH / 2) / tileSize;
        final int bottomTile = (int) (yCo + cH / 2 - 1.0) / tileSize;

        final int topLeft = this.levelMap.getType(topTile, leftTile);
        final int topRight = this.levelMap.getType(topTile, rightTile);
        final int bottomLeft = this.levelMap.getType(bottomTile, leftTile);
        final int bottomRight = this.levelMap.getType(bottomTile, rightTile);

        // Only tile type 1 counts as solid for these corner flags.
        entity.setTopL(topLeft == 1);
        entity.setTopR(topRight == 1);
        entity.setBottomL(bottomLeft == 1);
        entity.setBottomR(bottomRight == 1);
    }


    private void checkCollision() throws OutOfWorldException {
        final double xCo = this.entity.getX();
        final double yCo = this.entity.getY();
        double dX = this.entity.getDeltaX();
        double dY = this.entity.getDeltaY();
        final int tileSize = 75;
        int cCol = (int) xCo / tileSize;
        int cRow = (int) yCo / tileSize;

        //calculate predicted corner position
        final double xDest = xCo + dX;
        final double yDest = yCo + dY;

        //temporal coordinates
        double xTmp = xCo;
        double yTmp = yCo;

        // Vertical movement is tested at the original x and horizontal movement at the original y,
        // so each axis is blocked on its own and a diagonal move along a wall still slides.
        calcCorners(xCo, yDest);
        if (dY < 0) {
            if (entity.isTopL() || entity.isTopR()) {
                dY = 0;
                yTmp = cRow * tileSize + entity.getCollisionH() / 2;
            } else {
                yTmp += dY;
            }
        }

        if (dY > 0) {
            if (entity.isBottomL() || entity.isBottomR()) {
                dY = 0;
                entity.setFalling(false);
                cRow++;
                // Snaps the box onto the tile below: with y 100, collision height 60 and row 1,
                // yTmp becomes 2 * 75 - 30 = 120, so the bottom edge sits at 150. The snap uses
                // the current row, so it assumes a step shorter than one tile.
                yTmp = cRow * tileSize - entity.getCollisionH() / 2;
            } else {
                yTmp += dY;
            }
        }
        calcCorners(xDest, yCo);
        if (dX < 0) {
            if (entity.isTopL() || entity.isBottomL()) {
                dX = 0;
                xTmp = cCol * tileSize + entity.getCollisionW() / 2;
            } else {
                xTmp += dX;
            }
        }

        if (dX > 0) {
            if (entity.isTopR() || entity.isBottomR()) {
                dX = 0;
                cCol++;
                xTmp = cCol * tileSize - entity.getCollisionW() / 2;
            } else {
                xTmp += dX;
            }
        }


        // A blocked axis stores a zero delta, which subclasses read in specificUpdate to detect
        // walls.
        this.entity.setDeltaX(dX);
        this.entity.setDeltaY(dY);
        this.entity.setXTmp(xTmp);
        this.entity.setYTmp(yTmp);

        if (!entity.isFalling()) {
            // A grounded entity probes one pixel below the predicted y; with no solid tile under
            // either bottom corner, as when walking off a ledge, it starts falling.
            calcCorners(xCo, yDest + 1);
            if (!entity.isBottomL() && !entity.isBottomR()) {
                entity.setFalling(true);
            }
        }
    }

    /* (non-Javadoc)
     * @see controller.entity.EntityController#hit(int)
     */
    @Override
    public void hit(final int damage) {

        //checking if the entity can be hit
        if (this.entity.isDead() || this.entity.isFlinching()) {
            // Hits are ignored while flinching; subclasses clear the flag after their own time
            // limit.
            return;
        }

        int health = this.entity.getHealth();

        //checking damage constraints
        health -= damage;
        if (health <= 0) {
            // Health 3 with damage 5 is clamped to 0, and the entity is marked dead.
            health = 0;
            this.entity.setDead(true);
        }
        //update Entity parameters
        this.entity.setHealth(health);
        this.entity.setFlinching(true);
        this.entity.setFlinchingTime(System.currentTimeMillis());
    }

    /* (non-Javadoc)
     * @see controller.entity.EntityController#setEntity(Entity)
     */
    @Override
    public void setEntity(final Entity e) {
        this.entity = e;
        this.animation = entity.getAnimation();
        this.animator.setAnimation(this.animation);
        // Runs last, so the subclass receives the same entity that was just bound here.
        specificEntitySetter(e);
    }

    protected abstract void specificEntitySetter(final Entity e);

}
