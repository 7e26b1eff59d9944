// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.parts.PaletteToolTransferDragSourceListener of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.internal.parts;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.dnd.TemplateTransfer;
import org.eclipse.gef.dnd.TemplateTransferDragSourceListener;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * Lets the tool entries of a palette be dragged onto a diagram: the dragged template is the
 * selected tool entry itself.
 */
public class PaletteToolTransferDragSourceListener extends TemplateTransferDragSourceListener {

	public PaletteToolTransferDragSourceListener(EditPartViewer viewer) {
		super(viewer);
	}

	@Override
	public void dragStart(DragSourceEvent event) {
		Object entry = getToolEntry();
		if (entry == null) {
			event.doit = false;
		}
		TemplateTransfer.getInstance().setTemplate(entry);
	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		event.data = getToolEntry();
	}

	private Object getToolEntry() {
		List selection = getViewer().getSelectedEditParts();
		if (selection.size() == 1) {
			Object model = ((EditPart) selection.get(0)).getModel();
			if (model instanceof ToolEntry) {
				return model;
			}
		}
		return null;
	}
}
