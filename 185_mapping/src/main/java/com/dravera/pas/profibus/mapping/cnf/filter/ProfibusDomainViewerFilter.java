/*
 * Hides profibus modules whose parent in a tree viewer is a profibus configuration, and leaves
 * every other element visible.
 */
package com.dravera.pas.profibus.mapping.cnf.filter;

import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This filter hides profibus modules that are direct children of a profibus
 * configuration.
 */
public class ProfibusDomainViewerFilter extends ViewerFilter {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.
	 * viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Only EMF objects whose EClass belongs to the profibus package are checked further; any
		// other element falls through to true.
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& ProfibusPackage.eINSTANCE.equals(((EObject) element)
						.eClass().getEPackage())) {

			// The parent is inspected only when it is passed as a TreePath; a plain parent object
			// keeps the module shown.
			if (ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(
					element)
					&& (parentElement instanceof TreePath)) {
				TreePath treePath = (TreePath) parentElement;
				// getLastSegment returns null for an empty path, which also keeps the module
				// shown.
				if (treePath.getLastSegment() != null
						&& ProfibusPackage.eINSTANCE
								.getProfibusConfiguration().isInstance(
										treePath.getLastSegment())) {
					return false;
				}
			}
		}
		return true;
	}
}
