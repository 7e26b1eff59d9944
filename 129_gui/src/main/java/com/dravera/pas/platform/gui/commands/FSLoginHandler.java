/*
 * Handles a command by logging a user-action entry and then opening the FS login dialog over the
 * active shell of the current display. It returns no result.
 */
package com.dravera.pas.platform.gui.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.dialogs.FSLogin;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Display;

public class FSLoginHandler extends AbstractHandler implements IHandler
{
    private static Logger logger = null;

    /**
     * Creates the class logger from the core plugin on the first call and returns that same
     * instance on every later call.
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(FSLoginHandler.class);
        }
        return logger;
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        getLogger().log(UserActions.USER_ACTION, "User logging as FS user");
        // Display.getCurrent() is non-null only on the SWT UI thread, so this method must run on
        // that thread.
        FSLogin login = new FSLogin(Display.getCurrent().getActiveShell());
        login.open();

        return null;
    }
}
