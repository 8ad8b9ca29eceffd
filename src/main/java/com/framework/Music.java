package com.framework;

public interface Music {
	
	//comprobaciones de estado del audio
    public boolean isPlaying();
    public boolean isStopped();
    public boolean isLooping();
    
    //funciones de control de la música
    public void play();
    /**
     * Stop and pause are separate states, checked by isStopped and isPlaying.
     */
    public void stop();
    public void pause();
    
    //funciones modificadoras del audio
    public void setVolume(float volume);
    public void setLooping(boolean looping);
    
    //funciones de uso y espacio
    public void dispose();
}
