/*
 * Takes (message, listener) pairs from any thread and delivers them in arrival order on one
 * dedicated thread, which calls listener.receive. start sets FORWARDING and creates that thread.
 * stop sets STOPPED, interrupts the thread and drops pending pairs. Both the loop and each
 * delivery require the running thread to be the current _thread, so a thread left over from before
 * a stop/start cycle exits without delivering.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

public class EventForwarder implements Runnable {

	enum State {
		STOPPED, FORWARDING
	}

	/**
	 * Volatile so the worker thread sees the STOPPED written by stop without holding the lock.
	 */
	private volatile State _state = State.STOPPED;
	private BlockingQueue<Map.Entry<IMessage, IListener>> _messagesReceived = new LinkedBlockingQueue<Map.Entry<IMessage, IListener>>();

	/**
	 * Read once when the class loads; with the default of 0 the Thread constructor ignores the
	 * size and the JVM picks it.
	 */
	public static final long MINIMUM_THREAD_STACK_SIZE = Preferences
			.getThreadStackSize(0L);

	volatile Thread _thread;

	protected Integer _idService = -1;

	public EventForwarder(int idService) {
		_idService = idService;
	}

	public void run() {
		logDebug("Thread is running: ");
		// The identity check ends an old thread once start has replaced _thread, even if the state
		// is FORWARDING again.
		while (_state.equals(State.FORWARDING) && Thread.currentThread() == _thread) {
			try {
				// Blocks until a pair arrives or stop interrupts the thread.
				Map.Entry<IMessage, IListener> messagePair = _messagesReceived.take();
				IMessage message = messagePair.getKey();
				IListener listener = messagePair.getValue();
				
				// A pair without a listener is dropped with only a debug log.
				if (listener == null) {

					logDebug("Cannot find listener for request with id "
							+ message.getRequestID());
					continue;
				}

				// Checked again because stop or a restart may have happened while the thread was
				// blocked in take.
				if(_state.equals(State.FORWARDING) && Thread.currentThread() == _thread) {
				    logDebug("calling receive: ");
					listener.receive(message);
				}
			} catch (InterruptedException e) {
				// stop() interrupts the thread; the loop condition ends it
				logDebug("Thread interupted: ");
			}

		}
		logDebug("Thread is being released: ");

	}

	public void receivedMessage(IMessage message, IListener listener) {
		
		if (_messagesReceived != null) {

			// The queue is unbounded, so add never blocks; pairs added while stopped wait for the
			// next start unless stop clears them first.
			_messagesReceived.add(new AbstractMap.SimpleEntry<IMessage, IListener>(
					message, listener));
		}
		
	}

	public synchronized void start() {
		
		// A second start while forwarding keeps the existing thread instead of creating another
		// one.
		if (_state.equals(State.FORWARDING)) {
			logDebug("thread is already running, thats ok its being reused ");
			return;
		}
		_state = State.FORWARDING;
		
		_thread = new Thread(null, this, "Event Forwarder Thread",
				MINIMUM_THREAD_STACK_SIZE);
		logDebug("Starting thread ");
		_thread.start();
	}

	public synchronized void stop() {
		logDebug("stop called, state is: " + _state);
		if (_state != State.STOPPED) {
			_state = State.STOPPED;
			// The interrupt wakes a thread blocked in take so that it re-reads the loop condition.
			_thread.interrupt();
		}

		// Pending pairs are discarded on every call, even when the forwarder was already stopped.
		_messagesReceived.clear();
	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EventForwarder.class);
	}

	public void logDebug(String message) {

		// Logs -1 as the thread id until start has created a thread.
		Long threadId = -1L;
		if (null != _thread) {
			threadId = _thread.getId();
		}

		getLogger().debug(
				message + " thread " + threadId + " service " + _idService);
	}
}
