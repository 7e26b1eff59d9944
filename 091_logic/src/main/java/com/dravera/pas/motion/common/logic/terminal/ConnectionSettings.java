package com.dravera.pas.motion.common.logic.terminal;

/**
 * Abstraction of a device's connection (format summary).
 */
public abstract class ConnectionSettings {

	protected String _comment;

	public ConnectionSettings() {
		super();
		_comment = "";
	}

	/**
	 * This method shall return a summary string of the connection settings.
	 */
	public abstract String getSummary();

	/**
	 * Checks whether other connection settings have the same summary as these settings.
	 * @param otherSettings the settings to compare with, may be null
	 * @return true if both summaries are equal
	 */
	public boolean compareConnection(final ConnectionSettings otherSettings) {
		// Null settings compare as unequal; a null summary of this object throws
		// NullPointerException.
		return getSummary().equals(otherSettings == null? null : otherSettings.getSummary());		
	}

	/**
	 * This method can be used to check if other connection settings will conflict because
	 * they use the same internet address or IP port or serial port.
	 * If not use the other settings.
	 * @param otherSettings the settings to check
	 * @return true if the settings conflict
	 */
	public abstract boolean conflictWith(final ConnectionSettings otherSettings);
	
	/**
	 * Returns a friendly name to be presented to the user.
	 * @param detailed whether a detailed name is requested
	 * @return the friendly name
	 */
	public abstract String getFriendlyName(boolean detailed);

	public String getComment() {
		return _comment;
	}

	public void setComment(String comment) {
		// Null is ignored, so the comment is never null.
		if (comment != null){
			_comment = comment;
		}
	}

}
