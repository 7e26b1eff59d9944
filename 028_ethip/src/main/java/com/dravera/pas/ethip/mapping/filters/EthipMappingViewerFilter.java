package com.dravera.pas.ethip.mapping.filters;

import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class is intended to Filter the EtherNet/IP Navigator View based on
 * Interfaces
 * 
 */
public class EthipMappingViewerFilter extends AbstractMappingCommonViewerFilter {

	/**
	 * Method to filter the EtherNet/IP Navigator view elements
	 */
	@Override
	public boolean select(Viewer parentViewer, Object parentElement, Object element) {

		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)) {
			if (EthipPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
				return true;
			}
		}
		return true;
	}

}
