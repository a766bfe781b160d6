package view;

import model.state.State;

/**
 * The view keeps one renderer per game state, at the state's index.
 * 
 */
public interface View {

	/**
	 * Registers the renderer of a state: the menu at index 0, a level at index 1.
	 */
	void addRenderer(State s);

	/**
	 * Draws the state at that index.
	 */
	void render(int state);

}
