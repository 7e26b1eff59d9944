/*
 * Shared unwrapping for property-section filters. Subclasses reduce the selected object to a model
 * element through unwrap before testing it.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IFilter;

/**
 * Base of the property section filters: a section is shown for a block, whether it is selected
 * in the diagram (its edit part), in the project view (its instance) or directly.
 */
public abstract class AbstractFilter implements IFilter {

	/**
	 * @return the model element the selected object stands for: the element of an edit part's
	 *         view, the block of an instance, else the object itself (null for null)
	 */
	protected Object unwrap(Object object) {
		Object element = object;
		// The three checks run in this order and each feeds the next. An edit part whose model is
		// a view, whose element is a block instance, ends as that instance's abstract block. An
		// object matching none of the types passes through unchanged.
		if (element instanceof EditPart) {
			element = ((EditPart) element).getModel();
		}
		if (element instanceof View) {
			element = ((View) element).getElement();
		}
		if (element instanceof TBlockInstance) {
			element = ((TBlockInstance) element).getAbstractBlock();
		}
		return element;
	}
}
