/*
 * Each test creates a controller in the shared project with AutomapTestProject.start and
 * addController. It runs ProfibusAutomapHandler on the controller's I/O modules with withStatus
 * false, and withCompression as the test requires. It then checks the PROFIBUS modules created and
 * the mappings found through the project's mapper and the device's PROFIBUS link. Both tests use
 * the same project, so each uses its own controller name and counts only that controller's
 * mappings.
 */
package com.dravera.pas.automap.io2profibus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.automap.io2profibus.utils.ProfibusAutomapUtils;
import com.dravera.pas.device.logic.utils.DeviceMapperUtil;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Automap of a controller's hardware configuration I/O to PROFIBUS, as the automap action runs it
 * after its wizard: the handler builds PROFIBUS modules for the chosen I/O modules and maps each
 * I/O bit to a bit of them; with compression, the digital I/O of small modules share one 8 bit
 * PROFIBUS module.
 */
public class ProfibusAutomapTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/** Standard digital modules: device id, product class, inputs, outputs. */
	private static final int[] DI4 = { 0x0101, 312400, 4, 0 };
	/**
	 * Zero inputs and four outputs, so createModule names it "PSSu E S 4DO".
	 */
	private static final int[] DO4 = { 0x0102, 312405, 0, 4 };

	@Test
	public void automapMapsEachIOBitToABitOfNewProfibusModules() throws Exception {
		// The project is shared with the other test. The controller name PNOZ_1 keeps this test's
		// mappings apart.
		IPasProject project = AutomapTestProject.start(folder.getRoot());
		Device device = AutomapTestProject.addController("PNOZ_1", new int[][] { DI4, DO4 });
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDeviceFromParent(device);
		List<Module> modules = hardwareDevice.getDeviceParts().get(0).getModules();

		runAutomap(device, modules, false);

		// the inputs go to a PROFIBUS module the master reads, the outputs to one it writes
		ProfibusConfiguration configuration = ProfibusDomainLogic.getProfibusConfiguration(device);
		// One PROFIBUS module for the four inputs and one for the four outputs.
		assertEquals(2, configuration.getModules().size());
		assertEquals("8OX", configuration.getModules().get(0).getName());
		assertEquals("8IX", configuration.getModules().get(1).getName());
		// Four inputs plus four outputs give eight mappings, one per I/O bit.
		assertEquals(8, profibusMappings(project, "PNOZ_1").size());
		IMapper mapper = MapperFactory.getMapper(project);
		// Pairs I/O modules and PROFIBUS modules by index: DI4 with the first PROFIBUS module
		// (8OX), and DO4 with the second (8IX).
		for (int module = 0; module < 2; module++) {
			List<IMInterface> ios = ProfibusAutomapUtils.getModuleIOs(modules.get(module));
			List<IMInterface> bits = ProfibusDomainLogic.getLeafIMInterfaces(configuration.getModules().get(module));
			// Only bits 0 to 3 of each PROFIBUS module are checked. With eight mappings in all,
			// these four per module are all of them.
			for (int i = 0; i < 4; i++) {
				Link io = ((IMAbstractVariable) (Object) ios.get(i)).getLink();
				Link bit = ((IMAbstractVariable) (Object) bits.get(i)).getLink();
				assertNotNull(io + " to " + bit, mapper.getMapping(io, bit));
			}
		}
		// the wizard of a second run lists these mappings by the names of their ends
		Link firstInput = ((IMAbstractVariable) (Object) ProfibusAutomapUtils.getModuleIOs(modules.get(0)).get(0)).getLink();
		// I0 is the name AutomapTestProject gives a module's first point.
		assertEquals("I0", LinkResolverService.getInstance().getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, firstInput));
	}

	@Test
	public void compressionPutsTheBitsOfSmallModulesIntoOneProfibusModule() throws Exception {
		IPasProject project = AutomapTestProject.start(folder.getRoot());
		// Two four-input modules give eight inputs and no outputs.
		Device device = AutomapTestProject.addController("PNOZ_2", new int[][] { DI4, DI4 });
		List<Module> modules = HwconfigModelUtils.getHardwareDeviceFromParent(device).getDeviceParts().get(0).getModules();

		runAutomap(device, modules, true);

		ProfibusConfiguration configuration = ProfibusDomainLogic.getProfibusConfiguration(device);
		// With compression, all eight inputs fit in one PROFIBUS module.
		assertEquals(1, configuration.getModules().size());
		ProfibusModule shared = configuration.getModules().get(0);
		List<IMInterface> bits = ProfibusDomainLogic.getLeafIMInterfaces(shared);
		IMapper mapper = MapperFactory.getMapper(project);
		// the second module's inputs take the bits the first left free (without compression each
		// would get its own module)
		Link secondModuleFirstInput = ((IMAbstractVariable) (Object) ProfibusAutomapUtils.getModuleIOs(modules.get(1)).get(0)).getLink();
		// The first module's four inputs take bits 0 to 3, so the second module's first input is
		// expected on bit 4.
		assertNotNull(mapper.getMapping(secondModuleFirstInput, ((IMAbstractVariable) (Object) bits.get(4)).getLink()));
		// Eight mappings, all into the one shared module.
		assertEquals(8, profibusMappings(project, "PNOZ_2").size());
	}

	private static void runAutomap(Device device, List<Module> modules, boolean withCompression) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		// Parameters are passed as strings: "true" or "false".
		parameters.put("withStatus", "false");
		parameters.put("withCompression", String.valueOf(withCompression));
		ProfibusAutomapHandler handler = new ProfibusAutomapHandler();
		// The handler gets its own copy of the module list.
		handler.setIoModulesToMap(new ArrayList<Module>(modules));
		// The EvaluationContext has no parent and the device as its default variable, so the
		// handler receives the device as the command context.
		handler.execute(new ExecutionEvent(null, parameters, null, new EvaluationContext(null, device)));
	}

	/** The mappings below the PROFIBUS domain of the device, as the automap wizard lists them. */
	private static List<BaseMapping> profibusMappings(IPasProject project, String deviceName) {
		// Builds the link device, then deviceName, then the PROFIBUS domain.
		// getSubContainedMappings returns only the mappings below it, so other controllers'
		// mappings are not counted.
		LinkBuilder builder = new LinkBuilder(Link.Domain.DEVICE);
		builder.add(deviceName, Link.Domain.DEVICE.getLinkClass());
		builder.add(Link.Domain.PROFIBUS.getLinkClass(), Link.Domain.PROFIBUS.getLinkClass());
		return DeviceMapperUtil.getSubContainedMappings(project, builder.toLink());
	}
}
