/*
 * Loads level 1's tile set and map into a LevelMap with 75-pixel tiles, then checks how map values
 * become tile types, which coordinates are out of the world, and how the drawing position is
 * clamped.
 */
package model.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import exceptions.OutOfWorldException;

/**
 * The map rules that walking, falling and the camera rest on, on level 1's own files.
 */
class LevelMapTest {

	private final LevelMap map = new LevelMap(75);

	LevelMapTest() {
		map.loadImages("/LevelMaps/level1.png");
		map.loadMap("/Maps/level1.map");
	}

	@Test
	void tilesOfTheBottomRowOfTheSetAreSolidAndNothingLiesOutsideTheMap() throws OutOfWorldException {
		assertEquals(106, map.getNumCols());
		assertEquals(8, map.getNumRows());
		// A map value's type depends on which row of the set it falls in. Value 1 at (6, 100) is
		// still passable because, with more than one tile across, 1 / tilesAcross is 0, the top
		// row.
		assertEquals(1, map.getType(7, 1));
		assertEquals(0, map.getType(6, 1));
		assertEquals(1, map.getLevelMapElem(6, 100));
		assertEquals(0, map.getType(6, 100));
		// Column 38 has a passable bottom row, a gap. Rows 8 and -1 and column 106 lie outside the
		// 8 by 106 map and throw.
		assertEquals(0, map.getType(7, 38));
		assertThrows(OutOfWorldException.class, () -> map.getType(8, 38));
		assertThrows(OutOfWorldException.class, () -> map.getType(-1, 5));
		assertThrows(OutOfWorldException.class, () -> map.getTileFromMap(3, 106));
	}

	@Test
	void thePositionKeepsTheWindowInsideTheMap() {
		// x -1000 is within range and stays; y 50 is positive and clamps to 0. The column offset
		// is 1000 / 75 = 13.
		map.setPosition(-1000, 50);
		assertEquals(-1000, map.getX());
		assertEquals(0, map.getY());
		assertEquals(13, map.getColOffset());
		// Positive x clamps to 0. y -80 also clamps to 0, because 8 rows * 75 = 600 equals the
		// window height, leaving 0 as the only allowed y.
		map.setPosition(100, -80);
		assertEquals(0, map.getX());
		assertEquals(0, map.getY());
		map.setPosition(-9000, 0);
		// Past the far end, x clamps to 1024 - 7950 = -6926.
		assertEquals(1024 - 106 * 75, map.getX());
	}

}
