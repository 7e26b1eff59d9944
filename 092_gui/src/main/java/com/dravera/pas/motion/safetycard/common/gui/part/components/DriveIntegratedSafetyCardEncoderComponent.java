/*
 * Builds the SWT form for an external encoder on a drive-integrated safety card. The form has an
 * enable checkbox, an encoder type combo, and numeric fields bound to safety parameters. An
 * offsets group has a button that copies the current encoder and position readings from the card's
 * external encoder data store into the offset fields, and a gear ratio area is drawn as a
 * motor-over-load fraction. The enable checkbox and the selected encoder type decide which
 * controls are enabled, through both updateFromModel and the checkbox listener. addContents must
 * run before updateFromModel, the listeners or enableFields, since they dereference the controls
 * it creates. addBottomArea creates the stat component that focus events are forwarded to.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyCheckbox;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.ParameterMapCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.OnlineStatusListenerHelper;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.SafetyCardStatComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.StatDataStore;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class DriveIntegratedSafetyCardEncoderComponent extends ABaseSafetyCardComponent {
	/**
	 * Each gear ratio separator takes one column of the three-column gear ratio grid.
	 */
	private static final int HORIZONTAL_SPAN_FOR_GEAR_RATIO_SEPARATOR = 1;
	private static final int SECOND_GEAR_RATIO_SEPARATOR_WIDTH_HINT = 15;
	/**
	 * The first separator gets no indent and keeps its natural width, while the second is indented
	 * 15 pixels and given an 85-pixel width hint.
	 */
	private static final int FIRST_GEAR_RATIO_SEPARATOR_WIDTH_HINT = 0;
	private static final int GEAR_RATIO_SEPERATOR_WIDTH_HINT = 85;
	/**
	 * Sentinel for addSeparatorLine meaning leave the separator's widthHint unchanged.
	 */
	private static final int EMPTY_WIDTH_HINT = -1;
	private static final int STANDARD_COLUMN_COUNT = 2;
	private static final int GEAR_RATIO_COLUMN_COUNT = 3;
	private static final int STYLE = SWT.NONE;
	private static final int VERTICAL_ROW_SPAN_FOR_GEAR_RATIO_COMPOSITE = 1;
	private static final int HORIZONTAL_COLUMN_SPAN_FOR_GEAR_RATIO_COMPOSITE = 2;
	private static final String EQUALS_CHARACTER = "="; //$NON-NLS-1$
	
	private SafetyCheckbox _checkboxEnableExternalEncoder;
	private SafetyComboBox _encoderType;
	private SafetyFunctionNumericField _numberOfSSIBits;
	private SafetyFunctionNumericField _incrementsPerRevolution;
	private SafetyFunctionNumericField _maximumDeviation;
	private SafetyFunctionNumericField _encoderOffset;
	private Button _setEncoderOffset;
	private SafetyFunctionNumericField _motorEncoderOffset;
	private SafetyCheckbox _invertedRotationDirection;
	private SafetyFunctionNumericField _gearRatioMotor;
    private SafetyFunctionNumericField _gearRatioLoad;
	
	/**
	 * Holds the seven numeric fields in creation order and is filled once by updateComponentList
	 * at the end of addContents.
	 */
	private List<SafetyFunctionNumericField> components = new ArrayList<SafetyFunctionNumericField>();
	/**
	 * Stays null until addBottomArea runs, which is why focusGained and focusLost check it first.
	 */
	private SafetyCardStatComponent _statComponent;
	/**
	 * Created in the constructor, before addContents attaches the connection listener, so
	 * destroyUIControls can always reach it.
	 */
	private OnlineStatusListenerHelper _onlineStatusListenerHelper;

	public DriveIntegratedSafetyCardEncoderComponent(IBaseComponentController controller) {
		super(controller);
		_onlineStatusListenerHelper = new OnlineStatusListenerHelper(controller);
	}

	@Override
	public SafetyComponentType getComponentType() {
		return SafetyComponentType.ENCODER;
	}

	@Override
	public Image getIcon() {
		return ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/encoder.png"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void addContents(Composite contentArea) {
		// Two columns: the enable checkbox plus a filler label in the first row, then the settings
		// group.
		contentArea.setLayout(new GridLayout(STANDARD_COLUMN_COUNT, false));
		// The controller must implement IParameterMapHolderController, otherwise this cast throws
		// ClassCastException.
		IParameterMapHolderController controller = (IParameterMapHolderController) getController();

		_checkboxEnableExternalEncoder = new ParameterMapCheckBox(contentArea, Messages.Enable_external_encoder, controller,
				getTitleArea(), SafetyParameterNames.ENCODER_ENABLED);
		new Label(contentArea, SWT.NONE);// fill in upper right corner
		// Toggling the checkbox re-evaluates which fields are enabled, using the current encoder
		// type.
		_checkboxEnableExternalEncoder.addSelectionListener(new CheckBoxListener());

		Group encoderOptionsGroup = new Group(contentArea, STYLE);
		encoderOptionsGroup.setLayout(new GridLayout(STANDARD_COLUMN_COUNT, false));
		encoderOptionsGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Group_Settings);

		Label lblEncoderType = new Label(encoderOptionsGroup, SWT.NONE);
		lblEncoderType.setText(Messages.Encoder_Type);
		// Item order matters: isSelectionEncoderType2 compares the selected text against the third
		// entry, Incremental_ROD.
		String[] encoderItems = new String[] { com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SSI_Binary,
				com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SSI_Gray,
				com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Incremental_ROD };
		_encoderType = new SafetyFunctionComboBox(encoderOptionsGroup, controller, getTitleArea(),
				SafetyParameterNames.ENCODER_TYPE, encoderItems, true,	true, false);

		Label lblNumberOfSSIBits = new Label(encoderOptionsGroup, SWT.NONE);
		lblNumberOfSSIBits.setText(Messages.Number_of_SSI_bits);
		_numberOfSSIBits = new SafetyFunctionNumericField(encoderOptionsGroup, controller,
				getTitleArea(), false, SafetyParameterNames.ENCODER_SSIBITS, false);
		_numberOfSSIBits.setName(Messages.Number_of_SSI_bits);

		Label lblIncrementsPerRevolution = new Label(encoderOptionsGroup, SWT.NONE);
		lblIncrementsPerRevolution.setText(Messages.Increments_per_revolution);
		_incrementsPerRevolution = new SafetyFunctionNumericField(encoderOptionsGroup, controller,
				getTitleArea(), false, SafetyParameterNames.ENCODER_INCREV, false);
		_incrementsPerRevolution.setName(Messages.Increments_per_revolution);

		Label lblMaximumDeviation = new Label(encoderOptionsGroup, SWT.NONE);
		lblMaximumDeviation.setText(Messages.Maximum_Deviation);
		_maximumDeviation = new SafetyFunctionNumericField(encoderOptionsGroup, controller,
				getTitleArea(), false, SafetyParameterNames.ENCODER_MAXDEV, false);
		_maximumDeviation.setName(Messages.Maximum_Deviation);

		Group encoderOffsets = new Group(encoderOptionsGroup, SWT.NONE);
		// Equal-width columns so the offset labels and fields line up, and the group spans both
		// columns of the settings group.
		encoderOffsets.setLayout(new GridLayout(STANDARD_COLUMN_COUNT, true));
		encoderOffsets.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Offsets);
		GridData encoderOffsetsGridData = LayoutUtils.getFilledGridData();
		encoderOffsetsGridData.horizontalSpan = 2;
		encoderOffsets.setLayoutData(encoderOffsetsGridData);

		Label lblEnocderOffset = new Label(encoderOffsets, SWT.NONE);
		lblEnocderOffset.setText(Messages.Enocder_Offset);
		_encoderOffset = new SafetyFunctionNumericField(encoderOffsets, controller, getTitleArea(),
				false, SafetyParameterNames.ENCODER_OFFSET, false);
		_encoderOffset.setName(Messages.Enocder_Offset);

		Label lblMotorEncoderOffset = new Label(encoderOffsets, SWT.NONE);
		lblMotorEncoderOffset.setText(Messages.Motor_Encoder_Offset);
		_motorEncoderOffset = new SafetyFunctionNumericField(encoderOffsets, controller,
				getTitleArea(), false, SafetyParameterNames.ENCODER_MOTOROFFSET, false);
		_motorEncoderOffset.setName(Messages.Motor_Encoder_Offset);

		// Takes the left cell of the third row so the zero-position button sits in the right
		// column under the offset fields.
		Label dummyLabel = new Label(encoderOffsets, SWT.NONE);
		GridData dummyLabelGridData = LayoutUtils.getFillBothGrabBothGridData();
		dummyLabel.setLayoutData(dummyLabelGridData);
		_setEncoderOffset = new Button(encoderOffsets, SWT.NONE);
		_setEncoderOffset.setImage(ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/CurrentPosition.png")); //$NON-NLS-1$ //$NON-NLS-2$
		_setEncoderOffset.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Zero_Position);
		_setEncoderOffset.setToolTipText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Zero_Position_Tooltip);

		SafetyCardInformation safetyCardInformation = _controller.getCardController()
				.getSafetyCardModel().getInformation();

		// Initial enable needs full-access permission and a data store timestamp other than
		// Not_Available; the checkbox and connection state are only considered later, by
		// enableFields and connectionStateChanged.
		_setEncoderOffset.setEnabled(SafetyCardPermissions.FullAccess.hasPermission(safetyCardInformation) && !_controller.getCardController().getExternalEncoderDataStore().getTimestamp()
				.equals(Messages.Not_Available));
		_setEncoderOffset.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Copies the live readings into the offset fields, then resets the title area to
				// its default message.
				setEncoderOffsets();
				_titleArea.displayDefaultMessage();
			}
		});

		_invertedRotationDirection = new ParameterMapCheckBox(encoderOptionsGroup,
				Messages.Inverted_rotation_direction, controller, getTitleArea(),
				SafetyParameterNames.ENCODER_INVERT);

		new Label(encoderOptionsGroup, SWT.NONE);// fill remaining cell of the row

		Composite gearRatioComposite = new Composite(encoderOptionsGroup, SWT.NONE);

		GridData gearRatioCompositeGridData = new GridData(SWT.FILL, SWT.FILL, true, false,
				HORIZONTAL_COLUMN_SPAN_FOR_GEAR_RATIO_COMPOSITE,
				VERTICAL_ROW_SPAN_FOR_GEAR_RATIO_COMPOSITE);
		gearRatioComposite.setLayoutData(gearRatioCompositeGridData);
		// Creates _gearRatioMotor and _gearRatioLoad, which must exist before updateComponentList
		// adds them.
		addGearRatio(gearRatioComposite);
		
		// Must come after addGearRatio, or the two gear ratio entries in the list would be null.
		updateComponentList();
		// From now on, drive connection changes call connectionStateChanged, which may update the
		// zero-position button.
		_onlineStatusListenerHelper.attachListenerToDriveOnlineState(this::connectionStateChanged);
	}

	/**
	 * Takes the enc and pos strings from the external encoder data store and writes them as text
	 * into the encoder offset and motor encoder offset fields.
	 */
	public void setEncoderOffsets() {
		setEncValueTextField(_controller.getCardController().getExternalEncoderDataStore().getEnc());
		setPosValueTextField(_controller.getCardController().getExternalEncoderDataStore().getPos());
	}

	private void setEncValueTextField(String encValue) {
		// Makes the call a no-op before addContents has created the field or after it has been
		// disposed.
		if (_encoderOffset != null && !_encoderOffset.isDisposed()) {
			_encoderOffset.getField().setText(encValue);
		}
	}

	private void setPosValueTextField(String posValue) {
		if (_motorEncoderOffset != null && !_motorEncoderOffset.isDisposed()) {
			_motorEncoderOffset.getField().setText(posValue);
		}
	}

	@Override
	protected void destroyUIControls() {
		// The helper is handled before the base class tears down the controls.
		_onlineStatusListenerHelper.onDestroyUIControls();
		super.destroyUIControls();
	}

	/**
	 * May be called from a non-UI thread, so the widget update is posted to the display thread.
	 * The button is re-enabled only when the state is CLOSED and the enable checkbox, permission
	 * and timestamp checks used elsewhere also hold.
	 */
	public void connectionStateChanged(ConnectionState state) {
		// The update is queued and runs later on the UI thread, so the captured state may already
		// be stale when it executes.
		GUIUtils.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				// The button may be disposed between posting the runnable and running it.
				if (_setEncoderOffset != null && !_setEncoderOffset.isDisposed()) {
					SafetyCardInformation safetyCardInformation = _controller.getCardController()
							.getSafetyCardModel().getInformation();
					// Example: state CLOSED, checkbox checked, full access, and timestamp "12:00"
					// give enabled; any other state disables the button whatever the other checks
					// are.
					_setEncoderOffset.setEnabled(state.getState() == ConnectionState.State.CLOSED
							&& _checkboxEnableExternalEncoder.getSelection()
							&& SafetyCardPermissions.FullAccess.hasPermission(safetyCardInformation)
							&& !_controller.getCardController().getExternalEncoderDataStore().getTimestamp()
									.equals(Messages.Not_Available));
				}
			}
		});
	}

	@Override
	public void updateFromModel() {
		super.updateFromModel();
		if (!_checkboxEnableExternalEncoder.isDisposed()) {
			// The second argument is true for the SSI Binary and SSI Gray types and false for
			// Incremental ROD.
			enableIfFeedbackActive(_checkboxEnableExternalEncoder.getSelection(), !isSelectionEncoderType2());
		}
	}

	@Override
	public void focusGained() {
		super.focusGained();
		if(_statComponent != null){
			_statComponent.focusGained();
		}
	}

	@Override
	public void focusLost() {
		super.focusLost();
		if(_statComponent != null){
			_statComponent.focusLost();
		}
	}

	/**
	 * The order follows the visual order of the form, with the two gear ratio fields last.
	 */
	private void updateComponentList() {
		components.add(_numberOfSSIBits);
		components.add(_incrementsPerRevolution);
		components.add(_maximumDeviation);
		components.add(_encoderOffset);
		components.add(_motorEncoderOffset);
		components.add(_gearRatioMotor);
		components.add(_gearRatioLoad);
	}

	/**
	 * Three-column grid. Row one holds a filler, the centered Motor label and the motor field. Row
	 * two holds the "Gear Ratio=" label and two black separators that form a fraction bar. Row
	 * three holds a filler, the Load label and the load field, so motor reads as the numerator and
	 * load as the denominator.
	 */
	private void addGearRatio(Composite gearRatioCompositeContainer) {
		GridLayout gearRatioCompositeGridLayout = new GridLayout(GEAR_RATIO_COLUMN_COUNT, false);
		gearRatioCompositeContainer.setLayout(gearRatioCompositeGridLayout);

		new Label(gearRatioCompositeContainer, SWT.NONE);// fill first row

		Label lblGearMotor = new Label(gearRatioCompositeContainer, SWT.CENTER);
		lblGearMotor.setText(Messages.Motor_Name_SafetyCard);
		
		IParameterMapHolderController controller = (IParameterMapHolderController) getController();

		_gearRatioMotor = new SafetyFunctionNumericField(gearRatioCompositeContainer, controller,
				getTitleArea(), false, SafetyParameterNames.ENCODER_GEARIN, false);
		_gearRatioMotor.setName(Messages.Motor_Name_SafetyCard);

		// For example, a Gear_Ratio text of "Gear ratio" becomes the label "Gear ratio=".
		String gearRatio = com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Gear_Ratio + EQUALS_CHARACTER;

		Label lblGearRatioLabel = new Label(gearRatioCompositeContainer, SWT.NONE);
		lblGearRatioLabel.setText(gearRatio);
		
		addSeparatorLine(gearRatioCompositeContainer, HORIZONTAL_SPAN_FOR_GEAR_RATIO_SEPARATOR, FIRST_GEAR_RATIO_SEPARATOR_WIDTH_HINT, EMPTY_WIDTH_HINT);
		addSeparatorLine(gearRatioCompositeContainer, HORIZONTAL_SPAN_FOR_GEAR_RATIO_SEPARATOR, SECOND_GEAR_RATIO_SEPARATOR_WIDTH_HINT, GEAR_RATIO_SEPERATOR_WIDTH_HINT);
		
		new Label(gearRatioCompositeContainer, SWT.NONE);// fill first column
		
		Label lblGearRatioLoad = new Label(gearRatioCompositeContainer, SWT.NONE);
		lblGearRatioLoad.setText(Messages.Load);
		
		_gearRatioLoad = new SafetyFunctionNumericField(gearRatioCompositeContainer, controller,
				getTitleArea(), false, SafetyParameterNames.ENCODER_GEAROUT, false);
		_gearRatioLoad.setName(Messages.Load);
	}
	
	/**
	 * Add a Separator to a Composite
	 * 
	 * @param parent
	 *            Parent Control
	 * @param horzSpan
	 *            Number of columns the Separator spans
	 * @param indent
	 *            Indent of Separator to left side of parent.
	 * @param widthhint
	 *            Optional Width of Separator. If value is equal -1 no width is
	 *            used.
	 * @return the created Separator
	 */
	private static Composite addSeparatorLine(Composite parent, int horzSpan, int indent, int widthhint) {
		Composite separator = new Composite(parent, SWT.NONE);
		LayoutUtils.setGridDataHorizontalSpan(separator, horzSpan);
		LayoutUtils.setGridDataHeightHint(separator, 2);
		// With widthhint equal to -1, the width comes from the layout alone; any other value is
		// written straight into the GridData.
		if (widthhint != EMPTY_WIDTH_HINT) {
			// The cast relies on the LayoutUtils calls above having set GridData as the layout
			// data.
			GridData gridData = (GridData) separator.getLayoutData();
			gridData.widthHint = widthhint;
		}
		LayoutUtils.setGridDataHorizontalIndent(separator, indent);
		separator.setBackground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		return separator;
	}
	
	@Override
	public void addBottomArea(Composite parentComposite) {
		// Bordered single-column strip, fixed at 60 pixels high, that fills the width but does not
		// grow vertically.
		Composite bottomComposite = new Composite(parentComposite, SWT.BORDER);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.heightHint = 60;
		GridLayout statusAndProgressGridLayout = new GridLayout(1, false);
		bottomComposite.setLayout(statusAndProgressGridLayout);
		bottomComposite.setLayoutData(gridData);
        StatDataStore externalEncoderStatDataStore = _controller.getCardController().getExternalEncoderDataStore();
		// The stat component reads from the same external encoder data store as the zero-position
		// button, with a colon appended to each label.
		_statComponent = new SafetyCardStatComponent(_controller, bottomComposite, this, true, externalEncoderStatDataStore , Messages.Enocder_Offset+":", Messages.Motor_Encoder_Offset+":"); //$NON-NLS-1$ //$NON-NLS-2$
		// Registering it as a child component ties it to this component's lifecycle handling in
		// the base class.
		addChildComponent(_statComponent);
	}
	/**
	 * Example: enabled with Incremental ROD selected makes encoderTypeNot2 false. SSI bits and
	 * both offset fields are then disabled, while type, increments, maximum deviation, inversion
	 * and the gear fields stay enabled. The button also needs permission and a timestamp other
	 * than Not_Available, but not a closed connection.
	 */
	private void enableFields(boolean isEnable, boolean encoderTypeNot2) {
		_encoderType.setControlEnabled(isEnable);
		_numberOfSSIBits.setControlEnabled(isEnable && encoderTypeNot2);
		_incrementsPerRevolution.setControlEnabled(isEnable);
		_maximumDeviation.setControlEnabled(isEnable);
		_encoderOffset.setControlEnabled(isEnable && encoderTypeNot2);
		_motorEncoderOffset.setControlEnabled(isEnable && encoderTypeNot2);

        SafetyCardInformation safetyCardInformation = _controller
						.getCardController().getSafetyCardModel().getInformation();
		boolean permission = SafetyCardPermissions.FullAccess
				.hasPermission(safetyCardInformation);
		        
		_setEncoderOffset.setEnabled(isEnable && permission && !_controller.getCardController().getExternalEncoderDataStore()
                .getTimestamp().equals(Messages.Not_Available));
		_invertedRotationDirection.setControlEnabled(isEnable);
		_gearRatioMotor.setControlEnabled(isEnable);
        _gearRatioLoad.setControlEnabled(isEnable);
	}

	/**
	 * Passes both flags straight to enableFields.
	 */
	private void enableIfFeedbackActive(boolean isEnable, boolean encoderTypeNot2) {
		enableFields(isEnable, encoderTypeNot2);
	}
	
	/**
	 * The combo must have a selection: getSelectionIndex returns -1 with none, and indexing the
	 * items array with it throws ArrayIndexOutOfBoundsException.
	 */
	private boolean isSelectionEncoderType2() {
		Combo combo = _encoderType.getCombo();
		String selection = combo.getItems()[combo.getSelectionIndex()];
		return selection.equals(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.Incremental_ROD);
	}

	/**
	 * Runs the same enable logic as updateFromModel whenever the user toggles the enable checkbox.
	 */
	private class CheckBoxListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			enableIfFeedbackActive(_checkboxEnableExternalEncoder.getSelection(), !isSelectionEncoderType2());
		}
	}
}
