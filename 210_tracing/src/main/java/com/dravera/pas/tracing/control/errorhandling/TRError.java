/*
 * Describes one validation problem by a non-empty id, an optional link and a required error
 * detail, which supplies the code, severity and message. Default messages are looked up in the
 * resource bundle under the error code's enum name.
 */
package com.dravera.pas.tracing.control.errorhandling;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.internal.resources.Messages;

import org.eclipse.osgi.util.NLS;

public class TRError {
	private String _id;
	private Link _link;
	private TRErrorDetail _errorDetail;

	/**
	 * Rejecting a null detail lets every getter dereference it without checks; the link may be
	 * null.
	 */
	public TRError(String _id, Link _link, TRErrorDetail errorDetail) {
		if ((_id == null) || _id.isEmpty() || (errorDetail == null))
			throw new IllegalArgumentException(
					"An illegal argument was specified on construction of this TRError instance.");
		this._id = _id;
		this._link = _link;
		this._errorDetail = errorDetail;
	}

	public void setErrorMessage(String errorMessage) {
		_errorDetail.setErrorMessage(errorMessage);
	}

	public String getId() {
		return _id;
	}
	
	public int getSeverity() {
		return getErrorCode().getSeverity();		
	}

	public String getErrorMessage() {
		return _errorDetail.getErrorMessage();
	}

	public TRErrorCode getErrorCode() {
		return _errorDetail.getErrorCode();
	}

	public Link getLink() {
		return _link;
	}

	public void populateDefaultErrorMessage(String[] params) {
		String message = Messages.getMessage(this.getErrorCode().name());
		// The bound message is stored only when a template exists and parameters are given;
		// otherwise the detail keeps its previous message.
		if (message != null && !message.isEmpty() && params != null && params.length > 0) {
			message = NLS.bind(message, params);
			setErrorMessage(message);
		}
	}

	public void populateDefaultErrorMessage() {
		// Unlike the parameterised overload, this stores the looked-up text even when it is null
		// or empty.
		String message = Messages.getMessage(this.getErrorCode().name());
		setErrorMessage(message);
	}

}
