/*
 * Turns a watch list into per-destination read lists at subscription, then lets the poll strategy
 * drive the reading. The strategy calls doPoll, which queues poll on the server's single thread.
 * poll reads every destination, passes the result to the subscriptioner and then calls
 * notifyPolledDataReceived, after which the strategy may poll again. _subscribed gates both
 * queuing and delivery, so stopping or resubscribing drops the results of polls still in flight;
 * dispose also shuts the thread down.
 */
package com.dravera.pas.hal.debug.core;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategy;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategyListener;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.UndefinedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.internal.i18nresources.Messages;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.core.values.ValuesFactory;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Watches the variables of one subscriptioner: each poll its strategy asks for reads the
 * variables from their destinations and hands their values on. The polls run one after the other
 * on a thread of the server, at most one every {@value #MIN_POLL_PERIOD} ms.
 */
class VariableWatchServer implements IVariableWatchSubscriptionServer, IPollStrategyListener {

	private static final int MIN_POLL_PERIOD = 300;

	private final IVariableWatchSubscriptioner _subscriptioner;

	/**
	 * A daemon thread, so an undisposed server does not keep the JVM alive. Having one thread also
	 * serialises the polls, so _lastPoll needs no locking.
	 */
	private final ExecutorService _poller = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "PLC debugger variable watch"); //$NON-NLS-1$
		thread.setDaemon(true);
		return thread;
	});

	/** The variables of each destination, with their types (-1 when the destination knows it) */
	private volatile Map<String, JSONArray> _variables = new LinkedHashMap<String, JSONArray>();

	private volatile IPollStrategy _strategy;

	private volatile boolean _subscribed;

	private long _lastPoll;

	VariableWatchServer(IVariableWatchSubscriptioner subscriptioner) {
		_subscriptioner = subscriptioner;
	}

	@Override
	public DebugError subscribeWatchList(List<WatchRequest> varList, IPollStrategy strategy) {
		// Stops the previous strategy before the new list is built, and clears _subscribed so that
		// polls still queued deliver nothing.
		stopPolling();
		Map<String, JSONArray> variables = new LinkedHashMap<String, JSONArray>();
		List<VariableError> errors = new ArrayList<VariableError>();
		for (WatchRequest request : varList) {
			String name = request.getFullyQualifiedVariableName();
			String destination = VariableService.getDestination(name, request.getDeviceName(), request.getEntityType());
			// Only program variables have their type looked up; other entities send -1 and leave
			// the type to the destination.
			SSPAnyTypes type = request.getEntityType() == EntityType.VARIABLE ? VariableService.getType(name) : null;
			// An unresolvable name, or a variable with no known type, is reported and left out;
			// the rest are still watched.
			if (destination == null || (request.getEntityType() == EntityType.VARIABLE && type == null)) {
				errors.add(new VariableError(name, new DebugError(Messages.getString("MSG_VARIABLE_UNKNOWN"), OnlineErrorCodes.RTS_INVALID_DATA))); //$NON-NLS-1$
				continue;
			}
			variables.computeIfAbsent(destination, key -> new JSONArray())
					.put(new JSONObject().put(VariableService.NAME, name).put(VariableService.TYPE, type == null ? -1 : type.getCode()));
		}
		// A new map is published whole and never changed afterwards, so a running poll keeps
		// iterating a consistent map.
		_variables = variables;
		_strategy = strategy;
		_subscribed = true;
		// The subscriptioner gets the per-variable errors before polling starts. The method itself
		// always returns null.
		_subscriptioner.handleSubscribeResponse(null, errors);
		strategy.setStrategyListener(this);
		strategy.startPoll();
		return null;
	}

	@Override
	public DebugError subscribeWatchList(List<WatchRequest> wrList, IPollStrategy newStrategy, int previousInterval) {
		return subscribeWatchList(wrList, newStrategy);
	}

	@Override
	public void unsubscribeWatchList() {
		stopPolling();
		_subscriptioner.handleUnsubscribeResponse(null);
	}

	private void stopPolling() {
		// Cleared before the strategy is stopped, so a poll already queued or running does not
		// deliver its values.
		_subscribed = false;
		if (_strategy != null) {
			_strategy.stopPoll();
		}
	}

	@Override
	public void dispose() {
		stopPolling();
		// shutdownNow interrupts a running poll in its sleep or in its wait for an answer, and
		// later doPoll calls are ignored.
		_poller.shutdownNow();
	}

	@Override
	public String[] getVariables() {
		List<String> names = new ArrayList<String>();
		for (JSONArray variables : _variables.values()) {
			for (int i = 0; i < variables.length(); i++) {
				names.add(variables.getJSONObject(i).getString(VariableService.NAME));
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Hands the poll to the server's thread, so that a strategy which polls again from
	 * notifyPolledDataReceived does not nest its polls.
	 */
	@Override
	public void doPoll() {
		if (_subscribed && !_poller.isShutdown()) {
			_poller.execute(this::poll);
		}
	}

	private void poll() {
		try {
			// Throttles the polls: with the last poll at 1000 ms and the time now 1100 ms, it
			// sleeps 200 ms. The first poll, with _lastPoll at 0, does not wait.
			long wait = _lastPoll + MIN_POLL_PERIOD - System.currentTimeMillis();
			if (wait > 0) {
				Thread.sleep(wait);
			}
			_lastPoll = System.currentTimeMillis();
			WatchedValues values = new WatchedValues();
			for (Map.Entry<String, JSONArray> destination : _variables.entrySet()) {
				JSONObject answer = VariableService.request(VariableService.MSG_READ, destination.getKey(), destination.getValue());
				DebugError error = VariableService.getError(answer);
				if (error != null) {
					// The first failing destination turns the whole poll into one error. Values
					// already read are dropped, and later destinations are not asked.
					values = new WatchedValues(error);
					break;
				}
				JSONArray read = answer.getJSONArray(VariableService.PARA_RESP_VARIABLES);
				for (int i = 0; i < read.length(); i++) {
					values.addValue(getValue(read.getJSONObject(i)));
				}
			}
			IPollStrategy strategy = _strategy;
			// If the watch was unsubscribed during the poll, the results are discarded and the
			// strategy is not notified.
			if (_subscribed) {
				_subscriptioner.handleNewValues(values);
				strategy.notifyPolledDataReceived();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (RuntimeException e) {
			// Any other failure, such as a missing key in an answer, is logged, and the strategy
			// is not notified for this poll.
			ExceptionLogger.logException(e);
		}
	}

	private static WatchedValue getValue(JSONObject variable) {
		String name = variable.getString(VariableService.NAME);
		// A missing status reads as 0, that is, success. A non-zero status gives an UndefinedValue
		// together with that status's error.
		int status = variable.optInt(VariableService.STATUS);
		if (status != 0) {
			return new WatchedValue(name, new UndefinedValue(""), new DebugError(Messages.getString("MSG_VARIABLE_UNKNOWN"), OnlineErrorCodes.getError(status))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return new WatchedValue(name, ValuesFactory.getNewValue(SSPAnyTypes.createInstance(variable.getInt(VariableService.TYPE)),
				variable.getString(VariableService.VALUE)), null);
	}
}
