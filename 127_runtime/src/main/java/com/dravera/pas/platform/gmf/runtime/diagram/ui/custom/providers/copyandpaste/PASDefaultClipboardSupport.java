package com.dravera.pas.platform.gmf.runtime.diagram.ui.custom.providers.copyandpaste;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.emf.clipboard.core.AbstractClipboardSupport;
import org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardUtil;
import org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupport;
import org.eclipse.gmf.runtime.emf.clipboard.core.OverridePasteChildOperation;
import org.eclipse.gmf.runtime.emf.clipboard.core.PasteChildOperation;
import org.eclipse.gmf.runtime.emf.clipboard.core.PasteOption;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

public class PASDefaultClipboardSupport extends AbstractClipboardSupport {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.emf.clipboard.core.AbstractClipboardSupport#destroy
	 * (org.eclipse.emf.ecore.EObject)
	 */
	public void destroy(EObject eObject) {
		DestroyElementCommand.destroy(eObject);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.emf.clipboard.core.AbstractClipboardSupport#hasPasteOption
	 * (org.eclipse.emf.ecore.EObject,
	 * org.eclipse.emf.ecore.EStructuralFeature,
	 * org.eclipse.gmf.runtime.emf.clipboard.core.PasteOption)
	 */
	public boolean hasPasteOption(EObject contextEObject,
	        EStructuralFeature eStructuralFeature, PasteOption pasteOption) {

		// Only NORMAL pastes are always allowed; PARENT is always refused, and DISTANT is allowed
		// only through the view's element reference.
		if (pasteOption.equals(PasteOption.NORMAL)) {
			return true;
		} else if (pasteOption.equals(PasteOption.PARENT)) {
			return false;
		} else if (pasteOption.equals(PasteOption.DISTANT)) {
			// A null feature means there is no reference to test, so a distant paste is refused.
			if (eStructuralFeature == null) {
				return false;
			}
			return (NotationPackage.eINSTANCE.getView_Element())
			        .equals(eStructuralFeature);
		} else { // unknown
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.emf.clipboard.core.AbstractClipboardSupport#isCopyAlways
	 * (org.eclipse
	 * .emf.ecore.EObject,
	 * org.eclipse.emf.ecore.EReference, java.lang.Object)
	 */
	public boolean isCopyAlways(EObject eobject, EReference eReference,
	        Object eValue) {

		// Never copy over non-persisted or derived references
		if (eReference.isTransient() || eReference.isDerived()) {
			return false;
		}

		// Always copy the notation view 'element' reference so nested children
		// are hooked up as children into moved notation trees
		if ((eReference)
		        .equals(NotationPackage.eINSTANCE.getView_Element())) {
			return true;
		}

		// Oherwise always copy the containment references
		return eReference.isContainment();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.emf.clipboard.core.AbstractClipboardSupport#shouldOverrideChildPasteOperation
	 * (org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject)
	 */
	public boolean shouldOverrideChildPasteOperation(EObject target,
	        EObject child) {

		// Override notation to prevent inappropriate resync of these views
		if (child.eClass().getEPackage() == NotationPackage.eINSTANCE) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.emf.clipboard.core.AbstractClipboardSupport#getOverrideChildPasteOperation
	 * (org.eclipse.gmf
	 * .runtime.emf.clipboard.core.PasteChildOperation)
	 */
	@Override
	public OverridePasteChildOperation getOverrideChildPasteOperation(
	        PasteChildOperation overriddenChildPasteOperation) {
		/*
		 * For nodes, delegate to the clipboard support registered for the
		 * semantic element, unless that is this same support class.
		 */
		if (overriddenChildPasteOperation.getEObject() instanceof Node
		        && ((Node) overriddenChildPasteOperation.getEObject()).getElement() != null) {
			// A node with no semantic element skips this block and uses the default operation below.
			Node node = (Node) overriddenChildPasteOperation.getEObject();
			IClipboardSupport iclippy = ClipboardUtil
			        .createClipboardSupport(node.getElement().eClass());

			// Classes are compared by their name string. Delegating to a support of this same
			// class would call this method again and never stop.
			if (iclippy != null
			        && !iclippy.getClass().toString().equals(this.getClass()
			                .toString())) {
				return iclippy
				        .getOverrideChildPasteOperation(overriddenChildPasteOperation);
			}
		}

		// Reached both for non-Node children and when no other support is found; either way the
		// default override operation is used.
		PlatformCorePlugin.getLogger(this.getClass()).warn(
		        "Could not determine correct... support");
		return super.getOverrideChildPasteOperation(overriddenChildPasteOperation);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.emf.clipboard.core.AbstractClipboardSupport#getResource
	 * (org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public XMLResource getResource(EObject target) {
		XMLResource result = super.getResource(target);
		// we are in a GMF context
		if (result == null && target instanceof View) {
			EObject semanticTarget = ((View) target).getElement();
			if (semanticTarget != null) {
				result = (XMLResource)semanticTarget.eResource();
			}
		}
		return result;
	}

	public static Diagram getContainingDiagram(View view) {
		EObject candidate = view;
		// Walks up the containment chain and returns null if no Diagram contains the view.
		while (candidate != null) {
			if (candidate instanceof Diagram) {
				return (Diagram) candidate;
			}
			candidate = candidate.eContainer();
		}
		return null;
	}

	public static EObject getSemanticPasteTarget(View view) {
		// the semantic element of the containing view is the paste target
		View containerView = (View) view.eContainer();
		return containerView.getElement();
	}

}
