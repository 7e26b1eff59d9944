/*
 * Remembers the DID of the selected diagnostic and reselects the same diagnostic after the tree
 * refreshes. It relies on tree row i matching diagnostic i in the shared values map.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class DiagnosticListSelectionManager {

	private String _selectedDID;

	public void storeCurrentlySelectedDID(TreeItem selectedItem) {
		this._selectedDID = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(selectedItem.getParent().indexOf(selectedItem), "DID");
	}

	public void reselectCorrectDiagAfterRefresh(Tree tree) {
		for (int i = 0; i < DiagnosticListValuesMap.getInstance().getNumberOfDiagnostics(); i++) {
			// The first matching row wins; if the stored DID is null or no longer present, the
			// tree selection is left as it was.
			if (DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(i, "DID").equals(this._selectedDID)) {
				tree.select(tree.getItems()[i]);
				return;
			}
		}

	}
}
