/*
 * Reveals, in the SFC graphical viewer, the part matching a text node: it walks up from the node
 * to an identifiable ancestor and shows the edit part tied to that ancestor's id.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.callTree;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.logic.editor.SelectInEditor;

public class SelectInSfcEditor implements SelectInEditor {
	private SFCEditor _sfcEditor;

	public SelectInSfcEditor(SFCEditor sfcEditor) {
		_sfcEditor = sfcEditor;
	}

	@Override
	public void select(TextNode node) {
		PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
		// If no identifiable ancestor exists, select does nothing and the viewer is left
		// unchanged.
		if (idable != null) {
			// The ancestor's id text is the only key passed along to find the graphical edit part.
			String editPartId = idable.getNodeId().getText();
			SFCUIUtilities.showEditPartRelatedToID(editPartId, _sfcEditor.getEditorContents(), _sfcEditor.getGraphicalViewer(),
					true, true);
		}
	}
}
