/*
 * Extends the motor editor page with a second group that shows motor hints read from the axis info
 * beside the editable motor combos, plus an apply button that copies those hints into the motor
 * parameters. The constructor records the axis id, and addContents builds a three-column row of
 * motor group, apply button and hint group, pairing each combo with its hint field. Gaining focus
 * attaches an adapter to the card's editor data that refreshes the hint fields and revalidates,
 * and losing focus detaches it. Drive online-state changes re-evaluate whether the apply button is
 * enabled. Applying runs an undoable modifier through the editor's undo context.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyComboBox;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.OnlineStatusListenerHelper;
import com.dravera.pas.motion.safetycard.common.gui.sx6.controls.AxisInfoTextField;
import com.dravera.pas.motion.safetycard.common.gui.sx6.controls.modeluistrategies.AxisInfoMotorBrakeModelUIStrategy;
import com.dravera.pas.motion.safetycard.common.gui.sx6.controls.modeluistrategies.AxisInfoMotorTypeModelUIStrategy;
import com.dravera.pas.motion.safetycard.common.gui.sx6.controls.modeluistrategies.IModelUIStrategy;
import com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.MotorPolesEMFModelMappingStrategy;
import com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.MotorTypeEMFModelEnumMappingStrategy;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardMotorController;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorData;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class MotorComponentEx extends MotorComponent {
	
	private static final String DRIVE_CONTROL_SUITE = Messages.MotorComponentEx_dcs;
	/**
	 * One column each for the motor group, the apply button and the hint group, filled left to
	 * right in the order they are created in addContents.
	 */
	private static final int NUMBER_OF_COLS_IN_MOTOR_DX6 = 3;
	/**
	 * Read once from the model at construction; the hint fields and AcceptDCSDataModifier both use
	 * it to find the axis info for this motor.
	 */
	private int axisId;
	/**
	 * Pairs each editable combo with the hint field for the same parameter; filled in addContents
	 * and emptied in destroyUIControls.
	 */
	private Map<SafetyComboBox, AxisInfoTextField> driveControlSuiteInfo;
	/**
	 * A single instance is kept so that observeEditorDataInModel can find it again with contains
	 * and remove.
	 */
	private AxisInfoAdapter _editorDataAdapter;
	private OnlineStatusListenerHelper _onlineStatusListenerHelper;
	private Button _applyButton;
	private AxisInfoTextField _motorTypeHint;
	private AxisInfoTextField _polePairSafetyHint;
	private AxisInfoTextField _brakeSafetyHint;
	
	public MotorComponentEx(SafetyCardMotorController controller) {
		super(controller);
		// These fields are assigned only after the super constructor returns, so nothing the base
		// constructor triggers can see them.
		driveControlSuiteInfo = new HashMap<SafetyComboBox, AxisInfoTextField>();
		axisId = controller.getModel().getAxisID();
		_onlineStatusListenerHelper = new OnlineStatusListenerHelper(controller);
		_editorDataAdapter = new AxisInfoAdapter();
	}
	
	@Override
	protected void destroyUIControls() {
		// The online-status helper is told first, before the combo-to-hint map is emptied and the
		// base class removes its controls.
		_onlineStatusListenerHelper.onDestroyUIControls();
		driveControlSuiteInfo.clear();
		super.destroyUIControls();
	}
	
	@Override
	public void addContents(Composite contentArea) {
		// addContents replaces the base layout without calling super, so the base registration on
		// the motor container is repeated here; the dispose listener removes it so the adapter
		// stops validating once the page is gone.
		_safetyCard.getMotorContainer().eAdapters().add(_contentAdapter);
		contentArea.addDisposeListener(ignored -> 
			_safetyCard.getMotorContainer().eAdapters().remove(_contentAdapter));

		Composite compositeMotor = new Composite(contentArea, SWT.NONE);
		compositeMotor.setLayout(new GridLayout(NUMBER_OF_COLS_IN_MOTOR_DX6, false));
		GridData dtlsGD = new GridData(SWT.LEFT, SWT.TOP, true, true);
		compositeMotor.setLayoutData(dtlsGD);
		
		Group motorGroup = new Group(compositeMotor, SWT.NONE);
		motorGroup.setText(Messages.Application_Name);
		motorGroup.setLayout(new GridLayout(2, false));
		
		// Created between the two groups so it lands in the middle column; its enabled state is
		// set at once rather than waiting for a connection event.
		_applyButton = new Button(compositeMotor, SWT.PUSH);
        _applyButton.setText(Messages.MotorComponentEx_apply);
		_applyButton.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> handleApply()));
		updateApplyButtonState();
		
		Group dcsGroup = new Group(compositeMotor, SWT.NONE);
		dcsGroup.setText(DRIVE_CONTROL_SUITE);
		dcsGroup.setLayout(new GridLayout(2, false));
		
		final SafetyParameterNames mtypePar = SafetyParameterNames.MOTOR_TYPE;
		final String orderNumber = _safetyCard.getInformation().getOrderNumber();
		String[] motorItems;
		// For order number "680120" only the first two motor type names are offered; every other
		// card gets three. Index 0 of the same parameter is used as the row label in addComboRow.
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
		// Fetched once and shared by the brake combo and the brake hint strategy, so both rely on
		// the same list of names.
		String[] breakItems = getBrakeItems();
		
		SafetyComboBox motorComboBox = addComboRow(motorGroup, false, true, true, getController(), 
				new MotorTypeEMFModelEnumMappingStrategy(),
				SafetyParameterNames.MOTOR_TYPE, motorItems);
		SafetyComboBox polePairSafetyComboBox = addComboRow(motorGroup, false, false, true, getController(), 
				new MotorPolesEMFModelMappingStrategy(), 
				SafetyParameterNames.MOTOR_POLES, nr_poles);
		SafetyComboBox brakeSafetyCombobox = addComboRow(motorGroup, false, true, true, getController(), 
				null, SafetyParameterNames.MOTOR_BRAKE, breakItems);
		
		// The last argument is passed unchanged to AxisInfoTextField as its feature id; the poles
		// row gets no UI strategy.
		_motorTypeHint = addRow(dcsGroup, SafetyParameterNames.MOTOR_TYPE, new AxisInfoMotorTypeModelUIStrategy(), 3);
		_polePairSafetyHint = addRow(dcsGroup, SafetyParameterNames.MOTOR_POLES, null, 1);
		_brakeSafetyHint = addRow(dcsGroup, SafetyParameterNames.MOTOR_BRAKE, 
				new AxisInfoMotorBrakeModelUIStrategy(breakItems), 2);
		
		driveControlSuiteInfo.put(motorComboBox, _motorTypeHint);
		driveControlSuiteInfo.put(polePairSafetyComboBox, _polePairSafetyHint);
		driveControlSuiteInfo.put(brakeSafetyCombobox, _brakeSafetyHint);

		_onlineStatusListenerHelper.attachListenerToDriveOnlineState(this::connectionStateChanged);

	}
	
	public void connectionStateChanged(ConnectionState state) {

		// The callback may arrive off the UI thread; asyncExec runs the button update later on the
		// display thread, where SWT widgets may be touched.
		GUIUtils.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				updateApplyButtonState();
			}
		});
	}
	
	/**
	 * The connection state itself is not consulted; the button follows only the FullAccess
	 * permission on the card information. The null and disposed checks cover calls before
	 * addContents or after the page is disposed.
	 */
	protected void updateApplyButtonState() {

		if(_applyButton != null && !_applyButton.isDisposed()) {
			SafetyCardInformation safetyCardInformation = _controller.getCardController().getSafetyCardModel().getInformation();
			boolean fullAccessOffline = SafetyCardPermissions.FullAccess.hasPermission(safetyCardInformation);
			_applyButton.setEnabled(fullAccessOffline);
		}
	}
	
	private AxisInfoTextField addRow(Composite parent, SafetyParameterNames name, 
			IModelUIStrategy modelUIStrategy, int emfFeatureID) {
		Label nameLbl = new Label(parent, SWT.NONE);
		nameLbl.setText(SafetyParameterNames.getUserFriendlyNameForParam(name.getParamName()));
		
		AxisInfoTextField axisInfo = new AxisInfoTextField(parent, name, getController(), 
				axisId, modelUIStrategy, emfFeatureID);

		return axisInfo;
	}
	
	/**
	 * Runs the modifier through EMFResourceModifier with the editor's undo context so the change
	 * can be undone; any failure is only logged.
	 */
	public void handleApply() {
		IEMFModifier applyModifier = new AcceptDCSDataModifier(_safetyCard);
		IUndoContext undoContext = GUIUtils.getUndoContextForEditor(_safetyCard);
		try {
			EMFResourceModifier.modify(applyModifier, undoContext);
		} catch (Exception e) {
			MotionLogger.logError(e);
		}
	}
	
	@Override
	public List<EObject> getModelObjectsToObserve() {
		// Relies on the list from the base class being mutable; adding the editor data makes it
		// part of what the page observes.
		List<EObject> objects = super.getModelObjectsToObserve();
		EditorData editorData =  getController().getCardController().getSafetyCardModel().getEditorData();
		objects.add(editorData);
		return objects;
	}
	
	@Override
	public void focusGained() {
		super.focusGained();
		observeEditorDataInModel(true);
	}
	
	@Override
	public void focusLost() {
		super.focusLost();
		observeEditorDataInModel(false);
	}
	
	private void observeEditorDataInModel(boolean observe) {
		try {
			EList<Adapter> editorDataAdapters = getController().getCardController().getSafetyCardModel().
					getEditorData().eAdapters();
			if(observe) {
				// The contains check keeps repeated focus gains from attaching the adapter twice,
				// which would refresh and validate twice per change.
				if(!editorDataAdapters.contains(_editorDataAdapter)) { editorDataAdapters.add(_editorDataAdapter); }
			} else {
				editorDataAdapters.remove(_editorDataAdapter);
			}
		} catch(Exception e) {
			// Any failure while reaching the editor data is logged with whether observing was
			// being started or stopped, and is not rethrown.
			String action = observe ? "start" : "stop"; //$NON-NLS-1$ //$NON-NLS-2$
			MotionLogger.logError(String.format("Error while trying to %s observing axis info INI data from model", action), "com.dravera.pas.motion.safetycard.common.logic", e); //$NON-NLS-1$			
		}
	}
	
	/**
	 * Copies the axis info hints into the motor parameters in a fixed chain: motor type, then
	 * poles, then brake.
	 */
	class AcceptDCSDataModifier extends AEMFModifier {
		
		private SafetyCard _card;

		public AcceptDCSDataModifier(SafetyCard card) {
			_card = card;
		}
		
		@Override
		public IStatus modify() {
			AxisInfo axisInfo = SafetyCardConfigUtil.getAxisInfoIfExists(_card, axisId);
			// With no axis info for this axis, nothing is written and CANCEL_STATUS is returned.
			if(axisInfo == null) {
				MotionLogger.logInfo(new StringBuilder()
						.append("AcceptDCSDataModifier: model contains no axis info for: ")
						.append(axisId).toString(), "com.dravera.pas.motion.safetycard.common.logic"); //$NON-NLS-1$
				return Status.CANCEL_STATUS;
			}
			// A hint counts only if its feature is set; unset features become null and end the
			// chain at that point.
			MotorType motorTypeHint = axisInfo.isSetMotorTypeHint() ? axisInfo.getMotorTypeHint() : null;
			Integer motorPolesHint = axisInfo.isSetMotorPoleNumberHint() ? axisInfo.getMotorPoleNumberHint() : null;
			Boolean motorBrakeHint = axisInfo.isSetWithBrakeHint() ? axisInfo.isWithBrakeHint() : null;
			
			// must have min. up to motor type to set anything
			if(motorTypeHint != null) {
				// The motor type is stored as its enum's integer value in text form; an enum with
				// value 2 becomes "2".
				String strMotorType = String.valueOf(motorTypeHint.getValue());
				SafetyCardConfigUtil.setParameterValue(getController().getModel(), SafetyParameterNames.MOTOR_TYPE.getParamName(), strMotorType);

				// poles are only set after the motor type
				if(motorPolesHint != null) {
					// When poles are present but the brake hint is missing, the type and poles are
					// already written before CANCEL_STATUS is returned.
					String strPoles = String.valueOf(motorPolesHint);
					SafetyCardConfigUtil.setParameterValue(getController().getModel(), SafetyParameterNames.MOTOR_POLES.getParamName(), strPoles);
					
					// brake is only set after motor type and poles
					if(motorBrakeHint != null) {
						// The boolean brake hint maps to "1" for true and "0" for false.
						String strMotorBrake = motorBrakeHint ? "1" : "0"; //$NON-NLS-1$ //$NON-NLS-2$
						SafetyCardConfigUtil.setParameterValue(getController().getModel(), SafetyParameterNames.MOTOR_BRAKE.getParamName(), strMotorBrake);
						return Status.OK_STATUS;
					}
					else { return Status.CANCEL_STATUS; }
				}
				else { return Status.CANCEL_STATUS; }
				
			} else { return Status.CANCEL_STATUS; }
		}

		/**
		 * Text shown for this change on the undo stack.
		 */
		public String getDescriptionForUndoableStack() {
			return com.dravera.pas.motion.common.logic.internal.resources.Messages.Undoable_Set_Default_Motor_Settings_From_DriveControlSuite;
		}

		/**
		 * The whole card is reported as the object this modifier changes.
		 */
		public EObject getModifiableObject() {
			return _card;
		}

	}
	
	/**
	 * While attached to the editor data, each change refreshes all three hint fields from the
	 * model and then revalidates the motor page, so the title area reflects the new hints.
	 */
	class AxisInfoAdapter extends UISyncedModelChangeAdapter {
		public AxisInfoAdapter() {
			super(UISyncedModelChangeAdapter.SuperCallType.BEFORE);
		}

		@Override
		protected void handleNotifyChanged(Notification notification) {
			_motorTypeHint.updateFromModel();
			_polePairSafetyHint.updateFromModel();
			_brakeSafetyHint.updateFromModel();
			validateMotorEditor();
		}
	}

}
