/*
 * Creates Music or Sound objects from a file name.
 */
package com.framework;

public interface Audio {
	
    public Music newMusic(String filename);

    public Sound newSound(String filename);
}
