/*
 * Runs the menu command that builds a wiring test configuration, either from a list of selected
 * devices or from a single hardware configuration (a DeviceContainer). setEnabled derives the
 * baseEnabled flag from the selection in the evaluation context, and isEnabled combines that flag
 * with the inherited state. execute refuses to run while unsaved changes exist, or while the
 * project already holds programs, component block types, mappings, watch lists or deployments. It
 * then asks for confirmation, gathers the IO structure variables and runs
 * CreateForceMonitoringConfigurationCommand inside a progress dialog. Link and page-change
 * notification are switched back on afterwards.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.TitleAreaMessageBox;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointProviderBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.dialogs.WiringConfigProgressMonitorDialog;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateForceMonitoringConfigurationCommand;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IPasTeamService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler that creates a wiring test configuration for the selected devices
 * or the selected hardware configuration.
 */
public class CreateWiringConfigurationHandler extends AbstractHandler {

    /**
     * Help key handed to the confirmation dialog built in shouldProceed.
     */
    private static final String HELP_KEY = "wiringtestconfig";
    
    private static Logger logger = null;
    
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(CreateWiringConfigurationHandler.class);
        }
        return logger;
    }

    /**
     * Written by setEnabled and read by isEnabled. It starts as false, so the handler stays
     * disabled until setEnabled has run at least once.
     */
    private boolean baseEnabled;
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
     */
    @Override
    public boolean isEnabled() {
        // A failed selection check wins over whatever enabled state the base class holds.
        if (!baseEnabled) {
            return false;
        }
        return super.isEnabled();
    }
    
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.commands.AbstractHandler#setEnabled(java.lang.Object)
     */
    @Override
    public void setEnabled(Object evaluationContext) {
        // Starts out enabled. Each check below that fails clears the flag and returns early, which
        // also skips the call to super.setEnabled at the end.
        baseEnabled = true;
        if(!MultiUtils.isUserAuthorised()){
            baseEnabled = false;
            return;
        }
        
        // A context that is not an IEvaluationContext, or whose default variable is not a List,
        // skips every check. The handler then stays enabled whenever the user is authorised.
        if (evaluationContext instanceof IEvaluationContext) {
            final IEvaluationContext evalContext = (IEvaluationContext) evaluationContext;
            if (evalContext.getDefaultVariable() instanceof List<?>) {
            	List<?> o = (List<?>) evalContext.getDefaultVariable();
            	IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class);
            	//if we have a hardware configuration
            	if(o.size() == 1 && (o.get(0) instanceof DeviceContainer)){
            		 // This branch handles a single selected container: the container is judged by
            		 // all SSP devices of its project rather than by itself.
            		 ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
                     Assert.isNotNull(deviceService);
                     IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) o.get(0));
                     IPasTeamService pasProjectService = (IPasTeamService) PASServicePlugin
             				.getPASService(IPasTeamService.class);
                     // Team projects are always excluded, both in this branch and again for each
                     // element in the loop below.
                     if (pasProjectService.isTeamProject(pasProject.getEclipseProject().getProject())) {
                     	baseEnabled = false;
                     	return;
                     }
                     List<ISSPDevice> devices = deviceService.getAllSSPDevices(pasProject);
                     // A project with no SSP devices, or a null device list, disables the command.
                     if(devices == null || devices.isEmpty()){
                    	 baseEnabled = false;
                    	 return;
                     }
                     // Example: if the project holds only one PMI device and one PC, the flag
                     // stays false and the command is disabled. Adding one device of any other
                     // kind enables it.
                     boolean nonPMIPCDevice = false;
                     for(ISSPDevice device : devices){
                    	 if(!ddfService.isPMIDevice(device.getOrderNo()) && !ddfService.isPC(device.getOrderNo())){
                    		 nonPMIPCDevice = true;
                    		 break;
                    	 }
                     }
                     if(!nonPMIPCDevice){
                    	 baseEnabled = false;
                    	 return;
                     }
            	}
            	
            	//iterate through all elements
                for (Object object : o) {
                    // A single element of any other type, for example a folder selected together
                    // with devices, disables the command.
                    if (!((object instanceof Device)||(object instanceof DeviceContainer))) {
                        baseEnabled = false;
                        return;
                    }
                    // Only objects in the currently active project qualify.
                    if (!PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((EObject) object)) {
                        baseEnabled = false;
                        return;
                    }
                    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) object);
                    IPasTeamService pasProjectService = (IPasTeamService) PASServicePlugin
            				.getPASService(IPasTeamService.class);
                    if (pasProjectService.isTeamProject(pasProject.getEclipseProject().getProject())) {
                    	baseEnabled = false;
                    	return;
                    }
                    
                    // check if device is PMI device
					if (object instanceof Device) {
						// Selected PMI devices and PCs are rejected, because the command only
						// applies to other device kinds.
						if (ddfService.isPMIDevice(((Device) object)
								.getOrderNo())|| ddfService.isPC(((Device) object)
										.getOrderNo())) {
							baseEnabled = false;
							return;
						}
					} else if (object instanceof DeviceContainer) {
						// check that only one device container can be selected
						if (o.size() > 1) {
							// Example: selecting a container together with a device gives a size
							// of 2, so the command is disabled. A container is accepted only when
							// it is selected on its own.
							baseEnabled = false;
							return;
						}
					 }
                        
                }
            }
        }
        // Reached only when every check has passed.
        super.setEnabled(evaluationContext);

    }
    
    /**
     * the command has been executed, so extract the needed information
     * from the application context.
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {

    	//check if the changes are saved
        PASSaveAllAction saveAllAction = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
        // An enabled save-all action is taken to mean there are unsaved changes. The user is asked
        // to save, and nothing else happens.
        if (saveAllAction.isEnabled()) {
            MessageDialog md = new MessageDialog(
            		Display.getCurrent().getActiveShell(),
            		PASmultiMessages.SaveRequiredDialog_TITLE, null,
            		PASmultiMessages.SaveRequiredDialog_MESSAGE_UserSaveChangesWiring,
                    MessageDialog.INFORMATION, new String[] { IDialogConstants.CLOSE_LABEL }, 0);
        	
            md.open();
         
            return null;
        }
    	
        TreeSelection  selection = null;
        List<Device> selectedDevices = null;
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                      " Menu item 'Creating wiring test configuration' pressed ");
        // A selection that is not a tree selection ends the command silently.
        if(!(HandlerUtil.getCurrentSelection(event) instanceof TreeSelection))
        	return null;
        
        selection = (TreeSelection)HandlerUtil.getCurrentSelection(event);
        // Only the type of the first element decides whether the command runs. If it is neither a
        // Device nor a DeviceContainer, execution falls through to return null.
        if(DevicePackage.eINSTANCE.getDevice().isInstance(selection.getFirstElement())||ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(selection.getFirstElement())){
        	//check if the project already contains items
        	final IPasProject pasProject = PlatformUIPlugin.getProjectManager().getPasProject((EObject) selection.getFirstElement());
        	// An empty result means none of the checked item kinds exist in the project, so
        	// creation may go ahead.
        	StringBuilder foundItems = findItemsInProject(pasProject);
        	//show message Dialog if the project contains "Items"
            if (foundItems.length() != 0) {

            	// The concatenated item messages are inserted into the error text, so the user
            	// sees every kind of item that blocks creation.
            	String msg = NLS.bind(
                		PASmultiMessages.WireCongfig_FoundItemInProjectDialogMessage, foundItems);

            	MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(),
            			PASmultiMessages.foundItemsDialog_TITLE, null,
            			msg, MessageDialog.ERROR, new String[] { IDialogConstants.CLOSE_LABEL }, 0);
            	md.open();
            
                return null;
            }
            //show special warning dialog before creating a wiring configuration
            boolean shouldProceed=  shouldProceed();
			// A declined confirmation is logged as a user action, and the command stops before any
			// IO data is gathered.
			if (!shouldProceed) {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                        " 'Creating wiring test configuration' action was not confirmed by user ");
	            return null;
	        }
			 
	        // Declared final so that the anonymous runnable below can capture it.
	        final Map<String,Set<IOPointProviderBean>> ioDevicesDataStructure;
            // If the first element is not a container, the whole selection is treated as a list of
            // Device objects. setEnabled only allows that state when every element is a Device.
            if(!ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(selection.getFirstElement())){

            // Unchecked conversion of the raw selection list. The loop below would throw a
            // ClassCastException on any element that is not a Device.
            selectedDevices = selection.toList();

        	List<String> devicesNames = new ArrayList<String>();
    		for(Device device : selectedDevices){
    			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
    					" Creating wiring test configuration: Selected Device -> " + device.getName());
                devicesNames.add(device.getName());
            }
            // The device names serve as lookup keys. The result maps strings to sets of IO point
            // provider beans.
            ioDevicesDataStructure = PmultiInterfaceModelController.getInstance().getIOStructVariables(devicesNames);
            }else{
            	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
    					" Creating wiring test configuration: Selected Hardware configuration");
            	 // The overload without arguments collects the IO variables for the whole hardware
            	 // configuration.
            	 ioDevicesDataStructure = PmultiInterfaceModelController.getInstance().getIOStructVariables();
            }
            
            try {

            	
				WiringConfigProgressMonitorDialog dialogMonitor = new WiringConfigProgressMonitorDialog(Display.getDefault().getActiveShell());
				dialogMonitor.setCancelable(true);
				// With fork and cancelable both true, JFace runs the runnable outside the UI
				// thread, and the user can cancel it through the monitor.
				dialogMonitor.run(true, true, new IRunnableWithProgress() {
					@Override
					public void run(IProgressMonitor monitor)  {
						// The command receives the project captured above and the IO map built
						// before the dialog opened.
						CreateForceMonitoringConfigurationCommand forceMonitorCommand = new CreateForceMonitoringConfigurationCommand( pasProject, ioDevicesDataStructure);  
						try {
							// The null argument is the command's adaptable info; only the progress
							// monitor is supplied.
							forceMonitorCommand.execute(monitor, null);
							
							CommandResult result = forceMonitorCommand.getCommandResult();
			    			 // The status is compared by identity with the shared CANCEL_STATUS.
			    			 // Only a cancel status whose return value is a List is turned into an
			    			 // exception, so the catch below logs it and shows the failure dialog.
			    			 // A cancel status with any other return value passes silently.
			    			 if (result.getStatus() == Status.CANCEL_STATUS) {
			    				 Object object = result.getReturnValue();
				    			 if(object instanceof List<?>){
				    				 List returnValue = (List)object;
				    				 throw new Exception(returnValue.toString());
				    			 }
				    				
			    			 }
						}catch (Exception e) {
							// Any failure inside the command is handled here, so the outer catch
							// never sees it.
							getLogger().error(e.getMessage(), e);

							MessageDialog md = new MessageDialog(
									Display.getCurrent()
											.getActiveShell(),
									PASmultiMessages.wireConfigFailedDialog_TITLE,
									null,
									PASmultiMessages.createWiringConfigFailed,
									MessageDialog.ERROR,
									new String[] { IDialogConstants.OK_LABEL },
									0);

							md.open();
							
						} finally{
							// Runs in every outcome, whether success, failure or cancel, so link
							// and page-change notification are always switched back on after the
							// command.
							monitor.done();
							MultiModelUtils.turnOnLinkNotification();
			    		 	MultiModelUtils.turnOnPageChangeNotification();
			    		 	getLogger().info("link notification turned on.");
						}
						
					}

				});
				
				// Shown whenever run returns normally, which includes the case where the inner
				// catch has already reported a failure.
				MessageDialog messageDialog = new MessageDialog(Display.getCurrent()
						.getActiveShell(),
						PASmultiMessages.wireConfigFailedDialog_TITLE,
						null,
						PASmultiMessages.BuildDownloadDialog_TITLE,
						MessageDialog.INFORMATION,
						new String[] { IDialogConstants.OK_LABEL },
						0);
				messageDialog.open();
			}catch (Exception e) {
					// Catches any exception from run itself, including the invocation and
					// interruption exceptions declared by the progress dialog.
					getLogger().error(e.getMessage(), e);

					MessageDialog md = new MessageDialog(
							Display.getCurrent()
									.getActiveShell(),
							PASmultiMessages.wireConfigFailedDialog_TITLE,
							null,
							PASmultiMessages.createWiringConfigFailed,
							MessageDialog.ERROR,
							new String[] { IDialogConstants.OK_LABEL },
							0);

					md.open();
					
			}
        }	

        // Every path ends here or in an earlier return of null; the handler never returns a value.
        return null;
    }
    
    /**
     * Warn the user if he really wants to proceed with the wiring configuration test.
     * @return <code>true</code> if the user really wants to proceed otherwise <code>false</code>
     */
    private boolean shouldProceed() {
        // An anonymous subclass turns the generic message box into a Yes/No warning.
        TrayDialog areaMessageBox = new TitleAreaMessageBox(Display.getCurrent().getActiveShell(),
                                                            PASmultiMessages.WiringConfigDialog_Title,
                                                            PASmultiMessages.WiringConfigDialog_Title_Message,
                                                            PASmultiMessages.WiringConfigDialog_Label,
                                                            HELP_KEY) {
            @Override
            protected Control createPilzDialogArea(final Composite parent) {
                Control control = super.createPilzDialogArea(parent);
                // The message is set after the parent builds the area, so the WARNING icon
                // replaces the one set during construction.
                setMessage(PASmultiMessages.WiringConfigDialog_Title_Message, IMessageProvider.WARNING);
                return control;
            }

            @Override
            protected void createButtonsForButtonBar(final Composite parent) {
                // Yes is mapped to OK_ID and is the default button. No is mapped to CANCEL_ID, so
                // pressing No or closing the window gives a return code other than OK.
                createButton(parent, IDialogConstants.OK_ID, IDialogConstants.YES_LABEL, true);
                createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.NO_LABEL, false);
            }
        };
        areaMessageBox.open();
        if (areaMessageBox.getReturnCode() != Window.OK) {
            return false;
        }
        return true;
    }
    
    
  /**
   * Appends one message for each kind of existing item it finds. For example, a project with both
   * mappings and deployments yields FoundMappings followed by FoundDeployments. The multi program
   * is read from the active project, while mappings and deployments come from the given
   * pasProject.
   */
  private StringBuilder findItemsInProject(IPasProject pasProject) {
    /*
	 * if MultiProgram  is not empty 
	 * or If there are some CB Types in the Multi Component
	 * or there are mappings
	 * or there are VariableWatchLists
	 * or there are Deployment in the devices
	 * then show message dialog 
	 */
    StringBuilder messages = new StringBuilder();
    Project actPr = PlatformUIPlugin.getProjectManager().getActiveProject();
    PasMultiProgram multiProgram = (PasMultiProgram) actPr
    		.getChild(PasMultiProgram.class);
    // Existing page definitions count as a non-empty multi program.
    if(!multiProgram.getProgramsContainer().getPageDefinitions().isEmpty()){
    	messages.append(PASmultiMessages.FoundMultiPrograms);
    }
    if(projectContainsCBTypes(multiProgram)){
    	messages.append(PASmultiMessages.FoundCBTypes);
    }
    if(projectContainsMappings(pasProject)){
    	messages.append(PASmultiMessages.FoundMappings);
    }
    // The watch lists are read from a single shared controller, not from pasProject.
    if(!VariableWatchLogicControl.getInstance().getLists().isEmpty()){
    	messages.append(PASmultiMessages.FoundVariableWatchLists);
    }
    if(!DeploymentController.getInstance(pasProject).getAllDeployments().isEmpty()){
    	messages.append(PASmultiMessages.FoundDeployments);
    }
    return messages;
}
  
  private boolean projectContainsMappings(IPasProject pasProject) {
	  // Only internal mappings are checked here.
	  IMapper mapper = MapperFactory.getMapper(pasProject);
	  boolean containsMappings = !mapper.getAllInternalMappings().isEmpty() ; 
	  return containsMappings;
	  
}


  /**
   * Returns true at the first ComponentBlockType child; children of other types are ignored.
   */
  private boolean projectContainsCBTypes(PasMultiProgram multiProgram) {
    boolean containsCbTypes = false;
    for (PBaseObject pbo : multiProgram.getComponentBlockTypesContainer()
            .getChildren()) {
    	if(pbo instanceof ComponentBlockType){
    		containsCbTypes = true;
    		break;
    	}
    }
    return containsCbTypes;
}
}
