package screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

public class GameScreen {

	public static Random ran = new Random();

	// Returns cell frame of a one-row strip of size x size cells.
	public static TextureRegion gettextureregion(TextureRegion sheet, int frame, int size) {
		return new TextureRegion(sheet, frame * size, 0, size, size);
	}
}
