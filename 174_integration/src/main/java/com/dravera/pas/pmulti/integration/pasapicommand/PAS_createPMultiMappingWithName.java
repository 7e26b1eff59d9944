/*
 * Maps a named block interface in a program to a device IO point, as an API command. startCommand
 * reads the device, slot, IO number, program path, block name and interface name from the
 * parameter map, and resolves the program's block instance by link. It then finds the named block
 * on that page and takes the first interface instance of the interface whose name matches. Next it
 * looks up the IO variable for the interface's direction, adjusts the data type, and saves the
 * mapping through the project's mapper. The result map records each stage in PMultiVarFound,
 * IOVarFound and MethodResult, and the method returns at the first stage that fails.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.ChangeDataTypeCommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.logic.utils.MultiNameServiceUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;

public class PAS_createPMultiMappingWithName extends BasePMultiAPICommand{

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createPMultiMappingWithName";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<String, Object>();

		//Get parameters
		String deviceName = (String)getParamData().get("DeviceName");
		// The int casts unbox the map values, so SlotNo and IONo must arrive as Integer; a missing
		// entry throws NullPointerException and any other type throws ClassCastException.
		int slotNo= (int)getParamData().get("SlotNo");
		int ioNo = (int)getParamData().get("IONo");
		String programPath = (String)getParamData().get("ProgramPath");
		String blockName = (String)getParamData().get("BlockName");
		String interfaceName = (String)getParamData().get("InterfaceName");

		// ProgramPath is used unchanged as the link value for the block-instance lookup.
		String linkValue = programPath;

		//Get blockinstance
		TBlockInstance bi = MultiInstanceController.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject()).findBlockInstance(new Link(linkValue));
		// When ProgramPath names no block instance, the result map is returned as it stands.
		if(bi == null){
			return methodResult;
		}
		PageDefinition pageDef = bi.getPage().getPageDefinition();
		// A null page definition returns the map with no flags set at all, the same as an
		// unresolved program path.
		if(pageDef != null){
			Page page = pageDef.getPage();

			AbstractBlock block = getBlockByName(blockName, page);
			
			BlockInterface blInt=null;
			// Input and output interfaces go into one HashSet so a single name search covers both
			// directions; HashSet order is unspecified, so if an input and an output share the
			// name, either may be picked.
			Set<BlockInterface> interfaces = new HashSet<>();			
			interfaces.addAll(block.getInputInterfaces());
			interfaces.addAll(block.getOutputInterfaces());
			
			TInterfaceInstance foundPMultiVar = null;
			for (BlockInterface blockInterface : interfaces) {		
					if(interfaceName.equals(blockInterface.getName()))
					{
						blInt = blockInterface;
						// Only the first interface instance of the matched interface is used; the
						// lookup runs once for the size check and again to fetch the element.
						if(MultiInstanceController.getInstance(block.getProject()).findInterfaceInstances(blInt).size() > 0)
						{
							foundPMultiVar = MultiInstanceController.getInstance(block.getProject()).findInterfaceInstances(blInt).get(0);
						}
						// The loop stops at the first name match even when that interface has no
						// instances, which leaves foundPMultiVar null.
						break;
					}
				}
			// An unknown interface name and an interface with no instances both end here with
			// PMultiVarFound false and no MethodResult key.
			if(foundPMultiVar != null){
				methodResult.put("PMultiVarFound",true);
				} else {
					methodResult.put("PMultiVarFound",false);
					return methodResult;
				}
			
			// Try to find IO var
			IMAbstractVariable foundIOVar = PMultiIntegrationUtils.getIOVariable(deviceName, slotNo, ioNo, foundPMultiVar.getBlockInterface().isInput());		
			if(foundIOVar != null){
				methodResult.put("IOVarFound",true);
			} else {
				methodResult.put("IOVarFound",false);
				methodResult.put("MethodResult",false);
				return methodResult;
			}

			//Create and save mapping
			//update connection type based on pmulti provider type 
			updateConnectionType(foundIOVar,foundPMultiVar);


			// The project is resolved from the IO variable, not from the active project used for
			// the block-instance lookup.
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(foundIOVar);
			IMapper mapper = MapperFactory.getMapper(project);
			mapper.createAndSaveMapping(foundIOVar.getLink(), foundPMultiVar.getLink());
			System.out.println(	"Created mapping [" + deviceName + ":Slot " +slotNo+ ": IONo " +	ioNo +"] <-> " + MultiNameServiceUtils.getFullInstanceName(foundPMultiVar));

			// MethodResult becomes true only after createAndSaveMapping has returned without
			// throwing.
			methodResult.put("MethodResult",true);
			return methodResult;
			
		} else {
			//Unable to find page
			return methodResult;
		}
	}	
	
	/**
	 * Builds a ChangeDataTypeCommand only when the interface's parent is a CompoundBlock, using
	 * the multi block that ComponentUtils finds for that interface, and runs it through the
	 * Eclipse operation history. It returns true when execute returns normally and false when no
	 * command was built; any exception is logged twice and turned into false instead of
	 * propagating.
	 */
	private static boolean updateConnectionType(IMAbstractVariable  ioVar, TInterfaceInstance foundPMultiVar) {
		ChangeDataTypeCommand changeDataTypeCmd = null;

		if (foundPMultiVar.getBlockInterface().getParent() instanceof CompoundBlock) {
			AbstractBlock block = ComponentUtils.getMultiBlockByInterface((CompoundBlock) foundPMultiVar.getBlockInterface().getParent(), foundPMultiVar.getBlockInterface());
			changeDataTypeCmd = new ChangeDataTypeCommand(ioVar, block, foundPMultiVar.getBlockInterface());
		}

		if (changeDataTypeCmd != null) {
			try {
				// The null info argument and NullProgressMonitor mean no UI context is supplied
				// and no progress is reported.
				OperationHistoryFactory.getOperationHistory().execute(changeDataTypeCmd, new NullProgressMonitor(), null);
				return true;
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				Activator.getLogger().error(e.getLocalizedMessage());
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
