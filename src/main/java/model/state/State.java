package model.state;

/**
 * A state of the game: the menu or a level.
 */
public interface State {

}
