/*
 * An error tied to a required instance id and an optional link, wrapping a mutable APErrorDetail.
 * The detail's code supplies the severity and the group classification. The message can be
 * replaced directly or filled from the localized default text for the code.
 */
package com.dravera.pas.iec1131.aparameters.control.error;

import com.dravera.pas.iec1131.aparameters.control.internal.resources.Messages;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.osgi.util.NLS;

public class APError {

	private APErrorDetail _errorDetail;

	private String _id;

	private Link _link;

	// the link may be null
	public APError(String id, Link link, APErrorDetail errorDetail) {
		// Rejecting a null or empty id and a null detail lets every getter that reaches into the
		// detail rely on it being set.
		if (id == null || id.isEmpty() || errorDetail == null) {
			throw new IllegalArgumentException(
					"An illegal argument was specified on construction of this APError instance.");
		}

		_id = id;
		_link = link;
		_errorDetail = errorDetail;
	}

	public void setErrorMessage(String errorMessage) {
		_errorDetail.setErrorMessage(errorMessage);
	}

	/**
	 * The id of the instance for which this error was detected.
	 */
	public String getId() {
		return _id;
	}

	public int getSeverity() {
		return getErrorCode().getSeverity();
	}

	public String getErrorMessage() {
		return _errorDetail.getErrorMessage();
	}

	public APErrorCode getErrorCode() {
		return _errorDetail.getErrorCode();
	}

	public Link getLink() {
		return _link;
	}

	/**
	 * Returns true if this error refers to a group.
	 */
	public boolean isGroupError() {
		return getErrorCode().isGroupError();
	}

	public void populateDefaultErrorMessage(String[] params) {
		// The lookup key is the constant's name, e.g. ERROR_INVALID_GROUP_NAME. When no text or
		// empty text is found, the current message stays unchanged.
		String message = Messages.getMessage(getErrorCode().name());
		if (message == null || message.isEmpty()) {
			return;
		}

		if (params != null && params.length > 0) {
			message = NLS.bind(message, params);
		}
		setErrorMessage(message);
	}

}
