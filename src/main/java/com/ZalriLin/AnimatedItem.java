/*
 * Plays a looping animation from a horizontal strip of frames and tracks where it sits on screen.
 * The frame width is the strip width divided by the frame count, starting on a random frame.
 * Animation advances one frame per 0.05 s and recomputes the source offset that a renderer reads
 * through getOffsetXImage, getSpriteWidth and getSpriteHeight. isVisible converts map coordinates
 * to screen coordinates and must be called before getPantX or getPantY.
 */
package com.ZalriLin;

import com.framework.Pixmap;

import java.util.Random;

public class AnimatedItem {

	private int images;
	private int imageWidth;
	private int imageHeight;
	private int spriteHeight;
	private int spriteWidth;
	private int spriteX;
	private int spriteY;
	private int presentImage;
	private Pixmap pixmap;
	private boolean ended;
	private int offsetXImage;
	private int offsetYImage;
	private int offsetBetweenImages;
	private boolean isVisible;
	private int pantX;
	private int pantY;
	private int bonusValue;
	/**
	 * The default of -1 makes isEnded turn true at the first frame step for objects built without
	 * a time limit.
	 */
	private float timeShowed = -1;

	private float ticks = 0.05f;
	private float ticksCounter = 0;
	private float ticksTotal = 0;
	private boolean showed;
	Random random = new Random();

	public AnimatedItem(Pixmap pixmap, int images, int offsetBetweenImages,
						int bonusValue, int posX, int posY) {

		this.images = images;
		this.imageWidth = pixmap.getWidth();
		this.imageHeight = pixmap.getHeight();
		this.spriteHeight = imageHeight;
		// This uses integer division. A 100 px strip with 3 frames gives 33 px frames and leaves
		// the remainder unused.
		this.spriteWidth = imageWidth / images;
		this.spriteX = posX;
		this.spriteY = posY;
		this.presentImage = random.nextInt(images);
		this.pixmap = pixmap;
		this.offsetBetweenImages = offsetBetweenImages;
		this.bonusValue = bonusValue;

	}

	/**
	 * This is the same as the first constructor, but isEnded only turns true once the accumulated
	 * time reaches timeShowed.
	 */
	public AnimatedItem(Pixmap pixmap, int images, int offsetBetweenImages,
						int bonusValue, int posX, int posY, float timeShowed) {

		this.images = images;
		this.imageWidth = pixmap.getWidth();
		this.imageHeight = pixmap.getHeight();
		this.spriteHeight = imageHeight;
		this.spriteWidth = imageWidth / images;
		this.spriteX = posX;
		this.spriteY = posY;
		this.presentImage = random.nextInt(images);
		this.pixmap = pixmap;
		this.offsetBetweenImages = offsetBetweenImages;
		this.bonusValue = bonusValue;
		this.timeShowed = timeShowed;

	}

	/**
	 * This is the same as the first constructor, with an explicit initial showed flag that is
	 * cleared when the strip wraps.
	 */
	public AnimatedItem(Pixmap pixmap, int images, int offsetBetweenImages,
						int bonusValue, int posX, int posY, boolean show) {

		this.images = images;
		this.imageWidth = pixmap.getWidth();
		this.imageHeight = pixmap.getHeight();
		this.spriteHeight = imageHeight;
		this.spriteWidth = imageWidth / images;
		this.spriteX = posX;
		this.spriteY = posY;
		this.presentImage = random.nextInt(images);
		this.pixmap = pixmap;
		this.offsetBetweenImages = offsetBetweenImages;
		this.bonusValue = bonusValue;
		this.showed = show;

	}

	/**
	 * ticksCounter paces the frame steps and is reset each step, while ticksTotal keeps growing
	 * and drives ended. Offsets are only computed inside a step, so until the first 0.05 s passes
	 * they stay 0 whatever the random starting frame.
	 */
	public void Animation(float deltaTime) {

		ticksCounter = ticksCounter + deltaTime;
		ticksTotal = ticksTotal + deltaTime;

		if (ticksCounter >= ticks) {
			if (this.presentImage < this.images - 1) {
				this.presentImage++;
			} else {
				this.presentImage = 0;
				// Wrapping back to frame 0 marks one full pass through the strip as shown.
				showed = false;

			}
			ticksCounter = 0;
			// Each frame costs its width plus the gap. With 32 px frames, a 2 px gap and frame 3,
			// this gives 3*32 + 3*2 = 102.
			offsetXImage = (spriteWidth * presentImage)
					+ (offsetBetweenImages * presentImage);
			offsetYImage = 0;

			// The check runs only on frame steps, so ended can lag the time limit by up to one
			// step.
			if (ticksTotal >= timeShowed) {
				ended = true;
			} else {
				ended = false;
			}
		}
	}

	public boolean isEnded() {
		return ended;
	}

	public int getImage() {
		return presentImage;
	}

	public int getX() {
		return spriteX;
	}

	public int getY() {
		return spriteY;
	}

	public int getNumberOfSprites() {
		return images;
	}

	public int getOffsetXImage() {
		return offsetXImage;
	}

	public int getOffsetYImage() {
		return offsetYImage;
	}

	public int getSpriteWidth() {
		return spriteWidth;
	}

	public int getSpriteHeight() {
		return spriteHeight;
	}

	public Pixmap getPixmap() {
		return pixmap;
	}

	/**
	 * The screen window is 320 x 480 from (mapX, mapY), so the item is visible only when its
	 * top-left corner lies inside it.
	 */
	public boolean isVisible(int mapX, int mapY) {
		isVisible = false;
		if (spriteX >= mapX && spriteX < mapX + 320 && spriteY >= mapY
				&& spriteY < mapY + 480) {
			isVisible = true;
			pantX = spriteX - mapX;
			pantY = spriteY - mapY;
		}
		return isVisible;
	}

	public int getPantX() {
		return pantX;
	}

	public int getPantY() {
		return pantY;
	}

	public int getBonusValue() {
		return bonusValue;
	}

	public void setX(int x) {
		this.spriteX = x;
	}

	public void setY(int y) {
		this.spriteY = y;
	}

	public boolean isShow() {
		return showed;
	}

	public void setShow(boolean show) {
		this.showed = show;
	}

	/**
	 * Only the frame index changes; offsetXImage keeps its old value until the next step of
	 * Animation.
	 */
	public void resetImage() {
		this.presentImage = 0;
	}

}
