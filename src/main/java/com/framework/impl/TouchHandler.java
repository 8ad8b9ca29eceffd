package com.framework.impl;

import android.view.View;

import com.framework.Input;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener {
	
	//comprobacion de estado de la pantalla
    public boolean isTouchDown(int pointer);
    
    //coordenadas X e Y de la pantalla
    public int getTouchX(int pointer);
    public int getTouchY(int pointer);
 
    //eventos de toqueteo
    public List<Input.TouchEvent> getTouchEvents();
}
