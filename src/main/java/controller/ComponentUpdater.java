package controller;

/**
 * Interface for the components of the entities that is responsible of
 * just a single task of them.
 * 
 */
public interface ComponentUpdater {
    /**
     * Updates the component.
     */
    void update();

}
