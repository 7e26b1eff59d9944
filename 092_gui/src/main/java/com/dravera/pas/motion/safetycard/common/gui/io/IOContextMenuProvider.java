/*
 * Builds the diagram's context menu each time it is requested. It checks the current selection
 * through GEFUtil and adds at most one entry of each kind: rename for a single selected safety
 * function, "New Input/Output" for a single selected IO slot, and an add-safety-function submenu
 * for a single selected function placeholder. The standard GEF action groups are added last. Every
 * entry is given the safety card from the shared IOController.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.menuItem.AddSafetyFunctionContextMenuItem;
import com.dravera.pas.motion.safetycard.common.logic.part.io.FunctionSupportManager;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOController;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.List;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;

public class IOContextMenuProvider extends ContextMenuProvider {

	private IOController _controller;

	public IOContextMenuProvider(final EditPartViewer editPartViewer, final IOController controller) {
		super(editPartViewer);
		this._controller = controller;
	}

	@Override
	public void buildContextMenu(IMenuManager menu) {
		this.addRenameSafetyFunction(menu);
		this.addIOContextMenu(menu);
		this.addSafetyFunctionContextMenu(menu);
		GEFActionConstants.addStandardActionGroups(menu);
	}

	private void addRenameSafetyFunction(final IMenuManager managerSafetyFunction) {
		final List<Block> selectedSafetyFunctions = GEFUtil.getSelectedSafetyFunctionBlocks();
		// Renaming is offered only when exactly one safety function block is selected.
		if (selectedSafetyFunctions.size() == 1) {
			Block block = selectedSafetyFunctions.get(0);
			if (block != null && block instanceof SafetyFunction) {
				Function function = (Function) block;
				managerSafetyFunction.add(new RenameFunctionContextMenuItem(function, this._controller.getSafetyCard()));
			}
		}
	}

	/**
	 * Renders a context menu for a selected placeholder block in the safety card diagram.
	 * <p>
	 * It renders the possible safety functions which can be added to the placeholder.
	 * </p>
	 * @param menu
	 */
	private void addSafetyFunctionContextMenu(IMenuManager menu) {
		final List<PlaceHolderBlock> sfs = GEFUtil.getSelectedSafetyFunctionPlaceholderBlocks();
		// The submenu is offered only for exactly one selected placeholder, since each menu item
		// targets a single slot.
		if (sfs.size() == 1) {
			PlaceHolderBlock sFunctionPlaceholder = sfs.get(0); 
			try {
				// Supported types are fetched before the submenu is attached, so if this call
				// throws, the exception is logged and no submenu appears.
				final List<SafetyFunctionType> types = FunctionSupportManager.getAllSupportedSafetyFunctions(this._controller
						.getSafetyCard());
				final MenuManager manager = new MenuManager(Messages.SafetyFunction_Add_SafetyFunction);
				menu.add(manager);
				for (final SafetyFunctionType safetyComponentType : types) {
					// One entry is added per supported safety function type, each bound to the
					// same placeholder.
					manager.add(new AddSafetyFunctionContextMenuItem(safetyComponentType, this._controller.getSafetyCard(), sFunctionPlaceholder));
				}
			} catch (Exception e) {
				MotionLogger.logError(new Exception("Error adding menu items", e));
			}
		}
	}

	private void addIOContextMenu(IMenuManager menu) {
		final List<PlaceHolderBlock> selectedIOs = GEFUtil.getSelectedIOPlaceholderBlocks();
		if (selectedIOs.size() == 1) {
			// The cast relies on GEFUtil returning only IOPlaceHolderBlock instances here.
			final IOPlaceHolderBlock block = (IOPlaceHolderBlock) selectedIOs.get(0);
			menu.add(new IOContextMenuItem(block, this._controller.getSafetyCard()));
		}
	}
}
