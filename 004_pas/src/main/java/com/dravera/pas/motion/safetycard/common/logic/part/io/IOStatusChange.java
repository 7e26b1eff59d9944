package com.dravera.pas.motion.safetycard.common.logic.part.io;

/**
 * Keeps the previous and current status of one IO so that a caller only reacts to real
 * transitions.
 */
public class IOStatusChange {
	private IOStatus _oldStatus = IOStatus.UNKNOWN;
	private IOStatus _currentStatus = IOStatus.UNKNOWN;

	/**
	 * Both fields start at the given status, so the first update reports a change only if it
	 * differs from it.
	 */
	public IOStatusChange(IOStatus status) {
		_currentStatus = status;
		_oldStatus = status;
	}

	/**
	 * updates the state and determines, if a change has taken place
	 * @param status the new state
	 * @return true, if the state has changed
	 */
	public boolean update(IOStatus status) {
		_oldStatus = _currentStatus;
		_currentStatus = status;
		if (_oldStatus != _currentStatus) {
			return true;
		}
		return false;
	}
}
