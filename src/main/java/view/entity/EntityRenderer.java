package view.entity;

import model.creatures.Entity;

import view.Renderer;

/**
 * Draws the entity it is set on.
 * 
 */
public interface EntityRenderer extends Renderer {

	void setEntity(Entity e);

}
