/*
 * Builds a larger sample multi-program through the PAS server API. startCommand widens the default
 * page size and adds a worksheet holding seven empty compound blocks. For some of them it opens
 * the inner page, places an 1131 aspect block or an OR/AND pair there and wires their interfaces
 * to hardware or connection points, saving each inner page as it goes. It then chains the compound
 * blocks on the top page, saves it, sets the page size to 12 x 4 and returns MethodResult true.
 * Inspect and stop return null.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.diagram.custom.preferences.PagePreferences;
import com.dravera.pas.pmulti.integration.util.BlockParams;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class PAS_addPasMultiProgram extends BasePMultiAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.project.addPasMultiProgram";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		
		// The 24 x 6 default is set before any worksheet is created, so the pages built below use
		// it; it is set to 12 x 4 once all pages exist.
		PagePreferences pp = new PagePreferences();
		pp.setDefaultPageSize(24, 6);
		
		PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();
		PageDefinition pageDef = new AddPageAction().createWorksheet(multiProgram.getProgramsContainer(), false);
		
		AbstractContainer container = getContainer(pageDef, 1, 1);		
		// Creates an empty compound block from BlockParams.EMPTY_CB with the two given name
		// strings; the following steps reach its inner page through it.
		AbstractBlock cb1 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "InitButtons", "SButtons");
		
		// The cast relies on EMPTY_CB producing a CompoundBlock; the wrapped object of its type is
		// the inner page definition that then receives blocks and wiring.
		CompoundBlock cb = (CompoundBlock) cb1;
		PageDefinition cbPageDef = cb.getCbType().getWrappedObject();
		
		container = getContainer(cbPageDef, 3, 2);
		AspectBlock ab1 = createAndSet1131Block(container, "StartStopButtons", "StartStop");
		
		// Inputs 0 and 1 go to hardware points and output 0 to a connection point, so the aspect
		// block needs at least two inputs and one output.
		wireToLadder((BlockInterface)ab1.getInputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab1.getInputInterfaces().get(1), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab1.getOutputInterfaces().get(0), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		// Each inner page is saved once its content and wiring are in place, before the next
		// compound block reuses the cb and cbPageDef variables.
		savePage(cbPageDef);
		
		container = getContainer(pageDef, 1, 2);		
		AbstractBlock cb2 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "ConveyorStart", "ConveyorTwoLights");
		
		cb = (CompoundBlock) cb2;
		cbPageDef = cb.getCbType().getWrappedObject();
		
		container = getContainer(cbPageDef, 3, 2);
		AspectBlock ab2 = createAndSet1131Block(container, "ConveyorStart", "Conveyor1");
		// Inputs 0-1 and output 1 go to connection points, and inputs 2-3 and output 0 go to
		// hardware points, so this aspect block needs at least four inputs and two outputs.
		wireToLadder((BlockInterface)ab2.getInputInterfaces().get(0), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab2.getInputInterfaces().get(1), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab2.getInputInterfaces().get(2), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab2.getInputInterfaces().get(3), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab2.getOutputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab2.getOutputInterfaces().get(1), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());		
		savePage(cbPageDef);
		
		container = getContainer(pageDef, 2, 2);		
		AbstractBlock cb3 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "PuscherLeft", "Puscher");
		
		cb = (CompoundBlock) cb3;
		cbPageDef = cb.getCbType().getWrappedObject();
		
		container = getContainer(cbPageDef, 3, 2);
		AspectBlock ab3 = createAndSet1131Block(container, "Pusher", "Pusher1");		
		savePage(cbPageDef);
		
		wireToLadder((BlockInterface)ab3.getInputInterfaces().get(0), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab3.getInputInterfaces().get(1), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab3.getInputInterfaces().get(2), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab3.getOutputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab3.getOutputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab3.getOutputInterfaces().get(1), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab3.getOutputInterfaces().get(1), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab3.getOutputInterfaces().get(2), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab3.getOutputInterfaces().get(2), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		savePage(cbPageDef);
				
		container = getContainer(pageDef, 3, 2);		
		AbstractBlock cb4 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "CDriller1", "ConveyorWithDriller");
		
		cb = (CompoundBlock) cb4;
		cbPageDef = cb.getCbType().getWrappedObject();
				
		container = getContainer(cbPageDef, 3, 2);
		AspectBlock ab4 = createAndSet1131Block(container, "ConveyorDriller", "ConveyDrill1");
		// Input 0 and output 1 go to connection points and the rest to hardware points, which
		// needs at least two inputs and three outputs.
		wireToLadder((BlockInterface)ab4.getInputInterfaces().get(0), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab4.getInputInterfaces().get(1), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab4.getOutputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab4.getOutputInterfaces().get(1), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)ab4.getOutputInterfaces().get(2), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());		
		savePage(cbPageDef);
		
		
		container = getContainer(pageDef, 4, 2);		
		// CDriller2 and PuscherRight reuse the type names given to CDriller1 and PuscherLeft, and
		// this command fills no inner page for them.
		AbstractBlock cb5 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "CDriller2", "ConveyorWithDriller");
		

		container = getContainer(pageDef, 5, 2);		
		AbstractBlock cb6 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "PuscherRight", "Puscher");
		
		container = getContainer(pageDef, 6, 2);		
		AbstractBlock cb7 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "ConveyorEnd", "ConveyorOneLight");

		// ConveyorEnd's inner page gets plain logic blocks instead of an aspect block: an OR block
		// at (2,2) and an AND block at (4,2).
		cb = (CompoundBlock) cb7;
		cbPageDef = cb.getCbType().getWrappedObject();
				
		container = getContainer(cbPageDef, 2, 2);
		AbstractBlock block1 = createAndSetBlock(container, multiProgram, BlockParams.OR_BLOCK);
				
		container = getContainer(cbPageDef, 4, 2);
		AbstractBlock block2 = createAndSetBlock(container, multiProgram, BlockParams.AND_BLOCK);
		
		// Set the interface types of both logic blocks to BOOL inside a model transaction
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(ProjectUtils.getActiveProject()), "", null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				
		    	// Every input and output of the AND block is switched to the BOOL datatype that
		    	// StructUtils resolves for that block, and the OR block gets the same treatment
		    	// below.
		    	TypesController.getInstance(block2).updateAllInputInterfaceTypes(block2, StructUtils.getDatatypeForString(block2, "BOOL"));
		    	TypesController.getInstance(block2).updateAllOutputInterfaceTypes(block2, StructUtils.getDatatypeForString(block2, "BOOL"));
	    		block2.setEdited(true);
	    		block2.getOutputInterfaces();
	    		block2.setEdited(true);
	    		block2.getInputInterfaces();
				
	    		TypesController.getInstance(block1).updateAllInputInterfaceTypes(block1, StructUtils.getDatatypeForString(block1, "BOOL"));
		    	TypesController.getInstance(block1).updateAllOutputInterfaceTypes(block1, StructUtils.getDatatypeForString(block1, "BOOL"));
	    		block1.setEdited(true);
	    		block1.getOutputInterfaces();
	    		block1.setEdited(true);
	    		block1.getInputInterfaces();
	    		
	    		return CommandResult.newOKCommandResult();
			}			
		};
		
		try {
			// The command is executed with no progress monitor or info. A failure is logged and
			// printed, and the wiring below still runs.
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		
				
		// Wiring follows the BOOL typing: OR input 0 takes a connection point, and AND input 0 and
		// output 0 take hardware points.
		wireToLadder((BlockInterface)block1.getInputInterfaces().get(0), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)block2.getInputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder((BlockInterface)block2.getOutputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		// The OR output feeds AND input 1 and the AND output feeds back into OR input 1, so the
		// two blocks form a loop.
		createConnection((OutputInterface)block1.getOutputInterfaces().get(0), (InputInterface)block2.getInputInterfaces().get(1), cbPageDef.getPage());
		createConnection((OutputInterface)block2.getOutputInterfaces().get(0), (InputInterface)block1.getInputInterfaces().get(1), cbPageDef.getPage());
		savePage(cbPageDef);
		
		// Top-level chain: InitButtons output 0 goes to ConveyorStart input 0, ConveyorStart
		// output 1 to PuscherLeft, and PuscherLeft output 4 to CDriller1, while PuscherLeft output
		// 5 goes back into ConveyorStart input 1. CDriller1 then feeds CDriller2, which feeds
		// PuscherRight. ConveyorEnd gets no connection here.
		createConnection((OutputInterface)cb1.getOutputInterfaces().get(0), (InputInterface)cb2.getInputInterfaces().get(0), pageDef.getPage());
		createConnection((OutputInterface)cb2.getOutputInterfaces().get(1), (InputInterface)cb3.getInputInterfaces().get(0), pageDef.getPage());
		createConnection((OutputInterface)cb3.getOutputInterfaces().get(4), (InputInterface)cb4.getInputInterfaces().get(0), pageDef.getPage());
		createConnection((OutputInterface)cb3.getOutputInterfaces().get(5), (InputInterface)cb2.getInputInterfaces().get(1), pageDef.getPage());
		createConnection((OutputInterface)cb4.getOutputInterfaces().get(1), (InputInterface)cb5.getInputInterfaces().get(0), pageDef.getPage());
		createConnection((OutputInterface)cb5.getOutputInterfaces().get(1), (InputInterface)cb6.getInputInterfaces().get(0), pageDef.getPage());
		savePage(pageDef);
		
		pp.setDefaultPageSize(12, 4);
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", true);
		return methodResult;
	}
	

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
