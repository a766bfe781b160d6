/*
 * Keeps the display state of the single main menu: its background, title, help and credits
 * pictures, the four option labels, the selected index and the help and credits flags. The
 * constructor is private, so only the static instance exists. Callers change the selection and
 * flags through the setters and read the pictures back to draw them.
 */
package model.state;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import model.creatures.Images;
import model.map.Background;

/**
 * The main menu: its pictures, its options and what is selected. There is only one.
 */
public class Menu implements State {

	/**
	 * Built when the class loads, so all four pictures are loaded then.
	 */
	private static final Menu MENU = new Menu();

	/**
	 * In the order of MenuController's selection indices.
	 */
	private final List<String> options = Arrays.asList("Start level 1", "Help", "Credits", "Exit");
	private final Background background = new Background("/Backgrounds/menu.jpg", 1);
	private final BufferedImage title = Images.load("/Menu/title.png");
	private final BufferedImage helpImg = Images.load("/Menu/help.png");
	private final BufferedImage creditsImg = Images.load("/Menu/credits.png");
	/**
	 * Index into options. The setter takes any value, so callers keep it within 0 to 3.
	 */
	private int selection;
	private boolean helpOn;
	private boolean creditsOn;

	private Menu() {
	}

	public static Menu getMenu() {
		return MENU;
	}

	public Background getBackground() {
		return background;
	}

	public int getSelection() {
		return selection;
	}

	public void setSelection(final int selection) {
		this.selection = selection;
	}

	public boolean isHelpOn() {
		return helpOn;
	}

	public void setHelpOn(final boolean helpOn) {
		this.helpOn = helpOn;
	}

	public boolean isCreditsOn() {
		return creditsOn;
	}

	public void setCreditsOn(final boolean creditsOn) {
		this.creditsOn = creditsOn;
	}

	public BufferedImage getTitle() {
		return title;
	}

	public BufferedImage getHelpImg() {
		return helpImg;
	}

	public BufferedImage getCreditsImg() {
		return creditsImg;
	}

	public List<String> getOptions() {
		return options;
	}

}
