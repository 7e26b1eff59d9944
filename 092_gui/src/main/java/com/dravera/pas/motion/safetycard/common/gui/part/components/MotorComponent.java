package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.common.logic.validation.NumberOnlyListener;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionComboBox;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.EnumMessages;
import com.dravera.pas.motion.safetycard.common.gui.vendordefinition.AVendorDisplayResourceProvider;
import com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.IModelMappingStrategy;
import com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.MotorPolesEMFModelMappingStrategy;
import com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.MotorTypeEMFModelEnumMappingStrategy;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.ParameterLimits;
import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardMotorController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.validation.util.SafetyCardValidationUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.BrakeType;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.util.SafetyComponentTypeUtil;

import java.util.Arrays;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class MotorComponent extends ABaseSafetyCardComponent {

	
	protected final String[] nr_poles;

	private static final int NUMBER_OF_COLS_IN_MOTOR_AND_RESET = 2;
	protected SafetyCard _safetyCard;
	
	/**
	 * this will observe the model object for changes
	 * in motor section of the model, if there are any problems found, then it will
	 * display them in the editor. It will not automatically repair the problems
	 * that are in the configuration.
	 */
	protected UISyncedModelChangeAdapter _contentAdapter;

	/**
	 * Constructor:
	 * Initializes the motor properties.
	 *
	 */
	public MotorComponent(SafetyCardMotorController controller) {
		super(controller, true);
		ASafetyComponentController ctrl = controller;
		_safetyCard = ctrl.getCardController().getSafetyCardModel();
		
		// get motor poles from DDF...
		SafeInteger parameter = (SafeInteger) SafetyCardConfigUtil.getParameter(controller.getParameterMapHolder(), SafetyParameterNames.MOTOR_POLES.getParamName());
		SafetyCardRange polesRange = parameter.getRange();
		
		// Every change notification on the observed motor section re-runs validation, which
		// refreshes the title-area message.
		_contentAdapter = new UISyncedModelChangeAdapter(UISyncedModelChangeAdapter.SuperCallType.BEFORE) {
			@Override
			public void handleNotifyChanged(Notification notification) {
				validateMotorEditor();
			}
		};

		if(polesRange != null) {
			// if the ranges have been initialized for this poles parameter...
			ParameterLimits parameterLimit = DataDefinitionFunctionController.getInstance().getParameterLimit(_safetyCard);

			// resolve minimum and maximum number of poles and fill in the range of values in steps of 2
			int maxPoles = parameterLimit.getValue(controller.getParameterMapHolder(), polesRange.getMax()).intValue();
			int min = parameterLimit.getValue(controller.getParameterMapHolder(), polesRange.getMin()).intValue();
			// The array holds one slot per count from min up to maxPoles in steps of 2; with
			// max 8 and min 2 it holds "2","4","6","8".
			nr_poles = new String[Math.max(0, (maxPoles - min) / 2 + 1)];

			int index = 0;
			// Counts step by 2 from min, filling every slot; with max 8 and min 4 it writes
			// "4","6","8".
			for(int i = min; i <= maxPoles; i = i + 2) {
				nr_poles[index++] = String.valueOf(i);
			}	


		} else {
			// if the ranges have not been initialized.
			nr_poles = new String[0];
		}
		// Runs once at construction so the title area shows any problem markers that already exist
		// before the first model change arrives.
		validateMotorEditor();
	}

	@Override
	public SafetyCardMotorController getController() {
		return (SafetyCardMotorController) super.getController();
	}

	/**
	 * Does nothing without a card model. The check is posted to the UI thread, so it is safe to
	 * call from model notifications on any thread.
	 */
	protected void validateMotorEditor() {
		if(_safetyCard != null) {
			Display display = GUIUtils.getDisplay();
			display.asyncExec(new Runnable() {
				@Override
				public void run() {
					// A marker message takes priority; the default message appears only when no
					// error or warning was shown and a title area exists.
					if (_titleArea != null && !displayProblemMarkerMessage()) {
						_titleArea.displayDefaultMessage();
					}
				}
			});
		}
	}

	@Override
	public void focusGained() {
		super.focusGained();
		validateMotorEditor();
	}

	/**
	 * Returns true only when an error or warning from the motor's problem markers was shown. Any
	 * exception during lookup is logged and treated as no message.
	 */
	private boolean displayProblemMarkerMessage() {
		try {
			Motor motor = getController().getModel();
			String id =
					SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.MOTOR, motor.getAxisID());
			Message message = SafetyCardValidationUtil.getProblemMarkerBasedMessage(_safetyCard, id);
			// 3 = error, 2 = warning
			switch (message.getMessageType()) {
			case 3:
				_titleArea.displayError(message.getMessage());
				return true;
			case 2:
				_titleArea.displayWarning(message.getMessage());
				return true;
			default:
				break;
			}
		} catch (Exception ex) {
			MotionLogger.logError(ex);
		}
		return false;
	}

	@Override
	public SafetyComponentType getComponentType() {
		return SafetyComponentType.MOTOR;
	}

	@Override
	public Image getIcon() {
		return ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/motor.png");
	}

	@Override
	public void addContents(Composite contentArea) {
		// Attaches the validation adapter while the content exists and detaches it on dispose, so
		// a disposed editor never receives model callbacks.
		_safetyCard.getMotorContainer().eAdapters().add(_contentAdapter);
		contentArea.addDisposeListener(ignored -> 
			_safetyCard.getMotorContainer().eAdapters().remove(_contentAdapter));

		Composite compositeMotor = new Composite(contentArea, SWT.NONE);
		compositeMotor.setLayout(new GridLayout(NUMBER_OF_COLS_IN_MOTOR_AND_RESET, false));
		GridData dtlsGD = new GridData(SWT.LEFT, SWT.TOP, true, true);
		compositeMotor.setLayoutData(dtlsGD);

		final SafetyParameterNames mtypePar = SafetyParameterNames.MOTOR_TYPE;
		final String orderNumber = _safetyCard.getInformation().getOrderNumber();
		
		String[] motorItems;
		// Cards with order number 680120 offer only the first two motor types; all others also
		// offer the third.
		if(orderNumber.equals("680120")) {
			motorItems = new String[] { 
					mtypePar.getUserFriendlyName(1), 
					mtypePar.getUserFriendlyName(2)};
		} else {
			motorItems = new String[] { 
					mtypePar.getUserFriendlyName(1), 
					mtypePar.getUserFriendlyName(2),
					mtypePar.getUserFriendlyName(3) };
		}

		// Arguments are read-only, numeric and static list in that order; motor type and brake
		// accept number-only input, but poles does not.
		addComboRow(compositeMotor, false, true, true, getController(), 
				new MotorTypeEMFModelEnumMappingStrategy(),
				SafetyParameterNames.MOTOR_TYPE, motorItems);

		addComboRow(compositeMotor, false, false, true, getController(), 
				new MotorPolesEMFModelMappingStrategy(), 
				SafetyParameterNames.MOTOR_POLES, nr_poles);
		addComboRow(compositeMotor, false, true, true, getController(), 
				null, SafetyParameterNames.MOTOR_BRAKE, getBrakeItems());
	}

	/**
	 * Uses the first registered vendor display provider that is an AVendorDisplayResourceProvider;
	 * later providers are ignored.
	 */
	protected String[] getBrakeItems() {
		// Returned as is when no provider matches or extension creation fails, so the brake combo
		// always has at least one item.
		String[] comboItems = new String[] { "" }; // just a fallback

		try {
			final String EXECUTABLE_EXTENSION = "safetycardVendorDisplayResourceProviderClass"; //$NON-NLS-1$
				
			IExtensionRegistry reg = Platform.getExtensionRegistry();
			IConfigurationElement[] configs = reg.getConfigurationElementsFor(
					"com.dravera.pas.motion.safetycard.common.gui.vendordisplay"); //$NON-NLS-1$
			for (IConfigurationElement config: configs) {
				Object extension = config.createExecutableExtension(EXECUTABLE_EXTENSION);
				if(extension instanceof AVendorDisplayResourceProvider) {

					BrakeType[] brakeItems = 
							((AVendorDisplayResourceProvider) extension).getMotorBrakeItems();
					// Each brake type is mapped to its display text in the provider's order, so
					// combo indices follow that order.
					comboItems = Arrays.stream(brakeItems).
							map(EnumMessages::getBrakeTypeText).toArray(String[]::new);
					break;
				}
			}

		} catch (CoreException e) {
			MotionLogger.logError(e);
			e.printStackTrace();
		} 

		return comboItems;

	}

	/**
	 * A helper method to build a row consisting of a Label and a {@link SafetyComboBox}
	 * at specific relative positions within a {@link GridLayout}.
	 *
	 * @param parent The parent component
	 * @param isReadOnly If true, the combo box shall be in read only mode
	 * @param isNumeric If true, the combo box shall only allow to add numbers
	 * @param isStaticList If true, the ListBox is a static list (ComboBox)
	 * @param controller The controller containing the parameter map
	 * @param eMFModelEnumMappingStrategy Strategy to be used to map a number to an Enum
	 * @param paramNameDDF The safety parameter in question
	 * @param textValues A set of strings that represent possible values in the ListBox
	 * @return The combo box that shall display the safety parameter's current value and possibly allow to modify it
	 */
	protected SafetyComboBox addComboRow(Composite parent, boolean isReadOnly, boolean isNumeric, 
			boolean isStaticList, IParameterMapHolderController controller, 
			IModelMappingStrategy eMFModelEnumMappingStrategy, SafetyParameterNames paramNameDDF, 
			String[] textValues) {
		Label nameLbl = new Label(parent, SWT.NONE);
		// Index 0 of the user-friendly name is the row label; indices from 1 are the value texts
		// used in the combos.
		nameLbl.setText(paramNameDDF.getUserFriendlyName(0));

		SafetyFunctionComboBox stfu = new SafetyFunctionComboBox(
				parent, controller, getTitleArea(), paramNameDDF, textValues, isStaticList, true, 
				false, eMFModelEnumMappingStrategy);
		stfu.setReadOnly(isReadOnly);

		// The number-only key filter is added only to editable numeric combos.
		if(isNumeric && !isReadOnly) {
			stfu.addKeyListener(new NumberOnlyListener(false, false));
		}

		return stfu;
	}
}
