/*
 * Loads each sprite sheet from the classpath once, during static initialisation, into public
 * static fields. A read failure prints the trace and an error message, then ends the process.
 */
package model.creatures;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Images {

	public static BufferedImage MAC_ENEMY = load("/Creatures/Enemies/mac.png");
	public static BufferedImage WIN_ENEMY = load("/Creatures/Enemies/win.png");
	public static BufferedImage FIREFOX = load("/Attacks/firefox.png");
	public static BufferedImage TUX = load("/Creatures/Tux/tux.png");
	public static BufferedImage HUD = load("/HUD/hud.png");
	
	public static BufferedImage load(final String path) {
		try (InputStream in = Images.class.getResourceAsStream(path)) {
			// For an unrecognised format ImageIO.read returns null instead of throwing, and that
			// null is returned.
			return ImageIO.read(in);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		System.out.println("Error loading graphics.");
		System.exit(0);
		return null;

	}
	
}
