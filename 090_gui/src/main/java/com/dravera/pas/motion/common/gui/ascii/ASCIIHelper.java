package com.dravera.pas.motion.common.gui.ascii;

import com.dravera.pas.motion.common.gui.ViewFinder;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.FileDirectoryUtilities;

import java.util.Locale;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;

public class ASCIIHelper {
	
	/**
	 * minimum length of an ascii command string parameter
	 */
	private static final int MINIMUM = 0;
	/**
	 * file extension for all help files
	 */
	private static final String ASCII_FILE_EXTENSION = ".html";
	/**
	 * Location path to all of the ASCII html help files
	 */
	public static final String ASCII_FOLDER_NAME = "ascii";
	/**
	 * All help files will be installed in this relative location to the install path.
	 */
	public static final String HELP_ROOT_FOLDER = "Help";
	
	/**
	 * Displays the ascii help, which is displayed in a view, to the user. 
	 * The help view is getting the help file to display, built from the
	 * given parameter and the current language, from this method.
	 * <br><br>
	 * If the parameter is empty, or the help file name cannot be built,
	 * an empty page is shown.
	 * 
	 * @param driveParameter A string command to use with help show
	 */
	public static void showHelp(final String driveParameter){
		// The work is queued on the UI thread, so it runs later and may be called from any thread;
		// the view lookup and browser calls need that thread.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				IViewPart helpView = ViewFinder.findView("com.dravera.pas.motion.common.gui.ascii.helpview");
				
				// A null parameter or a missing help view does nothing at all, not even the empty
				// page.
				if ((driveParameter != null) && (helpView != null) && (helpView instanceof IHelpView)) {
					IHelpView h = (IHelpView) helpView;
					if(driveParameter.length() > MINIMUM){
						try {
							String lang = Locale.getDefault().getLanguage();
							String installPath = FileDirectoryUtilities.getInstallPath();
							
							int indexOfForwardSlash = installPath.indexOf('/');
							
							// A leading slash such as "/C:/..." is removed; only the first slash
							// is dropped, and only when it is the very first character.
							if(indexOfForwardSlash == MINIMUM){
								installPath = installPath.replaceFirst("/", "");
							}
							
							// The install path is used as it is, so it has to end with a separator
							// for "Help" to be appended correctly.
							String HELP_FILE_DIR = (new StringBuilder(installPath))
									.append(HELP_ROOT_FOLDER).toString();
							// For example the command ASLPOS in a German locale gives
							// "<install>Help/ascii/ASLPOS_de.html".
							String fileName = (new StringBuilder(HELP_FILE_DIR))
									.append("/")
									.append(ASCII_FOLDER_NAME)
									.append("/")
									.append(driveParameter)
									.append("_")
									.append(lang)
									.append(ASCII_FILE_EXTENSION).toString();

							h.showHelp(fileName);
						} catch (Exception e) {
							// Any failure, for example from the install path lookup, is logged and
							// falls back to the empty page.
							MotionLogger.logError(e);
							showEmptyHelp(h);
						}
					}else{
						showEmptyHelp(h);
					}
					

					
				}
			}

			private void showEmptyHelp(IHelpView h) {
				h.showHelp(IHelpView.ABOUT_BLANK);
			}
		});
	}
	

}
