package com.dravera.pas.network.gui.pasconnectinterface.editor;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;

/**
 * Implementation of a WNDENUMPROC. This is needed for the function EnumWindows
 * by applying the function EnumWindows of the User32.dll library. If a matching
 * title is found, the window is displayed and brought into foreground.
 * 
 *
 */

public class WindowFinder implements WinUser.WNDENUMPROC {
	/**
	 * This holds the last matching window, or null if none matched.
	 */
	WinDef.HWND _hWnd = null;
	int  _count = 0;
	String _title;
	
	public WindowFinder(String title) {
		_title = title;
	}
	
	/**
	 * Brings the window with the given title into foreground
	 */
	public boolean findWindow(String windowTitle) {
		WinDef.HWND hwnd = User32.INSTANCE.FindWindow(null, windowTitle);
		if (hwnd != null) {
			User32.INSTANCE.ShowWindow(hwnd, 8);
			User32.INSTANCE.SetForegroundWindow(hwnd);
			return true;
		} 
		return false;
	}
	
	public WinDef.HWND getPasWindow() {
		return _hWnd;
	}

	public int getWindowCount() {
		return _count;
	}

	@Override
	public boolean callback(WinDef.HWND hWnd, Pointer data) {
		User32 user32 = User32.INSTANCE;
		// Titles longer than the 512-character buffer are truncated before the prefix test.
		char[] windowText = new char[512];
		user32.GetWindowText(hWnd, windowText, 512);
		String wText = Native.toString(windowText);

		// Windows with an empty title are skipped
		if (wText != null && !"".equals(wText) && wText.startsWith(_title)) {
			User32.INSTANCE.ShowWindow(hWnd, 8);  // returns boolean value
			User32.INSTANCE.SetForegroundWindow(hWnd);          // returns also boolean value
			_hWnd = hWnd;
			_count++;
		}
		// Returning true keeps EnumWindows going, so all matching windows are raised and counted.
		return true;
	}

}
