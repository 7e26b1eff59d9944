/*
 * Hides every object whose EClass belongs to the Profibus package and keeps everything else,
 * including objects that are not EObjects, so Profibus content drops out of whichever side this
 * filter is applied to.
 */
package com.dravera.pas.profibus.mapping.filters;

import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;

public class RemoveProfibusViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element) && ProfibusPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
			return false;
		} else {
			return true;
		}
	}
}
