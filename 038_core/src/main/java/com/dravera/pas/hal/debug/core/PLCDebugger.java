/*
 * Serves watch, force and control from one object, since each get...Feature method returns this.
 * Watch servers are kept per subscriptioner so that a second registration or a removal can dispose
 * the old server and stop its polling thread. Control and force servers are created on each call
 * and not kept, which is why their remove methods have nothing to do. All device traffic goes
 * through VariableService, either directly here to list forced variables or through the servers.
 */
package com.dravera.pas.hal.debug.core;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.core.values.ValuesFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The debugger of the controllers: it watches, controls and forces the variables of their
 * resources, and watches the variables of the diagnostic gateway, through the variable service of
 * the runtime's tool adapter.
 */
public class PLCDebugger extends ADebugger implements IVariableWatchFeature, IVariableForceFeature, IVariableControlFeature {

	/** The name the callers pick the debugger by. */
	public static final String NAME = "PLC Debugger"; //$NON-NLS-1$

	/**
	 * Holds one server per subscriptioner. The map is concurrent, so put and remove are atomic,
	 * and a replaced or removed server is handed back to only one caller, which disposes it.
	 */
	private final Map<IVariableWatchSubscriptioner, VariableWatchServer> _watchServers = new ConcurrentHashMap<IVariableWatchSubscriptioner, VariableWatchServer>();

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public IVariableWatchFeature getVariableWatchFeature() {
		return this;
	}

	@Override
	public IVariableForceFeature getVariableForceFeature() {
		return this;
	}

	@Override
	public IVariableControlFeature getVariableControlFeature() {
		return this;
	}

	@Override
	public IVariableWatchSubscriptionServer addVariableWatchSubscriptioner(IVariableWatchSubscriptioner subscriptioner) {
		VariableWatchServer server = new VariableWatchServer(subscriptioner);
		// put returns the server it replaced. Disposing that server stops its strategy and shuts
		// down its thread, so re-adding a subscriptioner leaves no second server polling for it.
		VariableWatchServer previous = _watchServers.put(subscriptioner, server);
		if (previous != null) {
			previous.dispose();
		}
		return server;
	}

	@Override
	public void removeVariableWatchSubscriptioner(IVariableWatchSubscriptioner subscriptioner) {
		VariableWatchServer server = _watchServers.remove(subscriptioner);
		if (server != null) {
			server.dispose();
		}
	}

	@Override
	public IVariableControlServer addVariableControlClient(IVariableControlClient client) {
		return new VariableControlServer(client);
	}

	@Override
	public void removeVariableControlClient(IVariableControlClient client) {
		// a control server holds nothing between its jobs
	}

	@Override
	public IVariableForceServer addVariableForceClient(IVariableForceClient client) {
		return new VariableForceServer(client, null);
	}

	@Override
	public IVariableForceServer addVariableForceClient(IVariableForceClient client, ForceJob registeredJob) {
		return new VariableForceServer(client, registeredJob);
	}

	@Override
	public void removeVariableForceClient(IVariableForceClient client) {
		// a force server holds only its client's job
	}

	/**
	 * The variables the PLC gateway forces, as one job.
	 */
	@Override
	public List<ForceJob> getForceJobsForDevice(String entityId, String orderNumber, int releaseCycleNumber) {
		List<ForceJob> jobs = new ArrayList<ForceJob>();
		// MSG_FORCED is sent with an empty variable list, and the answer's variable list is taken
		// as the forced variables. A destination error or time out gives an empty list, not an
		// exception.
		JSONObject answer = VariableService.request(VariableService.MSG_FORCED, entityId, new JSONArray());
		if (VariableService.getError(answer) != null) {
			return jobs;
		}
		JSONArray variables = answer.getJSONArray(VariableService.PARA_RESP_VARIABLES);
		// Keyed by name, so a name that the answer repeats keeps only its last entry.
		Map<String, JobItem> items = new HashMap<String, JobItem>();
		for (int i = 0; i < variables.length(); i++) {
			JSONObject variable = variables.getJSONObject(i);
			String name = variable.getString(VariableService.NAME);
			// Each value is decoded by ValuesFactory from the answer's type code and value text.
			// The third JobItem argument is true only when entityId ends with myfsgateway.
			items.put(name, new JobItem(name, ValuesFactory.getNewValue(SSPAnyTypes.createInstance(variable.getInt(VariableService.TYPE)),
					variable.getString(VariableService.VALUE)), entityId.endsWith("myfsgateway"))); //$NON-NLS-1$
		}
		// With no forced variables the result is an empty list rather than a list holding an empty
		// ForceJob.
		if (!items.isEmpty()) {
			jobs.add(new ForceJob(items, null, entityId));
		}
		return jobs;
	}
}
