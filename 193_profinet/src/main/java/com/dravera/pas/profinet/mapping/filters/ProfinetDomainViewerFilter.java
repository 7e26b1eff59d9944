/*
 * Hides Profinet module elements when they appear directly under a Profinet configuration in a
 * tree, and lets every other element through. Only EObjects whose EClass belongs to the Profinet
 * package are examined, and the parent must be a TreePath whose last segment is checked.
 */
package com.dravera.pas.profinet.mapping.filters;

import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ProfinetDomainViewerFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& ProfinetPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {

			if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(element)
					&& parentElement instanceof TreePath) {
				TreePath treePath = (TreePath) parentElement;
				if (treePath.getLastSegment() != null
						&& ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(treePath.getLastSegment())) {
					// A module under any other parent, or with a parent that is not a TreePath,
					// stays visible.
					return false;
				}
			}

		}

		return true;

	}

}
