/*
 * Registers a listener that only records the variable names of control events, sends one
 * FEATURE_CONTROLLED event through the shared factory instance, and expects exactly one recorded
 * name. The listener is removed in a finally block so it does not stay attached to the singleton.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A control event reaches each registered listener once.
 */
public class VariableControlFactoryTest {

	@Test
	public void eachListenerGetsAControlEventOnce() {
		// The property is set to empty only when it is absent, so a value passed on the command
		// line is kept.
		if (System.getProperty("eclipse.commands") == null) {
			System.setProperty("eclipse.commands", "");
		}
		final List<String> received = new ArrayList<String>();
		// Only the event handler records anything; the three error handlers ignore their messages.
		IVariableControlFeatureLogicListener listener = new IVariableControlFeatureLogicListener() {
			public void handleControlFeatureEvent(ControlFeatureEvent event, String fqvn) {
				received.add(fqvn);
			}
			public void handleLogicError(String message) {
			}
			public void handleSyncError(String message) {
			}
			public void handleDeviceNotReachableError(String message) {
			}
		};
		VariableControlFactory factory = VariableControlFactory.getInstance();
		factory.addFeatureListener(listener);
		try {
			factory.sendEvent(IVariableControlFeatureLogicListener.ControlFeatureEvent.FEATURE_CONTROLLED, "Main.Count");
		} finally {
			factory.removeFeatureListener(listener);
		}
		// The count is checked after the listener has been removed, so only the one sent event can
		// appear in the list.
		assertEquals(1, received.size());
	}
}
