/*
 * Adapts an ErrorInjector to the AEMFModifier contract so that AspectsUtils.injectError can run it
 * through EMFResourceModifier. modify calls the injector and reports OK. The stored EObject is
 * only handed back as the modified object and is never touched here.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class ErrorInjectorModifier extends AEMFModifier {
	private ErrorInjector errorInjector;
	private EObject eobj;

	public ErrorInjectorModifier(EObject object, ErrorInjector injector) {
		this.errorInjector = injector;
		this.eobj = object;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		errorInjector.injectError();
		return Status.OK_STATUS;
	}

	public String getDescriptionForUndoableStack() {
		return "Inject Error"; //$NON-NLS-1$
	}

	public EObject getModifiableObject() {
		return eobj;
	}

}
