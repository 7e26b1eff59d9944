package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileReader;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Util class to compare xml files for converted document.
 */
public class XmlCompareUtils {

	private static final String DIR_BIN = "bin";
	private static final String DIR_BIN_BACKUP = "bin_backup";
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if (XmlCompareUtils.logger == null) {
			XmlCompareUtils.logger = PlatformCorePlugin.getLogger(XmlCompareUtils.class);
		}
		return XmlCompareUtils.logger;
	}

	/**
	 * Compares the xml file in bin directory (new) with that of corresponding 
	 * xml file in backup bin directory (old).
	 * 
	 * @param absoluteXmlFilePath
	 * @return true if there is no corresponding file in backup bin directory or 
	 * different contents between both files are detected, false otherwise.
	 */
	public static boolean hasFileChanged(String absoluteXmlFilePath) {
		boolean result = true;
		File m = new File(absoluteXmlFilePath);
		// Only paths that contain a "\bin\" or "/bin/" segment are mapped; otherwise
		// m_old is the same path as m and the file is compared with itself.
		File m_old = new File(absoluteXmlFilePath.replace("\\" + DIR_BIN + "\\",
				"\\" + DIR_BIN_BACKUP + "\\").replace("/" + DIR_BIN + "/",
				"/" + DIR_BIN_BACKUP + "/"));

		if (!m_old.exists()) {
			// corresponding xml file in the backup bin directory does not exist
			result = true;
		} else {
			
			// Compare xml file in bin with that of existing 
			// file in backup bin directory.
			result = isContentDifferent(m_old, m);
		}

		return result;
	}

	/**
	 *  Compare file sizes of file1 and file2 to avoid loading 
	 *  file contents of heavy xml files.
	 *  Performs character by character comparison, if file sizes are 
	 *  identical. Returns true if file contents are found to be different.
	 * 
	 */
	public static boolean isContentDifferent(File file1, File file2) {		
		boolean result = false;
		
		// if both file size are different then files are found to be changed
		if (file1.length() != file2.length()) {
			return true;
		}
		
		FileReader fileReader1 = null;
		FileReader fileReader2 = null;
		int CHUNK_SIZE = 8192;

		try {
			fileReader1 = new FileReader(file1);
			fileReader2 = new FileReader(file2);
			
			// Step through the characters 8192 at a time until a difference appears,
			// or until both files reach eof together.
			char[] buffer1 = new char[CHUNK_SIZE + 1];
			char[] buffer2 = new char[CHUNK_SIZE + 1];
			while (true) {
				// The two readers may return different counts for the same call, which can report
				// a difference even when the contents are the same.
				int bufCount1 = fileReader1.read(buffer1, 0, CHUNK_SIZE);
				int bufCount2 = fileReader2.read(buffer2, 0, CHUNK_SIZE);

				// check for eof
				if (bufCount1 == -1 || bufCount2 == -1) {
					if (bufCount1 == bufCount2) {
						// files reached eof together
						result = false;
						break;
					} else {
						//one file is bigger
						result = true;
						break;
					}
				}

				// check for character difference
				if (!Arrays.equals(buffer1, buffer2)) {
					result = true;
					// files are found to be different
					break;
				}
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);		
			getLogger().error(e);
			// assume that file contents are different
			return true;
		} finally {
			try {
				// close the stream
				if (fileReader1 != null) {
					fileReader1.close();
				}
				if (fileReader2 != null) {
					fileReader2.close();
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);		
				getLogger().error(e);
			}
		}
		return result;
	}
}
