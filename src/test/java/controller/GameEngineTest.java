/*
 * Plays the game without a window. A GameEngine wired to a GamePanel gets synthetic key events, is
 * stepped with update, and is drawn by render plus a paint into an image; the tests then check
 * model state and pixel colours. The menu is a singleton, so each test resets it before building a
 * fresh panel and engine. The helpers build on each other: startLevel presses Enter on the first
 * option, tuxOnGround also runs 80 updates so Tux lands, and tickUntil adds real sleeps for
 * behaviour paced by the clock.
 */
package controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import model.creatures.Enemy;
import model.creatures.Entity;
import model.creatures.Firefox;
import model.creatures.Tux;
import model.state.Level;
import model.state.Menu;
import view.GamePanel;

/**
 * The jobs of the game, driven through GameEngine and GamePanel as Game.main joins them.
 */
class GameEngineTest {

	/**
	 * The ground row 7 starts at 7 * 75 = 525, and standing means Tux's centre is half his
	 * 60-pixel collision height above it: 525 - 30 = 495.
	 */
	private static final int GROUND_Y = 495;
	/**
	 * Expected pixel colours at fixed sample points, compared without the alpha byte.
	 */
	private static final int TITLE = 0x2e8b57, HELP = 0xdaa520, CREDITS = 0x8b4513, BLOCK = 0x808080, GROUND = 0x6b4226;

	private final Menu menu = Menu.getMenu();
	private GamePanel view;
	private GameEngine engine;

	@BeforeEach
	void start() {
		// The menu outlives each test, so an earlier test's Down or Enter would carry over without
		// this reset.
		menu.setSelection(0);
		menu.setHelpOn(false);
		menu.setCreditsOn(false);
		view = new GamePanel();
		// The panel has no window, so it is given the 1024 by 600 frame size by hand before paint
		// copies into it.
		view.setSize(1024, 600);
		engine = new GameEngine(view);
	}

	private void press(final int key) {
		// Calls the engine's listener directly with the panel as source. No event queue is
		// involved, so the key takes effect before the call returns.
		engine.keyPressed(new KeyEvent(view, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	private void release(final int key) {
		engine.keyReleased(new KeyEvent(view, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	private void tick(final int n) {
		for (int i = 0; i < n; i++) {
			engine.update();
		}
	}

	/** Renders as the game thread does, then paints the panel as the window does. */
	private BufferedImage frame() {
		// render draws the state into the panel's hidden frame and swaps it in; paint then copies
		// the frame now shown, as a window repaint would.
		engine.render();
		final BufferedImage img = new BufferedImage(1024, 600, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = img.createGraphics();
		view.paint(g);
		g.dispose();
		return img;
	}

	private static int rgb(final BufferedImage img, final int x, final int y) {
		// Drops the alpha byte so the value compares with the 24-bit constants.
		return img.getRGB(x, y) & 0xffffff;
	}

	private static boolean hasColour(final BufferedImage img, final int y0, final int y1, final int colour) {
		for (int y = y0; y < y1; y++) {
			// Only columns 512 to 639 of the given rows are searched.
			for (int x = 512; x < 640; x++) {
				if (rgb(img, x, y) == colour) {
					return true;
				}
			}
		}
		return false;
	}

	private Level startLevel() {
		press(KeyEvent.VK_ENTER);
		// Index 1 holds the level that Enter on option 0 has just built.
		return (Level) engine.getState(1);
	}

	/** Starts level 1 and lets Tux land on the ground. */
	private Tux tuxOnGround() {
		final Tux tux = startLevel().getTux();
		// Eighty updates give Tux, who starts at y 200, time to fall and settle at GROUND_Y.
		tick(80);
		return tux;
	}

	private static int[] hud(final BufferedImage img) {
		// The 160 by 56 block starting at (10, 10), where the HUD is drawn, as packed RGB values
		// for a whole-array comparison.
		return img.getRGB(10, 10, 160, 56, null, 0, 160);
	}

	/** Ticks at the game's pace until the condition holds, for what runs on the clock. */
	private void tickUntil(final BooleanSupplier done) throws InterruptedException {
		// At most 100 ticks spaced 20 ms apart, about two seconds, after which the condition must
		// hold.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			tick(1);
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	void startShowsTheScrollingMenuWithTheSelectionInBlue() {
		assertEquals(0, engine.getCurrentState());
		final double x = menu.getBackground().getX();
		tick(1);
		// One update moves the menu background 0.5 to the left.
		assertEquals(x - 0.5, menu.getBackground().getX(), 1e-9);
		final BufferedImage img = frame();
		assertEquals(TITLE, rgb(img, 5, 5));
		assertEquals(4, menu.getOptions().size());
		// Blue must appear in rows 386 to 401, where the selected first option is, and only white
		// in the rows below, where the other options are.
		assertTrue(hasColour(img, 386, 402, 0x0000ff));
		assertFalse(hasColour(img, 402, 450, 0x0000ff));
		assertTrue(hasColour(img, 402, 450, 0xffffff));
	}

	@Test
	void upAndDownWrapRoundTheFourOptions() {
		press(KeyEvent.VK_UP);
		// Up from 0 wraps to 3, and Down from 3 wraps back to 0.
		assertEquals(3, menu.getSelection());
		press(KeyEvent.VK_DOWN);
		assertEquals(0, menu.getSelection());
		press(KeyEvent.VK_DOWN);
		assertEquals(1, menu.getSelection());
	}

	@Test
	void enterOnHelpShowsItAndReleasingUpHidesIt() {
		press(KeyEvent.VK_DOWN);
		press(KeyEvent.VK_ENTER);
		// The help picture's colour near the bottom-left corner shows that the overlay is drawn.
		assertEquals(HELP, rgb(frame(), 10, 590));
		// Releasing Up, not pressing it, hides the help.
		release(KeyEvent.VK_UP);
		assertFalse(menu.isHelpOn());
		assertNotEquals(HELP, rgb(frame(), 10, 590));
	}

	@Test
	void enterOnCreditsShowsThemAndReleasingDownHidesThem() {
		press(KeyEvent.VK_DOWN);
		press(KeyEvent.VK_DOWN);
		press(KeyEvent.VK_ENTER);
		assertEquals(CREDITS, rgb(frame(), 1000, 590));
		release(KeyEvent.VK_DOWN);
		assertFalse(menu.isCreditsOn());
	}

	@SuppressWarnings("removal")
	@Test
	void enterOnExitEndsTheProgram() {
		press(KeyEvent.VK_UP);
		// Turns System.exit into a SecurityException that carries the status, so the test survives
		// and can read 0. The empty checkPermission lets everything else through, and the finally
		// removes the manager for later tests.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(final int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(final Permission perm) {
			}
		});
		try {
			assertEquals("exit 0", assertThrows(SecurityException.class, () -> press(KeyEvent.VK_ENTER)).getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	void enterOnStartBuildsLevelOneAndTheCameraFollowsTux() {
		final Level level = startLevel();
		assertEquals(1, engine.getCurrentState());
		final Tux tux = level.getTux();
		// Level 1 puts Tux at (200, 200) and ten enemies, the first at (860, 300), each dealing 3
		// or 2 damage.
		assertEquals(new Point(200, 200), new Point((int) tux.getX(), (int) tux.getY()));
		final List<Enemy> enemies = level.getEnemies();
		assertEquals(10, enemies.size());
		assertEquals(new Point(860, 300), new Point((int) enemies.get(0).getX(), (int) enemies.get(0).getY()));
		for (Enemy e : enemies) {
			assertTrue(Arrays.asList(3, 2).contains(e.getDamage()));
		}
		tick(1);
		// Near the start the camera stays clamped at x 0.
		assertEquals(0, level.getLevelMap().getX());
		assertEquals(GROUND, rgb(frame(), 500, 560));
		tux.setPosition(3000, 200);
		tick(1);
		// Far from both ends, the map is offset so Tux is drawn at 512, the window's middle; Tux
		// near 3000 gives about -2488.
		assertEquals(512 - tux.getX(), level.getLevelMap().getX(), 1e-9);
		// The background takes the map's x, scaled by 0.15 and wrapped to the window width.
		assertEquals(level.getLevelMap().getX() * 0.15 % 1024, level.getBackground().getX(), 1e-9);
		tux.setPosition(7900, 200);
		tick(1);
		// Near the far end the clamp holds x at 1024 - 106 * 75 = -6926, so the last column's
		// right edge meets the window's.
		assertEquals(1024 - 106 * 75, level.getLevelMap().getX(), 1e-9);
	}

	@Test
	void tuxWalksUpToHisTopSpeedStopsAtWallsAndFallsOffLedges() {
		final Tux tux = tuxOnGround();
		assertFalse(tux.isFalling());
		assertEquals(GROUND_Y, tux.getY(), 1e-9);
		press(KeyEvent.VK_RIGHT);
		tick(20);
		// Twenty ticks of Right reach top speed, and twenty ticks after release bring deltaX back
		// to 0.
		assertEquals(tux.getMaxSpeed(), tux.getDeltaX(), 1e-9);
		release(KeyEvent.VK_RIGHT);
		tick(20);
		assertEquals(0, tux.getDeltaX(), 1e-9);
		press(KeyEvent.VK_LEFT);
		tick(150);
		// Walking left stops at a solid edge at x 75, so Tux's centre rests half his 40-pixel
		// collision width further right, at 95.
		assertEquals(75 + tux.getCollisionW() / 2, tux.getX(), 1e-9);
		release(KeyEvent.VK_LEFT);
		// From the right edge of the platform over columns 18 to 20, a step off it lands on the ground.
		tux.setPosition(1590, 250);
		tick(30);
		// Dropped over the platform, Tux rests with his centre 30 above its top at 300, so y is
		// 270.
		assertEquals(300 - tux.getCollisionH() / 2, tux.getY(), 1e-9);
		press(KeyEvent.VK_RIGHT);
		tick(5);
		release(KeyEvent.VK_RIGHT);
		tick(80);
		assertEquals(GROUND_Y, tux.getY(), 1e-9);
	}

	private double jumpHeight(final Tux tux, final int holdTicks) {
		double top = tux.getY();
		press(KeyEvent.VK_Z);
		// Runs until Tux lands again; i == 0 lets the first tick start the jump before isFalling
		// is true. Z is released at holdTicks, and 200 ticks caps the loop.
		for (int i = 0; i < 200 && (i == 0 || tux.isFalling()); i++) {
			if (i == holdTicks) {
				release(KeyEvent.VK_Z);
			}
			tick(1);
			top = Math.min(top, tux.getY());
		}
		release(KeyEvent.VK_Z);
		// Smaller y is higher, so the height is the ground y minus the lowest y reached.
		return GROUND_Y - top;
	}

	private double fallSpeedAfterApex(final Tux tux, final boolean glide) {
		press(KeyEvent.VK_Z);
		tick(1);
		// Waits for deltaY to turn positive, the apex, so gliding is compared on the way down
		// only.
		while (tux.getDeltaY() <= 0) {
			tick(1);
		}
		if (glide) {
			press(KeyEvent.VK_X);
		}
		tick(10);
		final double dY = tux.getDeltaY();
		release(KeyEvent.VK_X);
		release(KeyEvent.VK_Z);
		// Lets Tux land before the next measurement starts.
		tick(100);
		return dY;
	}

	@Test
	void zJumpsOverATileLetGoEarlyJumpsLessAndXGlides() {
		final Tux tux = tuxOnGround();
		final double full = jumpHeight(tux, 100);
		// A full jump must rise more than one 75-pixel tile.
		assertTrue(full > 75, "clears a one-tile wall");
		assertTrue(jumpHeight(tux, 5) < full);
		assertTrue(fallSpeedAfterApex(tux, true) < fallSpeedAfterApex(tux, false));
	}

	@Test
	void cShootsAFireballThatCostsFireAndHurtsAnEnemy() throws InterruptedException {
		final Tux tux = tuxOnGround();
		final Enemy enemy = ((Level) engine.getState(1)).getEnemies().get(0);
		// Two hundred pixels ahead of Tux, in the path of a fireball fired to the right.
		enemy.setPosition(tux.getX() + 200, 498);
		final int health = enemy.getHealth();
		press(KeyEvent.VK_C);
		tick(1);
		final List<Firefox> fireFoxes = tux.getFireFoxes();
		assertEquals(1, fireFoxes.size());
		assertEquals(Entity.FACING_RIGHT, fireFoxes.get(0).getDirection());
		// One shot leaves 100 - 10 = 90 fire.
		assertEquals(100 - tux.getFireCost(), tux.getFire());
		// Fireballs move on the clock, so tickUntil is needed rather than a fixed tick count.
		tickUntil(() -> enemy.getHealth() < health);
		assertEquals(health - Firefox.DAMAGE, enemy.getHealth());
		tickUntil(fireFoxes::isEmpty);
	}

	@Test
	void fireballsNeedFireAndEndAtWalls() throws InterruptedException {
		final Tux tux = tuxOnGround();
		// One short of the cost, so pressing C must fire nothing.
		tux.setFire(tux.getFireCost() - 1);
		press(KeyEvent.VK_C);
		tick(1);
		assertTrue(tux.getFireFoxes().isEmpty());
		// Waits for the firing flag to clear, so the next press counts as a new shot.
		tickUntil(() -> !tux.isFiring());
		// With exactly the cost left, a shot to the left fires, ends at the wall and leaves 0
		// fire.
		tux.setFire(tux.getFireCost());
		tux.setDirection(Entity.FACING_LEFT);
		press(KeyEvent.VK_C);
		tick(1);
		assertEquals(1, tux.getFireFoxes().size());
		tickUntil(tux.getFireFoxes()::isEmpty);
		assertEquals(0, tux.getFire());
	}

	@Test
	void enemiesWalkTurnAtWallsAnimateAndHurtTux() throws InterruptedException {
		final Level level = startLevel();
		final Enemy enemy = level.getEnemies().get(0);
		tick(60);
		assertFalse(enemy.isFalling());
		assertTrue(enemy.getX() > 860);
		// Allows up to 600 ticks for the first enemy to reach a wall and turn.
		for (int i = 0; i < 600 && enemy.getDirection() == Entity.FACING_RIGHT; i++) {
			tick(1);
		}
		assertEquals(Entity.FACING_LEFT, enemy.getDirection());
		final int frame = enemy.getAnimation().getCurrIndex();
		tickUntil(() -> enemy.getAnimation().getCurrIndex() != frame);
		final Tux tux = level.getTux();
		enemy.setPosition(tux.getX(), tux.getY());
		tick(1);
		// First contact takes the enemy's damage from Tux's 10 health; the second tick of contact
		// takes nothing more.
		assertEquals(10 - enemy.getDamage(), tux.getHealth());
		tick(1);
		assertEquals(10 - enemy.getDamage(), tux.getHealth(), "no hurt while flinching");
	}

	@Test
	void enemiesWithNoHealthOrOutOfTheWorldAreRemoved() throws InterruptedException {
		final Level level = startLevel();
		final Tux tux = level.getTux();
		tick(80);
		final List<Enemy> enemies = level.getEnemies();
		final Enemy shot = enemies.get(0), fallen = enemies.get(1);
		shot.setPosition(tux.getX() + 200, 498);
		// Health equal to one fireball's damage, so a single hit removes this enemy.
		shot.setHealth(Firefox.DAMAGE);
		// Column 38's bottom row is passable (see LevelMapTest), so an entity at that column's
		// centre, 38 * 75 + 37 = 2887, falls out of the world.
		fallen.setPosition(38 * 75 + 37, 400);
		press(KeyEvent.VK_C);
		tickUntil(() -> !enemies.contains(shot) && !enemies.contains(fallen));
		// The ten enemies less the two removed.
		assertEquals(8, enemies.size());
	}

	@Test
	void tuxWithNoHealthOrFallenThroughAGapLoses() {
		Tux tux = tuxOnGround();
		// With one health, a single enemy contact kills Tux and the engine returns to the menu,
		// state 0.
		tux.setHealth(1);
		final Enemy enemy = ((Level) engine.getState(1)).getEnemies().get(0);
		enemy.setPosition(tux.getX(), tux.getY());
		tick(2);
		assertEquals(0, engine.getCurrentState());
		// tuxOnGround presses Enter on the menu again, which starts a new level.
		tux = tuxOnGround();
		tux.setPosition(38 * 75 + 37, 400);
		tick(60);
		assertTrue(tux.isDead());
		assertEquals(0, engine.getCurrentState());
	}

	@Test
	void reachingTheEndOfTheMapFinishesTheLevel() {
		final Tux tux = tuxOnGround();
		// Walking right from 7500 reaches the end within 30 ticks but not within 10.
		tux.setPosition(7500, GROUND_Y);
		press(KeyEvent.VK_RIGHT);
		tick(10);
		assertEquals(1, engine.getCurrentState(), "not there yet");
		tick(20);
		assertEquals(0, engine.getCurrentState());
	}

	@Test
	void theHudShowsHealthAndFireAsTheyChange() throws InterruptedException {
		final Tux tux = tuxOnGround();
		final int[] first = hud(frame());
		press(KeyEvent.VK_C);
		tick(1);
		final int[] fired = hud(frame());
		// The fire readout drops after a shot, so the HUD pixels differ.
		assertFalse(Arrays.equals(first, fired));
		final Enemy enemy = ((Level) engine.getState(1)).getEnemies().get(0);
		enemy.setPosition(tux.getX(), tux.getY());
		tick(1);
		assertFalse(Arrays.equals(fired, hud(frame())));
	}

	@Test
	void playingAgainStartsAFreshLevelThatIsDrawnAndControlled() {
		final Level first = startLevel();
		// A position from which one tick finishes the level and returns to the menu.
		first.getTux().setPosition(7548, GROUND_Y);
		tick(1);
		assertEquals(0, engine.getCurrentState());
		final Level again = startLevel();
		assertNotSame(first, again);
		assertEquals(1, engine.getCurrentState());
		assertEquals(200, again.getTux().getX(), 1e-9);
		press(KeyEvent.VK_RIGHT);
		assertTrue(again.getTux().isRight());
		// Keys reach only the new level's Tux; the old one is left untouched.
		assertFalse(first.getTux().isRight());
		// The block colour at (10, 300) shows that the new level is being drawn.
		assertEquals(BLOCK, rgb(frame(), 10, 300));
	}

}
