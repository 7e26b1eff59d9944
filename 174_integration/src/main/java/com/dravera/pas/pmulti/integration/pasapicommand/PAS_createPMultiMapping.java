/*
 * Maps a block-interface variable of the multi-program onto an IO point. startCommand reads
 * DeviceName, SlotNo, IONo and VariablePath from the command parameters and looks up the variable
 * by path. It then looks up the IO variable by device, slot, IO number, direction and datatype.
 * When both exist, it adapts the connection datatype and stores a mapping between their links. The
 * result map reports PMultiVarFound, IOVarFound and MethodResult.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.ChangeDataTypeCommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;

public class PAS_createPMultiMapping extends BasePASAPICommand {
	//PAS_createPMultiMapping
	public String getCommandNamespace() {
		return "pas.server.api.project.createPMultiMapping";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}
	
	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> result = new HashMap<String, Object>();
		String deviceName = (String)this.getParamData().get("DeviceName");
		// The casts unbox directly, so a missing SlotNo or IONo throws NullPointerException and a
		// non-Integer value throws ClassCastException.
		int slotNo = (Integer)this.getParamData().get("SlotNo");
		int ioNo = (Integer)this.getParamData().get("IONo");
		String variablePath = (String)this.getParamData().get("VariablePath");
		
		TInterfaceInstance foundPMultiVar = PMultiIntegrationUtils.getPMultiVariable(variablePath);
		
		if(foundPMultiVar != null){
			result.put("PMultiVarFound", true);
			// The lookup receives the found interface's direction and datatype together with the
			// device, slot and IO number.
			IMAbstractVariable foundIOVar = PMultiIntegrationUtils.getIOVariable(deviceName, slotNo, ioNo, foundPMultiVar.getBlockInterface().isInput(), foundPMultiVar.getBlockInterface().getDatatype());
			if(foundIOVar != null){
				result.put("IOVarFound", true);
					
				// Its boolean result is not checked, so the mapping below is created whether or
				// not a datatype change ran.
				updateConnectionType(foundIOVar, foundPMultiVar);
				
				// The mapper is obtained for the project that owns the IO variable.
				IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(foundIOVar);
				IMapper mapper = MapperFactory.getMapper(project);
				mapper.createAndSaveMapping(foundIOVar.getLink(), foundPMultiVar.getLink());
				System.out.println("Created mapping [" + deviceName + ":Slot " + slotNo + ": IONo " + ioNo + "] <-> " + variablePath);
				result.put("MethodResult", true);
			} else {
				result.put("IOVarFound", false);
				result.put("MethodResult", false);
			}							
		} else {
			// When no variable is found, the map holds only PMultiVarFound=false and no
			// MethodResult.
			result.put("PMultiVarFound", false);
		}		
		return result;
	}

	/**
	 * Only interfaces whose parent is a CompoundBlock are handled: the inner block behind the
	 * interface is found, and a ChangeDataTypeCommand for it and the IO variable is run through
	 * the Eclipse operation history. Returns true when that execution returns normally, and false
	 * for any other parent or when it throws.
	 */
	private static boolean updateConnectionType(IMAbstractVariable ioVar, TInterfaceInstance foundPMultiVar) {
		ChangeDataTypeCommand changeDataTypeCmd = null;
		if (foundPMultiVar.getBlockInterface().getParent() instanceof CompoundBlock) {
			AbstractBlock block = ComponentUtils.getMultiBlockByInterface(
					(CompoundBlock) foundPMultiVar.getBlockInterface().getParent(), foundPMultiVar.getBlockInterface());
			changeDataTypeCmd = new ChangeDataTypeCommand(ioVar, block, null);
		}
		if (changeDataTypeCmd != null) {
			try {
				OperationHistoryFactory.getOperationHistory().execute(changeDataTypeCmd, new NullProgressMonitor(),
						null);
				return true;
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				Activator.getLogger().error(e.getLocalizedMessage());
				return false;
			}
		}
		return false;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
