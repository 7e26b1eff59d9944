/*
 * A Yes/No confirmation dialog that lists several safety cards and can't be dismissed by closing
 * its window. The list holds one string array per card, with the name at index 0 and the location
 * at index 1. The constructor centres the parent shell on the primary monitor and sets a style
 * that has a title bar but no close button. handleShellCloseEvent is overridden to do nothing, so
 * only a button press ends the dialog.
 */
package com.dravera.pas.motion.safetycard.stober.gui.utils;

import com.dravera.pas.motion.common.gui.dialogs.AMultipleItemConfirmationDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

/**
 * Yes/No confirmation dialog for multiple safety cards which cannot be closed
 * via the shell's close event.
 * 
 */
public class MultipleSafetyCardCloseDialogUnclosable extends AMultipleItemConfirmationDialog
{
  /**
   * constant defining the ID for the YES button.
   */
  public static final int YES_INDEX = 0;
  
  private static final int SCARD_NAME_INDEX = 0;
  
  private static final int SCARD_LOCATION_INDEX = 1;
    
  public MultipleSafetyCardCloseDialogUnclosable(Shell shell, String shellTitle, String message, List<String[]> objectsToDeleteList)
  {
    super(shell, shellTitle, message, objectsToDeleteList);
    
    Monitor display = GUIUtils.getDisplay().getPrimaryMonitor();
    // Centres using half-widths: on a 1920-pixel-wide monitor with a 600-pixel-wide shell, x = 960
    // - 300 = 660.
    int x = display.getBounds().width / 2 - shell.getBounds().width / 2;
    int y = display.getBounds().height / 2 - shell.getBounds().height / 2;
    shell.setLocation(x, y);
        
    // The style must be set here, before create() builds the shell. Without SWT.CLOSE there is no
    // close button, and APPLICATION_MODAL blocks input to the other windows.
    setShellStyle(SWT.TITLE | SWT.APPLICATION_MODAL);
  }
  
  @Override
  protected void handleShellCloseEvent()
  {
    // do nothing, as shell must be closed by user action
  }
  
  @Override
  public void create()
  {
    super.create();
    // Index 1 is the second button and gets the No label, while YES_INDEX (0) gets Yes. Callers
    // compare the dialog's return code against YES_INDEX.
    getButton(1).setText(IDialogConstants.NO_LABEL);
    getButton(YES_INDEX).setText(IDialogConstants.YES_LABEL);
  }
  
  @Override
  protected String getObjectName(Object obj)
  {
    String result = "";
    String[] scardInfo = (String[]) obj;
    // An empty array gives an empty name, and an error is logged instead of an exception being
    // thrown.
    if (scardInfo.length > 0)  {
      result = scardInfo[SCARD_NAME_INDEX];
    } else {
      String msg = new StringBuilder("expected string array to be of size 2, was: ").append(scardInfo.length).toString();
      MotionLogger.logError(new RuntimeException(msg));
    }
    
    return result;
  }

  @Override
  protected String getObjectLocation(Object obj)
  {
    String result = "";
    String[] scardInfo = (String[]) obj;
    // The array needs at least two entries to have a location. A shorter array gives an empty
    // string and a logged error.
    if (scardInfo.length > 1)  {
      result = scardInfo[SCARD_LOCATION_INDEX];
    } else {
      String msg = new StringBuilder("expected string array to be of size 2, was: ").append(scardInfo.length).toString();
      MotionLogger.logError(new RuntimeException(msg));
    }
    
    return result;
  }
}
