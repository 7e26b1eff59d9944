/*
 * Event listener that forwards every platform event, unchanged and unfiltered, to the shared
 * APReconciler instance.
 */
package com.dravera.pas.iec1131.aparameters.control.error;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;

/**
 * Listener that delegates platform events to
 * {@link APReconciler#handleEvent(IPasEvent)}.
 *
 */
public class APReconcileTrigger implements IPasEventListener {

	@Override
	public void handleEvent(IPasEvent event) {
		APReconciler.INSTANCE.handleEvent(event);
	}

}
