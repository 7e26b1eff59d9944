package com.dravera.pas.iec1131.gui.provider;

import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Viewer filter that hides objects of the prog package other than runtime programs
 * and POU marker instances, and also hides tasks.
 */
public class EditorsMappingViewerFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) { 
		// For objects from the prog package, only runtime programs and POU marker instances stay
		// visible.
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& ProgPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
			if(!ProgPackage.eINSTANCE.getRuntimeProgram().isInstance(element) && !ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance(element)) {
				// Each hidden prog object is printed to standard output.
				System.out.println(element+"");
				return false;
			}else{
				return true;
			}
		}
		
		else {
			// Task definitions are hidden even though they belong to a different package.
			if (DeploymentPackage.eINSTANCE.getTaskDef().isInstance(element)) {
				return false;
			}
		}
		// Anything that is not an EMF object, or that comes from another package and is not a
		// task, is shown.
		return true;	
	}
}
