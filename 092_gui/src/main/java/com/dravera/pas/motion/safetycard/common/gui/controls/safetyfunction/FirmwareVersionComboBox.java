package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyComboBox;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.Device;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FirmwareVersion;
import com.dravera.pas.motion.safetycard.common.logic.firmware.TargetFWChangeResultProblemItem;
import com.dravera.pas.motion.safetycard.common.logic.firmware.TargetFWCompatibilityResult;
import com.dravera.pas.motion.safetycard.common.logic.firmware.TargetFirmwareLogic;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Combobox for target firmware version selection.<br/>
 * This class uses {@link DataDefinitionFunctionController} to get the firmware versions of the devices
 * matching the order number of the safety card.
 */
public class FirmwareVersionComboBox extends SafetyComboBox {
	/**
	 * Pairs a raw firmware version with its display name; the list position matches the combo
	 * position.
	 */
	private class FWVersion{
		private String _version;
		private String _userFriendlyVersion;

		private FWVersion(final String version){
			_version = version;
			_userFriendlyVersion = DataDefinitionFunctionController.getInstance().getUserFriendlyFirmwareVersionName(version);
		}
		String getVersion() {
			return _version;
		}

		String getUserFriendlyVersion() {
			return _userFriendlyVersion;
		}

	}

	private final DataDefinitionFunctionController _ddfControler = DataDefinitionFunctionController.getInstance();

	private TargetFirmwareLogic _targetFirmwareLogic = null;

	private List<FWVersion> _fwVersionList = new ArrayList<>();

	public FirmwareVersionComboBox(final Composite parent, final String label, final IBaseComponentController controller, final ITitleArea ta){
		super(parent, label, controller, ta, true, -1, ""); //$NON-NLS-1$
		try{
			_targetFirmwareLogic = new TargetFirmwareLogic(getSafetyCard());
			initComboItems();
		}catch(Exception e){
			// A failure is only logged, which leaves the combo empty or partly filled.
			MotionLogger.logError(new Exception("Error initialize firmware combobox",e)); //$NON-NLS-1$
		}
	}

	// -----------------------------------------------------------------------
	// fills combo list strings
	// -----------------------------------------------------------------------
	private void initComboItems() throws Exception {

		Combo combo = getCombo();
		if((combo == null) || combo.isDisposed()){
			return;
		}
		combo.removeAll();
		// The list is cleared along with the combo so their indices stay aligned.
		_fwVersionList.clear();

		//get order number from safetycard file
		String orderNo    = getSafetyCard().getInformation().getOrderNumber();
		List<Device> devices = _ddfControler.getDevices(orderNo);

		for(Device dev : devices){
			insertCombo(dev.getFirmwareVersion());
		}

	}

	private void insertCombo(String version){
		Combo combo = getCombo();
		/* add the version to the list and its user friendly name to the combo,
		 * so list index and combo index stay the same
		 */
		FWVersion fwVersion = new FWVersion(version);
		// ArrayList.add always returns true, so every device adds an entry, duplicates included.
		if(_fwVersionList.add(fwVersion)){
			combo.add(fwVersion.getUserFriendlyVersion());
		}

	}

	private String getSelectionCombo(){
		Combo combo = getCombo();
		// Assumes an item is selected; with no selection the index is -1 and the get throws.
		int idx = combo.getSelectionIndex();
		String userFriendlyVersion = combo.getText();
		FWVersion fwVersion = _fwVersionList.get(idx);
		assert(userFriendlyVersion.equals(fwVersion.getUserFriendlyVersion())) : "FirmwareVersionComboBox is invalid"; //$NON-NLS-1$
		return fwVersion.getVersion();
	}

	/**
	 * selects the firmware version of the safety card in the combo
	 */
	@Override
	public void updateFromModel() {
		String version = getSafetyCard().getInformation().getVersion();

		int idx = indexOfFWVersion(version);
		// An unknown version leaves the current selection as it is.
		if(idx > -1){
			getCombo().select(idx);
			return;
		}
		assert(false) : "FirmwareVersionComboBox#updateFromModel  never come out here"; //$NON-NLS-1$
	}

	/**
	 * Gets the index of firmware version in the list of combo
	 * @param version
	 * @return index version
	 */
	private int indexOfFWVersion(String version){
		int idx =0;
		for(FWVersion v : _fwVersionList){
			if(version.equals(v.getVersion())){
				return idx;
			}
			idx++;
		}
		return -1;
	}

	// -----------------------------------------------------------------------
	// called as result of events to update advanced model
	// -----------------------------------------------------------------------
	@Override
	public void updateModel(){
		GUIUtils.getDisplay().asyncExec(new Runnable(){
			@Override
			public void run(){
				try {
					// The raw version is used here, not the display name.
					TargetFWCompatibilityResult result = _targetFirmwareLogic.setNewTargetFirmwareVersion(new FirmwareVersion(getSelectionCombo()), getController().getCardController().getUndoContext());
					if(!result.isCompatible()){
						// Only the first problem item is shown, and it is assumed to be a
						// TargetFWChangeResultProblemItem.
						String msg = ((TargetFWChangeResultProblemItem) result.getProblemItems().get(0)).getProblemMessage();
						MotionMessageBox.showMessage(msg, SWT.ICON_ERROR);
						updateFromModel(); // revert the combo's last value set by user.
					}
				} catch (Exception e) {
					MotionLogger.logError(e);
				}
			}
		});
	}
}
