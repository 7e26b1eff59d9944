/*
 * Holds a binary code listing and an instance template, set through the two setters, together with
 * the problems reported while producing them. The error list is created lazily on the first added
 * problem, so isOk and getErrors treat a null list as no errors.
 */
package com.dravera.ssp.compiler.frontend.model;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;
import java.util.List;

/**
 * Composition of IBinaryCodeListing and InstanceTemplate.
 * 
 */
public class BcodeObject implements IBCodeObject {
	private static final long serialVersionUID = 2555611165554466315L;

	private IBinaryCodeListing binaryCodeListing = null;
	InstanceTemplate instanceTemplate = null;

	private ArrayList<IProblem> errors;

	@Override
	public IInstanceTemplate getBCodeDataTemplate() {
		return instanceTemplate;
	}

	@Override
	public IBinaryCodeListing getBCodeListing() {
		return binaryCodeListing;
	}

	@Override
	public ArrayList<IProblem> getErrors() {
		// With no problems recorded, a new empty list is returned and not stored, so adding to it
		// records nothing; use addError or addErrors instead.
		if (errors == null) {
			return new ArrayList<IProblem>(0);
		} else {
			return errors;
		}
	}

	public void addErrors(List<IProblem> errorsToAdd) {
		// An empty input leaves the list unallocated, so isOk keeps returning true.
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
		// True both when no problem was ever added and when the stored list exists but has been
		// emptied through the list that getErrors returned.
		if (errors == null) {
			return true;
		}
		return errors.isEmpty();
	}

	// =================================================================================================================
	// Set methods
	// =================================================================================================================

	public void setBCodeListing(IBinaryCodeListing binaryCodeListing) {
		this.binaryCodeListing = binaryCodeListing;
	}

	public void setInstanceTemplate(InstanceTemplate instTemplate) {
		this.instanceTemplate = instTemplate;
	}
}
