/*
 * Opens streams for the game's data: read-only assets that ship in the package, and named files in
 * the app's private files directory, for reading and for writing.
 */
package com.framework.impl;

import android.content.Context;

import com.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets come from the package; files live in the app's own files directory.
 */
public class AndroidFileIO implements FileIO {
	Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	public InputStream readAsset(String fileName) throws IOException {
		return context.getAssets().open(fileName);
	}

	public InputStream readFile(String fileName) throws IOException {
		return new FileInputStream(new File(context.getFilesDir(), fileName));
	}

	public OutputStream writeFile(String fileName) throws IOException {
		// A FileOutputStream replaces any file of that name rather than appending to it. The
		// caller owns every stream returned here and must close it.
		return new FileOutputStream(new File(context.getFilesDir(), fileName));
	}
}
