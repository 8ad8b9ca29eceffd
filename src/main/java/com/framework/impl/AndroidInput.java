/*
 * Turns the view's key callbacks into framework KeyEvents kept in a list until getKeyEvents takes
 * them. Touch work is handed to a MultiTouchHandler set to the frame's size. The constructor
 * attaches both listeners to the view and gives it focus.
 */
package com.framework.impl;

import android.view.View;
import android.view.View.OnKeyListener;

import com.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches come from the view's touch handler, scaled to a frame of the given size; keys from the
 * view's key listener. Both are buffered until the game asks for them.
 */
public class AndroidInput implements Input, OnKeyListener {
	TouchHandler touchHandler;
	List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

	public AndroidInput(View view, int frameWidth, int frameHeight) {
		touchHandler = new MultiTouchHandler(frameWidth, frameHeight);
		view.setOnTouchListener(touchHandler);
		view.setOnKeyListener(this);
		// The view must be focusable and hold focus to receive key events.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	public synchronized boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.keyCode = keyCode;
		keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
		keyEventsBuffer.add(keyEvent);
		// Returning false lets the key go on to the activity's normal handling as well, such as
		// back and volume.
		return false;
	}

	public synchronized List<KeyEvent> getKeyEvents() {
		// The filled list is handed over and a new one started, under the same lock as onKey, so
		// no event is lost or returned twice.
		List<KeyEvent> keyEvents = keyEventsBuffer;
		keyEventsBuffer = new ArrayList<KeyEvent>();
		return keyEvents;
	}

	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}
}
