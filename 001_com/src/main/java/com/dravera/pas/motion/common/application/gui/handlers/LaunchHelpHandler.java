/*
 * Opens a compiled HTML help file with the Windows hh.exe viewer. launchHelp builds the file name
 * from the osgi.nl locale and falls back to the English file when the localized one is missing. It
 * throws when neither file exists. execute logs any failure and rethrows it wrapped in a
 * RuntimeException, so the command framework sees the error.
 */
package com.dravera.pas.motion.common.application.gui.handlers;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.FileDirectoryUtilities;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class LaunchHelpHandler extends AbstractHandler
{
	//Help file names
	private static final String HELP_FILE_PREFIX = "PASmotion-online-help-";
	private static final String HELP_FILE_EXTENSION = ".chm";
	private static final String HELP_ROOT_FOLDER = "Help";
	
	//Supported locales
	public static final String LOCALE_ENGLISH = "EN";
	public static final String LOCALE_GERMAN = "DE";

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		try
		{
			launchHelp();
			return null;
		}
		catch (Exception e)
		{
			MotionLogger.logInfo("Unable to launch help file", //$NON-NLS-1$
					"com.dravera.pas.motion.common.application"); //$NON-NLS-1$
			throw new  RuntimeException(e);
		}
	}
	
	public static void launchHelp() throws Exception
	{
		String locale = System.getProperty("osgi.nl");
		String INSTALL_PATH = FileDirectoryUtilities.getInstallPath();
		// No separator is inserted between the install path and the folder, so the install path
		// has to end with one.
		String HELP_FILE_DIR = INSTALL_PATH+HELP_ROOT_FOLDER;
		// Example: locale "de" gives Help, a separator, then PASmotion-online-help-DE.chm, which
		// is the prefix, the upper-cased locale and the extension.
		String PATH_TO_FILE = HELP_FILE_DIR+File.separator+HELP_FILE_PREFIX+locale.toUpperCase()+HELP_FILE_EXTENSION;
		String PATH_TO_DEFAULT_FILE = HELP_FILE_DIR+File.separator+HELP_FILE_PREFIX+LOCALE_ENGLISH+HELP_FILE_EXTENSION;
		
		File helpFileCurrentLanguage = new File(PATH_TO_FILE);
		File defaultFile = new File(PATH_TO_DEFAULT_FILE);
		
		try
		{
			if( helpFileCurrentLanguage.exists())
			{
				openHelpFile(helpFileCurrentLanguage);
			}
			else if( defaultFile.exists())
			{
				openHelpFile(defaultFile);
			}
			else 
			{
				// Neither the localized nor the English file exists; the message reports the
				// localized path.
				throw(new Exception("Error. Failed to launch Help. Cannot find " + helpFileCurrentLanguage.getAbsolutePath()));
	        }
	
		}
		catch (URISyntaxException e1)
		{
			MotionLogger.logError(e1);
			throw e1;
		}
		catch (IOException e1)
		{
			MotionLogger.logError(e1);
			throw e1;
		}
	}
	
	public static void openHelpFile(File helpFile) throws IOException, URISyntaxException
	{
        // A missing file is ignored here: no process is started and nothing is thrown.
        if (helpFile.exists()) 
        {
        	// The path is passed as a separate argument, so a path with spaces reaches hh.exe as
        	// a single argument.
        	String[] WINDOWS_HELP_EXE = { "hh.exe", helpFile.getAbsolutePath() };
            // exec starts the viewer as a separate process without waiting for it, so the command
            // returns while help is still open.
            Runtime.getRuntime().exec(WINDOWS_HELP_EXE);
        }
	}
}
