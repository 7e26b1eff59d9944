package com.dravera.pas.motion.safetycard.common.gui.part;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.passwords.PasswordLevelSelector;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.model.SetPasswordLevelModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.units.UnitSettingsTimeUsageDiscardUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;

/**
 * Utility class which supports clients to handle unit settings of safety cards
 * which require time usage discarding.
 * 
 */
public class SafetyCardPartUnitSettingsTimeUsageDiscardUtil {
	/** The safety card model to work with. */
	private SafetyCard _safetyCard;

	/**
	 * Constructor.
	 * 
	 * @param safetyCard
	 *            the safety card to work with.
	 */
	public SafetyCardPartUnitSettingsTimeUsageDiscardUtil(SafetyCard safetyCard) {
		_safetyCard = safetyCard;
	}

	/**
	 * Checks the unit time settings. If required, it asks for permissions to
	 * discard the time usage, handles this operation.<br>
	 * Decides if the devices unit settings must be modified and if the editor
	 * should be opened in read-only mode.<br>
	 * <strong>important: the result object contains the modified save flag. The
	 * editor must be saved immediately, after method call with this flag
	 * set.</strong>
	 * 
	 * @return the operation result object.
	 */
	public CheckUnitTimeSettingsResult checkUnitTimeSettingsOnEditorOpen() {
		// A fresh logic helper is built per call, so its discard state reflects the card as it is
		// now.
		UnitSettingsTimeUsageDiscardUtil util = new UnitSettingsTimeUsageDiscardUtil(_safetyCard);

		// Nothing to discard: the editor may open normally and nothing needs saving.
		if (!util.needUnitTimeSettingsBeDiscarded()) {
			return new CheckUnitTimeSettingsResult(true, false);
		}

		boolean hasSecurityData = SafetyCardConfigUtil.hasPasswordsSet(_safetyCard);
		boolean online = SafetyCardConfigUtil.isSafetyCardOnline(_safetyCard);
		// Without passwords set, or with the card online, the reset offer is skipped and only the
		// read-only path below remains.
		boolean readOnly = !hasSecurityData || online;

		if (!readOnly) {
			// safety card is not set to read-only by main requirements
			// --> check if user wants to reset or open editor in read-only
			// mode

			String msg = "\n";

			msg += Messages.SafetyCardPartUnitSettingsTimeUsageDiscardUtil_ResetPermissionMessage_Part_1;
			msg += "\n\n";

			msg += Messages.SafetyCardPartUnitSettingsTimeUsageDiscardUtil_ResetPermissionMessage_Part_2;
			msg += "\n\n";
			msg += createCurrentUnitSettingsInfoString();
			msg += "\n\n";

			msg += Messages.SafetyCardPartUnitSettingsTimeUsageDiscardUtil_ResetPermissionMessage_Part_3;

			int result = MotionMessageBox.showYesNoCancelWithLargeWarningIcon(msg);

			boolean permissionToEdit;

			// Only results 2 and 3 are handled here; 2 leads to the reset, 3 falls through to the
			// read-only path, and any other result stops the editor from opening.
			switch (result) {
			case 2:
				permissionToEdit = true;
				break;
			case 3:
				permissionToEdit = false;
				break;
			default:
				return new CheckUnitTimeSettingsResult(false, false);
			}

			if (permissionToEdit) {
				boolean pwLvlOk = SafetyCardPermissions.FullAccess.hasPermission(_safetyCard);

				if (!pwLvlOk) {
					PasswordLevelSelector ctrl = new PasswordLevelSelector(GUIUtils.getActiveShell(), _safetyCard);
					List<PasswordLevel> safetyCardPasswordLevels = SafetyCardUIUtils.getSafetyCardPasswordLevel(_safetyCard);

					// Every level except FULL is removed from the offered list, so the selector
					// can only raise access to full access.
					for (PasswordLevel pwLvl : PasswordLevel.values()) {
						if (!PasswordLevel.FULL.equals(pwLvl) && safetyCardPasswordLevels.contains(pwLvl)) {
							safetyCardPasswordLevels.remove(pwLvl);
						}
					}

					PasswordLevelSelector.PasswordLevelSelectionResult lvlSel = ctrl.selectPasswordLevel(true, true, safetyCardPasswordLevels);

					// Permission is checked again after the dialog, because success only means a
					// level was selected, not that full access was granted.
					if (lvlSel == PasswordLevelSelector.PasswordLevelSelectionResult.SUCCESS) {
						pwLvlOk = SafetyCardPermissions.FullAccess.hasPermission(_safetyCard);
					}
				}

				if (!pwLvlOk) {
					return new CheckUnitTimeSettingsResult(false, false);
				}

				boolean changesApplied = util.discardUnitTimeSettings();
				// Stay-open depends on whether discarding really cleared the need; the result
				// object drops the save flag whenever stay-open is false.
				return new CheckUnitTimeSettingsResult(!util.needUnitTimeSettingsBeDiscarded(), changesApplied);
			}
		}

		// This check is reached both when the user declined the reset and when the card is
		// read-only, and unsupported scaling stops the editor opening in either case.
		boolean conversionFactorOK = util.isPositionUnitScalingSupported();

		if (!conversionFactorOK) {
			MotionMessageBox
					.showMessage(
							GUIUtils.getActiveShell(),
							Messages.SafetyCardPartUnitSettingsTimeUsageDiscardUtil_CanNotOpenIncompatibleSettingsReadOnlyMessage,
							3);
			return new CheckUnitTimeSettingsResult(false, false);
		}

		if (readOnly) {
			String msg = "\n";
			msg += Messages.SafetyCardPartUnitSettingsTimeUsageDiscardUtil_OpenReadOnlyMessage_Part_1;
			msg += "\n\n";

			msg += createCurrentUnitSettingsInfoString();
			msg += "\n\n";

			msg += Messages.SafetyCardPartUnitSettingsTimeUsageDiscardUtil_OpenReadOnlyMessage_Part_2;

			if (!MotionMessageBox.showQuestionMessageWithLargeWarningIcon(msg)) {
				return new CheckUnitTimeSettingsResult(false, false);
			}
		}

		// The editor stays open only if the access level really ends up read-only; nothing is
		// modified that needs saving.
		boolean pwLevelReadOnly = ensurePWLevelIsReadOnly();

		return new CheckUnitTimeSettingsResult(pwLevelReadOnly, false);
	}

	/**
	 * Checks the unit time settings after an access level selection for
	 * permission dialog appears. If required, it asks for permissions to
	 * discard the time usage, handles this operation. Returns true if changes
	 * to the safety card were made and the card must be saved.
	 * 
	 * @param safetyCard
	 *            the safety card used in this editor.
	 * @return a flag indicating if the safety card must be saved. <b>save must
	 *         be performed immediately by client, after executing this method!</b>
	 *         The returned flag is <b>true</b> if safety card has been modified
	 *         and needs to be saved.
	 */
	public boolean checkUnitTimeSettingsAfterAccessLevelSelection(SafetyCard safetyCard) {
		// Below the minimum full-access password the card cannot be edited, so no discard is
		// offered.
		if (!SafetyCardPermissions.FullAccess.isPasswordAtLeastMinimum(safetyCard)) {
			return false;
		}

		// Works on the card passed to the constructor, not on the parameter.
		UnitSettingsTimeUsageDiscardUtil util = new UnitSettingsTimeUsageDiscardUtil(_safetyCard);

		if (!util.needUnitTimeSettingsBeDiscarded()) {
			return false;
		}

		String msg = Messages.SafetyCardPartUnitSettingsTimeUsageDiscardUtil_AfterSwitchToFullAccessMessage_Part_1;
		msg += "\n\n";
		msg += Messages.SafetyCardPartUnitSettingsTimeUsageDiscardUtil_AfterSwitchToFullAccessMessage_Part_2;

		// Declining keeps the settings as they are, so access falls back to read-only to stop them
		// being edited.
		if (!MotionMessageBox.showQuestionMessageWithLargeWarningIcon(msg)) {
			ensurePWLevelIsReadOnly();
			return false;
		}

		boolean discarded = util.discardUnitTimeSettings();

		// A failed discard also falls back to read-only; the caller only needs to save when this
		// returns true.
		if (!discarded) {
			ensurePWLevelIsReadOnly();
		}

		return discarded;
	}

	/**
	 * Creates a string with current unit settings to inform the user.
	 * 
	 * @return the created info string.
	 */
	private String createCurrentUnitSettingsInfoString() {
		String result = Messages.SafetyCardPartUnitSettingsTimeUsageDiscardUtil_CurrentCustomUnitSettingsInfoMessage_Part_1;

		// A unit whose parameters cannot be read is logged and left out, so the text may list
		// fewer units than exist, or none.
		for (UnitConversionSettings u : _safetyCard.getUnitContainer().getUnits()) {
			try {
				String posNum = SafetyFunctionInspector.getSafeIntegerValue(u, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());
				String posDen = SafetyFunctionInspector.getSafeIntegerValue(u, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());
				String posName = ((SafeString) SafetyFunctionInspector.getSafeParameter(u, SafetyParameterNames.UNITS_POSITION_NAME.getParamName()))
						.getValue();

				String timeNum = SafetyFunctionInspector.getSafeIntegerValue(u, SafetyParameterNames.UNITS_TIME_NUMERATOR.getParamName());
				String timeDen = SafetyFunctionInspector.getSafeIntegerValue(u, SafetyParameterNames.UNITS_TIME_DENOMINATOR.getParamName());
				String timeName = ((SafeString) SafetyFunctionInspector.getSafeParameter(u, SafetyParameterNames.UNITS_TIME_NAME.getParamName()))
						.getValue();
				result += "\n";
				// Arguments are numerator, denominator and name for position, then the same three
				// for time; the message pattern must use this order.
				result += ResourceStringFormatter
						.formatResource(
								Messages.SafetyCardPartUnitSettingsTimeUsageDiscardUtil_CurrentCustomUnitSettingsInfoMessage_Part_2,
								new String[] { posNum, posDen, posName, timeNum, timeDen, timeName });
			} catch (InvalidSafeParameterException e) {
				MotionLogger.logError(e);
			}
		}

		return result;
	}

	/**
	 * Makes sure that the current card access level is read-only and sets it to
	 * read-only, if necessary.
	 * 
	 * @return <b>true</b> if card was opened in read-only mode successfully.
	 *         <b>false</b> otherwise.
	 */
	private boolean ensurePWLevelIsReadOnly() {
		// The level is only changed if it is not read-only yet, and the change cannot be undone.
		if (!PasswordLevel.READONLY.equals(_safetyCard.getInformation().getPasswordLevel())) {
			SetPasswordLevelModifier m = new SetPasswordLevelModifier(_safetyCard, PasswordLevel.READONLY);

			try {
				EMFResourceModifier.modifyWithoutUndoRedoSupport(m);
			} catch (ExecutionException e) {
				MotionLogger.logError(e);
			}
		}

		// The level is read again, so a failed modification logged above yields false.
		return PasswordLevel.READONLY.equals(_safetyCard.getInformation().getPasswordLevel());
	}

	/**
	 * Class holding the result data for an operation to check the unit time
	 * settings.
	 * 
	 */
	public class CheckUnitTimeSettingsResult {
		/**
		 * A flag indicating if the editor is allowed to stay open based on time
		 * settings status.
		 */
		private boolean _editorAllowedToStayOpen;

		/**
		 * Flag indicating that the modified time settings must be saved in the
		 * editor. <b>Note</b>: Save must be performed by client <b>directly
		 * after</b> receiving this flag. Time settings are applied in editor
		 * when this flag is set but not written to the file.
		 */
		private boolean _saveRequired;

		/**
		 * Constructor.
		 * 
		 * @param editorStayOpen
		 *            flag indicating that the editor is allowed to stay open
		 *            (if false the opening process MUST be stopped).
		 * @param saveRequired
		 *            see {@link #_saveRequired}
		 */
		public CheckUnitTimeSettingsResult(boolean editorStayOpen, boolean saveRequired) {
			_editorAllowedToStayOpen = editorStayOpen;
			// A save is never reported for an editor that must close, even when changes were
			// applied.
			_saveRequired = saveRequired && editorStayOpen;
		}

		/**
		 * Returns a flag indicating that the editor is allowed to stay open
		 * (based on unit time settings status).
		 * 
		 * @return <b>true</b> if the editor MUST STAY OPEN - <b>false</b> if
		 *         the current editor MUST NOT BE OPEN
		 */
		public boolean canEditorStayOpen() {
			return _editorAllowedToStayOpen;
		}
		
		/**
		 * The flag indicating if the user performed a reset to unit settings
		 * which requires a save of the changes to card.
		 * 
		 * @return read javadoc of {@link #_saveRequired} here..
		 */
		public boolean getSaveRequired() {
			return _saveRequired;
		}
	}
}
