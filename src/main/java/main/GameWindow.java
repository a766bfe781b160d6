package main;

import controller.Controller;

import javax.swing.JFrame;

import view.GamePanel;

/*
 * Classe che rappresenta la finestra di gioco.
 * 
 */

public class GameWindow extends JFrame {

	public static final int WIDTH = 1024, HEIGHT = 600;
	
	private static final long serialVersionUID = 1L;
	/**
	 * Converts System.nanoTime differences into the milliseconds Thread.sleep takes.
	 */
	private static final int NANOS_IN_MILLIS = 1_000_000;
	
	private static final String TITLE = "Tux Supremacy";
	
	private final Controller gEngine;
	private final GameThread gameThread;
	
	/**
	 * 
	 * Costruttore di una nuova finestra di gioco. 
	 * @param gEngine
	 * 		  				Motore di gioco
	 * @param panel
	 * 		  				Panel di gioco
	 * 
	 */
	public GameWindow(final Controller gEngine, final GamePanel panel) {
		super();
		setSize(WIDTH, HEIGHT);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setTitle(TITLE);
		setResizable(false);
		this.gEngine = gEngine;
		gameThread = new GameThread();
		addKeyListener(gEngine);
		getContentPane().add(panel);
		setVisible(true);
		gameThread.startGame();
		gameThread.start();
	}
	
	/**
	 * Classe che implemente il thread di gioco, dividendolo in cicli temporali.
	 */
	private class GameThread extends Thread {
		private static final int CPS = 50;
		/**
		 * 1000 / 50 = 20 ms per cycle.
		 */
		private final long cycleTime = 1000 / CPS;
		private volatile long startTime = 0;
		private volatile long elapsedTime = 0;
		private volatile long waitTime = 0;
		/**
		 * Volatile so the flag set from the constructor's thread is seen by the game thread.
		 */
		private volatile boolean isRunning = false;
		
		@Override
		public void run() {
			while(isRunning) {
				startTime = System.nanoTime();
				gEngine.update();
				gEngine.render();
				elapsedTime = System.nanoTime() - startTime;
				// A 7 ms frame leaves 13 ms of sleep. A frame of 20 ms or more skips sleeping.
				waitTime = cycleTime - elapsedTime / NANOS_IN_MILLIS;
				if(waitTime > 0) {
					try {
						Thread.sleep(waitTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		private void startGame() {
			isRunning = true;
		}
	};

}
