/*
 * Viewer filter for Profibus mapping sides that accepts every element: the Profibus-package branch
 * and the fallthrough both return true, so adding it to a filter list hides nothing.
 */
package com.dravera.pas.profibus.mapping.filters;

import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;

public class ProfibusMappingViewerFilter extends AbstractMappingCommonViewerFilter{

	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if(EcorePackage.eINSTANCE.getEObject().isInstance(element) && ProfibusPackage.eINSTANCE.equals(((EObject)element).eClass().getEPackage())){ 
			return true;	
		}
		return true;
	}
}
