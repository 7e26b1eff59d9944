/*
 * Names the program and its container directly and hands every other object to the shared composed
 * adapter factory. A block instance is first swapped for its page, so its row shows the page's
 * text and image.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The labels of the PASmulti program and its pages in the project view: the program and its
 * programs container by their names, a page by its item provider.
 */
public class MultiProjectTreeLabelProvider extends AdapterFactoryLabelProvider {

	public MultiProjectTreeLabelProvider() {
		// Uses the one shared factory from the builder rather than making a new factory for each
		// provider.
		super(MultiComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

	@Override
	public String getText(Object object) {
		if (object instanceof PasMultiProgram) {
			return ((PasMultiProgram) object).getName();
		}
		if (object instanceof ProgramsContainer) {
			return ((ProgramsContainer) object).getName();
		}
		// Any other object, including one outside the multi model, falls through to the item
		// providers unchanged.
		return super.getText(object instanceof TBlockInstance ? ((TBlockInstance) object).getPage() : object);
	}

	@Override
	public Image getImage(Object object) {
		return super.getImage(object instanceof TBlockInstance ? ((TBlockInstance) object).getPage() : object);
	}
}
