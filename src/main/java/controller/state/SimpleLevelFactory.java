/*
 * Builds a playable Level from the inherited tables. It supplies a 75-pixel tile map with its end
 * position, Tux at his start point, a parallax background, and one enemy per spawn point.
 */
package controller.state;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import model.creatures.Enemy;
import model.creatures.EnemyStrategy;
import model.creatures.Mac;
import model.creatures.Tux;
import model.creatures.Win;
import model.map.Background;
import model.map.LevelMap;
import model.state.Level;
import model.state.LevelImpl;

public class SimpleLevelFactory extends AbstractLevelFactory{

	@Override
	public Level createLevel(int numLevel) {
		// Level numbers are 1-based, so createLevel(1) reads index 0; any other number goes
		// outside the one-entry tables and throws ArrayIndexOutOfBoundsException.
		numLevel--;
		level = new LevelImpl();
		LevelMap levelMap = new LevelMap(75);
		levelMap.loadImages(TILE_SET[numLevel]);
		levelMap.loadMap(MAP[numLevel]);
		levelMap.setEndOfMap(END_OF_MAP[numLevel]);
		level.setLevelMap(levelMap);
		final Tux tux = new Tux();
		tux.setPosition(TUX_POSITION[numLevel].x, TUX_POSITION[numLevel].y);
		level.setTux(tux);
		Background bg = new Background(BACKGROUND[numLevel], PARALLAX[numLevel]);
		level.setBackground(bg);
		List<Enemy> enemies = new ArrayList<Enemy>();
		EnemyStrategy mac = new Mac();
		EnemyStrategy win = new Win();
		for(Point p : ENEMIES_POS[numLevel]) {
			// Each enemy gets Mac or Win with even odds, and both strategy objects are shared by
			// all enemies of the level.
			EnemyStrategy strategy = (Math.random() >= 0.5) ? mac : win;
			Enemy e = new Enemy(strategy);
			e.setPosition(p.x, p.y);
			enemies.add(e);
		}
		level.insertEnemies(enemies);
		return level;
	}
}
