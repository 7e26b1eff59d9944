/*
 * Wraps the outcome of one control operation: an optional error detail plus the instance link,
 * model object and id it concerns. Every constructor funnels into the four-argument one. hasError
 * is true exactly when an error detail is present. The static helpers split collections of results
 * on that test, and extractParametersNotInError also maps the error-free ones to their parameters.
 */
package com.dravera.pas.iec1131.aparameters.control.error;

import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * The class holding the result of an application parameter control operation,
 * optionally carrying an error.
 *
 */
public class APControlResult {

	private APErrorDetail _errorDetail;

	private Link _link;

	private APObject _apObject;

	private Optional<String> _idOptional = Optional.empty();

	public APControlResult(APErrorDetail errorDetail) {
		this(null, errorDetail);
	}

	public APControlResult(APErrorDetail errorDetail, Optional<String> idOptional) {
		this(null, errorDetail, null, idOptional);
	}

	public APControlResult(APErrorDetail errorDetail, APObject apObject) {
		this(null, errorDetail, apObject);
	}

	public APControlResult(Link link, APErrorDetail errorDetail) {
		this(link, errorDetail, null);
	}

	public APControlResult(Link link, APErrorDetail errorDetail, APObject apObject) {
		this(link, errorDetail, apObject, null);
	}

	public APControlResult(Link link, APErrorDetail errorDetail, APObject apObject, Optional<String> idOptional) {
		_link = link;
		_errorDetail = errorDetail;
		_apObject = apObject;
		// A null id becomes an empty Optional here, so right after construction getIdOptional can
		// be tested with isPresent without a null check.
		_idOptional = (idOptional != null) ? idOptional : Optional.empty();
	}

	public void setErrorDetail(APErrorDetail errorDetail) {
		_errorDetail = errorDetail;
	}

	public void setIdOptional(Optional<String> idOptional) {
		_idOptional = idOptional;
	}

	/**
	 * Only the presence of a detail counts, so a result built with a null detail is a success
	 * whatever link or object it carries.
	 */
	public boolean hasError() {
		if (_errorDetail != null) {
			return true;
		}
		return false;
	}

	public APErrorCode getErrorCode() {
		return _errorDetail == null ? null : _errorDetail.getErrorCode();
	}

	public String getErrorMessage() {
		return _errorDetail == null ? null : _errorDetail.getErrorMessage();
	}

	public Optional<String> getIdOptional() {
		return _idOptional;
	}

	public Link getInstanceLink() {
		return _link;
	}

	public ApplicationParameter getParameter() {
		// Returns null both when no object is held and when the held object is a group rather than
		// a parameter.
		return _apObject instanceof ApplicationParameter ? (ApplicationParameter) _apObject : null;
	}

	public APGroup getGroup() {
		return _apObject instanceof APGroup ? (APGroup) _apObject : null;
	}

	public APObject getAPObject() {
		return _apObject;
	}

	public static List<APControlResult> getResultsNotInError(Collection<APControlResult> results) {
		// The filtered list keeps the iteration order of the input collection; an empty input
		// gives an empty list.
		return results.stream().filter(r -> !r.hasError()).collect(Collectors.toList());
	}

	public static List<APControlResult> getResultsInError(Collection<APControlResult> results) {
		return results.stream().filter(r -> r.hasError()).collect(Collectors.toList());
	}

	/**
	 * Returns the list of parameters that are NOT in error.
	 */
	public static List<ApplicationParameter> extractParametersNotInError(Collection<APControlResult> results) {
		// A result without error that holds a group or no object adds a null entry, because
		// getParameter returns null for it.
		return results.stream().filter(r -> !r.hasError()).map(r -> r.getParameter()).collect(Collectors.toList());
	}

}
