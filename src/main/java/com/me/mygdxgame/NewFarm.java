/*
 * Sets up the game: creates the one shared SpriteBatch, loads all assets, then shows the menu. On
 * close it disposes the current screen and the batch.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import screen.Menu_Screen;

public class NewFarm extends Game {

	public SpriteBatch batch;

	@Override
	public void create() {
		batch = new SpriteBatch();
		Assets.load();
		setScreen(new Menu_Screen(this));
	}

	@Override
	public void dispose() {
		getScreen().dispose();
		batch.dispose();
	}
}
