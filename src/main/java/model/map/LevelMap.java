package model.map;

import exceptions.OutOfWorldException;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import main.GameWindow;
import model.creatures.Images;

/**
 * The tile map of a level and where it is drawn.
 */
public class LevelMap {

	private static final int PASSABLE = 0;
	private static final int SOLID = 1;

	private final int tileSize;
	/* Tile set: the top row passable, the bottom row solid */
	private Tile[][] tiles;
	private int tilesAcross;
	/* Tile numbers of the map, by row and column */
	private int[][] map;
	private int numRows;
	private int numCols;
	/* Where the map is drawn; never positive */
	private double x;
	private double y;
	private int endOfMap;
	private boolean ended;

	public LevelMap(final int tileSize) {
		this.tileSize = tileSize;
	}

	/**
	 * Cuts the tile set into tileSize squares.
	 */
	public void loadImages(final String path) {
		final BufferedImage tileSet = Images.load(path);
		tilesAcross = tileSet.getWidth() / tileSize;
		tiles = new Tile[2][tilesAcross];
		for (int col = 0; col < tilesAcross; col++) {
			tiles[0][col] = new Tile(tileSet.getSubimage(col * tileSize, 0, tileSize, tileSize), PASSABLE);
			tiles[1][col] = new Tile(tileSet.getSubimage(col * tileSize, tileSize, tileSize, tileSize), SOLID);
		}
	}

	/**
	 * Reads the number of columns, the number of rows, then one line of tile numbers per row.
	 */
	public void loadMap(final String path) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(LevelMap.class.getResourceAsStream(path)))) {
			numCols = Integer.parseInt(in.readLine().trim());
			numRows = Integer.parseInt(in.readLine().trim());
			map = new int[numRows][numCols];
			for (int row = 0; row < numRows; row++) {
				final String[] numbers = in.readLine().trim().split("\\s+");
				for (int col = 0; col < numCols; col++) {
					map[row][col] = Integer.parseInt(numbers[col]);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public int getTileSize() {
		return tileSize;
	}

	public int getNumRows() {
		return numRows;
	}

	public int getNumCols() {
		return numCols;
	}

	public int getLevelMapElem(final int row, final int col) {
		return map[row][col];
	}

	/**
	 * Tile n is the n-th square of the set, counted along the top row first.
	 */
	public Tile getTileFromMap(final int row, final int col) throws OutOfWorldException {
		if (row < 0 || row >= numRows || col < 0 || col >= numCols) {
			throw new OutOfWorldException();
		}
		final int n = map[row][col];
		return tiles[n / tilesAcross][n % tilesAcross];
	}

	public int getType(final int row, final int col) throws OutOfWorldException {
		return getTileFromMap(row, col).getType();
	}

	/**
	 * Keeps the map covering the whole window, so nothing past its edges is shown.
	 */
	public void setPosition(final double x, final double y) {
		this.x = Math.max(GameWindow.WIDTH - numCols * tileSize, Math.min(0, x));
		this.y = Math.max(GameWindow.HEIGHT - numRows * tileSize, Math.min(0, y));
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/**
	 * The first visible column.
	 */
	public int getColOffset() {
		return (int) -x / tileSize;
	}

	/**
	 * The first visible row.
	 */
	public int getRowOffset() {
		return (int) -y / tileSize;
	}

	public void setEndOfMap(final int endOfMap) {
		this.endOfMap = endOfMap;
	}

	public int getEndOfMap() {
		return endOfMap;
	}

	public void setEnded(final boolean ended) {
		this.ended = ended;
	}

	public boolean isEnded() {
		return ended;
	}

}
