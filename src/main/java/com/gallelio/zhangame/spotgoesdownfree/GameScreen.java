/*
 * Runs one round of a vertical descent game. The character moves sideways by a clamped
 * accelerometer tilt and wraps around the screen edges. A start platform rises until the character
 * lands on it or leaves it. Eight repeating timers each set a kind flag on this scene and then add
 * a new CollisonPlatform built with a reference to the scene, while a one-second timer counts
 * elapsed time and shortens most spawn intervals by speed band. A per-frame handler reads platform
 * contact to gate spawning, scoring and background scroll. The score timer pays more points at
 * lower speed.
 */
package com.gallelio.zhangame.spotgoesdownfree;

import android.util.Log;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoVerticalParallaxBackground;
import org.andengine.entity.scene.background.VerticalParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the game state as public fields that the anonymous handlers in the constructor read and
 * write. Everything starts from the constructor, and tilt only changes when onAccelerationChanged
 * is called.
 */
public class GameScreen extends Scene {

	/**
	 * Horizontal step in pixels per 5 ms tick, kept in the range -4 to 4 by onAccelerationChanged.
	 */
	public float tilt;
	public boolean isCharacterLeft = false;
	public boolean isCharacterRight = false;
	public boolean black = false;
	public boolean blue = false;
	public boolean green = false;
	public boolean red = false;
	public boolean blue_moving = false;
	public boolean green_moving = false;
	public boolean blueActive = false;
	public boolean black_big = false;
	public boolean black_big_moving = false;
	
	// selects moving or still animation frames
	public boolean FrameChecker = false;
	
	/**
	 * True while the start platform keeps rising. It is cleared when the character settles on top
	 * of it and set again once they separate, and background scrolling depends on it.
	 */
	public boolean isAllowAnimationB = true;
	/**
	 * Set once the start platform has risen above -300 and been detached.
	 */
	public boolean isInvisibleBegin = false;
	/**
	 * Master switch for every spawn timer and for the one-second counters. It is cleared on
	 * landing and whenever EndGame is set, and restored only while the start platform is still
	 * below the top edge.
	 */
	public boolean Generating = true;
	
	
	public boolean RedChecker = false;
	public boolean BlueChecker = false;
	public boolean BlueMovingChecker = false;
	public boolean BlackChecker = false;
	public boolean GreenMovingChecker = false;
	public boolean BlackBigChecker = false;
	public boolean BlackBigMovingChecker = false;
	public boolean GreenChecker = false;
	
	public boolean RedCount = false;
	
	public boolean GreenMovingCount = false;
	public boolean BlackBigCount = false;
	public boolean BlackBigMovingCount = false;
	
	/**
	 * Lets updateScore add points. It turns on once the character is off the start platform and
	 * turns off on any platform contact.
	 */
	public boolean isAllowScore = false;
	/**
	 * Once true, the per-frame handler stops checking contact and forces Generating to false on
	 * every frame.
	 */
	public boolean EndGame = false;
	public boolean EndCheck = true;
	
	/**
	 * Live platforms. Each spawn timer appends one, then removes and detaches any that report
	 * themselves invisible.
	 */
	ArrayList<CollisonPlatform> platforms = new ArrayList<CollisonPlatform>();
	
	// Timehandler
	public TimerHandler timing;
	public TimerHandler hand_black;
	public TimerHandler hand_blue;
	public TimerHandler hand_green;
	public TimerHandler hand_red;
	public TimerHandler hand_blue_moving;
	public TimerHandler hand_green_moving;
	public TimerHandler hand_black_big;
	public TimerHandler hand_black_big_moving;
	public TimerHandler red_checker;
	/**
	 * Every 0.01 s, raises the start platform and resolves the character's contact with it.
	 */
	public TimerHandler updateCollisionB;
	/**
	 * Every 0.1 s, adds points according to the current speed band.
	 */
	public TimerHandler updateScore;
	
	
	// spawn intervals and elapsed start times
	float blueTiming = 5;
	/**
	 * Seconds counted by timing. Each spawn timer stays idle until its own counter reaches the
	 * timer's threshold.
	 */
	float blueStarting = 0;
	float greenTiming = 10;
	float greenStarting = 0;
	float blackBigTiming = 15;
	float blackBigStarting = 0;
	float blueMovingTiming = 20;
	float blueMovingStarting = 0;
	float greenMovingTiming = 25;
	float greenMovingStarting = 0;
	float blackBigMovingTiming = 30;
	float blackBigMovingStarting = 0;
	float redTiming = 40;
	float redStarting = 0;
	
	float red_c = 0;
	float c1 = 0;
	/**
	 * Both values are replaced in the constructor with half the display width minus and plus 50.
	 */
	public float platform_xl = 250, platform_xr = 350; // for new platform border 
	public float count = 0;
	/**
	 * Set to 1 by the green spawn timer.
	 */
	public float c2 = 0;
	
	// Speed control
	public float speed = 0.01f;
	/**
	 * Grows by speedadd each second while speed is between 0.007 and 1, and speedadd itself grows
	 * faster in lower speed bands.
	 */
	public float speedback = 5.0f;
	public float speedadd = 0.015f;
	
	public int mScoreCount = 0;
	/**
	 * Best score loaded from storage at construction and shown next to the HIGHSCORE label.
	 */
	public int mLastScoreCount = 0;
	public Text mScore;
	public Text mLastScore;
	public Text mHighScore;
	public HUD hud;
	Random random = new Random();

	private int mFaceCount = 0;

	/**
	 * Copy of the per-frame noContact result, so no platform spawns while the character touches
	 * one.
	 */
	boolean isCreatePlatform = true;

	public Sprite sprite_topbar;

	public PixelPerfectAnimatedSprite sprite_character;
	public PixelPerfectAnimatedSprite sprite_platformbegin;
	/**
	 * Its scroll rate is switched between 20 and 0 by the per-frame handler and the timing
	 * handler.
	 */
	public AutoVerticalParallaxBackground autoParallaxBackground = new AutoVerticalParallaxBackground(0, 0, 0, -10);
	public AutoVerticalParallaxBackground autoParallaxBackground2;
	public AnimatedSprite sprite_explosion;

	public boolean Explosion = false;
	/**
	 * One-shot guard so the landing sound plays once per contact with the start platform. It is
	 * re-armed when they separate.
	 */
	private boolean Landing = true;
	
	public GameScreen(final MainActivity pMainActivity) {
		
		VertexBufferObjectManager vertexBufferObjectManager = pMainActivity.getVertexBufferObjectManager();
		
		// Factor -1 for the backdrop and -3 for the clouds, so the clouds scroll three times as
		// far per parallax unit. Each layer's bottom is placed at the camera's bottom, and the
		// clouds sit 400 pixels lower.
		this.autoParallaxBackground.attachParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(-1.0f, new Sprite(0,
				pMainActivity.mCamera.getHeight() - pMainActivity.mBackgroundRegion	.getHeight(), pMainActivity.mBackgroundRegion, vertexBufferObjectManager)));
		
		this.autoParallaxBackground.attachParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(-3.0f, new Sprite(0,
				pMainActivity.mCamera.getHeight() - pMainActivity.mCloudsRegion	.getHeight()+400, pMainActivity.mCloudsRegion, vertexBufferObjectManager)));
		
		this.setBackground(this.autoParallaxBackground);
		 
			
			
			/*
			 * INITILIZE PLATFORMS
			 */
		platform_xl = pMainActivity.mDisplayWidth / 2 - 50; // right of the left platform
	    // With a 480-wide display this gives 190 and 290, a 100-pixel gap centred on screen.
	    platform_xr = pMainActivity.mDisplayWidth / 2 + 50; // left of the right platform
		
		/*
		 * INITIALIZE SCORE
		 */

		sprite_topbar = new Sprite(0, -35, pMainActivity.mTopBarRegion , pMainActivity.getVertexBufferObjectManager());
	    // All three texts start off-screen at x = display width and are placed after their text is
	    // set, because their width depends on the text.
	    mScore = new Text(pMainActivity.mDisplayWidth, 0, pMainActivity.mBrushedFont, "Brushed Font", vertexBufferObjectManager);
	    mLastScore = new Text(pMainActivity.mDisplayWidth, 0, pMainActivity.mBrushedFont, "Brushed Font", vertexBufferObjectManager);
	    mHighScore = new Text(pMainActivity.mDisplayWidth, 0, pMainActivity.mBrushedFont, "Brushed Font", vertexBufferObjectManager);
		hud = new HUD();
		hud.attachChild(this.sprite_topbar);
		hud.attachChild(mScore);
		hud.attachChild(this.mLastScore);
		hud.attachChild(this.mHighScore);
		pMainActivity.mCamera.setHUD(hud);
		// The HUD is installed on the camera but starts hidden.
		hud.setVisible(false);
		
		
		this.mHighScore.setText("HIGHSCORE");
		this.mHighScore.setPosition(5, 5);
		
		this.mScore.setText(this.mScoreCount + "");
		// Right-aligns the score with a 5-pixel margin. For example, a 480 display and
		// 30-pixel-wide text give x = 445.
		this.mScore.setPosition(pMainActivity.mDisplayWidth - this.mScore.getWidth() -5, 5);
		
		this.mLastScoreCount = pMainActivity.loadHighScore();
		this.mLastScore.setText(mLastScoreCount+"");
		
		// Puts the best score 20 pixels to the right of the HIGHSCORE label's right edge.
		this.mLastScore.setPosition(mHighScore.getX()+mHighScore.getWidth() + 20, 5);
		
		
		/*
		 * INITILIZE CHARACTER
		 */
		this.sprite_character = new PixelPerfectAnimatedSprite(60, 200,
				pMainActivity.mCharacterTiledRegion,pMainActivity.getVertexBufferObjectManager());
		this.sprite_character.animate(500);
		this.attachChild(this.sprite_character);
		
		
		
		// The animation started above is halted straight away. stopAnimation(tile) stops and shows
		// the given tile, so the last call leaves tile 1 showing as the resting frame.
		this.sprite_character.setCurrentTileIndex(1);
		this.sprite_character.stopAnimation(0);
		this.sprite_character.stopAnimation(1);
		
		
		/*
		 * INITIALIZE PLATFORM_BEGIN
		 */
		this.sprite_platformbegin = new PixelPerfectAnimatedSprite(70, 250,
				pMainActivity.mPlatformBeginPerfectRegion, pMainActivity.getVertexBufferObjectManager());
		this.attachChild(this.sprite_platformbegin);
	
		
		/*
		 * INITIALIZE EXPLOSION
		 */

		new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(4, 10, 50), new ScaleModifier(5, 1, 5))); // fast rotation of the sprite and resizing
		new LoopEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(4, 0, 1), new MoveYModifier(4, 0, 200))); // fade out and vertical ascension
		/*
		 * start game	
		 */
		
		
		
		registerUpdateHandler(new TimerHandler(0.005f, true, new ITimerCallback() {

			// Every 5 ms, moves the character by tilt, chooses its frame, wraps it across the
			// screen edges and pushes the current speed to every platform.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				sprite_character.setX(sprite_character.getX() + tilt);
				
				// if animation == right moving
				if (tilt > 0 && FrameChecker == true) {
					// The four checks pick tile 1 or 0 when FrameChecker is true and tile 3 or 2
					// when it is false. A tilt of exactly 0 matches none of them, so the frame
					// stays as it was.
					sprite_character.stopAnimation(1);
				}
				
				// if animation == left moving
				if (tilt < 0 && FrameChecker == true) {
					sprite_character.stopAnimation(0);
				}
				
				// if animation == right still
				if (tilt > 0 && FrameChecker == false) {
					sprite_character.stopAnimation(3);
				}
				
				// if animation == left still
				if (tilt < 0 && FrameChecker == false) {
					sprite_character.stopAnimation(2);
				}
				
				// translocates
				if (sprite_character.getX() < -sprite_character.getWidth()){
					// The character reappears on the other side only after it has left the screen
					// completely. For example, a 64-wide sprite at x = -65 moves to x = display
					// width.
					sprite_character.setX(pMainActivity.mDisplayWidth);
				}
				if (sprite_character.getX() > pMainActivity.mDisplayWidth){
					sprite_character.setX(-sprite_character.getWidth());
				}
				// speed mechanism for moving ONLY vertically 
				for (int i = 0; i < platforms.size(); i++) {
					// Pushed on every tick, so a change to speed reaches every platform within 5
					// ms.
					platforms.get(i).setSpeed(speed);
				}
			}}));
		
		// CREATION TIME 2.4f
		hand_black = new TimerHandler(2.4f, true, new ITimerCallback() {
	
			// Every spawn timer follows the same steps: do nothing unless Generating and
			// isCreatePlatform are both set, raise its kind flag, add a platform built with this
			// scene, then prune. This one has no start-time threshold.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(Generating){
				if (!isCreatePlatform) {
				} else {
					
					black = true;
					platforms.add(new CollisonPlatform(pMainActivity, GameScreen.this));
				
					Log.d("platforms","platforms count: "+platforms.size());
					
				for (int i = 0; i < platforms.size(); i++) {
					if (platforms.get(i).isInvisible()) {
						platforms.get(i).detachPlatform();
						// The i-- keeps the loop from skipping an element. With [A invisible, B],
						// removing A shifts B to index 0, and i goes from -1 back to 0, so B is
						// still checked.
						platforms.remove(i--);
					}
				}
				}}
			}});
		
		// CREATION TIME 5.1f
		hand_blue = new TimerHandler(5.1f, true, new ITimerCallback() {

			// Waits until blueStarting reaches 5. Its first period is 5.1 s, and timing shortens
			// it later.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				if(Generating){
				if (!isCreatePlatform || blueStarting < 5) {
				} else {
						
					blue = true;
					platforms.add(new CollisonPlatform(pMainActivity, GameScreen.this));
					
					for (int i = 0; i < platforms.size(); i++) {
						if (platforms.get(i).isInvisible()) {
							platforms.get(i).detachPlatform();
							platforms.remove(i--);
						}
					}
				}}
			}
		});
		
		// CREATION TIME 10f
		hand_green = new TimerHandler(10.0f, true, new ITimerCallback() {
	
			// Waits until greenStarting reaches 10.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				if(Generating){
				if (!isCreatePlatform || greenStarting < 10) {
				} else {
						
					green = true;
					platforms.add(new CollisonPlatform(pMainActivity, GameScreen.this));
					c2 = 1;
					
					for (int i = 0; i < platforms.size(); i++) {
						if (platforms.get(i).isInvisible()) {
							platforms.get(i).detachPlatform();
							platforms.remove(i--);
						}
					}
				}}
			}
		});
		
		// CREATION TIME 4.2f
		hand_red = new TimerHandler(4.2f, true, new ITimerCallback() {
	
			// Waits until redStarting reaches 30. timing never changes this timer's period, so it
			// stays at 4.2 s.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				if(Generating){
				if (!isCreatePlatform || redStarting < 30) {
				} else {
						
					red = true;
					platforms.add(new CollisonPlatform(pMainActivity, GameScreen.this));
					
					for (int i = 0; i < platforms.size(); i++) {
						if (platforms.get(i).isInvisible()) {
							platforms.get(i).detachPlatform();
							platforms.remove(i--);
						}
					}
				}}
			}
		});
		
		// CREATION TIME 15.5f
		hand_black_big = new TimerHandler(15.5f, true, new ITimerCallback() {
	
			// Waits until blackBigStarting reaches 15.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				if(Generating){
				if (!isCreatePlatform || blackBigStarting < 15) {
				} else {
					
					black_big = true;
					platforms.add(new CollisonPlatform(pMainActivity, GameScreen.this));
				
					Log.d("platforms","platforms count: "+platforms.size());
					
					for (int i = 0; i < platforms.size(); i++) {
						if (platforms.get(i).isInvisible()) {
							platforms.get(i).detachPlatform();
							platforms.remove(i--);
						}
					}
				
				}}
			}
		});
		
		// CREATION TIME 20.3f
		hand_blue_moving = new TimerHandler(20.3f, true, new ITimerCallback() {
	
			// Waits until blueMovingStarting reaches 20.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				if(Generating){
				if (!isCreatePlatform || blueMovingStarting < 20) {
				} else {
	
					blue_moving = true;
					platforms.add(new CollisonPlatform(pMainActivity, GameScreen.this));

					for (int i = 0; i < platforms.size(); i++) {
						if (platforms.get(i).isInvisible()) {
							platforms.get(i).detachPlatform();
							platforms.remove(i--);
						}
					}
				
				}}
			}
		});

		// CREATION TIME 6.4f
		hand_green_moving = new TimerHandler(6.4f, true, new ITimerCallback() {
	
			// The counter only takes whole values, so a threshold of 6.37 opens at 7: values 0 to
			// 6 are below it.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				if(Generating){
				if (!isCreatePlatform || greenMovingStarting < 6.37) {
				} else {
						
					green_moving = true;
					platforms.add(new CollisonPlatform(pMainActivity, GameScreen.this));

					
					for (int i = 0; i < platforms.size(); i++) {
						if (platforms.get(i).isInvisible()) {
							platforms.get(i).detachPlatform();
							platforms.remove(i--);
						}
					}
				
				}}
			}
		});
		
		// CREATION TIME 30.6f
		hand_black_big_moving = new TimerHandler(30.6f, true, new ITimerCallback() {
	
			// Waits until blackBigMovingStarting reaches 30.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				if(Generating){
				if (!isCreatePlatform || blackBigMovingStarting < 30) {
				} else {
					
					black_big_moving = true;
					platforms.add(new CollisonPlatform(pMainActivity, GameScreen.this));
					
					for (int i = 0; i < platforms.size(); i++) {
						if (platforms.get(i).isInvisible()) {
							platforms.get(i).detachPlatform();
							platforms.remove(i--);
						}
					}
				
				}}
			}
		});
		
		
		timing = new TimerHandler(1, true, new ITimerCallback() {
	
			// Runs once a second while Generating. Bands are open at both ends, so a speed of
			// exactly 0.007, 0.005, 0.003 or 0.001, or any speed at or below 0.001, leaves the
			// period unchanged.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(Generating){
				/*
				 * every second, count up the start time of each platform type
				 * and shorten its spawn interval according to the current speed
				 */
				
				if(blueTiming > 0.1){
					// Once past 5 s, the blue period becomes blueTiming minus a speed-dependent
					// offset, set again each second. For example, speed 0.01 gives 5 - 3.5 = 1.5
					// s, and speed 0.004 gives 0.5 s.
					blueStarting += 1;
					if(blueStarting >= 5){
						
						     if(speed > 0.007 && speed < 1){
							hand_blue.setTimerSeconds(blueTiming - 3.5f);
						}
						     if(speed > 0.005 && speed < 0.007){
							hand_blue.setTimerSeconds(blueTiming - 4.3f);
						}
						     if(speed > 0.003 && speed < 0.005){
							hand_blue.setTimerSeconds(blueTiming - 4.5f);
						}
						     if(speed > 0.001 && speed < 0.003){
							hand_blue.setTimerSeconds(blueTiming - 4.7f);
						}	
						
					}
				}
				
				if(greenTiming > 0.2){
					// For example, speed 0.002 gives a green period of 10 - 7.7 = 2.3 s.
					greenStarting += 1;
					if(greenStarting >= 10){
						
						     if(speed > 0.007 && speed < 1){
							hand_green.setTimerSeconds(greenTiming - 3.4f);
						}
						     if(speed > 0.005 && speed < 0.007){
							hand_green.setTimerSeconds(greenTiming - 3.7f);
						}
						     if(speed > 0.003 && speed < 0.005){
							hand_green.setTimerSeconds(greenTiming - 4.5f);
						}
						     if(speed > 0.001 && speed < 0.003){
							hand_green.setTimerSeconds(greenTiming - 7.7f);
						}
						
					}
				}
				
				if(blackBigTiming > 0.2){
					// For example, speed 0.006 gives a big black period of 15 - 5.5 = 9.5 s.
					blackBigStarting += 1;
					if(blackBigStarting >= 15){
						
						     if(speed > 0.007 && speed < 1){
							hand_black_big.setTimerSeconds(blackBigTiming - 3.3f);
						}
						     if(speed > 0.005 && speed < 0.007){
							hand_black_big.setTimerSeconds(blackBigTiming - 5.5f);
						}
						     if(speed > 0.003 && speed < 0.005){
							hand_black_big.setTimerSeconds(blackBigTiming - 6.3f);
						}
						     if(speed > 0.001 && speed < 0.003){
							hand_black_big.setTimerSeconds(blackBigTiming - 8.5f);
						}	
						       
					}
				}
				
				if(blueMovingTiming > 0.3){
					blueMovingStarting += 1;
					if(blueMovingStarting >= 20){
						
						     if(speed > 0.007 && speed < 1){
							hand_blue_moving.setTimerSeconds(blueMovingTiming - 3.2f);
						}
						     if(speed > 0.005 && speed < 0.007){
							hand_blue_moving.setTimerSeconds(blueMovingTiming - 5.5f);
						}
						     if(speed > 0.003 && speed < 0.005){
							hand_blue_moving.setTimerSeconds(blueMovingTiming - 6.7f);
						}
						     if(speed > 0.001 && speed < 0.003){
							hand_blue_moving.setTimerSeconds(blueMovingTiming - 8.9f);
						}	
						
					}
				
				}
				
				if(greenMovingTiming > 0.3){
					greenMovingStarting += 1;
					if(greenMovingStarting >= 25){
						
						     if(speed > 0.007 && speed < 1){
							hand_green_moving.setTimerSeconds(greenMovingTiming - 3.2f);
						}
						     if(speed > 0.005 && speed < 0.007){
							hand_green_moving.setTimerSeconds(greenMovingTiming - 5.3f);
						}
						     if(speed > 0.003 && speed < 0.005){
							hand_green_moving.setTimerSeconds(greenMovingTiming - 6.5f);
						}
						     if(speed > 0.001 && speed < 0.003){
							hand_green_moving.setTimerSeconds(greenMovingTiming - 8.9f);
						}
							
					}
				
				}
				
				if(blackBigMovingTiming > 0.3){
					blackBigMovingStarting += 1;
					if(blackBigMovingStarting >= 30){
						
						  
						     if(speed > 0.007 && speed < 1){
							hand_black_big_moving.setTimerSeconds(blackBigMovingTiming - 3.2f);
						}
						     if(speed > 0.005 && speed < 0.007){
							hand_black_big_moving.setTimerSeconds(blackBigMovingTiming - 5.3f);
						}
						     if(speed > 0.003 && speed < 0.005){
							hand_black_big_moving.setTimerSeconds(blackBigMovingTiming - 6.5f);
						}
						     if(speed > 0.001 && speed < 0.003){
							hand_black_big_moving.setTimerSeconds(blackBigMovingTiming - 8.7f);
						}
						
					}
				
				}
				
				if(redTiming > 0.4){
					// This counter is what hand_red checks against its threshold of 30.
					redStarting += 1;
					if(redStarting >= 40){
						
						     if(speed > 0.007 && speed < 1){
							if(redTiming <= 0.4)
							redTiming = 0.4f;
						}
						     if(speed > 0.005 && speed < 0.007){
							if(redTiming <= 0.4)
							redTiming = 0.4f;
						}
						     if(speed > 0.003 && speed < 0.005){
							if(redTiming <= 0.4)
							redTiming = 0.4f;
						}
						     if(speed > 0.001 && speed < 0.003){
							if(redTiming <= 0.4)
							redTiming = 0.4f;
						}
							
					}
				}
				
				if(speed > 0.0095 && speed < 1){
					// Lower speed bands grow speedadd by bigger steps. From the initial 0.015 at
					// speed 0.0088, one second gives speedback 5.015 and speedadd 0.075.
					speedback += speedadd;
					speedadd += 0.001f;
				}
				if(speed > 0.009 && speed < 0.0095){
					speedback += speedadd;
					speedadd += 0.010f;
				}
				if(speed > 0.0085 && speed < 0.009){
					speedback += speedadd;
					speedadd += 0.060f;
				}
				if(speed > 0.007 && speed < 0.0085){
					speedback += speedadd;
					speedadd += 0.080f;
				}
				
				// Sets scrolling back on each second, although the per-frame handler may set it to
				// 0 again on the next frame.
				autoParallaxBackground.setParallaxChangePerSecond(20f);}
				}
		});
	        
	        registerUpdateHandler(new IUpdateHandler() {
	
			@Override
			public void reset() {	
			
			}
	

			// Runs every frame. The start-platform check comes before the platform loop, so any
			// platform contact in the same frame overrides isAllowScore back to false.
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(EndGame == false){//
				
					boolean noContact = true;
				
					if(sprite_platformbegin.collidesWith(sprite_character) == false){
						isAllowScore = true;
					}
					
					for(int i=0;i<platforms.size();i++){
						if (platforms.get(i).isCollides() == true) {
							noContact = false;
							isAllowScore = false;
						}
					}
					// Blocks every spawn timer while the character touches any platform.
					isCreatePlatform = noContact;//
					for(int i=0;i<platforms.size();i++){
						// Platforms get the same contact result, so their animation pauses while
						// the character rests on one.
						platforms.get(i).setAllowAnimation(noContact);
					}
					
					// The background scrolls only if nothing is touched and the start platform is
					// still rising.
					if(noContact == true && isAllowAnimationB == true){
						autoParallaxBackground.setParallaxChangePerSecond(20f);   //background sliding setting
					} 
					else{
						autoParallaxBackground.setParallaxChangePerSecond(0);  //background stops
					}}
				else {
					// Nothing resets EndGame here, so spawning stays off and the scroll rate keeps
					// its last value.
					Generating = false;
				}
				
			}});
	       
	      updateCollisionB = new TimerHandler(0.01f, true, new ITimerCallback() {
	
			// Each 0.01 s tick raises the start platform by 1 pixel, about 100 pixels per second,
			// while isAllowAnimationB holds.
			@Override
			public void onTimePassed(
					TimerHandler pTimerHandler) {	
				
				if (sprite_platformbegin != null) {
					
					if (isAllowAnimationB == true) {
						sprite_platformbegin.setY(sprite_platformbegin.getY() - 1);
						if (sprite_platformbegin.collidesWith(sprite_character) == true) {
							
							if(Landing == true){
								pMainActivity.mSpotLandingSound.play();
								Landing = false;
							}
							
							// On contact, scoring stops, the character is pinned at y = 200 and
							// speed goes back to its starting 0.01.
							isAllowScore = false;

							sprite_character.setY(200 );
							speed = 0.01f;
						    
							// The character counts as on top when 200 is above the platform's top
							// minus its height plus 20. With a 64-tall character and the platform
							// at 250, 200 < 206, so it snaps to y = 210, the platform stops rising
							// and spawning stops.
							if(sprite_character.getY() < (sprite_platformbegin.getY() - sprite_character.getHeight() + 20)){
							
							sprite_character.setY(sprite_platformbegin.getY() - 40 );
							isAllowAnimationB = false;//
							Generating = false;
							FrameChecker = false;
							
							}
							// Side contact from the left. If the character's right edge plus 2
							// falls within the platform's span while tilting right, it is pushed
							// flush against the platform's left edge. This is skipped if the
							// top-landing branch just cleared isAllowAnimationB.
							if ((sprite_character.getX() + sprite_character.getWidth() + 2 > sprite_platformbegin.getX())
									&& (sprite_character.getX() + sprite_character.getWidth()  + 2 < sprite_platformbegin.getX()
											+ sprite_platformbegin.getWidth())
									&& sprite_platformbegin.collidesWith(sprite_character) == true 
									&& isAllowAnimationB == true) {
								
								if(Landing == true){
									pMainActivity.mSpotLandingSound.play();
									Landing = false;
								}
								
								sprite_character.setY(200 );
								
								if (tilt > 0) {
									sprite_character.setX(sprite_platformbegin.getX() - sprite_character.getWidth());
								}
								
							}
							
							
							// Side contact from the right. If the character's left edge is inside
							// the platform's span while tilting left, it is pushed to the
							// platform's right edge.
							if ((sprite_character.getX() + 2 < sprite_platformbegin.getX()
									+ sprite_platformbegin.getWidth())
									&& sprite_character.getX() -2 > sprite_platformbegin.getX()
									&& sprite_platformbegin.collidesWith(sprite_character) == true 
									&& isAllowAnimationB == true) {
								if(Landing == true){
									pMainActivity.mSpotLandingSound.play();
									Landing = false;
								}
								sprite_character.setY(200 );
								if (tilt < 0) {
									sprite_character.setX(sprite_platformbegin.getX() + sprite_platformbegin.getWidth());
								}
								
							}
						
						}		
					}
					
					// Once apart, the sound is re-armed and the platform resumes rising. Spawning
					// restarts only while the platform is still below y = 0.
					if (sprite_platformbegin.collidesWith(sprite_character) == false) {
						Landing = true;
						isAllowAnimationB = true;//
						if(sprite_platformbegin.getY() > 0)
							Generating = true;
					}

					if (sprite_platformbegin != null) {
						
						// Detaches the start platform once it is 300 pixels above the top.
						if (sprite_platformbegin.getY() < -300) {
							detachChild(sprite_platformbegin);
							isInvisibleBegin = true;
					
						}
					}

				}
			}
	        	
	        });
	        
	        updateScore = new TimerHandler(0.1f, true, new ITimerCallback() {
				
				// Slower speeds pay more per 0.1 s tick: speed 0.01 gives 1 point (10 per second),
				// 0.004 gives 5 and 0.002 gives 10. Lower bounds are inclusive here, and speeds
				// below 0.001 add nothing.
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					/*
					 * 
					 * THIS IS ALL BASED OFF SPEED
					 * LEVEL SYSTEM
					 * 
					 */
					if(isAllowScore){
						if(speed >= 0.007 && speed < 1){
							mScoreCount++;
							mScore.setText(mScoreCount+"");
							mScore.setPosition(pMainActivity.mDisplayWidth - mScore.getWidth() - 5, 5);
						}
						if(speed >= 0.005 && speed < 0.007){
							mScoreCount+=2;
							mScore.setText(mScoreCount+"");
							mScore.setPosition(pMainActivity.mDisplayWidth - mScore.getWidth() - 5, 5);
						}
						if(speed >= 0.003 && speed < 0.005){
							mScoreCount+=5;
							mScore.setText(mScoreCount+"");
							mScore.setPosition(pMainActivity.mDisplayWidth - mScore.getWidth() - 5, 5);
						}
						if(speed >= 0.001 && speed < 0.003){
							mScoreCount+=10;
							mScore.setText(mScoreCount+"");
							mScore.setPosition(pMainActivity.mDisplayWidth - mScore.getWidth() - 5, 5);
						}
					}
					
				}
			});
	        
	        // Each timer starts counting from registration, so hand_black first fires 2.4 s after
	        // the scene starts updating.
	        registerUpdateHandler(hand_black);
	        registerUpdateHandler(hand_blue);
	        registerUpdateHandler(hand_green);
	        registerUpdateHandler(hand_red);
	        registerUpdateHandler(hand_blue_moving);
	        registerUpdateHandler(hand_green_moving);
	        registerUpdateHandler(hand_black_big);
	        registerUpdateHandler(hand_black_big_moving);
	        registerUpdateHandler(updateCollisionB);
	        registerUpdateHandler(timing);
	        registerUpdateHandler(updateScore);
		}
		
		
		/**
		 * Takes the X axis of acceleration as the sideways step, clamped to ±4, which is at most 4
		 * pixels per 5 ms tick, about 800 pixels per second.
		 */
		public void onAccelerationChanged(AccelerationData pAccelerationData) {
			tilt=pAccelerationData.getX();
			
			if(tilt>4)
				tilt=4;
			if(tilt<-4)
				tilt=-4;
			
		}
}
