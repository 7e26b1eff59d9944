/*
 * Callback of the notifier, called once per event of a type it registered for.
 */
package com.dravera.pas.platform.logic.pasevent;

/**
 * Receives the events of the types it registered for at the {@link PasNotifier}.
 */
public interface IPasEventListener {

	public void handleEvent(IPasEvent event);
}
