// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The tool that creates diagram elements: after the creation command ran, the new objects (its
 * command result) are selected and revealed.
 */
public class CreationTool extends org.eclipse.gef.tools.CreationTool {

	public CreationTool() {
		super();
	}

	/**
	 * @return the preference hint of the diagram editor the tool works in
	 */
	protected PreferencesHint getPreferencesHint() {
		// This stub always returns the default hint; GMF takes the hint from the viewer's root
		// edit part when that part supports one.
		return PreferencesHint.USE_DEFAULTS;
	}

	@Override
	protected void performCreation(int button) {
		Command command = getCurrentCommand();
		executeCurrentCommand();
		EditPartViewer viewer = getCurrentViewer();
		if (viewer != null && command != null) {
			selectAddedObject(viewer, getCreatedObjects(command));
		}
	}

	private Collection getCreatedObjects(Command command) {
		List result = new ArrayList();
		collectCreatedObjects(command, result);
		return result;
	}

	private void collectCreatedObjects(Command command, List result) {
		if (command instanceof ICommandProxy) {
			Object value = ((ICommandProxy) command).getICommand().getCommandResult() == null ? null
					: ((ICommandProxy) command).getICommand().getCommandResult().getReturnValue();
			if (value instanceof Collection) {
				result.addAll((Collection) value);
			} else if (value != null) {
				result.add(value);
			}
		} else if (command instanceof CompoundCommand) {
			for (Object child : ((CompoundCommand) command).getCommands()) {
				collectCreatedObjects((Command) child, result);
			}
		}
	}

	/**
	 * Selects the edit parts of the created objects (adaptable to their views).
	 */
	protected void selectAddedObject(EditPartViewer viewer, Collection objects) {
		List editParts = new ArrayList();
		for (Object object : objects) {
			Object part = viewer.getEditPartRegistry().get(object);
			if (part == null && object instanceof org.eclipse.core.runtime.IAdaptable) {
				part = viewer.getEditPartRegistry().get(
						((org.eclipse.core.runtime.IAdaptable) object).getAdapter(org.eclipse.gmf.runtime.notation.View.class));
			}
			if (part != null) {
				editParts.add(part);
			}
		}
		if (!editParts.isEmpty()) {
			viewer.setSelection(new StructuredSelection(editParts));
			revealEditPart((EditPart) editParts.get(0));
		}
	}

	/**
	 * Scrolls the viewer to show the edit part.
	 */
	protected void revealEditPart(EditPart editPart) {
		if (editPart != null && editPart.getViewer() != null) {
			editPart.getViewer().reveal(editPart);
		}
	}
}
