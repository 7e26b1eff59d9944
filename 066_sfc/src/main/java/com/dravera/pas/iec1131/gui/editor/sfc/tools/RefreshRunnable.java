/*
 * Refreshes the edit part that the viewer has registered for one model object, so that object's
 * figure can be redrawn later when the runnable is run.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.tools;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;

public class RefreshRunnable implements Runnable {
	private GraphicalViewer _viewer;
	private Object _modelObject;
	
	public RefreshRunnable(GraphicalViewer viewer, Object modelObject) {
		_viewer = viewer;
		_modelObject = modelObject;
	}

	@Override
	public void run() {
		EditPart part = SFCUtility.findEditPart(_viewer, _modelObject);
		// No edit part is found for a null model or one the viewer never registered, and then
		// nothing is refreshed.
		if(part!=null){
			part.refresh();	
		}
	}
}
