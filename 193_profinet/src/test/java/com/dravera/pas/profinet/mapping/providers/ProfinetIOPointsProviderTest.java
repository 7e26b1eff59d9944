/*
 * Drives the PROFINET mapping path from start to finish on a fixture project. Modules are added to
 * the configuration, and the provider looked up by aspect splits their data points into inputs and
 * outputs. The tree content provider expands an array data point into element proxies, the link
 * service resolves links back to model objects, and the mapper records a mapping from a program
 * variable link to an input link. The data points taken right after adding are the objects that
 * all later checks compare against.
 */
package com.dravera.pas.profinet.mapping.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointsProviderService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.mapping.cnf.provider.ProfinetMappingTreeContentProvider;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.ui.editor.ProfinetTestProject;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The PROFINET I/O of a controller's configuration is offered to the mapping and mapped to the
 * controller's variables: the I/O points provider the mapping service finds for the PROFINET
 * aspect lists the data points of the input modules and of the output modules, the mapping tree
 * shows an array module's elements, each with a link that resolves back to it, and a data point mapped to a program variable by its link is mapped, its
 * neighbour not.
 */
public class ProfinetIOPointsProviderTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theModulesDataPointsAreOfferedToTheMapping() throws Exception {
		ProfinetTestProject fixture = ProfinetTestProject.create(folder.getRoot(), "Mixing_Line");
		// as the PROFINET editor adds them: two input words and an output byte array of 4
		ProfinetEditUtil.addModule(fixture.configuration, "IW", 2);
		ProfinetEditUtil.addModule(fixture.configuration, "OBA4", 1);
		// Modules sit in the list in the order they were added: the IW call with count 2 gives
		// indices 0 and 1, and the OBA4 call gives index 2.
		ProfinetIOPoint firstInput = ((ProfinetModuleCCA) fixture.configuration.getModules().get(0)).getDatapoint();
		ProfinetIOPoint secondInput = ((ProfinetModuleCCA) fixture.configuration.getModules().get(1)).getDatapoint();
		ProfinetIOPoint outputArray = ((ProfinetModuleCCA) fixture.configuration.getModules().get(2)).getDatapoint();

		IIOPointsProvider provider = IOPointsProviderService.getInstance().getIOPointsProvider(AspectId.PROFINET_ASPECT_ID);
		// The lookup must return this plug-in's provider, so the input and output lists below come
		// from PROFINET code.
		assertTrue(provider instanceof ProfinetIOPointsProvider);
		List<IMAbstractVariable> inputs = provider.getInputIOVariables(fixture.project);
		assertTrue(inputs.contains(firstInput));
		assertTrue(inputs.contains(secondInput));
		// An output data point must not show up among the inputs, so the split is checked in both
		// directions.
		assertFalse(inputs.contains(outputArray));
		List<IMAbstractVariable> outputs = provider.getOutputIOVariables(fixture.project);
		assertTrue(outputs.contains(outputArray));
		// the mapping tree shows the array's elements, made on demand, by name and index
		Object[] elements = new ProfinetMappingTreeContentProvider().getChildren(outputArray);
		// OBA4 gives four element proxies with indices 0 to 3, so elements[2] is the third and is
		// shown with index 2.
		assertEquals(4, elements.length);
		ArrayIndexVarProxy third = (ArrayIndexVarProxy) elements[2];
		assertEquals("OutputData[2]", third.getDisplayName());
		ArrayIndexVarProxy resolved = (ArrayIndexVarProxy) GetLinkForIMInterfaceService.getInstance().getIMInterface(fixture.project, third.getLink());
		// The resolved proxy is compared by its array and its element index, not by identity with
		// the proxy the tree made.
		assertEquals(outputArray, resolved.getArrayVar());
		assertEquals(2, resolved.getElementIndex());

		// the second input is mapped to a program variable as the mapping editor's Apply maps it:
		// by the links of both sides; its link names the device and resolves back to it
		Link inputLink = secondInput.getLink();
		// The link's second element carries the controller's name, which ties the data point to
		// its device.
		assertEquals("PNOZ_1", inputLink.getElements()[1].getInstance());
		assertEquals(secondInput, GetLinkForIMInterfaceService.getInstance().getIMInterface(fixture.project, inputLink));
		IMapper mapper = MapperFactory.getMapper(fixture.project);
		// The program variable's link is passed first and the I/O link second, the order the
		// mapper takes them in.
		mapper.createAndSaveMapping(new LinkBuilder(Link.Domain.IEC1131).add("Main", "PROGRAM").add("speed", "WORD").toLink(), inputLink);
		assertTrue(mapper.isMapped(secondInput.getLink()));
		// The neighbouring input from the same IW call stays unmapped, so the mapping is bound to
		// the one link and not to the module type.
		assertFalse(mapper.isMapped(firstInput.getLink()));
	}
}
