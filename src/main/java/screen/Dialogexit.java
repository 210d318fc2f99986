/*
 * Draws the exit prompt with Yes and No boxes. A touch on Yes ends the program, and a touch on No
 * clears the menu's exitscreen flag.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

public class Dialogexit {

	private Rectangle yes = new Rectangle(100, 330, 120, 60);
	private Rectangle no = new Rectangle(260, 330, 120, 60);

	public void dialog_Canvas(SpriteBatch batch) {
		batch.draw(Assets.aboutbg, 60, 300, 360, 200);
		Assets.aboutfont.draw(batch, "Do you want to exit?", 170, 460);
		Assets.bigfont.draw(batch, "Yes", yes.x + 10, yes.y + 50);
		Assets.bigfont.draw(batch, "No", no.x + 25, no.y + 50);
	}

	/**
	 * x and y must already be in the 480 by 800 space with y up. A touch outside both boxes
	 * changes nothing.
	 */
	public void onTouchEvent(int x, int y) {
		if (yes.contains(x, y)) {
			Gdx.app.exit();
		} else if (no.contains(x, y)) {
			Menu_Screen.exitscreen = false;
		}
	}
}
