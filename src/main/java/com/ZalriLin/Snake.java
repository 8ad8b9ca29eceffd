package com.ZalriLin;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Body cells in pixel coordinates, with parts.get(0) as the head. The head moves 4 px per advance.
 */
public class Snake {
	/**
	 * turnLeft counts up and turnRight counts down through UP, LEFT, DOWN, RIGHT, wrapping 3 to 0.
	 */
	public static final int UP = 0;
	
	public static final int LEFT = 1;
	public static final int DOWN = 2;
	public static final int RIGHT = 3;
	public List<SnakePart> parts = new ArrayList<SnakePart>();
	
	private List<AnimatedItem> explosions = new ArrayList<AnimatedItem>();
	 
	
	SnakePart head;
	private SnakePart end;

	public int avancesCabeza = 0;
	public int tileCabeza = 0;
	public int tileCabezaX = 0;
	public int tileCabezaY = 0;
	public int fase = 0;
	public int valorCelda = 0;
	
	public boolean chocado = false;
	public boolean chocadoUP = false;
	public boolean chocadoDOWN = false;
	public boolean chocadoRIGHT = false;
	public boolean chocadoLEFT = false;
	public boolean bitten = false;
	
	public boolean collapsed = false;
	public boolean controlarMovimiento = true;
	private int timesCollapsed = 0;
	
	public int direction = UP;
	/**
	 * Copied into direction only when avancesCabeza is 0. That happens once per 16 px, so turns
	 * stay aligned to body cells.
	 */
	public int nextDirection = UP;		// Se pasa a direction en advance

	private Random random;
	public boolean catched;
    
	public Snake() {
		parts.add(new SnakePart(48, 32));
		parts.add(new SnakePart(48, 48));
		parts.add(new SnakePart(64, 48));
		parts.add(new SnakePart(64, 64));
		parts.add(new SnakePart(64, 80));
		parts.add(new SnakePart(48, 80));
		parts.add(new SnakePart(32, 80));

		random = new Random();
		
		catched = false;
		
	}	
	
	public void turnLeft() {
		nextDirection++;
		if (nextDirection > 3)
			nextDirection = 0;
	}

	public void turnRight() {
		nextDirection--;
		if (nextDirection < 0)
			nextDirection = 3;
	}
	
	
	/**
	 * Turning back against the current direction clears controlarMovimiento, which skips the
	 * self-bite check in advance.
	 */
	public void UP(){

		if(direction == DOWN){
			controlarMovimiento = false;
		}else{
			controlarMovimiento = true;
		}  
		
		nextDirection = UP;
		
	}
	
	public void DOWN(){
		
		if(direction == UP){
			controlarMovimiento = false;
		}else{
			controlarMovimiento = true;
		} 
		
		nextDirection = DOWN;
		
	}
	
	public void RIGHT(){
		
		if(direction == LEFT){
			controlarMovimiento = false;
		}else{
			controlarMovimiento = true;
		} 
		
		nextDirection = RIGHT;
		
	}
	
	public void LEFT(){
		
		if(direction == RIGHT){
			controlarMovimiento = false;
		}else{
			controlarMovimiento = true;
		} 
		
		nextDirection = LEFT;
		
	}

	/**
	 * The copy sits on the tail and moves apart on the next body shift.
	 */
	public void eat() {
		end = parts.get(parts.size() - 1);
		parts.add(new SnakePart(end.x, end.y));
	}

	 
	
	public void advance(List<Sprite> ghosts, List<AnimatedBonus> bonus) {
		
		head = parts.get(0);
		int len = parts.size() - 1;
		
		chocado = false;
		
		
		// cada 8 avances, mueve partes
		if (avancesCabeza % 8 == 0) {

			// The part before the tail. The check below is repeated
			// for every part and gives the same result each time.
			SnakePart beforeTail = parts.get(len - 1);

			// MOVIMIENTO PARTE X PARTE (cuerpo)
			for (int i = len; i > 0; i--) {
				SnakePart before = parts.get(i - 1);
				SnakePart part = parts.get(i);

				part.x = before.x;
				part.y = before.y;
				
				 
				if(beforeTail.x==head.x && beforeTail.y == head.y){ // Al encontrarse la cola con la cabeza:								
					collapsed = true;
					timesCollapsed++;
					
					if(Settings.soundEnabled){
						// uhoh plays only on the first consecutive collapse, and only when the
						// snake has more than 15 parts.
						if(timesCollapsed ==1){
							if(parts.size()>15){
								Assets.uhoh.play(0.7f);
							} 
						}
					}
					
				}else{
					collapsed = false;	
					timesCollapsed = 0;
				}
			}

			//Actualizo la dirección.
			
			direction = nextDirection;
			
			
		}

		// Probes the pixel just past the 16 px cell's leading edge: -4 going up or left, +16 going
		// down or right. For example, with head.x 64 moving right, the probe is x 80.
		if (direction == UP) {
			chocadoUP = choque(0,-4);
			chocado = chocadoUP;
		} 
		if (direction == LEFT) {
			chocadoLEFT = choque(-4,0);
			chocado = chocadoLEFT;
		} 
		if (direction == DOWN) {
			chocadoDOWN = choque(0,16);
			chocado = chocadoDOWN;
		} 
		if (direction == RIGHT) {
			chocadoRIGHT = choque(16,0);
			chocado = chocadoRIGHT;
		}
	 
		// AVANCES ENTRE TILES (avance a avance)
		// DESDE UN TILE HASTA OTRO coge coordenadas de avancesCabeza
		if (chocado == false) {

			
			avancesCabeza += 1;
			
			// avancesCabeza % es el numero de avances por TILE
			avancesCabeza = avancesCabeza % 4;

			// AVANCES POR AREA ENTRE TILES (avance a avance)
			if (direction == UP && chocadoUP == false) {
				head.y -= 4;
				chocadoDOWN = false;
				chocadoLEFT = false;
				chocadoRIGHT = false;
			}
			if (direction == LEFT && chocadoLEFT == false) {
				head.x -= 4;
				chocadoUP = false;
				chocadoDOWN = false;
				chocadoRIGHT = false;
			}

			if (direction == DOWN && chocadoDOWN == false) {  
				head.y += 4;
				chocadoUP = false;
				chocadoLEFT = false;
				chocadoRIGHT = false;
			}
			if (direction == RIGHT && chocadoRIGHT == false) {
				head.x += 4;
				chocadoUP = false;
				chocadoDOWN = false;
				chocadoLEFT = false;
			}
			
			// Detección snake choca consigo misma
			if(controlarMovimiento && checkBitten() ){	
				bitten = true;
			}else{
				bitten = false;
			}
			
		} 
		
		// Explosiones se dibujan en el dibujado del juego, aquí se controla su update.
		// Si esta terminada la elimino del array de explosiones.
		// Si no, las explosiones destruyen los fantasmas cercanos.
		for (int j = 0; j < explosions.size(); j++) {			
			if (explosions.get(j).isEnded()) {	
				explosions.remove(j);
				j--;
			}
			else{
				for (int i = 0; i < ghosts.size(); i++) {					
					// A ghost's hit box is widened to 8 px before and 40 px after its position on
					// each axis.
					if (explosions.get(j).getX() >= ghosts.get(i).getX() - 8 && explosions.get(j).getX() < ghosts.get(i).getX() + 40
							&& explosions.get(j).getY() >= ghosts.get(i).getY() - 8 && explosions.get(j).getY() < ghosts.get(i).getY() + 40) {
						
						// add explosion en las coordenadas de x y del fantasma
						explosions.add(new AnimatedItem(Assets.explosionBlue, 12, 0, 0, ghosts.get(i).getX(), ghosts.get(i).getY(), 3.0f));
						
						// addBonus
						bonus.add(new AnimatedBonus(ghosts.get(i).getX(), ghosts.get(i).getY(), 500));
						
						AnimatedBonus.score += 500;
						AnimatedBonus.ghosts++;
						
						if(Settings.soundEnabled){ Assets.soundExplosion.play(1); Assets.risa.play(1); }
						
						// Destruir fantasma
						ghosts.remove(i);
						i--;
					}
				}
			}
		}
		

	}
	
	private boolean choque(int X, int Y){
		
		boolean ret = false;
		head = parts.get(0);
		// Pixel to screen: column px/32/10, row py/32/12. For example, (700,500) gives tile
		// (21,15), screen 1*7+2 = 9 and cell 9*120 + 3*10 + 1 = 1111.
		fase = ((head.y+Y)/32/12*7 + (head.x+X)/32/10);
		
		tileCabeza = fase*120 + (head.y+Y)/32%12*10 + (head.x+X)/32%10;
		
		valorCelda = 0;
		
		
		// DETECTAR COLISIÓN
		if (tileCabeza >= 0) {	
							
			valorCelda = Fases.paredes[tileCabeza];
			
			if (valorCelda >= 0) {
				if (valorCelda != 48 && valorCelda != 84 && valorCelda != 40 && valorCelda != 4) { // los tops de paredes (48, 84, 40, 4) no chocan
					ret = true;
				}
			}
		}
		
		return ret;
	}
	
	public boolean checkItems(List<AnimatedItem> coins, List<AnimatedBonus> bonus, List<Sprite> ghosts, Sprite lastGhost){
		
		boolean colision = false;
		
		head = parts.get(0);
		end = parts.get(parts.size() - 1);
		
		
		// COLISIÓN CON COINS
		for (int i = 0; i < coins.size(); i++) {
		
			
			// A coin is taken only when the head lands exactly on its coordinates.
			if(head.x == coins.get(i).getX() && head.y == coins.get(i).getY()){
				bonus.add(new AnimatedBonus(head.x, head.y, coins.get(i).getBonusValue()));
				AnimatedBonus.score += coins.get(i).getBonusValue();
				
				// A bonus value of 1500 marks an emerald.
				if(coins.get(i).getBonusValue()==1500){
					AnimatedBonus.esmeraldas++;	
					
					GameScreen.showingMessage = false;	
					
					if(Settings.soundEnabled) Assets.risa.play(1); 
					
				}
				
				// Remove coins get
				coins.remove(i);			
				
				colision = true;
				
				// Añadir al final serpiente
				parts.add(new SnakePart(end.x, end.y));
			}
		}
		
		// check Ended bonus
		for (int j = 0; j < bonus.size(); j++) {
			if (bonus.get(j).isEnded()) {	
				if (Settings.soundEnabled) Assets.pop.play(0.3f);
				bonus.remove(j);
				j--;
			} 
		}
		
		// COLISIÓN CON GHOSTS
		for (int i = 0; i < ghosts.size(); i++) {
			// Ghosts catch the head inside a 32 x 32 box from their position.
			if(head.x >= ghosts.get(i).getX() 
			&& head.x <  ghosts.get(i).getX() + 32
			&& head.y >= ghosts.get(i).getY() 
			&& head.y <  ghosts.get(i).getY() + 32 ){
				catched = true;
			}
		}

		
		if(head.x >= lastGhost.getX() 
		&& head.x <  lastGhost.getX() + 32
		&& head.y >= lastGhost.getY() 
		&& head.y <  lastGhost.getY() + 32 ){
			catched = true;
		}
		
		return colision;
	}
	
	
	/**
	 * When the head overlaps a part, every part from that index to the tail is removed. Each
	 * removed part leaves an explosion, which later clears nearby ghosts in advance.
	 */
	public boolean checkBitten(){
		int firstBittenPos = 1;
		boolean ret= false;
		
		// Comprobar si se pisa a si misma y las partes desde ahí se caen
		head = parts.get(0);
		
		for (int i = 1; i < parts.size(); i++) {
			SnakePart part = parts.get(i);
			if (part.x == head.x && part.y == head.y) {
				firstBittenPos = i;
				if(Settings.soundEnabled) Assets.soundExplosion.play(0.5f);
				
				ret = true;
			} 
			
			while(firstBittenPos < parts.size() && ret){
				explosions.add(new AnimatedItem(Assets.explosion, 12, 0, 0, parts.get(parts.size()-1).x, parts.get(parts.size()-1).y, 5.0f));
				parts.remove(parts.size()-1);				
			}
		}
		
		return ret;
				
	}

	
	public List<AnimatedItem> getArrayExplosions() {
		return explosions;
	}

	
}
