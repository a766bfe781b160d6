package view;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import main.GameWindow;
import model.state.Level;
import model.state.State;

import view.state.LevelRenderer;
import view.state.MenuRenderer;

/**
 * Panel of the game. Each frame is drawn on the game thread into an off-screen image, which the
 * panel then shows.
 * 
 */
public class GamePanel extends JPanel implements View {

	private static final long serialVersionUID = 1L;

	/**
	 * Parallel with GameEngine's states: index 0 the menu, index 1 the current level.
	 */
	private final Renderer[] renderers = new Renderer[2];
	private final BufferedImage[] frames = {newFrame(), newFrame()};
	private volatile int shown;

	public GamePanel() {
		// The key listener sits on the window, so the panel must not take the focus.
		setFocusable(false);
	}

	private static BufferedImage newFrame() {
		return new BufferedImage(GameWindow.WIDTH, GameWindow.HEIGHT, BufferedImage.TYPE_INT_RGB);
	}

	@Override
	public void addRenderer(final State s) {
		// A new level replaces the renderer of the previous one.
		if (s instanceof Level) {
			renderers[1] = new LevelRenderer((Level) s);
		} else {
			renderers[0] = new MenuRenderer();
		}
	}

	@Override
	public void render(final int state) {
		// Drawn into the frame that is not shown, then shown.
		final int next = 1 - shown;
		final Graphics2D g = frames[next].createGraphics();
		renderers[state].render(g);
		g.dispose();
		shown = next;
		repaint();
	}

	@Override
	protected void paintComponent(final Graphics g) {
		super.paintComponent(g);
		g.drawImage(frames[shown], 0, 0, null);
	}

}
