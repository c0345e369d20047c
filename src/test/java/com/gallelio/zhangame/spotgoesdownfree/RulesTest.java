/*
 * Sets GameScreen's fields by hand and calls its spawners and update handlers directly, so the
 * numbers they yield can be checked exactly, without frame timing: camera size, where an
 * overlapping platform goes, which spawn is sent off, score per tick, and speed after a landing.
 */
package com.gallelio.zhangame.spotgoesdownfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the jobs rest on, tried on the GameScreen that MainActivity builds at launch. That
 * scene is not shown, so only the calls here move it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class RulesTest {
	@Test
	public void theCameraKeepsABaseWidthAndTheDisplaysRatioInPortraitAndLandscape() {
		GameDriver game = new GameDriver();
		// In portrait the height is 400 * 800 / 480 = 666.7, kept as 666. In landscape the width
		// is 640 and the height is 640 * 480 / 800 = 384.
		assertEquals(400, game.activity.mCamera.getWidth(), 0);
		assertEquals(666, game.activity.mCamera.getHeight(), 0);
		RuntimeEnvironment.setQualifiers("w800dp-h480dp-land");
		game.relaunch();
		assertEquals(640, game.activity.mCamera.getWidth(), 0);
		assertEquals(384, game.activity.mCamera.getHeight(), 0);
	}

	@Test
	public void anOverlappingPlatformGoesRightOfThePreviousWhenItLiesFarEnoughLeftElseLeft() {
		GameDriver game = new GameDriver();
		GameScreen screen = game.screen();
		float[] previousLeftEdges = { -20, -1 };
		// A previous left edge of -20 is far enough left, so the platform goes 80 right of the old
		// right edge, at 481. An edge of -1 is not, so it goes 160 left of it, at -161.
		float[] expected = { 401 + 80, -1 - 160 };
		for (int i = 0; i < 2; i++) {
			screen.BlackBigChecker = true;
			screen.platform_xl = previousLeftEdges[i];
			screen.platform_xr = 401;
			CollisonPlatform platform = game.spawn(s -> s.black = true);
			assertEquals(expected[i], platform.sprite_platform.getX(), 0.001);
			assertEquals(platform.sprite_platform.getX(), screen.platform_xl, 0);
		}
	}

	@Test
	public void theThirdCountedSpawnIsSentOffAndTheCountStartsAgain() {
		GameDriver game = new GameDriver();
		GameScreen screen = game.screen();
		screen.count = 1;
		CollisonPlatform kept = game.spawn(s -> s.red = true);
		// From count 1, a spawn raises it to 2 and keeps the platform at y 666, the camera's
		// bottom.
		assertEquals(2, screen.count, 0);
		assertEquals(666, kept.sprite_platform.getY(), 0);

		CollisonPlatform sentOff = game.spawn(s -> s.red = true);
		// The next spawn resets count to 0 and sends the platform 2000 units up, to y -1334, and
		// far left to platform_xl.
		assertEquals(0, screen.count, 0);
		assertEquals(666 - 2000, sentOff.sprite_platform.getY(), 0);
		assertEquals(screen.platform_xl, sentOff.sprite_platform.getX(), 0);
		assertEquals(true, sentOff.sprite_platform.getX() < -1000);
	}

	@Test
	public void eachScoreTickGivesMorePointsTheFasterThePlatformsClimb() {
		GameDriver game = new GameDriver();
		GameScreen screen = game.screen();
		float[] speeds = { 0.01f, 0.006f, 0.004f, 0.002f, 0.0005f };
		// Each 0.1 s tick adds 1, 2, 5, 10 and then 0 points for these speeds, 18 in all. With
		// isAllowScore false a tick adds nothing, so the total stays 18.
		int[] points = { 1, 2, 5, 10, 0 };
		screen.isAllowScore = true;
		for (int i = 0; i < speeds.length; i++) {
			screen.speed = speeds[i];
			int score = screen.mScoreCount;
			screen.updateScore.onUpdate(0.1f);
			assertEquals(points[i], screen.mScoreCount - score);
		}
		screen.isAllowScore = false;
		screen.speed = 0.01f;
		screen.updateScore.onUpdate(0.1f);
		assertEquals(18, screen.mScoreCount);
	}

	@Test
	public void aLandingSlowsTheClimbOneBandStep() {
		GameDriver game = new GameDriver();
		GameScreen screen = game.screen();
		float[] speeds = { 0.01f, 0.0065f, 0.0055f, 0.0045f, 0.0035f, 0.0028f, 0.002f };
		// Each speed is slowed to its band: 0.01 and 0.0065 to 0.009, 0.0055 and 0.0045 to 0.007,
		// 0.0035 and 0.0028 to 0.005, and 0.002 to 0.003.
		float[] slowed = { 0.009f, 0.009f, 0.007f, 0.007f, 0.005f, 0.005f, 0.003f };
		for (int i = 0; i < speeds.length; i++) {
			screen.speed = speeds[i];
			CollisonPlatform platform = game.spawn(s -> s.black = true);
			platform.sprite_platform.setPosition(60, 230);
			// A tiny update of a platform at (60, 230) lands the character at y 188, 42 above it.
			platform.sprite_platform.onUpdate(0.0001f);
			assertEquals(slowed[i], screen.speed, 0);
			assertEquals(188, screen.sprite_character.getY(), 0);
		}
	}
}
