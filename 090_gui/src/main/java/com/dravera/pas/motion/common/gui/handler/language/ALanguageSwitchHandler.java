package com.dravera.pas.motion.common.gui.handler.language;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The chosen locale is stored as an osgi.nl entry in config.ini and takes effect only after
 * restart.
 */
public class ALanguageSwitchHandler extends AbstractHandler {
	// configuration option that holds the language
    private static final String LANGUAGE_OPTION = "osgi.nl="; //$NON-NLS-1$

    private static final String CONFIG_FILE_NAME = "config.ini"; //$NON-NLS-1$

    /** Country codes of the available languages */
    protected static final String DE = "de"; //$NON-NLS-1$

    protected static final String EN = "en"; //$NON-NLS-1$

    private static final Charset CONFIG_INI_CHARSET = StandardCharsets.UTF_8;

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // The locale comes from the command parameter. It is not checked here, so null would be
        // written literally as "null".
        String locale = event.getParameter("com.dravera.motion.ui.language.locale"); //$NON-NLS-1$
        boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
                Messages.Switch_Language_Question_Title, Messages.Switch_Language_Question_Message);
        if (confirmed) {
            try {
                // The config file is written before restart, so the new language applies on the
                // next launch. Any failure is logged and the restart is skipped.
                updateConfiguration(locale);

                PlatformUI.getWorkbench().restart();
            } catch (Exception e) {
                MotionLogger.logError(e);
            }
        }
        return null;
    }
    
    /**
     * Checks the current language. Returns true if current language is also the
     * parameter of the method, otherwise false.
     *
     * @param locale the locale to check
     * @return true if current locale is the supplied one otherwise false
     */
    protected boolean checkCurrentLocale(String locale) {
        boolean currentLocal = false;
        // Only the language part is compared, ignoring case. For example, a default of de_DE
        // matches "DE".
        String language = Locale.getDefault().getLanguage();
        currentLocal = language.equalsIgnoreCase(locale);
        return currentLocal;
    }

    /**
     * Method for setting a new locale.
     *
     * @param locale
     *            country code of the new locale (de, en, ...)
     *
     * @throws MalformedURLException
     *             if the URL of the config file is invalid
     * @throws Exception
     *             if the config file is missing and cannot be created
     * @throws IOException
     *             if the config file cannot be read or written
     */
    private static void updateConfiguration(String locale) throws MalformedURLException,
            Exception, IOException {
        Location configArea = Platform.getConfigurationLocation();
        // Without a configuration area there is nowhere to persist the setting, so the call does
        // nothing.
        if (configArea == null) {
            return;
        }
        URL location = null;
        // get the URL for the config.ini file
        location = new URL(configArea.getURL().toExternalForm() + CONFIG_FILE_NAME);

        String fileName = location.getFile();
        StringBuffer fileData = new StringBuffer();
        BufferedReader fileReader = null;
        try {
            File dis1Ini = new File(fileName);
            // A missing config.ini is created empty, so the result then holds only the locale
            // line.
            if (!dis1Ini.exists()) {
                File f = new File(dis1Ini.getAbsolutePath());
                boolean created = false;
                created = f.createNewFile();
                if (!created) {
                    String message = "Missing config file: " + dis1Ini.getAbsolutePath(); //$NON-NLS-1$
                    throw new RuntimeException(message);
                }
            }
            // read the config.ini line by line
            fileReader = new BufferedReader(new FileReader(fileName, CONFIG_INI_CHARSET));
            String oneLineFromFile = null;
            while ((oneLineFromFile = fileReader.readLine()) != null) {
                // Every line containing osgi.nl= is dropped, which removes earlier settings and
                // prevents duplicates.
                if (!oneLineFromFile.contains(LANGUAGE_OPTION)) {
                    fileData.append(oneLineFromFile);
                    fileData.append("\n"); //$NON-NLS-1$
                }
            }
            // add the new locale to the config content
            fileData.append(LANGUAGE_OPTION);
            fileData.append(locale);
        } catch (Exception e) {
            throw e;
        } finally {
            if (null != fileReader) {
                fileReader.close();
            }
        }
        Writer output = null;
        // overwrite the old config.ini file
        output = new BufferedWriter(new FileWriter(fileName, CONFIG_INI_CHARSET));
        output.write(fileData.toString());
        output.close();
    }
}
