/*
 * Holds the outcome of one online change operation: an error kind plus either the build error text
 * or the service's overall result and per-resource failures. The texts start empty and the list
 * starts empty, so getters never return null unless null was set.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.hal.builder.internal.resources.Messages;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of an online change build or download: no error, a build error with its text, or a
 * download error with the service's overall result and the results of the failed resources.
 */
public class OnlineChangeOperationResult {

	/**
	 * The start state; the operation counts as passed until something changes it.
	 */
	public static final int NO_ERROR = 0;

	/**
	 * Set by setBuildError together with its text.
	 */
	public static final int BUILD_ERROR = 1;

	/** Set when the online change service answers with an overall result other than success. */
	public static final int DOWNLOAD_ERROR = 3;

	/**
	 * hasBuildError, hasDownloadError and hasNoError each compare with one constant, so a value
	 * other than these three makes all of them false.
	 */
	private int _errorType = NO_ERROR;

	/**
	 * Filled only by setBuildError.
	 */
	private String _onlineChangeProcessError = "";

	/**
	 * Text of the service's overall result, set separately from the error kind.
	 */
	private String _comfortClientOnlineChangeOverallResult = "";

	/**
	 * One entry per failed resource, in the order they were added; the list is returned live.
	 */
	private final List<ComfortClientOnlineChangeResult> _comfortClientErrors = new ArrayList<ComfortClientOnlineChangeResult>();

	/**
	 * Marks the operation as failed in the build (or before the request left) with the given text.
	 */
	public void setBuildError(String buildError) {
		// Replaces any earlier error kind, a download error included.
		_errorType = BUILD_ERROR;
		_onlineChangeProcessError = buildError;
	}

	public boolean hasBuildError() {
		return _errorType == BUILD_ERROR;
	}

	public boolean hasDownloadError() {
		return _errorType == DOWNLOAD_ERROR;
	}

	public boolean hasNoError() {
		return _errorType == NO_ERROR;
	}

	/**
	 * Takes any int, unchecked, e.g. DOWNLOAD_ERROR once the service answers with a failure.
	 */
	public void setErrorType(int errorType) {
		_errorType = errorType;
	}

	public String getOnlineChangeProcessError() {
		return _onlineChangeProcessError;
	}

	public String getComfortClientOnlineChangeOverallResult() {
		return _comfortClientOnlineChangeOverallResult;
	}

	public void setComfortClientOnlineChangeOverallResult(String overallResult) {
		_comfortClientOnlineChangeOverallResult = overallResult;
	}

	/**
	 * Adds the service's answer for one resource.
	 *
	 * @param result the resource's result code
	 */
	public void addOnlineChangeError(String deviceName, String resourceName, int result) {
		// The int code is turned into text right away, so the code itself is not kept.
		_comfortClientErrors.add(new ComfortClientOnlineChangeResult(deviceName, resourceName,
				Messages.getOnlineChangeOverallResultString(result)));
	}

	public List<ComfortClientOnlineChangeResult> getComfortClientErrors() {
		return _comfortClientErrors;
	}
}
