/*
 * Context-menu entry for renaming a safety function. It is visible only to users with full access,
 * and only when exactly one node is selected in the IO component. When clicked, it passes the
 * function given at construction to a shared rename routine.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.common.gui.properties.PropertyEditDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionNodeEditPart;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.validation.SafetyFunctionNameValidator;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.wb.swt.ResourceManager;

public class RenameFunctionContextMenuItem extends ContributionItem{

	private Function _function;
	private SafetyCard _safetyCard;
	
	public RenameFunctionContextMenuItem(Function function, SafetyCard safetyCard){
		_function = function;
		_safetyCard = safetyCard;		
	}
	
	public boolean isVisible(){
		boolean show = false;
		// Permission is checked first, so the IO component's selection is only read for users with
		// full access.
		if (SafetyCardPermissions.FullAccess.hasPermission(_safetyCard)) {
			// Only shown when exactly one node is selected in the IO component.
			final IOComponent component = GEFUtil.getIOComponent();
			final List<EditPart> blocks = component.getSelecetedEditParts();
			// An empty selection, more than one selected part, or a single part that is not an
			// AMotionNodeEditPart keeps the item hidden.
			if (blocks.size() == 1 && blocks.get(0) instanceof AMotionNodeEditPart) {
				show = true;
			}
		}
		return show;
	}
	
	public void fill(Menu menu, int index){
		final String oldName = _function.getInformation().getName();
		// The item is inserted at the index the menu manager passes in, so it appears in that
		// position in the menu.
		final MenuItem menuItem = new MenuItem(menu, SWT.CHECK, index);
		final PropertyEditDialog dialog = new PropertyEditDialog(
				GUIUtils.getActiveShell(), Messages.SafetyFunction_Rename_Dialog_Title);
		dialog.setResult(oldName);
		dialog.setValidator(new SafetyFunctionNameValidator(_safetyCard,
				_function));

		menuItem.setText(Messages.SafetyFuntion_Rename);
		menuItem.setImage(ResourceManager.getPluginImage(
				"com.dravera.pas.motion.common.application", "icons/rename.gif")); //$NON-NLS-1$ //$NON-NLS-2$
		menuItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Renames the function stored at construction, not one read from the current
				// selection.
				SafetyCardUIUtils.doSafetyFunctionRename(_function);
			}
		});
	}	
}
