/*
 * Holds the per-level resource tables as parallel arrays indexed by level number minus one. It
 * also declares the factory method that subclasses implement to build a Level from those tables
 * and store it in the protected level field. Each table has one entry, so only level 1 exists.
 */
package controller.state;

import java.awt.Point;

import model.state.Level;

public abstract class AbstractLevelFactory {
	
	/* Level resources */
	protected static final String[] 	 TILE_SET = {"/LevelMaps/level1.png"};
	protected static final String[] 			MAP = {"/Maps/level1.map"};
	protected static final int[] 	 END_OF_MAP   = {7548};
	protected static final String[]    BACKGROUND = {"/Backgrounds/level1.jpg"};
	protected static final double[]    PARALLAX   = {0.15};
	protected static final Point[]	   TUX_POSITION = {new Point(200, 200)};
	/**
	 * One row of enemy spawn points per level, in map coordinates.
	 */
	protected static final Point[][] ENEMIES_POS = {{new Point(860, 300), new Point(1920, 200),
													 new Point(2130, 200), new Point(2550, 200),
													 new Point(3760, 200), new Point(4030, 400),
													 new Point(4150, 400), new Point(4470, 200),
													 new Point(5800, 400), new Point(6870, 400)}};

	protected Level level;
	
	protected abstract Level createLevel(int numLevel);
	
}
