/*
 * Starts the desktop game: it opens a 480 by 800 window with the game's title and runs the game in
 * it.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class Main {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Farm Land");
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new NewFarm(), config);
	}
}
