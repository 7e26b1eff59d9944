/*
 * Downloads the offline safety card configuration to the device. call() does nothing; completeCall
 * first checks the input card's download permission. It then builds a DIS3 transfer model from the
 * synced card, serializes it to XML and writes a dump file. Finally it sends the configuration,
 * notifies sync listeners and returns either an error text or null.
 */
package com.dravera.pas.motion.safetycard.common.gui.utils.callables;

import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.Errors;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.XMLSerializationUtil;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferModelUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.XMLConfigurationDownloader;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class DownloadSafetyCardCallable extends AOnlineSafetyCardCallable {

    public DownloadSafetyCardCallable(SafetyCard motionDevice, IProgressMonitor monitor) {
		super(monitor, motionDevice);
	}

	@Override
	public SafetyCard call() throws Exception {
		// Nothing happens here; the transfer work is done in completeCall.
		return null;
	}

	public String completeCall(IProgressMonitor monitor) throws Exception {
		SafetyCard safetycard = (SafetyCard) getInput();
		String generateErrorMessage = null;
		// The permission is checked on the input card, while the transfer below uses the synced
		// device. A null input skips the check, and the download goes ahead.
		if (safetycard != null && !SafetyCardPermissions.Download.isPasswordAtLeastMinimum(safetycard)) {
			// When the password level is too low, the user is told and the error logged, and null
			// is returned, the same value as a successful download.
			MotionMessageBox.showMessage(Messages.SafetyCard_Do_Not_Have_Required_Password_Level,1);
			MotionLogger.logError(Messages.SafetyCard_Do_Not_Have_Required_Password_Level,
					"com.dravera.pas.motion.safetycard.common.gui");
		} else {
			List<Errors> errors = null;

			DIS3Transfer transfer = DIS3TransferModelUtil
					.createPASmotionSafetyConfiguratorModelObject((DIS3SafetyCard) _syncableDev);
			DIS3TransferDataConverter dataConverter = new DIS3TransferDataConverter();
			// exportData fills the transfer model from the card before serialization, so the XML
			// carries the card's current values.
			dataConverter.exportData(transfer, (DIS3SafetyCard) _syncableDev);

			String incrementalXML = XMLSerializationUtil.convertToXML(transfer);
			XMLSerializationUtil.dumpXMLToFile(incrementalXML, true);
			errors = XMLConfigurationDownloader.downloadConfigurationXML(transfer, (SafetyCard) _syncableDev, incrementalXML);

			/* DATA HANDLE FOR SUCCESS OR ERRORS */
			SafetyCardConfigUtil.updateSyncFinishedListeners((SafetyCard) _syncableDev, !errors.isEmpty(), false);

			// The returned text is the generic download error, a blank line, then the formatted
			// error list.
			if (!errors.isEmpty()) {
				String genericErrMsg = Messages.SafetyCard_DownloadGenericError
						+ "\n\n";
				generateErrorMessage = genericErrMsg
						+ SafetyCardUIUtils.generateErrorMessage(errors);
			} 
		}
		return generateErrorMessage;
	}

}
