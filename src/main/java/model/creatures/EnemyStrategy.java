/*
 * Per-kind enemy traits that Enemy reads: starting health, extra contact damage and the sprite
 * sheet.
 */
package model.creatures;

import java.awt.image.BufferedImage;

public interface EnemyStrategy {

	int maxHealth();
	
	int additionalDamage();
	
	BufferedImage sprites();
	
}
