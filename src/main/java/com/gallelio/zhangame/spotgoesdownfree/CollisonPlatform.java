/*
 * Builds one rising platform on the game screen and checks it against the player's character on
 * every frame. The constructor reads the spawn flags the game screen has raised and picks a
 * texture. It places the sprite below the bottom edge, shifts it sideways away from the previous
 * platform recorded in platform_xl and platform_xr, then writes its own edges back there for the
 * next spawn. After that, updateCollision lifts the sprite one pixel per tick. updateHandler
 * resolves landings, side hits and explosions, platform_speed slowly shortens the lift interval,
 * and moving types also sway sideways. Instances share state only through fields on the game
 * screen.
 */
package com.gallelio.zhangame.spotgoesdownfree;

import android.util.Log;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * Each instance owns one platform sprite from spawn until detachPlatform. The game screen holds
 * everything that links consecutive instances: the spawn and checker flags, platform_xl and
 * platform_xr, count and its four companion flags, speed, and the end-of-game flags.
 */
public class CollisonPlatform 
{
	/**
	 * Assigned by whichever spawn branch runs. The update handler and every timer read this field
	 * each time they fire, not a captured copy, so they act on whatever sprite it holds at that
	 * moment.
	 */
	public PixelPerfectAnimatedSprite sprite_platform;
	public PixelPerfectAnimatedSprite sprite_platform_blue;
	/**
	 * Created only at game over, inside updateCollision, once the explosion shows tile index 7;
	 * until then it is null.
	 */
	public TiledSprite ButtonTryAgain;
	Random mRandom = new Random();
	SequenceEntityModifier animation_01;
	IUpdateHandler updateHandler;
	IUpdateHandler updateHandlerBlue;
	TimerHandler updateCollision;
	TimerHandler updateCollisionBlue;
	TimerHandler updateScore;
	TimerHandler green_checker;
	/**
	 * Becomes true the first time the platform's y drops below -300 and is never set back;
	 * isInvisible() exposes it.
	 */
	private boolean isInvisible = false;
	/**
	 * Set true by a top landing and false on the first frame without overlap; while true, the two
	 * side-hit checks in updateHandler are skipped.
	 */
	private boolean isCollides = false;
	/**
	 * Gates the one-pixel climb together with the game screen's isAllowAnimationB, and both must
	 * be true. It is set through setAllowAnimation and forced false at game over.
	 */
	public boolean isAllowAnimation = true;
	/**
	 * isBlue, isGreen and isRed mark a platform that kills on contact. blue and blue_moving set
	 * isBlue; green, green_moving, black_big and black_big_moving set isGreen; red sets isRed.
	 * Black spawns set none of them. Each flag is cleared when it triggers an explosion.
	 */
	private boolean isBlue = false;
	private boolean isGreen = false;
	private boolean isRed = false;
	/**
	 * Direction of each moving type's sideways sweep: true moves one pixel left per tick, false
	 * one pixel right; the sweep timer flips it at the edges.
	 */
	private boolean BlueMovingControl = true;
	private boolean GreenMovingControl = true;
	private boolean BlackBigMovingControl = true;
	/**
	 * Set when this instance starts the explosion sprite; only then do the updateCollision
	 * branches read mGameScreen.sprite_explosion.
	 */
	private boolean AnimationEActive = false;
	private boolean DeleteCountChecker = false;
	/**
	 * Arms the landing sound. It is reset to true on every frame without contact and set false on
	 * the first frame of contact, so the sound plays once per touch rather than on every frame.
	 */
	private boolean Landing = true;
	/**
	 * Interval of platform_speed in seconds. The first tick comes after 1 s, and later ticks use
	 * 10, 20 or 1020 s depending on the speed band.
	 */
	float speedCount = 1.0f;
	/**
	 * Interval of the sweep timer in seconds: 0.02 at creation, then retuned to 0.01, 0.005 or
	 * 0.003 by speed band on each tick. A smaller value means a faster sweep.
	 */
	float movingSpeed = 0.02f;
	/**
	 * Spawn y of the platform, one field per type, recorded after all y pushes and the count gate
	 * have been applied.
	 */
	float platformYBlack = 0f;
	float platformYBlue = 0f;
	float platformYGreen = 0f;
	float platformYRed = 0f;
	float platformYBlackBig = 0f;
	float platformYBlueMoving = 0f;
	float platformYGreenMoving = 0f;
	float platformYBlackBigMoving = 0f;
	float platformXBlack = 0f;
	float platformXBlue = 0f;
	float lineFree = 0f;
	float green_c = 0f;
	float c1 = 0f;
	public Text mFinalScore;
	public Text mFinalScoreDown;
	
	TimerHandler movingBlue;
	TimerHandler movingGreen;
	TimerHandler movingBlackBig;
	

	/**
	 * Registered on the scene rather than on the sprite, so setPause does not stop it.
	 */
	TimerHandler platform_speed;
	

	MainActivity mMainActivity;
	GameScreen mGameScreen;
	

	/**
	 * Handles each spawn flag that is true, in the order black, blue, green, red, blue_moving,
	 * green_moving, black_big, black_big_moving, clearing each flag as it goes; a later branch
	 * replaces the sprite_platform built by an earlier one. After the spawn step it builds
	 * updateHandler, updateCollision and platform_speed and registers them.
	 */
	public CollisonPlatform(MainActivity pMainActivity, GameScreen pGameScreen)
	{
		
		// Both texts start off screen with a 12-character placeholder. AndEngine sizes a Text's
		// buffer from its initial string, so the later "YOUR SCORE" and the score digits must fit
		// in 12 characters.
		mFinalScore = new Text(-100, -100, pMainActivity.mBrushedFont, "Brushed Font", pMainActivity.getVertexBufferObjectManager());
		mFinalScoreDown = new Text(-100, -100, pMainActivity.mBrushedFont, "Brushed Font", pMainActivity.getVertexBufferObjectManager());
		
		

		mMainActivity = pMainActivity;


		mGameScreen = pGameScreen;

		//PLATFORM SPAWN START


		if(mGameScreen.black == true )
		{
			mGameScreen.black = false;
			// x is the display width times a random value in [0, 1), minus half the region width.
			// For example, 480 wide, random 0.25 and region 200 give 120 - 100 = 20. Y starts at
			// the bottom edge, so the platform rises into view.
			sprite_platform = new PixelPerfectAnimatedSprite(mMainActivity.mDisplayWidth * mRandom.nextFloat() -
	  				  mMainActivity.mPlatformBlackPerfectRegion.getWidth()/2, 
	  				mMainActivity.mDisplayHeight, 
	  				mMainActivity.mPlatformBlackPerfectRegion, 
	  				mMainActivity.getVertexBufferObjectManager());
		
	    	// The clamp keeps the whole sprite on screen. With a 480 px display and a 200 px wide
	    	// sprite, x = -60 becomes 0, and x = 350 (right edge 550) becomes 280. The overlap
	    	// shift below runs after this and is not clamped again.
	    	if (sprite_platform.getX() < 0) {
				sprite_platform.setX(0);
	  		}
	    	
	    	if (sprite_platform.getX() + sprite_platform.getWidth() > mMainActivity.mDisplayWidth) {
					sprite_platform.setX(mMainActivity.mDisplayWidth - sprite_platform.getWidth());
	    	}
	    	
	    	
	    	// GreenChecker means the previous spawn was green, with edges platform_xl and
	    	// platform_xr. On a 480 px display the threshold is 200. With old edges 100..260, a
	    	// 160 px platform at x 200 crosses 260; since 100 ≤ 200, x becomes 260 + 80 = 340.
	    	if (mGameScreen.GreenChecker == true) 
	  		{
	  		
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// If new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 40.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}

	  				
	  			}
	  		}
	    	
	    	// After a blue platform, only the two edge-crossing cases are tested, so a new
	    	// platform lying wholly inside the old span keeps its x. On a 480 px display the
	    	// threshold is 160: an old span of 180..340 with the new x at 300 gives 180 > 160, so
	    	// x becomes 20.
	    	if (mGameScreen.BlueChecker == true) 
	  		{
	  		
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)))
	  			{
	  				
	  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f))
		  				{
		  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
		  				}
		  			else
		  				{
		  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
		  				}
	  				
	  			}
	  		}
	    	
	    	// After a black_big platform the threshold is 210 px left of centre, which is 30 on a
	    	// 480 px display. With an old span of 200..460 and a new platform at x 250 lying
	    	// inside it, 200 > 30, so x becomes 40. This previous type also adds to count.
	    	if (mGameScreen.BlackBigChecker == true) 
	  		{
	    		// new platform fails at left corner of previous platform
				
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		
	    		   )
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 210.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
		  			}
	    		
	    		// count lives on the game screen. The red, green_moving, black_big and
	    		// black_big_moving branches test it against 3 and reset it; this branch only adds
	    		// to it.
	    		mGameScreen.count++;
	  		}
	    	
	    	if (mGameScreen.BlueMovingChecker == true) 
	  		{
	    	
	    		
	  		}
	    	
	    	if (mGameScreen.GreenMovingChecker == true) 
	  		{
	    		 
	    		// A previous green_moving platform adds to count here without any x adjustment.
	    		mGameScreen.count++;
	  		}
	    	
	    	if (mGameScreen.BlackBigMovingChecker == true) 
	  		{
	    		 
	    		mGameScreen.count++;
	  		}
	    	
	    	// After a red platform the threshold is 270 px left of centre. On a 720 px display
	    	// that is 90, so an old left edge of 90 or less sends the new platform 80 px past the
	    	// old right edge; otherwise it goes 160 px left of the old left edge.
	    	if (mGameScreen.RedChecker == true) 
	  		{
	    		// new platform fails at left corner of previous platform
				
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		
	    		   )
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 270.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
		  			}
	    		
	    		mGameScreen.count++;
	  		}
	    	
	    	// Set platform locations for other platforms checks relative.
			mGameScreen.platform_xl = sprite_platform.getX(); 		
			mGameScreen.platform_xr = sprite_platform.getX() + sprite_platform.getWidth();	
			platformYBlack = sprite_platform.getY();
			// Attaching puts the sprite into the scene's update and draw pass. The handlers
			// registered on it at the end of the constructor run only because of this.
			mGameScreen.attachChild(sprite_platform);
			Log.d("LOG", " "+ sprite_platform.getY());
			
			// For update handler checks
  			
 	    	mGameScreen.BlackChecker = true;
 	    	// After this block only BlackChecker is true. The next constructor uses it to pick its
 	    	// overlap rule and y pushes, and updateCollision uses the checker flags to decide when
 	    	// to raise Generating.
 	    	mGameScreen.RedChecker = false;
 	    	mGameScreen.BlueChecker = false;
 	    	mGameScreen.BlueMovingChecker = false;
 	    	mGameScreen.GreenMovingChecker = false;
 	    	mGameScreen.BlackBigChecker = false;
 	    	mGameScreen.BlackBigMovingChecker = false;
 	    	mGameScreen.GreenChecker = false;
	
 	    	
		}
		
		
		
		// Blue spawn. Placement follows the same rules as black, but it sets isBlue, so a top
		// landing explodes the character while side contact does not.
		if(mGameScreen.blue == true )
		{
			mGameScreen.blue = false;
			sprite_platform = new PixelPerfectAnimatedSprite(mMainActivity.mDisplayWidth * mRandom.nextFloat() -
	  				  mMainActivity.mPlatformBluePerfectRegion.getWidth()/2, 
	  				mMainActivity.mDisplayHeight, 
	  				mMainActivity.mPlatformBluePerfectRegion, 
	  				mMainActivity.getVertexBufferObjectManager());
		
	    	if (sprite_platform.getX() < 0) {
				sprite_platform.setX(0);
	  		}
	    	
	    	if (sprite_platform.getX() + sprite_platform.getWidth() > mMainActivity.mDisplayWidth) {
					sprite_platform.setX(mMainActivity.mDisplayWidth - sprite_platform.getWidth());
	    	}
	    	
	    	
	    	if (mGameScreen.GreenChecker == true) 
	  		{
	  		
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// If new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 40.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}

	  				
	  			}
	  		}
	    	
	    	// After a black platform, the test and the 80 px threshold match the blue case. On a
	    	// 480 px display an old left edge of 150 is at most 160, so this platform goes to the
	    	// old right edge plus 80.
	    	if (mGameScreen.BlackChecker == true) 
	  		{
	  		
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)))
	  			{
	  				
	  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f))
		  				{
		  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
		  				}
		  			else
		  				{
		  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
		  				}
	  				
	  			}
	  		}
	    	
	    	if (mGameScreen.BlackBigChecker == true) 
	  		{
	    		// new platform fails at left corner of previous platform
				
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		
	    		   )
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 210.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
		  			}
	    		
	    		mGameScreen.count++;
	  		}
	    	
	    	if (mGameScreen.BlueMovingChecker == true) 
	  		{
	    	
	    		
	  		}
	    	
	    	if (mGameScreen.GreenMovingChecker == true) 
	  		{
	    		 
	    		mGameScreen.count++;
	  		}
	    	
	    	if (mGameScreen.BlackBigMovingChecker == true) 
	  		{
	    		 
	    		mGameScreen.count++;
	  		}
	    	
	    	if (mGameScreen.RedChecker == true) 
	  		{
	    		// new platform fails at left corner of previous platform
				
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		)
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 270.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
		  			}
	    		
	    		mGameScreen.count++;
	  		}
	    	 
	    	// Set platform locations for other platforms checks relative.
			mGameScreen.platform_xl = sprite_platform.getX(); 		
			mGameScreen.platform_xr = sprite_platform.getX() + sprite_platform.getWidth();	
			platformYBlue = sprite_platform.getY();
			mGameScreen.attachChild(sprite_platform);
			Log.d("LOG", " "+ sprite_platform.getY());
			
			// For update handler checks
  			isBlue = true;
 	    	// Only BlueChecker is left true, so the next spawn applies the blue overlap rule
 	    	// against the edges recorded just above.
 	    	mGameScreen.BlackChecker = false;
 	    	mGameScreen.RedChecker = false;
 	    	mGameScreen.BlueChecker = true;
 	    	mGameScreen.BlueMovingChecker = false;
 	    	mGameScreen.GreenMovingChecker = false;
 	    	mGameScreen.BlackBigChecker = false;
 	    	mGameScreen.BlackBigMovingChecker = false;
 	    	mGameScreen.GreenChecker = false;
	
 	    	
		}
		
		
		// Green spawn. It sets isGreen, which explodes the character on a top landing and on
		// either side hit. It also resets green_c.
		if(mGameScreen.green == true )
		{
			mGameScreen.green = false;
			sprite_platform = new PixelPerfectAnimatedSprite(mMainActivity.mDisplayWidth * mRandom.nextFloat() -
	  				  mMainActivity.mPlatformGreenPerfectRegion.getWidth()/2, 
	  				mMainActivity.mDisplayHeight, 
	  				mMainActivity.mPlatformGreenPerfectRegion, 
	  				mMainActivity.getVertexBufferObjectManager());
		
	    	if (sprite_platform.getX() < 0) {
				sprite_platform.setX(0);
	  		}
	    	
	    	if (sprite_platform.getX() + sprite_platform.getWidth() > mMainActivity.mDisplayWidth) {
					sprite_platform.setX(mMainActivity.mDisplayWidth - sprite_platform.getWidth());
	    	}
	    	
	    	
	    	if (mGameScreen.BlackChecker == true) 
	  		{
	  		
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)))
	  			{
	  				
	  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f))
		  				{
		  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
		  				}
		  			else
		  				{
		  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
		  				}
	  				
	  			}
	  		}
	    	
	    	if (mGameScreen.BlueChecker == true) 
	  		{
	  		
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)))
	  			{
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}

	  				
	  			}
	  		}
	    	
	    	
	    	
	    	if (mGameScreen.BlackBigChecker == true) 
	  		{
	    		// If new platform fails at left corner of previous platform
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// If new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// If new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		
	    		   )
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 210.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
		  			}
	    		// In the slowest speed band, between 0.001 and 0.003, y is pushed 300 px lower.
	    		// The climb moves 1 px per tick, so at 0.002 s per tick this platform appears
	    		// about 0.6 s later than it otherwise would.
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
					sprite_platform.setY(sprite_platform.getY()+ 300.0f);
				}
	    		mGameScreen.count++;
	  		}
	    	
	    	if (mGameScreen.BlueMovingChecker == true) 
	  		{
	    	
	    		
	  		}
	    	
	    	if (mGameScreen.GreenMovingChecker == true) 
	  		{
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
					sprite_platform.setY(sprite_platform.getY()+ 300.0f);
				}
	    		mGameScreen.count++;
	  		}
	    	
	    	if (mGameScreen.BlackBigMovingChecker == true) 
	  		{
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
					sprite_platform.setY(sprite_platform.getY()+ 300.0f);
				}
	    		mGameScreen.count++;
	  		}
	    	
	    	if (mGameScreen.RedChecker == true) 
	  		{
	    		// If new platform fails at left corner of previous platform
				
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// If new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// If new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		
	    		   )
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 270.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				}
		    			// After a red platform the slow-band push is 400 px, and it applies
		    			// whether or not the x shift above ran.
		    			if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
			    			sprite_platform.setY(sprite_platform.getY()+ 400.0f);
			    		}
	    		mGameScreen.count++;
	  		}
	    	
	    	// Set platform locations for other platforms checks relative.
			mGameScreen.platform_xl = sprite_platform.getX(); 		
			mGameScreen.platform_xr = sprite_platform.getX() + sprite_platform.getWidth();	
			platformYGreen = sprite_platform.getY();
			mGameScreen.attachChild(sprite_platform);
			Log.d("LOG", " "+ sprite_platform.getY());
			
			// For update handler checks
  			isGreen = true;
 	    	mGameScreen.BlackChecker = false;
 	    	mGameScreen.RedChecker = false;
 	    	mGameScreen.BlueChecker = false;
 	    	mGameScreen.BlueMovingChecker = false;
 	    	mGameScreen.GreenMovingChecker = false;
 	    	mGameScreen.BlackBigChecker = false;
 	    	mGameScreen.BlackBigMovingChecker = false;
 	    	mGameScreen.GreenChecker = true;
 	    	green_c = 0f;
	
 	    	
		}
		
		
		
		// Red spawn. It adds to count and sets RedCount before the overlap checks, sets isRed so
		// top or side contact explodes the character, and spins for as long as it exists.
		if(mGameScreen.red == true )
		{
			mGameScreen.red = false;
			sprite_platform = new PixelPerfectAnimatedSprite(mMainActivity.mDisplayWidth * mRandom.nextFloat() -
	  				  mMainActivity.mPlatformSawPerfectRegion.getWidth()/2, 
	  				mMainActivity.mDisplayHeight, 
	  				mMainActivity.mPlatformSawPerfectRegion, 
	  				mMainActivity.getVertexBufferObjectManager());
		
	    	
	  			mGameScreen.count++;
	  			mGameScreen.RedCount = true;
	    	
	    		
	    	// After a green platform, an overlapping red spawn goes 350 px left of the old left
	    	// edge instead of 160. On a 720 px display (threshold 320), old edges 400..560 give x
	    	// = 50.
	    	if (mGameScreen.GreenChecker == true) 
	  		{
	  		
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// If new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 40.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 350.0f);
			  				}

	  				
	  			}
	    		// In the slow band this lifts y by 2000 px. Together with the later 200 px push,
	    		// it starts near y -1000 on an 800 px display, already past the -300 limit, so the
	    		// first update marks it invisible.
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
		    			sprite_platform.setY(sprite_platform.getY()- 2000.0f);
		    	}
	  			
	    		
	  		}
	    	
	    	if (mGameScreen.BlackChecker == true) 
	  		{
	  		// new platform fails at left corner of previous platform
				
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				
		  				 if(( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f)))
			  				{
			  					sprite_platform.setX(mGameScreen.platform_xr + 80.0f );
			  				}
			  			else 
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 350.0f);
			  				}
		  				
	  				
	  			}
	  		}
	    	
	    	if (mGameScreen.BlueChecker == true) 
	  		{
	  		// new platform fails at left corner of previous platform
				
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				
		  				 if(( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f)))
			  				{
			  					sprite_platform.setX(mGameScreen.platform_xr + 80.0f );
			  				}
			  			else 
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 350.0f);
			  				}
		  				
	  				
	  			}
	  		}
	    	
	    	// After black_big, the threshold is 210 px left of centre. On a 720 px display that is
	    	// 150, so with old edges 400..600 an overlapping red spawn goes to x 50.
	    	if (mGameScreen.BlackBigChecker == true) 
	  		{
	  		// new platform fails at left corner of previous platform
				
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				
		  				 if(( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 210.0f)))
			  				{
			  					sprite_platform.setX(mGameScreen.platform_xr + 80.0f );
			  				}
			  			else 
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 350.0f);
			  				}
		  				
	  				
	  			}
	  			
	  			
	  			if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 300.0f);
	    		}
	  		
	  			  			
	  		}
	    	
	    	if (mGameScreen.BlueMovingChecker == true) 
	  		{

	    		
	  		}
	    	
	    	if (mGameScreen.GreenMovingChecker == true) 
	  		{

	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 300.0f);
	    		}
	  			
	    		
	  		}
	    	
	    	if (mGameScreen.BlackBigMovingChecker == true) 
	  		{

	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 300.0f);
	    		}
	  			
	    		
	  		}
	    	
	    	
	    	
	    	
	    	
	    	// These three bands do not overlap, so at most one of these pushes applies: 50 px for
	    	// 0.005–0.007, 100 px for 0.003–0.005 and 200 px for 0.001–0.003. It adds to any push
	    	// from the checker blocks above; at speed 0.002 after black_big, y grows by 300 and
	    	// then by 200.
	    	if (mGameScreen.speed >= 0.005  && mGameScreen.speed < 0.007){
    			sprite_platform.setY(sprite_platform.getY()+ 50.0f);
    		}
	    	if (mGameScreen.speed >= 0.003  && mGameScreen.speed < 0.005){
    			sprite_platform.setY(sprite_platform.getY()+ 100.0f);
    		}
    			
    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
    			sprite_platform.setY(sprite_platform.getY()+ 200.0f);
    		}
	  			
	    		
	  	
	    	
	    	// && binds tighter than ||, so this reads: count is at least 3 and any of RedCount,
	    	// GreenMovingCount, BlackBigMovingCount or BlackBigCount is set. updateCollision
	    	// clears those flags once a platform of that type has risen far enough.
	    	if(mGameScreen.count >= 3 && mGameScreen.RedCount || mGameScreen.count >= 3 && mGameScreen.GreenMovingCount  || mGameScreen.count >= 3 && mGameScreen.BlackBigMovingCount ||
	    	mGameScreen.count >= 3 && mGameScreen.BlackBigCount){
     	   	
	    		// The spawn is moved 2000 px left and 2000 px up, and count restarts at 0. On an
	    		// 800 px display with a 50 px push, y becomes 850 − 2000 = −1150, so the sprite is
	    		// reported invisible on its first update. The edges recorded next come from this
	    		// moved x.
	    		sprite_platform.setX(sprite_platform.getX() - 2000); 
     	    	sprite_platform.setY(sprite_platform.getY() - 2000);
     	    	mGameScreen.count = 0;
     	   }
	    	// Set platform locations for other platforms checks relative.
			mGameScreen.platform_xl = sprite_platform.getX(); 		
			mGameScreen.platform_xr = sprite_platform.getX() + sprite_platform.getWidth();	
			platformYRed 	= sprite_platform.getY();
			mGameScreen.attachChild(sprite_platform);
			Log.d("LOG", " "+ sprite_platform.getY());
			
			// For update handler checks
  			isRed = true;
 	    	mGameScreen.BlackChecker = false;
 	    	mGameScreen.RedChecker = true;
 	    	mGameScreen.BlueChecker = false;
 	    	mGameScreen.BlueMovingChecker = false;
 	    	mGameScreen.GreenMovingChecker = false;
 	    	mGameScreen.BlackBigChecker = false;
 	    	mGameScreen.BlackBigMovingChecker = false;
 	    	mGameScreen.GreenChecker = false;
		
 	    
	    	// The spin is a 2 s rotation from 0 to 360 degrees, looped with no count;
	    	// detachPlatform removes it with clearEntityModifiers.
	    	LoopEntityModifier mLoop = new LoopEntityModifier(new SequenceEntityModifier(
	    			new RotationModifier(2, 0f, 360f)));
	    	
	    	sprite_platform.registerEntityModifier(mLoop);
	    	
		}
		
		
		// blue_moving spawn. It is placed like blue, sets isBlue, and sweeps sideways on its own
		// timer after placement. It never adds to count.
		if(mGameScreen.blue_moving == true )
		{
			mGameScreen.blue_moving = false;
			sprite_platform = new PixelPerfectAnimatedSprite(mMainActivity.mDisplayWidth * mRandom.nextFloat() -
	  				  mMainActivity.mPlatformBluePerfectRegion.getWidth()/2, 
	  				mMainActivity.mDisplayHeight, 
	  				mMainActivity.mPlatformBluePerfectRegion, 
	  				mMainActivity.getVertexBufferObjectManager());
		
	    	if (sprite_platform.getX() < 0) {
				sprite_platform.setX(0);
	  		}
	    	
	    	if (sprite_platform.getX() + sprite_platform.getWidth() > mMainActivity.mDisplayWidth) {
					sprite_platform.setX(mMainActivity.mDisplayWidth - sprite_platform.getWidth());
	    	}
	    	
	    	
	    	if (mGameScreen.GreenChecker == true) 
	  		{
	  		
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// If new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 40.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}

	  				
	  			}
	  			// After a green platform, a blue_moving spawn in the slow band is pushed 200 px
	  			// lower; the black_big, green_moving, black_big_moving and red cases below use the
	  			// same push.
	  			if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	    		}
	  		}
	    	
	    	 
	    	
	    	
	    	if (mGameScreen.BlackChecker == true) 
	  		{
	  		// new platform fails at left corner of previous platform
				
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)))
	  			{
		  				
		  				 if(( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f)))
			  				{
			  					sprite_platform.setX(mGameScreen.platform_xr + 80.0f );
			  				}
			  			else 
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
	  				
	  			}
	  		}
	    	
	    	
	    	
	    	if (mGameScreen.BlackBigChecker == true) 
	  		{
	    		// If new platform fails at left corner of previous platform
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// If new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// If new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		
	    		   )
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 210.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
		  			}
	    		
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	    		}
	    		
	  		}
	    	
	    	
	    	if (mGameScreen.BlueChecker == true) 
	  		{
	    	
	    		
	  		}
	    	
	    	if (mGameScreen.GreenMovingChecker == true) 
	  		{
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	    		}
	  			
	    		
	  		}
	    	
	    	if (mGameScreen.BlackBigMovingChecker == true) 
	  		{
	  			
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	    		}
	  			
	    		
	  		}
	    	
	    	
	    	
	    	if (mGameScreen.RedChecker == true) 
	  		{
	    		// If new platform fails at left corner of previous platform
				
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// If new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// If new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		
	    		   )
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 270.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
		  			}
	    		
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	    		}	    		
	  		}
	    	
	    	
	    	// Every blue_moving spawn gets an extra 100 px below the screen, on top of the
	    	// type-specific pushes above.
	    	sprite_platform.setY(sprite_platform.getY()+ 100.0f);
	    	
	    	// Set platform locations for other platforms checks relative.
			mGameScreen.platform_xl = sprite_platform.getX(); 		
			mGameScreen.platform_xr = sprite_platform.getX() + sprite_platform.getWidth();	
			platformYBlueMoving = sprite_platform.getY();
			mGameScreen.attachChild(sprite_platform);
			Log.d("LOG", " "+ sprite_platform.getY());
			
			// For update handler checks
  			isBlue = true;
 	    	mGameScreen.BlackChecker = false;
 	    	mGameScreen.RedChecker = false;
 	    	mGameScreen.BlueChecker = false;
 	    	// Only BlueMovingChecker is left true. platform_xl and platform_xr hold the spawn
 	    	// position, not the positions the sweep reaches later.
 	    	mGameScreen.BlueMovingChecker = true;
 	    	mGameScreen.GreenMovingChecker = false;
 	    	mGameScreen.BlackBigChecker = false;
 	    	mGameScreen.BlackBigMovingChecker = false;
 	    	mGameScreen.GreenChecker = false;
	
 	    	// Moves the platform back and forth horizontally
 	    	
 	 		movingBlue = new TimerHandler(movingSpeed, true, new ITimerCallback()    // seconds, autoreset, interface.
 				{
 					@Override
 					public void onTimePassed(TimerHandler pTimerHandler)
 					{
 						// The interval is retuned from the shared speed on each tick: 0.01 s in
 						// the 0.005–0.007 band, 0.005 s for 0.003–0.005 and 0.003 s for
 						// 0.001–0.003. Outside these open bands the last interval stays. At 0.003
 						// s per pixel the sweep covers about 333 px per second.
 						if (mGameScreen.speed > 0.005  && mGameScreen.speed < 0.007){
 							movingSpeed = 0.01f;
 							movingBlue.setTimerSeconds(movingSpeed);
 				       }
 					    if (mGameScreen.speed > 0.003  && mGameScreen.speed < 0.005){
 					    	movingSpeed = 0.005f;
 					    	movingBlue.setTimerSeconds(movingSpeed);
 					    }
 					    if (mGameScreen.speed > 0.001  && mGameScreen.speed < 0.003){
 					    	movingSpeed = 0.003f;
 					    	movingBlue.setTimerSeconds(movingSpeed);
 					    }
 						// The sweep runs left until x ≤ 0, then right until the right edge reaches
 						// 80 px short of the width read from mDisplay. With a 480 px display and a
 						// 160 px sprite, it turns at x = 0 and x = 240.
 						if (BlueMovingControl)
 						{
 							sprite_platform.setX(sprite_platform.getX() - 1);
 							if  (sprite_platform.getX() <= 0)
 							{
 								BlueMovingControl = false;
 							}
 						}
 						else
 						{
 							sprite_platform.setX(sprite_platform.getX() + 1);
 							if ((sprite_platform.getX() + sprite_platform.getWidth()) >= ((mMainActivity.mDisplay.getWidth())- 80))
 							{
 								BlueMovingControl = true;
 							}
 						}
 						
 					}
 				}); 
 	    	
 	    	// Registered on the sprite, so setPause suspends it and detachPlatform's
 	    	// clearUpdateHandlers removes it.
 	    	sprite_platform.registerUpdateHandler(movingBlue);
	    	
 		}
		
		
		
		// green_moving spawn. It adds to count, sets GreenMovingCount and isGreen, and sweeps like
		// blue_moving using its own direction flag.
		if(mGameScreen.green_moving == true )
		{
			mGameScreen.green_moving = false;
			sprite_platform = new PixelPerfectAnimatedSprite(mMainActivity.mDisplayWidth * mRandom.nextFloat() -
	  				  mMainActivity.mPlatformGreenPerfectRegion.getWidth()/2, 
	  				mMainActivity.mDisplayHeight, 
	  				mMainActivity.mPlatformGreenPerfectRegion, 
	  				mMainActivity.getVertexBufferObjectManager());
		
	    	if (sprite_platform.getX() < 0) {
				sprite_platform.setX(0);
	  		}
	    	
	    	if (sprite_platform.getX() + sprite_platform.getWidth() > mMainActivity.mDisplayWidth) {
					sprite_platform.setX(mMainActivity.mDisplayWidth - sprite_platform.getWidth());
	    	}
	    	
	    	
	    	mGameScreen.count++;
 			mGameScreen.GreenMovingCount = true;
	    	
	    	
	    	if (mGameScreen.GreenChecker == true) 
	  		{
	  		
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// If new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 40.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}

	  				
	  			}
	    		
	    		// After a green platform, the mid band pushes y 200 px lower. The slow band
	    		// instead lifts it 2000 px, so on an 800 px display it starts near y -1200, past
	    		// the -300 limit.
	    		if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
	   			 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	   		 }
	    		
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
		    			sprite_platform.setY(sprite_platform.getY()- 2000.0f);
		    	}
	    		
	  			
	    		
	  		}
	    	
	    	if (mGameScreen.BlackChecker == true) 
	  		{
	  		// new platform fails at left corner of previous platform
				
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)))
	  			{
		  				
		  				 if(( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f)))
			  				{
			  					sprite_platform.setX(mGameScreen.platform_xr + 80.0f );
			  				}
			  			else 
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
	  				
	  			}
	    		
	  		}
	    	
	    	
	    	if (mGameScreen.BlackBigChecker == true) 
	  		{
	  		// new platform fails at left corner of previous platform
				
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// new platform lies within the previous platform
	  				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	  			)
	  			{
		  				
		  				 if(( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 210.0f)))
			  				{
			  					sprite_platform.setX(mGameScreen.platform_xr + 80.0f );
			  				}
			  			else 
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
		  			}
	    		
	    		if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
	   			 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	   		 }
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 300.0f);
	    		}
	    	}
	    	
	    	
	    	if (mGameScreen.BlueChecker == true) 
	  		{
	    	
	    		
	  		}
	    	
	    	if (mGameScreen.BlueMovingChecker == true) 
	  		{
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	    		}
	    	}
	    	
	    	
	    	
	    	
	    	if (mGameScreen.BlackBigMovingChecker == true) 
	  		{
	  		
	  			  if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
	  				 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	  			 }
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 300.0f);
	    		}
	  			
	    		
	  		}
	    	
	    	
	    	 
	    	if (mGameScreen.RedChecker == true) 
	  		{
	    		// If new platform fails at left corner of previous platform
				
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// If new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// If new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		
	    		   )
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 270.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
	    		  if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
		 				 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
		 			 }
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 400.0f);
	    		}
		  			}
	    		
	  		}
	    	 
	    	
	    	// Only the fastest band adds its push here, since the slower bands were handled in the
	    	// checker blocks above; this type gets no fixed extra push like blue_moving's 100 px.
	    	if (mGameScreen.speed >= 0.005  && mGameScreen.speed < 0.007){
    			sprite_platform.setY(sprite_platform.getY()+ 50.0f);
    		}
	    	
	    	// Same count gate as in the red branch: with count at 3 or more and any count flag
	    	// set, this spawn is moved 2000 px left and up, and count returns to 0.
	    	if(mGameScreen.count >= 3 && mGameScreen.RedCount || mGameScreen.count >= 3 && mGameScreen.GreenMovingCount  || mGameScreen.count >= 3 && mGameScreen.BlackBigMovingCount ||
			    	mGameScreen.count >= 3 && mGameScreen.BlackBigCount){
		     	   	
			    		sprite_platform.setX(sprite_platform.getX() - 2000); 
		     	    	sprite_platform.setY(sprite_platform.getY() - 2000);
		     	    	mGameScreen.count = 0;
		     	   }
	    	
	    	// Set platform locations for other platforms checks relative.
			mGameScreen.platform_xl = sprite_platform.getX(); 		
			mGameScreen.platform_xr = sprite_platform.getX() + sprite_platform.getWidth();	
			platformYGreenMoving = sprite_platform.getY();
			mGameScreen.attachChild(sprite_platform);
			Log.d("LOG", " "+ sprite_platform.getY());
			
 			isGreen = true;
 	    	mGameScreen.BlackChecker = false;
 	    	mGameScreen.RedChecker = false;
 	    	mGameScreen.BlueChecker = false;
 	    	mGameScreen.BlueMovingChecker = false;
 	    	// Only GreenMovingChecker is left true; isGreen above makes this sweeping platform
 	    	// deadly on any contact.
 	    	mGameScreen.GreenMovingChecker = true;
 	    	mGameScreen.BlackBigChecker = false;
 	    	mGameScreen.BlackBigMovingChecker = false;
 	    	mGameScreen.GreenChecker = false;
	
 	    	// Same stepping rules as movingBlue. It reads and writes the shared movingSpeed field
 	    	// and uses GreenMovingControl for direction.
 	    	movingGreen = new TimerHandler(movingSpeed, true, new ITimerCallback()    // seconds, autoreset, interface.
 				{
 					@Override
 					public void onTimePassed(TimerHandler pTimerHandler)
 					{
 				
 						if (mGameScreen.speed > 0.005  && mGameScreen.speed < 0.007){
 							movingSpeed = 0.01f;
 							movingGreen.setTimerSeconds(movingSpeed);
 				       }
 					    if (mGameScreen.speed > 0.003  && mGameScreen.speed < 0.005){
 					    	movingSpeed = 0.005f;
 					    	movingGreen.setTimerSeconds(movingSpeed);
 					    }
 					    if (mGameScreen.speed > 0.001  && mGameScreen.speed < 0.003){
 					    	movingSpeed = 0.003f;
 					    	movingGreen.setTimerSeconds(movingSpeed);
 					    }
 						if (GreenMovingControl)
 						{
 							
 							sprite_platform.setX(sprite_platform.getX() - 1);
 							
 							if  (sprite_platform.getX() <= 0)
 							{
 								GreenMovingControl = false;
 							}
 						}
 						else
 						{
 							sprite_platform.setX(sprite_platform.getX() + 1);
 							if ((sprite_platform.getX() + sprite_platform.getWidth()) >= ((mMainActivity.mDisplay.getWidth())-80))
 							{
 								GreenMovingControl = true;
 							}
 						}
 						
 					}
 				}); 
 	    	
 	    	sprite_platform.registerUpdateHandler(movingGreen);
	    	
		}
		
		
		// black_big spawn. It uses the big black texture, adds to count with BlackBigCount, and
		// sets isGreen, so updateHandler explodes the character on a top landing or side hit, the
		// same as for green.
		if(mGameScreen.black_big == true )
		{
			mGameScreen.black_big = false;
			sprite_platform = new PixelPerfectAnimatedSprite(mMainActivity.mDisplayWidth * mRandom.nextFloat() -
					  mMainActivity.mPlatformBlackBigPerfectRegion.getWidth()/2, 
					mMainActivity.mDisplayHeight, 
					mMainActivity.mPlatformBlackBigPerfectRegion, 
	  				mMainActivity.getVertexBufferObjectManager());
		
	    	if (sprite_platform.getX() < 0) {
				sprite_platform.setX(0);
	  		}
	    	
	    	if (sprite_platform.getX() + sprite_platform.getWidth() > mMainActivity.mDisplayWidth) {
					sprite_platform.setX(mMainActivity.mDisplayWidth - sprite_platform.getWidth());
	    	}
	    	
	    	
	    		mGameScreen.count++;
	  			mGameScreen.BlackBigCount = true;
	    	
	    		
	    	if (mGameScreen.GreenChecker == true) 
	  		{
	  			
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// If new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 40.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					// After a green platform, an overlapping big platform goes 290 px
			  					// left of the old left edge. On a 720 px display (threshold 320),
			  					// old edges 420..580 give x = 130.
			  					sprite_platform.setX( mGameScreen.platform_xl - 290.0f);
			  				}

	  				
	  			}
	    		 if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
	 				 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	 			 }
	    		 if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			 sprite_platform.setY(sprite_platform.getY()+ 300.0f);
	    		 }
	    		
	    		
	  		}
	    	
	    	if (mGameScreen.BlackChecker == true) 
	  		{
	  		// new platform fails at left corner of previous platform
				
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				
		  				 if(( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f)))
			  				{
			  					sprite_platform.setX(mGameScreen.platform_xr + 80.0f );
			  				}
			  			else 
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 290.0f);
			  				}		  				
	  			}
	  		}
	    	
	    	
	    	
	    	if (mGameScreen.BlueChecker == true) 
	  		{
	  		// new platform fails at left corner of previous platform
				
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				
		  				 if(( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f)))
			  				{
			  					sprite_platform.setX(mGameScreen.platform_xr + 80.0f );
			  				}
			  			else 
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 290.0f);
			  				}
		  				
	  			}
	  		}
	    	
	    	
	    	if (mGameScreen.BlueMovingChecker == true) 
	  		{
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	    		}
	    	}
	    	
	    	if (mGameScreen.GreenMovingChecker == true) 
	  		{
	    		 if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
		 				 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
		 			 }
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			 sprite_platform.setY(sprite_platform.getY()+ 300.0f);
	    		}	    		
	  		}
			
	    	
	    	if (mGameScreen.BlackBigMovingChecker == true) 
	  		{
	    		 if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
		 				 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
		 			 }
	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			 sprite_platform.setY(sprite_platform.getY()+ 300.0f);
	    		}	    		
	  		}
	    	
	    	
	    	
	    	
	    	
	    	if (mGameScreen.RedChecker == true) 
	  		{
	    		// If new platform fails at left corner of previous platform
				
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// If new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// If new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		
	    		   )
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 270.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 290.0f);
			  				}
		    			if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
		    	    			 sprite_platform.setY(sprite_platform.getY()+ 300.0f);
		    	    		}	    		
		    			 if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
				 				 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
				 			 }	    		
		  				}
			  		}
	    	
	    	
	    	
	    	if(mGameScreen.count >= 3 && mGameScreen.RedCount || mGameScreen.count >= 3 && mGameScreen.GreenMovingCount  || mGameScreen.count >= 3 && mGameScreen.BlackBigMovingCount ||
			    	mGameScreen.count >= 3 && mGameScreen.BlackBigCount){
		     	   	
			    		sprite_platform.setX(sprite_platform.getX() - 2000); 
		     	    	sprite_platform.setY(sprite_platform.getY() - 2000);
		     	    	mGameScreen.count = 0;
		     	   }
	    	
	    	// Set platform locations for other platforms checks relative.
			mGameScreen.platform_xl = sprite_platform.getX(); 		
			mGameScreen.platform_xr = sprite_platform.getX() + sprite_platform.getWidth();	
			platformYBlackBig = sprite_platform.getY();
			mGameScreen.attachChild(sprite_platform);
			Log.d("LOG", " "+ sprite_platform.getY());
			
 			// The kill flag set here is isGreen, since updateHandler has no separate flag for this
 			// type.
 			isGreen = true;
 	    	mGameScreen.BlackChecker = false;
 	    	mGameScreen.RedChecker = false;
 	    	mGameScreen.BlueChecker = false;
 	    	mGameScreen.BlueMovingChecker = false;
 	    	mGameScreen.GreenMovingChecker = false;
 	    	mGameScreen.BlackBigChecker = true;
 	    	mGameScreen.BlackBigMovingChecker = false;
 	    	mGameScreen.GreenChecker = false;
	
 	    	
		}
		
		
		// black_big_moving spawn. It uses the big black texture, adds to count with
		// BlackBigMovingCount, sets isGreen, sweeps sideways, and always gets an extra 200 px
		// below the screen.
		if(mGameScreen.black_big_moving == true )
		{
			mGameScreen.black_big_moving = false;
			sprite_platform = new PixelPerfectAnimatedSprite(mMainActivity.mDisplayWidth * mRandom.nextFloat() -
					  mMainActivity.mPlatformBlackBigPerfectRegion.getWidth()/2, 
					mMainActivity.mDisplayHeight, 
					mMainActivity.mPlatformBlackBigPerfectRegion, 
	  				mMainActivity.getVertexBufferObjectManager());
		
	    	if (sprite_platform.getX() < 0) {
				sprite_platform.setX(0);
	  		}
	    	
	    	if (sprite_platform.getX() + sprite_platform.getWidth() > mMainActivity.mDisplayWidth) {
					sprite_platform.setX(mMainActivity.mDisplayWidth - sprite_platform.getWidth());
	    	}
	    	
	    	
	    		mGameScreen.count++;
	  			mGameScreen.BlackBigMovingCount = true;
	    	
	    		
	  		
	    	
	    	if (mGameScreen.GreenChecker == true) 
	  		{
	  		
	  			// If new platform fails at left corner of previous platform
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// If new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// If new platform fails at length of the previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr))
	  			)
	  			{
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 40.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}

	  				
	  			}
	  			if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
					 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
				 }
	  			if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	  				sprite_platform.setY(sprite_platform.getY()- 2000.0f);
	  			}
	  			
	    		
	    		
	    		
	  		}
	    	
	    	if (mGameScreen.BlackChecker == true) 
	  		{
	  		// new platform fails at left corner of previous platform
				
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)))
	  			{
		  				
		  				 if(( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 80.0f)))
			  				{
			  					sprite_platform.setX(mGameScreen.platform_xr + 80.0f );
			  				}
			  			else 
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
	  				
	  			}
	  		}
	    	
	    	
	    	if (mGameScreen.BlackBigChecker == true) 
	  		{
	  		// new platform fails at left corner of previous platform
				
	  			if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||

	  			// new platform fails at right corner of previous platform
	  				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||

	  			// new platform lies within the previous platform
	  				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	  			)
	  			{
		  				
		  				 if(( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 210.0f)))
			  				{
			  					sprite_platform.setX(mGameScreen.platform_xr + 80.0f );
			  				}
			  			else 
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
		  			}
	    		
	    		if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
				 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
				 }
	    		 if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			 sprite_platform.setY(sprite_platform.getY()+ 300.0f);
	    		 }
	    		
	  		}
	    	
	    	
	    	if (mGameScreen.BlueChecker == true) 
	  		{
	    	
	    		
	  		}
	    	
	    	if (mGameScreen.BlueMovingChecker == true) 
	  		{

	    		if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	    		}
	  		}
	    	
	    	if (mGameScreen.GreenMovingChecker == true) 
	  		{
	    		if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
					 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
					 }
		    		 if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
		    			 sprite_platform.setY(sprite_platform.getY()+ 300.0f);
		    		 }	   		
	  			
	    		
	  		}
	    	
	    	
	    	if (mGameScreen.RedChecker == true) 
	  		{
	    		// If new platform fails at left corner of previous platform
				
	    		if(((sprite_platform.getX() < mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xl)) ||
	    				
	    				// If new platform fails at right corner of previous platform
	    				((sprite_platform.getX() < mGameScreen.platform_xr) && (sprite_platform.getX() + sprite_platform.getWidth() > mGameScreen.platform_xr)) ||
	    				
	    				// If new platform lies within the previous platform
	    				((sprite_platform.getX() > mGameScreen.platform_xl) && (sprite_platform.getX() + sprite_platform.getWidth() < mGameScreen.platform_xr))
	    		
	    		   )
	    			{
		  				
		  				if( mGameScreen.platform_xl <= (mMainActivity.mDisplayWidth/2 - 270.0f))
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xr + 80.0f );
			  				}
			  			else
			  				{
			  					sprite_platform.setX( mGameScreen.platform_xl - 160.0f);
			  				}
		  				
		  			}
	    		
	    		if (mGameScreen.speed  >= 0.003  && mGameScreen.speed  <  0.005 ) {
					 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
				 }
	    		 if (mGameScreen.speed > 0.001 && mGameScreen.speed < 0.003 ){
	    			 sprite_platform.setY(sprite_platform.getY()+ 300.0f);
	    		 }
	    		
	  		}
	    	
	    	if (mGameScreen.speed >= 0.005  && mGameScreen.speed < 0.007){
    			sprite_platform.setY(sprite_platform.getY()+ 50.0f);
    		}
	    	
			 // This 200 px push applies at every speed, after the band push above and before the
			 // count gate.
			 sprite_platform.setY(sprite_platform.getY()+ 200.0f);
	    	
	    	if(mGameScreen.count >= 3 && mGameScreen.RedCount || mGameScreen.count >= 3 && mGameScreen.GreenMovingCount  || mGameScreen.count >= 3 && mGameScreen.BlackBigMovingCount ||
			    	mGameScreen.count >= 3 && mGameScreen.BlackBigCount){
		     	   	
			    		sprite_platform.setX(sprite_platform.getX() - 2000); 
		     	    	sprite_platform.setY(sprite_platform.getY() - 2000);
		     	    	mGameScreen.count = 0;
		     	   }
	    	
	    	// Set platform locations for other platforms checks relative.
			mGameScreen.platform_xl = sprite_platform.getX(); 		
			mGameScreen.platform_xr = sprite_platform.getX() + sprite_platform.getWidth();	
			platformYBlackBigMoving = sprite_platform.getY();
			mGameScreen.attachChild(sprite_platform);
			Log.d("LOG", " "+ sprite_platform.getY());
			
 			isGreen = true;
 	    	mGameScreen.BlackChecker = false;
 	    	mGameScreen.RedChecker = false;
 	    	mGameScreen.BlueChecker = false;
 	    	mGameScreen.BlueMovingChecker = false;
 	    	mGameScreen.GreenMovingChecker = false;
 	    	mGameScreen.BlackBigChecker = false;
 	    	mGameScreen.BlackBigMovingChecker = true;
 	    	mGameScreen.GreenChecker = false;
	
 	    	// Same stepping as movingBlue, with BlackBigMovingControl as its direction flag.
 	    	movingBlackBig = new TimerHandler(movingSpeed, true, new ITimerCallback()    // seconds, autoreset, interface.
				{
					@Override
					public void onTimePassed(TimerHandler pTimerHandler)
					{
						 
						if (mGameScreen.speed > 0.005  && mGameScreen.speed < 0.007){
							movingSpeed = 0.01f;
							movingBlackBig.setTimerSeconds(movingSpeed);
				       }
					    if (mGameScreen.speed > 0.003  && mGameScreen.speed < 0.005){
					    	movingSpeed = 0.005f;
					    	movingBlackBig.setTimerSeconds(movingSpeed);
					    }
					    if (mGameScreen.speed > 0.001  && mGameScreen.speed < 0.003){
					    	movingSpeed = 0.003f;
					    	movingBlackBig.setTimerSeconds(movingSpeed);
					    }
						if (BlackBigMovingControl)
						{
							sprite_platform.setX(sprite_platform.getX() - 1);
							if  (sprite_platform.getX() <= 0)
							{
								BlackBigMovingControl = false;
							}
						}
						else
						{
							sprite_platform.setX(sprite_platform.getX() + 1);
							if ((sprite_platform.getX() + sprite_platform.getWidth()) >= ((mMainActivity.mDisplay.getWidth()) - 80))
							{
								BlackBigMovingControl = true;
							}
						}
						
					}
				}); 
	    	
			sprite_platform.registerUpdateHandler(movingBlackBig);
			 
		}
		
		
		

		//PLATFORM SPAWN END
		

		updateHandler = new IUpdateHandler()
		{
			@Override
			public void onUpdate(final float pSecondsElapsed)
			{
					
					    // Runs on every frame. A top landing is handled first, and the two side
					    // checks below are skipped once isCollides is true.
					    if (sprite_platform.collidesWith(mGameScreen.sprite_character))
					    {
							    // The character is first placed at y 200, and the test below
							    // compares that fixed y with the platform top: it holds when 200 <
							    // platform y − character height + 20.
							    mGameScreen.sprite_character.setY(200);
							    // With a 40 px character and the platform at y 300, 200 < 280
							    // holds, so the character is set to 258 and counts as landed. With
							    // the platform at y 210 the test fails, and only the y 200
							    // placement remains.
							    if (mGameScreen.sprite_character.getY() < sprite_platform.getY() - mGameScreen.sprite_character.getHeight() + 2
							    		|| mGameScreen.sprite_character.getY() < sprite_platform.getY() - mGameScreen.sprite_character.getHeight() + 20)
							    {
							    	mGameScreen.sprite_character.setY(sprite_platform.getY() - 42);
							    	isCollides = true;
							    	// Clearing isAllowAnimationB on the game screen stops the
							    	// climb of every platform, because each updateCollision needs
							    	// it true.
							    	mGameScreen.isAllowAnimationB = false;
							    	// Red contact never plays the landing sound. Landing stays
							    	// false until a frame without contact.
							    	if (Landing && !isRed){
						    			pMainActivity.mSpotLandingSound.play();
						    		}
							    	Landing = false;
							    	
						    		// These bands are tested top to bottom, and each new value
						    		// lies in a higher band than any still to be tested, so at
						    		// most one applies per frame. Over consecutive contact frames
						    		// speed keeps rising, 0.002 → 0.003 → 0.005 → 0.007 → 0.009,
						    		// where it stays; each step also becomes updateCollision's
						    		// interval.
						    		if (mGameScreen.speed >= 0.007  && mGameScreen.speed < 1.0f){
						    			mGameScreen.speed = 0.009f;
									    updateCollision.setTimerSeconds(mGameScreen.speed);
							       }
						    	
							    	
							    	if (mGameScreen.speed >= 0.006  && mGameScreen.speed < 0.007){
						    			mGameScreen.speed = 0.009f;
									    updateCollision.setTimerSeconds(mGameScreen.speed);
							       }
							    	
							    	if (mGameScreen.speed >= 0.005  && mGameScreen.speed < 0.006){
						    			mGameScreen.speed = 0.007f;
									    updateCollision.setTimerSeconds(mGameScreen.speed);
							       }
							   
						    		if (mGameScreen.speed >= 0.004  && mGameScreen.speed < 0.005){
						    			mGameScreen.speed = 0.007f;
									     updateCollision.setTimerSeconds(mGameScreen.speed);
							       }
						    		
						    		if (mGameScreen.speed >= 0.003  && mGameScreen.speed < 0.004){
						    			mGameScreen.speed = 0.005f;
									     updateCollision.setTimerSeconds(mGameScreen.speed);
							       }
						    		
						    		if (mGameScreen.speed >= 0.0025  && mGameScreen.speed < 0.003){
						    			mGameScreen.speed = 0.005f;
									     updateCollision.setTimerSeconds(mGameScreen.speed);
							       }
						    		
						    		if (mGameScreen.speed >= 0.001  && mGameScreen.speed < 0.0025){
						    			mGameScreen.speed = 0.003f;
									     updateCollision.setTimerSeconds(mGameScreen.speed);
						    		}
										
									
									// A top landing on a blue or blue_moving platform hides the
									// character. If the game screen has no explosion yet, one is
									// created and the game ends.
									if (isBlue == true){
										isBlue = false;
							    		mGameScreen.sprite_character.setAlpha(0);
							    		// The game screen's Explosion flag blocks a second
							    		// explosion from any platform. EndGame stops the climb and
							    		// the speed timer of every instance.
							    		if (mGameScreen.Explosion == false){
											// The explosion is offset 190 px left and 130 px up
											// from the character: a character at (200, 258) gives
											// (10, 128). animate(50, false) shows each tile for 50
											// ms and plays once.
											mGameScreen.sprite_explosion = new AnimatedSprite(mGameScreen.sprite_character.getX()-190, mGameScreen.sprite_character.getY()-130, 	mMainActivity.mCharacterExplosionTiledRegion, mMainActivity.getVertexBufferObjectManager());
									        mGameScreen.sprite_explosion.animate(50, false);
									        AnimationEActive = true;
									        mGameScreen.attachChild(mGameScreen.sprite_explosion);
									        mGameScreen.EndGame = true;
									        mGameScreen.Explosion = true;
									        
									}
									        
									}
									
									if (isGreen == true){
										isGreen = false;
							    		mGameScreen.sprite_character.setAlpha(0);
							    		if (mGameScreen.Explosion == false){
											mGameScreen.sprite_explosion = new AnimatedSprite(mGameScreen.sprite_character.getX()-190, mGameScreen.sprite_character.getY()-130, 	mMainActivity.mCharacterExplosionTiledRegion, mMainActivity.getVertexBufferObjectManager());
									        mGameScreen.sprite_explosion.animate(50, false);
									        AnimationEActive = true;

									        mGameScreen.attachChild(mGameScreen.sprite_explosion);
									        mGameScreen.EndGame = true;
									        mGameScreen.Explosion = true;
									        
									}
									
									}
									
									
							    	if (isRed == true){
										isRed = false;
							    		mGameScreen.sprite_character.setAlpha(0);
							    		if (mGameScreen.Explosion == false){
											mGameScreen.sprite_explosion = new AnimatedSprite(mGameScreen.sprite_character.getX()-190, mGameScreen.sprite_character.getY()-130, 	mMainActivity.mCharacterExplosionTiledRegion, mMainActivity.getVertexBufferObjectManager());
									        mGameScreen.sprite_explosion.animate(50, false);
									        AnimationEActive = true;
									        mGameScreen.attachChild(mGameScreen.sprite_explosion);
									        mGameScreen.EndGame = true;
									        mGameScreen.Explosion = true;
									        
								    	}
									
									}
									
							    }					    
					    }
					    else
					    {
					    	// No overlap this frame, so the next touch counts as a new landing and
					    	// plays the sound again.
					    	isCollides = false; 
					    	Landing = true;
					    }
					    
					    

					    // This is a side hit from the left: the character's right edge plus 2 px
					    // lies inside the platform's span, and the character collides without
					    // having landed. It is pushed back only while tilt is positive. Green
					    // and red still explode on side contact; blue does not.
					    if(mGameScreen.sprite_character.getX() + mGameScreen.sprite_character.getWidth() + 2 > sprite_platform.getX()
							&& mGameScreen.sprite_character.getX() + mGameScreen.sprite_character.getWidth() + 2 <  sprite_platform.getX() + sprite_platform.getWidth()							
							&& sprite_platform.collidesWith(mGameScreen.sprite_character) && isCollides == false)
					    {
					    	if (mGameScreen.tilt > 0f){
							    mGameScreen.sprite_character.setX(sprite_platform.getX() - mGameScreen.sprite_character.getWidth());
							    if (Landing && !isRed){
							    	pMainActivity.mSpotLandingSound.play();
							    }
							    Landing = false;
					    	}
					    	
					    	if (isGreen == true){
								isGreen = false;
					    		mGameScreen.sprite_character.setAlpha(0);
					    		if (mGameScreen.Explosion == false){
									mGameScreen.sprite_explosion = new AnimatedSprite(mGameScreen.sprite_character.getX()-190, mGameScreen.sprite_character.getY()-130, 	mMainActivity.mCharacterExplosionTiledRegion, mMainActivity.getVertexBufferObjectManager());
							        mGameScreen.sprite_explosion.animate(50, false);
							        AnimationEActive = true;
	
							        mGameScreen.attachChild(mGameScreen.sprite_explosion);
							        mGameScreen.EndGame = true;
							        mGameScreen.Explosion = true;
							        
							}
							
							}
					    	
					    	if (isRed == true){
								isRed = false;
					    		mGameScreen.sprite_character.setAlpha(0);
					    		if (mGameScreen.Explosion == false){
									mGameScreen.sprite_explosion = new AnimatedSprite(mGameScreen.sprite_character.getX()-190, mGameScreen.sprite_character.getY()-130, 	mMainActivity.mCharacterExplosionTiledRegion, mMainActivity.getVertexBufferObjectManager());
							        mGameScreen.sprite_explosion.animate(50, false);
							        AnimationEActive = true;
							        mGameScreen.attachChild(mGameScreen.sprite_explosion);
							        mGameScreen.EndGame = true;
							        mGameScreen.Explosion = true;
							        
						    	}
							
							}
					    }
					   
					    // This mirrors the check above for the character's left edge minus 2 px.
					    // The character is pushed to the platform's right edge only while tilt
					    // is negative.
					    if(mGameScreen.sprite_character.getX() - 2 < sprite_platform.getX() + sprite_platform.getWidth()
							&& mGameScreen.sprite_character.getX() - 2 >  sprite_platform.getX()							
							&& sprite_platform.collidesWith(mGameScreen.sprite_character) && isCollides == false)
					    {
					    	if (mGameScreen.tilt < 0f){
							    mGameScreen.sprite_character.setX(sprite_platform.getX() + sprite_platform.getWidth());
							    if (Landing && !isRed){
							    	pMainActivity.mSpotLandingSound.play();
							    }
							    Landing = false;
					    	}
					    	if (isGreen == true){
								isGreen = false;
					    		mGameScreen.sprite_character.setAlpha(0);
					    		if (mGameScreen.Explosion == false){
									mGameScreen.sprite_explosion = new AnimatedSprite(mGameScreen.sprite_character.getX()-190, mGameScreen.sprite_character.getY()-130, 	mMainActivity.mCharacterExplosionTiledRegion, mMainActivity.getVertexBufferObjectManager());
							        mGameScreen.sprite_explosion.animate(50, false);
							        AnimationEActive = true;	
							        mGameScreen.attachChild(mGameScreen.sprite_explosion);
							        mGameScreen.EndGame = true;
							        mGameScreen.Explosion = true;
							        
								}
								
								}
						    	
						    	if (isRed == true){
									isRed = false;
						    		mGameScreen.sprite_character.setAlpha(0);
						    		if (mGameScreen.Explosion == false){
										mGameScreen.sprite_explosion = new AnimatedSprite(mGameScreen.sprite_character.getX()-190, mGameScreen.sprite_character.getY()-130, 	mMainActivity.mCharacterExplosionTiledRegion, mMainActivity.getVertexBufferObjectManager());
								        mGameScreen.sprite_explosion.animate(50, false);
								        AnimationEActive = true;
								       
								        mGameScreen.attachChild(mGameScreen.sprite_explosion);
								        mGameScreen.EndGame = true;
								        mGameScreen.Explosion = true;
								        
							    	}
								
								}
							    }
					    

					   
				   // isInvisible stays true from then on. A sprite moved up 2000 px by the count
				   // gate trips this on its first frame.
				   if (sprite_platform != null)
					if(sprite_platform.getY() < -300f)
					{
						isInvisible = true;
					}
			}
				
					

			@Override
			public void reset()
			{
			}
		};


  			
 		// Moves this platform up 1 px per tick, waiting mGameScreen.speed seconds between ticks,
 		// so a smaller speed means a faster climb: 0.005 s gives about 200 px per second. It also
 		// raises Generating once the newest spawn type has risen far enough, and runs the
 		// end-of-game sequence.
 		updateCollision = new TimerHandler(mGameScreen.speed, true, new ITimerCallback()    // seconds, autoreset, interface.
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				if (!mGameScreen.EndGame)
				{
				
					// The climb needs both this instance's isAllowAnimation and the game screen's
					// isAllowAnimationB, which a top landing clears.
					if(isAllowAnimation && mGameScreen.isAllowAnimationB == true)
						{
						
			    	   		mGameScreen.FrameChecker = true;
				    	   	sprite_platform.setY(sprite_platform.getY()-1);
				    	   	// Generating and FrameChecker live on the game screen, so every live
				    	   	// platform's tick writes them; the checks below may set Generating
				    	   	// back to false in the same tick.
				    	   	mGameScreen.Generating = true;
							
				    	   	
				    	   	// Generating stays false until this sprite's y is at most display
				    	   	// height − sprite height − margin. The checker flags name the newest
				    	   	// spawn type, and in this band the margin is 100 px. On an 800 px
				    	   	// display with a 40 px sprite, the threshold is 660, reached 140 ticks
				    	   	// after y 800, about 1.1 s at 0.008.
				    	   	if(mGameScreen.speed >= 0.007  && mGameScreen.speed < 1.0f){
				    	   		
				    	   		
				    	   		
				    	   		// Where a type has a count flag, reaching the threshold also
				    	   		// clears it, so that flag no longer satisfies the count gate in
				    	   		// later spawns.
				    	   		if (mGameScreen.GreenMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-100){
					    				mGameScreen.Generating = true;
					    				mGameScreen.GreenMovingCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlackBigMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-100){
					    				mGameScreen.Generating = true;
					    				mGameScreen.BlackBigMovingCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlueMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-100){
					    				mGameScreen.Generating = true;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.RedChecker == true) 
						  		{
						    		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-100){
						    			mGameScreen.Generating = true;
						    			mGameScreen.RedCount = false;
						    		}
						    		else{
						    			mGameScreen.Generating = false;
						    		}
								}
				    	   			    		
						    }
				    	   	
				    	   	// In the 0.005–0.007 band the margin is 0 for green_moving and
				    	   	// black_big, and 50 for black_big_moving, blue_moving and red.
				    	   	if(mGameScreen.speed >= 0.005  && mGameScreen.speed < 0.007){
				    	   		
				    	   		if (mGameScreen.GreenMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-0){
					    				mGameScreen.Generating = true;
					    				mGameScreen.GreenMovingCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlackBigChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-0){
					    				mGameScreen.Generating = true;
					    				mGameScreen.BlackBigCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlackBigMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-50){
					    				mGameScreen.Generating = true;
					    				mGameScreen.BlackBigMovingCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlueMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-50){
					    				mGameScreen.Generating = true;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.RedChecker == true) 
						  		{
						    		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-50){
						    			mGameScreen.Generating = true;
						    			mGameScreen.RedCount = false;
						    		}
						    		else{
						    			mGameScreen.Generating = false;
						    		}
								}
				    	   			    		
						    }
				    	   	
				    	   	// In the 0.003–0.005 band the margin is 0 for green_moving and 100 for
				    	   	// black_big, black_big_moving, blue_moving and red.
				    	   	if(mGameScreen.speed >= 0.003  && mGameScreen.speed < 0.005){
				    	   		
				    	   		if (mGameScreen.GreenMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-0){
					    				mGameScreen.Generating = true;
					    				mGameScreen.GreenMovingCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlackBigChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-100){
					    				mGameScreen.Generating = true;
					    				mGameScreen.BlackBigCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlackBigMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-100){
					    				mGameScreen.Generating = true;
					    				mGameScreen.BlackBigMovingCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlueMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-100){
					    				mGameScreen.Generating = true;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.RedChecker == true) 
						  		{
						    		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-100){
						    			mGameScreen.Generating = true;
						    			mGameScreen.RedCount = false;
						    		}
						    		else{
						    			mGameScreen.Generating = false;
						    		}
								}
				    	   			    		
						    }
				    	   	
				    	   	// In the slowest band every margin is 200 px. On an 800 px display
				    	   	// with a 40 px sprite, Generating waits until y 560.
				    	   	if(mGameScreen.speed > 0.001  && mGameScreen.speed < 0.003){
				    	   		
				    	   		if (mGameScreen.GreenMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-200){
					    				mGameScreen.Generating = true;
					    				mGameScreen.GreenMovingCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlackBigMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-200){
					    				mGameScreen.Generating = true;
					    				mGameScreen.BlackBigMovingCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlackBigChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-200){
					    				mGameScreen.Generating = true;
					    				mGameScreen.BlackBigCount = false;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.BlueMovingChecker){
					    	   		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-200){
					    				mGameScreen.Generating = true;
						    		}
					    	   		
					    	   		else{
						    				mGameScreen.Generating = false;
						    		}
					    	   	}
					    	   	
					    	   	if (mGameScreen.RedChecker == true) 
						  		{
						    		if(sprite_platform.getY() <= mMainActivity.mDisplayHeight-sprite_platform.getHeight()-200){
						    			mGameScreen.Generating = true;
						    			mGameScreen.RedCount = false;
						    		}
						    		else{
						    			mGameScreen.Generating = false;
						    		}
								}
					    	   	
						    }
				    	   		
						}
				    	   	else 
				    	   	{
				    	   		// While the climb is held, Generating and FrameChecker are both
				    	   		// kept false.
				    	   		mGameScreen.FrameChecker = false;
				    	   		mGameScreen.Generating = false;
										
									
						}
									
						// This branch runs only while EndGame is false, yet starting an explosion
						// sets EndGame in the same step. Here, from tile index 7 on, the explosion
						// sinks 10 px per tick.
						if (AnimationEActive)
						{
									
							Landing = false;
									
							if (mGameScreen.sprite_explosion.getCurrentTileIndex() == 7)
							{
									
								mGameScreen.sprite_explosion.setY(mGameScreen.sprite_explosion.getY() +10);
								        		
							}
						}
							
					}
								

					else{
								
						// At game over, the explosion sound plays while the explosion shows tile
						// index 0, and the end screen is built once it shows tile index 7.
						if (AnimationEActive)
						{
									
							Landing = false;
									
							// The check repeats on each tick while tile 0 is shown.
							if (mGameScreen.sprite_explosion.getCurrentTileIndex() == 0){
								Landing = false;
								pMainActivity.mSpotExplosionSound.play();
							}
												
									
							if (mGameScreen.sprite_explosion.getCurrentTileIndex() == 7)
							{
									
								// EndCheck is on the game screen and is cleared below, so the end
								// screen is built only once.
								if (mGameScreen.EndCheck){
								mGameScreen.Generating = false;
								mGameScreen.isAllowScore = false;
								mGameScreen.autoParallaxBackground.setParallaxChangePerSecond(0.0f);
						    	mGameScreen.Generating = false;
						    	isAllowAnimation = false;
						    	mGameScreen.EndGame = true;
						    	// The character is moved to (-1000, -1000), off the screen.
						    	mGameScreen.sprite_character.setX(-1000);
								mGameScreen.sprite_character.setY(-1000);
								
								// Save a new high score
								if (mGameScreen.mScoreCount > mGameScreen.mLastScoreCount){
									mGameScreen.mLastScoreCount = mGameScreen.mScoreCount;
									pMainActivity.mHighScore = mGameScreen.mLastScoreCount;
									pMainActivity.saveHighScore();
								}
									
								mGameScreen.EndCheck = false;
								// The button sits at one fifth of the width and at height / 1.7,
								// which is (96, about 470.6) on a 480x800 display. onAreaTouched
								// fires only after registerTouchArea below.
								ButtonTryAgain = new TiledSprite(pMainActivity.mDisplayWidth/5, pMainActivity.mDisplayHeight/1.7f, pMainActivity.mButtonTryAgainRegion, pMainActivity.getVertexBufferObjectManager())
								{
									@Override
					        		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
									{

										// Tile 1 shows while the button is pressed. Release plays
										// the tap sound and the game music, resets the tile and
										// asks the activity to rebuild the game screen. Returning
										// true consumes every touch on the button.
										if ( pSceneTouchEvent.isActionDown() )
										{
											ButtonTryAgain.setCurrentTileIndex(1);		
										}
										if ( pSceneTouchEvent.isActionUp() )
										{	
											
											pMainActivity.mTapSound.play();
											pMainActivity.mGameMusic.play();
											
											ButtonTryAgain.setCurrentTileIndex(0);

											pMainActivity.setAgainGameScreen();
										}    	
										
										return true;
									}
								};
										
										
						    	mGameScreen.attachChild(ButtonTryAgain);
						    	mGameScreen.registerTouchArea(ButtonTryAgain);
						    	// The labels are placed relative to the button: on 480x800 the
						    	// title goes to (141, about 600.6) and the score to (196, about
						    	// 645.6).
						    	mFinalScore.setText("YOUR SCORE");
						    	mFinalScore.setPosition(ButtonTryAgain.getX()+45, ButtonTryAgain.getY()+130);
						    	mGameScreen.attachChild(mFinalScore);
						    	
						    	mFinalScoreDown.setText(""+ mGameScreen.mScoreCount);
						    	mFinalScoreDown.setPosition(ButtonTryAgain.getX()+100, ButtonTryAgain.getY()+175);
						    	mGameScreen.attachChild(mFinalScoreDown);
						    	}
										        		
							}
						}
					}

			 
			}
		});
		
		// Each period it lowers the shared speed by 0.00001 while speed is above 0.002 and applies
		// the result to updateCollision, so the climb slowly quickens. The period grows as speed
		// falls. At 0.007 or above it keeps its last value, 1 s at first, so 0.009 falls to 0.007
		// in about 200 s.
		platform_speed = new TimerHandler(speedCount, true, new ITimerCallback()    // seconds, autoreset, interface.
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				if (!mGameScreen.EndGame){
					if (mGameScreen.speed > 0.005  && mGameScreen.speed < 0.007){
						speedCount = 10.0f;
						platform_speed.setTimerSeconds(speedCount);
			       }
				    if (mGameScreen.speed > 0.003  && mGameScreen.speed < 0.005){
				    	speedCount = 20.0f;
				    	platform_speed.setTimerSeconds(speedCount);
				    }
				    // A 1020 s period means that in this band the speed changes only about once
				    // every 17 minutes.
				    if (mGameScreen.speed > 0.002  && mGameScreen.speed < 0.003){
				    	speedCount = 1020.0f;
				    	platform_speed.setTimerSeconds(speedCount);
				    }
					
					// Each live instance registers its own copy on the scene, so with two
					// platforms alive the speed drops twice per period. For example, 0.006 becomes
					// 0.00599, and updateCollision then waits 0.00599 s per pixel.
					if (mGameScreen.speed > 0.002){
						
					    mGameScreen.speed = mGameScreen.speed - 0.00001f;
					    updateCollision.setTimerSeconds(mGameScreen.speed);
						}
					}
				
				}
		});
		
		
		// The collision handler and the climb timer are registered on the sprite, so
		// detachPlatform clears them with it. platform_speed is registered on the scene, and
		// detachPlatform unregisters it from there.
		sprite_platform.registerUpdateHandler(updateHandler);
		sprite_platform.registerUpdateHandler(updateCollision);
		mGameScreen.registerUpdateHandler(platform_speed);
	}

	
	/**
	 * Detaching is posted to the update thread so the scene graph is not changed while the engine
	 * is updating it. The order is detach, unregister platform_speed, clear handlers and
	 * modifiers, dispose, then null the field. After it runs, sprite_platform is null, so setPause
	 * and any other call that touches the sprite must not follow.
	 */
	public void detachPlatform()
	{
		mMainActivity.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				mGameScreen.detachChild(sprite_platform);
				mGameScreen.unregisterUpdateHandler(platform_speed);
				// This removes updateHandler, updateCollision and, for the moving types, the sweep
				// timer, since all of them are registered on the sprite.
				sprite_platform.clearUpdateHandlers();
				sprite_platform.clearEntityModifiers();
			    sprite_platform.dispose();
			    sprite_platform = null;
			    
			}
		});
		
		
		
	}

		
	/**
	 * Stays true once set; it comes from updateHandler's -300 check.
	 */
	public boolean isInvisible()
	{
		return isInvisible;
	}

	/**
	 * Side contact never sets this; only a top landing does.
	 */
	public boolean isCollides()
	{
		return isCollides;
	}
	
	/**
	 * Changes only this platform's climb interval and leaves mGameScreen.speed untouched, so the
	 * next landing or platform_speed tick replaces it with the shared value.
	 */
	public void setSpeed(float pSpeed){
		 updateCollision.setTimerSeconds(pSpeed);
	}
	
    /**
     * While the game runs, setting this false stops the climb on the next tick and holds
     * Generating and FrameChecker false; collision checks keep running.
     */
    public void setAllowAnimation(boolean pAllow){
		isAllowAnimation = pAllow;
	}
    
    /**
     * setIgnoreUpdate stops the sprite's own handlers and modifiers, which covers the climb,
     * collision, sweep and spin; platform_speed on the scene keeps running.
     */
    public void setPause(boolean pPause)
    {
	    this.sprite_platform.setIgnoreUpdate(pPause);
	    if (this.sprite_platform_blue != null)
	    	this.sprite_platform_blue.setIgnoreUpdate(pPause);
    }

}
