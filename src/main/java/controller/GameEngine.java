package controller;

import controller.state.LevelController;
import controller.state.MenuController;
import controller.state.SimpleLevelFactory;
import controller.state.StateController;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import model.state.Level;
import model.state.Menu;
import model.state.State;

import view.View;

/**
 * Controls all the calls it has to do between model and views AND listens to
 * the input of user and send the appropriate command to the status and the
 * controller.
 * 
 */
public class GameEngine implements Controller {

    private final View view;
    private final SimpleLevelFactory factory;
    /**
     * Kept parallel with stateController: index 0 is the menu and index 1 the current level, and
     * the state field indexes both lists.
     */
    private final List<State> states;
    private final List<StateController> stateController;
    private int state;

    /**
     * Class Constructor.
     * @param view
     *          The reference on the interface which presents
     *          a graphic form's selected
     */
    public GameEngine(final View view) {
        this.view = view;
        this.factory = new SimpleLevelFactory();
        states = new ArrayList<>();
        states.add(Menu.getMenu());
        this.state = 0;
        stateController = new ArrayList<>();
        stateController.add(new MenuController(this));
        // The menu is registered with the view once, here; levels are registered when they are
        // created in setLevel.
        view.addRenderer(Menu.getMenu());
    }


    /**
     * Update the model through the controller.
     */
    public void update() {
        // Only the controller at the current state index is updated, so the state must always have
        // an entry in both lists.
        this.stateController.get(this.state).update();
    }

    /**
     * Calling the methods that realize a graphic presentation of the model.
     */
    public void render() {
        view.render(this.state);
    }

    /**
     * Catching the pressed key.
     * @param e
     *          get controller reaction by
     *          current key user entry
     */
    public void keyPressed(final KeyEvent e) {
        final int key = e.getKeyCode();
        this.stateController.get(this.state).keyPressed(key);
    }

    /**
     * Catching the released key.
     * @param e
     *          get controller reaction by
     *          current key user entry
     */
    public void keyReleased(final KeyEvent e) {
        final int key = e.getKeyCode();
        this.stateController.get(this.state).keyReleased(key);
    }

    /**
     * A key has been typed; nothing to do.
     * @param e
     *          an event
     */
    public void keyTyped(final KeyEvent e) {

    }

    /**
     * Sets the level.
     * @param level
     *          integer corresponding to the level chosen
     */
    public void setLevel(final int level) {
        final Level l = factory.createLevel(level);
        // Only one level slot exists, so the previous level and its controller are dropped before
        // the new ones are inserted at index 1.
        if (this.stateController.size() > 1) {
            states.remove(1);
            this.stateController.remove(1);
        }
        this.states.add(1, l);
        this.stateController.add(1, new LevelController(this, l));
        view.addRenderer(l);
        // Whatever its id, the level sits at index 1, so update, key handling and getState read
        // the lists there.
        setState(1);
    }

    /**
     * Sets the new state.
     */
    public void setState(final int state) {
        this.state = state;
    }

    /**
     * Return the current state.
     */
    public int getCurrentState() {
        return this.state;
    }

    /**
     * @return the state selected
     */
    public State getState(final int state) {
        return this.states.get(state);
    }
}
