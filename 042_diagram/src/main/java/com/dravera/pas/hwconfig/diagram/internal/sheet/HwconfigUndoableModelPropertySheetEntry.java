/*
 * Property sheet entry tagged with a TabIDEnum. The property sheet builds child entries through
 * createChildEntry, which here makes another entry of this class with the same operation history
 * and tab. As a result, every entry in the tree below a root reports the root's tab.
 */
package com.dravera.pas.hwconfig.diagram.internal.sheet;

import com.dravera.pas.hwconfig.diagram.gmfgen.sheet.TabIDEnum;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.gmf.runtime.emf.ui.properties.sections.UndoableModelPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetEntry;

/**
 * A property sheet entry of a hardware configuration tab; its child entries belong to the same
 * tab.
 */
public class HwconfigUndoableModelPropertySheetEntry extends UndoableModelPropertySheetEntry {

	private final TabIDEnum _tab;

	public HwconfigUndoableModelPropertySheetEntry(IOperationHistory operationHistory, TabIDEnum tab) {
		super(operationHistory);
		_tab = tab;
	}

	public TabIDEnum getTab() {
		return _tab;
	}

	@Override
	protected PropertySheetEntry createChildEntry() {
		return new HwconfigUndoableModelPropertySheetEntry(getOperationHistory(), _tab);
	}
}
