/*
 * Accepts every element, Profinet model object or not, so select never hides anything in a viewer
 * that uses this filter.
 */
package com.dravera.pas.profinet.mapping.filters;

import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;

/**
 * Mapping viewer filter that lets every element pass.
 */
public class ProfinetMappingViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& ProfinetPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
			return true;
		}
		return true;
	}

}
