/*
 * Hides every EObject whose EClass belongs directly to the Profinet package. Everything else
 * passes, including elements that are not EObjects and EObjects of other packages.
 */
package com.dravera.pas.profinet.mapping.filters;

import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;

/**
 * Hides all elements of the Profinet model.
 */
public class RemoveProfinetViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& ProfinetPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
			return false;
		}
		return true;
	}
}
