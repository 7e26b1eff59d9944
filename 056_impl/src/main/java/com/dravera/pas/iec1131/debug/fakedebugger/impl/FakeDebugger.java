/*
 * Acts as a debugger that offers only variable watching: each subscriptioner that registers gets
 * its own VariableWatchServer, kept in a map until it is removed. The force and control features
 * are absent and returned as null.
 */
package com.dravera.pas.iec1131.debug.fakedebugger.impl;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The fake debugger, which the debug logic uses instead of the controller's debugger when the
 * program is started with FakeDebugger among its arguments: each watch list gets a
 * {@link VariableWatchServer} that makes up values for its variables.
 */
public class FakeDebugger extends ADebugger implements IVariableWatchFeature {

	/** The name the debug logic looks the fake debugger up by. */
	public static final String NAME = "Fake Debugger"; //$NON-NLS-1$

	/**
	 * Concurrent, so subscriptioners can be added and removed from different threads; it holds at
	 * most one server per subscriptioner.
	 */
	private final Map<IVariableWatchSubscriptioner, VariableWatchServer> _servers = new ConcurrentHashMap<IVariableWatchSubscriptioner, VariableWatchServer>();

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public IVariableWatchFeature getVariableWatchFeature() {
		// The debugger serves as its own watch feature.
		return this;
	}

	@Override
	public IVariableForceFeature getVariableForceFeature() {
		return null;
	}

	@Override
	public IVariableControlFeature getVariableControlFeature() {
		return null;
	}

	@Override
	public IVariableWatchSubscriptionServer addVariableWatchSubscriptioner(IVariableWatchSubscriptioner subscriptioner) {
		VariableWatchServer server = new VariableWatchServer(subscriptioner);
		// Registering the same subscriptioner again replaces its server and disposes the old one,
		// which the map no longer holds.
		VariableWatchServer previous = _servers.put(subscriptioner, server);
		if (previous != null) {
			previous.dispose();
		}
		return server;
	}

	@Override
	public void removeVariableWatchSubscriptioner(IVariableWatchSubscriptioner subscriptioner) {
		// Removing an unknown subscriptioner does nothing.
		VariableWatchServer server = _servers.remove(subscriptioner);
		if (server != null) {
			server.dispose();
		}
	}
}
