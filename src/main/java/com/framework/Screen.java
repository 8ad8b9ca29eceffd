package com.framework;

/**
 * Each screen is bound to one game for its whole life.
 */
public abstract class Screen { //clase principal
	
	//referencia al juego
	protected final Game game;

	//constructor que toma al juego como argumento
	public Screen(Game game) {
		this.game = game;
	}
	
	//se actualiza el estado y se gestiona la entrada
	public abstract void update(float deltaTime);
	
	//en este metodo se pinta la imagen
	public abstract void present(float deltaTime);
	
	public abstract void pause();
	
	public abstract void resume();
	
	public abstract void dispose();
}
