/*
 * Draws the visible part of a tile map: starting at the map's row and column offsets, it walks a
 * block of tiles sized to the window, stopping at the map's edges, and draws each nonzero tile's
 * image offset by the map's position.
 */
package view.state;

import exceptions.OutOfWorldException;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import main.GameWindow;
import model.map.LevelMap;

import view.Renderer;

/**
 * Offers methods to render a LevelMap.
 * 
 */
public class LevelMapRenderer implements Renderer {
	
	private static final int DELTA_TO_RENDER = 2;
	private LevelMap levelMap;
	private int rowsToRender;
	private int colsToRender;

	public LevelMapRenderer(LevelMap levelMap) {
		this.levelMap = levelMap;
		int tileSize = levelMap.getTileSize();
		// For example, a height of 480 with 32-pixel tiles gives 480/32 + 2 = 17 rows, and the
		// margin covers tiles only partly shown at the edges.
		this.rowsToRender = GameWindow.HEIGHT / tileSize + DELTA_TO_RENDER;
		this.colsToRender = GameWindow.WIDTH / tileSize + DELTA_TO_RENDER;
	}

	@Override
	public void render(Graphics2D g) {
		
		int tileSize = this.levelMap.getTileSize();
		int colOffset = this.levelMap.getColOffset();
		int rowOffset = this.levelMap.getRowOffset();
		int tile;
		BufferedImage img;
		
		for(int i=rowOffset; i< rowOffset+rowsToRender && i<levelMap.getNumRows();i++) {
			for(int j=colOffset; j<colOffset+colsToRender && j<this.levelMap.getNumCols();j++) {
				tile = this.levelMap.getLevelMapElem(i,j);
				if(tile !=0) {
					try {
						img = this.levelMap.getTileFromMap(i, j).getImage();
						g.drawImage(img,(int)this.levelMap.getX()+j*tileSize, (int)this.levelMap.getY()+i*tileSize, null);
					} catch (OutOfWorldException e) {
						// A failed lookup is only printed, so the remaining tiles are still drawn.
						e.printStackTrace();
					}
				}
			}
		}
		
	}

}
