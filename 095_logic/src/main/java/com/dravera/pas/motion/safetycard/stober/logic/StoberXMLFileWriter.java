/*
 * Writes a safety card's configuration to the XML file named in the ini section of the drive bound
 * to that card. exportXML turns the card into a transfer model and looks up the drive through
 * StoberDriveManager. It saves the model to that drive's XML path, using save options picked by
 * the card's firmware version, and reports false when no drive is bound.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferModelUtil;
import com.dravera.pas.motion.safetycard.common.model.compatible.Dis3TransferCompat;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;
import com.dravera.pas.motion.safetycard.stober.logic.drive.StoberDrive;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;

import java.io.IOException;

import org.eclipse.core.runtime.Platform;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Profile;

public class StoberXMLFileWriter {

	private static final String XML = "xml";

	/**
	 * Exports safety card data into a XML file.
	 * 
	 * @throws IOException
	 * @throws InvalidFileFormatException
	 */
	public static boolean exportXML(SafetyCard safetyCard) throws InvalidFileFormatException, IOException, SafetyLoopException {
		// The transfer model is created from the card first because the converter below fills it,
		// so it must exist before exportData runs.
		DIS3Transfer transfer = DIS3TransferModelUtil.createPASmotionSafetyConfiguratorModelObject(safetyCard);
		// The cast requires the card to be a DIS3SafetyCard; any other card type throws
		// ClassCastException here.
		DIS3SafetyCard dis3SafetyCard = (DIS3SafetyCard)safetyCard;
		DIS3TransferDataConverter converter = new DIS3TransferDataConverter();
		// obtaining stober drive from safety card with drive's information 
		StoberDrive oReturn = StoberDriveManager.INSTANCE.getDriveFromSafetyCard(safetyCard);

		// exporting safety card data
		converter.exportData(transfer, dis3SafetyCard);


		// saving data into a .xml file
		if (oReturn != null) {
			String filePath = oReturn.getXmlPath();
			// The firmware version selects the runtime XML save options, so the written format
			// follows the card's version.
			String firmware = safetyCard.getInformation().getVersion();
			EMFUtils.exportRuntimeXMLToFile(transfer, filePath, XML, Dis3TransferCompat.getRuntimeXMLSaveOptions(firmware));
			return true;
		}

		// With no drive bound to the card nothing is written, even though the data was already
		// converted into the transfer model.
		return false;
	}

	/**
	 * Retrieves the XML path of the loaded safety card.
	 * 
	 */
	private static String getXMLPath(Profile.Section driveSection) throws InvalidFileFormatException, IOException {
		String path = null;
		String[] args = Platform.getApplicationArgs();
		// The first application argument is taken as the ini file location; an empty argument
		// array throws here.
		String write2pasmotion = args[0];

		if (write2pasmotion != null) {
			@SuppressWarnings("unused")
			WriteToPASmotion commandReader = new WriteToPASmotion(write2pasmotion);
			// The path is read from the given drive section through a static call after the reader
			// is built on the ini file named by the argument.
			path = WriteToPASmotion.getSafetyCardXMLFilePath(driveSection);
		}
		return path;
	}
}
