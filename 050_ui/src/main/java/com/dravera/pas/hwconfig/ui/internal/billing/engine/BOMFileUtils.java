package com.dravera.pas.hwconfig.ui.internal.billing.engine;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.ui.internal.billing.handler.BOMConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.ui.PlatformUI;

public class BOMFileUtils {
	
	private static final String REPORT_OUTPUT_LOCATION = "REPORT_OUTPUT_LOCATION";
	
	private static final String DATE_FORMAT = "yyyyMMddHHmmss";

	private static final String PAS_PROJECT_DIRECTORY_NAME = "PAS4000";
	
	// devicename_timestamp.extension
	private static final String DEVICE_ONLY_NAME = "%s_%s%s";
	
	// projectname_timestamp.extension
	private static final String PROJECT_ONLY_NAME = "%s_%s%s";
	
	private BOMFileUtils() {}
	
	/**
	 * This is NOT cross platform, we only support this on Windows systems
	 * 
	 * @return the Windows default location.
	 */
	private static String getDefaultDirectory() {
        // A non-empty preference wins; only an empty value falls back to the My Documents folder.
        String defaultLocation = PlatformUI.getPreferenceStore().getString(
                REPORT_OUTPUT_LOCATION);

        if (defaultLocation.isEmpty()) {
            File pasDirectory = null;
            String myDocs = Windows.getMyDocumentsDir();
            if (myDocs != null && !myDocs.isEmpty()) {
                pasDirectory = new File(myDocs, PAS_PROJECT_DIRECTORY_NAME);
                // mkdirs failure is ignored here; it surfaces later when the report is written.
                if(!pasDirectory.exists()) {
                    pasDirectory.mkdirs();
                }
            }

            // pasDirectory stays null when no My Documents path is found; the location then stays
            // empty.
            if (pasDirectory != null) {
                defaultLocation = pasDirectory.getAbsolutePath();
            }
        }
        return defaultLocation;
    }
	
	/**
	 * Calculates the name for the file.
	 * 
	 * @param reportConfiguration
	 * @param device
	 * @param printType
	 * @return full file name with path without language extension.
	 */
	public static String getFileNameForDevicePrinting(BOMConfiguration reportConfiguration, 
	        Device device, PrintType printType) {
		
        // A non-null name means the name and location come from the configuration; the location is
        // used as given.
        if (reportConfiguration.getBOMName() != null) { // user has supplied a name and location
            String bomFileName = reportConfiguration.getBOMLocation() + File.separator
                    + reportConfiguration.getBOMName();

            final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

            // A name already ending in the extension has the timestamp put before the last dot.
            // Example: "parts.csv" becomes "parts_20240101120000.csv", and "parts" becomes
            // "parts_20240101120000.csv".
            if (bomFileName.endsWith(printType.getExtension())) { //assume they have an extension
                return bomFileName.substring(0, bomFileName.lastIndexOf(".")) + "_"
                        + dateFormat.format(new Date())
                        + bomFileName.substring(bomFileName.lastIndexOf("."));
            }

            return bomFileName + "_" + dateFormat.format(new Date()) + printType.getExtension();

        }

        // else no name or location supplied  - use default
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        // Default name is devicename_timestamp.extension in the default directory.
        // SimpleDateFormat is created per call because it is not thread-safe.
        return getDefaultDirectory() + File.separator +
                String.format(DEVICE_ONLY_NAME, device.getName(), dateFormat.format(new Date()),printType.getExtension());
	}


    /**
     * Calculates the name for the file.
     * 
     * @param reportConfiguration
     * @param pasProject
     * @param printType
     * @return full file name with path without language extension.
     */
    public static String getFileNameForProjectPrinting(BOMConfiguration reportConfiguration, 
            IPasProject pasProject, PrintType printType) {
        
        if (reportConfiguration.getBOMName() != null) { // user has supplied a name and location
            String bomFileName = reportConfiguration.getBOMLocation() 
                    + File.separator+ reportConfiguration.getBOMName();

            final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

            if (bomFileName.endsWith(printType.getExtension())) { //assume they have an extension
                return bomFileName.substring(0, bomFileName.lastIndexOf(".")) + "_"
                        + dateFormat.format(new Date())
                        + bomFileName.substring(bomFileName.lastIndexOf("."));
            }

            return bomFileName + "_" + dateFormat.format(new Date()) + printType.getExtension();

        }

        // else no name or location supplied  - use default
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        // Default name is projectname_timestamp.extension in the default directory.
        return getDefaultDirectory() + File.separator +
                String.format(PROJECT_ONLY_NAME, pasProject.getName(), 
                        dateFormat.format(new Date()),printType.getExtension());
    }

	
	/**
	 * This launches the file with the default APP registered.
	 * 
	 * @param fileName
	 */
	public static void launchFile(String fileName) throws IOException {
		// Without desktop support the file is not opened; only a warning is logged and no
		// exception is thrown.
		if (Desktop.isDesktopSupported()) {
			Desktop.getDesktop().open(new File(fileName));
		} else {
			PlatformCorePlugin.getLogger(BOMFileUtils.class).warn(
			        "Desktop is not supported, may not launch file.");
		}
	}

}
