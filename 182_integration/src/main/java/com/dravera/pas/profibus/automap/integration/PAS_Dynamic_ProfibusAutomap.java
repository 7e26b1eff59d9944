/*
 * Runs PROFIBUS automapping for one named device as a server API command. startCommand reads the
 * device name, two booleans and two parallel lists (module names and flags) from the request, and
 * finds the device's hardware device. It keeps the modules whose name matches a flagged entry and
 * hands them, with an execution event carrying the booleans, to ProfibusAutomapHandler. The result
 * map holds "MethodResult" false for rejected lists and true after a run that doesn't throw; it
 * has no entry if the handler throws. inspectCommand and stopCommand return null.
 */
package com.dravera.pas.profibus.automap.integration;

import com.dravera.pas.automap.io2profibus.ProfibusAutomapHandler;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class PAS_Dynamic_ProfibusAutomap extends BasePASAPICommand
{
  @Override
  public String getCommandNamespace()
  {
      return "pas.server.api.offline.dynamic.profibus.automap";
  }

  /**
   * This method executes the command.
   * 
   */
  @Override
  public Map<String, Object> startCommand()
  {
      Activator.getLogger().debug("Start PAS_Dynamic_ProfibusAutomap :: startCommand() method.");
      // Parameters are read by fixed keys; "IoModules" and "Flags" are parallel lists, so the flag
      // at index i belongs to the name at index i.
      String deviceName = (String) getParamData().get("Name");
      Boolean withCompression = (Boolean) getParamData().get("WithCompression");
      Boolean withStatus = (Boolean) getParamData().get("WithStatus");
      ArrayList<String> ioModuleStrings = (ArrayList<String>) getParamData().get("IoModules");
      ArrayList<Boolean> flags = (ArrayList<Boolean>) getParamData().get("Flags");
      Device device = DeviceServiceUtils.getDevice(deviceName);
      // The device becomes the default variable of the evaluation context the handler receives
      // through the event.
      EvaluationContext context = new EvaluationContext(null, device);
      Map<String, String> parameters = new HashMap<String, String>();
      // The event's parameter map takes only strings, so each boolean is passed as "true" or
      // "false".
      parameters.put("withCompression",withCompression.toString() );
      parameters.put("withStatus",withStatus.toString() );
      ExecutionEvent event = new ExecutionEvent(null, parameters, null, context);
      ProfibusAutomapHandler profibusAutomapHandler = new ProfibusAutomapHandler();
      HardwareDevice hardwareDevice = getHardwareDevice(device);
      Map<String, Object> methodResult = new HashMap<>();
      // Validation comes after the device lookup and event setup, so those steps run even for a
      // rejected request. Example: three names with two flags returns {MethodResult=false}.
      if(!areParametersValid(ioModuleStrings, flags))
      {
    	  methodResult.put("MethodResult", false);
    	  return methodResult;
      }
           
      ArrayList<Module> ioModulesToMap = getIoModulesToMap(hardwareDevice,ioModuleStrings,flags);
      
      profibusAutomapHandler.setIoModulesToMap(ioModulesToMap);
      CommandResult result;
	try {
		// MethodResult is set only when execute returns normally; if it throws, the exception is
		// logged and an empty map is returned.
		result = (CommandResult) profibusAutomapHandler.execute(event);
		methodResult.put("MethodResult", true);
	} catch (ExecutionException e) {
		ExceptionLogger.logException(e);
	} catch (Exception e) {
		ExceptionLogger.logException(e);
	}
      Activator.getLogger().debug("End PAS_Dynamic_ProfibusAutomap :: startCommand () method.");
      return methodResult;
  }

  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> data)
  {
      return null;
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data)
  {
      return null;
  }
  /**
   * Returns the first child link of the device's config container that is a HardwareDevice, or
   * null if there is none.
   */
  private HardwareDevice getHardwareDevice(final Device device)
  {
      HardwareDevice hardwareDevice = null;
      EList<ChildSideOfReference> list = device.getDeviceConfigContainer().getChildrenLink();
      for (ChildSideOfReference childSideOfReference : list)
      {
          if (childSideOfReference instanceof HardwareDevice)
          {
	            hardwareDevice = (HardwareDevice) childSideOfReference;
	            break;
          }
      }
      return hardwareDevice;
  }
  /**
   * Example: names ["A"] with flags [true] pass; null, empty or unequal-length lists fail.
   */
  private boolean areParametersValid(ArrayList<String> ioModuleStrings, ArrayList<Boolean> flags)
  {
	  if(ioModuleStrings==null || flags ==null ) {return false;}
	  int moduleListSize = ioModuleStrings.size();
	  int flagsListSize = flags.size();
	  if((moduleListSize == 0) || (flagsListSize == 0) || (moduleListSize!=flagsListSize))
	  {
		  return false;
	  }
	  
	  return true;
  }
  /**
   * The result follows device-tree order (part, then module), not the order of the requested
   * names; modules whose metadata name is null are skipped.
   */
  private ArrayList<Module> getIoModulesToMap(HardwareDevice hardwareDevice, ArrayList<String> ioModuleStrings, ArrayList<Boolean> flags){
	  
	  ArrayList<Module> ioModulesToMap = new ArrayList<Module>();
	  Iterator<String> ioModuleIterator = ioModuleStrings.iterator();
	  String ioModule;
	  EList<ModuleContainer> deviceParts = hardwareDevice.getDeviceParts();
	  for (ModuleContainer devicePart : deviceParts)
	  {
          EList<Module> modules = devicePart.getModules();
          for (Module module : modules)
          {
        	  String name = module.getMetaData().getModuleName();
        	  if(name!=null) {
        		  // A fresh iterator per module is needed, since the previous scan may have
        		  // exhausted it or stopped early.
        		  ioModuleIterator = ioModuleStrings.iterator();
        		  while(ioModuleIterator.hasNext())
        		  {
        			  ioModule = ioModuleIterator.next();
        			  if(name.equalsIgnoreCase(ioModule))
        			  {
        				  // The flag at the same position as the matching name decides whether
        				  // the module is mapped, whatever the order of modules in the device tree.
        				  if(flags.get(ioModuleStrings.indexOf(ioModule)))
        				  {
        					  ioModulesToMap.add(module);  
        				  }
                		  // Stops at the first matching name, so each module is added at most
                		  // once. With duplicate names, indexOf finds the first occurrence; e.g.
                		  // names ["AI","AI"] with flags [false,true] leave module "AI" unmapped.
                		  break;
        			  }       			  
        		  }        		  
        	  }	      	      
          }
      }
	  return ioModulesToMap;  
	  
  }

}
