package controller.entity;

import controller.ComponentUpdater;

import model.creatures.Entity;

/**
 * Interface for the features and functioning of the entities.
 *
 */
public interface EntityController extends ComponentUpdater {

    /**
     * Sets a new entity.
     * @param e
     *      a given entity
     */
    void setEntity(Entity e);

    /**
     * The entity gets attacked and loses a part of its health. It then
     * goes through a flinching state which protects it from further attacks.
     * @param damage
     *      attack strength
     */
    void hit(int damage);

}
