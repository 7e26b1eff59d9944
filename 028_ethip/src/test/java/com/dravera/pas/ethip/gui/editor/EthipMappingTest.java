/*
 * A single recorded transaction builds a device with a configuration container under the project's
 * device container, each in its own resource, and attaches the EtherNet/IP configuration under it,
 * so the links of its I/O points can name the device. An assembly with one IWA2 module then gives
 * an array point. One element of that array is looked up by its link and mapped through the
 * project's mapper.
 */
package com.dravera.pas.ethip.gui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.provider.EthipItemProviderAdapterFactory;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The EtherNet/IP I/O of a controller's configuration is mapped to the controller's variables: an
 * element of a module of the scanner output assembly has a link naming the device, assembly,
 * module and element, which leads back to it; mapped to a program variable by the links of both
 * sides, as the mapping editor's Apply maps, it is mapped and its neighbour is not.
 */
public class EthipMappingTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void anElementOfAModuleIsMappedToAVariable() throws Exception {
		InstallArea.set();
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Conveyor", true, "", "");
		manager.setProjectActive(project);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		((ComposedAdapterFactory) ((AdapterFactoryEditingDomain) domain).getAdapterFactory())
				.addAdapterFactory(new EthipItemProviderAdapterFactory());
		// The device container comes from the project model, so the device added to it is part of
		// the project that the link lookup later searches.
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Conveyor/src/PNOZ_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Conveyor/src/PNOZ_1.ethip", true));
		final EthipConfiguration configuration = EthipFactory.eINSTANCE.createEthipConfiguration();
		// Both ends of each parent-child pair are set (the children list and the parent link), so
		// navigation works either way. Both resources are filled in the same transaction.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				// a controller as the project holds it: named, with its configuration container
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("PNOZ_1");
				// an order number the device descriptions do not know
				device.setOrderNo("999999");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});
		StInputAssembly assembly = EthipModelInitializer.createStInputAssembly(100);
		EthipEditUtil.addStInputAssembly(configuration, assembly);
		// One IWA2 module; its first I/O point is an array point whose elements are listed under
		// its own ioPoints.
		EthipEditUtil.addModule(configuration, assembly, "IWA2", 1);

		EthipIOPoint array = assembly.getInputModuleList().get(0).getIoPoints().get(0);
		// Element 1 is used so the later check can tell it apart from its neighbour at index 0.
		EthipIOPoint second = array.getIoPoints().get(1);
		Link link = second.getLink();
		// Element 1 of the link carries the device name, which is why the device was named and
		// parented before the configuration was attached.
		assertEquals("PNOZ_1", link.getElements()[1].getInstance());
		// The interface model service resolves the link back to the same point, so the link and
		// the point lead to each other.
		assertEquals(second, GetLinkForIMInterfaceService.getInstance().getIMInterface(project, link));

		IMapper mapper = MapperFactory.getMapper(project);
		// The other side is a link in the IEC 1131 domain: program Main, variable speed of type
		// WORD. createAndSaveMapping records the pair, as the mapping editor's Apply does.
		mapper.createAndSaveMapping(new LinkBuilder(Link.Domain.IEC1131).add("Main", "PROGRAM").add("speed", "WORD").toLink(), link);
		assertTrue(mapper.isMapped(second.getLink()));
		// Only the mapped element reports as mapped; element 0 of the same array does not, so
		// mapping works per element, not per module.
		assertFalse(mapper.isMapped(array.getIoPoints().get(0).getLink()));
	}
}
