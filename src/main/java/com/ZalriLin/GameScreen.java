/*
 * Runs one play session of a scrolling snake game on a 320×480 area: update passes input and time
 * to a handler chosen by the GameState, and present redraws the world and then an overlay for the
 * same state. The constructor fills lists of coins, torches and ghosts by scanning 140×120 item
 * grids. updateRunning moves the snake on a fixed tick, lets it collect items, and derives a
 * camera offset (pantX, pantY) from the head. drawWorld uses that offset and the head position to
 * turn world pixels into screen pixels. One shared tile matrix drives both the fade-out and the
 * fade-in, and the score is saved and a new GameScreen installed after game over or a full set of
 * emeralds.
 */
package com.ZalriLin;

import android.graphics.Color;

import com.framework.Game;
import com.framework.Graphics;
import com.framework.Input.TouchEvent;
import com.framework.Pixmap;
import com.framework.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {
	
	/**
	 * Static, so every GameScreen instance shares it; once set, it keeps updateRunning from
	 * reopening the emerald message until something clears it.
	 */
	public static boolean showingMessage = false;
	
	/**
	 * Transitions: Ready goes to Running on a direction tap or to Menu; Menu returns to Ready;
	 * Running goes to GameOver, to Message, or to Paused through pause(); Paused and Message
	 * return to Running; GameOver, or holding all 7 emeralds in Message, replaces the screen.
	 */
	enum GameState {
        Ready, Running, Paused, GameOver,Menu,Message
    }
	
	GameState state = GameState.Ready;
	
	//Variables para el control del Snake
	private float ticksSnake = 0.02f; //velocidad del snake	
	private float ticksActualizaSnake=0.0f; //permite controlar la velocidad del snake
	private boolean turnLeft = false;
	private boolean turnRight = false;			
	
	/**
	 * World-space item lists built in the constructor; coins also holds the seven emeralds, and
	 * explosions is replaced by the snake's list after each snake step.
	 */
	private List <AnimatedItem> coins = new ArrayList<AnimatedItem>();
	private List <AnimatedBonus> bonus = new ArrayList<AnimatedBonus>();
	private List <AnimatedItem> explosions = new ArrayList<AnimatedItem>();
	private List <Sprite> ghosts = new ArrayList <Sprite>();
	private List <AnimatedItem> antorchas = new ArrayList <AnimatedItem>();
	/**
	 * Six ghost pixmaps; the constructor picks one per ghost with rand.nextInt(6), which yields
	 * indices 0 to 5.
	 */
	private Pixmap ghostColor []= {Assets.greenghost,Assets.redghost,Assets.whiteghost,Assets.blueghost,
			Assets.yellowghost,Assets.goldghost};
	
	private final int TILES_MAP_X = 6;
	private final int TILE_ANCHO = 32;
	private final int TILE_ALTO=32;
	private final int TILES_X = 10;
	private final int TILES_Y = 12;
	private final int TILES_MAP_X_TOPE=10;
	private final int TILES_MAP_X_ADORNOS=10; //Fila donde se encuentra este tipo de familia de tiles
	private float x1,y1,x2,y2;
	private final int X_CURSOR=5;
	private final int Y_CURSOR=325;
	private float ticks = 0;
	private float ticksAcumulados = 0;
	/**
	 * Seconds between fade steps; with TIEMPO_FADE_OUT at 0.8, a fade runs about 16 steps before
	 * it is forced to finish.
	 */
	private float TICK_ACTUALIZA = 0.05f;
	private float TIEMPO_FADE_OUT=0.8f;
	private int xpant, ypant;
	//------constantes del fadeout
	private final int TILE_ANCHO_FADE = 16;
	private final int TILE_ALTO_FADE =16;
	private final int TILES_X_FADE = 20;
	private final int TILES_Y_FADE = 30;
	private final int TILES_MAP_X_FADE = 4;
	/**
	 * Fade progress flags read by updateReady, updateRunning and drawWorld; a fade is drawn only
	 * while it is started and not ended.
	 */
	private boolean fadeOutEnded = false;
	private boolean fadeOutStarted = false;
	private boolean fadeInEnded = false;
	private boolean fadeInStarted = false;
	private boolean iniciaFade=false;
	/**
	 * Seconds spent in GameOver; taps are ignored until it reaches ticksGameOverTotales.
	 */
	private float ticksGameOver =0;
	private float ticksGameOverTotales = 2.0f;
	
	private Bloque letrero,tablapiedra; 
	
	/**
	 * Camera offset in world pixels, the top-left of the 320×480 window of Assets.map; it is also
	 * passed to isVisible for every item.
	 */
	private int pantX,pantY;
	private int auxX;
	private int auxY;
	/**
	 * Indexed [x][y] over the fade grid; each value picks a fade tile, and values below 1 draw
	 * nothing.
	 */
	private int [] []fadeOutMatrix;	
	private Random rand;
	
	private Snake snake;
	public Sprite lastGhost;
	
	private AnimatedItem esmeraldGreen;
	
	private Cursor cursorDown,cursorUp,cursorLeft,cursorRight;
	private int pantW,pantH;
	
	/**
	 * Zeroes the static AnimatedBonus counters, so each new screen, including those built after
	 * game over, starts a fresh run.
	 */
	public GameScreen(Game game) {
		super(game);
		AnimatedBonus.score=0;
		AnimatedBonus.esmeraldas = 0;
		AnimatedBonus.ghosts=0;
			
		Assets.music.setLooping(true);
		Assets.music.setVolume(1.0f);
		if(Settings.musicEnabled)
			Assets.music.play();
		else
			Assets.music.pause();
		
		letrero = new Bloque(game,Assets.titulo,20,150,20,150,3.0f,150,true,true,true);
		tablapiedra = new Bloque(game,Assets.tablapiedra,20,120,20,120,3.0f,120,true,false,false);
		fadeOutMatrix = new int [TILES_X_FADE][TILES_Y_FADE];
		rand = new Random();
		// Because fadeInStarted is set here, the Ready screen opens with a fade-in over the world.
		inicializaFadeOutMatrix();
		fadeInStarted=true;
		
		
		snake = new Snake();
		// creamos los distintos objetos si se encuentran los activadores en las matrices de items
		
		
			
		for( int x=0;x<140;x++) 
		{
			for(int y=0;y<120;y++)
			{
				if(Premios.monedas[y*140+x]==1)
				coins.add(new AnimatedItem(Assets.coins,4,0,10,x*16,y*16));
			}
		}
		// Same grid layout; any nonzero cell places a torch.
		for( int x=0;x<140;x++) 
		{
			for(int y=0;y<120;y++)
			{
				if(Decoracion.antorchas[y*140+x]!=0)
					antorchas.add(new AnimatedItem(Assets.torch,17,0,0,x*16,y*16));
			}
		}
		// Any nonzero cell places a ghost with a random colour from ghostColor.
		for( int x=0;x<140;x++) 
		{
			for(int y=0;y<120;y++)
			{
				if(Enemigos.ghosts[y*140+x]!=0)
					ghosts.add(new Sprite(ghostColor[rand.nextInt(6)],x*16,y*16,4,5,32,32,1));
			}
		}
		// Placed at tile (14, 104), world pixel (224, 1664), using the last ghostColor entry;
		// updateRunning calls setState(1) on it when the emerald message opens.
		lastGhost = new Sprite(ghostColor[5],14*16,104*16,4,5,32,32,4);
		
		// The seven emeralds share the coins list, so the coin loops animate, draw and check them
		// too; they pass 1500 where ordinary coins pass 10.
		coins.add(new AnimatedItem(Assets.esmerald1,4,0,1500,12*16,4*16));
		coins.add(new AnimatedItem(Assets.esmerald2,4,0,1500,13*16,74*16));
		coins.add(new AnimatedItem(Assets.esmerald3,4,0,1500,24*16,50*16));
		coins.add(new AnimatedItem(Assets.esmerald4,4,0,1500,88*16,61*16));
		coins.add(new AnimatedItem(Assets.esmerald5,4,0,1500,69*16,5*16));
		coins.add(new AnimatedItem(Assets.esmerald6,4,0,1500,6*16,106*16));
		coins.add(new AnimatedItem(Assets.esmerald7,4,0,1500,110*16,73*16));

		// Each cursor's top-left corner lies inside the touch rectangle that updateReady and
		// updateRunning test for that direction.
		cursorDown = new Cursor(Assets.arrow_down,Assets.arrow_down_neon,130,420);
		cursorUp = new Cursor(Assets.arrow_up,Assets.arrow_up_neon,130,360);
		cursorLeft = new Cursor(Assets.arrow_left,Assets.arrow_left_neon,0,400);
		cursorRight = new Cursor(Assets.arrow_right,Assets.arrow_right_neon,260,400);

	}//constructor
	
	/**
	 * Seeds every cell with rand.nextInt(5)-1, a value from -1 to 3, so cells start at different
	 * fade stages; it always returns true.
	 */
	private boolean inicializaFadeOutMatrix()
	{
		for(int x=0;x<TILES_X_FADE;x++)
			for(int y=0;y<TILES_Y_FADE;y++)
				fadeOutMatrix[x][y] = rand.nextInt(5)-1;
		return true;
	}
	
	/**
	 * The checks are not an else-if chain. When a handler changes state, a later check can run the
	 * new state's handler in the same frame with the same events. So Ready to Running also calls
	 * updateRunning at once; there, the TOUCH_UP that started play does nothing, because only
	 * TOUCH_DOWN steers.
	 */
	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		if(state == GameState.Ready)
			updateReady(touchEvents,deltaTime);
		
		if(state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		
		if(state == GameState.Paused)
			updatePaused(touchEvents);
		
		if(state == GameState.GameOver)
			updateGameOver(touchEvents,deltaTime);
		
		if(state == GameState.Menu)
			updateMenu(touchEvents,deltaTime);
		
		if(state == GameState.Message)
			updateMessage(touchEvents,deltaTime);
		
		
		
		
	}//update	
	
	/**
	 * Each hit test acts on the first matching TOUCH_UP and returns, so at most one option changes
	 * per frame: the top-right area goes back to Ready, (20,80) toggles music and (198,80) toggles
	 * sound.
	 */
	private void updateMenu(List<TouchEvent> touchEvents, float deltaTime)
	{
		TouchEvent event;
		int len = touchEvents.size();
		for(int i=0;i<len;i++)
		{
			event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP)
			{
				if(inBounds(event, 250,0,69,45))
				{
					state = GameState.Ready;


					return;
				}//if
				if(inBounds(event, 20,80,69,45))
				{
					// Music is stopped or restarted at once, so the change is heard without
					// leaving the menu.
					Settings.musicEnabled = !Settings.musicEnabled;
					if(!Settings.musicEnabled)
						Assets.music.stop();
					else
						Assets.music.play();


					return;
				}//if
				if(inBounds(event, 198,80,69,45))
				{
					Settings.soundEnabled = !Settings.soundEnabled;
					return;
				}//if

				
			}//id
		}//for
		
	}//updateMenu
	
	/**
	 * Keeps the world alive behind the title: the sign, coins, explosions, bonuses and torches
	 * animate and ghosts advance toward the head, but the snake itself does not move.
	 */
	private void updateReady(List<TouchEvent> touchEvents,float deltaTime)
	{
		
		letrero.cae(deltaTime); //animamos el letrero
		for( int x=0;x<coins.size();x++)
			coins.get(x).Animation(deltaTime);
		for( int x=0;x<explosions.size();x++)
			explosions.get(x).Animation(deltaTime);
		for( int x=0;x<bonus.size();x++)
			bonus.get(x).Animation(deltaTime);
		for( int x=0;x<antorchas.size();x++)
			antorchas.get(x).Animation(deltaTime);
		for( int x=0;x<ghosts.size();x++)
			ghosts.get(x).advance(deltaTime,snake.parts.get(0).x,snake.parts.get(0).y);
			

		TouchEvent event;
		int len = touchEvents.size();
		for(int i=0;i<len;i++)
		{
			event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP)
			{
				// Any of the four direction areas starts play; the fade restarts from a freshly
				// seeded matrix and continues inside updateRunning.
				if(inBounds(event, 0,386,103,92)||
						inBounds(event, 211,390,106,87)||
						inBounds(event, 115,334,87,77)||
						inBounds(event, 114,418,87,62))
				{
					inicializaFadeOutMatrix();
					fadeOutStarted=true;fadeOutEnded=false;
					fadeInStarted=false;fadeInEnded=false;		
					state = GameState.Running;
					return;
				}//if
				
				// OPTIONS area; updateMenu treats the same rectangle as PLAY.
				if(inBounds(event, 250,0,69,45))
				{
					state = GameState.Menu;
					// updateMenu runs in this same frame after the state change. Clearing the list
					// stops this TOUCH_UP from also hitting PLAY there and bouncing straight back
					// to Ready.
					touchEvents.clear();
					return;
				}//if
				
			}//if touchup
			
		}//for


		// Fade sequence: run the fade-out until it ends, then reseed the matrix once and switch to
		// the fade-in, which runs until it ends.
		if(fadeOutStarted&& !fadeOutEnded)
			fadeout(deltaTime);
		if(fadeOutEnded && !fadeInStarted)
		{
			inicializaFadeOutMatrix();
			fadeInStarted=true;
		}
		if(fadeInStarted&&!fadeInEnded)
			fadein(deltaTime);		
		
	} //updateReady

	
	/**
	 * Order within a frame: end-of-game checks, steering input, fade progress, a snake step when
	 * its timer expires, the camera, then item and ghost animation. Setting GameOver does not
	 * return, so the rest of this frame still runs and update then calls updateGameOver in the
	 * same frame.
	 */
	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {	
		
		//comprobamos si han atrapado al snake
		if(snake.catched)
			state = GameState.GameOver;		//se terminó el juego
		//comprobamos si ya tenemos todos las esmeraldas, hay que salir del template.
		if((AnimatedBonus.esmeraldas ==6 || AnimatedBonus.esmeraldas == 7 ) && !showingMessage)
		{
			
			// Fires when 6 or 7 emeralds are held and the static flag is clear; the flag then
			// blocks this branch on later frames.
			state = GameState.Message;
			showingMessage=true;
			lastGhost.setState(1); //se inicia la maldición
		}
		
		//moverse con la pantalla táctil
		TouchEvent event;
		// A TOUCH_DOWN in one of the four areas steers the snake, lights only that cursor and
		// returns at once, so that frame skips the fade, the snake step, the camera and all
		// animation.
		int len = touchEvents.size();
		for(int i=0;i<len;i++)
		{
			event = touchEvents.get(i);

				if(event.type == TouchEvent.TOUCH_DOWN)
				{

					// inBounds uses strict bounds: for (0,386,103,92), x must be 1 to 101 and y
					// 387 to 476.
					if( inBounds(event,0,386,103,92))
					{
						//Cursor
						snake.LEFT();
						cursorLeft.Enable(true);
						cursorRight.Enable(false);
						cursorUp.Enable(false);
						cursorDown.Enable(false);
						return;
					}

					if( inBounds(event,211,390,106,87))
					{
						
						//Snake
						snake.RIGHT();
						cursorLeft.Enable(false);
						cursorRight.Enable(true);
						cursorUp.Enable(false);
						cursorDown.Enable(false);
						return;
					}
					
					if( inBounds(event,115,334,87,77))
					{
						snake.UP();
						cursorLeft.Enable(false);
						cursorRight.Enable(false);
						cursorUp.Enable(true);
						cursorDown.Enable(false);
						return;
					}
					if( inBounds(event,114,418,87,62))
					{
						snake.DOWN();	
						cursorLeft.Enable(false);
						cursorRight.Enable(false);
						cursorUp.Enable(false);
						cursorDown.Enable(true);
						return;
					}						
				}//if down
		}//for
		
		// preparamos los fade 
		if(fadeOutStarted&& !fadeOutEnded)
			fadeout(deltaTime);
		// Same sequence as in updateReady, so a fade started on the Ready screen finishes here.
		if(fadeOutEnded && !fadeInStarted)
		{
			inicializaFadeOutMatrix();
			fadeInStarted=true;
		}
		if(fadeInStarted&&!fadeInEnded)
			fadein(deltaTime);
		
		// el Snake se mueve cada X tiempo
				
		ticksActualizaSnake+=deltaTime;
		// At most one step runs per frame, and the timer is reset to 0 rather than reduced, so
		// leftover time is dropped. At 60 frames per second (about 0.0167 s each), the timer
		// reaches 0.02 on every second frame, giving about 30 steps per second.
		if (ticksActualizaSnake>=ticksSnake) //cada 0,02 segundos
		{			
			// advance receives the ghost and bonus lists; snake.chocado, bitten and collapsed are
			// read right after it.
			snake.advance(ghosts,bonus);
			// After a crash, all four cursors are switched off.
			if(snake.chocado)
			{
				cursorLeft.Enable(false);
				cursorRight.Enable(false);
				cursorUp.Enable(false);
				cursorDown.Enable(false);
			}
			// collapsed is cleared once it is read; a new fade starts only when iniciaFade is set.
			if(snake.bitten || snake.collapsed)
			{
				snake.collapsed = false;
				if(iniciaFade)
				{
					inicializaFadeOutMatrix();
					fadeOutStarted=true;fadeOutEnded=false;
					fadeInStarted=false;fadeInEnded=false;		
				}
			}
			
			// checkItems returns true when the gling should sound; it plays at half volume and
			// only with sound enabled.
			if(snake.checkItems(coins,bonus,ghosts,lastGhost))
				if(Settings.soundEnabled)
					Assets.gling.play(0.5f);
			// The explosions list is replaced, not merged, by the one the snake holds after the
			// step.
			explosions = snake.getArrayExplosions();
			ticksActualizaSnake=0.0f;
			
		}//if Snake
		// debe seguir la cabeza del snake
		if(snake.parts.get(0).x<5*TILE_ANCHO)
			pantX=0;
		else
		if(snake.parts.get(0).x>65*TILE_ANCHO)
			pantX=65*TILE_ANCHO-(5*TILE_ANCHO);
		else
			pantX = snake.parts.get(0).x-(5*TILE_ANCHO);
		
		// The camera keeps the head 5 tiles from the left and 6 from the top, clamped at both
		// ends. Horizontally, head x below 160 gives pantX 0, above 2080 gives 1920, and otherwise
		// x minus 160, so head x 1000 gives pantX 840. Vertically the limits are 192 and 1632,
		// giving pantY from 0 to 1440.
		if(snake.parts.get(0).y<6*TILE_ALTO)
			pantY=0;
		else
		if(snake.parts.get(0).y>51*TILE_ALTO)
			pantY=51*TILE_ALTO-(6*TILE_ALTO);
		else
			pantY = snake.parts.get(0).y-(6*TILE_ALTO);		
		
		//actualizamos objetos animados
		for( int x=0;x<coins.size();x++)
			coins.get(x).Animation(deltaTime);
		for( int x=0;x<explosions.size();x++)
			explosions.get(x).Animation(deltaTime);
		for( int x=0;x<bonus.size();x++)
			bonus.get(x).Animation(deltaTime);
		for( int x=0;x<antorchas.size();x++)
			antorchas.get(x).Animation(deltaTime);
		for( int x=0;x<ghosts.size();x++)
			ghosts.get(x).advance(deltaTime,snake.parts.get(0).x,snake.parts.get(0).y);
		
		// lastGhost advances only while Running, whereas the other ghosts also move on the Ready
		// screen.
		lastGhost.advance(deltaTime,snake.parts.get(0).x,snake.parts.get(0).y);
		

		
	}

	/**
	 * Any TOUCH_UP with x from 1 to 319 and y from 1 to 479 resumes play.
	 */
	private void updatePaused(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for(int i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP && event.x > 0 && event.x <= 320 - 1) {
				if(event.y > 0 && event.y <= 480 - 1) {
					state = GameState.Running;
					return;
				}//if
				
				if(event.y > 148 && event.y < 196)
				{
					
					return;
				}
			}//if touch_up
		}//for
	}//updatePaused

	/**
	 * Animates tablapiedra with cae on every frame while waiting; only a TOUCH_UP with x from 1 to
	 * 319 and y from 1 to 250 does anything.
	 */
	private void updateMessage(List<TouchEvent> touchEvents, float deltaTime)
	{
		int len = touchEvents.size();
		
		tablapiedra.cae(deltaTime);
		
		for(int i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP && event.x > 0 && event.x <= 320 - 1) {
				// Touch up in the top 250 px: with all 7 emeralds the score is saved and the game
				// restarts with a fresh screen, otherwise play resumes.
				if(event.y > 0 && event.y <= 250 ) {
					if(AnimatedBonus.esmeraldas==7)
					{
						// Order matters: the counters are read here, before the new GameScreen's
						// constructor zeroes them.
						Settings.addScore(AnimatedBonus.score,AnimatedBonus.esmeraldas,AnimatedBonus.ghosts);
						Settings.save(game.getFileIO());
						game.setScreen(new GameScreen(game));//Iniciamos de nuevo el juego
						return;
					}
					state = GameState.Running;
					return;
				}//if
				
				if(event.y > 148 && event.y < 196)
				{
					
					return;
				}
			}//if touch_up
		}//for		
	}//updateMessage

	
	/**
	 * Touches are read only once ticksGameOver reaches 2 seconds; the unbraced for loop is the
	 * body of that if. Any TOUCH_UP on the 320×480 area then saves the score and starts a new
	 * screen.
	 */
	private void updateGameOver(List<TouchEvent> touchEvents, float deltaTime) {
		int len = touchEvents.size();
		ticksGameOver+=deltaTime;
		if(ticksGameOver>=ticksGameOverTotales)
		for(int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP) {
				if(event.x >= 0 && event.x <= 320 - 1 &&
				   event.y >= 0 && event.y <= 480 - 1) {
						Settings.addScore(AnimatedBonus.score,AnimatedBonus.esmeraldas,AnimatedBonus.ghosts);
						Settings.save(game.getFileIO());
						game.setScreen(new GameScreen(game));
						return;
					
					}//if
			}//if
		}//for		
	}//updateGameOver
	
	/**
	 * The world is drawn every frame in every state, then one overlay for the current state on
	 * top.
	 */
	@Override
	public void present(float deltaTime) {
		
		
		drawWorld(deltaTime);
		if(state == GameState.Ready)
			drawReadyUI();
		if(state == GameState.Running)
			drawRunningUI();
		if(state == GameState.Paused)
			drawPausedUI();
		if(state == GameState.GameOver)
			drawGameOverUI();
		if(state == GameState.Menu)
			drawMenuUI();
		if(state == GameState.Message)
			drawMessageUI();
		
	}//present

	
	/**
	 * Draw order sets the layering: map, snake, coins, torches, ghosts, lastGhost, explosions,
	 * then topMap over all of them, then bonus balloons and finally the fade tiles over
	 * everything.
	 */
	private void drawWorld(float deltaTime)
	{
		
		 Graphics g = game.getGraphics();		
	
		
		g.clear(Color.BLACK);
		// Copies the 320×480 window at (pantX, pantY) of the world map to the screen origin.
		g.drawPixmap(Assets.map, 0, 0,pantX,pantY,TILES_X*TILE_ANCHO,15*TILE_ALTO);
		
		int len = snake.parts.size();
	
		int x0 = snake.parts.get(0).x;
		int y0 = snake.parts.get(0).y;
		
		// Iterates from tail to head, so the head at index 0 is drawn last and on top.
		for (int i = len; i > 0; i--) {
			//Coordenadas de la Parte del Snake
            SnakePart part = snake.parts.get(i-1);//el primer elemento corresponde con la cabeza

            // Uses the same three cases as the camera in updateRunning, so the head lands at x 160
            // in the middle case. At the right edge, 320-(2240-part.x) equals part.x-1920, the
            // clamped pantX; for example, head x 2100 gives 180.
            if(x0<(5*TILE_ANCHO))
            	xpant = part.x;
            else if(x0>(65*TILE_ANCHO))
            	xpant = TILES_X*TILE_ANCHO-(TILE_ANCHO*70-part.x);
            else
            	xpant = part.x-x0+(5*TILE_ANCHO);
            
            // Same for y, with 6 tiles, 1632 and 1920: past the bottom clamp, ypant =
            // 480-(1920-part.y) = part.y-1440.
            if(y0<(6*TILE_ALTO))
            	ypant = part.y;
            else if(y0>(51*TILE_ALTO))
            	ypant = 15*TILE_ALTO-(TILE_ALTO*60-part.y);
            else
            	ypant = part.y-y0+(6*TILE_ALTO);
            	
            if (i==1)
                g.drawPixmap(Assets.head, xpant, ypant);
            else
            	g.drawPixmap(Assets.tail, xpant, ypant);
            
		}//for snake
		
		//MOST COINS
		for ( int cont=0;cont<coins.size();cont++)
		{
			if(coins.get(cont).isVisible(pantX, pantY))
			{
			  g.drawPixmap(coins.get(cont).getPixmap(),coins.get(cont).getPantX(),coins.get(cont).getPantY(),
					coins.get(cont).getOffsetXImage(),coins.get(cont).getOffsetYImage(),
					coins.get(cont).getSpriteWidth(),coins.get(cont).getSpriteHeight());
			}
		}//for coins
		
		for (int cont=0;cont < antorchas.size(); cont++)
		{
			if(antorchas.get(cont).isVisible(pantX, pantY))
			{
				// Torches are drawn 40 px above their stored position.
				g.drawPixmap(antorchas.get(cont).getPixmap(), antorchas.get(cont).getPantX(), antorchas.get(cont).getPantY()-40,
						antorchas.get(cont).getOffsetXImage(),antorchas.get(cont).getOffsetYImage(),
						antorchas.get(cont).getSpriteWidth(),antorchas.get(cont).getSpriteHeight());
			}
		}
		for (int cont=0;cont < ghosts.size(); cont++)
		{
			if(ghosts.get(cont).isVisible(pantX, pantY))
			{
				g.drawPixmap(ghosts.get(cont).getPixmap(), ghosts.get(cont).getPantX(), ghosts.get(cont).getPantY(),
						ghosts.get(cont).getPixmapOffsetX(),ghosts.get(cont).getPixmapOffsetY(),
						ghosts.get(cont).getSpriteWidth(),ghosts.get(cont).getSpriteHeight());
			}
		}
		
		if(lastGhost.isVisible(pantX, pantY))
		{
			g.drawPixmap(lastGhost.getPixmap(), lastGhost.getPantX(), lastGhost.getPantY(),
					lastGhost.getPixmapOffsetX(),lastGhost.getPixmapOffsetY(),
					lastGhost.getSpriteWidth(),lastGhost.getSpriteHeight());
		}
		
		for (int cont=0;cont < explosions.size(); cont++)
		{
			if(explosions.get(cont).isVisible(pantX, pantY))
			{
				g.drawPixmap(explosions.get(cont).getPixmap(), explosions.get(cont).getPantX(), explosions.get(cont).getPantY(),
						explosions.get(cont).getOffsetXImage(),explosions.get(cont).getOffsetYImage(),
						explosions.get(cont).getSpriteWidth(),explosions.get(cont).getSpriteHeight());
			}
		}		
		
		// Drawn after the sprites, so it is painted over them.
		g.drawPixmap(Assets.topMap, 0, 0,pantX,pantY,TILES_X*TILE_ANCHO,15*TILE_ALTO); // este mapa pinta los bordes del mapa
			
		//pintamos bonus		
	

		for ( int cont=0;cont<bonus.size();cont++)
		{
			// Ended bonuses stay in the list but are not drawn; the balloon sits 16 px above the
			// value text.
			if((bonus.get(cont).isVisible(pantX, pantY)) &&(!bonus.get(cont).isEnded()))
			{
				g.drawPixmap(Assets.balloon,bonus.get(cont).getPantX(),bonus.get(cont).getPantY()-16);
				g.drawText(Integer.toString(bonus.get(cont).getValueOfBonus()),
						bonus.get(cont).getPantX(),bonus.get(cont).getPantY(),Color.DKGRAY,16); //numeros
			}			
		}
		
		// Cell value v selects the 16 px tile at column v%4 and row v/4 of Assets.fadeout2: v=3
		// reads (48, 0) and v=4 reads (0, 16). Values of 0 or -1 leave that cell undrawn.
		if(fadeOutStarted && !fadeOutEnded)
		{
			for(int y=0;y<TILES_Y_FADE;y++)
			{
				for(int x=0;x<TILES_X_FADE;x++)
				{
					if(fadeOutMatrix[x][y]>=1)
					{
						auxX = (fadeOutMatrix[x][y]%TILES_MAP_X_FADE)*TILE_ANCHO_FADE;
						auxY = (fadeOutMatrix[x][y]/TILES_MAP_X_FADE)*TILE_ALTO_FADE;
						g.drawPixmap(Assets.fadeout2,x*TILE_ANCHO_FADE, y*TILE_ALTO_FADE,auxX,auxY,TILE_ANCHO_FADE,TILE_ALTO_FADE);
					}
				}
			}
		}	
		// The fade-in reads the same matrix with the same tile lookup.
		if(fadeInStarted && !fadeInEnded)
		{
			for(int y=0;y<TILES_Y_FADE;y++)
			{
				for(int x=0;x<TILES_X_FADE;x++)
				{
					if(fadeOutMatrix[x][y]>=1)
					{
						auxX = (fadeOutMatrix[x][y]%TILES_MAP_X_FADE)*TILE_ANCHO_FADE;
						auxY = (fadeOutMatrix[x][y]/TILES_MAP_X_FADE)*TILE_ALTO_FADE;
						g.drawPixmap(Assets.fadeout2,x*TILE_ANCHO_FADE, y*TILE_ALTO_FADE,auxX,auxY,TILE_ANCHO_FADE,TILE_ALTO_FADE);
					}
				}
			}
		}			
				

	}
	
	/**
	 * Each text is drawn twice, a black copy offset by one pixel and then the coloured copy, to
	 * give a shadow; the OPTIONS label sits inside the area updateReady tests.
	 */
	private void drawReadyUI() {
		Graphics g = game.getGraphics();

		g.drawPixmap(letrero.getImage(), letrero.getX(), letrero.getY());
		g.drawText("and the 7 emeralds", letrero.getX()+1+50, letrero.getY()+54, Color.BLACK, 18);
		g.drawText("and the 7 emeralds", letrero.getX()+50, letrero.getY()+53, Color.GREEN, 18);
		g.drawText("Ready?", 140+1, 220+1, Color.BLACK, 16);
		g.drawText("Ready?", 140,220, Color.WHITE, 16);
		
		g.drawText("OPTIONS", 250+1, 16+1, Color.BLACK, 16);
		g.drawText("OPTIONS", 250,16, Color.WHITE, 16);
		
		g.drawPixmap(cursorLeft.getPixmap(), cursorLeft.getX(),cursorLeft.getY());
		g.drawPixmap(cursorRight.getPixmap(), cursorRight.getX(),cursorRight.getY());
		g.drawPixmap(cursorUp.getPixmap(), cursorUp.getX(),cursorUp.getY());
		g.drawPixmap(cursorDown.getPixmap(), cursorDown.getX(),cursorDown.getY());		
		
		//copyright
		g.drawText("J.DOE (2013)", 1, 440+1, Color.BLACK, 12);
		g.drawText("J.DOE (2013)", 2, 440, Color.WHITE, 12);
		
		g.drawText("music by Alex Sample", 1, 455, Color.BLACK, 12);
		g.drawText("music by Alex Sample", 2, 455-1, Color.WHITE, 12);
		
		g.drawText("contact@mail.example", 1, 470+1, Color.BLACK, 12);
		g.drawText("contact@mail.example", 2, 470, Color.WHITE, 12);		
	}
	
	/**
	 * filtromenu is drawn over the cursors and credits, and the menu text then goes on top of it.
	 */
	private void drawMenuUI() {
	Graphics g = game.getGraphics();
	
	
	
	g.drawPixmap(cursorLeft.getPixmap(), cursorLeft.getX(),cursorLeft.getY());
	g.drawPixmap(cursorRight.getPixmap(), cursorRight.getX(),cursorRight.getY());
	g.drawPixmap(cursorUp.getPixmap(), cursorUp.getX(),cursorUp.getY());
	g.drawPixmap(cursorDown.getPixmap(), cursorDown.getX(),cursorDown.getY());		
	
	
	//copyright
	g.drawText("J.DOE (2013)", 1, 440+1, Color.BLACK, 12);
	g.drawText("J.DOE (2013)", 2, 440, Color.WHITE, 12);
	
	g.drawText("music by Alex Sample", 1, 455, Color.BLACK, 12);
	g.drawText("music by Alex Sample", 2, 455-1, Color.WHITE, 12);
	
	g.drawText("contact@mail.example", 1, 470+1, Color.BLACK, 12);
	g.drawText("contact@mail.example", 2, 470, Color.WHITE, 12);
	
	
	g.drawPixmap(Assets.filtromenu, 0, 0);
	
	
	
		g.drawText("PLAY", 250+1, 16+1, Color.BLACK, 16);
		g.drawText("PLAY", 250,16, Color.WHITE, 16);
		
	
	if(Settings.musicEnabled)
	{
		g.drawText("MUSIC: ON", 22+1, 80+12+1, Color.BLACK, 16);
		g.drawText("MUSIC: ON", 22,80+12, Color.WHITE, 16);
	}
	else
	{
		g.drawText("MUSIC: OFF", 22+1, 80+12+1, Color.BLACK, 16);
		g.drawText("MUSIC: OFF", 22,80+12, Color.WHITE, 16);
	}
	
	if(Settings.soundEnabled)
	{
		g.drawText("SOUND: ON", 197+1, 80+12+1, Color.BLACK, 16);
		g.drawText("SOUND: ON", 197,80+12, Color.WHITE, 16);

	}
	else
	{
		g.drawText("SOUND: OFF", 197+1, 80+12+1, Color.BLACK, 16);
		g.drawText("SOUND: OFF", 197,80+12, Color.WHITE, 16);
	}
			
	g.drawText("HIGHSCORES:", 17+1, 153+1, Color.BLACK, 16);
	g.drawText("HIGHSCORES:", 17,153, Color.WHITE, 16);
		
	g.drawText("SCORES", 17+1, 180+1, Color.BLACK, 16);
	g.drawText("SCORES", 17,180, Color.WHITE, 16);

	g.drawText("EMERALDS", 101+1, 180+1, Color.BLACK, 16);
	g.drawText("EMERALDS", 101,180, Color.WHITE, 16);
		
	g.drawText("GHOSTS", 227+1, 180+1, Color.BLACK, 16);
	g.drawText("GHOSTS", 227,180, Color.WHITE, 16);
		
	g.drawLine(19,186,301,186,Color.BLACK);
	g.drawLine(20,185,300,185,Color.WHITE);
		
	// Settings.highscores holds triples of score, emeralds and ghosts; i = 0, 3, 6, 9, 12 prints
	// five rows at y = 8*i+210, that is 210, 234, 258, 282 and 306.
	for(int i=0;i<15;i+=3)
	{
		g.drawText( Integer.toString(Settings.highscores[i]), 17+1, 8*i+210+1, Color.BLACK, 16);
		g.drawText( Integer.toString(Settings.highscores[i]), 17,8*i+210, Color.YELLOW, 16);
		g.drawText( Integer.toString(Settings.highscores[i+1]), 101+1, 8*i+210+1, Color.BLACK, 16);
		g.drawText( Integer.toString(Settings.highscores[i+1]), 101,8*i+210, Color.YELLOW, 16);
		g.drawText( Integer.toString(Settings.highscores[i+2]), 227+1, 8*i+210+1, Color.BLACK, 16);
		g.drawText( Integer.toString(Settings.highscores[i+2]), 227,8*i+210, Color.YELLOW, 16);
	}
	
	//PINTAMOS INSTRUCCIONES
	g.drawText( "Help the little snake Squeakython.", 10, 350, Color.BLACK, 14); 
	// Here the shadow is reversed: black at the base position and white one pixel up and to the
	// left.
	g.drawText( "Help the little snake Squeakython.", 10-1,350-1, Color.WHITE, 14); 
	
	g.drawText( "You must recover the 7 lost emeralds.", 10, 370, Color.BLACK, 14);
	g.drawText( "You must recover the 7 lost emeralds.", 10-1, 370-1, Color.WHITE, 14);
	
	g.drawText( "Be careful with the Rolling Eyes!!", 10, 390, Color.BLACK, 14); 
	g.drawText( "Be careful with the Rolling Eyes!!", 10-1, 390-1, Color.WHITE, 14);
	
	g.drawText( "They have put an eye on you...", 10, 410, Color.BLACK, 14); 
	g.drawText( "They have put an eye on you...", 10-1, 410-1, Color.WHITE, 14);		

	}	
	
	
	/**
	 * Same HUD layout as drawMessageUI, drawPausedUI and drawGameOverUI: the three AnimatedBonus
	 * counters and the four cursors.
	 */
	private void drawRunningUI() {
		Graphics g = game.getGraphics();
		
		//Score
		g.drawText("score: "+ Integer.toString(AnimatedBonus.score),5+1, 16+1, Color.BLACK, 16);
		g.drawText("score: "+ Integer.toString(AnimatedBonus.score),5, 16, Color.WHITE, 16);
		
		//emeralds
		g.drawText("emeralds: " + Integer.toString(AnimatedBonus.esmeraldas),117+1, 16+1, Color.BLACK, 16);
		g.drawText("emeralds: " + Integer.toString(AnimatedBonus.esmeraldas),117, 16, Color.WHITE, 16);
		
		//ghosts
		g.drawText("ghosts: " + Integer.toString(AnimatedBonus.ghosts),227+1, 16+1, Color.BLACK, 16);
		g.drawText("ghosts: " + Integer.toString(AnimatedBonus.ghosts),227, 16, Color.WHITE, 16);
		
		//Cursor
		g.drawPixmap(cursorLeft.getPixmap(), cursorLeft.getX(),cursorLeft.getY());
		g.drawPixmap(cursorRight.getPixmap(), cursorRight.getX(),cursorRight.getY());
		g.drawPixmap(cursorUp.getPixmap(), cursorUp.getX(),cursorUp.getY());
		g.drawPixmap(cursorDown.getPixmap(), cursorDown.getX(),cursorDown.getY());
				
	}
	
	/**
	 * The message text is placed relative to tablapiedra.getY(), so it moves with the board as
	 * updateMessage calls cae; the 6-emerald text leads back to play, and the 7-emerald text
	 * precedes the restart.
	 */
	private void drawMessageUI() {
		Graphics g = game.getGraphics();
		
		//Score
		g.drawText("score: "+ Integer.toString(AnimatedBonus.score),5+1, 16+1, Color.BLACK, 16);
		g.drawText("score: "+ Integer.toString(AnimatedBonus.score),5, 16, Color.WHITE, 16);
		
		//emeralds
		g.drawText("emeralds: " + Integer.toString(AnimatedBonus.esmeraldas),117+1, 16+1, Color.BLACK, 16);
		g.drawText("emeralds: " + Integer.toString(AnimatedBonus.esmeraldas),117, 16, Color.WHITE, 16);
		
		//ghosts
		g.drawText("ghosts: " + Integer.toString(AnimatedBonus.ghosts),227+1, 16+1, Color.BLACK, 16);
		g.drawText("ghosts: " + Integer.toString(AnimatedBonus.ghosts),227, 16, Color.WHITE, 16);
		
		//Cursor
		g.drawPixmap(cursorLeft.getPixmap(), cursorLeft.getX(),cursorLeft.getY());
		g.drawPixmap(cursorRight.getPixmap(), cursorRight.getX(),cursorRight.getY());
		g.drawPixmap(cursorUp.getPixmap(), cursorUp.getX(),cursorUp.getY());
		g.drawPixmap(cursorDown.getPixmap(), cursorDown.getX(),cursorDown.getY());

		g.drawPixmap(tablapiedra.getImage(), tablapiedra.getX(), tablapiedra.getY());
		if( AnimatedBonus.esmeraldas==6)
		{
			
			g.drawText("WOW!!", 130+1, tablapiedra.getY()+40+1, 0xFF00B4DC, 16);
			g.drawText("WOW!!", 130, tablapiedra.getY()+40,0xFF00565F, 16);
			
			g.drawText("you already have 6 emeralds!!", 30+1, tablapiedra.getY()+60+1, 0xFF00B4DC, 16);
			g.drawText("you already have 6 emeralds!!", 30, tablapiedra.getY()+60,0xFF00565F, 16);
			
			g.drawText("the latter is outside the temple", 22+1, tablapiedra.getY()+80+1, 0xFF00B4DC, 16);
			g.drawText("the latter is outside the temple", 22, tablapiedra.getY()+80,0xFF00565F, 16);
			
			g.drawText("Hurry! ", 130+1, tablapiedra.getY()+100+1, 0xFF00B4DC, 16);
			g.drawText("Hurry!", 130, tablapiedra.getY()+100,0xFF00565F, 16);
			
			g.drawText("continue...", 170+1, tablapiedra.getY()+140+1, 0xFF00B4DC, 16);
			g.drawText("continue...", 170, tablapiedra.getY()+140,0xFF00565F, 16);
						
			
		}
		else
		if( AnimatedBonus.esmeraldas==7)
		{
			g.drawText("WOW!!", 130+1, tablapiedra.getY()+40+1, 0xFF00B4DC, 16);
			g.drawText("WOW!!", 130, tablapiedra.getY()+40,0xFF00565F, 16);
			
			g.drawText("congratulations!!", 80+1, tablapiedra.getY()+60+1, 0xFF00B4DC, 16);
			g.drawText("congratulations!!", 80, tablapiedra.getY()+60,0xFF00565F, 16);
			
			g.drawText("you have finished your mission..", 22+1, tablapiedra.getY()+80+1, 0xFF00B4DC, 16);
			g.drawText("you have finished your mission..", 22, tablapiedra.getY()+80,0xFF00565F, 16);
			
			g.drawText("well done!! ", 100+1, tablapiedra.getY()+100+1, 0xFF00B4DC, 16);
			g.drawText("well done!!", 100, tablapiedra.getY()+100,0xFF00565F, 16);
			
			g.drawText("try again...", 170+1, tablapiedra.getY()+140+1, 0xFF00B4DC, 16);
			g.drawText("try again...", 170, tablapiedra.getY()+140,0xFF00565F, 16);
		}
		
		
		
		
	}
	
	private void drawPausedUI() {
		Graphics g = game.getGraphics();
		
		//Score
		g.drawText("score: "+ Integer.toString(AnimatedBonus.score),5+1, 16+1, Color.BLACK, 16);
		g.drawText("score: "+ Integer.toString(AnimatedBonus.score),5, 16, Color.WHITE, 16);
		
		//emeralds
		g.drawText("emeralds: " + Integer.toString(AnimatedBonus.esmeraldas),117+1, 16+1, Color.BLACK, 16);
		g.drawText("emeralds: " + Integer.toString(AnimatedBonus.esmeraldas),117, 16, Color.WHITE, 16);
		
		//ghosts
		g.drawText("ghosts: " + Integer.toString(AnimatedBonus.ghosts),227+1, 16+1, Color.BLACK, 16);
		g.drawText("ghosts: " + Integer.toString(AnimatedBonus.ghosts),227, 16, Color.WHITE, 16);
		
		//Cursor
		g.drawPixmap(cursorLeft.getPixmap(), cursorLeft.getX(),cursorLeft.getY());
		g.drawPixmap(cursorRight.getPixmap(), cursorRight.getX(),cursorRight.getY());
		g.drawPixmap(cursorUp.getPixmap(), cursorUp.getX(),cursorUp.getY());
		g.drawPixmap(cursorDown.getPixmap(), cursorDown.getX(),cursorDown.getY());
		
	}
	
	/**
	 * HUD plus a GAME OVER label, shown during the 2-second wait in updateGameOver and after it.
	 */
	private void drawGameOverUI() {
		Graphics g = game.getGraphics();
		
		//Score
		g.drawText("score: "+ Integer.toString(AnimatedBonus.score),5+1, 16+1, Color.BLACK, 16);
		g.drawText("score: "+ Integer.toString(AnimatedBonus.score),5, 16, Color.WHITE, 16);
		
		//emeralds
		g.drawText("emeralds: " + Integer.toString(AnimatedBonus.esmeraldas),117+1, 16+1, Color.BLACK, 16);
		g.drawText("emeralds: " + Integer.toString(AnimatedBonus.esmeraldas),117, 16, Color.WHITE, 16);
		
		//ghosts
		g.drawText("ghosts: " + Integer.toString(AnimatedBonus.ghosts),227+1, 16+1, Color.BLACK, 16);
		g.drawText("ghosts: " + Integer.toString(AnimatedBonus.ghosts),227, 16, Color.WHITE, 16);
		
		//Game Over
		g.drawText("GAME OVER",140+1, 180+1, Color.BLACK, 16);
		g.drawText("GAME OVER",140, 180, Color.WHITE, 16);
		
		//Cursor		
		g.drawPixmap(cursorLeft.getPixmap(), cursorLeft.getX(),cursorLeft.getY());
		g.drawPixmap(cursorRight.getPixmap(), cursorRight.getX(),cursorRight.getY());
		g.drawPixmap(cursorUp.getPixmap(), cursorUp.getX(),cursorUp.getY());
		g.drawPixmap(cursorDown.getPixmap(), cursorDown.getX(),cursorDown.getY());		

	}
	
	/**
	 * Only a running game is paused; other states keep their screen when pause() is called.
	 */
	@Override
	public void pause() {
        if(state == GameState.Running)
            state = GameState.Paused;
	}//pause

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
	
	/**
	 * Every TICK_ACTUALIZA seconds, each cell below 3 goes up by one, so cells seeded from -1 to 3
	 * all reach 3 within four steps. Once 0.8 s have accumulated (checked only on a step), every
	 * cell is set to 4, the timers reset and fadeOutEnded is set. ticks and ticksAcumulados are
	 * shared with fadein, which is why both are zeroed here.
	 */
	private void fadeout(float deltaTime)
	{
		ticks+=deltaTime;
		ticksAcumulados+= deltaTime;
		if((ticks>=TICK_ACTUALIZA)&&(!fadeOutEnded))
		{			
			for(int x=0;x<TILES_X_FADE;x++)
			{
				for(int y=0;y<TILES_Y_FADE;y++)
				{
					if(fadeOutMatrix[x][y]<3)
							fadeOutMatrix[x][y]++;
				}//for
			}//for
			ticks=0.0f;
			if(ticksAcumulados>=TIEMPO_FADE_OUT)
			{
				for(int x=0;x<TILES_X_FADE;x++)
				{
					for(int y=0;y<TILES_Y_FADE;y++)
					{						
							fadeOutMatrix[x][y]=4;
					}//for
				}//for				
				ticksAcumulados=0.0f;
				ticks=0.0f;
				this.fadeOutEnded =true;
				
			}//if
		}//if
	}//fadeout

/**
 * Mirror of fadeout: each step lowers every positive cell by one, so cells seeded 1 to 3 stop
 * being drawn within three steps, while -1 cells stay at -1. After 0.8 s, all cells are zeroed and
 * the fade-in is marked ended and no longer started.
 */
private void fadein(float deltaTime)
{
	ticks+=deltaTime;
	ticksAcumulados+= deltaTime;
	if(ticks>=TICK_ACTUALIZA)
	{			
		for(int x=0;x<TILES_X_FADE;x++)
		{
			for(int y=0;y<TILES_Y_FADE;y++)
			{
				if(fadeOutMatrix[x][y]>0)
						fadeOutMatrix[x][y]--;
			}//for
		}//for
		ticks=0.0f;
		if(ticksAcumulados>=TIEMPO_FADE_OUT)
		{
			for(int x=0;x<TILES_X_FADE;x++)
			{
				for(int y=0;y<TILES_Y_FADE;y++)
				{						
						fadeOutMatrix[x][y]=0;
				}//for
			}//for				
			ticksAcumulados=0.0f;
			ticks=0.0f;
			this.fadeInEnded =true;
			this.fadeInStarted = false;
		}//if
	}//if
}//fadein		

	/**
	 * Both edges are exclusive, and the far edge is pulled in by one more pixel: x=20 with
	 * width=69 accepts event.x from 21 to 87 only.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height)
	{
		if(event.x > x && event.x < x + width - 1 && event.y > y && event.y< y + height - 1 )
			return true;
		else
			return false;
	}//inBounds
}//GameScreen
