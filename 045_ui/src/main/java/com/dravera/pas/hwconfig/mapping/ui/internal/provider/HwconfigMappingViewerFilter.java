/*
 * Filters a JFace viewer over the hwconfig model. Among hwconfig objects it hides IO modules with
 * one product class and any type outside a fixed list, and it lets elements from any other package
 * through.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.provider;

import com.dravera.pas.hwconfig.logic.logicaladdress.HwconfigAbsVarWrapper;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class HwconfigMappingViewerFilter extends ViewerFilter {

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
		
		boolean result = true;
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
		
			if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(element)) {
				IOModule module = (IOModule) element;
				// Only this exact product class string hides an IO module; any other IO module
				// stays visible.
				if (module.getProductClass().equals("312197")) {
					result = false;
				}
			} else if (!(HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(element) ||
					HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(element) ||
					HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance(element) ||
					HwconfigPackage.eINSTANCE.getStructure().isInstance(element) ||
					HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(element) || 
					element instanceof HwconfigAbsVarWrapper)) {
		
				result = false;
			} else {
				result = true;
			}
		} 

		// Elements that fail the package test never enter the branch, so they keep the initial
		// true.
		return result;
	}

}
