/*
 * Wraps a Robolectric-built MainActivity so tests act only through Android entry points. The
 * constructor registers an accelerometer before the first launch. Each action (touch, tilt, Back)
 * is then dispatched at once, and waitSeconds moves the main looper so its effects can run.
 * Touches are given in camera units and scaled to window pixels in touch. spawn and
 * spawnUnderCharacter add platforms straight into the current GameScreen. show renders the visible
 * scene, HUD, music and any pending intent as text for Play's scripts.
 */
package com.gallelio.zhangame.spotgoesdownfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.Consumer;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Drives the game as a player does, under Robolectric: the phone has an accelerometer, touches go
 * through the activity's window, tilt through the sensor manager, Back through the activity, and
 * time passes on the main looper, where the engine runs.
 */
final class GameDriver {
	/**
	 * tilt sends its events through this manager's shadow, and PlayingTest reads this manager's
	 * listener list to see whether the activity has registered.
	 */
	final SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	/**
	 * Made by the shadow because Sensor has no public constructor.
	 */
	final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	/**
	 * Both fields are replaced on every launch, so callers must not keep an old activity across
	 * relaunch.
	 */
	ActivityController<MainActivity> controller;
	MainActivity activity;

	GameDriver() {
		// Registered before launch so that the accelerometer already exists when setup() runs the
		// activity through create, start and resume.
		shadowOf(sensorManager).addSensor(accelerometer);
		launch();
	}

	private void launch() {
		// setup() returns with the activity resumed and visible, so tests can call scene() right
		// after construction.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** The activity is destroyed and a new one started in the same app. */
	void relaunch() {
		// The old activity is torn down in lifecycle order before both fields are replaced. Shared
		// preferences belong to the application, so saved values survive, which MenuTest's mute
		// test relies on.
		controller.pause().stop().destroy();
		launch();
	}

	void waitSeconds(double pSeconds) {
		// Runs every main-looper task due within the span. Seconds are rounded to whole
		// milliseconds, so 1.1 becomes 1100 ms and 0.0004 becomes 0, which runs only tasks already
		// due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	/** A touch down and then up at a camera point. */
	void tap(float pX, float pY) {
		// No time passes between down and up, so anything that reacts after a delay still needs
		// waitSeconds.
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	void touch(int pAction, float pX, float pY) {
		View window = activity.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		// Camera units are scaled to window pixels. With the 400-wide camera and the 480-pixel
		// decor view of these tests, x 200 becomes 240.
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * window.getWidth() / activity.mCamera.getWidth(),
				pY * window.getHeight() / activity.mCamera.getHeight(), 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	void tilt(float pX) {
		// Only x varies. y is 0 and z carries gravity, as for a phone lying flat and tipped
		// sideways. The shadow calls listeners directly, so the new tilt holds before any looper
		// time passes.
		shadowOf(sensorManager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { pX, 0, 9.81f }).build());
	}

	void back() {
		// Both halves of a key press are sent. Which one the activity acts on is up to the
		// activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	Scene scene() {
		// Changes as the game moves between screens, for example to a new GameScreen after Try
		// Again.
		return activity.getEngine().getScene();
	}

	GameScreen screen() {
		// This field exists from launch, while the menu is still the scene, so it can differ from
		// scene().
		return activity.mGameScreen;
	}

	void tapOn(Entity pEntity) {
		// getX and getY are relative to the parent, so this hits the entity only when its parent
		// sits at the camera origin. For example, a 100 x 40 button at (40, 200) is tapped at (90,
		// 220).
		tap(pEntity.getX() + pEntity.getWidth() / 2, pEntity.getY() + pEntity.getHeight() / 2);
	}

	/** Taps New Game and waits for the game scene. */
	void newGame() {
		// A fixed camera point that the New Game button must cover. Three seconds matches the wait
		// MenuTest needs before the game scene is current.
		tap(200, 100);
		waitSeconds(3);
	}

	/** Tilts the character right, off the start platform, and stops. */
	void leaveStartPlatform() {
		tilt(1);
		waitSeconds(1.1);
		// Ending level leaves no steering behind for the steps that follow.
		tilt(0);
	}

	/** Spawns a platform as GameScreen's spawners do: the kind's flag set, then the constructor. */
	CollisonPlatform spawn(Consumer<GameScreen> pKind) {
		// The flag is set first so the new platform is built as that kind. This method never
		// clears it.
		pKind.accept(screen());
		CollisonPlatform platform = new CollisonPlatform(activity, screen());
		// screen().platforms is the list that the tests read and from which PlayingTest expects
		// platforms above the screen to be dropped.
		screen().platforms.add(platform);
		return platform;
	}

	/** Spawns a platform right under the character, as if the random draw had put it there. */
	CollisonPlatform spawnUnderCharacter(Consumer<GameScreen> pKind) {
		CollisonPlatform platform = spawn(pKind);
		Sprite character = screen().sprite_character;
		// Puts the platform at the character's x, 10 units below its bottom edge. A 40-tall
		// character at y 100 puts the platform at y 150.
		platform.sprite_platform.setPosition(character.getX(), character.getY() + character.getHeight() + 10);
		return platform;
	}

	/** The scene, its visible entities and the HUD's when it shows, the music, and any activity started. */
	String show() {
		// The first line names the scene's class, and each visible child follows on its own line.
		StringBuilder out = new StringBuilder("scene " + scene().getClass().getSimpleName() + "\n");
		show(out, "", scene());
		// The HUD is listed only when the camera has one and it shows. Its lines carry the prefix
		// "hud ".
		if (activity.mCamera.getHUD() != null && activity.mCamera.getHUD().isVisible()) {
			show(out, "hud ", activity.mCamera.getHUD());
		}
		show(out, "menu music", activity.mMenuMusic);
		show(out, "game music", activity.mGameMusic);
		// peek leaves the intent queued, so a later getNextStartedActivity in a test still sees
		// it.
		Intent started = shadowOf(activity).peekNextStartedActivity();
		if (started != null) {
			out.append("started ").append(started).append('\n');
		}
		return out.toString();
	}

	private static void show(StringBuilder pOut, String pPrefix, Scene pScene) {
		// Only direct children are listed. Children of children never appear.
		for (Entity entity : pScene.getChildren()) {
			if (!entity.isVisible()) {
				continue;
			}
			// An anonymous class has an empty simple name, so its superclass is named instead.
			Class<?> type = entity.getClass().isAnonymousClass() ? entity.getClass().getSuperclass() : entity.getClass();
			pOut.append(pPrefix).append(type.getSimpleName());
			// TiledSprite is a Sprite, so a tiled sprite prints its asset path first and its tile
			// later.
			if (entity instanceof Sprite) {
				pOut.append(' ').append(((Sprite) entity).getTextureRegion().getAssetPath());
			} else if (entity instanceof Text) {
				pOut.append(" \"").append(((Text) entity).getText()).append('"');
			}
			// Positions are relative to the parent, which here is always the scene or HUD
			// iterated.
			pOut.append(' ').append(entity.getX()).append(' ').append(entity.getY());
			if (entity instanceof TiledSprite) {
				pOut.append(" tile ").append(((TiledSprite) entity).getCurrentTileIndex());
			}
			pOut.append('\n');
		}
	}

	private static void show(StringBuilder pOut, String pName, Music pMusic) {
		// Volume prints as a float, so full volume shows as 1.0.
		pOut.append(pName).append(pMusic.isPlaying() ? " playing" : " paused").append(" volume ").append(pMusic.getVolume()).append('\n');
	}
}
