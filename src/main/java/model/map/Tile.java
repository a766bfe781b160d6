package model.map;

import java.awt.image.BufferedImage;

/**
 * A square of the tile set and its type: 0 passable, 1 solid.
 */
public class Tile {

	private final BufferedImage image;
	private final int type;

	public Tile(final BufferedImage image, final int type) {
		this.image = image;
		this.type = type;
	}

	public BufferedImage getImage() {
		return image;
	}

	public int getType() {
		return type;
	}

}
