/*
 * Enemy traits for the Mac kind: 4 starting health, 2 extra damage, and the MAC_ENEMY sheet.
 */
package model.creatures;

import java.awt.image.BufferedImage;

public class Mac implements EnemyStrategy {
	
	@Override
	public int maxHealth() {
		return 4;
	}

	@Override
	public int additionalDamage() {
		return 2;
	}

	@Override
	public BufferedImage sprites() {
		return Images.MAC_ENEMY;
	}

}
