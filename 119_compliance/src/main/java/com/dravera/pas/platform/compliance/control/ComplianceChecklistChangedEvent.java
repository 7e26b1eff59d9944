package com.dravera.pas.platform.compliance.control;

/**
 * Encapsulating class for compliance checklist change listeners.
 */
public class ComplianceChecklistChangedEvent {

	/**
	 * Immutable once built; either value may be null, since a removed checklist property is
	 * reported with a null new value and a first-time property with a null old value.
	 */
	private String _checklistKey;
	private Object _oldValue;
	private Object _newValue;
	
	/**
	 * Constructor
	 * 
	 * @param checklistKey
	 * @param oldValue
	 * @param newValue
	 */
	public ComplianceChecklistChangedEvent(String checklistKey, Object oldValue, Object newValue) {
		_checklistKey = checklistKey;
		_oldValue = oldValue;
		_newValue = newValue;
	}

	/**
	 * @return the key of the compliance checklist that has changed.
	 */
	public String getChecklistKey() {
		return _checklistKey;
	}

	/**
	 * @return the old value of the compliance checklist property that has changed.
	 */
	public Object getOldValue() {
		return _oldValue;
	}

	/**
	 * @return the new value of the compliance checklist property that has changed.
	 */
	public Object getNewValue() {
		return _newValue;
	}
	
}
