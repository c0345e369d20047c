/*
 * Plays real games through GameDriver and checks steering, scoring, platform movement, landings,
 * death, pausing and the activity lifecycle. Platforms the character meets are spawned by hand
 * with GameDriver.spawn or spawnUnderCharacter, so each test controls what is under or beside the
 * character. Where movement or score depend on how many frames fit into a wait, the checks accept
 * a range rather than one value.
 */
package com.gallelio.zhangame.spotgoesdownfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The jobs of play: steering, the start platform, platforms, landing, death, pausing and leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class PlayingTest {
	private static int savedBest(MainActivity pActivity) {
		// Returns -1 when no best score has been saved.
		return pActivity.getSharedPreferences(MainActivity.HIGHSCORE_DB_NAME, 0).getInt(MainActivity.HIGHSCORE_LABEL, -1);
	}

	/** Starts a game, scores for a second off the start platform, then lands on a blue platform. */
	private static CollisonPlatform landOnBlueAfterScoring(GameDriver pGame) {
		pGame.newGame();
		pGame.leaveStartPlatform();
		// The extra second makes sure the score is above 0 before death, and 0.2 s is enough for
		// the fall onto the blue platform to end the game.
		pGame.waitSeconds(1);
		CollisonPlatform blue = pGame.spawnUnderCharacter(s -> s.blue = true);
		pGame.waitSeconds(0.2);
		return blue;
	}

	@Test
	public void tiltSteersTheCharacterClampedAndWrapsItAtTheEdges() {
		GameDriver game = new GameDriver();
		game.newGame();
		GameScreen screen = game.screen();
		float x = screen.sprite_character.getX();
		game.tilt(2);
		game.waitSeconds(0.1);
		float moved = screen.sprite_character.getX() - x;
		// Tilt 2 for 0.1 s must move the character about 40 units. The 36 to 44 range allows for
		// frame timing.
		assertTrue(moved >= 36 && moved <= 44);
		game.tilt(-9.8f);
		// A tilt of -9.8 is clamped to -4 and is in effect before any looper time passes.
		assertEquals(-4, screen.tilt, 0);
		game.waitSeconds(0.5);
		// After half a second at full left tilt the character must still lie between one width
		// left of 0 and mDisplayWidth, so it comes back in rather than leaving.
		assertTrue(screen.sprite_character.getX() >= -screen.sprite_character.getWidth());
		assertTrue(screen.sprite_character.getX() <= game.activity.mDisplayWidth);
	}

	@Test
	public void theCharacterRidesTheStartPlatformAndScoresOnceItLeaves() {
		GameDriver game = new GameDriver();
		game.newGame();
		GameScreen screen = game.screen();
		// While on the start platform, the character sits 40 units above it, near the top, and
		// scores nothing.
		assertEquals(screen.sprite_platformbegin.getY() - 40, screen.sprite_character.getY(), 0);
		assertTrue(screen.sprite_platformbegin.getY() < 250);
		game.waitSeconds(1);
		assertEquals(0, screen.mScoreCount);

		game.leaveStartPlatform();
		int score = screen.mScoreCount;
		game.waitSeconds(1);
		// One second off the platform must add 9 to 11 points.
		assertTrue(screen.mScoreCount - score >= 9 && screen.mScoreCount - score <= 11);
		assertEquals(screen.mScoreCount + "", screen.mScore.getText());
		// The score stays right-aligned, with its right edge 5 units inside mDisplayWidth.
		assertEquals(game.activity.mDisplayWidth - 5, screen.mScore.getX() + screen.mScore.getWidth(), 0.01);
	}

	@Test
	public void platformsSpawnClimbSlideAndAreRemovedAboveTheScreen() {
		GameDriver game = new GameDriver();
		game.newGame();
		game.leaveStartPlatform();
		GameScreen screen = game.screen();
		game.waitSeconds(1.5);
		// After 1.5 s the first spawned platform is expected to be black, using the Platform_04
		// asset.
		CollisonPlatform black = screen.platforms.get(0);
		assertEquals("objects/Platform_04.png", black.sprite_platform.getTextureRegion().getAssetPath());
		assertSame(screen, black.sprite_platform.getParent());
		float y = black.sprite_platform.getY();
		game.waitSeconds(0.5);
		// In half a second it climbs about 50 units, within 3.
		assertEquals(y - 50, black.sprite_platform.getY(), 3);

		black.setPause(true);
		y = black.sprite_platform.getY();
		game.waitSeconds(0.5);
		assertEquals(y, black.sprite_platform.getY(), 0);
		black.setPause(false);

		// Moved to y -301, above the top edge, it must leave the list within 2.5 s and have its
		// sprite reference set to null.
		black.sprite_platform.setY(-301);
		game.waitSeconds(2.5);
		assertFalse(screen.platforms.contains(black));
		assertNull(black.sprite_platform);

		CollisonPlatform moving = game.spawn(s -> s.blue_moving = true);
		float x = moving.sprite_platform.getX();
		game.waitSeconds(0.2);
		assertTrue(moving.sprite_platform.getX() != x);
	}

	@Test
	public void onlyThePlatformsStillInPlayQuickenTheClimb() {
		GameDriver game = new GameDriver();
		game.newGame();
		GameScreen screen = game.screen();
		for (int i = 0; i < 10; i++) {
			// Ten black platforms are pushed to y -301, out of play.
			game.spawn(s -> s.black = true).sprite_platform.setY(-301);
		}
		game.waitSeconds(0.1);
		screen.Generating = true;
		// Runs hand_black once with a 2.4 s step while Generating is set, so it fires without
		// waiting.
		screen.hand_black.onUpdate(2.4f);
		game.waitSeconds(0.1);
		float speed = screen.speed;
		game.waitSeconds(3);
		// A smaller speed means a faster climb, as RulesTest shows, so this asserts speed fell by
		// less than 0.00005.
		assertTrue(speed - screen.speed < 0.00005f);
	}

	@Test
	public void landingOnBlackStopsTheClimbUntilTheCharacterTiltsOff() {
		GameDriver game = new GameDriver();
		game.newGame();
		game.leaveStartPlatform();
		game.waitSeconds(2.5);
		GameScreen screen = game.screen();
		int landings = game.activity.mSpotLandingSound.getPlayCount();
		CollisonPlatform black = game.spawnUnderCharacter(s -> s.black = true);
		game.waitSeconds(0.5);
		// On landing, the character rests 42 above the black platform and speed slows to 0.009.
		assertEquals(black.sprite_platform.getY() - 42, screen.sprite_character.getY(), 0);
		assertEquals(0.009f, screen.speed, 0.0001f);
		float y = black.sprite_platform.getY();
		float background = screen.autoParallaxBackground.getParallaxValue();
		int score = screen.mScoreCount;
		int platforms = screen.platforms.size();
		// For 3 s on black nothing moves: not the platform, the background, the score or the
		// platform count. The landing sound plays only once.
		game.waitSeconds(3);
		assertEquals(y, black.sprite_platform.getY(), 0);
		assertEquals(background, screen.autoParallaxBackground.getParallaxValue(), 0);
		assertEquals(score, screen.mScoreCount);
		assertEquals(platforms, screen.platforms.size());
		assertEquals(landings + 1, game.activity.mSpotLandingSound.getPlayCount());

		game.tilt(4);
		game.waitSeconds(0.2);
		game.tilt(0);
		game.waitSeconds(0.5);
		// Tilting off lets the platform climb again.
		assertTrue(black.sprite_platform.getY() < y);
	}

	@Test
	public void landingOnBlueExplodesAndShowsTheScoreAndTryAgain() {
		GameDriver game = new GameDriver();
		CollisonPlatform blue = landOnBlueAfterScoring(game);
		GameScreen screen = game.screen();
		// Death shows at once: the character is hidden and the explosion is added.
		assertEquals(0, screen.sprite_character.getAlpha(), 0);
		assertSame(screen, screen.sprite_explosion.getParent());
		assertTrue(game.activity.mSpotExplosionSound.getPlayCount() > 0);

		game.waitSeconds(1);
		// After a second the explosion ends on tile 7 and the blue platform shows Try Again and
		// the final score. The score is saved because nothing was saved before.
		assertEquals(7, screen.sprite_explosion.getCurrentTileIndex());
		assertSame(screen, blue.ButtonTryAgain.getParent());
		assertEquals("YOUR SCORE", blue.mFinalScore.getText());
		assertEquals(screen.mScoreCount + "", blue.mFinalScoreDown.getText());
		assertTrue(screen.mScoreCount > 0);
		assertEquals(screen.mScoreCount, savedBest(game.activity));
	}

	@Test
	public void tryAgainOpensAFreshGameShowingTheBest() {
		GameDriver game = new GameDriver();
		CollisonPlatform blue = landOnBlueAfterScoring(game);
		GameScreen over = game.screen();
		// 1.3 s gives the Try Again button time to settle before it is tapped.
		game.waitSeconds(1.3);
		game.tapOn(blue.ButtonTryAgain);
		game.waitSeconds(0.1);
		// scene() is read rather than screen(), because Try Again builds a new GameScreen.
		GameScreen fresh = (GameScreen) game.scene();
		assertNotSame(over, fresh);
		assertTrue(fresh.hud.isVisible());
		assertEquals(0, fresh.mScoreCount);
		// The previous game's score becomes the fresh game's last score.
		assertEquals(over.mScoreCount + "", fresh.mLastScore.getText());
	}

	@Test
	public void sideContactExplodesOnGreenAndOnlyPushesBackOnBlue() {
		GameDriver game = new GameDriver();
		game.newGame();
		game.leaveStartPlatform();
		game.waitSeconds(2.5);
		GameScreen screen = game.screen();
		Sprite character = screen.sprite_character;
		CollisonPlatform blue = game.spawn(s -> s.blue = true);
		// Blue sits 5 units right of the character and 10 lower, so tilting right meets its side.
		// The character stops flush against it and stays visible.
		blue.sprite_platform.setPosition(character.getX() + character.getWidth() + 5, character.getY() + 10);
		game.tilt(1);
		game.waitSeconds(0.1);
		assertEquals(blue.sprite_platform.getX() - character.getWidth(), character.getX(), 0);
		assertEquals(1, character.getAlpha(), 0);

		game.tilt(-1);
		game.waitSeconds(0.2);
		CollisonPlatform green = game.spawn(s -> s.green = true);
		// Green sits 5 units left and 50 up. With tilt -1 still set, the character moves into its
		// side and the game ends.
		green.sprite_platform.setPosition(character.getX() - green.sprite_platform.getWidth() - 5, character.getY() - 50);
		game.waitSeconds(0.1);
		assertEquals(0, character.getAlpha(), 0);
		assertTrue(screen.EndGame);
	}

	@Test
	public void backPausesPlayThePauseButtonResumesAndBackAgainGoesToTheMenu() {
		GameDriver game = new GameDriver();
		game.newGame();
		game.leaveStartPlatform();
		GameScreen screen = game.screen();
		MainActivity activity = game.activity;
		// The first Back pauses: mPauseMode joins the scene, the game music stops and the score
		// freezes.
		game.back();
		assertSame(screen, activity.mPauseMode.getParent());
		assertFalse(activity.mGameMusic.isPlaying());
		int score = screen.mScoreCount;
		game.waitSeconds(1);
		assertEquals(score, screen.mScoreCount);

		game.tapOn(activity.ButtonPause);
		assertNull(activity.mPauseMode.getParent());
		assertTrue(activity.mGameMusic.isPlaying());
		game.waitSeconds(1);
		assertTrue(screen.mScoreCount > score);

		// Back pauses and a second Back leaves for the menu. Back on the menu then moves the task
		// to the back.
		game.back();
		game.back();
		game.waitSeconds(0.1);
		assertTrue(game.scene() instanceof MenuScreen);
		assertTrue(activity.mMenuMusic.isPlaying());
		assertFalse(screen.hud.isVisible());
		game.back();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
	}

	@Test
	public void backInPlaySavesTheScoreOnlyWhenItBeatsTheBest() {
		GameDriver game = new GameDriver();
		game.newGame();
		GameScreen screen = game.screen();
		// An equal score of 5 against mLastScoreCount saves nothing, so the stored value stays -1.
		screen.mLastScoreCount = 5;
		screen.mScoreCount = 5;
		game.back();
		assertEquals(-1, savedBest(game.activity));

		// The game is resumed before the second Back, which pauses again with score 6.
		game.tapOn(game.activity.ButtonPause);
		screen.mScoreCount = 6;
		game.back();
		// 6 beats 5, so it is saved and also becomes mLastScoreCount.
		assertEquals(6, savedBest(game.activity));
		assertEquals(6, screen.mLastScoreCount);
	}

	@Test
	public void leavingStopsTheTrackAndTheSensorAndReturningStartsThem() {
		GameDriver game = new GameDriver();
		MainActivity activity = game.activity;
		// Pausing must unregister every sensor listener and stop the menu track.
		game.controller.pause();
		assertFalse(activity.mMenuMusic.isPlaying());
		assertTrue(shadowOf(game.sensorManager).getListeners().isEmpty());
		game.controller.resume();
		assertTrue(activity.mMenuMusic.isPlaying());

		game.newGame();
		game.waitSeconds(1);
		game.controller.pause();
		assertFalse(activity.mGameMusic.isPlaying());
		// Pausing during a game also rewinds the game track to 0.
		assertEquals(0, activity.mGameMusic.getPosition());
		assertTrue(shadowOf(game.sensorManager).getListeners().isEmpty());
		game.controller.resume();
		assertTrue(activity.mGameMusic.isPlaying());
		assertFalse(activity.mMenuMusic.isPlaying());
		// Resuming must register exactly one listener again.
		assertEquals(1, shadowOf(game.sensorManager).getListeners().size());
	}
}
