/*
 * Passes the labelled node's id, together with the diagram and viewer captured at construction, to
 * SFCUIUtilities.showEditPartRelatedToID when run.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.tools;

import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;

import org.eclipse.gef.GraphicalViewer;

public class SelectEditPartRunnable implements Runnable {
	private IWithLabel _withLabel;
	private GraphicalViewer _viewer;
	private SFCDiagram _sfcDiagram;
	
	public SelectEditPartRunnable(IWithLabel withLabel, SFCDiagram sfcDiagram, GraphicalViewer viewer) {
		_withLabel = withLabel;
		_viewer = viewer;
		_sfcDiagram = sfcDiagram;
	}

	@Override
	public void run() {
		// An empty id skips the call, so nodes without an id cause no lookup in the diagram.
		if (!_withLabel.getId().isEmpty()) {
			SFCUIUtilities.showEditPartRelatedToID(_withLabel.getId(), _sfcDiagram, _viewer, true, true);
		}
	}
}
