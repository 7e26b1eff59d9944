/*
 * Keeps a reconciling flag under one lock. Subclasses set it at the start of a run and clear it at
 * the end, and waiters block until it is cleared. Callers must not wait from a thread the
 * reconcile run itself needs, since they stay blocked until endReconcile.
 */
package com.dravera.pas.platform.gui.texteditor.logic;

import org.eclipse.jface.text.reconciler.IReconcilingStrategy;

/**
 * Base of the reconciling strategies of the source editors: the subclasses mark each reconcile
 * run with {@link #startReconcile()} and {@link #endReconcile()}, so that others can wait until a
 * running reconcile is done.
 */
public abstract class AbstractReconciler implements IReconcilingStrategy {

	/**
	 * Guards _reconciling and serves as the wait/notify monitor.
	 */
	private final Object _lock = new Object();

	private boolean _reconciling = false;

	protected void startReconcile() {
		synchronized (_lock) {
			_reconciling = true;
		}
	}

	protected void endReconcile() {
		synchronized (_lock) {
			_reconciling = false;
			// Wakes every thread blocked in waitWhileReconcile.
			_lock.notifyAll();
		}
	}

	public boolean isReconciling() {
		synchronized (_lock) {
			return _reconciling;
		}
	}

	/**
	 * Waits while a reconcile task is running.
	 */
	public void waitWhileReconcile() throws InterruptedException {
		synchronized (_lock) {
			// The loop checks the flag again after each wake-up, including spurious ones.
			while (_reconciling) {
				_lock.wait();
			}
		}
	}

	/**
	 * Releases what the strategy holds; it ends a reconcile that is still marked as running.
	 */
	public void dispose() {
		// Releases any waiters even if a run never reached endReconcile.
		endReconcile();
	}
}
