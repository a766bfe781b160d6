/*
 * Draws the menu screen from the shared Menu instance: the background, the title image, a column
 * of four option strings with the selected one in blue, and the help and credits images when the
 * menu has them switched on.
 */
package view.state;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import main.GameWindow;
import model.state.Menu;

import view.Renderer;

/**
 * Offers methods to render the Menu.
 * 
 */
public class MenuRenderer implements Renderer {

	private static final String FONT_FACE = "Arial";
	private static final int FONT_SIZE = 16;
	/**
	 * These are fractions of the window size, so with a width of 640, FONT_X puts the options at x
	 * = 320.
	 */
	private static final double FONT_X = 0.5;
	private static final double FONT_Y = 0.67;
	private static final int HELP_X = 0;
	private static final double HELP_Y = 0.45;
	private static final double CREDITS_X = 0.62;

	private final Menu menu;
	private final Renderer bRenderer;
	private final BufferedImage title;
	private final BufferedImage helpImg;
	private final BufferedImage creditsImg;

	public MenuRenderer() {
		menu = Menu.getMenu();
		bRenderer = new BackgroundRenderer(menu.getBackground());
		title = menu.getTitle();
		helpImg = menu.getHelpImg();
		creditsImg = menu.getCreditsImg();
	}

	@Override
	public void render(Graphics2D g) {
		bRenderer.render(g);
		g.drawImage(title, 0, 0, null);

		g.setFont(new Font(FONT_FACE, Font.PLAIN, FONT_SIZE));

		// Exactly four options are read, so the options list needs at least four entries.
		for (int i = 0; i < 4; i++) {
			if (i == menu.getSelection())
				g.setColor(Color.BLUE);
			else
				g.setColor(Color.WHITE);
			String s = menu.getOptions().get(i);
			// Rows are spaced by the font size, so option i sits i * 16 pixels below the first.
			g.drawString(s, (int) (GameWindow.WIDTH * FONT_X), (int) (GameWindow.HEIGHT * FONT_Y) + i * FONT_SIZE);
		}

		if (menu.isHelpOn())
			g.drawImage(helpImg, HELP_X, (int) (GameWindow.HEIGHT * HELP_Y), null);

		if (menu.isCreditsOn())
			g.drawImage(creditsImg, (int) (GameWindow.WIDTH * CREDITS_X), (int) (GameWindow.HEIGHT * HELP_Y), null);
	}
}
