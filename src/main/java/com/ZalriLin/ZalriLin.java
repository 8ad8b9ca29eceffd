package com.ZalriLin;

import com.framework.Screen;
import com.framework.impl.AndroidGame;

/**
 * Entry point. LoadingScreen is always the first screen shown.
 */
public class ZalriLin extends AndroidGame {
	//este metodo nos llevara a la primera pantalla del juego. LoadingScreen
	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}
}
