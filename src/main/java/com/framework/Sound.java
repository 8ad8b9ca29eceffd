package com.framework;

public interface Sound {
   
	//funciones para reproducir el sonido
	public void play(float volume);
    /**
     * Releases the sound. Do not play it afterwards.
     */
    public void dispose();
}
