package com.dravera.pas.platform.license.logic.external;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;

/**
 * FirmCodeReader class.
 * This class will read out the firmcodes set of the system (from the runconfig.ini 
 * in the installation directory), falling back to the default firmcodes.
 * 
 *
 */
public class FirmCodeReader{


	/**
	 * The default usb firmcode
	 */
	public static final int DEFAULT_USB_FIRM_CODE = 101492;

	/**
	 * The default disk firmcode
	 */
	public static final int DEFAULT_DISK_FIRM_CODE = 5000080;
	 
	/**
	 * Read firmcodes
	 * @return
	 * 		The disk and USB firmcode which is saved in a long array
	 */
	protected long[] readFirmCodes() {
		// Index 0 always holds the disk firm code and index 1 the USB firm code.
		long[] firmCodes = new long[2];

		// Lets read out the runconfig.ini
		String safetyConfiguration = new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath( )+ File.separator + "runconfig.ini";
		FileInputStream in;
		
		Properties runConfigIniProperties = new Properties();
		try {
			in = new FileInputStream(safetyConfiguration);
			runConfigIniProperties.load(in);

			// Check if attributes exist
			if((runConfigIniProperties.getProperty("disk") != null) && (runConfigIniProperties.getProperty("usb") != null)){
				String diskFirmCode = runConfigIniProperties.getProperty("disk");
				String usbFirmCode =  runConfigIniProperties.getProperty("usb");
				// A non-numeric value throws NumberFormatException, which is not caught here and
				// leaves the stream open.
				firmCodes[0] = Long.valueOf(diskFirmCode);
				firmCodes[1] = Long.valueOf(usbFirmCode);
			}
			// If not we return the default firmcodes
			else{
				firmCodes = getDefaultFirmCodes();
			}
			in.close();

		} catch (IOException e) {
			ExceptionLogger.logException(e);
			// Something went wrong with reading the runconfig.ini so we return the default firmcodes
			firmCodes = getDefaultFirmCodes();
		}
		return firmCodes;
	}
	
	/**
	 * The order matches readFirmCodes: disk first, then USB.
	 */
	private long[] getDefaultFirmCodes(){
		return new long[]{DEFAULT_DISK_FIRM_CODE, DEFAULT_USB_FIRM_CODE};
	}

}
