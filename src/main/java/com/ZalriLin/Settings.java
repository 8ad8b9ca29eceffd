/*
 * Keeps the sound and music flags and a high-score table in static fields, and stores them in a
 * text file with one value per line. load and save use the same order (music flag, sound flag,
 * then the 15 table ints), so a layout change must be made in both.
 */
package com.ZalriLin;

import com.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	public static boolean soundEnabled = true;
	public static boolean musicEnabled = true;
	
	/**
	 * Five entries of three ints each (score, emeralds, ghosts), ordered by score with the best
	 * first.
	 */
	public static int[] highscores= new int[15];

	public static void load(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					files.readFile(".templesnake")));
			musicEnabled = Boolean.parseBoolean(in.readLine());
			soundEnabled = Boolean.parseBoolean(in.readLine());
			// A missing or non-numeric line throws NumberFormatException here; values read before
			// it stay, and the rest keep their prior values.
			for (int i = 0; i < 15; i++) {
				highscores[i] = Integer.parseInt(in.readLine());
			}
		} catch (IOException e) {
			// :( It's ok we have defaults
		} catch (NumberFormatException e) {
			// :/ It's ok, defaults save our day
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	public static void save(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeFile(".templesnake")));
			out.write(Boolean.toString(musicEnabled));
			out.write("\n");
			out.write(Boolean.toString(soundEnabled));
			out.write("\n");
			for (int i = 0; i < 15; i++) {
				out.write(Integer.toString(highscores[i]));
				out.write("\n");
			}
		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	public static void addScore(int score, int emeralds, int ghosts) {
		
		// An equal score goes below existing ones; for i=3, 9..11 is copied to 12..14, 6..8 to
		// 9..11 and 3..5 to 6..8, dropping the old last entry.
		for (int i = 0; i < 15; i += 3) {
			if (highscores[i] < score) {
				for (int j = 12; j > i; j -= 3){
					highscores[j] = highscores[j - 3];
					highscores[j + 1] = highscores[j - 2];
					highscores[j + 2] = highscores[j - 1];
				}
					
				highscores[i] = score;
				highscores[i + 1] = emeralds;
				highscores[i + 2] = ghosts;
				break;
			}
		}
		
	}
}
