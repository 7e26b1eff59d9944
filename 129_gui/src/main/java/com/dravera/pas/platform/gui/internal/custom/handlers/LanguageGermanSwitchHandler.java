/*
 * Handles the command that switches the user interface language to German by passing the command's
 * locale parameter to LanguageSwitchHelper. isEnabled disables the command while the current
 * locale is already "de". A failure in either method is logged to the exception logger, to
 * standard error and to the class logger, and is then reported in an error dialog.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.LanguageSwitchHelper;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Handler to switch the current language to GERMAN.
 * 
 */
public class LanguageGermanSwitchHandler extends AbstractHandler
{
    private static Logger _logger = null;

    /**
     * gets the Logger instance
     * 
     * @return Logger
     */
    public static Logger getLogger()
    {
        if (_logger == null)
        {
            _logger = PlatformCorePlugin.getLogger(LanguageGermanSwitchHandler.class);
        }
        return _logger;
    }

    /**
     * the command has been executed, so extract the needed information from the application
     * context.
     */
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        getLogger().log(UserActions.USER_ACTION, "Switching language to German");
        // The locale to apply is read from the command parameter, so the command definition
        // supplies the value.
        final String locale = event.getParameter("com.dravera.pas.platform.gui.language.locale");

        try
        {
            LanguageSwitchHelper.changeLocale(locale);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            // _logger cannot be null here, because getLogger was called at the start of execute.
            _logger.error(e.getMessage());
            displayErrorDialog(e.getLocalizedMessage());
        }
        return null;
    }

    @Override
    public boolean isEnabled()
    {
        try
        {
            // The command is enabled whenever the current locale is not "de".
            if (!LanguageSwitchHelper.isCurrentLocaleSame("de"))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            getLogger().error(e.getMessage());
            displayErrorDialog(e.getLocalizedMessage());
        }
        // Reached only when the locale check throws, so the command stays enabled. The error
        // dialog opens again on each failing evaluation.
        return true;
    }

    /**
     * Displays the error dialog in case of unexpected exceptions.
     * 
     * @param a_message
     */
    private void displayErrorDialog(String a_message)
    {
        // getDefault() returns the display from any thread, unlike getCurrent() in the English
        // handler, but getActiveShell still has to be called on the UI thread.
        MessageDialog.openError(Display.getDefault().getActiveShell(),
                PASMessages.LanguageSwitchFailureDialog_TITLE, a_message);
    }
}
