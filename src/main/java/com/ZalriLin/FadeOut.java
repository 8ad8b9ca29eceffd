/*
 * Stores the frame time passed at construction and exposes an image index through GetImageNumber.
 */
package com.ZalriLin;

public class FadeOut {

	private long Ticks;
	@SuppressWarnings("unused")
	private float deltaTime;
	private int iImage;

	public FadeOut(float deltaTime) {
		this.deltaTime = deltaTime;
	}

	public int GetImageNumber() {
		return iImage;
	}

}
