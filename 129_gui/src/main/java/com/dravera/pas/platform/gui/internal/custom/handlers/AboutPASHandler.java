/*
 * Handles the command that writes a user-action log entry and then opens the About dialog over
 * whichever shell is active.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.dialogs.AboutDialog;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AboutPASHandler extends AbstractHandler {

   private static Logger logger = null;

   /**
    * Provides access to the {@link Logger} instance for this class.
    *
    * @return {@link Logger} instance
    */
   public static Logger getLogger() {
      // The logger is fetched from the core plugin on the first call and cached in the static
      // field for later calls.
      if (logger == null) {
         logger = PlatformCorePlugin.getLogger(AboutPASHandler.class);
      }
      return logger;
   }

   /**
    * {@inheritDoc} Opens About PAS4000 dialog
    */
   @Override
   public Object execute(ExecutionEvent event) throws ExecutionException {
       PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User clicked About PAS4000 under help menu");
       // Display.getCurrent is non-null only on the SWT UI thread, so execute must be called on
       // that thread.
       Shell shell = Display.getCurrent().getActiveShell();
       AboutDialog dialog = new AboutDialog(shell);
       dialog.open();

       // The command produces no result value.
       return null;
   }

}
