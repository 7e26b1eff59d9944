/*
 * Gives the platform core's EMF operation a second name in the model's package; subclasses
 * implement it and pass the editing domain and label straight through.
 */
package com.dravera.pas.platform.model.util;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * The platform's EMF operation under the name the model's callers use; it is the one of the
 * platform core.
 */
public abstract class PASAbstractEMFOperation extends com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation {

	public PASAbstractEMFOperation(TransactionalEditingDomain domain, String label) {
		super(domain, label);
	}
}
