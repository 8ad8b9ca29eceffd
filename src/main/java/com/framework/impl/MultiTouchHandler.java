/*
 * onTouch maps each motion action to down, dragged or up, scales each affected pointer's position
 * to frame coordinates, stores its latest position and touched flag by pointer id, and appends an
 * event. getTouchEvents hands the buffer over and starts a new one.
 */
package com.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Records down, up and dragged events per pointer, scaled from the view's size to the frame's.
 * The view's thread writes and the render thread reads, so both go through this object's lock.
 */
public class MultiTouchHandler implements TouchHandler {
	private static final int MAX_TOUCHPOINTS = 10;

	private final boolean[] isTouched = new boolean[MAX_TOUCHPOINTS];
	private final int[] touchX = new int[MAX_TOUCHPOINTS];
	private final int[] touchY = new int[MAX_TOUCHPOINTS];
	private List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	private final int frameWidth;
	private final int frameHeight;

	public MultiTouchHandler(int frameWidth, int frameHeight) {
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
	}

	public synchronized boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		int type;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			type = TouchEvent.TOUCH_DRAGGED;
			break;
		default:
			// Every other action, including pointer up and cancel, is recorded as an up.
			type = TouchEvent.TOUCH_UP;
		}

		for (int i = 0; i < event.getPointerCount(); i++) {
			// A down or up belongs to one pointer; a move to all of them.
			if (type != TouchEvent.TOUCH_DRAGGED && i != event.getActionIndex())
				continue;
			int pointer = event.getPointerId(i);
			// Pointer ids of 10 and above have no slot in the arrays, so those pointers are
			// dropped.
			if (pointer >= MAX_TOUCHPOINTS)
				continue;
			TouchEvent touchEvent = new TouchEvent();
			touchEvent.type = type;
			touchEvent.pointer = pointer;
			// Example: x 540 on a 1080 px wide view with a 320 px frame gives 540 * 320 / 1080 =
			// 160.
			touchEvent.x = touchX[pointer] = (int) (event.getX(i) * frameWidth / v.getWidth());
			touchEvent.y = touchY[pointer] = (int) (event.getY(i) * frameHeight / v.getHeight());
			// Only an up clears the flag; down and dragged both set it.
			isTouched[pointer] = type != TouchEvent.TOUCH_UP;
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	public synchronized boolean isTouchDown(int pointer) {
		// pointer must be 0 to 9, or the array access throws.
		return isTouched[pointer];
	}

	public synchronized int getTouchX(int pointer) {
		return touchX[pointer];
	}

	public synchronized int getTouchY(int pointer) {
		return touchY[pointer];
	}

	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> touchEvents = touchEventsBuffer;
		touchEventsBuffer = new ArrayList<TouchEvent>();
		return touchEvents;
	}
}
