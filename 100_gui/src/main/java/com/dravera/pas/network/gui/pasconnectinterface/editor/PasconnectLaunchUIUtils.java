package com.dravera.pas.network.gui.pasconnectinterface.editor;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinDef;

import java.io.File;
import java.io.IOException;

public class PasconnectLaunchUIUtils {
 
	/**
	 * Returns true, if a window title begins with "PASconnect 1.3.0" and
	 * brings the matching windows into foreground
	 */
	public static boolean findPASconnectWindow() {
		User32 user32 = User32.INSTANCE;
		
		String windowTitle = "PASconnect 1.3.0";
		
	    WindowFinder pasWinFinder = new WindowFinder(windowTitle);
	    // EnumWindows visits every top-level window. The finder raises each one whose title starts
	    // with the given text and remembers the last of them.
	    user32.EnumWindows(pasWinFinder, null);
	    
	    WinDef.HWND hwnd = pasWinFinder.getPasWindow();
	    if (hwnd != null)
	    	return true;
		return false;
	}
	
	/**
	 * Returns true, if PASconnect is running and a window title begins with
	 * "PASconnect 1.3.0"; brings the matching windows into foreground
	 */
	public static boolean findPASConnectWindow() {
		
		// This variant returns false without looking at any window unless PASconnect is reported
		// as running.
		if (!PASconnectUtils.isPASconnectRunning())
			return false;
		
		User32 user32 = User32.INSTANCE;
		
		String windowTitle = "PASconnect 1.3.0";
		
	    WindowFinder pasWinFinder = new WindowFinder(windowTitle);
	    user32.EnumWindows(pasWinFinder, null);
	    
	    WinDef.HWND hwnd = pasWinFinder.getPasWindow();
	    if (hwnd != null)
	    	return true;
		return false;
	}

	/**
	 * Launches PASconnect by using the path to the PASconnect.exe that has to be
	 * delivered as a parameter.
	 * 
	 * @param pasPath path to the PASconnect.exe
	 */
	public static void launchPasConnect(String pasPath) {
		// PASconnect.EXE is appended to the given directory, which also becomes the working
		// directory of the process.
		File pasExePath = new File(pasPath + File.separator + "PASconnect.EXE");
		
		// cmd.exe is started with the /c switch so that it runs the executable, whatever the
		// drive letter is.
		String[] commands = new String[] {"cmd.exe", "/c", pasExePath.toString()};
		try {
			ProcessBuilder  builder = new ProcessBuilder(commands).directory(new File(pasPath.toString())).inheritIO();
			builder.start();
		} catch (IOException e1) {
			// A failed start is only logged, so callers get no signal.
			ExceptionLogger.logException(e1);
		}
		try {
			// Time that is necessary for the launching of PASconnect
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		}
	}
}
