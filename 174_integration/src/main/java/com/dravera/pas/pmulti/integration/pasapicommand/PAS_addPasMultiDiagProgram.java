/*
 * Builds a demonstration diagram program through the PAS server API. startCommand adds a new
 * worksheet to the programs container of the current multi-program, places three 1131 aspect
 * blocks and an AND block on it, and wires them so that the outputs of the first two blocks feed
 * the AND block and its output feeds the third. It then saves the page. The inspect and stop
 * phases do nothing and return null.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.integration.util.BlockParams;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.HashMap;
import java.util.Map;

public class PAS_addPasMultiDiagProgram extends BasePMultiAPICommand {

	//PAS_addPasMultiDiagProgram
	public String getCommandNamespace() {
		return "pas.server.api.project.addPasMultiDiagProgram";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand(){
		
		PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();
		PageDefinition pageDef = new AddPageAction().createWorksheet(multiProgram.getProgramsContainer(), false);
		
		// Each block goes into the container that getContainer returns for a position on the new
		// page: (1,1), (1,2) and (1,3) for the aspect blocks and (2,1) for the AND block.
		AbstractContainer container = getContainer(pageDef, 1, 1);		
		AspectBlock ab1 = createAndSet1131Block(container, "POU_1", "poutest");
		container = getContainer(pageDef, 1, 2);
		AspectBlock ab2 = createAndSet1131Block(container, "POU_1", "poutest2");
		container = getContainer(pageDef, 1, 3);
		AspectBlock ab3 = createAndSet1131Block(container, "POU_1", "poutest3");
		
		container = getContainer(pageDef, 2, 1);
		AbstractBlock block1 = createAndSetBlock(container, multiProgram, BlockParams.AND_BLOCK);
		
		// Interfaces are picked by list index and cast, so each block must expose the used inputs
		// and outputs as the expected kind; an empty list throws IndexOutOfBoundsException.
		createConnection((OutputInterface)ab1.getOutputInterfaces().get(0), (InputInterface)block1.getInputInterfaces().get(0), pageDef.getPage());
		createConnection((OutputInterface)ab2.getOutputInterfaces().get(0), (InputInterface)block1.getInputInterfaces().get(1), pageDef.getPage());
		createConnection((OutputInterface)block1.getOutputInterfaces().get(0), (InputInterface)ab3.getInputInterfaces().get(0), pageDef.getPage());
		
		// The page is saved only after all three connections exist, so they are stored with it.
		savePage(pageDef);
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", true);
		return methodResult;
	}
	

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
