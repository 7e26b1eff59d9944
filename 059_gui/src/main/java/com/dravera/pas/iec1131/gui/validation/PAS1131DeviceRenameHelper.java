package com.dravera.pas.iec1131.gui.validation;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class PAS1131DeviceRenameHelper extends IPasDeviceRenameServiceAdapter {

	/**
	 * This method should be used to refresh the particular gui elements which have been to changed on a device Rename. e.g. The
	 * editors...
	 */
	@Override
	public void refreshGUI(IPasDevice addedDevice) {
		// Walks every editor open in the active page of the active window and refreshes the title
		// tooltip of each one that adapts to A1131TextEditor.
		IEditorReference references[] = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();

		for (IEditorReference editorRef : references) {
			// Passing false avoids restoring editors that have not been created yet, so the result
			// can be null for such an editor.
			IEditorPart editorPart = editorRef.getEditor(false);
			if (editorPart == null) {
				continue;
			}
			IEditorPart adapter = (IEditorPart) editorPart.getAdapter(IEditorPart.class);
			if (adapter != null && adapter instanceof A1131TextEditor) {
				A1131TextEditor editor = (A1131TextEditor) adapter;
				editor.resetTitleToolTip();
			}
		}

	}
}
