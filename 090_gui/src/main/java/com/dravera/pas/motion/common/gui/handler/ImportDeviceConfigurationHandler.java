/*
 * Imports a drive dump file into the device selected in the project tree. If the device is online
 * with its software enabled, the user must agree and the controller must disable it before import
 * can go ahead. The user then picks a file, its existence is checked, and a DriveDumpImporter for
 * that file and device is run through ConfigurationImportUtil.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.ConfigurationImportUtil;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.importers.DriveDumpImporter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.io.File;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

public class ImportDeviceConfigurationHandler extends AExportImportHandler {

  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    // Get the selected device.
    MotionDevice dev = getDeviceSelectedInProjectTree();
    
    boolean canImport = true;
    MotionEditorTabController controller = new MotionEditorTabController(dev);
 
    // The check applies only when both conditions hold; an offline or software-disabled device
    // goes straight to file selection.
    if (controller.isOnline() && controller.isSoftwareEnabled()) {
    	canImport = checkSoftwareEnable(controller);
    }

    if (canImport) {
      FileDialog dlg = new FileDialog(GUIUtils.getActiveShell(), SWT.OPEN);
      // Extensions pair with the names on the next line by index, so "*.pdr" shows the drive dump
      // label.
      String[] filterExt = { "*.pdr", "*.*" };
      String[] filterNames = { Messages.Export_DriveDumpFile, Messages.AllFiles_FilterText };
      dlg.setFilterExtensions(filterExt);
      dlg.setFilterNames(filterNames);
      // A null result means the dialog was cancelled, and then nothing is imported.
      String fileName = dlg.open();
      if (fileName != null) {

        File file = new File(fileName);
        // A missing file only produces an error message; nothing is imported.
        if (!file.exists()) {
          MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Error_Common, Messages.FileNotFound);
        }
        else {
          DriveDumpImporter dumpImporter = new DriveDumpImporter(fileName, dev);
          ConfigurationImportUtil importer = new ConfigurationImportUtil(dumpImporter, dev);
          importer.execute();
        }
      }
    } 
    return null;
  }

  private boolean checkSoftwareEnable(MotionEditorTabController controller) {
    
    // If the user declines, the method returns false without calling doDisable.
    boolean canImport = MotionMessageBox.showQuestionMessage(Messages.Import_Configuration_Enable_Warning);
    
    if (canImport) {
      try {
        // The import proceeds only if doDisable reports true; an interruption blocks the import
        // and is logged.
        canImport = controller.doDisable();
      }
      catch (InterruptedException e) {
        canImport = false;
        MotionLogger.logError(e);
      }
    }
    return canImport;
    
  }
}
