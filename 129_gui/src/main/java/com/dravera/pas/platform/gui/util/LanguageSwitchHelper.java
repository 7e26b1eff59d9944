/*
 * Reads and rewrites the osgi.nl line of config.ini in the configuration folder under the install
 * location, to switch the UI language between English and German. changeLocale builds the new file
 * text in memory, then asks the user to restart. It writes the file and restarts the workbench
 * only if they agree. isCurrentLocaleSame compares the file's setting with a locale, or the
 * osgi.nl system property when the file has no such line, and getLocale combines two such checks
 * into en or de.
 */
package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class LanguageSwitchHelper {
	
	/**
	 * Matched as a substring, so any line holding this text anywhere counts as the language
	 * setting.
	 */
	public static final String LANGUAGE_OPTION = "osgi.nl=";
	public static final String LOCALE_ENGLISH = "en";
	public static final String LOCALE_GERMAN = "de";
	
	public static void changeLocale(String locale) throws Exception {
		Location configArea = Platform.getInstallLocation();
		if (configArea == null) {
			// No install location, nothing to change
			return;
		}
		
		URL location = null;
		// Appends configuration and config.ini to the install location's URL text; getFile then
		// gives the local path that is read and later written.
		location = new URL(configArea.getURL().toExternalForm() + "configuration" + File.separator + "config.ini");
		String fileName = location.getFile();
		BufferedReader fileReader = null;
		StringBuffer fileData = new StringBuffer();
		
		try {
			File pasIni = new File(fileName);
			if(!pasIni.exists()) {
				//error config.ini file does not exist
				String message = NLS.bind(PASMessages.Generic_MESSAGE__PASiniFileMissing, new String[] {pasIni.getAbsolutePath()});
				throw new RuntimeException(message);
			}
			
			fileReader = new BufferedReader(new FileReader(fileName));
			String oneLineFromFile = null;
			// Keeps every line except those holding osgi.nl=, so all earlier language settings are
			// dropped; the new setting is appended last, with no trailing newline.
			while((oneLineFromFile = fileReader.readLine()) != null) {
				if(!oneLineFromFile.contains(LANGUAGE_OPTION)) {
					fileData.append(oneLineFromFile);
					fileData.append("\n");
				}				
			}
			fileData.append(LANGUAGE_OPTION);
			fileData.append(locale);
				
		}
		catch (Exception e) {
			ExceptionLogger.logException(e);
			throw e;
		}
		finally {
			if(fileReader != null) {
				fileReader.close();
			}
		}
		
        // The file has already been read, so a missing or unreadable config.ini fails before any
        // dialog appears.
        MessageDialog dialog = new MessageDialog(
        			Display.getDefault().getActiveShell(),
        			PASMessages.LanguageSwitchRestartDialog_TITLE, 
        			null,
        			PASMessages.LanguageSwitchRestartDialog_MESSAGE_RestartNow, 
        			MessageDialog.QUESTION, new String[] {PASMessages.LanguageSwitchRestartDialog_BUTTON_Restart, PASMessages.LanguageSwitchRestartDialog_BUTTON_Cancel}, 
        			0);
        int ret = dialog.open();
		
		// Index 0 is the Restart button; any other result, such as Cancel, leaves config.ini
		// untouched and skips the restart.
		if(ret == 0) {
			Writer output = null;
			output = new BufferedWriter(new FileWriter(fileName));
			output.write(fileData.toString());
			output.close();	

			//This will restart the application.
			PlatformUI.getWorkbench().restart();	
		}		
	}
	
	
	/**
	 * Returns true when the first line holding osgi.nl= also holds osgi.nl= followed by newLocale,
	 * e.g. osgi.nl=de_DE matches de. A missing install location also counts as a match.
	 */
	public static boolean isCurrentLocaleSame(String newLocale) throws Exception {
		Location configArea = Platform.getInstallLocation();
		if (configArea == null) {
			// No install location, treat any locale as the current one
			return true;
		}
		
		URL location = null;
		location = new URL(configArea.getURL().toExternalForm() + "configuration" + File.separator + "config.ini");
		String fileName = location.getFile();
		BufferedReader fileReader = null;
		boolean localeExists = false;
		String oneLineFromFile = null;
		
		try {
			File pasIni = new File(fileName);
			// A missing config.ini counts as a match here, while changeLocale raises an error for
			// it.
			if(!pasIni.exists()) {
				//config.ini file does not exist
				return true;
			}
			
			fileReader = new BufferedReader(new FileReader(fileName));
			while((oneLineFromFile = fileReader.readLine()) != null) {			
				if(oneLineFromFile.contains(LANGUAGE_OPTION)) {	
					localeExists = true;
					break;
				}				
			}
		}
		catch (Exception e) {
			ExceptionLogger.logException(e);
			throw e;
		}
		finally {
			if(fileReader != null) {
				fileReader.close();
			}
		}
		
		// After the break, oneLineFromFile still holds the matching line; localeExists is tested
		// first because without a match that variable is null.
		if(localeExists && oneLineFromFile.contains(LANGUAGE_OPTION + newLocale)) {
			//the option is set as required by newLocale
			return true;
		}
		
		if(!localeExists) {
			//config.ini does not contain a locale option? try to fetch the system property
			String osLocale = System.getProperty("osgi.nl");
			if(osLocale.contains(newLocale)) {
				//the system property is set as required by newLocale
				return true;
			}
		}
		
		return false;
	}
	
	public static String getLocale() {
		String locale = LanguageSwitchHelper.LOCALE_ENGLISH; 
		try {
			// German only when de matches and en does not, e.g. osgi.nl=de gives true, then false;
			// any exception keeps the English default.
			if(isCurrentLocaleSame(LanguageSwitchHelper.LOCALE_GERMAN) && !isCurrentLocaleSame(LanguageSwitchHelper.LOCALE_ENGLISH)) {
				locale = LanguageSwitchHelper.LOCALE_GERMAN; 
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return locale;		
	}
	
}
