/*
 * End-to-end test of variable cross references. It builds a workspace project with one ST program
 * and updates the AST with it. It then asks the data service and then the UI service for the
 * references of one variable, and checks the listed rows. The POU is synced before its variable
 * link is resolved, and the interface is resolved before the services are asked.
 */
package com.dravera.pas.iec1131.gui.crossreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.crossreference.logic.IEC1131VariableCrossReferenceResultData.IEC1131CrossReferenceBean;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.crossreference.CrossReferenceUtils;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService.CrossReferenceTargetIdentifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cross reference lists where a variable is used: for the variable count of the program
 * Main, asked for as the editors' Cross Reference action asks, the cross reference services (the
 * data and UI providers this plug-in registers) give the IEC 61131 category with its declaration and
 * each use in Main's code, with the line of the POU's text and whether it is read or written.
 */
public class VariableCrossReferenceTest {

	/**
	 * Class-wide temporary folder that holds the project directory; JUnit deletes it after the
	 * class.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theCrossReferenceListsTheUsesOfAVariable() throws Exception {
		// The workspace is started before any platform service is used.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Mixing", true, "", "");
		manager.activateProject(project);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\ncount : INT;\r\nlimit : INT;\r\nEND_VAR\r\n",
				"count := count + 1;\r\nlimit := 10;\r\nIF count > limit THEN\r\ncount := 0;\r\nEND_IF;\r\nEND_PROGRAM");
		// The AST is updated with Main before the variable is resolved against it.
		SyncManager.getInstance().updateWithAllClosedPOUs(project.getModel(), Arrays.<POU> asList(main));

		// the variable count of Main, asked for as the editors' Cross Reference action asks (the
		// interface of the variable and its partial link)
		Link link = new LinkBuilder(Link.Domain.IEC1131).add("Main", "Main").add("count", "INT").toLink();
		IMInterface count = new IEC1131DomainResolver().resolve(project, link, false).getInterface();
		// If the link did not resolve, the test stops here rather than later inside the services.
		assertNotNull(count);
		CrossReferenceBean bean = new CrossReferenceBean(count, CrossReferenceUtils.getPartialLinkForVar(project, link),
				CrossReferenceTargetIdentifier.IEC1131_VAR, project, "count, INT");
		// The data service gathers the references and the UI service groups them into categories.
		List<ICrossReferenceCategory> categories = CrossReferenceService.getInstance()
				.getCrossReferenceUIResults(CrossReferenceDataService.getInstance().getCrossReferencesData(bean));

		List<String> uses = new ArrayList<String>();
		for (ICrossReferenceCategory category : categories) {
			for (Object use : category.getData().getContents()) {
				// Only IEC 61131 beans become rows of block, location and access; entries of any
				// other type are skipped.
				if (use instanceof IEC1131CrossReferenceBean) {
					IEC1131CrossReferenceBean reference = (IEC1131CrossReferenceBean) use;
					uses.add(reference.getBlock() + " " + reference.getLocation() + " " + reference.getAccess());
				}
			}
		}
		// the lines of Main's whole text: the code follows the five lines of the declaration
		assertEquals(Arrays.asList("Main Line 3 Variable declaration: VAR", "Main Line 6 Write", "Main Line 6 Read",
				"Main Line 8 Read", "Main Line 9 Write"), uses);
	}
}
