package com.dravera.pas.device.gui.cnf.icm;

import com.dravera.pas.device.model.device.DevicePackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filters all not device related PT branches at the device mapping view.
 */
public class DeviceMappingViewerFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Anything that is not an EObject is always shown.
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)) {
			// Elements from other packages are kept so the branches above the devices stay
			// visible.
			if (!DevicePackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
				// show non device related elements/branches
				return true;
			} else {
				// Within the device package only Device and DeviceConfigContainer are shown; every
				// other device model element is hidden.
				if (DevicePackage.eINSTANCE.getDevice().isInstance(element) || DevicePackage.eINSTANCE.getDeviceConfigContainer().isInstance(element)) {
					// show devices 
					return true;
				} else {
					// hide other device related
					return false;
				}
			}
		}
		return true;

	}
}
