package view.entity;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import model.creatures.Entity;

/**
 * Draws the current frame of an entity, centred where it stands on the map and facing the way
 * it goes.
 * 
 */
public class EntityRendererImpl implements EntityRenderer {

	private Entity entity;

	@Override
	public void setEntity(final Entity e) {
		this.entity = e;
	}

	@Override
	public void render(final Graphics2D g) {
		final BufferedImage img = entity.getAnimation().getImage();
		final int w = entity.getWidth();
		final int h = entity.getHeight();
		final int x = (int) (entity.getX() + entity.getXMap()) - w / 2;
		final int y = (int) (entity.getY() + entity.getYMap()) - h / 2;
		// Facing left, the frame is drawn mirrored.
		if (entity.getDirection() == Entity.FACING_LEFT) {
			g.drawImage(img, x + w, y, -w, h, null);
		} else {
			g.drawImage(img, x, y, null);
		}
	}

}
