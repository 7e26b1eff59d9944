/*
 * Reads the tool language from the JVM default locale and the diagnostic languages from
 * DiagLanguageUtils, and changes the tool language by rewriting the "-nl" option in the launcher's
 * ini file. changeLocale finds that file from the "eclipse.launcher" system property and the
 * install location, writes it, and only afterwards asks whether to restart, because the new
 * language takes effect only when the application starts again. Cancelling keeps the written file,
 * so the change applies on the next start.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The language of the tool and the languages of the diagnostic texts. The tool language is the
 * one the application was started with ("-nl" in its launcher ini file); a switch writes the new
 * one there and restarts the application.
 */
public class LanguageSwitchHelper {

	private static final String NL_ARGUMENT = "-nl"; //$NON-NLS-1$

	private LanguageSwitchHelper() {
	}

	/**
	 * @return the language of the tool
	 */
	public static Locale getLocale() {
		return Locale.getDefault();
	}

	public static boolean isCurrentLocaleSame(String locale) {
		// Only the language parts are compared, so with a default locale of de_DE the argument
		// "de" counts as the same.
		return getLocale().getLanguage().equals(new Locale(locale).getLanguage());
	}

	/**
	 * @return the primary diagnostic language of the active project
	 */
	public static Locale getDiagnosticsLocale() {
		// The project used is the one DiagLanguageUtils takes as active.
		return new Locale(DiagLanguageUtils.getPrimaryDiagLang());
	}

	/**
	 * @return the primary diagnostic language of the project
	 */
	public static Locale getDiagnosticsLocale(IPasProject project) {
		return new Locale(DiagLanguageUtils.getPrimaryDiagLang(project));
	}

	/**
	 * The secondary diagnostic texts are in English; for a project whose primary language is
	 * English they are in the tool language.
	 *
	 * @return the secondary diagnostic language of the project
	 */
	public static Locale getSecondaryDiagnosticsLocale(IPasProject project) {
		Locale primary = getDiagnosticsLocale(project);
		// For example, a German primary language gives English, while an English primary language
		// in a French tool gives French.
		if (Locale.ENGLISH.getLanguage().equals(primary.getLanguage())) {
			return getLocale();
		}
		return Locale.ENGLISH;
	}

	/**
	 * Writes the language into the launcher ini file and, when the user agrees, restarts.
	 *
	 * @throws IOException if the ini file is missing or cannot be written
	 */
	public static void changeLocale(String locale) throws IOException {
		File iniFile = getLauncherIniFile();
		if (iniFile == null || !iniFile.isFile()) {
			throw new IOException(PASMessages.Generic_MESSAGE__PASiniFileMissing);
		}
		List<String> lines = new ArrayList<String>(Files.readAllLines(iniFile.toPath(), StandardCharsets.UTF_8));
		// The ini file holds an option and its value on two separate lines, so the value is the
		// line after "-nl".
		int index = lines.indexOf(NL_ARGUMENT);
		if (index >= 0 && index + 1 < lines.size()) {
			lines.set(index + 1, locale);
		} else {
			// The locale is inserted first and "-nl" before it, so the first two lines become
			// "-nl" and then the locale; this path is also taken when "-nl" is the last line with
			// no value after it.
			lines.add(0, locale);
			lines.add(0, NL_ARGUMENT);
		}
		Files.write(iniFile.toPath(), lines, StandardCharsets.UTF_8);

		// Without a running workbench the file is only written and no dialog is shown.
		if (PlatformUI.isWorkbenchRunning()) {
			Display display = PlatformUI.getWorkbench().getDisplay();
			// Button index 0 is Restart and also the default button, so only that choice yields 0.
			boolean restart = MessageDialog.open(MessageDialog.QUESTION, display.getActiveShell(),
					PASMessages.LanguageSwitchRestartDialog_TITLE, PASMessages.LanguageSwitchRestartDialog_MESSAGE_RestartNow,
					0, PASMessages.LanguageSwitchRestartDialog_BUTTON_Restart,
					PASMessages.LanguageSwitchRestartDialog_BUTTON_Cancel) == 0;
			if (restart) {
				PlatformUI.getWorkbench().restart();
			}
		}
	}

	private static File getLauncherIniFile() {
		String launcher = System.getProperty("eclipse.launcher"); //$NON-NLS-1$
		if (launcher == null || Platform.getInstallLocation() == null) {
			return null;
		}
		String name = new File(launcher).getName();
		// "pas.exe" becomes "pas", so the file looked for is "pas.ini" in the install folder.
		if (name.toLowerCase(Locale.ROOT).endsWith(".exe")) { //$NON-NLS-1$
			name = name.substring(0, name.length() - 4);
		}
		try {
			File installDir = new File(Platform.getInstallLocation().getURL().toURI());
			return new File(installDir, name + ".ini"); //$NON-NLS-1$
		} catch (URISyntaxException e) {
			// A location URL that is not a valid URI falls back to its raw path.
			return new File(Platform.getInstallLocation().getURL().getPath(), name + ".ini"); //$NON-NLS-1$
		}
	}

	static IPasProject getActiveProject() {
		return PlatformLogicPlugin.getProjectManager().getActivePasProject();
	}
}
