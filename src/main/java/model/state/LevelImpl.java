/*
 * A holder of one level's map, background, Tux and enemies, each set through its setter. Enemies
 * are only added, never replaced, and the same list object is always returned.
 */
package model.state;

import java.util.ArrayList;
import java.util.List;

import model.creatures.Enemy;
import model.creatures.Tux;
import model.map.Background;
import model.map.LevelMap;

public class LevelImpl implements Level {

	private LevelMap levelMap;
	private Tux tux;
	private Background background;
	private final List<Enemy> enemies = new ArrayList<Enemy>();

	@Override
	public void setLevelMap(final LevelMap levelMap) {
		this.levelMap = levelMap;
	}

	@Override
	public LevelMap getLevelMap() {
		return levelMap;
	}

	@Override
	public void setTux(final Tux tux) {
		this.tux = tux;
	}

	@Override
	public Tux getTux() {
		return tux;
	}

	@Override
	public void setBackground(final Background background) {
		this.background = background;
	}

	@Override
	public Background getBackground() {
		return background;
	}

	@Override
	public void insertEnemies(final List<Enemy> enemies) {
		// Appends, so two calls keep the enemies of both, duplicates included.
		this.enemies.addAll(enemies);
	}

	@Override
	public List<Enemy> getEnemies() {
		return enemies;
	}

}
