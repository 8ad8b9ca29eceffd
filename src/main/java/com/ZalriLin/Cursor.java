/*
 * Pairs an enabled and a disabled image at a fixed position, and getPixmap returns whichever
 * matches the current state. It starts disabled.
 */
package com.ZalriLin;

import com.framework.Pixmap;

public class Cursor {

	private Pixmap pixmapEnabled;
	private Pixmap pixmapDisabled;
	private int posX;
	private int posY;
	private boolean enabled;
	private int imageWidth;
	private int imageHeight;

	public Cursor(Pixmap pixmapDisabled, Pixmap pixmapEnabled, int posX, int posY) {
		this.pixmapDisabled = pixmapDisabled;
		this.pixmapEnabled = pixmapEnabled;
		this.posX = posX;
		this.posY = posY;
		
		// The size comes only from the disabled image, so getWidth and getHeight ignore the
		// enabled one.
		this.imageWidth = pixmapDisabled.getWidth();
		this.imageHeight = pixmapDisabled.getHeight();
		
		enabled = false;
	}
	
	public void Enable(boolean enable){
		this.enabled=enable;
	}
	
	public Pixmap getPixmap(){
		Pixmap pixmap=null;
		if(enabled){
			pixmap=pixmapEnabled;
		}else{
			pixmap=pixmapDisabled;
		}
		return pixmap;
	}
	
	public int getX(){
		return posX;
	}
	
	public int getY(){
		return posY;
	}
	
	public int getWidth(){
		return imageWidth;
	}

	public int getHeight(){
		return imageHeight;
	}

}
