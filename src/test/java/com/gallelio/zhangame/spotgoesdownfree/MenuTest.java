/*
 * Launches the menu through GameDriver on a 480 x 800 portrait device and checks what a player
 * would see or cause: scene type, button positions and tiles, music state, sound play counts,
 * saved preferences and started intents. Each test builds its own driver, so each starts from a
 * fresh launch. Preferences written before the driver is built, as in the New Game test, are what
 * the activity reads at launch.
 */
package com.gallelio.zhangame.spotgoesdownfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The menu's jobs: launch, New Game, About and Back, Hide Ad, Mute, and the ad banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class MenuTest {
	/**
	 * Expects the content view's first child to hold the render surface at index 0 and the banner
	 * at index 1, as the launch test asserts. Any other layout breaks this cast.
	 */
	private static AdView banner(MainActivity pActivity) {
		ViewGroup content = pActivity.findViewById(android.R.id.content);
		return (AdView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
	}

	@Test
	public void launchShowsTheMenuWithSpinningSawsMusicAndTheBannerOverTheGame() {
		GameDriver game = new GameDriver();
		assertTrue(game.scene() instanceof MenuScreen);
		MenuScreen menu = (MenuScreen) game.scene();
		assertTrue(menu.ButtonNewGame.isVisible() && menu.ButtonHideAd.isVisible() && menu.ButtonAboutGame.isVisible());
		assertSame(menu, menu.saw_06.getParent());
		float rotation = menu.saw_01.getRotation();
		game.waitSeconds(1);
		// With delta 1 the assertion fails unless the saw turns by more than one degree in the
		// second.
		assertNotEquals(rotation, menu.saw_01.getRotation(), 1);
		assertTrue(game.activity.mMenuMusic.isPlaying());

		AdView banner = banner(game.activity);
		FrameLayout frame = (FrameLayout) banner.getParent();
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		// The banner must sit at the bottom centre, over the game surface.
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
	}

	@Test
	public void aTouchAwayFromEveryButtonChangesNothing() {
		GameDriver game = new GameDriver();
		MenuScreen menu = (MenuScreen) game.scene();
		// (390, 650) is near the bottom right of the 400 x 666 camera, away from every button.
		game.tap(390, 650);
		game.waitSeconds(3);
		assertSame(menu, game.scene());
		// A stray touch must have no effect at all: no tap sound, neither transition flag set, and
		// no activity started.
		assertEquals(0, game.activity.mTapSound.getPlayCount());
		assertFalse(menu.NewGameStart || menu.SawStart);
		assertNull(shadowOf(game.activity).getNextStartedActivity());
	}

	@Test
	public void newGameScrollsTheMenuAwayAndOpensTheGameWithItsHud() {
		// Writing the best before launch lets the HUD be checked: 42 must appear as the last score
		// while the score itself reads 0.
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.HIGHSCORE_DB_NAME, Context.MODE_PRIVATE).edit()
				.putInt(MainActivity.HIGHSCORE_LABEL, 42).commit();
		GameDriver game = new GameDriver();
		MenuScreen menu = (MenuScreen) game.scene();
		game.waitSeconds(0.5);
		game.tap(200, 100);
		// Checked with no waitSeconds after the tap, so the sound, the music swap and the menu
		// track's rewind to 0 all happen during the dispatch itself.
		assertEquals(1, game.activity.mTapSound.getPlayCount());
		assertTrue(game.activity.mGameMusic.isPlaying());
		assertFalse(game.activity.mMenuMusic.isPlaying());
		assertEquals(0, game.activity.mMenuMusic.getPosition());

		game.waitSeconds(3);
		// countCl is expected to stand at 2 once the transition is over.
		assertEquals(2, menu.countCl);
		GameScreen screen = (GameScreen) game.scene();
		assertTrue(screen.hud.isVisible());
		assertSame(screen.hud, game.activity.mCamera.getHUD());
		assertEquals("HIGHSCORE", screen.mHighScore.getText());
		assertEquals("42", screen.mLastScore.getText());
		assertEquals("0", screen.mScore.getText());
	}

	@Test
	public void aboutShowsThePanelBetweenTheSawsAndBackBringsTheMenuBack() {
		GameDriver game = new GameDriver();
		MenuScreen menu = (MenuScreen) game.scene();
		game.tapOn(menu.ButtonAboutGame);
		game.waitSeconds(0.2);
		// Within 0.2 s saw_01 must already have moved past x -184, so the saws are in motion well
		// before the panel settles.
		assertTrue(menu.saw_01.getX() > -184);
		game.waitSeconds(3);
		assertFalse(menu.SawStart);
		assertTrue(menu.AboutGameInfo.isVisible() && menu.ButtonBack.isVisible());
		// The menu buttons are moved far off screen, below x -1000, rather than hidden.
		assertTrue(menu.ButtonNewGame.getX() < -1000 && menu.ButtonMute.getX() < -1000);

		game.tapOn(menu.ButtonBack);
		game.waitSeconds(3);
		assertFalse(menu.AboutGameInfo.isVisible());
		// Back must restore the exact menu layout, with About at x 40 and Mute at x 255.
		assertEquals(40, menu.ButtonAboutGame.getX(), 0.01);
		assertEquals(255, menu.ButtonMute.getX(), 0.01);
		assertTrue(menu.ButtonBack.getX() < -1000);
	}

	@Test
	public void hideAdOpensTheStorePage() {
		GameDriver game = new GameDriver();
		game.tapOn(((MenuScreen) game.scene()).ButtonHideAd);
		// The intent is already queued straight after the tap, with no looper time.
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.gallelio.zhangame.spotgoesdown", intent.getDataString());
	}

	@Test
	public void muteSilencesEverythingIsSavedAndComesBackOnTheNextLaunch() {
		GameDriver game = new GameDriver();
		MainActivity activity = game.activity;
		MenuScreen menu = (MenuScreen) game.scene();
		game.tapOn(menu.ButtonMute);
		// Tile 2 marks muted, and the same number is saved under MUTE_LABEL. The default of -1 in
		// getInt tells "not written" apart from a saved 0.
		assertEquals(2, menu.ButtonMute.getCurrentTileIndex());
		for (float volume : new float[] { activity.mMenuMusic.getVolume(), activity.mGameMusic.getVolume(), activity.mTapSound.getVolume(),
				activity.mSpotExplosionSound.getVolume(), activity.mSpotLandingSound.getVolume() }) {
			assertEquals(0, volume, 0);
		}
		assertEquals(2, activity.getSharedPreferences(MainActivity.MUTE_NAME, 0).getInt(MainActivity.MUTE_LABEL, -1));

		game.tapOn(menu.ButtonMute);
		assertEquals(1, activity.mMenuMusic.getVolume(), 0);
		assertEquals(1, activity.mSpotLandingSound.getVolume(), 0);
		// Unmuting saves 0 and restores volume 1.
		assertEquals(0, activity.getSharedPreferences(MainActivity.MUTE_NAME, 0).getInt(MainActivity.MUTE_LABEL, -1));

		// A third tap mutes again just before relaunch, so the new activity must restore both the
		// tile and the silence.
		game.tapOn(menu.ButtonMute);
		game.relaunch();
		assertEquals(2, ((MenuScreen) game.scene()).ButtonMute.getCurrentTileIndex());
		assertEquals(0, game.activity.mGameMusic.getVolume(), 0);
	}

	@Test
	public void muteTilesStepOnPressAndRelease() {
		GameDriver game = new GameDriver();
		MenuScreen menu = (MenuScreen) game.scene();
		int[] tiles = new int[4];
		for (int i = 0; i < 4; i++) {
			// Touches alternate down and up on the mute button. The tiles run 1 on press, 2 on
			// release (muted), 3 on the next press and 0 on release (unmuted).
			game.touch(i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 300, 280);
			tiles[i] = menu.ButtonMute.getCurrentTileIndex();
		}
		assertEquals("[1, 2, 3, 0]", java.util.Arrays.toString(tiles));
	}

	@Test
	public void theBannerFadesAndHides() {
		GameDriver game = new GameDriver();
		AdView banner = banner(game.activity);
		// Fades are given a second of looper time. Visibility is checked with no wait, so it must
		// change at once.
		game.activity.setAdMobTransparent();
		game.waitSeconds(1);
		assertEquals(0, banner.getAlpha(), 0);
		game.activity.setAdMobOpaque();
		game.waitSeconds(1);
		assertEquals(1, banner.getAlpha(), 0);
		game.activity.setAdMobInVisibile();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		game.activity.setAdMobVisibile();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
