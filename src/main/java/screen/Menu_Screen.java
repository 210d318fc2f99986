/*
 * Drives the game's main menu on a fixed 480x800 camera: each frame `render` draws the background,
 * a pulsing play button, a row of four icon buttons, two title texts that bounce in by tween, and
 * a background particle effect. The same draw pass layers a settings page or exit dialog on top,
 * or swaps everything for a scrollable help page. Touch and key input toggle the shared
 * `helpscreen`, `settingscreen` and `exitscreen` flags that pick what is drawn. `show` must run
 * before `render`, since it loads the particle effect and turns on back-key catching.
 */
package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.me.mygdxgame.NewFarm;

import controller.Assets;
import controller.Defaultdata;

import custom.FourPoint;
import custom.Particle;
import custom.ParticleAccessor;
import custom.ScaleAnimation;
import custom.ToAndFroRotation;

import java.util.ArrayList;

public class Menu_Screen implements Screen {

	private NewFarm stGame;
	private OrthographicCamera camera;

	/**
	 * One scale pulse shared by the play button, the four icon buttons and the home button, so all
	 * of them throb in step; it is advanced on every draw call that uses it.
	 */
	ScaleAnimation scaleAnimation;
	private ToAndFroRotation tafo;
	private boolean helpscreen, settingscreen;
	/**
	 * Public static, so the back-key debounce flag, exit-dialog flag and these audio flags are
	 * read as global state; `bak` stays true for about 20 rendered frames after a back press.
	 */
	public static boolean bak, exitscreen, isAddvsible;
	public static boolean Sound = false, Music=true;

	private TweenManager manager;

	private Particle particle1, particle2;
	
	private Particle particle[];

	public static ArrayList<ParticleEffect> bombpaticleEffectList = new ArrayList<ParticleEffect>();
	private int counter, coun, imgc, imgcounter, downy, movey, internalcounter;
	private ParticleEffect chamakonpage;
	/**
	 * Vertical scroll offset of the help page, added to every help row's y; dragging keeps it
	 * roughly between -5 and 760.
	 */
	private int InitialGap;

	private SettingPage spo;
	private Dialogexit deo;

	private boolean isBackButtonActive = false;


	public Menu_Screen(NewFarm start) {
		this.stGame = start;

		// Caps tween waypoints globally; the accessor must be registered before any `Tween.to` on
		// a `Particle`.
		Tween.setWaypointsLimit(2);
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480f, 800f);
		spo = new SettingPage();
		deo = new Dialogexit();
		
		scaleAnimation = new ScaleAnimation(0.0005f, 0.00033333334f, 0.9f, 0.9f);

		tafo = new ToAndFroRotation(0, 0, true);
		manager = new TweenManager();
		Tween.registerAccessor(Particle.class,new ParticleAccessor());
		// Title text slides from x=-290 by +345 to x=55 over 2 seconds, overshooting with a
		// bounce; the second text goes from 599 by -460 to 139.
		particle1 = new Particle(-290f, 641f);
		Tween.to(particle1, ParticleAccessor.POSITION_XY, 2).targetRelative(345f, 0f)
				.ease(Bounce.OUT).start(manager);
		particle2 = new Particle(599f, 612f);
		Tween.to(particle2, ParticleAccessor.POSITION_XY, 2).targetRelative(-460f, 0f)
				.ease(Bounce.OUT).start(manager);
		
		isAddvsible=true;
		 
	}

	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		stGame.batch.setProjectionMatrix(camera.combined);

		stGame.batch.begin();
		
		if(helpscreen) {
			drawhelp(stGame.batch);
		} else {
		// Menu tweens and the setting or exit overlays only advance here, so they pause while help
		// is shown.
		menudraw(stGame.batch, delta);
			if (bak) {
				// Back-key debounce: every 10 frames `counter` rises, and at 2 (20 frames) `bak`
				// clears so the next back press is accepted.
				internalcounter++;
				if (internalcounter % 10 == 0)
					counter++;
				if (counter >= 2) {
					counter = 0;
					internalcounter = 0;
					bak = false;

				}
			}
		}
		stGame.batch.end();

		// Ignoring the key while `bak` is set stops one long press from closing help and then also
		// opening the exit dialog on later frames.
		if (isBackButtonActive && !bak) {

			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				bak = true;
				if (helpscreen) {
					helpscreen = false;
				} else if (settingscreen) {
					settingscreen = false;
				} else if (helpscreen == false && settingscreen == false
						&& exitscreen == false) {
					exitscreen = true;
				}

			}

		}
		
		// A new adapter is installed on each render call; its handlers read and write this
		// screen's fields directly.
		Gdx.input.setInputProcessor(new InputAdapter() {

			public boolean touchDown(int screenX, int screenY, int pointer, 
			   	    int button){
				
				if (helpscreen) {
					// Converts device pixels to the 800-high virtual space and flips y to point
					// up; with a 1600-pixel screen, a touch at 480 gives 480*800/1600=240, then
					// 800-240=560.
					screenY = screenY * 800
							/ Gdx.graphics.getHeight();
					screenY = 800 - screenY;
					downy = screenY;
				}
				
				
				return super.touchDown(screenX, screenY, pointer, button);
			}
			
			public boolean touchDragged (int screenX, int screenY,
					int pointer) {

				if (helpscreen) {
					screenY = screenY * 800
							/ Gdx.graphics.getHeight();
					screenY = 800 - screenY;
					movey = screenY;

					// 0 scrolls the help page up, 1 scrolls it down
					switch (movey - downy > 0 ? 0 : 1) {
					case 0:
						// A drag upward adds 10 while the gap is at most 750, so it can reach 760;
						// a drag downward subtracts 5 while it is at least 0, so it stops at -5.
						if (InitialGap <= 750)
							InitialGap = InitialGap + 10;
						break;

					case 1:
						if (InitialGap >= 0)
							InitialGap = InitialGap - 5;
						break;
					default:
						break;

					}

				}

				return super.touchDragged(screenX, screenY, pointer);

			};
			
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer,
					int button) {
				// Any release clears the back debounce at once.
				bak = false;

				// Integer math scales x to 480 wide and y to 800 high with y flipped, matching the
				// rectangles used for drawing.
				int sscreenX = screenX * 480
						/ Gdx.graphics.getWidth();
				int sscreenY = 800 - screenY
						* 800 / Gdx.graphics.getHeight();
				if (helpscreen) {
					if (backtohome(sscreenX, sscreenY)) {
						helpscreen = false;
					}
				} else if (settingscreen) {

					if (backtohome(sscreenX, sscreenY)) {
						settingscreen = false;
					} else {

						spo.settingtouch(sscreenX, sscreenY);
					}
				} else if (exitscreen) {

					deo.onTouchEvent(sscreenX, sscreenY);
				} else if (!helpscreen && !settingscreen && !exitscreen) {

					// Play button bounds, the same 72x68 box the pulsing play sprite is drawn in.
					if ((new Rectangle(210, 530, 72,
							68)).contains(sscreenX, sscreenY)) {
						stGame.setScreen(new LevelScreen(stGame));
						
						// The click sound plays only while `Sound` is false, and the music stops
						// only while `Music` is true.
						if(Music) Assets.bgm.stop();
						if(!Sound) {
							Assets.click.stop();
							Assets.click.play();
						}

					} else if ((new Rectangle(40, (60), 96, 96)).contains(
							sscreenX, sscreenY)) {

						Gdx.net.openURI(Defaultdata.defaultUrl);
						if(!Sound) {
							Assets.click.stop();
							Assets.click.play();
						}
						

					} else if ((new Rectangle(154, (60), 96, 96)).contains(
							sscreenX, sscreenY)) {

						settingscreen = true;
						if(!Sound) {
							Assets.click.stop();
							Assets.click.play();
						}
					}

                    // These two checks sit outside the if-else chain above, but their boxes at
                    // x=268 and x=382 do not overlap the earlier ones.
                    if((new Rectangle(268,60,96,96)).contains(sscreenX, sscreenY)){
                    	helpscreen=true;
                    	if(!Sound) {
    						Assets.click.stop();
    						Assets.click.play();
    					}
                    }
                    
                    if((new Rectangle(382,60,96,96)).contains(sscreenX, sscreenY)){
                    	Gdx.net.openURI("https://studio.example/privacy-policy");
                    	if(!Sound) {
    						Assets.click.stop();
    						Assets.click.play();
    					}
                    	
                    }
                   
				}

				return super.touchUp(sscreenX, sscreenY, pointer, button);
			}

			@Override
			public boolean keyDown(int keycode) {
				// `DEL` works like the back key but with no debounce, and it sets `exitscreen`
				// even if the dialog is already open.
				if (keycode == Keys.DEL ) {
					if (helpscreen) {
						helpscreen = false;
					} else if (settingscreen) {
						settingscreen = false;
					} else {
						exitscreen = true;
					}
				}

				return super.keyDown(keycode);
			}
		});
	}

	private void drawsetting(SpriteBatch batch) {
		spo.settingpageDraw(batch);
		drawhomebuttononrighttop(batch);
	}

	private void drawexit(SpriteBatch batch) {
		deo.dialog_Canvas(batch);

	}

	private void menudraw(SpriteBatch batch, float delta) {
		
		manager.update(delta);
		
		batch.draw(Assets.homebg, 0, 0);

		batch.draw(Assets.play, 210, 530, 36, 34, 72, 68, scaleAnimation.getScaleX(), 
				scaleAnimation.getScaleY(), 0);

		for (int i = 0; i < 4; i++) {

			if (i == 2) {
				// Slot x is i*114+40, giving 40, 154, 268 and 382, the same left edges the touch
				// handler tests.
				drawImageFromLinearSheet(batch, i + 1, i * (94 + 20) + 20 + 20,
						60, 96);
			}
			if (i == 3) {
				drawImageFromLinearSheet(batch, i + 1, i * (94 + 20) + 20 + 20,
						60, 96);
			} else
				drawImageFromLinearSheet(batch, i, i * (94 + 20) + 20 + 20,
						60, 96);

		}

		batch.draw(Assets.text[0], particle1.getX(), particle1.getY());
		batch.draw(Assets.text[1], particle2.getX(), particle2.getY());
		
		if(chamakonpage != null) {
			chamakonpage.draw(batch);
			chamakonpage.update(delta);
		}


		if (settingscreen) {
			drawsetting(stGame.batch);

		} else if (exitscreen) {
			drawexit(stGame.batch);
		}

	}

	/**
	 * Draws one frame of `Assets.home` as a square of the given size, scaled about the region's
	 * own center.
	 */
	private void drawImageFromLinearSheet(SpriteBatch batch, int powerAniFrame,
			int left, int top, int matblockheight) {
		
		scaleAnimation.update();

		batch.draw(Assets.home[powerAniFrame], left, top,
				(Assets.home[powerAniFrame].getRegionWidth()) / 2,
				(Assets.home[powerAniFrame].getRegionHeight()) / 2,
				matblockheight, matblockheight, scaleAnimation.getScaleX(),
				scaleAnimation.getScaleY(), 0);
	}


	private void drawhelp(SpriteBatch batch) {
		batch.draw(Assets.aboutbg, 0, 0);

		// Every 50 frames the gem picture moves on; when `imgcounter` reaches 8 it restarts at a
		// random 0 to 4, and `imgc` keeps pointing one frame ahead for the angry gem.
		coun++;

		if (coun % 50 == 0) {
			imgcounter++;
			if (imgcounter != 8)
				imgc = imgcounter + 1;
			if (imgcounter == 8) {
				imgcounter = GameScreen.ran.nextInt(5);
				coun = 0;
			}
		}
		drawone(batch, " Match 3 or more fruits to  9 achieve their target",
				Assets.gemarray[imgcounter], 600, false);
		drawone(batch, " Look out for angry fruits 9they cancle out any match",
				Assets.angrygemarray[imgc], 500, false);
		drawone(batch, " Ice can be shattered by 9matching fruits inside it.",
				Assets.ice1, 400, false);
		drawone(batch, " Fruits sitting on grass 9are worth 2 more than normal.",
				Assets.grass, 300, false);
		drawone(batch, "Match 3 or more bugs to 9make awaked bug.", Assets.symbol[4], 200, false);
		drawone(batch, " Match 3 or more awaked bugs 9to make a butterfly.",
				GameScreen.gettextureregion(Assets.butterfly[0], 1,58), 100, false);
		drawone(batch, " Make matches next to Turnip 9to grow the Turnip.",
				GameScreen.gettextureregion(Assets.Sulgum[0], 0,58), 0, false);
		drawone(batch, " Make matches next to flowers to 9help them grow to several stages. ",
				GameScreen.gettextureregion(Assets.sunflower, 0,58), -100, false);

		// Rows from here down pass `true`, so each gets a coin badge over its icon.
		drawone(batch, "Shovel Booster removes fruits,9awaked bug and grow turnip.",
				Assets.symbol[0], -200, true);
		drawone(batch, " Tractor Booster clears and collects9an entire row of fruits.",
				Assets.symbol[1], -300, true);
		drawone(batch, " This Booster can be used to give 9+1 bonus to Fruits to collect.",
				Assets.symbol[2], -400, true);
		drawone(batch, " This  removes all Fruits of a 9single type or all grown flowers.",
				Assets.symbol[3], -500, true);
		drawone(batch, " Bug cracker cracks 9all Sleeping bug.",
				Assets.symbol[4], -600, true);

		// Draws the labels 100 to 500 at the left edge, 5 below the y of each booster row from
		// -200 to -600.
		for (int i = 0; i < 5; i++) {
			Assets.headerfont20.draw(batch,(i+1)*100+"", 5,
					InitialGap + getheight(i) - 5);
		}
		
		// cover the scrolled content behind the top and bottom bands
		batch.draw(Assets.aboutbg.getTexture(), 0, 685, Assets.aboutbg.getRegionX(), Assets.aboutbg.getRegionY(),
				480, 115);
		// Redraws the bottom 115 pixels of the background over the scrolled rows, as is done just
		// above for the band from y=685 up.
		batch.draw(Assets.aboutbg.getTexture(), 0, 0,
				Assets.aboutbg.getRegionX(), Assets.aboutbg.getRegionY(),
				480, 115);
        
		drawhomebuttononrighttop(batch);
		Assets.bigfont.draw(batch, "Help", 150, 760);
		
	}

	/**
	 * Maps rows 0 to 4 to the booster row heights used in `drawhelp`; any other index gives 0.
	 */
	private int getheight(int i) {
		if (i == 0) {
			return -200;
		} else if (i == 1) {
			return -300;
		} else if (i == 2) {
			return -400;
		} else if (i == 3) {
			return -500;
		} else if (i == 4) {
			return -600;
		} else
			return 0;
	}

	/**
	 * Draws one help row: a 58x58 icon at x=10 and its text at x=78, both moved by `InitialGap`.
	 */
	private void drawone(SpriteBatch batch, String stringtodraw,
			TextureRegion tr, int height, boolean ispower) {
		// '9' marks a line break in the help text
		String[] lines1 = stringtodraw.split("9");

		int bw = 58;
		int xoffset1 = bw + 20;
		float yoffset1 = height + bw;
		float h = Assets.aboutfont.getDescent() - Assets.aboutfont.getAscent();

		batch.draw(tr, 10, InitialGap + height, bw, bw);
		if (ispower)
			batch.draw(
					GameScreen.gettextureregion(Assets.coins, 0,58),
					1.5f + 45, 1.5f + (InitialGap + height -25), 30f, 30f);

		for (int i = 0; i < lines1.length; i++) {
			Assets.aboutfont.draw(batch, lines1[i], xoffset1,
					(float) (InitialGap + yoffset1 + h * 0.15 - i * 30));
		}

	}

	private void drawabout(SpriteBatch batch) {
		stGame.batch.draw(Assets.aboutbg, 0, 0);
		drawhomebuttononrighttop(batch);
		Assets.bigfont.draw(batch, "ABOUT", 240 - 120, 640 - 20);
		Assets.aboutfont.draw(batch, "Farm Land", 240 - 70, (640 - 140));
		Assets.aboutfont.draw(batch, "Licence Version 1.2", 240 - 100,
				(640 - 200));
		Assets.aboutfont.draw(batch, "Powered by Northwind Studio", 240 - 120,
				(640 - 250));

		Assets.aboutfont.draw(batch, "Email:contact@studio.example",
				240 - 225, (640 - 300));

	}

	private void drawhomebuttononrighttop(SpriteBatch batch) {
		scaleAnimation.update();
		batch.draw(Assets.homes, 380,
				700, 50, 50, 100, 100,
				scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), 0);

		
	}

	/**
	 * Hit box for the home button drawn by `drawhomebuttononrighttop`, in the 480x800 virtual
	 * space.
	 */
	private boolean backtohome(int screenX, int screenY) {
		if (new Rectangle(380,
				700, 100, 100).contains(screenX,
				screenY))
			return true;
		else
			return false;
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// The effect is rebuilt on each show, since `hide` disposes it.
		backgroundchamak();
		setBackButtonActive(true);
		if(Music) {
			Assets.bgm.setLooping(true);
			Assets.bgm.play();
		}
	}
	
	
	private void backgroundchamak() {
		chamakonpage = new  ParticleEffect();
		chamakonpage.load(Gdx.files.internal("data/par/backgroundchamak.p"),
				Gdx.files.internal("data/par/images"));

		chamakonpage.setPosition(240, 400);
		chamakonpage.start();

	}

	private FourPoint getFourpoint(int i) {

		FourPoint fp = null;
		switch (i) {
		case 0:

			fp = new FourPoint(-10, 345, 167, 176);
			break;
		case 1:

			fp = new FourPoint(30, 380, 188, 236);
			break;
		case 2:

			fp = new FourPoint(180, 375, 198, 234);
			break;
		case 3:

			fp = new FourPoint(275, 390, 165, 204);
			break;
		case 4:

			fp = new FourPoint(330, 320, 192, 244);
			break;

		}
		return fp;
	}
	
	private void setBackButtonActive(boolean isBackButtonActive) {
		// Makes Android hand the back key to the app, so `render` can poll it rather than the
		// system closing the app.
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = isBackButtonActive;
	}

	@Override
	public void hide() {
		chamakonpage.dispose();

	}

	@Override
	public void pause() {
		

	}

	@Override
	public void resume() {
		

	}

	@Override
	public void dispose() {
		// Clears the static particle list shared across screens, stops the title tweens, and
		// releases the particle effect and the background music.
		bombpaticleEffectList.clear();
		manager.killAll();
		chamakonpage.dispose();
		Assets.bgm.dispose();

	}

}
