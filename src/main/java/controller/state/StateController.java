/*
 * Contract for each game state: per-frame updates inherited from ComponentUpdater, plus key press
 * and release handling by key code.
 */
package controller.state;

import controller.ComponentUpdater;

public interface StateController extends ComponentUpdater {

	void keyPressed(int key);
	
	void keyReleased(int key);
	
}
