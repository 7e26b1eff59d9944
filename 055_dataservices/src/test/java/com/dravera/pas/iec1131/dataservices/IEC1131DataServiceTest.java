/*
 * Builds a project with the ST function blocks Limit and Valve, where Valve holds a Limit
 * instance, and syncs them. It then asks the data service for a POU by its id and for Valve's
 * instance tree, and asks the multi facade for Valve's block interface. Next it breaks Valve and
 * expects the block to be refused with FAULTY_POU. Last, it checks that two instances declared on
 * one line give two located outputs, each named through its instance.
 */
package com.dravera.pas.iec1131.dataservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarTransferObject;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The IEC 61131 data service as the program finds it (the service point of the service core) and
 * the multi programming facade, on a project with the function blocks Valve and Limit: the POU
 * the editors' save asks for, the instance tree of a POU, and the interface of a function block
 * as a multi programming block shows it (its inputs and outputs, the instances nested in it).
 */
public class IEC1131DataServiceTest {

	/**
	 * One temporary folder for the whole class, holding the projects.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theDataServiceAndTheMultiFacadeDescribeThePOUsOfAProject() throws Exception {
		// The workspace must run before the project manager is asked for.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Bottling", true, "", "");
		manager.activateProject(project);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program limit = newPOU(pous, "Limit", "FUNCTION_BLOCK VAR_INPUT value : INT; END_VAR VAR_OUTPUT ok : BOOL; END_VAR",
				"ok := value < 100;");
		Program valve = newPOU(pous, "Valve",
				"FUNCTION_BLOCK VAR_INPUT open : BOOL; END_VAR VAR_OUTPUT opened : BOOL; END_VAR VAR check : Limit; END_VAR",
				"check(value := 5); opened := open AND check.ok;");
		// Syncs the saved, closed POUs; each later save below is followed by the same call before
		// the facade is asked again.
		SyncManager.getInstance().updateWithAllClosedPOUs(project.getModel(), Arrays.<POU> asList(limit, valve));

		IIEC1131DataService service = PASServicePlugin.getPASService(IIEC1131DataService.class);
		// the editors' save gets the POU by its id
		assertSame(valve, service.getPOUFromProjectUsingId(project.getModel(), valve.getId()));
		// the instance tree of Valve: its variables and the instance of Limit with Limit's
		IPlatformInstanceTreeNode tree = service.getInstanceTreeForPou("Valve", project);
		// Children come in declaration order, so index 2 is the instance check, whose children are
		// Limit's own variables.
		assertEquals("[open, opened, check]", names(tree.getChildren()).toString());
		assertEquals("[value, ok]", names(tree.getChildren().get(2).getChildren()).toString());

		// a multi programming block of Valve: the inputs and outputs of Valve itself, Limit's
		// instance nested in it (whose own inputs and outputs are no interface of Valve)
		Link link = new LinkBuilder(Link.Domain.IEC1131).add("Valve", "Valve").toLink();
		MultiVarTransferObject block = IEC1131MultiFacade.getInstance(project).getVariablesForMulti(link);
		// The status is the failure message, so a failure shows which errors were found.
		assertTrue(String.valueOf(block.getStatus()), block.getStatus().isEmpty());
		assertEquals("FUNCTION_BLOCK", block.getType());
		assertEquals("[open]", displayNames(block.getVarsIn()).toString());
		assertEquals("[opened]", displayNames(block.getVarsOut()).toString());
		// check is not in the full list: a nested instance shows up only in getNestedPous, written
		// as instance:TYPE.
		assertEquals("[open, opened]", displayNames(block.getFullVarList()).toString());
		assertEquals("[check:Limit]", block.getNestedPous().toString());

		// a Valve with an error is refused as a block, with its status
		POUController.savePOU(valve, "FUNCTION_BLOCK Valve\r\nVAR_INPUT open : BOOL; END_VAR\r\n", "opened := open;\r\nEND_FUNCTION_BLOCK");
		SyncManager.getInstance().updateWithAllClosedPOUs(project.getModel(), Arrays.<POU> asList(valve));
		block = IEC1131MultiFacade.getInstance(project).getVariablesForMulti(link);
		assertEquals("[FAULTY_POU]", block.getStatus().toString());
		// A refused block carries no variables.
		assertFalse(block.getFullVarList().iterator().hasNext());

		// two instances declared in one line each show their own located output
		Program lamp = newPOU(pous, "Lamp", "FUNCTION_BLOCK VAR_OUTPUT light AT %Q* : BOOL; END_VAR", "light := TRUE;");
		Program pair = newPOU(pous, "Pair", "FUNCTION_BLOCK VAR left, right : Lamp; END_VAR", "left(); right();");
		SyncManager.getInstance().updateWithAllClosedPOUs(project.getModel(), Arrays.<POU> asList(lamp, pair));
		block = IEC1131MultiFacade.getInstance(project).getVariablesForMulti(new LinkBuilder(Link.Domain.IEC1131).add("Pair", "Pair").toLink());
		// Each located output is named through its instance, left before right as declared.
		assertEquals("[left.light, right.light]", displayNames(block.getLocatedOutputVars()).toString());
	}

	private static Program newPOU(POUContainer pous, String name, String declaration, String body) {
		// newPOU is asked for a FUNCTION_BLOCK, yet the result is cast to Program, which these
		// tests rely on.
		Program pou = (Program) POUController.newPOU(pous, name, POULanguage.ST, "FUNCTION_BLOCK", "", "");
		// Inserts the name and a line break after the keyword, so "FUNCTION_BLOCK VAR_INPUT ..."
		// for Limit becomes "FUNCTION_BLOCK Limit\r\nVAR_INPUT ..."; the body gets
		// END_FUNCTION_BLOCK on its own line. Every "FUNCTION_BLOCK " is replaced; each
		// declaration here holds just one.
		POUController.savePOU(pou, declaration.replace("FUNCTION_BLOCK ", "FUNCTION_BLOCK " + name + "\r\n") + "\r\n",
				body + "\r\nEND_FUNCTION_BLOCK");
		return pou;
	}

	/**
	 * Names in list order, for comparing with a list's toString.
	 */
	private static List<String> names(List<IPlatformInstanceTreeNode> nodes) {
		List<String> names = new ArrayList<String>();
		for (IPlatformInstanceTreeNode node : nodes) {
			names.add(node.getName());
		}
		return names;
	}

	private static List<String> displayNames(List<IMAbstractVariable> variables) {
		List<String> names = new ArrayList<String>();
		for (IMAbstractVariable variable : variables) {
			names.add(variable.getDisplayName());
		}
		return names;
	}
}
