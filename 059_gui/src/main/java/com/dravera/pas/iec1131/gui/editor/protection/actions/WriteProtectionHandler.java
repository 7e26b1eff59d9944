package com.dravera.pas.iec1131.gui.editor.protection.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IParameter;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

/**
 * Handler to write protect the selected POU.
 * 
 * The action can be accessed from the context menu on POU's in the common navigator 
 * (Project Explorer)
 */
public class WriteProtectionHandler extends AbstractHandler implements IElementUpdater
{

	private Object _selection;
	private static Logger logger = null;

	public static Logger getLogger(){
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(WriteProtectionHandler.class);
		}
		return logger;
	}
	
	public static String PARAM_VALUE="Write";
	
    /** Command Specific parameter Id for Write.*/
    private static final String PARM_INFO = "com.dravera.pas.iec1131.gui.write.toggle"; //$NON-NLS-1$
 
	/**
	 * Shared across all handler instances; validateAction sets it to the command parameter's name
	 * when the POU is already protected and to null otherwise, and updateElement compares menu
	 * parameters against it.
	 */
	public static String fCurrentValue;	
	
	/** Command Id for Write. */
    private static final String COMMAND_ID = "com.dravera.pas.iec1131.gui.editor.protection.write"; //$NON-NLS-1$

	
	public WriteProtectionHandler ( ) {
		super();
		// Each new handler instance resets the shared value to "Write" until the next validation
		// overwrites it.
		fCurrentValue=PARAM_VALUE;
	}
	
    /**
	 * This method returns the POU on which the write protection is to be applied
	 * if the selection is allowed
	 * 
	 * @return a Program
	 */
	private Program getPOU ( ) {
		Program program = null;
		if (_selection instanceof Program) {
			program = (Program) _selection;
		}
		return program;
	}

	@Override
	public boolean isEnabled ( ) {
		// This will always be a CommonNavigatorProject selection so guaranteed to be a structured selection
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		// A multi-element selection disables the action before validateAction runs, so _selection
		// and fCurrentValue keep whatever the previous single-element check left.
		if (selection.size() > 1) {
			return false;
		}
		
	    return validateAction(selection);

		
	}

    /**
     * 
     * This method validates if selected Program should be enabled.
     * 
     * @param sselection
     * 
     * @return
     */
    private boolean validateAction(StructuredSelection sselection) {

		boolean enabled = true;

		// Remembers the element so execute can act on it; execute only ever sees the selection
		// from the last enablement check.
		_selection = sselection.getFirstElement();
		ICommandService service=null;
		Command command=null;
		
		try {
		    service = (ICommandService) PlatformUI.getWorkbench().getService(ICommandService.class);

		    command=service.getCommand(COMMAND_ID);
			
			// determine the type of element selected

			if (_selection instanceof TypeDefinitions) {
				/*
				 * When the element is a Type definition, the action should be
				 * disabled
				 */
				enabled = false;
			} else if (_selection instanceof Program) {
				Program impl = (Program) _selection;
				// Make sure user has permission to protect

				IAuthenticationService authenticationService = 
					(IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);

				// Without the PROTECT_BLOCKS feature the action is disabled and the checked state
				// cleared, whatever the POU's protection status.
				boolean success = authenticationService
						.evaluateFeatureExpression(impl,
								"PROTECT_BLOCKS", false); //$NON-NLS-1$

			    if(success){
					if(! PermissionsUtils.isInActiveProject(impl)){
						// Returns before refreshElements is reached, so the menu check state is
						// not refreshed for POUs outside the active project.
						return false;
					}
					POUProtectionProperty pouProperty=impl.getPouProtectionProperty();
					ProtectionStatus  pouPropertyStatus =pouProperty.getProtectionStatus();
			    	
				
			    	// READ, WRITE and READ_CERTIFY all count as already protected: the action is
			    	// disabled and fCurrentValue takes the command parameter's name so the menu
			    	// item can show as checked.
			    	if(pouPropertyStatus.equals(ProtectionStatus.READ)||pouPropertyStatus.equals(ProtectionStatus.WRITE)||
			    			pouPropertyStatus.equals(ProtectionStatus.READ_CERTIFY)){
		    			// The program is already protected.
			    		enabled = false;
                        IParameter param=command.getParameter(PARM_INFO);
                        String parm=param.getName();
                        fCurrentValue=parm;
			    	} else {
			    		if(! PermissionsUtils.isInActiveProject(impl)){
			    			enabled = false;
			    		}
			    		

			    		fCurrentValue=null;
			    	}
				
					// Even an unprotected, permitted POU stays disabled when no matching AST node
					// is found.
					PElem pouFoundInAst = AccessHalUtility.getInstance()
						.getCorrrectAstNode(impl);

					if (pouFoundInAst == null) {
						enabled = false;
					}
			    } else {
			    	// Write PRotection not allowed . Remove the check
			    	enabled = false;
			    	fCurrentValue=null;
		    	}
					
			} else {
				enabled = false;
				fCurrentValue=null;
			}
			//fire event to update the checked status of Menu Item.
			service.refreshElements(command.getId(),null);
		} catch (NotDefinedException e) {
			
			ExceptionLogger.logException(e);
			
			e.printStackTrace();
		      getLogger().error("Unable to find command " + e.getMessage());
			
		}
		return enabled;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		GeneralProtectionAction generalAction=new GeneralProtectionAction();
		
		// Null when the last validated selection was not a Program; execute then does nothing.
		Program program = getPOU();

		if(program!=null){
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Write protecting POU " + program.getName());

			// Write protect the POU and its dependents.
			generalAction.performAction(program,ProtectionStatus.WRITE);
		}
	
		
		return null;
	}

	/**
	 * Method called by the command framework when all we have to do is 
	 * change the state of an item (i.e. the IUIElement)
	 */
	   public void updateElement(UIElement element,  Map parameters) {
		   // Get Command Specific Pram value retrieved from Event .
              String parm = (String) parameters.get(PARM_INFO);
              // Elements without this parameter keep their current checked state; otherwise they
              // are checked only when the parameter equals fCurrentValue, ignoring case.
              if (parm != null) {
                  if (fCurrentValue != null && fCurrentValue.equalsIgnoreCase(parm)) {
                      element.setChecked(true);
                  } else {
                      element.setChecked(false);
                  }
              }
            }
}
