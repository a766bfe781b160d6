/*
 * Drives one level each frame: it moves Tux, scrolls the map and background to follow him, updates
 * every enemy and applies damage in both directions. It also turns the arrow, Z, X and C keys into
 * Tux movement flags. setState(0) is requested on the engine when Tux dies or the map reports its
 * end. A single EnemyUpdater is reused for all enemies by pointing it at each one with setEntity
 * before calling update.
 */
package controller.state;

import controller.Controller;
import controller.entity.EnemyUpdater;
import controller.entity.EntityController;
import controller.entity.TuxUpdater;

import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.List;

import main.GameWindow;
import model.creatures.Enemy;
import model.creatures.Firefox;
import model.creatures.Tux;
import model.map.Background;
import model.map.LevelMap;
import model.state.Level;

public class LevelController implements StateController {

	private final Controller engine;
	private final Tux tux;
	private final EntityController tuxUpdater;
	private final EntityController enemyUpdater;
	private LevelMap levelMap;
	private List<Enemy> enemies;
	private List<Firefox> fireFoxes;
	private Background background;
	
	public LevelController(Controller e, Level level) {
		engine = e;
		enemies = level.getEnemies();
		tux = level.getTux();
		levelMap = level.getLevelMap();
		background = level.getBackground();
		tuxUpdater = new TuxUpdater(levelMap);
		tuxUpdater.setEntity(tux);
		enemyUpdater = new EnemyUpdater(levelMap);
		fireFoxes = tux.getFireFoxes();
	}
	
	@Override
	public void update() {
		tuxUpdater.update();
		if(tux.isDead()) {
			// There is no return after this call, so the rest of the frame still runs after a
			// death.
			engine.setState(0);
		}
		// Offsets the map so Tux stays at the window centre; Tux at x=800 gives map x = 1024/2 -
		// 800 = -288.
		levelMap.setPosition(GameWindow.WIDTH / 2 - tux.getX(), GameWindow.HEIGHT / 2 - tux.getY());
		if(levelMap.isEnded()) {
			engine.setState(0);
		}
		background.setPosition(levelMap.getX(), levelMap.getY());
		// An explicit Iterator lets dead enemies be removed during the walk without a
		// ConcurrentModificationException.
		Iterator<Enemy> it = enemies.iterator();
		while(it.hasNext()) {
			Enemy e = it.next();
			enemyUpdater.setEntity(e);
			enemyUpdater.update();
			if(tux.isIntersected(e)) {
				tuxUpdater.hit(e.getDamage());
			}
			// The break lets at most one Firefox damage a given enemy per frame; the remaining
			// ones can still hit later enemies in the same pass.
			for(Firefox f : fireFoxes) {
				if(f.isIntersected(e)) {
					enemyUpdater.hit(Firefox.DAMAGE);
					f.setHit();
					break;
				}
			}
			if(e.isDead()) {
				it.remove();
			}
		}
	}

	@Override
	public void keyPressed(int key) {
		if(key == KeyEvent.VK_LEFT) {
			tux.setLeft(true);
		}
		if(key == KeyEvent.VK_RIGHT) {
			tux.setRight(true);
		}
		if(key == KeyEvent.VK_Z) {
			tux.setJumping(true);
		}
		if(key == KeyEvent.VK_X) {
			tux.setGliding(true);
		}
		if(key == KeyEvent.VK_C) {
			tux.setFiring(true);
		}
	}

	@Override
	public void keyReleased(int key) {
		if(key == KeyEvent.VK_LEFT) {
			tux.setLeft(false);
		}
		if(key == KeyEvent.VK_RIGHT) {
			tux.setRight(false);
		}
		if(key == KeyEvent.VK_Z) {
			tux.setJumping(false);
		}
		if(key == KeyEvent.VK_X) {
			tux.setGliding(false);
		}
	}
	
	
	
}
