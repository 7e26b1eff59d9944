/*
 * Builds a real project in a temporary workspace with one device and its PROFIBUS configuration,
 * adds two modules through the domain logic, then checks the provider the mapping service returns
 * for the PROFIBUS aspect and a mapping made through the mapper. The workspace needs an install
 * area with a device description, and the module catalogue must be started before the modules can
 * be added by type name. Model changes go through recording commands on the project's editing
 * domain.
 */
package com.dravera.pas.profibus.mapping.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointsProviderService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusOutput;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The PROFIBUS I/O of a controller's configuration is offered to the mapping and mapped to the
 * controller's variables: the I/O points provider the mapping service finds for the PROFIBUS
 * aspect lists the inputs and the outputs of the configured modules of the project's devices, and
 * an input mapped to a program variable by its link is mapped, its neighbour not.
 */
public class ProfibusIOPointsProviderTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theModulesInputsAndOutputsAreOfferedToTheMapping() throws Exception {
		File install = folder.newFolder("install");
		new File(install, "PASConfig/devices").mkdirs();
		// The empty device description is copied from the product tree, a path relative to the
		// working directory the test runs in.
		Files.copy(new File("../product/src/product/PASConfig/devices/empty.ddf.xml").toPath(), new File(install, "PASConfig/devices/empty.ddf.xml").toPath());
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		// addModule below finds module types by name, which needs the catalogue started here.
		startModuleCatalogue();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/PNOZ_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/PNOZ_1.profibus", true));
		final ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		// Changes to a transactional editing domain's resources must run inside a write
		// transaction; executing a RecordingCommand on its command stack provides it.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("PNOZ_1");
				device.setOrderNo("999999");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				// Both sides of the container link are set, the children list and the parent link.
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				// The configuration joins the device's config container the same way, and lives in
				// its own resource.
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});
		// Saved after the command, so the files on disk hold the new device and configuration.
		deviceResource.save(null);
		configurationResource.save(null);
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				// as the PROFIBUS editor adds them: an input word array of 4 and an output word
				ProfibusDomainLogic.addModule("IWA4", 4, 1, -1, null, configuration);
				ProfibusDomainLogic.addModule("OW", 1, 1, -1, null, configuration);
			}
		});

		IIOPointsProvider provider = IOPointsProviderService.getInstance().getIOPointsProvider(AspectId.PROFIBUS_ASPECT_ID);
		assertTrue(provider instanceof ProfibusIOPointsProvider);
		// The list may hold inputs of other devices, so only its last four are compared, in order,
		// with the first module's inputs.
		List<IMAbstractVariable> inputs = provider.getInputIOVariables(project);
		assertEquals(configuration.getModules().get(0).getInputs(), inputs.subList(inputs.size() - 4, inputs.size()));
		for (IMAbstractVariable input : inputs.subList(inputs.size() - 4, inputs.size())) {
			assertTrue(input instanceof ProfibusInput);
		}
		List<IMAbstractVariable> outputs = provider.getOutputIOVariables(project);
		// Checked with contains, since this test does not fix the position of the output in the
		// list.
		assertTrue(outputs.contains(configuration.getModules().get(1).getOutputs().get(0)));
		for (IMAbstractVariable output : outputs) {
			// No ProfibusInput may appear among the outputs; outputs of other kinds are allowed.
			assertTrue(output instanceof ProfibusOutput || !(output instanceof ProfibusInput));
		}

		// the second input is mapped to a program variable as the mapping editor's Apply maps it:
		// by the links of both sides; its link names the device's PROFIBUS module and input
		ProfibusInput input = configuration.getModules().get(0).getInputs().get(1);
		Link inputLink = input.getLink();
		// Element 1 of the input's link carries the device name as its instance.
		assertEquals("PNOZ_1", inputLink.getElements()[1].getInstance());
		// The link resolves back to the very same input object.
		assertEquals(input, GetLinkForIMInterfaceService.getInstance().getIMInterface(project, inputLink));
		IMapper mapper = MapperFactory.getMapper(project);
		// The program side is built as a link in the IEC 1131 domain with a program Main and a
		// WORD variable speed.
		mapper.createAndSaveMapping(new LinkBuilder(Link.Domain.IEC1131).add("Main", "PROGRAM").add("speed", "WORD").toLink(), inputLink);
		assertTrue(mapper.isMapped(input.getLink()));
		// Its neighbour at index 2 was never mapped, so isMapped reports false for its link.
		assertFalse(mapper.isMapped(configuration.getModules().get(0).getInputs().get(2).getLink()));
	}

	private static void startModuleCatalogue() throws Exception {
		// Same proxies as the module addition test: getEntry is answered from the resources
		// plug-in's class path, getSymbolicName with its ID, and all else with null.
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(ProfibusIOPointsProviderTest.class.getClassLoader(), new Class<?>[] { Bundle.class },
			(InvocationHandler) (proxy, method, args) -> {
				if (method.getName().equals("getEntry"))
					return com.dravera.pas.profibus.resources.Activator.class.getResource((String) args[0]);
				if (method.getName().equals("getSymbolicName"))
					return com.dravera.pas.profibus.resources.Activator.PLUGIN_ID;
				return null;
			});
		BundleContext context = (BundleContext) Proxy.newProxyInstance(ProfibusIOPointsProviderTest.class.getClassLoader(), new Class<?>[] { BundleContext.class },
			(InvocationHandler) (proxy, method, args) -> method.getName().equals("getBundle") && args == null ? bundle : null);
		// The activator is started but not kept, so it is never stopped.
		new com.dravera.pas.profibus.resources.Activator().start(context);
	}
}
