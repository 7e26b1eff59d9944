package com.dravera.ssp.compiler.frontend.model;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;
import java.util.List;

/**
 * Composition of ICCodeListing and the problems found while compiling.
 * 
 */
public class CcodeObject implements ICcodeObject {
	private static final long serialVersionUID = 4078527877136159669L;
	/**
	 * This listing stays null until setCodeList gets a non-empty lib name and a non-null code.
	 */
	private ICCodeListing cCodeListing;

	private ArrayList<IProblem> errors; /* List of error occured within compile process */

	@Override
	public ICCodeListing getCCodeListing() {
		return this.cCodeListing;
	}

	/**
	 * Define the code listing; ignored if the lib name is null or empty or the code is null.
	 * 
	 * @param libName
	 *            the libname to determine which code should updated
	 * @param simCode
	 *            the code object
	 */
	public void setCodeList(String libName, ICCodeListing simCode) {
		// The lib name is only checked here and not stored; a bad argument leaves the old listing
		// in place without any notice.
		if (libName == null || libName.isEmpty() || simCode == null) {
			return;
		}
		this.cCodeListing = simCode;
	}

	// =================================================================================================================
	// Set & Get Methods for errors
	// =================================================================================================================

	@Override
	public ArrayList<IProblem> getErrors() {
		// With no errors a new empty list is returned, so changes to it are lost; once errors
		// exist the live list is returned.
		if (errors == null) {
			return new ArrayList<IProblem>(0);
		} else {
			return errors;
		}
	}

	public void addErrors(List<IProblem> errorsToAdd) {
		// An empty input list does not create the error list.
		if (!errorsToAdd.isEmpty()) {
			if (errors == null) {
				errors = new ArrayList<IProblem>(1);
			}
			errors.addAll(errorsToAdd);
		}
	}

	public void addError(IProblem problem) {
		if (errors == null) {
			errors = new ArrayList<IProblem>(1);
		}
		errors.add(problem);
	}

	@Override
	public boolean isOk() {
		if (errors == null) {
			return true;
		}
		return errors.isEmpty();
	}
}
