package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.part.FileEditorInput;

public class FixSATNoServerConnectionsAction implements IMarkerResolution {
  private String _label;
  private ServerAllocationTableQuickFixOption _option;
  private ModbusConfiguration _modbusConfig;

  @Override
public String getLabel() {
    return _label;
  }

  /**
   * This action will perform the quick fix necessary to remove the ServerAllocationTable errors
   * that occur when there is no server connection for the table
   * 
   * @param modbusConfig the modbusConfig that would have the error
   * @param option the QuickFixOption
   * @param label the text to be displayed in the GUI
   */
  public FixSATNoServerConnectionsAction(final ModbusConfiguration modbusConfig,
      final ServerAllocationTableQuickFixOption option, final String label) {
    _label = label;
    _option = option;
    this._modbusConfig = modbusConfig;
  }

  public static enum ServerAllocationTableQuickFixOption {
    RESET_TABLE, ADD_CONNECTION
  }

  /**
   * RESET_TABLE works on the file directly when no editor is open, saving and revalidating itself;
   * in an open editor it changes the editor's model, leaving save to the user.
   */
  @Override
  public void run(final IMarker marker) {
    if(_modbusConfig == null){
      return;
    }
    // Looked up before the switch; ADD_CONNECTION may replace it with a newly opened editor.
    IEditorPart editor = this.getOpenedEditor(_modbusConfig);    
    switch (_option) {
      case RESET_TABLE:
    	if(editor == null){
            ModbusUICommandController.resetModbusServerAllocationTable(_modbusConfig);     
            ModbusUtils.saveConfiguration(_modbusConfig);
            ModbusGUIValidator.performBatchValidationViaSemantic(_modbusConfig);
    	}else{
    		ModbusConfiguration modbusConfigFromEditor = ((ModbusFormEditor)editor).getModbusConfiguration();
    		ModbusUICommandController.resetModbusServerAllocationTable(modbusConfigFromEditor);
    	}
        break;

      case ADD_CONNECTION:
    	if(editor==null){
      	  	IWorkbenchPage activePage = 
      	  			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();  
    	  	try {
				// ADD_CONNECTION always needs an editor; the marker's resource is opened in the
				// Modbus editor. If that fails the error is only logged and nothing is added.
				editor = activePage.openEditor(
				  		new FileEditorInput((IFile) marker.getResource()), "com.dravera.pas.modbus.ui.ModbusEditorID",
				  		true);
			} catch (PartInitException e) {
				ExceptionLogger.logException(e);
			}    		
    	}    
    	if(editor != null){
    	  ModbusFormEditor mfEditor = ((ModbusFormEditor)editor);
          ModbusConfiguration modbusConfigFromEditor = mfEditor.getModbusConfiguration();    	
          Connection newlyCreatedConnection = ModbusUICommandController.addModbusServerConnection(modbusConfigFromEditor);
          ModbusConnectionMaster master = (ModbusConnectionMaster) mfEditor.
          		getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
          // Refreshes the editor's master and detail pages so the new server connection shows at
          // once.
          master.updateEditorsAfterAdd(Arrays.asList(newlyCreatedConnection));
    	}
        break;

    }
  }

  /**
   * Get the opened editor of the modbusConfig <code>null</code> will be returned if the modbusConfig
   * is not open in an editor.
   * 
   * @param modbusConfig the ModbusConfiguration for which to retrieve the opened editor
   * @return the editor or <code>null</code>
   */
  private IEditorPart getOpenedEditor(final ModbusConfiguration modbusConfig) {
    // Uses the active workbench page only, so an editor open in another window is not found.
    IFile iFile = WorkspaceSynchronizer.getFile(modbusConfig.eResource());    
    IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    return ResourceUtil.findEditor(page, iFile);
  }
}
