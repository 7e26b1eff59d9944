package com.dravera.pas.motion.safetycard.common.logic.project;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRCUtil;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;

/**
 * This class is supposed to be used for static runners
 *
 */
public class SafetyCardProjectValidator {

	/**
	 * This method reads the project CRC from the dis3 specified during import
	 * xml, and compares it with the calculated project CRC to ensure the files
	 * are correct
	 * 
	 * @param transfer
	 * @throws SafetyCardProjectException
	 */
	public static void runImportXMLcheckProjectCRC(DIS3Transfer transfer)
			throws SafetyCardProjectException {
		String savedCRC = transfer.getProject_crc();
		// Calculate the projectCRC
		String calculatedCRC = DIS3TransferDataConverter
				.calculateProjectCRC(transfer);

		// A mismatch between the stored CRC and the one computed from the transfer data rejects
		// the import.
		if (!CRCUtil.compare(savedCRC, calculatedCRC)) {
			throw new SafetyCardProjectException(
					Messages.SafetyCardProject_ChecksumInvalid);
		}

	}

}
