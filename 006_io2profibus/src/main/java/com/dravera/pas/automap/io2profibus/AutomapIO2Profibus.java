/*
 * Menu action that runs the IO-to-Profibus automap for one hardware device. run() first warns
 * about unsaved changes, then collects the device's mappable IO modules and shows a warning when
 * there are none. Otherwise it opens AutomapWizard in a centred dialog, copies the user's choices
 * from the wizard into fields, and runs executeAutomap on a background thread behind a progress
 * dialog. executeAutomap packs the choices into an ExecutionEvent for ProfibusAutomapHandler and
 * clears the errorInExecution flag on success. run() checks that flag afterwards before opening
 * the mapping editor and the Profibus page editor.
 */
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.automap.io2profibus.resources.PluginTexts;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class AutomapIO2Profibus extends Action{
	
	private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(AutomapIO2Profibus.class);
    }
	
	/**
	 * Profibus configuration read from the wizard after OK; openMappingEditor and the Profibus
	 * page editor both use it, so it must be set before either runs.
	 */
	private ProfibusConfiguration profibusConfiguration;
	private boolean withStatus;
	/**
	 * Modules the user picked in the wizard; executeAutomap hands them to the handler.
	 */
	private ArrayList<Module> selectedModules;
	private boolean withCompression;
	private ConfigureAutomapPage configureAutomapPage;
	
	/**The hardwarDevice.*/
	private HardwareDevice hardwareDevice;
	
	
	/**
	 * Takes the hardware device whose modules will be mapped; the action label comes from the
	 * plugin texts.
	 */
	public AutomapIO2Profibus(HardwareDevice hardwareDevice)
	{
		super(PluginTexts.ProtocolMapping_ModulebusToProfibus);
		this.hardwareDevice = hardwareDevice;
	}
	
	
	@Override
	public void run() 
	{
		super.run();
		AutomapWizard wizard = new AutomapWizard(hardwareDevice);
		IWorkbench wb = PlatformUI.getWorkbench();
		IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
		
		 // When the unsaved-changes check returns false, the action ends before any module scan or
		 // dialog.
		 if (!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE, PASMessages.GeneralUnSavedChangesDialog))
         {
             return;
         }
		 
		if(!hardwareModulesExist())
		{
			MessageBox messageBox = new MessageBox(win.getShell(),SWT.ICON_WARNING | SWT.OK);
			messageBox.setMessage(PluginTexts.NoHardwareModulesToAutopmap);
			messageBox.open();
		}
		else
		{
			// The configuration page offers the mappable modules found here.
			wizard.setModuleToMap(getIoModules());
			PilzWizardDialog dialog = new PilzWizardDialog(win.getShell(), wizard);
		    dialog.create();
		    
		    // Centre the dialog on the display
		    int width = 800, height = 500;

		    // Worked example: on a 1920x1080 display, left = 960 - 400 = 560 and top = 540 - 250 =
		    // 290, so the fixed 800x500 dialog sits in the middle and the wizard's own preferred
		    // size is replaced.
		    final Rectangle displayBounds = dialog.getShell().getDisplay().getBounds();

		    int left = (displayBounds.width / 2) - (width / 2);
		    int top = (displayBounds.height / 2) - (height / 2);

		    dialog.getShell().setBounds(left, top, width, height);
		    
		    dialog.open();
			
			
			// Any other return code, such as a cancelled wizard, skips every step below and leaves
			// the project untouched.
			if(dialog.getReturnCode() == Window.OK)
			{
				configureAutomapPage = wizard.getConfigureAutomapPage();
				profibusConfiguration = wizard.getProfibusConfiguration();
				selectedModules = wizard.getSelectedModules();
				withStatus 		= wizard.isAutomapWithStatus();
				withCompression = wizard.isAutomapCompression();
					
				errorInExecution = true;
				try
				{
					ProgressMonitorDialog pm1 = new ProgressMonitorDialog(
							Display.getDefault().getActiveShell());
					// fork is true, so the runnable runs off the UI thread, and cancelable is
					// false, so the progress dialog offers no cancel; run blocks until the
					// runnable returns, which is why errorInExecution can be read right after.
					pm1.run(true, false, new IRunnableWithProgress() {

						public void run(IProgressMonitor monitor)
								throws InvocationTargetException,
								InterruptedException {
							try 
							{
								monitor.beginTask(PluginTexts.AutomapProgress,
										IProgressMonitor.UNKNOWN);
								// executeAutomap clears errorInExecution only when the handler
								// completes without an exception.
								executeAutomap(selectedModules,withStatus,withCompression);
							} catch (Exception e) 
							{
								// Exceptions are logged here rather than rethrown, so they do not
								// reach the InvocationTargetException handler below, and
								// errorInExecution stays true.
								ExceptionLogger.logException(e);
							}

							finally 
							{
								// Closes the progress task whether or not the automap succeeded.
								monitor.done();
							}
						}
					});
				} catch (InvocationTargetException e) 
				{
					ExceptionLogger.handledException("InvocationTargetException: Diasplaying error dialog", e);
				} catch (InterruptedException e) 
				{
					ExceptionLogger.handledException("InterruptedException: Diasplaying error dialog", e);
				}
				
				// errorInExecution is set to true before each run and cleared only when the handler
				// completes, so the editors open only after a successful mapping.
				if(!errorInExecution)
				{
					openMappingEditor();
					ProfibusDomainLogic.openProfibusPageEditor(profibusConfiguration);
				}
			}
		}
	}
	
	private void openMappingEditor()
	{
		// The editor input covers the whole project that owns the configuration; the id string
		// selects which registered editor opens it.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration);
		ICMMappingEditorInput input = new ICMMappingEditorInput(project);

        try
        {
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, "com.dravera.pas.platform.interaspect.mapping.gui");
        }
        catch(PartInitException e)
        {
            // A failure to open this editor is only logged; run() still goes on to open the
            // Profibus page editor.
            ExceptionLogger.handledException("Did not/Could not open the mapping editor!", e);
        }
	}
	
	private void executeAutomap(ArrayList<Module> selectedModules, boolean withStatus, boolean withCompression )
	{
		ExecutionEvent event = null;
		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		// The context carries the device as its default variable and is passed as the event's
		// application context; the event has no command and no trigger.
		EvaluationContext context = new EvaluationContext(null,device);
		// Both flags travel as the strings "true" or "false"; for example withStatus true and
		// withCompression false give {withStatus=true, withCompression=false}.
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("withCompression", "false");
		if(withStatus)
		{
			parameters.put("withStatus", "true");
		}
		else
		{
			parameters.put("withStatus", "false");
		}
		if(withCompression)
		{
			parameters.put("withCompression", "true");
		}
		else
		{
			parameters.put("withCompression", "false");
		}
		event = new ExecutionEvent(null, parameters, null,context);
		ProfibusAutomapHandler  profibusAutomapHandler = new ProfibusAutomapHandler();
		// The module list reaches the handler through a setter, because the event parameters hold
		// only the two flags.
		profibusAutomapHandler.setIoModulesToMap(selectedModules);
		try 
		{
			profibusAutomapHandler.execute(event);
			// Reached only when execute returns normally; this is the one place that clears the
			// flag run() checks.
			errorInExecution = false;
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Finished AutoMap IO to Profibus");  
		} catch (ExecutionException e) 
		{
			// Both catch blocks only log, which leaves errorInExecution true, so run() opens no
			// editor.
			ExceptionLogger.logException(e);
		}catch (Exception e) 
		{
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * True when getIoModules finds at least one mappable module. It runs the full scan, and run()
	 * repeats that scan when it fills the wizard.
	 */
	private boolean hardwareModulesExist()
	{
		
		if (getIoModules().size() > 0) 
		{	
			return true;
		}
		return false;
	}
	
	/**
	 * Walks every module of every device part and keeps those whose device id marks an ST digital
	 * or ST analogue IO module and that pass isValidModule. A device with no parts or no matching
	 * modules yields an empty list, never null.
	 */
	private ArrayList<Module> getIoModules()
	{
		ArrayList<Module> mappableModules = new ArrayList<Module>();
		EList<ModuleContainer> deviceParts = hardwareDevice.getDeviceParts();
		for(ModuleContainer devicePart:deviceParts)
		{
			EList<Module> modules = devicePart.getModules();
			for(Module module:modules)
			{
				int deviceId = module.getMetaData().getDeviceId();
				if (HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceId)||
					HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId))
				{
					if(isValidModule(module) == true)
					{
						mappableModules.add(module);
					}
		            
		        } 
			}
		}
		return mappableModules;
	}
	
	/**
	 * Rejects modules whose product class equals one of the three listed values; every other
	 * module is accepted.
	 */
	private boolean isValidModule(Module module)
	{
		String productClass = module.getProductClass();
		if(productClass.equals("312275") || productClass.equals("312280") || productClass.equals("312437"))
		{
			return false;
		}
		return true;
	}

	/**
	 * Starts true and is reset to true before each automap run, so it reads false only after a
	 * handler run finished without an exception.
	 */
	private boolean errorInExecution = true;
}
