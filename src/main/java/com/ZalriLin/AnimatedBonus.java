/*
 * Moves a bonus marker upward in a short burst and maps it to screen coordinates. Animation is fed
 * frame times, and each 0.1 s it lifts y by 4 and counts a step; after the fifth step, isEnded
 * turns true. Call isVisible before getPantX or getPantY, because isVisible is what sets them.
 */
package com.ZalriLin;

public class AnimatedBonus{

	private boolean isVisible;
	private int pantX;
	private int pantY;

	private float ticks = 0.1f;
	private float ticksCounter = 0;

	private int x ;
	private int y ;
	private boolean ended;
	private int movements;
	private int value;

	/**
	 * These static counters are shared by every instance and are not touched by the code here.
	 */
	public static int esmeraldas;
	public static int ghosts;
	public static int score;

	public AnimatedBonus(int posX, int posY, int value) {
		x = posX;

		// Positions up to 1920 (30*64) are shifted down 10 px. For example, posY 100 gives y 110,
		// while posY 2000 stays 2000.
		if (posY<=30*64){
			y = posY+10;
		}
		else{
			y = posY;
		}

		ended = false;
		movements = 0;
		this.value = value;

	}

	public void Animation(float deltaTime) {

		ticksCounter = ticksCounter + deltaTime;

		if (ticksCounter >= ticks && !ended) {

			if (y>4){
				y =y-4;
			}



			// The counter is reset rather than reduced, so time beyond 0.1 s in a frame is
			// dropped.
			ticksCounter = 0;

			movements=movements +1;

			if (movements>4){
				ended=true;
			}
		}
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getValueOfBonus(){
		return value;
	}


	public boolean isVisible(int mapX, int mapY){
		isVisible = false;
		if (x>=mapX&&x<mapX+320&&y>=mapY+32&&y<mapY+420) {
			isVisible = true;
			pantX = x-mapX;
			pantY = y-mapY;
		}
		return isVisible;
	}

	public int getPantX(){
		return pantX;
	}

	public int getPantY(){
		return pantY;
	}

	public boolean isEnded() {
		return ended;
	}


}
