/*
 * A deep copier whose copy override runs for every object of the copied tree, because
 * EcoreUtil.Copier copies contents through this method too.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * The copier of pasted multi objects: a plain deep copy whose objects with an id get a new one,
 * so a copy is never taken for its original. References to objects outside the copy stay on the
 * originals (the types, data types, POUs the blocks use).
 */
public class MultiCopier extends EcoreUtil.Copier {

	private static final long serialVersionUID = 1L;

	@Override
	public EObject copy(EObject eObject) {
		EObject copy = super.copy(eObject);
		// Objects with a null id keep it; only an existing id is replaced by a fresh UUID.
		if (copy instanceof PBaseObject && ((PBaseObject) copy).getId() != null) {
			((PBaseObject) copy).setId(EcoreUtil.generateUUID());
		}
		return copy;
	}
}
