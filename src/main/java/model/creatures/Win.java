package model.creatures;

import java.awt.image.BufferedImage;

/**
 * Win enemies start with 6 health and deal 2 damage per hit.
 */
public class Win implements EnemyStrategy {

	@Override
	public int maxHealth() {
		return 6;
	}

	@Override
	public int additionalDamage() {
		return 1;
	}

	@Override
	public BufferedImage sprites() {
		return Images.WIN_ENEMY;
	}

}
