/*
 * Hands screens their input, file, graphics and audio services, and swaps the active Screen.
 */
package com.framework;

public interface Game {
	
	public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    public Screen getStartScreen();
    
    public void onPause();
    
    public void finish();
    
    public void goToUrl(String url);
}
