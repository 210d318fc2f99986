/*
 * Draws the settings panel with two rows that toggle the menu's shared Sound and Music flags.
 * Toggling Music also starts looping music or stops it, so playback follows the flag. The Sound
 * row only flips its flag.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

public class SettingPage {

	private Rectangle soundRow = new Rectangle(90, 420, 300, 60);
	private Rectangle musicRow = new Rectangle(90, 320, 300, 60);

	public void settingpageDraw(SpriteBatch batch) {
		batch.draw(Assets.aboutbg, 60, 280, 360, 280);
		Assets.bigfont.draw(batch, "Settings", 110, 540);
		batch.draw(Assets.homebg, soundRow.x, soundRow.y, soundRow.width, soundRow.height);
		batch.draw(Assets.homebg, musicRow.x, musicRow.y, musicRow.width, musicRow.height);
		// Sound true means muted.
		Assets.aboutfont.draw(batch, "Sound: " + (Menu_Screen.Sound ? "Off" : "On"), 190, 455);
		Assets.aboutfont.draw(batch, "Music: " + (Menu_Screen.Music ? "On" : "Off"), 190, 355);
	}

	/**
	 * The coordinates must be in the 480 by 800 space with y up. A touch outside both rows does
	 * nothing.
	 */
	public void settingtouch(int x, int y) {
		if (soundRow.contains(x, y)) {
			Menu_Screen.Sound = !Menu_Screen.Sound;
		} else if (musicRow.contains(x, y)) {
			Menu_Screen.Music = !Menu_Screen.Music;
			if (Menu_Screen.Music) {
				Assets.bgm.setLooping(true);
				Assets.bgm.play();
			} else
				Assets.bgm.stop();
		}
	}
}
