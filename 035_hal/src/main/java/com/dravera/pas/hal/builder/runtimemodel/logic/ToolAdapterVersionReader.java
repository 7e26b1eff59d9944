/*
 * The constructor must succeed before the native method can be called, because loading the helper
 * is what binds getVersionInfo. getToolApapterVersion only passes the path through.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import java.io.File;

/**
 * Reads the version resource of the runtime's tool adapter DLL through the native helper
 * getversioninfo.dll, which the installation ships in its dlls folder. Making a reader loads the
 * helper; where it is missing (or on a system without it) that fails with UnsatisfiedLinkError,
 * which the tech-info provider reports as "not installed".
 */
public class ToolAdapterVersionReader {

	/** The file name of the native helper. */
	public static final String HELPER_DLL = "getversioninfo.dll";

	/**
	 * @param helperDirectory the folder holding getversioninfo.dll
	 * @throws UnsatisfiedLinkError when the helper cannot be loaded
	 */
	public ToolAdapterVersionReader(String helperDirectory) {
		// System.load needs an absolute path, so the folder and file name are joined and made
		// absolute. A relative folder is resolved against the working directory.
		System.load(new File(helperDirectory, HELPER_DLL).getAbsolutePath());
	}

	/**
	 * The version resource of the DLL, one entry a line (the file version digits, the bundle
	 * name), null when the DLL has none.
	 */
	public String getToolApapterVersion(String dllPath) {
		return getVersionInfo(dllPath);
	}

	private native String getVersionInfo(String dllPath);
}
