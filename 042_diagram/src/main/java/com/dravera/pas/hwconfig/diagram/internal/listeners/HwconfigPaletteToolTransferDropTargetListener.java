/*
 * Drop target for palette entries dragged onto the diagram through GEF's TemplateTransfer. When
 * the dragged template is a hardware configuration palette entry, the entry's own creation request
 * becomes the target request. The drop location is written into that request, the edit part under
 * the cursor supplies the command, and the command runs on the viewer's command stack. Other
 * templates fall back to the template listener's default request.
 */
package com.dravera.pas.hwconfig.diagram.internal.listeners;

import com.dravera.pas.hwconfig.diagram.internal.services.palette.HwconfigDynamicPaletteFactory;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.dnd.TemplateTransfer;
import org.eclipse.gef.dnd.TemplateTransferDropTargetListener;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.swt.dnd.DND;

/**
 * Lets a module of the palette be dropped onto the diagram: the dropped palette entry's tool makes
 * the request that creates the module where it is dropped.
 */
public class HwconfigPaletteToolTransferDropTargetListener extends TemplateTransferDropTargetListener {

	public HwconfigPaletteToolTransferDropTargetListener(EditPartViewer viewer) {
		super(viewer);
		setTransfer(TemplateTransfer.getInstance());
	}

	@Override
	protected Request createTargetRequest() {
		Object template = TemplateTransfer.getInstance().getTemplate();
		if (template instanceof HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) {
			Request request = ((HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry) template).createCreateRequest();
			// An entry that yields no request also falls through to the default request.
			if (request != null) {
				return request;
			}
		}
		return super.createTargetRequest();
	}

	/**
	 * Runs the create command of the drop. The request comes from the palette tool and has no
	 * creation factory, so the template listener's selection of a factory-made object is not done.
	 */
	@Override
	protected void handleDrop() {
		updateTargetRequest();
		updateTargetEditPart();
		// With no target edit part there is no command, and the drop is refused.
		Command command = getTargetEditPart() == null ? null : getCommand();
		if (command != null && command.canExecute()) {
			// Going through the edit domain's command stack makes the drop undoable, like any
			// other diagram command.
			getViewer().getEditDomain().getCommandStack().execute(command);
		} else {
			// DROP_NONE tells the drag source that nothing was dropped.
			getCurrentEvent().detail = DND.DROP_NONE;
		}
	}

	@Override
	protected CreationFactory getFactory(Object template) {
		// Returning no factory means the default request built by the superclass carries none
		// either.
		return null;
	}

	@Override
	protected void updateTargetRequest() {
		// Only the location is updated, and only for create requests; other request types pass
		// through unchanged.
		if (getTargetRequest() instanceof CreateRequest) {
			((CreateRequest) getTargetRequest()).setLocation(getDropLocation());
		}
	}
}
