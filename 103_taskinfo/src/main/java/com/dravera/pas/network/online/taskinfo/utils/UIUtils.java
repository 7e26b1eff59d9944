/*
 * Keeps static references to the task and memory table viewers so background code can ask both to
 * redraw. It also asks the platform utility whether another online activity is in progress.
 */
package com.dravera.pas.network.online.taskinfo.utils;

import com.dravera.pas.network.online.taskinfo.internal.resources.Messages;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;

public class UIUtils {
	
	public static TableViewer _tableViewer;
	
	public static TableViewer _memoryTableViewer;

	public static void setTableViewer(TableViewer tableViewer) {
		_tableViewer = tableViewer;
	}

	public static void setMemoryTableViewer(TableViewer tableViewer) {
		_memoryTableViewer = tableViewer;
	}

	/**
	 * Posts the refresh to the SWT display thread, so it can be called from the watch polling
	 * thread. A viewer that has not been registered yet is skipped.
	 */
	public static void refresh() {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (_tableViewer != null) {
					_tableViewer.refresh();
				}
				if (_memoryTableViewer != null) {
					_memoryTableViewer.refresh();
				}
			}
		});
		
	}
	
	/**
	 * Check whether another online activity is running
	 */
	public static boolean checkForOnlineActivity() {
		return OnlineOpenEditorActivityUtil
				.isOnlineActivityInProgress(Messages.OnlineActivity_Cannot_Open);

	}

}
