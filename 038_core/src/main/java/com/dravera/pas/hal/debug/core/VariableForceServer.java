/*
 * Registering only stores the job and answers success without contacting any device. Starting
 * sends the job with MSG_FORCE and its values, and stopping sends it with MSG_UNFORCE and names
 * only; both go through VariableControlServer.send.
 */
package com.dravera.pas.hal.debug.core;

import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceServer;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.ArrayList;
import java.util.List;

/**
 * Forces the job of one force client: the job is kept here when it is registered, its values are
 * forced on the devices when forcing starts and released when it stops.
 */
class VariableForceServer implements IVariableForceServer {

	private final IVariableForceClient _client;

	/**
	 * Replaced by each registration. The constructor sets it when the client already had a job
	 * registered.
	 */
	private ForceJob _job;

	VariableForceServer(IVariableForceClient client, ForceJob registeredJob) {
		_client = client;
		_job = registeredJob;
	}

	@Override
	public void sendRegisterForceJobRequest(ForceJob job) {
		_job = job;
		_client.handleRegisterForceJobResponse(null, new ArrayList<VariableError>());
	}

	@Override
	public void sendStartForcingRequest() {
		List<VariableError> errors = new ArrayList<VariableError>();
		DebugError error = VariableControlServer.send(VariableService.MSG_FORCE, _job, true, errors);
		// The client gets a single error: the first destination error, otherwise the first
		// per-variable error, otherwise null. For example, one unknown variable in an otherwise
		// good job still fails the start.
		_client.handleStartForcingResponse(error == null && !errors.isEmpty() ? errors.get(0).getError() : error);
	}

	@Override
	public void sendStopForcingRequest() {
		List<VariableError> errors = new ArrayList<VariableError>();
		DebugError error = VariableControlServer.send(VariableService.MSG_UNFORCE, _job, false, errors);
		_client.handleStopForcingResponse(error == null && !errors.isEmpty() ? errors.get(0).getError() : error);
	}

	@Override
	public void sendUnregisterForceJobRequest() {
		_client.handleUnregisterForceJobResponse(null);
	}
}
