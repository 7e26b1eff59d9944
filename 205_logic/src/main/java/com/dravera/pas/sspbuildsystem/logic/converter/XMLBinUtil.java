package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DeviceManagerProperties;
import com.dravera.pas.sspbuildsystem.logic.internal.DeviceContentMd5DocumentHelper;
import com.dravera.pas.sspbuildsystem.logic.projectserver.internal.ProjectServerProperties;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

import java.io.File;

/**
 * Common used methods for converting XML data into BIN data.
 */
public class XMLBinUtil {

	/**
	 * Creates hex string from a md5 byte array
	 * @param md5Runs
	 * @return HexString
	 * @throws PASException
	 */
	public static String toHexString(byte[] md5Runs) throws PASException {
		String hexString = null;
		try {
			hexString = MD5Calculator.toHexString(md5Runs);
			// Upper case is used so that the names match file names built elsewhere, such as the
			// backup file names in moveFileFromBackupToBin.
			hexString = hexString.toUpperCase();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(
					e.getMessage(), e);
			throw new PASException("Failed to convert to hex\n"
					+ e.getLocalizedMessage(), e);
		}
		return hexString;
	}

	/**
	 * Checks if the XSSPDocumentType contains the Document Type Information.
	 * @param xSSPDocumentType
	 * @return String with the Document Type Information
	 * @throws PASException
	 */
	public static String getDocumentType(SSPDocumentType xSSPDocumentType) throws PASException {
        SSPDocumentHeaderType documentHeader = xSSPDocumentType.getDocumentHeader();
        if (documentHeader == null) {
            throw new PASException("Document must contain header.");
        }

        SSPIDTypeDH documentType = documentHeader.getDocumentType();
        if (documentType == null) {
            throw new PASException("DocumentHeader must contain DocumentType.");
        }
      
        String sspIDName = documentType.getSSPIDName();
        if (sspIDName == null) {
            throw new PASException("DocumentHeader->DocumentType must contain SSPIDName.");
        }
        return sspIDName;
	}

	/**
	 * returns the algorithm needed to generate the chid
	 * @param xSSPDocumentType
	 * @return <code>BY_NAME</code> for the listed document types, <code>BY_CONTENT</code> otherwise
	 * @throws PASException
	 */
	public static SSPIDAlgorithmTypeEnumDC getDocuentReferenceAlgorithm(SSPDocumentType xSSPDocumentType) throws PASException {
		String lDocumentTypeName = getDocumentType(xSSPDocumentType);
		// Names are compared case-sensitively against the listed constants, all trimmed except the
		// device content MD5 type.
		if (lDocumentTypeName.equals(ProjectServerProperties.PS_CONFIG_DOCUMENT_TYPE.trim())
				||
			lDocumentTypeName.equals(DeviceManagerProperties.DM_ROOT_DOCUMENT_TYPE.trim())
				||
			lDocumentTypeName.equals(DeviceContentMd5DocumentHelper.DOCUMENT_TYPE)
				||
			lDocumentTypeName.equals(ProjectServerProperties.PS_DEV_APP_DOCUMENT_LICENCE_DOCUMENT_ENDING.trim())
			) {
			return SSPIDAlgorithmTypeEnumDC.BY_NAME;
		} else {
			return SSPIDAlgorithmTypeEnumDC.BY_CONTENT;
		}
	}

	/**
	 * The name is lower-cased before hashing, so names that differ only in case get the same bin
	 * file name.
	 */
	public static String generateBinFileNameByName(String aDocumentRealName) throws PASException {
		try {
			String hexString = MD5Calculator.toMD5HexStr(aDocumentRealName.toLowerCase());
			return hexString;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(
					e.getMessage(), e);
			throw new PASException("Failed to calculate MD5 for: "
					+ aDocumentRealName + "\n" + e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Move specified file from bin backup folder to bin folder.
	 * 
	 * @param proj Platform project handle
	 * @param fileName Name of the file to be moved
	 * @param destinationFolder Folder the file is moved to
	 * @return <code>true</code> if move is succeeded, <code>false</code> otherwise.
	 */
	public static boolean moveFileFromBackupToBin(IPasProject proj, String fileName, File destinationFolder) {
		File oldfile = new File(getFilePathFromBackupFolder(proj, fileName));
		File destinationFile = new File(destinationFolder, fileName);
		// renameTo returns false rather than throwing when the source is missing or the rename
		// cannot be done, for example across file systems.
		return oldfile.renameTo(destinationFile);		
	}
	
	/**
	 * For a given fileName method returns the path to the file in the backup bin folder.
	 * 
	 * @param proj Platform project handle.
	 * @param fileName Name of the file to get path for.
	 * @return Path of the file in backup bin folder. If file does not exist it returns path to the
	 * file that can be created in that folder.
	 */
	public static String getFilePathFromBackupFolder(IPasProject proj, String fileName) {
		// The path is built even if the file does not exist.
		String backupFolderName = proj.getFolder("bin_backup").getLocation().toOSString();
		return backupFolderName + File.separator + fileName;		
	}

}
