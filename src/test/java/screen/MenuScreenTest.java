/*
 * Runs the game without a window and checks the menu and its screens through recorded calls. A
 * headless file system and a mock GL that reports success let textures and a real SpriteBatch be
 * built. Before each test it mocks the app, input, network, graphics and audio, resets the menu's
 * static flags, creates the game and swaps in a mock batch that records drawing. Helpers render
 * frames, fetch the latest input processor and tap at game coordinates.
 */
package screen;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.me.mygdxgame.NewFarm;

import controller.Assets;
import controller.Defaultdata;

import custom.ScaleAnimation;

import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class MenuScreenTest {

	private NewFarm game;
	private SpriteBatch batch;
	private Music music;
	private Sound sound;

	@BeforeClass
	public static void noWindow() {
		GdxNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		// Every GL query succeeds, so SpriteBatch's shader "compiles".
		Gdx.gl = Gdx.gl20 = mock(GL20.class, call -> {
			// Each IntBuffer argument gets 1 in slot 0, so status queries read as success and
			// generated names read 1. Later tests check that name 1 is deleted.
			for (Object argument : call.getArguments())
				if (argument instanceof IntBuffer)
					((IntBuffer) argument).put(0, 1);
			Class<?> type = call.getMethod().getReturnType();
			// A method returning int gives 1 and one returning boolean gives true. Other object
			// types give null.
			return type == int.class ? 1 : type == boolean.class ? true : type == String.class ? "" : null;
		});
	}

	@Before
	public void start() {
		Gdx.app = mock(Application.class);
		Gdx.input = mock(Input.class);
		Gdx.net = mock(Net.class);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(480);
		when(Gdx.graphics.getHeight()).thenReturn(800);
		when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newMusic(any())).thenReturn(music = mock(Music.class));
		when(Gdx.audio.newSound(any())).thenReturn(sound = mock(Sound.class));
		// These flags are static, so they carry over between tests and must be reset before the
		// game reads them.
		Menu_Screen.Sound = Menu_Screen.bak = Menu_Screen.exitscreen = false;
		Menu_Screen.Music = true;
		game = new NewFarm();
		game.create();
		// Swapped in after create, so screens that draw through game.batch draw into the recorder.
		game.batch = batch = mock(SpriteBatch.class);
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++)
			game.render();
	}

	private InputProcessor input() {
		ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
		// The last captured processor is the one installed most recently, so it follows screen and
		// overlay changes.
		verify(Gdx.input, atLeastOnce()).setInputProcessor(processor.capture());
		return processor.getValue();
	}

	// A touch at x, y in the menu's 480x800 space, y up, after a frame.
	private void tap(int x, int y) {
		frames(1);
		// touchUp takes window coordinates with y down. With the mocked 480 by 800 size, 800 minus
		// y is the whole conversion.
		input().touchUp(x, 800 - y, 0, 0);
	}

	private float iceRowY() {
		ArgumentCaptor<Float> y = ArgumentCaptor.forClass(Float.class);
		frames(1);
		// The ice tile is drawn at x 10 in 58 by 58 cells. The last captured y is its row position
		// after one frame.
		verify(batch, atLeastOnce()).draw(eq(Assets.ice1), eq(10f), y.capture(), eq(58f), eq(58f));
		return y.getValue();
	}

	@Test
	public void startShowsTheMenuWithItsLoopingMusicSparkleAndSlidingTitles() {
		assertTrue(game.getScreen() instanceof Menu_Screen);
		verify(music).setLooping(true);
		verify(music).play();
		// By frame 126 the titles are expected to rest at 55, 641 and 139, 612.
		frames(125);
		clearInvocations(batch);
		frames(1);
		verify(batch).draw(Assets.homebg, 0f, 0f);
		verify(batch).draw(Assets.text[0], 55f, 641f);
		verify(batch).draw(Assets.text[1], 139f, 612f);
		// Four buttons are spaced 114 apart from x 40, so i = 3 gives 382. The fourth uses cell 4
		// of the home strip. Origin 48, 48 is the middle of a 96 cell.
		for (int i = 0; i < 4; i++)
			verify(batch).draw(eq(Assets.home[i < 3 ? i : 4]), eq(40f + i * 114), eq(60f), eq(48f),
					eq(48f), eq(96f), eq(96f), anyFloat(), anyFloat(), eq(0f));
		// The sparkle is matched as a draw from a raw vertex array.
		verify(batch, atLeastOnce()).draw(any(Texture.class), any(float[].class), anyInt(), anyInt());
	}

	@Test
	public void theScaleTurnsAtOneAndAtItsLeast() {
		// The x scale needs 200 updates to fall from 1 to 0.9, and the y scale needs 300. Over
		// 2000 updates each scale turns several times.
		ScaleAnimation scale = new ScaleAnimation(0.0005f, 0.00033333334f, 0.9f, 0.9f);
		float least = 1, most = 0;
		for (int i = 0; i < 2000; i++) {
			scale.update();
			least = Math.min(least, Math.min(scale.getScaleX(), scale.getScaleY()));
			most = Math.max(most, Math.max(scale.getScaleX(), scale.getScaleY()));
		}
		assertEquals(0.9f, least, 1e-6f);
		assertEquals(1f, most, 1e-6f);
	}

	@Test
	public void playOpensTheLevelScreenStopsTheMusicAndClicks() {
		// Cleared so the deletion checked below comes from leaving the menu.
		clearInvocations(Gdx.gl);
		// 246, 564 lies on the play button.
		tap(246, 564);
		assertTrue(game.getScreen() instanceof LevelScreen);
		verify(Gdx.gl).glDeleteTexture(1);
		verify(music).stop();
		verify(sound).play();
	}

	@Test
	public void moreGamesAndPrivacyOpenTheirPagesWithNoClickWhileSoundIsTrue() {
		Menu_Screen.Sound = true;
		tap(88, 108);
		verify(Gdx.net).openURI(Defaultdata.defaultUrl);
		tap(430, 108);
		verify(Gdx.net).openURI("https://studio.example/privacy-policy");
		// Sound true means muted, so neither tap plays the click.
		verify(sound, never()).play();
	}

	@Test
	public void settingsFlipSoundAndMusicWithTheMusicFollowingAndCloseAtHome() {
		tap(202, 108);
		frames(1);
		verify(batch).draw(Assets.aboutbg, 60f, 280f, 360f, 280f);
		// 450 and 350 fall in the Sound row (420 to 480) and the Music row (320 to 380).
		tap(240, 450);
		assertTrue(Menu_Screen.Sound);
		tap(240, 350);
		assertFalse(Menu_Screen.Music);
		verify(music).stop();
		tap(240, 350);
		assertTrue(Menu_Screen.Music);
		// Two plays: one when the menu starts and one when music is turned back on.
		verify(music, times(2)).play();
		tap(430, 750);
		tap(240, 450);
		assertTrue("closed, the row no longer answers", Menu_Screen.Sound);
	}

	@Test
	public void helpScrollsWithinItsBoundsChangesItsGemsAndClosesAtHome() {
		tap(316, 108);
		InputProcessor help = input();
		// The expected values are a 400 base plus a scroll offset that the test expects to be held
		// between -5 and 760, however far the drags go.
		help.touchDown(240, 400, 0, 0);
		for (int i = 0; i < 100; i++)
			help.touchDragged(240, 300, 0);
		assertEquals(760 + 400, iceRowY(), 0);
		for (int i = 0; i < 200; i++)
			help.touchDragged(240, 500, 0);
		assertEquals(-5 + 400, iceRowY(), 0);
		// A cell at x 58 is the second 58-wide frame of the butterfly texture.
		verify(batch, atLeastOnce()).draw(argThat((TextureRegion cell) -> cell.getTexture() == Assets.butterfly[0]
				.getTexture() && cell.getRegionX() == 58), eq(10f), anyFloat(), eq(58f), eq(58f));
		clearInvocations(batch);
		frames(48);
		verify(batch).draw(eq(Assets.gemarray[1]), eq(10f), anyFloat(), eq(58f), eq(58f));
		tap(430, 750);
		clearInvocations(batch);
		frames(1);
		verify(batch).draw(Assets.homebg, 0f, 0f);
	}

	@Test
	public void backspaceClosesHelpThenSettingsElseOpensTheExitDialog() {
		tap(316, 108);
		// Delete acts like Back: it closes help first, then settings, and only then opens the exit
		// dialog.
		input().keyDown(Keys.DEL);
		clearInvocations(batch);
		frames(1);
		verify(batch).draw(Assets.homebg, 0f, 0f);
		tap(202, 108);
		input().keyDown(Keys.DEL);
		assertFalse(Menu_Screen.exitscreen);
		clearInvocations(batch);
		frames(1);
		verify(batch, never()).draw(Assets.aboutbg, 60f, 280f, 360f, 280f);
		input().keyDown(Keys.DEL);
		assertTrue(Menu_Screen.exitscreen);
	}

	@Test
	public void thePolledBackKeyClosesHelpAndIsNotTakenAgainUntilItsDebounceClears() {
		tap(316, 108);
		// While Back is held, it closes help on the first frame and opens the exit dialog only on
		// the twenty-first frame.
		when(Gdx.input.isKeyPressed(Keys.BACK)).thenReturn(true);
		frames(1);
		assertTrue(Menu_Screen.bak);
		frames(19);
		assertFalse(Menu_Screen.exitscreen);
		frames(1);
		assertTrue(Menu_Screen.exitscreen);
	}

	@Test
	public void theExitDialogsNoClosesItYesEndsTheProgramAndElsewhereChangesNothing() {
		tap(240, 450);
		input().keyDown(Keys.DEL);
		// While the dialog is up, a tap on play leaves the menu in place.
		tap(246, 564);
		assertTrue(Menu_Screen.exitscreen);
		assertTrue(game.getScreen() instanceof Menu_Screen);
		// 320, 360 lies inside No (x 260 to 380, y 330 to 390). 160, 360 lies inside Yes (x 100 to
		// 220).
		tap(320, 360);
		assertFalse(Menu_Screen.exitscreen);
		verify(Gdx.app, never()).exit();
		input().keyDown(Keys.DEL);
		tap(160, 360);
		verify(Gdx.app).exit();
	}

	@Test
	public void theLevelScreenReturnsToTheMenuWithItsMusic() {
		tap(246, 564);
		frames(1);
		verify(batch).draw(Assets.homes, 380f, 700f, 100f, 100f);
		// The level screen's home box spans 380 to 480 by 700 to 800. Returning to the menu plays
		// the music a second time.
		tap(430, 750);
		assertTrue(game.getScreen() instanceof Menu_Screen);
		assertTrue(Menu_Screen.bak);
		verify(music, times(2)).play();
		tap(246, 564);
		input().keyDown(Keys.BACK);
		assertTrue(game.getScreen() instanceof Menu_Screen);
	}

	@Test
	public void closingDisposesTheScreenAndTheBatch() {
		clearInvocations(Gdx.gl);
		game.dispose();
		// Under the mock GL every texture is named 1, so the deletion of name 1 shows that a
		// texture was released on close.
		verify(Gdx.gl).glDeleteTexture(1);
		verify(music).dispose();
		verify(batch).dispose();
	}
}
