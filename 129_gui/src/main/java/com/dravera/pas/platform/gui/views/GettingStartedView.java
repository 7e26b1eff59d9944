/*
 * Shows a browser view that loads a localized HTML start page from the installation directory.
 * createPartControl fills the view with an SWT Browser pointed at html/index_<locale>.html under
 * the install location. getLocale picks that locale by scanning configuration/config.ini for the
 * first line containing "osgi.nl=". It returns German only if that line contains "osgi.nl=de", and
 * English otherwise.
 */
package com.dravera.pas.platform.gui.views;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class GettingStartedView extends ViewPart {

	public static final String LANGUAGE_OPTION = "osgi.nl="; //$NON-NLS-1$
	/**
	 * Matched as a substring, so a line such as "osgi.nl=de_CH" also selects German.
	 */
	private static final String OSGI_NL_DE = LANGUAGE_OPTION + "de"; //$NON-NLS-1$
	public static final String LOCALE_ENGLISH = "en"; //$NON-NLS-1$
	public static final String LOCALE_GERMAN = "de"; //$NON-NLS-1$

	public void createPartControl(Composite parent) {

		GridLayout layoutMain = new GridLayout();
		layoutMain.numColumns = 1;
		parent.setLayout(layoutMain);

		Browser browser = new Browser(parent, SWT.WRAP);
		// With locale "de" the URL ends in "html/index_de.html", appended directly to the install
		// location URL.
		String htmlLocation = Platform.getInstallLocation().getURL().toString() + "html/index_" //$NON-NLS-1$
				+ getLocale() + ".html"; //$NON-NLS-1$
		browser.setUrl(htmlLocation);
		browser.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Reads the language option from the installation's config.ini and
	 * returns the matching locale, defaulting to English.
	 */
	private String getLocale() {
		Location configArea = Platform.getInstallLocation();
		Platform.getProduct().getName();
		URL location = null;

		String language = LOCALE_ENGLISH;
		try {
			location = new URL(configArea.getURL().toExternalForm() + "configuration" + File.separator + "config.ini");
		} catch (MalformedURLException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}

		String classFileLocation = location.getFile();

		BufferedReader reader = null;
		boolean found = false;
		String sCurrentLine = null;
		try {

			File pasIni = new File(classFileLocation);
			pasIni.exists();
			reader = new BufferedReader(new FileReader(classFileLocation));

			// Stops at the first matching line; the break skips the next readLine, so sCurrentLine
			// still holds that line for the check below.
			while ((sCurrentLine = reader.readLine()) != null) {
				boolean sFound = sCurrentLine.contains(LANGUAGE_OPTION);
				if (sFound) {
					found = true;
					break;
				}
			}
		} catch (Exception e2) {
			ExceptionLogger.logException(e2);
			// A missing or unreadable config.ini falls back to English.
			e2.printStackTrace();
		} finally {
			// Runs in finally so the file is closed even when reading throws; reader stays null if
			// opening the file failed.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		}
		// found is only set alongside a non-null line, so this guard keeps sCurrentLine from being
		// null after reaching end of file.
		if (found) {
			String startupArgument = sCurrentLine;
			if (startupArgument.contains(OSGI_NL_DE)) {
				language = LOCALE_GERMAN;
			}
		}
		return language;
	}
}
