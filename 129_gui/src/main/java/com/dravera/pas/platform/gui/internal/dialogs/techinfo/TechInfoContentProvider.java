/*
 * Supplies the rows of the technical-information table by handing back the list given to the
 * constructor, whatever input the viewer holds.
 */
package com.dravera.pas.platform.gui.internal.dialogs.techinfo;

import com.dravera.pas.platform.logic.techinfoprovider.ITechInfoDetails;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TechInfoContentProvider implements IStructuredContentProvider {

	private List<ITechInfoDetails> _data = null;

	public TechInfoContentProvider(List<ITechInfoDetails> pData) {
		_data = pData;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// Each call copies the held list into a new array. The inputElement argument is never
		// read.
		return _data.toArray();
	}

	@Override
	public void dispose() {
		// No action taken
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// No action taken
	}

}
