/*
 * Entry point that wires the panel, the engine and the window; building the window starts the game
 * loop.
 */
package main;

import controller.Controller;
import controller.GameEngine;

import model.creatures.Images;

import view.GamePanel;

/*
 * Classe di avvio del videogame.
 */

public class Game {
	
	public static void main(String[] args) {
		
		// Creating an instance forces the static sprite fields of Images to load first.
		new Images(); // Loads sprites
		final GamePanel view = new GamePanel();
		final Controller gEngine = new GameEngine(view);
		new GameWindow(gEngine, view);

	}

}
