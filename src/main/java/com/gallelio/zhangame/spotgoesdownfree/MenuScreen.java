/*
 * Builds the main menu scene: background, rising clouds, New Game, About, rate-app, Back and Mute
 * buttons, plus six spinning saw sprites. Touch handlers only set the boolean flags and swap tile
 * frames; two repeating timer handlers read those flags each tick and do the movement.
 * SawAnimation closes the saws toward the centre and opens them again, swapping between the menu
 * and the about panel at the midpoint. Animation scrolls everything upward once New Game is
 * released and hands over to the game screen. Both timers read and change the shared count field,
 * which works as a speed that grows each tick.
 */
package com.gallelio.zhangame.spotgoesdownfree;

import android.content.Intent;
import android.net.Uri;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

public class MenuScreen extends Scene {

	/**
	 * NewGameStart locks out the New Game, About and rate buttons once set. SawStart together with
	 * SawStageOne drives the two saw phases. AboutGame and Back record which panel swap is waiting
	 * for the saws to meet.
	 */
	public boolean NewGameStart = false, SawStageOne = true, SawStart = false,
			Credits = false, AboutGame = false, Back = false;

	// Speed of Animation
	public float speedA = 0.01f, count = 0.10f;

	// CloundsCounter
	public int countCl = 0;

	TiledSprite ButtonNewGame, ButtonAboutGame, ButtonHideAd;
	Sprite AboutGameInfo;
	TiledSprite ButtonBack, ButtonMute;

	// Animation
	public TimerHandler Animation, SawAnimation;

	Sprite BackGround, clouds;
	Sprite saw_01, saw_02, saw_03, saw_04, saw_05, saw_06;

	public MenuScreen(final MainActivity pMainActivity) {

		// // /////////////////////////////////////PREFERENCES
		pMainActivity.Volume = pMainActivity.loadPreferences();
		// ///////////Configuration Of Music///////////////////////
		if (pMainActivity.Volume == 2) {
			pMainActivity.mMenuMusic.setVolume(0.0f);
			pMainActivity.mGameMusic.setVolume(0.0f);
			pMainActivity.mTapSound.setVolume(0.0f);
			pMainActivity.mSpotExplosionSound.setVolume(0.0f);
			pMainActivity.mSpotLandingSound.setVolume(0.0f);
		}
		// ////////////Start Music//////////////////////////////////
		pMainActivity.mMenuMusic.play();
		// ////////////////////////////////////////////////////////////////////////////

		// ////////////////////////Buttons//////////////////////////////////////
		ButtonNewGame = new TiledSprite(pMainActivity.mDisplayWidth * 0.6f
				- pMainActivity.mButtonNewGameRegion.getWidth(0) / 2,
				pMainActivity.mDisplayHeight * 0.15f
						- pMainActivity.mButtonNewGameRegion.getHeight(0) / 2,
				pMainActivity.mButtonNewGameRegion,
				pMainActivity.getVertexBufferObjectManager()) {
			// Press shows tile 1 and release starts game music, pauses and rewinds menu music,
			// then sets NewGameStart so the Animation timer begins scrolling. Returning true
			// consumes the event.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (!NewGameStart) {
					if (pSceneTouchEvent.isActionDown()) {
						ButtonNewGame.setCurrentTileIndex(1);
					}
					if (pSceneTouchEvent.isActionUp()) {
						pMainActivity.mTapSound.play();
						pMainActivity.mGameMusic.play();
						pMainActivity.mMenuMusic.pause();
						pMainActivity.mMenuMusic.seekTo(0);
						ButtonNewGame.setCurrentTileIndex(0);
						NewGameStart = true;
					}
				}
				return true;
			}

		};

		ButtonAboutGame = new TiledSprite(pMainActivity.mDisplayWidth / 10.0f,
				pMainActivity.mDisplayHeight * 0.475f
						- pMainActivity.mButtonAboutGameRegion.getHeight(0) / 2,
				pMainActivity.mButtonAboutGameRegion,
				pMainActivity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Release sets AboutGame and SawStart. The saw timer then closes the saws and
				// shows the about panel once they meet.
				if (!NewGameStart) {
					if (pSceneTouchEvent.isActionDown()) {
						ButtonAboutGame.setCurrentTileIndex(1);
						AboutGame = false;
					}
					if (pSceneTouchEvent.isActionUp()) {
						pMainActivity.mTapSound.play();
						ButtonAboutGame.setCurrentTileIndex(0);
						AboutGame = true;
						SawStart = true;
					}
				}
				return true;
			}
		};

		ButtonHideAd = new TiledSprite(pMainActivity.mDisplayWidth * 0.5f
				- pMainActivity.mButtonHideAdRegion.getWidth(0) / 2,
				pMainActivity.mDisplayHeight * 0.75f
						- pMainActivity.mButtonHideAdRegion.getHeight(0) / 2,
				pMainActivity.mButtonHideAdRegion,
				pMainActivity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// On release, opens the store page for the given package through an ACTION_VIEW
				// intent on the activity.
				if (!NewGameStart) {
					if (pSceneTouchEvent.isActionUp()) {
						pMainActivity.mTapSound.play();
						Uri uri = Uri
								.parse("market://details?id=com.gallelio.zhangame.spotgoesdown");
						Intent in = new Intent(Intent.ACTION_VIEW, uri);
						pMainActivity.startActivity(in);
					}
				}
				return true;
			}
		};

		AboutGameInfo = new Sprite(pMainActivity.mDisplayWidth * 0.45f
				- pMainActivity.mAboutGameInfoRegion.getWidth() / 2,
				pMainActivity.mDisplayHeight * 0.45f
						- pMainActivity.mAboutGameInfoRegion.getHeight() / 2,
				pMainActivity.mAboutGameInfoRegion,
				pMainActivity.getVertexBufferObjectManager());

		ButtonBack = new TiledSprite(pMainActivity.mDisplayWidth * 0.5f
				- pMainActivity.mButtonBackRegion.getWidth(0) / 2,
				pMainActivity.mDisplayHeight * 0.75f
						- pMainActivity.mButtonBackRegion.getHeight() / 2,
				pMainActivity.mButtonBackRegion,
				pMainActivity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Not gated by NewGameStart, unlike the menu buttons. Release starts the saws and
				// sets Back so the menu is restored when they meet.
				if (pSceneTouchEvent.isActionDown()) {
					Back = false;
					ButtonBack.setCurrentTileIndex(1);
				}
				if (pSceneTouchEvent.isActionUp()) {
					pMainActivity.mTapSound.play();
					Back = true;
					SawStart = true;
					ButtonBack.setCurrentTileIndex(0);
				}
				return true;
			}
		};

		// Positioned relative to ButtonAboutGame, so it must be created after that button.
		ButtonMute = new TiledSprite(ButtonAboutGame.getX()
				+ ButtonAboutGame.getWidth() - 20,
				pMainActivity.mDisplayHeight / 3.0f - 20,
				pMainActivity.mButtonMuteRegion,
				pMainActivity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Tiles: 0 is unmuted, 1 is unmuted and pressed, 2 is muted, 3 is muted and
				// pressed. Press moves 0 to 1 or 2 to 3.
				if (pSceneTouchEvent.isActionDown()) {
					if (ButtonMute.getCurrentTileIndex() == 0) {
						ButtonMute.setCurrentTileIndex(1);
					}
					if (ButtonMute.getCurrentTileIndex() == 2) {
						ButtonMute.setCurrentTileIndex(3);
					}

				}
				if (pSceneTouchEvent.isActionUp()) {
					pMainActivity.mTapSound.play();
					// Release from 1 mutes and saves Volume 2. Release from 3 restores full volume
					// and saves Volume 0. After 1 becomes 2, the following check for 3 fails, so
					// one release toggles only once.
					if (ButtonMute.getCurrentTileIndex() == 1) {
						ButtonMute.setCurrentTileIndex(2);
						pMainActivity.mMenuMusic.setVolume(0.0f);
						pMainActivity.mGameMusic.setVolume(0.0f);
						pMainActivity.mTapSound.setVolume(0.0f);
						pMainActivity.mSpotExplosionSound.setVolume(0.0f);
						pMainActivity.mSpotLandingSound.setVolume(0.0f);
						pMainActivity.Volume = 2;
						pMainActivity.savePreferences();
					}
					if (ButtonMute.getCurrentTileIndex() == 3) {
						pMainActivity.mMenuMusic.setVolume(1.0f);
						pMainActivity.mGameMusic.setVolume(1.0f);
						pMainActivity.mTapSound.setVolume(1.0f);
						pMainActivity.mSpotExplosionSound.setVolume(1.0f);
						pMainActivity.mSpotLandingSound.setVolume(1.0f);
						pMainActivity.Volume = 0;
						pMainActivity.savePreferences();
						ButtonMute.setCurrentTileIndex(0);
					}
				}
				return true;
			}
		};
		// Starts on the muted tile when the saved preference is muted, keeping the icon in step
		// with the volumes set above.
		if (pMainActivity.Volume == 2)
			ButtonMute.setCurrentTileIndex(2);
		// Back is parked 2000 px left of the rate button and hidden until the about panel is
		// shown.
		ButtonBack.setX(ButtonHideAd.getX() - 2000);
		ButtonBack.setVisible(false);
		// ////////////////////////////////////////////////////////////////////////////////////////////
		// //////////////////////Animation//////////////////////////////////////////////////////////
		Animation = new TimerHandler(0.001f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Every sprite except the background, about panel and Back moves up by count, and
				// count grows by 0.001 each tick. For example, steps of 0.100, 0.101 and 0.102 px
				// move it about 0.303 px over three ticks.
				if (NewGameStart) {
					clouds.setY(clouds.getY() - count);
					ButtonNewGame.setY(ButtonNewGame.getY() - count);
					ButtonHideAd.setY(ButtonHideAd.getY() - count);
					ButtonAboutGame.setY(ButtonAboutGame.getY() - count);
					ButtonMute.setY(ButtonMute.getY() - count);
					saw_01.setY(saw_01.getY() - count);
					saw_02.setY(saw_02.getY() - count);
					saw_03.setY(saw_03.getY() - count);
					saw_04.setY(saw_04.getY() - count);
					saw_05.setY(saw_05.getY() - count);
					saw_06.setY(saw_06.getY() - count);
					count += 0.001f;
					// Clouds start at y = display height. When their bottom edge rises to the
					// screen bottom they jump back to y = 0, and the second such reset calls
					// setGameScreen.
					if ((clouds.getY() + clouds.getHeight()) <= pMainActivity.mDisplayHeight) {
						clouds.setY(0);
						countCl++;
						if (countCl == 2)
							pMainActivity.setGameScreen();
					}
				}
			}
		});
		//////////////// Press Buttons///////////////////////////////////
		SawAnimation = new TimerHandler(0.001f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Phase one: odd saws move right and even saws move left, speeding up by 0.005
				// each tick. This continues until saw_01's right edge, less a fifth of its width,
				// reaches the screen centre.
				if (SawStart && SawStageOne) {
					if ((saw_01.getX() + saw_01.getWidth()) - (saw_01.getWidth() / 5) < (pMainActivity.mDisplayWidth / 2.0f)) {
						saw_01.setX(saw_01.getX() + count);
						saw_02.setX(saw_02.getX() - count);
						saw_03.setX(saw_03.getX() + count);
						saw_04.setX(saw_04.getX() - count);
						saw_05.setX(saw_05.getX() + count);
						saw_06.setX(saw_06.getX() - count);
						count += 0.005f;
					} else {
						// At the meeting point the phase flips and count resets. The pending About
						// or Back swap happens here, while the saws cover the centre.
						SawStageOne = false;
						count = 0.10f;
						if (AboutGame) {
							ButtonAboutGame.setVisible(true);
							ButtonAboutGame.setVisible(false);
							AboutGameInfo.setVisible(true);
							// About view: Back moves on screen, and the other buttons are shifted
							// 2000 px left rather than detached, so Back can return them.
							ButtonBack.setX(pMainActivity.mDisplayWidth / 3.0f - 10);
							ButtonNewGame.setX(ButtonNewGame.getX() - 2000);
							ButtonHideAd.setX(ButtonHideAd.getX() - 2000);
							ButtonAboutGame.setX(ButtonAboutGame.getX() - 2000);
							ButtonMute.setX(ButtonMute.getX() - 2000);
							ButtonBack.setVisible(true);
							AboutGame = false;
						}
						if (Back) {
							ButtonBack.setVisible(true);
							AboutGameInfo.setVisible(false);
							ButtonBack.setX(ButtonBack.getX() - 2000);
							// Back view: the menu buttons return to their constructor x positions.
							// Mute returns by adding 2000, because its x was computed relative to
							// the About button.
							ButtonNewGame.setX(pMainActivity.mDisplayWidth * 0.6f
									- pMainActivity.mButtonNewGameRegion.getWidth(0) / 2);
							ButtonHideAd.setX(pMainActivity.mDisplayWidth * 0.5f
									- pMainActivity.mButtonHideAdRegion.getWidth(0) / 2);
							ButtonAboutGame.setX(pMainActivity.mDisplayWidth / 10.0f);
							ButtonMute.setX(ButtonMute.getX() + 2000);
							ButtonNewGame.setVisible(true);
							ButtonHideAd.setVisible(true);
							ButtonAboutGame.setVisible(true);
							Back = false;
						}
					}
				}
				// Also runs in the same tick as the flip above. The saws reverse until saw_01 is
				// back at its starting x of -184, then the saw state is reset for the next press.
				if (SawStart && !SawStageOne) {
					SawStageOne = false;
					saw_01.setX(saw_01.getX() - count);
					saw_02.setX(saw_02.getX() + count);
					saw_03.setX(saw_03.getX() - count);
					saw_04.setX(saw_04.getX() + count);
					saw_05.setX(saw_05.getX() - count);
					saw_06.setX(saw_06.getX() + count);
					count += 0.005f;

					if (saw_01.getX() <= -184.0f) {
						SawStart = false;
						SawStageOne = true;
						count = 0.10f;
					}
				}
			}
		});

		// /////////////////////////////////Objects//////////////////////////////////////////////
		BackGround = new Sprite(0, 0, pMainActivity.mBackgroundRegion,
				pMainActivity.getVertexBufferObjectManager());
		// Starts just below the screen bottom, so the scroll in Animation brings it up into view.
		clouds = new Sprite(0, pMainActivity.mDisplayHeight,
				pMainActivity.mCloudsRegion,
				pMainActivity.getVertexBufferObjectManager());

		// OBJECTS
		saw_01 = new Sprite(-184, -20,
				pMainActivity.mPlatformSawPerfectRegion,
				pMainActivity.getVertexBufferObjectManager());
		// Loops a full turn every 4 seconds. The middle pair spins the opposite way.
		saw_01.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(4, 0, 360)));
		saw_02 = new Sprite(pMainActivity.mDisplayWidth - 84, -20,
				pMainActivity.mPlatformSawPerfectRegion,
				pMainActivity.getVertexBufferObjectManager());
		saw_02.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(4, 0, 360)));
		// Row height is taken from ButtonNewGame, so the buttons must be created before the saws.
		saw_03 = new Sprite(-184, ButtonNewGame.getY()
				+ ButtonNewGame.getHeight() - 35,
				pMainActivity.mPlatformSawPerfectRegion,
				pMainActivity.getVertexBufferObjectManager());
		saw_03.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(4, 0, -360)));

		saw_04 = new Sprite(pMainActivity.mDisplayWidth - 84,
				ButtonNewGame.getY() + ButtonNewGame.getHeight() - 35,
				pMainActivity.mPlatformSawPerfectRegion,
				pMainActivity.getVertexBufferObjectManager());
		saw_04.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(4, 0, -360)));

		saw_05 = new Sprite(-184, ButtonAboutGame.getY()
				+ ButtonAboutGame.getHeight() - 60,
				pMainActivity.mPlatformSawPerfectRegion,
				pMainActivity.getVertexBufferObjectManager());
		saw_05.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(4, 0, 360)));

		saw_06 = new Sprite(pMainActivity.mDisplayWidth - 84,
				ButtonAboutGame.getY() + ButtonAboutGame.getHeight() - 60,
				pMainActivity.mPlatformSawPerfectRegion,
				pMainActivity.getVertexBufferObjectManager());
		saw_06.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(4, 0, 360)));

		// CLOSE REGISTER//
		this.registerUpdateHandler(Animation);
		this.registerUpdateHandler(SawAnimation);

		// Children draw in attach order, so the saws, attached last, are drawn over the buttons
		// and panel they close across.
		this.attachChild(BackGround);
		this.attachChild(clouds);

		this.attachChild(ButtonNewGame);
		this.registerTouchArea(ButtonNewGame);

		this.attachChild(ButtonHideAd);
		this.registerTouchArea(ButtonHideAd);

		this.attachChild(ButtonAboutGame);
		this.registerTouchArea(ButtonAboutGame);

		this.attachChild(ButtonMute);
		this.registerTouchArea(ButtonMute);

		// The about panel stays attached but hidden. The saw timer toggles its visibility.
		this.attachChild(AboutGameInfo);
		AboutGameInfo.setVisible(false);

		this.attachChild(ButtonBack);
		this.registerTouchArea(ButtonBack);

		this.attachChild(saw_01);
		this.attachChild(saw_02);
		this.attachChild(saw_03);
		this.attachChild(saw_04);
		this.attachChild(saw_05);
		this.attachChild(saw_06);

	}

}
