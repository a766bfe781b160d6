/*
 * Draws the background image at its position and, when it is shifted sideways, a second copy one
 * window width over on the opposite side.
 */
package view.state;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import main.GameWindow;
import model.map.Background;

import view.Renderer;

/**
 * Offers methods to render a Background.
 * 
 */
public class BackgroundRenderer implements Renderer {

	private Background background;
	private BufferedImage bGImage;

	public BackgroundRenderer(Background background) {
		this.background = background;
		this.bGImage = background.getbGImage();
	}

	@Override
	public void render(Graphics2D g) {

		double x = this.background.getX();
		double y = this.background.getY();
		
		g.drawImage(bGImage, (int)x, (int)y, null);
		
		// With x = -100 the copy lands at WIDTH - 100, covering the right edge.
		if(x < 0) {
			g.drawImage(bGImage, (int)x + GameWindow.WIDTH, (int)y, null);
		}
		if(x > 0) {
			g.drawImage(bGImage, (int)x - GameWindow.WIDTH, (int)y, null);
		}	
		

	}

}
