package controller.entity;

import controller.ComponentUpdater;

import model.creatures.Animation;

/**
 * Updates the frames of the entity.
 *
 */
public class AnimationUpdater implements ComponentUpdater {

    private Animation animation;

    /*
     * (non-Javadoc)
     * 
     * @see controller.ComponentUpdater#update()
     */
    @Override
    public void update() {

        final double delay = animation.getDelay();
        int currIndex = animation.getCurrIndex();

        //checks whether the delay is infinite
        if (delay == Animation.NO_ANIMATION) {
            return;
        }

        final long elapsed = (System.currentTimeMillis() - animation.getStart());

        //checks if the time elapsed is over the delay, then moves
        //to the next frame
        if (elapsed > delay) {
            animation.setFrame(++currIndex);
            animation.setStart(System.currentTimeMillis());
        }
        //checks if it went through all the frames
        if (currIndex == animation.getFrames().size()) {
            animation.setFrame(Animation.START_IDX);
            animation.setPlayed(true);
        }

    }

    /**
     * Sets the animation.
     * @param a
     *          an animation set
     */
    public void setAnimation(final Animation a) {
        this.animation = a;
    }

}
