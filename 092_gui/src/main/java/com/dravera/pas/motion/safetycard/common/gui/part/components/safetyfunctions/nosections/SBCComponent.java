/*
 * Builds the configuration page for the safe brake control safety function: a two-column block of
 * controls beside a dynamic function image. Every parameter control is bound to
 * SafeBrakeControlController and the title area. Integer-mapped combo boxes use the mapping
 * strategies built in the constructor. Depending on whether the controller treats the coupling and
 * feedback-active parameters as booleans, either a boolean combo or an enumerated combo is
 * created. The delay fields and the feedback type combo are linked to the feedback-active
 * parameter. A separate image shows how feedback is activated and is refreshed on model updates.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.AxesComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionBoolComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionComboBoxWithIOAffection;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.modelmapping.ComboBoxIntegerMappingStrategy;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.SBCFeedbackOverInputImageChooser;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithGridLayout;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util.DynamicImageCompositeFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IFunctionRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.safetyFunction.SBCFunctionNotInUseRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeBrakeControlController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class SBCComponent extends ASafetyFunctionComponentWithGridLayout {

	/**
	 * Minimum width of the first details column; SWT treats it as pixels.
	 */
	private static final int CONTROLS_COL_MIN_WIDTH = 300;

	private DynamicImageComposite _dynamicImageComposite;

	private Composite _detailsCol1;

	private Composite _detailsCol2;

	/**
	 * Image inside the brake state group, chosen from the safety function's feedback-over-input
	 * setting; it is separate from _dynamicImageComposite.
	 */
	private DynamicImageComposite _fbkActiveImg;

	private SafetyFunctionNumericField _stoDelayOn;

	private SafetyFunctionNumericField _stoDelayOff;

	private SafetyFunctionComboBox _fbkTypeComboBox;

	private SafetyFunctionComboBox _couplingComboBox;

	/**
	 * Maps feedback type labels to stored integers: the first label stores 1 and the second stores
	 * 2.
	 */
	private ComboBoxIntegerMappingStrategy _feedbackTypeMappingStrategy;

	/**
	 * Maps coupling labels to stored integers 0, 2 and 3, so the value 1 is never offered by this
	 * combo.
	 */
	private ComboBoxIntegerMappingStrategy _couplingMappingStrategy;

	private void createFeedbackTypeMappingStrategy() {
		final String[] TYPE_COMBO_ITEMS = { Messages.SBC_TYPE_NO, Messages.SBC_TYPE_NC };
		_feedbackTypeMappingStrategy = new ComboBoxIntegerMappingStrategy();
		// Choosing the first item stores 1 in SBC_FBK_TYPE, and choosing the second stores 2.
		_feedbackTypeMappingStrategy.addItem(TYPE_COMBO_ITEMS[0], 1);
		_feedbackTypeMappingStrategy.addItem(TYPE_COMBO_ITEMS[1], 2);
	}

	private void createCouplingMappingStrategy() {
		final String[] COUPLING_COMBO_ITEMS = { Messages.SBC_Coupling_No,
				Messages.SBC_Coupling_Brake_BR1_Index2,
				Messages.SBC_Coupling_Brake_BR2 };
		_couplingMappingStrategy = new ComboBoxIntegerMappingStrategy();
		_couplingMappingStrategy.addItem(COUPLING_COMBO_ITEMS[0], 0);
		// For example, choosing the second coupling label writes 2 to SBC_COUPLING, not its list
		// index 1.
		_couplingMappingStrategy.addItem(COUPLING_COMBO_ITEMS[1], 2);
		_couplingMappingStrategy.addItem(COUPLING_COMBO_ITEMS[2], 3);
	}

	/**
	 * Labels for the feedback-active combo used when the parameter is not boolean; it has no
	 * mapping strategy, unlike the other combos.
	 */
	public static final String[] SBC_FBK_ACTIVE_BEHAVIOUR_SX6 = { Messages.SBC_FBK_Active_No, Messages.SBC_FBK_Active_Safe_Input,
			Messages.SBC_FBK_Active_BR1, Messages.SBC_FBK_Active_BR2L };

	public SBCComponent(SafeBrakeControlController controller) {
		super(controller);
		// The combo boxes in both detail columns read these strategies, so the strategies must
		// exist before createDetailsCol1Controls and createDetailsCol2Controls run.
		createFeedbackTypeMappingStrategy();
		createCouplingMappingStrategy();
	}

	@Override
	public Image getIcon() {
		SafetyFunction sf = getController().getSafetyFunction();
		String sfType = sf.getSafetyFunctionType().getLiteral();
		String regKey = "";
		if (sfType == "SBC") {
			regKey = "/images/safetyfunctions/icons/SBC.png";
		} else if (sfType == "SBC2") {
			regKey = "/images/safetyfunctions/icons/SBC2.png";
		}
		return getImageFromRegistry(regKey);
	}

	@Override
	public String getLongName() {
		return Messages.SBC_LongName;
	}

	@Override
	public SafeBrakeControlController getController() {
		return (SafeBrakeControlController) super.getController();
	}

	@Override
	protected DynamicImageComposite getImageComposite() {
		return _dynamicImageComposite;
	}

	@Override
	protected void createSafetyFunctionConfigControls(Composite sfConfigComposite,
			GridLayout sfConfigCompositeLayout) {
		// Two columns place the controls block and the image parent side by side.
		sfConfigCompositeLayout.numColumns = 2;

		Composite controlsComposite = new Composite(sfConfigComposite, SWT.NONE);
		GridLayout controlsCompositeLayout = LayoutUtils.createGridLayoutWithZeroMargins();
		controlsCompositeLayout.numColumns = 2;
		// Equal column width keeps both detail columns the same size inside the controls block.
		controlsCompositeLayout.makeColumnsEqualWidth = true;
		controlsComposite.setLayout(controlsCompositeLayout);
		// The controls block does not grab extra space, so any spare width goes to the image
		// parent.
		GridDataFactory.fillDefaults().grab(false, false).applyTo(controlsComposite);

		Composite sfImageParentComposite = new Composite(sfConfigComposite, SWT.NONE);
		sfImageParentComposite.setLayout(new GridLayout());
		GridDataFactory.fillDefaults().grab(true, false).applyTo(sfImageParentComposite);
		// This composite is the one getImageComposite returns to the base class.
		_dynamicImageComposite = DynamicImageCompositeFactory.create(sfImageParentComposite, getController());

		_detailsCol1 = new Composite(controlsComposite, SWT.NONE);
		GridLayout c1Layout = LayoutUtils.createDefaultGridLayout(1, true);
		_detailsCol1.setLayout(c1Layout);
		GridData gdc1 = new GridData(SWT.FILL, SWT.TOP, true, true);
		// Keeps the first column at least 300 wide, and equal-width columns carry that to the
		// second column.
		gdc1.minimumWidth = CONTROLS_COL_MIN_WIDTH;
		_detailsCol1.setLayoutData(gdc1);

		_detailsCol2 = new Composite(controlsComposite, SWT.NONE);
		GridLayout c2Layout = LayoutUtils.createDefaultGridLayout(1, true);
		_detailsCol2.setLayout(c2Layout);
		_detailsCol2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, true));

		// Both column composites must already exist, because these methods create their groups
		// inside them.
		createDetailsCol1Controls();
		createDetailsCol2Controls();
	}

	protected void createDetailsCol1Controls() {
		Group axisGroup = new Group(_detailsCol1, SWT.NONE);
		axisGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
		axisGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		axisGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Axes_Group_Title);

		AxesComboBox axisCombo = new AxesComboBox(axisGroup, "", getController(), getTitleArea());
		axisCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// The rule runs before the axis selection is written to the model; it is built from the
		// current safety card with the flag true.
		axisCombo.setPreUpdateModelRule((IFunctionRule) new SBCFunctionNotInUseRule(getController().getSafetyCard(), true));

		Group couplingGroup = new Group(_detailsCol1, SWT.NONE);
		couplingGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
		couplingGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		couplingGroup.setText(Messages.SBC_Coupling_Brake_with_Amplifier);
		// The controller decides the coupling parameter's type. A boolean parameter gets a boolean
		// combo, otherwise a mapped integer combo; only the latter is kept in _couplingComboBox.
		if (getController().isSafeCouplingParameterBool()) {
			new SafetyFunctionBoolComboBox(couplingGroup, SafetyParameterNames.SBC_COUPLING, getController(),
					getTitleArea(), false);
		} else {
			_couplingComboBox = new SafetyFunctionComboBox(couplingGroup, getController(), getTitleArea(),
					SafetyParameterNames.SBC_COUPLING, _couplingMappingStrategy.getComboItems(), true, true,
					false, _couplingMappingStrategy);
		}
	}

	protected void createDetailsCol2Controls() {

		/* Brake state interpretation controls */

		Group brakeStateGroup = new Group(_detailsCol2, SWT.NONE);
		brakeStateGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
		brakeStateGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		brakeStateGroup.setText(Messages.SBC_BrakeFeedbackControlGroupName);

		Group fbkControlGroup = new Group(brakeStateGroup, SWT.NONE);
		fbkControlGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
		fbkControlGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		fbkControlGroup.setText(Messages.SBC_ActivateFeedbackViaInputGroupName);

		// Same choice for the feedback-active parameter: a boolean combo, or an enumerated combo
		// over the four labels with IO affection handling.
		if (getController().isFbkActiveParameterBool()) {
			new SafetyFunctionBoolComboBox(fbkControlGroup, SafetyParameterNames.SBC_FBK_ACTIVE, getController(),
					getTitleArea(), false);
		} else {
			new SafetyFunctionComboBoxWithIOAffection(fbkControlGroup, getController(), getTitleArea(),
					SafetyParameterNames.SBC_FBK_ACTIVE, SBC_FBK_ACTIVE_BEHAVIOUR_SX6, true, true, false);
		}

		// The chooser reads the safety function to choose which image to show for the current
		// feedback activation.
		_fbkActiveImg = new DynamicImageComposite(brakeStateGroup, new SBCFeedbackOverInputImageChooser(
				getController().getSafetyFunction()));
		_fbkActiveImg.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, false, false));

		// Feedback switch-on and switch-off delays, both bound to numeric safety parameters in the
		// brake state group.
		_stoDelayOn = new SafetyFunctionNumericField(brakeStateGroup, getController(), getTitleArea(), true,
				SafetyParameterNames.SBC_FEEDBACK_DELAYON);
		_stoDelayOff = new SafetyFunctionNumericField(brakeStateGroup, getController(), getTitleArea(), true,
				SafetyParameterNames.SBC_FEEDBACK_DELAYOFF);

		Group typeGroup = new Group(brakeStateGroup, SWT.NONE);
		typeGroup.setLayout(LayoutUtils.createDefaultGroupGridLayout(1, false));
		typeGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		typeGroup.setText(Messages.SBC_TYPE);

		_fbkTypeComboBox = new SafetyFunctionComboBox(typeGroup, getController(), getTitleArea(),
				SafetyParameterNames.SBC_FBK_TYPE, _feedbackTypeMappingStrategy.getComboItems(),
				true, true, false, _feedbackTypeMappingStrategy);

		// Links the enabled state of both delay fields and the feedback type combo to the
		// SBC_FBK_ACTIVE boolean parameter, using the ENABLE_CONTROLS mode.
		mapBooleanParamToControls(SafetyParameterNames.SBC_FBK_ACTIVE.getParamName(), new ASafetyControl[] {
				_stoDelayOn, _stoDelayOff, _fbkTypeComboBox },
				ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);

	}

	@Override
	public void updateFromModel() {
		// The inherited refresh runs first; then the feedback activation image is redrawn for the
		// current model state.
		super.updateFromModel();
		if (!isNullOrDisposed(_fbkTypeComboBox)) {
			_fbkActiveImg.update();
		}

	}

}
