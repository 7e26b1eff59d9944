/*
 * EMF content adapter that passes each change notification to handleNotifyChanged, queued onto the
 * SWT display thread when a display is available. It runs the inherited content-adapter handling
 * before, after or not at all, according to the SuperCallType fixed at construction; a null type
 * becomes MANUAL.
 */
package com.dravera.pas.motion.common.gui.adapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.swt.widgets.Display;

/**
 * Content adapter that forwards model change notifications asynchronously to the UI thread.
 */
public class UISyncedModelChangeAdapter extends EContentAdapter {

	public enum SuperCallType {
		BEFORE,
		AFTER,
		MANUAL;
	}

	protected final SuperCallType _superCallType;

	public UISyncedModelChangeAdapter(SuperCallType superCallType) {
		if (superCallType != null) {
			_superCallType = superCallType;
		} else {
			_superCallType = SuperCallType.MANUAL;
		}
	}

	@Override
	public final void notifyChanged(final Notification notification) {
		if (_superCallType == SuperCallType.BEFORE) {
			super.notifyChanged(notification);
		}
		
		// Display.getDefault creates a display if none exists, so the direct call below runs only
		// when a subclass's getDisplay returns null.
		Display display = getDisplay();
		if (display != null) {
			display.asyncExec(() -> handleNotifyChanged(notification));	
		} else {
			handleNotifyChanged(notification);
		}
		
		if (_superCallType == SuperCallType.AFTER) {
			super.notifyChanged(notification);
		}
	}

	protected void handleNotifyChanged(final Notification notification) {

	}
	
	protected Display getDisplay() {
		Display display = Display.getCurrent();
		if (display == null) {
			display = Display.getDefault();
		}
		return display;
	}
}
