package model.map;

import java.awt.image.BufferedImage;

import main.GameWindow;
import model.creatures.Images;

/**
 * A window-sized background image, which moves moveScale times as far as the position it is
 * given.
 */
public class Background {

	private final BufferedImage bGImage;
	private final double moveScale;
	private double x;
	private double y;
	private double deltaX;
	private double deltaY;

	public Background(final String path, final double moveScale) {
		this.bGImage = Images.load(path);
		this.moveScale = moveScale;
	}

	/**
	 * Sets how far the background moves on each update.
	 */
	public void setShift(final double deltaX, final double deltaY) {
		this.deltaX = deltaX;
		this.deltaY = deltaY;
	}

	/**
	 * The position is scaled, then wrapped inside one window, so the image repeats.
	 */
	public void setPosition(final double x, final double y) {
		this.x = (x * moveScale) % GameWindow.WIDTH;
		this.y = (y * moveScale) % GameWindow.HEIGHT;
	}

	public double getDeltaX() {
		return deltaX;
	}

	public double getDeltaY() {
		return deltaY;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public BufferedImage getbGImage() {
		return bGImage;
	}

}
