// Stand-in for org.eclipse.gmf.runtime.emf.ui.properties.sections.UndoableModelPropertySheetEntry of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.ui.properties.sections;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertySheetEntry;

/**
 * A property sheet entry of model elements; its child entries are of the same kind and share the
 * operation history that the model changes are undone in.
 */
public class UndoableModelPropertySheetEntry extends PropertySheetEntry {

	/**
	 * Only handed on to child entries; GMF's entry runs property changes as operations in this
	 * history.
	 */
	private final IOperationHistory operationHistory;

	public UndoableModelPropertySheetEntry(IOperationHistory operationHistory) {
		this.operationHistory = operationHistory;
	}

	public IOperationHistory getOperationHistory() {
		return operationHistory;
	}

	@Override
	protected PropertySheetEntry createChildEntry() {
		return new UndoableModelPropertySheetEntry(operationHistory);
	}

	@Override
	public IPropertyDescriptor getDescriptor() {
		return super.getDescriptor();
	}
}
