package view;

import java.awt.Graphics2D;

/**
 * Draws one part of the game.
 * 
 */
public interface Renderer {

	void render(Graphics2D g);

}
