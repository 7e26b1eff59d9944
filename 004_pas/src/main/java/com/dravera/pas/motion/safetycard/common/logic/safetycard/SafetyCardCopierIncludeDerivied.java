/*
 * Extends EMF's copier so that, after the normal copy of an object, every derived attribute that
 * is both changeable and set on the source is also copied onto the copy.
 */
package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A copier of a safety card that copies the changeable derived attributes too, which the plain
 * copier leaves out.
 */
public class SafetyCardCopierIncludeDerivied extends EcoreUtil.Copier {

	private static final long serialVersionUID = 1L;

	@Override
	public EObject copy(EObject eObject) {
		EObject copyEObject = super.copy(eObject);
		// super.copy gives null for a null source, and then there is nothing more to copy.
		if (copyEObject != null) {
			for (EAttribute eAttribute : eObject.eClass().getEAllAttributes()) {
				// Unset attributes are skipped, so the copy keeps its defaults rather than having
				// them set explicitly.
				if (eAttribute.isDerived() && eAttribute.isChangeable() && eObject.eIsSet(eAttribute)) {
					copyAttribute(eAttribute, eObject, copyEObject);
				}
			}
		}
		return copyEObject;
	}
}
