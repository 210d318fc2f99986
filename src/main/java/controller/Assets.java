/*
 * Loads every image, font and sound once into public static fields that the screens read directly.
 * Each image is a PNG under data/ wrapped in its own Texture. Strips are cut into square cells
 * along their first row. load must run before any field is read, since each field stays null until
 * then.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

	public static TextureRegion homebg, aboutbg, play, homes, ice1, grass, sunflower, coins;
	public static TextureRegion[] home, text, gemarray, angrygemarray, symbol, butterfly, Sulgum;
	public static BitmapFont headerfont20, bigfont, aboutfont;
	public static Music bgm;
	public static Sound click;

	public static void load() {
		homebg = region("homebg");
		aboutbg = region("aboutbg");
		play = region("play");
		homes = region("homes");
		ice1 = region("ice1");
		grass = region("grass");
		sunflower = region("sunflower");
		coins = region("coins");
		// split gives one cell per size-wide column, so a strip 480 wide cut at 96 yields 5 cells.
		// Only the first row is kept.
		home = strip("home", 96);
		text = new TextureRegion[] { region("title1"), region("title2") };
		gemarray = strip("gems", 58);
		angrygemarray = strip("angrygems", 58);
		symbol = strip("symbols", 58);
		butterfly = new TextureRegion[] { region("butterfly") };
		Sulgum = new TextureRegion[] { region("sulgum") };

		headerfont20 = new BitmapFont();
		aboutfont = new BitmapFont();
		bigfont = new BitmapFont();
		// Scale 3 draws bigfont at three times the default size. The other two fonts keep the
		// default.
		bigfont.getData().setScale(3f);

		bgm = Gdx.audio.newMusic(Gdx.files.internal("data/bgm.wav"));
		click = Gdx.audio.newSound(Gdx.files.internal("data/click.wav"));
	}

	private static TextureRegion region(String name) {
		// Each call makes a new Texture, which holds GPU memory until it is disposed.
		return new TextureRegion(new Texture(Gdx.files.internal("data/" + name + ".png")));
	}

	// The cells of a one-row strip of size x size frames.
	private static TextureRegion[] strip(String name, int size) {
		return region(name).split(size, size)[0];
	}
}
