/*
 * Runs the game's Android activity on AndEngine. It sizes a portrait camera from the screen's
 * aspect ratio, loads textures, a font, sounds and music into public fields, and passes itself to
 * MenuScreen and GameScreen, starting on the menu scene. The int gameMode holds 1 for the menu, 2
 * for play and 3 for the back-key pause, and it decides which track onResumeGame, onPauseGame and
 * onKeyDown start or stop. Scene swaps run on the engine's update thread and ad view changes run
 * on the UI thread. The high score and the Volume value are kept in two SharedPreferences files
 * through editors created once in onCreateEngineOptions.
 */
package com.gallelio.zhangame.spotgoesdownfree;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegionFactory;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class MainActivity extends SimpleBaseGameActivity implements IAccelerationListener, IOnSceneTouchListener {

	/**
	 * Name of the preferences file that holds the Volume value; MUTE_LABEL is the int key inside
	 * it.
	 */
	public static final String MUTE_NAME = "Mute_01";
	public static final String MUTE_LABEL = "Mute_02";
	/**
	 * Preferences file and int key under which saveHighScore stores mHighScore.
	 */
	public static final String HIGHSCORE_DB_NAME = "Highscores";
	public static final String HIGHSCORE_LABEL = "score";

	/**
	 * Each scene swap replaces these with a new instance, and other code reaches the current one
	 * through these fields.
	 */
	public MenuScreen mMenuScreen;
	public GameScreen mGameScreen;
	
	/**
	 * Persisted by savePreferences and read back by loadPreferences with 0 as the default; this
	 * class only stores it.
	 */
	public int Volume = 0;

	boolean ignore;
	/**
	 * Current screen: 1 is the menu (the initial scene), 2 is play, 3 is paused by the back key.
	 * Every music and back-key decision below branches on it.
	 */
	int gameMode = 1;

	/**
	 * Both are rebuilt on each back press during play and detached again when the pause button is
	 * released.
	 */
	TiledSprite ButtonPause;
	Rectangle mPauseMode;

	/**
	 * Written only in onKeyDown when a run's score beats mLastScoreCount; saveHighScore persists
	 * whatever it holds.
	 */
	public int mHighScore = 0;
	/**
	 * Camera size in scene units as set by calculateMetrics, not the screen's pixel size.
	 */
	public float mDisplayWidth;
	public float mDisplayHeight;

	public BitmapTextureAtlas mTopBarAtlas;
	public ITextureRegion mTopBarRegion;
	public BitmapTextureAtlas mCreditsInfoAtlas;
	public ITextureRegion mAboutGameInfoRegion;
	public BitmapTextureAtlas mAboutGameInfoAtlas;
	public BitmapTextureAtlas mBackgroundAtlas;
	public ITextureRegion mBackgroundRegion;
	public BitmapTextureAtlas mCloudsAtlas;
	public ITextureRegion mCloudsRegion;
	public BitmapTextureAtlas mBitmapBoxFaceAtlas;
	public BitmapTextureAtlas mPlatformBlackPerfectAtlas;
	public BitmapTextureAtlas mPlatformBluePerfectAtlas;
	public BitmapTextureAtlas mPlatformGreenPerfectAtlas;
	public BitmapTextureAtlas mPlatformSawPerfectAtlas;
	public BitmapTextureAtlas mPlatformBlackBigPerfectAtlas;
	public BitmapTextureAtlas mPlatformBeginPerfectAtlas;

	public BitmapTextureAtlas mCharacterExplosionTiledAtlas;
	public ITiledTextureRegion mCharacterExplosionTiledRegion;

	public BitmapTextureAtlas mButtonMuteAtlas;
	public ITiledTextureRegion mButtonMuteRegion;

	public PixelPerfectTiledTextureRegion mPlatformBlackPerfectRegion;
	public PixelPerfectTiledTextureRegion mPlatformBluePerfectRegion;
	public PixelPerfectTiledTextureRegion mPlatformGreenPerfectRegion;
	public PixelPerfectTiledTextureRegion mPlatformSawPerfectRegion;
	public PixelPerfectTiledTextureRegion mPlatformBlackBigPerfectRegion;
	public PixelPerfectTiledTextureRegion mPlatformBeginPerfectRegion;

	public BitmapTextureAtlas mCharacterTiledAtlas;
	public PixelPerfectTiledTextureRegion mRegion;
	public PixelPerfectTiledTextureRegion mCharacterTiledRegion;
	public PixelPerfectTiledTextureRegion mRegionCharacter;

	public BitmapTextureAtlas mButtonNewGameAtlas;
	public ITiledTextureRegion mButtonNewGameRegion;
	public BitmapTextureAtlas mButtonHideAdAtlas;
	public ITiledTextureRegion mButtonHideAdRegion;
	public BitmapTextureAtlas mButtonAboutGameAtlas;
	public ITiledTextureRegion mButtonAboutGameRegion;
	public BitmapTextureAtlas mButtonBackAtlas;
	public ITiledTextureRegion mButtonBackRegion;
	public BitmapTextureAtlas mButtonTryAgainAtlas;
	public ITiledTextureRegion mButtonTryAgainRegion;
	public BitmapTextureAtlas mButtonPauseAtlas;
	public ITiledTextureRegion mButtonPauseRegion;

	public Display mDisplay;
	public EngineOptions mOptions;
	public Camera mCamera;

	public Font mBrushedFont;

	public Sound mSpotExplosionSound;
	public Sound mSpotLandingSound;
	public Sound mTapSound;

	public Music mGameMusic;
	public Music mMenuMusic;

	/**
	 * Opened in onCreateEngineOptions, so the save and load methods below depend on that call
	 * having run.
	 */
	public SharedPreferences mScoreDb;
	public SharedPreferences.Editor mScoreDbEditor;
	private AdView adView;
	
	public SharedPreferences mMute;
	public SharedPreferences.Editor mMuteEditor;

	@Override
	public EngineOptions onCreateEngineOptions() {
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		mDisplay = wm.getDefaultDisplay();

		// Must run before the camera is built, because the camera and the resolution policy both
		// take the size it sets; false selects the 640 by 400 base.
		calculateMetrics(false);

		mCamera = new Camera(0, 0, mDisplayWidth, mDisplayHeight);
		// RatioResolutionPolicy scales the surface to the camera's aspect ratio, so the scene
		// keeps its proportions on any screen, with bars where the ratios differ.
		mOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(mDisplayWidth,
				mDisplayHeight), mCamera);
		// Enables the sound and music managers that onCreateResources uses to create the effects
		// and tracks.
		mOptions.getAudioOptions().setNeedsSound(true);
		mOptions.getAudioOptions().setNeedsMusic(true);

		// The editors are kept and reused by the save methods.
		mScoreDb = getSharedPreferences(HIGHSCORE_DB_NAME, MODE_PRIVATE);
		mScoreDbEditor = mScoreDb.edit();
		mMute = getSharedPreferences(MUTE_NAME, MODE_PRIVATE);
		mMuteEditor = mMute.edit();

		return mOptions;
	}

	@Override
	protected void onCreateResources() {
		// A 256 by 128 texture holds the glyphs, rendered at size 32 with antialiasing in a brown
		// colour; load() uploads it.
		ITexture brushedFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
		mBrushedFont = FontFactory.createFromAsset(this.getFontManager(), brushedFontTexture, this.getAssets(),
				"fonts/BRUSHED.TTF", 32, true, Color.rgb(120, 85, 60));
		mBrushedFont.load();

		// Each atlas below holds one image at 0,0 and is loaded right away, so its texture is
		// ready before onCreateScene builds any sprite.
		mBackgroundAtlas = new BitmapTextureAtlas(this.getTextureManager(), 480, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackgroundAtlas, this.getAssets(),
				"backgrounds/BackgroundTiled_03.jpg", 0, 0);
		mBackgroundAtlas.load();

		mCloudsAtlas = new BitmapTextureAtlas(this.getTextureManager(), 641, 1788, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCloudsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mCloudsAtlas, this.getAssets(),
				"objects/Clouds_02.png", 0, 0);
		mCloudsAtlas.load();

		mCharacterTiledAtlas = new BitmapTextureAtlas(this.getTextureManager(), 185, 46,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Pixel-perfect region from the collision extension, cut into 4 columns by 1 row, which
		// gives 4 frames of equal width.
		mCharacterTiledRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(this.mCharacterTiledAtlas, this,
				"objects/SpotTiled_15.png", 0, 0, 4, 1, 0);
		mCharacterTiledAtlas.load();

		mCharacterExplosionTiledAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1505, 680,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Plain tiled region cut 4 by 2, giving 8 frames.
		mCharacterExplosionTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mCharacterExplosionTiledAtlas, this, "objects/ExplosionTiled_08.png", 0, 0, 4, 2);
		mCharacterExplosionTiledAtlas.load();

		mPlatformBlackPerfectAtlas = new BitmapTextureAtlas(this.getTextureManager(), 73, 23,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each platform image is a single 1 by 1 tile of a pixel-perfect region.
		mPlatformBlackPerfectRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(this.mPlatformBlackPerfectAtlas, this,
				"objects/Platform_04.png", 0, 0, 1, 1, 0);
		mPlatformBlackPerfectAtlas.load();

		mPlatformBluePerfectAtlas = new BitmapTextureAtlas(this.getTextureManager(), 73, 31,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlatformBluePerfectRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(this.mPlatformBluePerfectAtlas, this,
				"objects/PlatformBlue_03.png", 0, 0, 1, 1, 0);
		mPlatformBluePerfectAtlas.load();

		mPlatformGreenPerfectAtlas = new BitmapTextureAtlas(this.getTextureManager(), 38, 210,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlatformGreenPerfectRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(this.mPlatformGreenPerfectAtlas, this,
				"objects/PlatformGreen_03.png", 0, 0, 1, 1, 0);
		mPlatformGreenPerfectAtlas.load();

		mPlatformSawPerfectAtlas = new BitmapTextureAtlas(this.getTextureManager(), 268, 271,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlatformSawPerfectRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(this.mPlatformSawPerfectAtlas, this,
				"objects/PlatformSaw_04.png", 0, 0, 1, 1, 0);
		mPlatformSawPerfectAtlas.load();

		mPlatformBlackBigPerfectAtlas = new BitmapTextureAtlas(this.getTextureManager(), 210, 31,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlatformBlackBigPerfectRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(
				this.mPlatformBlackBigPerfectAtlas, this, "objects/PlatformBlackBig_03.png", 0, 0, 1, 1, 0);
		mPlatformBlackBigPerfectAtlas.load();

		mPlatformBeginPerfectAtlas = new BitmapTextureAtlas(this.getTextureManager(), 197, 26,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlatformBeginPerfectRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(this.mPlatformBeginPerfectAtlas,
				this, "objects/PlatformBegin_02.png", 0, 0, 1, 1, 0);
		mPlatformBeginPerfectAtlas.load();

		mButtonNewGameAtlas = new BitmapTextureAtlas(this.getTextureManager(), 760, 222,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Buttons are cut 2 by 1; the pause button's handler shows tile 1 while pressed and tile 0
		// when released.
		mButtonNewGameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mButtonNewGameAtlas, this,
				"hud/Button_NewGame.png", 0, 0, 2, 1);
		mButtonNewGameAtlas.load();

		mButtonHideAdAtlas = new BitmapTextureAtlas(this.getTextureManager(), 716, 236,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mButtonHideAdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mButtonHideAdAtlas, this,
				"hud/Button_HideAd.png", 0, 0, 2, 1);
		mButtonHideAdAtlas.load();

		mButtonAboutGameAtlas = new BitmapTextureAtlas(this.getTextureManager(), 470, 259,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mButtonAboutGameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mButtonAboutGameAtlas, this,
				"hud/Button_AboutGame.png", 0, 0, 2, 1);
		mButtonAboutGameAtlas.load();

		mButtonBackAtlas = new BitmapTextureAtlas(this.getTextureManager(), 342, 222,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mButtonBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mButtonBackAtlas, this,
				"hud/Button_Back.png", 0, 0, 2, 1);
		mButtonBackAtlas.load();

		mButtonTryAgainAtlas = new BitmapTextureAtlas(this.getTextureManager(), 500, 282,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mButtonTryAgainRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mButtonTryAgainAtlas, this,
				"hud/Button_TryAgain.png", 0, 0, 2, 1);
		mButtonTryAgainAtlas.load();
		
		mButtonPauseAtlas = new BitmapTextureAtlas(this.getTextureManager(), 470, 259,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mButtonPauseRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mButtonPauseAtlas, this,
				"hud/Button_Pause.png", 0, 0, 2, 1);
		mButtonPauseAtlas.load();


		mTopBarAtlas = new BitmapTextureAtlas(this.getTextureManager(), 618, 120,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTopBarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTopBarAtlas, this,
				"hud/Top_Bar_01.png", 0, 0);
		mTopBarAtlas.load();

		mAboutGameInfoAtlas = new BitmapTextureAtlas(this.getTextureManager(), 427, 583,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mAboutGameInfoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAboutGameInfoAtlas, this,
				"hud/About_Game_Info_02.png", 0, 0);
		mAboutGameInfoAtlas.load();

		mButtonMuteAtlas = new BitmapTextureAtlas(this.getTextureManager(), 446, 176,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cut into 4 tiles in one row.
		mButtonMuteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mButtonMuteAtlas, this,
				"hud/Button_Mute_06.png", 0, 0, 4, 1);
		mButtonMuteAtlas.load();
		
		// On an IOException the effect's field stays null and loading moves on to the next asset.
		try {
			mTapSound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "PaperTap.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			mSpotExplosionSound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "SpotExplosion.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			this.mSpotLandingSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "SpotLanding.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		try {
			mMenuMusic = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "MenuMusic.ogg");
			// Looping is set only when creation succeeds; on failure the track field stays null.
			mMenuMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			mGameMusic = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "GameMusic.ogg");
			mGameMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}
	}

	@Override
	protected Scene onCreateScene() {
		// Logs the frame rate through the engine's update loop.
		mEngine.registerUpdateHandler(new FPSLogger());

		// A game screen exists from the start, with this activity as its scene touch listener, but
		// the menu is the first scene shown, matching gameMode's initial 1.
		mGameScreen = new GameScreen(this);
		mGameScreen.setOnSceneTouchListener(this);
		
		mMenuScreen = new MenuScreen(this);

		return mMenuScreen;
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		// Sends tilt readings to whichever GameScreen is current, since the scene swap methods
		// replace that field.
		mGameScreen.onAccelerationChanged(pAccelerationData);

	}

	public boolean saveHighScore() {

		// commit writes synchronously and returns false if the write fails.
		mScoreDbEditor.putInt(HIGHSCORE_LABEL, mHighScore);

		return mScoreDbEditor.commit();
	}

	public int loadHighScore() {

		// Returns 0 when no score has ever been saved.
		return mScoreDb.getInt(HIGHSCORE_LABEL, 0);
	}
	
	public boolean savePreferences() {
		// Stores Volume under MUTE_LABEL in the separate MUTE_NAME file, not in the score file.
		mMuteEditor.putInt(MUTE_LABEL, Volume);

		return mMuteEditor.commit();
	}

	public int loadPreferences() {
		// Returns 0 when nothing has been stored, the same value as the field's initial 0.
		return mMute.getInt(MUTE_LABEL, 0);
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();

		// The sensor runs only between resume and pause, and it feeds onAccelerationChanged.
		this.enableAccelerationSensor(this);
		// The menu resumes the menu track and play resumes the game track. The pause mode 3
		// resumes neither; the pause button starts the game track again.
		if (gameMode == 1) {
			mMenuMusic.play();
		} else if (gameMode == 2) {
			mGameMusic.play();
		}
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();

		// Mode 1 and pause mode 3 both pause the menu track, and only mode 2 touches the game
		// track. Rewinding to 0 makes the track start from its beginning when onResumeGame plays
		// it again.
		if (gameMode != 2) {
			mMenuMusic.pause();
			mMenuMusic.seekTo(0);
		} else {
			mGameMusic.pause();
			mGameMusic.seekTo(0);
		}
		this.disableAccelerationSensor();
	}

	public void setGameScreen() {
		// The swap runs on the engine's update thread, so the scene graph is not changed from
		// another thread while the engine updates it.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				gameMode = 2;

				mMenuScreen.detachSelf();
				
				// A new GameScreen is built each time, so every run starts on a fresh screen.
				mGameScreen = new GameScreen(MainActivity.this);
				mEngine.setScene(mGameScreen);
				// Shows the new screen's hud; setAgainMenuScreen hides it again.
				mGameScreen.hud.setVisible(true);
			}
		});
	}

	/**
	 * Replaces the current game screen with a new one and keeps gameMode at 2.
	 */
	public void setAgainGameScreen() {
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				gameMode = 2;

				mGameScreen.detachSelf();
				
				mGameScreen = new GameScreen(MainActivity.this);
				mEngine.setScene(mGameScreen);
				mGameScreen.hud.setVisible(true);
			}
		});
	}

	public void setAgainMenuScreen() {
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				gameMode = 1;

				mGameScreen.detachSelf();
				
				mMenuScreen = new MenuScreen(MainActivity.this);
				mEngine.setScene(mMenuScreen);
				// Hides the hud of the game screen being left; mGameScreen still points at it
				// because only the menu field was replaced.
				mGameScreen.hud.setVisible(false);
			}
		});
	}

	/**
	 * Sets the camera width to a base size and derives the height from the screen's height to
	 * width ratio. Landscape 800 by 480: 480/800 is 0.6, so width is 640 and height is
	 * (int)(0.6*640), 384. Portrait 480 by 800: 800/480 is about 1.667, so width is 400 and height
	 * is (int)(1.667*400), 666.
	 */
	private void calculateMetrics(boolean pIsHD) {
		float tempWidth = 0;
		float tempHeight = 0;
		int baseWidth = 0;
		int baseHeight = 0;

		if (pIsHD) {
			baseWidth = 1280;
			baseHeight = 800;
		} else {
			baseWidth = 640;
			baseHeight = 400;
		}

		// Landscape takes baseWidth as the width; portrait takes the smaller baseHeight, so a
		// portrait camera is 400 units wide in the non-HD case.
		if (mDisplay.getWidth() > mDisplay.getHeight())
		{
			tempHeight = mDisplay.getHeight();
			tempHeight = tempHeight / mDisplay.getWidth();
			this.mDisplayWidth = baseWidth;
			this.mDisplayHeight = (int) (tempHeight * baseWidth);
		} else
		{
			tempWidth = mDisplay.getHeight();
			tempWidth = tempWidth / mDisplay.getWidth();
			this.mDisplayWidth = baseHeight;
			this.mDisplayHeight = (int) (tempWidth * baseHeight);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back during play pauses, back while paused returns to the menu, and back on the menu
		// sends the app to the background. Returning true consumes the key, so the default
		// handling does not finish the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			mTapSound.play();

			if (gameMode == 2) {
				mGameMusic.pause();
				// Stops the game screen's updates, so play stays frozen under the overlay until
				// the pause button clears it.
				mGameScreen.setIgnoreUpdate(true);
				// The best score is saved at pause time when this run's score is higher than
				// mLastScoreCount, which then takes the new value.
				if (mGameScreen.mScoreCount > mGameScreen.mLastScoreCount) {
					mGameScreen.mLastScoreCount = mGameScreen.mScoreCount;

					mHighScore = mGameScreen.mLastScoreCount;
					saveHighScore();
				}
				
				// Centred horizontally, with its top edge at half the camera height.
				ButtonPause = new TiledSprite(mDisplayWidth / 2 - mButtonPauseRegion.getWidth() / 2, mDisplayHeight * 0.5f,
						mButtonPauseRegion, getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

						// Down shows tile 1 as the pressed look; up restores tile 0 and resumes
						// play.
						if (pSceneTouchEvent.isActionDown()) {
							ButtonPause.setCurrentTileIndex(1);
						}
						if (pSceneTouchEvent.isActionUp()) {
							mTapSound.play();

							ButtonPause.setCurrentTileIndex(0);
							ButtonPause.setVisible(true);

							mGameScreen.setIgnoreUpdate(false);
							gameMode = 2;
							// Moved off screen as well as detached and unregistered.
							ButtonPause.setX(-500);
							mGameScreen.detachChild(mPauseMode);
							mGameScreen.detachChild(ButtonPause);
							mGameScreen.unregisterTouchArea(ButtonPause);
							mGameMusic.play();
						}
						// Returns true for every action, so the touch is consumed and not passed
						// to areas below.
						return true;
					};
				};
				

				// Half-transparent black overlay over the whole camera; it is attached before the
				// button, so the button draws above it.
				mPauseMode = new Rectangle(0, 0, mDisplayWidth, mDisplayHeight, this.getVertexBufferObjectManager());
				mPauseMode.setColor(0, 0, 0, 0.5f);
				mGameScreen.attachChild(mPauseMode);

				mGameScreen.attachChild(ButtonPause);
				// Registered so the scene sends touches to its onAreaTouched.
				mGameScreen.registerTouchArea(ButtonPause);

				// Set last, so a second back press while paused takes the menu branch.
				gameMode = 3;

			} else if (gameMode == 3) {
				// Starts the menu track before the swap and rewinds the game track, so a later
				// game starts it from the beginning.
				mMenuMusic.play();

				mGameMusic.pause();
				mGameMusic.seekTo(0);

				setAgainMenuScreen();

			} else {
				// On the menu, stops and rewinds the menu track and moves the task to the
				// background instead of finishing the activity.
				mMenuMusic.pause();
				mMenuMusic.seekTo(0);

				moveTaskToBack(true);
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Returns false, so scene touches not taken by a touch area stay unhandled here.
        return false;
	}

    @Override
    protected void onSetContentView() {
        // Replaces AndEngine's default content view with a FrameLayout that stacks the ad view
        // over the render surface.
        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
 
        this.adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
        adView.refreshDrawableState();
    	FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    	// Anchors the banner to the bottom centre of the screen.
    	adViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
 
        final AdRequest adRequest = new AdRequest();
        // Requests from the listed test devices and the emulator are served test ads.
        adRequest.addTestDevice("A83F21E3329894B06A2CC2AD3E128778");
        adRequest.addTestDevice("96D0B7A9EA7E664A4C187B41070CE00B");
        adRequest.addTestDevice(AdRequest.TEST_EMULATOR); // Emulator
        
        this.adView.loadAd(adRequest);
 
        // The render surface is built here because this override takes over the base class's own
        // content view setup.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
 
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        // Added after the surface, so the ad draws on top of the game.
        frameLayout.addView(this.adView, adViewLayoutParams);
        
        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }
    
    public void setAdMobTransparent() {
    	// View changes must happen on the UI thread, so each ad method posts its work there.
    	runOnUiThread(new Runnable() {
			
			@Override @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
			public void run() {
				// View.animate exists from API 12, so on older versions the ad's opacity stays
				// unchanged.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    adView.animate().alpha(0f);
                }
			}
		});
    }
    
    public void setAdMobInVisibile() {
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
                // INVISIBLE hides the banner but keeps its layout space; setAdMobVisibile shows it
                // again.
                adView.setVisibility(View.INVISIBLE);
			}
		});
    }
    
    public void setAdMobOpaque() {
    	runOnUiThread(new Runnable() {
			
			@Override @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
			public void run() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    // Fades back to full opacity and, like setAdMobTransparent, does nothing below
                    // API 12.
                    adView.animate().alpha(1f);
                }
			}
		});
    }
    
    public void setAdMobVisibile() {
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
                adView.setVisibility(View.VISIBLE);
			}
		});
    }
}
