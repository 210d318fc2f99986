package controller;

public class Defaultdata {

	// The studio's page of its other games, opened by the menu's first icon.
	public static String defaultUrl = "https://studio.example/more-games";
}
