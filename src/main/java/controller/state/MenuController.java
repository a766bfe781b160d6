/*
 * Runs the main menu. Each frame it scrolls the menu background left; the arrow keys move a cursor
 * over four entries, and Enter acts on it. Entries 0 to 3 start level 1, show help, show credits,
 * or end the process.
 */
package controller.state;

import controller.Controller;

import java.awt.event.KeyEvent;

import main.GameWindow;
import model.map.Background;
import model.state.Menu;

public class MenuController implements StateController {

	private final static double DELTA_X = -0.5, DELTA_Y = 0.0;
	private final Menu menu;
	private final Controller engine;
	
	public MenuController(Controller e) {
		engine = e;
		menu = Menu.getMenu();
		menu.getBackground().setShift(DELTA_X, DELTA_Y);
	}
	
	@Override
	public void update() {
		final Background b = menu.getBackground();
		// The remainder keeps the offset inside one window width: starting at 0 with DELTA_X -0.5,
		// x goes -0.5, -1.0 … -1023.5, then -1024 % 1024 returns it to 0.
		b.setPosition((b.getX() + b.getDeltaX()) % GameWindow.WIDTH, (b.getY() + b.getDeltaY()) % GameWindow.HEIGHT);
	}
	
	private void select() {
		final int selection = menu.getSelection();
		if(selection == 0) {
			engine.setLevel(1);
		} else if(selection == 1) {
			menu.setHelpOn(true);
		} else if(selection == 2) {
			menu.setCreditsOn(true);
		} else if(selection == 3) {
			System.exit(0);
		}
	}

	@Override
	public void keyPressed(int key) {
		final int selection = menu.getSelection();
		if(key == KeyEvent.VK_ENTER) {
			select();
		}
		// Up and Down wrap around the four entries: Up from 0 goes to 3, and Down from 3 goes to
		// 0.
		if(key == KeyEvent.VK_UP) {
			if(selection == 0) {
				menu.setSelection(3);
			} else {
				menu.setSelection(selection - 1);
			}
		}
		if(key == KeyEvent.VK_DOWN) {
			if(selection == 3) {
				menu.setSelection(0);
			} else {
				menu.setSelection(selection + 1);
			}
		}
		
	}

	@Override
	public void keyReleased(int key) {
		// Releasing an arrow key closes an open help or credits overlay, after the press has
		// already moved the cursor.
		if(key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN) {
			if(menu.isHelpOn()) {
				menu.setHelpOn(false);
			}
			if(menu.isCreditsOn()) {
				menu.setCreditsOn(false);
			}
		}
	}
	
}
