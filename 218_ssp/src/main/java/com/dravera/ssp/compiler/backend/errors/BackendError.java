/*
 * Holds the exceptions a backend result carries, copying the given list on construction and
 * creating an empty list on first read when none was given.
 */
package com.dravera.ssp.compiler.backend.errors;

import com.dravera.ssp.compiler.backend.interfaces.IBackendError;

import java.util.ArrayList;
import java.util.List;

public class BackendError implements IBackendError {

	private List<Exception> errors = null;

	/**
	 * Use when an entirely errorless backend result is needed.
	 */
	public BackendError() {
	}

	public BackendError(List<Exception> errors) {
		this.errors = new ArrayList<>();

		if (errors != null && !errors.isEmpty()) {
			this.errors.addAll(errors);
		}
	}

	@Override
	public List<Exception> getErrors() {
		// With this lazy creation getErrors never returns null, and callers get the stored list
		// itself.
		if (errors == null) {
			errors = new ArrayList<>();
		}
		return errors;
	}

}
