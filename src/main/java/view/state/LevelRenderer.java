/*
 * Draws one frame of a level back to front: background, tile map, Tux, each Firefox held by Tux,
 * each enemy, and last the HUD built for Tux. The level's parts are read once in the constructor,
 * and each later draw paints over the earlier ones.
 */
package view.state;

import java.awt.Graphics2D;
import java.util.List;

import model.creatures.Enemy;
import model.creatures.Firefox;
import model.creatures.Tux;
import model.map.LevelMap;
import model.state.Level;

import view.HUD;
import view.Renderer;
import view.entity.EntityRenderer;
import view.entity.EntityRendererImpl;

/**
 * Offers methods to render a Level.
 * 
 */
public class LevelRenderer implements Renderer {

	private EntityRenderer entityRenderer;
	private Renderer levelMapRenderer;
	private Renderer hud;
	private Renderer bGRenderer;
	
	private Tux tux;
	private LevelMap levelMap;
	private List<Enemy> enemies;

	public LevelRenderer(Level level) {

		this.bGRenderer = new BackgroundRenderer(level.getBackground());
		this.enemies = level.getEnemies();
		this.levelMap = level.getLevelMap();
		this.tux = level.getTux();
		this.hud = new HUD(this.tux);
		this.entityRenderer = new EntityRendererImpl();
		this.levelMapRenderer = new LevelMapRenderer(this.levelMap);
	}

	@Override
	public void render(Graphics2D g) {

		this.bGRenderer.render(g);
		this.levelMapRenderer.render(g);

		// One entity renderer is shared, so setEntity must come before each render call, and
		// render draws whichever entity was set last.
		this.entityRenderer.setEntity(this.tux);
		this.entityRenderer.render(g);

		for (Firefox f : this.tux.getFireFoxes()) {
			this.entityRenderer.setEntity(f);
			this.entityRenderer.render(g);
		}

		for (Enemy e : this.enemies) {
			this.entityRenderer.setEntity(e);
			this.entityRenderer.render(g);
		}

		this.hud.render(g);

	}

}
