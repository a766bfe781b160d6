package controller;

import java.awt.event.KeyListener;

import model.state.State;

/**
 * The Controller interface.
 * 
 *
 */
public interface Controller extends ComponentUpdater, KeyListener {

    /**
     * Renders the game.
     */
    void render();

    /**
     * Return the state required.
     * @param state
     *          the state id
     * @return the state
     */
    State getState(int state);

    /**
     * Sets the current state of the game.
     * @param state
     *          the new game state
     */
    void setState(int state);

    /**
     * Returns the current state.
     * @return the current state
     */
    int getCurrentState();

    /**
     * Sets the level.
     * @param level
     *          the level id
     */
    void setLevel(int level);

}
