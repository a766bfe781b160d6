package model.state;

import java.util.List;

import model.creatures.Enemy;
import model.creatures.Tux;
import model.map.Background;
import model.map.LevelMap;

/**
 * A level of the game: its map, its background, Tux and the enemies.
 */
public interface Level extends State {

	void setLevelMap(LevelMap levelMap);

	LevelMap getLevelMap();

	void setTux(Tux tux);

	Tux getTux();

	void setBackground(Background background);

	Background getBackground();

	void insertEnemies(List<Enemy> enemies);

	/**
	 * The level's own list: removing an enemy from it removes it from the level.
	 */
	List<Enemy> getEnemies();

}
