/*
 * Holds one snake segment's pixel position, which callers change directly, and a bitten flag.
 */
package com.ZalriLin;

public class SnakePart {
	
	private boolean bitten;
	public int x;
	public int y;
	
	public SnakePart(int x, int y) {
		this.x = x;
		this.y = y;
		
		this.bitten = false;
	}
	
	public boolean isBitten(){
		return bitten;
	}
	
	public void setBittenState(boolean bittenState){
		this.bitten = bittenState;
	}
	
}
