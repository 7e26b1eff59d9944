/*
 * Hides UAI device configuration objects from a JFace viewer and keeps every other element
 * visible. This covers non-EMF objects, objects from other packages and the other UAI model
 * objects.
 */
package com.dravera.pas.platform.uai.logic.provider;

import com.dravera.pas.platform.uai.model.ModelPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class UAIMappingViewerFilter extends ViewerFilter {
	public UAIMappingViewerFilter() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean result = true;
		//Hide the device configuration items of the UAI model, show everything else
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)) {
			// Elements outside the UAI model package keep the default true, so only that package's
			// objects reach the device configuration test.
			if (ModelPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
				if (ModelPackage.eINSTANCE.getUAIDeviceConfiguration().isInstance(element)) {
					result = false;
				} else { 
					result = true;
				}
			}
		}
		return result;
	}
}
