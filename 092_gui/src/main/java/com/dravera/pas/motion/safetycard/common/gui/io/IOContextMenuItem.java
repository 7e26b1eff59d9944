/*
 * Adds a "New Input" or "New Output" entry to a context menu for one IO placeholder slot. Choosing
 * it takes the next free card IO of that kind from SafetyCardIOFactory and places it at the slot's
 * column and row. If the card's order number and version allow more than one IO system type, an
 * EditIODialog lets the user decide. Otherwise a SafetyCardIOCreationCommand is run at once under
 * the editor's undo context. If no card IO is free, selecting the entry does nothing.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.dialogs.EditIODialog;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyCardIOFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.SafetyCardIOCreationCommand;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.Set;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class IOContextMenuItem extends ContributionItem {

	private IOPlaceHolderBlock _block;
	private IOType _io;
	private SafetyCard _safetyCard;

	public IOContextMenuItem(IOPlaceHolderBlock block, SafetyCard safetyCard) {
		this._block = block;
		// The IO kind is read once here, from the slot the item was built for.
		this._io = block.getPosition();
		this._safetyCard = safetyCard;
	}

	@Override
	public void fill(Menu menu, int index) {
		final MenuItem menuItem = new MenuItem(menu, SWT.CHECK, index);
		// Only INPUT and OUTPUT get a localized label; any other IOType leaves the name null.
		String name = this.getFriendlyNameForIO();
		final StringBuilder sb = new StringBuilder();
		sb.append("New");
		sb.append(" ");
		sb.append(name);
		menuItem.setText(sb.toString());
		menuItem.addSelectionListener(new IOContextMenuSelectionAdapter());
	}

	private String getFriendlyNameForIO() {
		String ioFriendlyName = null;
		switch (this._io) {
		case INPUT:
			ioFriendlyName = Messages.INPUT;
			break;
		case OUTPUT:
			ioFriendlyName = Messages.OUTPUT;
			break;
		default:
			break;
		}
		return ioFriendlyName;
	}

	private class IOContextMenuSelectionAdapter extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			final Location location = DiagramFactory.eINSTANCE.createLocation();
			// X carries the column and Y carries the row, the same convention Grid.getPage(type,
			// location) reads back.
			location.setX(IOContextMenuItem.this._block.getCol());
			location.setY(IOContextMenuItem.this._block.getRow());
			SafetyCardIO safetyCardIO = SafetyCardIOFactory.getNextAvailableCardIO(
					IOContextMenuItem.this._safetyCard, IOContextMenuItem.this._io);
			if (safetyCardIO != null) {
				Set<IOSystem> ioSystemTypes = DataDefinitionFunctionController.getInstance()
						.getAllUsableIOSystemTypes(
								IOContextMenuItem.this._safetyCard.getInformation().getOrderNumber(),
								IOContextMenuItem.this._safetyCard.getInformation().getVersion(),
								IOContextMenuItem.this._io);
				// With one usable IO system type, or none, no choice is left for the user, so the
				// command below runs directly.
				if(ioSystemTypes.size() > 1){
					final EditIODialog dialog = new EditIODialog(GUIUtils.getActiveShell(), //
							IOContextMenuItem.this._safetyCard, //
							safetyCardIO, //
							location, //
							Messages.EditIODialog_TitleEdit, //
							false, //
							false);
					dialog.open();
				}else{
					// No edit dialog is needed. We have only one IOSystem type available. No need to ask the user for IOSystem type selection
					final IUndoContext undoContext = GUIUtils
							.getUndoContextForEditor(IOContextMenuItem.this._safetyCard);
					final SafetyCardIOCreationCommand command = new SafetyCardIOCreationCommand(
							IOContextMenuItem.this._safetyCard, location, safetyCardIO.getIoType(), //
							safetyCardIO.getIoSystem(), //
							undoContext);
					// The command is given the editor's undo context.
					command.execute();
				}
				
			}
		}

	}

}
