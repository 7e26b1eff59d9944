/*
 * Creates a project through the platform's project manager and fills its application parameters,
 * then checks the result in two ways. A group goes in through the DAO and a parameter through an
 * add operation run on the project's transactional editing domain. After the DAO saves, the stored
 * file is read back into a separate resource set. Refusals of a duplicate group name and a
 * malformed INT value are checked through the returned error flag and the thrown error code. A
 * second test sets a whole number on a FIXED parameter through the controller and checks how it is
 * stored.
 */
package com.dravera.pas.iec1131.aparameters.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APException;
import com.dravera.pas.iec1131.aparameters.control.operation.AddParametersOperation;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelFactory;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.Collections;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The application parameters of a project (a group with a parameter) are saved as the DAO saves
 * them and read again; a second group of the same name and a value that does not fit the
 * parameter's type (text that is no INT literal) are refused by the error control.
 */
public class ApplicationParametersTest {

	/**
	 * Shared by both tests, so each test asks for a subfolder under its own name ("projects",
	 * "fixed"); newFolder throws if that name already exists in the folder.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void parametersAreSavedAndBadValuesRefused() throws Exception {
		// Each test starts the workspace before its first platform call, so neither test depends
		// on the other having run.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);

		// The DAO is built only after the project has been made active.
		AParamDAO dao = new AParamDAO(project);
		APRootContainer root = dao.getAPRootContainer();
		APGroup group = APModelFactory.eINSTANCE.createAPGroup();
		group.setName("Motors");
		// The result's hasError flag false means the group was accepted; the same flag is checked
		// for the duplicate name further down.
		assertFalse(dao.addGroup(group).hasError());
		ApplicationParameter parameter = APModelFactory.eINSTANCE.createApplicationParameter();
		parameter.setInstanceLink(new LinkBuilder(Link.Domain.IEC1131).add("Main", "PROGRAM").add("speed", "INT").toLink());
		parameter.setValue("1500");
		parameter.setFormatType(FormatTypes.DEC);
		// The parameter goes in through an operation on the project's editing domain rather than
		// through the DAO, and is placed in the group built above.
		APModelUtil.executeOperation(new AddParametersOperation(project.getTransactionalEditingDomain(), group,
				Collections.singletonList(parameter)));
		dao.save();

		// A fresh ResourceSetImpl loads the file at the root's URI again, so the checks below see
		// what save wrote to disk and not the objects still held in memory.
		Resource read = new ResourceSetImpl().getResource(root.eResource().getURI(), true);
		APRootContainer readRoot = (APRootContainer) read.getContents().get(0);
		// Index 0 at both levels: the one group and its one parameter.
		ApplicationParameter readParameter = readRoot.getGroups().get(0).getParameters().get(0);
		assertEquals("Motors", readRoot.getGroups().get(0).getName());
		assertEquals("1500", readParameter.getValue());
		assertEquals(parameter.getInstanceLink(), readParameter.getInstanceLink());
		assertEquals(FormatTypes.DEC, readParameter.getFormatType());

		APGroup sameName = APModelFactory.eINSTANCE.createAPGroup();
		// "motors" differs from "Motors" only in case, so its refusal shows that group names are
		// compared without regard to case.
		sameName.setName("motors");
		assertTrue(dao.addGroup(sameName).hasError());

		// A valid literal returns without an exception; any exception here fails the test.
		APModelUtil.validateValue(new ElementaryIntType(), "1500", false);
		try {
			// "fast" is not an INT literal, so the call has to throw, and the catch checks that
			// the error code is the format error.
			APModelUtil.validateValue(new ElementaryIntType(), "fast", false);
			fail("an INT of \"fast\" was accepted");
		} catch (APException e) {
			assertEquals(APErrorCode.ERROR_INVALID_VALUE_FORMAT, e.getErrorCode());
		}
	}

	/**
	 * A whole number set as the value of a fixed-point parameter is kept with its type qualifier
	 * and a fractional part.
	 */
	@Test
	public void aWholeNumberOfAFixedPointParameterGetsItsFraction() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("fixed").getAbsolutePath(), "Mixer", true, "", "");
		manager.setProjectActive(project);
		APGroup group = APModelFactory.eINSTANCE.createAPGroup();
		group.setName("Dosing");
		// This test uses its own project and only needs the group to exist, so a DAO is used
		// inline just to add it.
		assertFalse(new AParamDAO(project).addGroup(group).hasError());
		ApplicationParameter parameter = APModelFactory.eINSTANCE.createApplicationParameter();
		parameter.setInstanceLink(new LinkBuilder(Link.Domain.IEC1131).add("Main", "PROGRAM").add("ratio", "FIXED").toLink());
		// The value is set with its FIXED# qualifier and a fractional part, the same form that is
		// expected after the update below.
		parameter.setValue("FIXED#1.0");
		APModelUtil.executeOperation(new AddParametersOperation(project.getTransactionalEditingDomain(), group,
				Collections.singletonList(parameter)));

		APController controller = new APController(project);
		// The controller's root container is fetched before any parameter is looked up by link.
		controller.getModelRootContainer();
		ApplicationParameter ratio = controller.getApplicationParameterByLink(parameter.getInstanceLink(), false).get();
		// The map pairs the parameter with the bare text "5".
		controller.setApplicationParameterValueAndFormat(Collections.singletonMap(ratio, "5"), null);
		// Worked case: "5" comes back as "FIXED#5.0", so the type qualifier is put in front and
		// ".0" is appended.
		assertEquals("FIXED#5.0", ratio.getValue());
	}
}
