/*
 * Draws the HUD picture at (10, 10), then writes Tux's health over his maximum and, below it, his
 * fire. It reads the values on each render, so a change shows on the next frame.
 */
package view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import model.creatures.Images;
import model.creatures.Tux;

/**
 * Heads-up display: Tux's health and fire.
 * 
 */
public class HUD implements Renderer {

	private static final int X = 10, Y = 10;
	private static final Font FONT = new Font("Arial", Font.BOLD, 16);

	private final Tux tux;

	public HUD(final Tux tux) {
		this.tux = tux;
	}

	@Override
	public void render(final Graphics2D g) {
		g.drawImage(Images.HUD, X, Y, null);
		g.setFont(FONT);
		g.setColor(Color.WHITE);
		g.drawString("Health: " + tux.getHealth() + "/" + tux.getMaxHealth(), X + 10, Y + 22);
		g.drawString("Fire: " + tux.getFire(), X + 10, Y + 44);
	}

}
