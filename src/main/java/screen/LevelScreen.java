/*
 * Shows the level screen. Each frame it clears to red, then draws the background, a Levels heading
 * and a home button at the top right, using the game's shared batch and a camera fixed to 480 by
 * 800. The input set in show returns to a new menu when the home button is released or Back or
 * Delete is pressed.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.me.mygdxgame.NewFarm;

import controller.Assets;

public class LevelScreen implements Screen {

	private NewFarm stGame;
	private OrthographicCamera camera;

	public LevelScreen(NewFarm start) {
		this.stGame = start;
		camera = new OrthographicCamera();
		// Puts y up with the origin at the bottom left, so drawing coordinates match the flipped
		// touch coordinates.
		camera.setToOrtho(false, 480f, 800f);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		stGame.batch.setProjectionMatrix(camera.combined);

		stGame.batch.begin();
		stGame.batch.draw(Assets.homebg, 0, 0);
		Assets.bigfont.draw(stGame.batch, "Levels", 150, 760);
		stGame.batch.draw(Assets.homes, 380, 700, 100, 100);
		stGame.batch.end();
	}

	// bak is set so that the menu doesn't take the same press as a call for its exit dialog.
	private void backtomenu() {
		Menu_Screen.bak = true;
		stGame.setScreen(new Menu_Screen(stGame));
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(new InputAdapter() {

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				// Scales the touch from window pixels to game units and flips y. In a 960 by 1600
				// window, a release at 860, 100 maps to 430, 750, which is inside the home box.
				// Multiplying before dividing keeps the integer result from truncating to 0.
				int sscreenX = screenX * 480 / Gdx.graphics.getWidth();
				int sscreenY = 800 - screenY * 800 / Gdx.graphics.getHeight();
				if (new Rectangle(380, 700, 100, 100).contains(sscreenX, sscreenY))
					backtomenu();
				return true;
			}

			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK || keycode == Keys.DEL)
					backtomenu();
				return true;
			}
		});
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
