package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.logic.util.ClipboardUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CopyMotionDeviceHandler extends AbstractHandler {

	/**
	 * Constructor for CopyMotionDeviceHandler
	 */
	public CopyMotionDeviceHandler() {
		super();
	}

	/**
	 * Performs a copy operation according to the given <code>event</code>.
	 * 
	 * @param event
	 *            the command event
	 * @return <code>null</code>
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The event is passed on whole so the clipboard utility can read the selection from it.
		ClipboardUtils.copyMotionDevice(event);
		return null;
	}
}
