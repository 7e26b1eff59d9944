/*
 * Builds a title-area dialog that shows one group of large icon buttons per function category
 * (stop, safety, brake, monitoring, miscellaneous, logical) for a chosen function placeholder
 * block. createDialogArea fetches each category's supported types, and createGroup and
 * addSafetyFunctionButtons make one button per type. A button is enabled only when the card-wide
 * limit, the per-type instance rule and the column placement rule allow it, and each refusal
 * reason is kept for that button. Hovering shows the function name or the stored warning in the
 * title area. Clicking stores the button's type and closes the dialog, so callers read
 * getSelectedType afterwards; it stays null if the dialog is closed without a click.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.dialogs;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.FunctionIconFactory;
import com.dravera.pas.motion.safetycard.common.gui.io.FunctionPlaceholderBlock;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsNumberOfInstancesAllowedRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsPlacementAllowedRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MaxNumberOfSafetyFunctionsRule;
import com.dravera.pas.motion.safetycard.common.logic.part.io.FunctionSupportManager;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionCategoryUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionHelper;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

/**
 * Provides a dialog with groups of function icons, one group per function category, that
 * represent the available functions the user can add to the workspace.
 */

public class CreateFunctionDialog extends TitleAreaDialog {

	/**
	 * Written only by the selection listener, from the clicked button's data, so it is null until
	 * an icon button is pressed.
	 */
	private Object _selectedType;
	/**
	 * Key under which each button stores its Enumerator type; both the selection listener and
	 * updateMessage read it back with this key.
	 */
	private final String BUTTON_DATA = "type";
	private SafetyCard _safetyCard;
	private final FunctionPlaceholderBlock _block;
	/**
	 * Holds the latest card-wide or placement warning and is shared by every group, because
	 * addSafetyFunctionButtons runs once per category group.
	 */
	private String _errorMessage;

	/**
	 * Maps each disabled button to the reason shown on hover; a later put for the same button
	 * replaces the earlier one, so a placement refusal overrides an instance-count refusal.
	 */
	private final Map<Button, String> _buttonErrorMessages = new HashMap<Button, String>();

	/**
	 * Constructor that set's up the Create Safety Function Dialog.
	 * 
	 * @param parent
	 *            the Shell that is the parent of this dialog
	 * @param card
	 *            The SafetyCard model associated with this diagram
	 * @param block
	 *            The place holder block the new function is to be placed in
	 */
	public CreateFunctionDialog(Shell parent, SafetyCard card, FunctionPlaceholderBlock block) {
		super(parent);
		_safetyCard = card;
		_block = block;
	}

	/**
	 * Returns the dialog area which has been populated with the available
	 * function types. These types are taken from the SafetyCard of this dialog.
	 * 
	 * @return a control
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		final String DIALOG_TITLE = Messages.CreateSafetyFunctionDialog_Title;
		// The title is set on both the shell and the title area, so it appears in the window frame
		// and in the dialog header.
		getShell().setText(DIALOG_TITLE);
		setTitle(DIALOG_TITLE);
		setMessage(Messages.CreateSafetyFunctionDialog_Message);
		Composite comp = createMainComposite(parent);
		// Any exception, including a NumberFormatException from parsing the order number, is only
		// logged; the composite is still returned with the groups built before the failure.
		try {
			List<? extends Enumerator> supportedFunctions = FunctionSupportManager
					.getSafetyFunctionTypesForCategory(FunctionCategory.STOP, _safetyCard);
			createGroup(comp, supportedFunctions,
					com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Category_Stop_UserFriendlyName);

			supportedFunctions = FunctionSupportManager.getSafetyFunctionTypesForCategory(FunctionCategory.SAFETY,
					_safetyCard);
			createGroup(comp, supportedFunctions,
					com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Category_Normative__UserFriendlyName);

			supportedFunctions = FunctionSupportManager.getSafetyFunctionTypesForCategory(FunctionCategory.BRAKE,
					_safetyCard);
			createGroup(comp, supportedFunctions,
					com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Category_Brake_UserFriendlyName);

			supportedFunctions = FunctionSupportManager.getSafetyFunctionTypesForCategory(FunctionCategory.MONITORING,
					_safetyCard);
			createGroup(comp, supportedFunctions,
					com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Category_Monitoring_UserFriendlyName);

			supportedFunctions = FunctionSupportManager
					.getSafetyFunctionTypesForCategory(FunctionCategory.MISCELLANEOUS, _safetyCard);
			createGroup(comp, supportedFunctions,
					com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Category_Misc_UserFriendlyName);
			
			// Logical functions come from the data definition controller, keyed by the parsed
			// order number and the firmware version, rather than from FunctionSupportManager like
			// the other five categories.
			int orderNumber = Integer.parseInt(_safetyCard.getInformation().getOrderNumber());
			String firmwareVersion = _safetyCard.getInformation().getVersion();
			 supportedFunctions = DataDefinitionFunctionController.getInstance().getLogicFunctions(orderNumber, firmwareVersion, FunctionCategory.LOGICAL);
			createGroup(comp, supportedFunctions, FunctionCategoryUtil.getUserFriendlyName(FunctionCategory.LOGICAL));
			
		} catch (Exception exception) {
			MotionLogger.logError(new Exception("Error creating safety function", exception));
		}
		return comp;
	}

	private void createGroup(Composite comp, List<? extends Enumerator> supportedStopFunctions, String categoryName) {
		Group group = new Group(comp, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Seven equal-width columns, so a category with more than seven functions wraps its
		// buttons onto further rows.
		group.setLayout(new GridLayout(7, true));
		group.setText(categoryName);
		addSafetyFunctionButtons(group, supportedStopFunctions);
	}

	/**
	 * Returning null removes the OK and Cancel bar, so the only way to choose a function is to
	 * click one of the icon buttons.
	 */
	protected Control createButtonBar(Composite parent) {
		// Return null so that no buttons appear.
		return null;
	}

	private Composite createMainComposite(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(LayoutUtils.getFillFillGrabHorizontalGridData());
		GridLayout gl_main = new GridLayout(1, true);
		gl_main.numColumns = 1;
		gl_main.makeColumnsEqualWidth = true;
		comp.setLayout(gl_main);
		return comp;
	}

	private void addSafetyFunctionButtons(Group comp, List<? extends Enumerator> supportedFunctionTypes) {

		MaxNumberOfSafetyFunctionsRule maxNumberOfSafetyFunctionsRule = new MaxNumberOfSafetyFunctionsRule(
				_safetyCard);

		// Asks whether one more function fits under the card-wide maximum. This runs once per
		// group, so when the check fails the same warning is set again for each category.
		boolean canAddNewInstance = maxNumberOfSafetyFunctionsRule.checkRule(1);

		if (!canAddNewInstance) {
			_errorMessage = maxNumberOfSafetyFunctionsRule.getErrorMessage();
			setMessage(_errorMessage, IMessageProvider.WARNING);
		}
		
		// Create a button per supported function type and check whether it may be enabled
		for (Enumerator type : supportedFunctionTypes) {
			SafetyFunctionButtonComposite safetyFunctionButton = new SafetyFunctionButtonComposite(comp, type);
			safetyFunctionButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			safetyFunctionButton.setLayout(new GridLayout());
			safetyFunctionButton.addMouseTrackListener(new PlaceHolderMouseTrackAdapter());

			// The order number is parsed again for each button. It is needed to build the per-type
			// instance rule.
			int orderNumber = Integer.parseInt(_safetyCard.getInformation().getOrderNumber());
			String firmwareVersion = _safetyCard.getInformation().getVersion();
			IsNumberOfInstancesAllowedRule rule = new IsNumberOfInstancesAllowedRule(_safetyCard, orderNumber,
					firmwareVersion, type.getLiteral(), type);
			// The rule is checked against the count after adding one; for example, two existing
			// instances mean checkRule(3). Any type that is not a SafetyFunctionType is cast to
			// LogicalFunctionType.
			int newNumberOfInstances = 0;
			if (type instanceof SafetyFunctionType)
			{
				int noOfCurrentInstances = FunctionSupportManager.getNoInstancesOnSafetyCard(_safetyCard,
					(SafetyFunctionType) type);
				newNumberOfInstances = noOfCurrentInstances + 1;
			}
			else
			{
				int noOfCurrentInstances = FunctionHelper.getNoInstancesOnSafetyCard(_safetyCard, (LogicalFunctionType) type);
				newNumberOfInstances = noOfCurrentInstances + 1;
			}
				
			
			boolean canEnable = false;
			// Once the card-wide maximum is reached, only logical types still go through the
			// per-type rule. Every other type stays disabled and keeps the card-wide message.
			if (!canAddNewInstance && !(type instanceof LogicalFunctionType)) {
				_buttonErrorMessages.put(safetyFunctionButton.getButton(), _errorMessage);
			} else {
				canEnable = rule.checkRule(newNumberOfInstances);
				if (!canEnable) {
					_buttonErrorMessages.put(safetyFunctionButton.getButton(), rule.getErrorMessage());
				}
			}
			// Check to determine if the placement of the block in this column is allowed
			IsPlacementAllowedRule isPlacementAllowedRule = new IsPlacementAllowedRule(type);
			// Checks whether the type may be placed in the block's column. A failure disables the
			// button whatever the instance checks returned, and replaces both _errorMessage and
			// the stored reason.
			boolean isPlacementAllowed = isPlacementAllowedRule.checkRule(_block.getCol());
			if (!isPlacementAllowed)
			{
				canEnable = isPlacementAllowed;
				_errorMessage = isPlacementAllowedRule.getErrorMessage();
				_buttonErrorMessages.put(safetyFunctionButton.getButton(), _errorMessage);
			}
			safetyFunctionButton.getButton().setEnabled(canEnable);

		}
	}

	private class PlaceHolderSelectionListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			// The listener is attached only to buttons, but the source is still checked before it
			// is cast.
			if (e.getSource() instanceof Button) {
				Button button = (Button) e.getSource();
				_selectedType = button.getData(BUTTON_DATA);
				// Closes the dialog with the OK return code after _selectedType has been set, so
				// the caller sees a valid selection.
				okPressed();
			}
		}
	}

	private class PlaceHolderMouseTrackAdapter extends MouseTrackAdapter {
		@Override
		public void mouseEnter(MouseEvent e) {
			// The listener sits on the wrapping composite rather than on the button. Entering it
			// updates the title message and moves keyboard focus to the button.
			if (e.widget instanceof SafetyFunctionButtonComposite) {
				SafetyFunctionButtonComposite container = (SafetyFunctionButtonComposite) e.widget;
				Button button = container.getButton();
				updateMessage(button);
				button.setFocus();
			}
			super.mouseEnter(e);
		}
	}

	private void updateMessage(Button button) {
		// An enabled button shows its user-friendly function name as information. A disabled
		// button shows its stored reason as a warning; if it has no reason, the previous message
		// stays.
		if (button.isEnabled()) {
			Object data = button.getData(BUTTON_DATA);
			String name = FunctionSupportManager.getUserFriendlyName(data);
			setMessage(name, IMessageProvider.INFORMATION);
		} else {
			String newMessage = _buttonErrorMessages.get(button);
			if ((newMessage != null) && !newMessage.isEmpty()) {
				setMessage(newMessage, IMessageProvider.WARNING);
			}
		}
	}

	/**
	 * Gets the type selected from the available functions.
	 * 
	 * @return the function type chosen by the user.
	 */
	public Object getSelectedType() {
		return _selectedType;
	}
	
	protected Point getInitialSize() {

		// The height depends on the primary monitor's zoom: 710 at 150, 625 at 125, and 560 at any
		// other zoom. The width is always 500.
		int height = 560;

		Monitor display = GUIUtils.getDisplay().getPrimaryMonitor();

		// adjust dialog size for the zoomed scaling monitors
		int zoom = display.getZoom();
		switch (zoom) {
		case 150:
			height = 710;
			break;
		case 125:
			height = 625;
			break;
		default:
			break;
		}

		return new Point(500, height);
	}

	private class SafetyFunctionButtonComposite extends Composite {

		private Button button;
		private Enumerator type;

		public SafetyFunctionButtonComposite(Composite parent, Enumerator type) {
			super(parent, SWT.NONE);
			this.type = type;
			createButton();
		}

		private void createButton() {
			// A large icon is created for each button from its function type, and the type is also
			// kept in the button data for selection and hover.
			Image image = FunctionIconFactory.createIcon(type, FunctionIconFactory.ICON_SIZE.LARGE);
			button = new Button(this, SWT.NONE);
			button.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			button.setData(BUTTON_DATA, type);
			button.setImage(image);
			button.addSelectionListener(new PlaceHolderSelectionListener());
		}

		public Button getButton() {
			return button;
		}
	}
}
