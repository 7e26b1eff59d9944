package com.dravera.pas.motion.safetycard.stober.logic.drive;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.util.MotionDeviceModelUtil;
import com.dravera.pas.motion.common.logic.util.MotionDeviceModuleUtil;
import com.dravera.pas.motion.common.logic.util.ProjectUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.SyncFlagType;
import com.dravera.pas.motion.safetycard.common.logic.model.SetFsoeSlaveAddrEditorInfoMofifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetSyncFlagEditorInfoModifier;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProject;
import com.dravera.pas.motion.safetycard.stober.logic.StoberToolInterfaceCommands;
import com.dravera.pas.motion.safetycard.stober.logic.exception.DriveSectionProcessException;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionData;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionDataVsSafetyCardValidator;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

import java.io.IOException;
import java.util.Objects;

import org.eclipse.core.commands.ExecutionException;

/**
 * Class is responsible for managing information about a particular drive of motion project.
 * <p>
 * This is done by processing the drive section data obtained from the .ini file for the particular drive.
 * </p>
 * Exceptions are thrown if the drive section data is invalid or could not be processed.
 */
public class StoberDrive {

	private MotionDevice _stoberDrive;
	private final String _safetyCardId;
	private DriveSectionData _driveSection = null;
	private StoberProject _stoberProject;

	/**
	 * Constructor for a new drive of the given stober project, attached to the given safety card
	 * and initialized with the content of the corresponding ini-file drive section.
	 * 
	 * @throws DriveSectionProcessException 
	 */
	public StoberDrive(StoberProject stoberProject, MotionDevice stoberDrive, SafetyCard safetyCard, DriveSectionData driveSectionData)
			throws DriveSectionProcessException {

		// Only the card id is kept; the card itself is looked up again on each getSafetyCard call.
		_safetyCardId = safetyCard.getInformation().getCardID();
		// set drive
		_stoberDrive = stoberDrive;
		// set the stober project which contains drive as pasmotion
		_stoberProject = stoberProject;

		// Runs last because the update needs the drive and project fields set above; an invalid
		// section makes construction fail.
		updateFromIni(driveSectionData);
	}

	/**
	 * Returns the id of the corresponding drive section.
	 */
	public String getDCSDriveID() {
		return _driveSection.getId();
	}

	/**
	 * Returns drive name.
	 */
	public String getDriveName() {
		return _stoberDrive.getName();
	}

	/**
	 * Returns drive type.
	 */
	public String getDriveType() {
		return _driveSection.getDriveTypeLabel();
	}

	/**
	 * Returns stober module name.
	 */
	public String getModuleName() {
		return _driveSection.getModuleName();
	}

	/**
	 * Returns safety card attached to the corresponding drive.
	 */
	public SafetyCard getSafetyCard() {

		SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(_safetyCardId);
		return safetyCard;
	}

	/**
	 * Returns the path of the xml file regarding to the Safety Card attached to the drive.
	 */
	public String getXmlPath() {
		return _driveSection.getXmlPath();
	}

	/**
	 * Returns the last updated value of the corresponding {@code DriveSectionData}.
	 */
	public DriveSectionData getDriveSection() {
		return _driveSection;
	}

	/**
	 * Returns TCP port the connection with Stober will be established on.
	 */
	public int getDriveTCPPort() {
		return _driveSection.getPort();
	}

	/**
	 * Returns the localhost IP address to be used as end-point of TCP network connections, i.e. "127.0.0.1".
	 */
	public String getTCPServerIpAddress() {
		// Always the localhost constant, whatever the ini section contains.
		return StoberToolInterfaceCommands.PROP_DRIVE_TCP_SERVER_LOCALHOST;
	}

	/**
	 * Checks if the drive has an online status, i.e. the drive is connected.
	 */
	public boolean isConnected() {
		return _driveSection.isDriveOnlineStatus();
	}

	/**
	 * Reads values of the attributes of a particular drive section in the ini-file
	 * and updade the data of the corresponding stober drive.
	 * 
	 * @param sectionData - section data for the processing.
	 * @returns true if an ini data update caused device data updates.
	 * @throws DriveSectionProcessException 
	 */
	public boolean updateFromIni(DriveSectionData sectionData) throws DriveSectionProcessException {

		// The previous section is kept only to compare hashes; the new section is stored even when
		// it proves invalid and the method throws.
		DriveSectionData lastDriveSection = _driveSection;
		_driveSection = sectionData;

		if (!_driveSection.isValid()) {

			throw new DriveSectionProcessException(
					ResourceStringFormatter.formatResource(Messages.StoberDrive_UpdateFromIniReceivedInvalidDataForDriveExceptionMsg,
							getDriveName()),
					sectionData);
		}

		try {
			boolean sectionDataChanged;
			if (lastDriveSection != null) {
				// Compares section hashes, so a section with equal hash counts as unchanged even
				// if it is a new object.
				sectionDataChanged = _driveSection.getSectionHash() != lastDriveSection.getSectionHash();

			} else {
				sectionDataChanged = true;
			}

			// Each update step runs whatever the earlier results were, because |= does not
			// short-circuit; the result is true if any step changed something.
			boolean driveDataChanged = sectionDataChanged;
			driveDataChanged |= updateMotionDeviceName();
			driveDataChanged |= updateDriveModuleName();
			driveDataChanged |= updateDriveMotionCapabilityNumberOfAxis();
			driveDataChanged |= updateMiscEditorDataInfo();
			// Axis info is rewritten only for changed section data, unlike the other steps, which
			// compare values themselves.
			if (sectionDataChanged) {
				updateSafetyCardEditorAxisInfo();
			}

			// Validation runs after all updates, so a mismatch is reported after device data has
			// already been changed.
			DriveSectionDataVsSafetyCardValidator.validate(sectionData, getSafetyCard());

			return driveDataChanged;

		} catch (Exception ex) {
			throw new DriveSectionProcessException(ResourceStringFormatter.formatResource(Messages.StoberDrive_UpdateFromIniFailedToUpdateDriveDataExceptionMsg,
					ex.getLocalizedMessage()),
					sectionData, ex);
		}

	}

	/**
	 * Copies the FSoE slave address and sync flag from the section into the card's editor data,
	 * outside undo history; null-safe comparison skips unchanged values.
	 */
	private boolean updateMiscEditorDataInfo() throws ExecutionException {

		boolean updated = false;
		SafetyCard safetyCard = getSafetyCard();
		String oldFsoeAddrInfo = safetyCard.getEditorData().getFsoeSlaveAddrInfo();

		if (!Objects.equals(oldFsoeAddrInfo, _driveSection.getFsoeSlaveAddress())) {

			SetFsoeSlaveAddrEditorInfoMofifier modifier = new SetFsoeSlaveAddrEditorInfoMofifier(
					safetyCard, 
					_driveSection.getFsoeSlaveAddress());

			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
			updated = true;
		}

		SyncFlagType oldSyncFlag = safetyCard.getEditorData().getSyncFlag();
		SyncFlagType syncFlag = _driveSection.getSyncFlag();

		if (!Objects.equals(oldSyncFlag, syncFlag)) {

			SetSyncFlagEditorInfoModifier modifier = new SetSyncFlagEditorInfoModifier(
					safetyCard, 
					syncFlag);

			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
			updated = true;
		}

		return updated;
	}

	/**
	 * Returns the drive to which the corresponding safety card is attached as a motion device.
	 */
	public MotionDevice getMotionDevice() {
		return _stoberDrive;
	}

	/**
	 * Checks module name obtain from ini-file for the drive and compare it with corresponding drive's module name of the project.
	 * 
	 * 
	 *  If ini-module is blank/null, then the stober drive will be removed from the stober module, otherwise it will be added to the stober module obtained before from ini-file.
	 * 
	 * 
	 *  If ini-module is the same as the drive's module in the project, update is suppressed.
	 * 
	 *  @throws ExecutionException
	 */
	private boolean updateDriveModuleName() throws ExecutionException {
		MotionDeviceModule motionModule = MotionDeviceModuleUtil.findMotionDeviceModule(_stoberDrive);
		String currentModuleName = "";
		if (motionModule != null) {
			currentModuleName = motionModule.getModuleName();
		}

		String newModuleName = _driveSection.getModuleName();
		// Null and blank both become "", so they match a drive that has no module.
		if (newModuleName == null || newModuleName.isBlank()) {
			newModuleName = ""; //$NON-NLS-1$
		}

		if (Objects.equals(newModuleName, currentModuleName)) {
			return false; //no change required
		}

		// After the step above newModuleName is never null, so this branch runs only for "" and
		// removes the drive from its module.
		if (newModuleName == null || newModuleName.isBlank()) {

			ProjectUtils.removeDeviceFromModule(_stoberDrive);

		} else {

			ProjectUtils.addOrMoveMotionDeviceToModule(_stoberProject, _stoberDrive, newModuleName);
		}

		// Moving or removing a drive can leave its old module empty, so empty modules are cleared
		// after every change.
		ProjectUtils.removeAllEmptyModules(_stoberProject);
		return true;
	}

	/**
	 * Extracts the number of axis obtained from ini-file and then checks whether we have to change the current value of the drive's axes number.
	 * <p>
	 * If number of axis will not be extracted, then the default value 1 will be applied.
	 * If it required to change the number of axes in a stober drive, {@code changeDriveMotionCapabilityNumberOfAxis} method will be invoked.
	 * 
	 * @throws ExecutionException
	 */
	private boolean updateDriveMotionCapabilityNumberOfAxis() throws ExecutionException {
		int newNumberOfAxis = _driveSection.getAxisCount();
		// An axis count of 0 from the section means none was given, e.g. a missing AxisCount gives
		// 1 axis.
		if (newNumberOfAxis == 0) {
			// default value
			newNumberOfAxis = 1;
			MotionLogger.logInfo(
					ResourceStringFormatter.formatResource(Messages.StoberDrive_NoNumberOfAxisDefaultingTo1, getDriveName()), 
					"com.dravera.pas.motion.safetycard.stober.logic"); //$NON-NLS-1$
		}

		// extracting existing number of axes in the corresponding drive of the project
		int existingNumberOfAxis = getMotionDevice().getDriveMotionCapability().getNumberOfAxis();
		if (existingNumberOfAxis == newNumberOfAxis) {
			return false; //no change required
		}
		MotionDeviceModelUtil.changeDriveMotionCapabilityNumberOfAxis(_stoberDrive, newNumberOfAxis);
		return true;
	}

	/**
	 * Updates the information concerning axes of the safety card attached to the corresponding drive.
	 * <p>
	 * Checks whether the {@code SafetyCard} is available and correspondingly calls the {@code updateSafetyCardEditorAxisInfo} method to update the axes
	 * of the drives in the corresponding safety card.
	 */
	private void updateSafetyCardEditorAxisInfo() throws ExecutionException {

		SafetyCard sc = getSafetyCard();
		if (sc != null) {

			SafetyCardConfigUtil.updateSafetyCardEditorAxisInfo(sc, _driveSection.getAxisInfo());
		}
	}

	private boolean updateMotionDeviceName() throws ExecutionException, IOException {
		// Renames only when the section name differs from the device name, so an unchanged name
		// does no write.
		if (Objects.equals(_driveSection.getDriveName(), getMotionDevice().getName())) {
			return false; //no change required
		}
		MotionDeviceWrapper mdw = new MotionDeviceWrapper(_stoberDrive);
		mdw.renameDevice(_driveSection.getDriveName());

		return true;

	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		StoberDrive other = (StoberDrive)obj;
		if (getDCSDriveID() == null) {
			if (other.getDCSDriveID() != null) {
				return false;
			}
		} else if (!getDCSDriveID().equals(other.getDCSDriveID())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Matches equals: two drives with the same DCS drive id give the same hash, and a null id
		// contributes 0.
		result = prime * result + (getDCSDriveID() == null ? 0 : getDCSDriveID().hashCode());
		return result;
	}

}
