package com.dravera.ssp.compiler.frontend.model;

import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.frontend.interfaces.IIcrCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;
import java.util.List;

/**
 * Composition of IIcrCodeListing and the InstanceTemplate.
 * 
 */
public class IcrCodeObject implements IIcrCodeObject {

	private static final long serialVersionUID = 9080328849141246937L;

	/**
	 * Stays null until setCodeList is called with a non-empty lib name and a non-null listing.
	 */
	private IIcrCodeListing icrCodeListing = null;
	InstanceTemplate instanceTemplate = null;

	private ArrayList<IProblem> errors; /* List of error occured within compile process */

	@Override
	public IInstanceTemplate getICodeDataTemplate() {
		return this.instanceTemplate;
	}

	@Override
	public IIcrCodeListing getIcrCodeListing() {
		return icrCodeListing;
	}

	// =================================================================================================================
	// Set & Get Methods for errors
	// =================================================================================================================

	@Override
	public ArrayList<IProblem> getErrors() {
		// A new empty list is made when there are no errors, so adding to that returned list
		// changes nothing.
		if (errors == null) {
			return new ArrayList<IProblem>(0);
		} else {
			return errors;
		}
	}

	public void addErrors(List<IProblem> errorsToAdd) {
		// With an empty input, no list is made and isOk stays true.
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

	/**
	 * Define the code listing; ignored if the lib name is null or empty or the code is null.
	 * 
	 * @param libName
	 *            the libname to determine which code should updated
	 * @param simCode
	 *            the code object
	 */
	public void setCodeList(String libName, IIcrCodeListing simCode) {
		// The lib name is only checked and never stored; if the arguments are rejected, the
		// current listing is kept.
		if (libName == null || libName.isEmpty() || simCode == null) {
			return;
		}
		this.icrCodeListing = simCode;
	}

	// =================================================================================================================
	// Set methods
	// =================================================================================================================

	public void setInstanceTemplate(InstanceTemplate instTemplate) {
		this.instanceTemplate = instTemplate;
	}
}
