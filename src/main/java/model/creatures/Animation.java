package model.creatures;

import java.awt.image.BufferedImage;
import java.util.List;

/*
 * Classe utilizzata per animare un Entity.
 */

public class Animation {
	
	public static final int NO_ANIMATION = -1;
	public static final int START_IDX = 0;
	
	private List<BufferedImage> frames;
	private int currIndex;
	/**
	 * Time in milliseconds, from System.currentTimeMillis.
	 */
	private long start;
	private long delay;
	private boolean played;
	
	/*
	 * Sets the sprites to be used for the animation.
	 * @param frames List of sprites
	 */
	public void setFrames(final List<BufferedImage> frames) {
		// Resetting the index to 0 keeps it valid when the new list is shorter than the old one.
		this.frames = frames;
		currIndex = START_IDX;
		// The timer also restarts, and the played flag clears.
		start = System.currentTimeMillis();
		played = false;
	}
	
	/*
	 * Changes the current shown frame.
	 * @param index Index of the frame 
	 */
	public void setFrame(final int index) {
		// No bounds check. getImage throws if the index falls outside the frame list.
		this.currIndex = index;
	}
	
	/* 
	 * Getter for sprites of the current animation. 
	 */
	public List<BufferedImage> getFrames() {
		return frames;
	}
	
	/*
	 * Getter for the index of the currently shown frame. 
	 */
	public int getCurrIndex() {
		return currIndex;
	}
	
	/* Sets the delay between each frame in milliseconds. */
	public void setDelay(final long delay) {
		this.delay = delay;
	}
	
	/*
	 * Getter for the currently shown frame as a BufferedImage. 
	 */
	public BufferedImage getImage() {
		// Throws if setFrames was never called.
		return frames.get(currIndex);
	}
	
	/*
	 * Checks if the animation is played entirely. 
	 */
	public boolean hasPlayed() {
		return played;
	}

	/*
	 * Getter for the delay between each frame in milliseconds.
	 */
	public long getDelay() {
		return delay;
	}
	
	public void setPlayed(final boolean played) {
		this.played = played;
	}

	public long getStart() {
		return start;
	}

	public void setStart(final long start) {
		this.start = start;
	}
	
}
