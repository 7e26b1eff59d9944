/*
 * Contributes one context menu entry that adds a safety function of a given type to the safety
 * card, placed at a placeholder block's grid cell. isVisible looks only at the editor's current
 * selection and shows the entry when at least one safety-function placeholder block is selected.
 * fill builds the SWT item and enables it only if the card's overall function limit and then the
 * per-type instance limit both allow one more function. On selection, doCreateSafetyFunction runs
 * a FunctionCreationCommand at the placeholder's position and then selects the new function in the
 * editor.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.menuItem;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsNumberOfInstancesAllowedRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MaxNumberOfSafetyFunctionsRule;
import com.dravera.pas.motion.safetycard.common.logic.part.io.FunctionSupportManager;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.FunctionCreationCommand;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * This class implements a context menu item for adding a safety function.
 * 
 */
public class AddSafetyFunctionContextMenuItem extends ContributionItem {

	private SafetyFunctionType safetyComponentType;
	private SafetyCard _safetyCard;
	/**
	 * Placeholder given at construction; its column becomes the new function's X and its row
	 * becomes its Y, independent of what isVisible finds selected.
	 */
	private PlaceHolderBlock _sFunctionPlaceholder;

	public AddSafetyFunctionContextMenuItem(SafetyFunctionType safetyComponentType, SafetyCard safetyCard,
			PlaceHolderBlock sFunctionPlaceholder) {
		super("");
		_sFunctionPlaceholder = sFunctionPlaceholder;
		this._safetyCard = safetyCard;
		this.safetyComponentType = safetyComponentType;
	}

	@Override
	public boolean isVisible() {

		boolean canShow = false;

		// sanity check that we have a drop target
		List<PlaceHolderBlock> selectedEmptyBlocks = GEFUtil.getSelectedSafetyFunctionPlaceholderBlocks();

		// ok, we have a drop target - show our menu item
		if (selectedEmptyBlocks != null && selectedEmptyBlocks.size() > 0)
			canShow = true;

		return canShow;
	}

	@Override
	public void fill(Menu menu, int index) {
		MenuItem menuItem = new MenuItem(menu, SWT.CHECK, index);
		menuItem.setText(safetyComponentType.getName());
		menuItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				doCreateSafetyFunction();
			};
		});

		// checkRule(1) asks whether one more function fits under the card-wide maximum; the
		// per-type rule below runs only if that passes, so the order number is parsed only in that
		// case.
		MaxNumberOfSafetyFunctionsRule maxRule = new MaxNumberOfSafetyFunctionsRule(_safetyCard);
		boolean canEnable = maxRule.checkRule(1);
		if (canEnable) {
			int numberOfCurrentInstances = FunctionSupportManager.getNoInstancesOnSafetyCard(_safetyCard,
					safetyComponentType);
			// For example, with 2 functions of this type already on the card the per-type rule is
			// asked about 3.
			int newRequestedNoInstances = numberOfCurrentInstances + 1;

			// Integer.parseInt throws NumberFormatException when the order number is not a plain
			// decimal integer, and that exception propagates out of fill.
			int orderNumber = Integer.parseInt(_safetyCard.getInformation().getOrderNumber());
			String firmwareVersion = _safetyCard.getInformation().getVersion();
			IsNumberOfInstancesAllowedRule rule = new IsNumberOfInstancesAllowedRule(_safetyCard, orderNumber,
					firmwareVersion, safetyComponentType.getLiteral());
			canEnable = rule.checkRule(newRequestedNoInstances);
		}

		menuItem.setEnabled(canEnable);
	}

	protected void doCreateSafetyFunction() {
		// The location is built fresh for each creation, so repeated selections never share one
		// Location object.
		Location newlocation = DiagramFactory.eINSTANCE.createLocation();
		newlocation.setX(_sFunctionPlaceholder.getCol());
		newlocation.setY(_sFunctionPlaceholder.getRow());
		IUndoContext undoContext = GUIUtils.getUndoContextForEditor(_safetyCard);

		final FunctionCreationCommand command = new FunctionCreationCommand(_safetyCard, safetyComponentType,
				newlocation, undoContext);
		// The command runs before getFunction is read, so the created function exists by the time
		// its edit part is selected.
		command.execute();

		// Now, also select the edit-part for the newly created function...
		GEFUtil.selectEditPart(command.getFunction());
		
	}

}
