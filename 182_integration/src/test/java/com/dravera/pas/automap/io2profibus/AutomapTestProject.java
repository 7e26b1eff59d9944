/*
 * Test fixture shared by the automap tests. start builds the install area, starts the platform and
 * three plug-ins through fake bundle contexts, then creates one active project and caches it.
 * addController adds a device with a PROFIBUS configuration and a hardware configuration, each the
 * root of its own resource, all in one recorded command, then saves the three resources.
 * createModule, addStructure and createVariable build each I/O module's points, structures and
 * process image bits.
 */
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.UUID;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A project with controllers as the program holds them: each with a hardware configuration of
 * standard digital I/O modules (each point with its structure and process image variable) and an
 * empty PROFIBUS configuration. The platform starts as the PROFIBUS API tests start it, with the
 * PROFIBUS module catalogue, EMF Workspace and the PROFIsafe user interface plug-in, whose
 * activator tells its editors that automap runs.
 */
public final class AutomapTestProject {

	/**
	 * Set once by start and kept for the rest of the JVM run. addController uses it, so start must
	 * run first.
	 */
	private static IPasProject project;

	private AutomapTestProject() {
	}

	/**
	 * Synchronized, so test classes starting in parallel create only one platform and project.
	 */
	public static synchronized IPasProject start(File folder) throws Exception {
		// Later calls return the first project and ignore their folder argument.
		if (project != null) {
			return project;
		}
		File install = new File(folder, "install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/empty.ddf.xml").toPath(), new File(devices, "empty.ddf.xml").toPath());
		// Set before the platform starts, so it reads the copied empty description.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		// The plug-ins are started by hand through startPlugin. They get fake bundle contexts, not
		// ones from the OSGi framework.
		startPlugin(new com.dravera.pas.profibus.resources.Activator(), com.dravera.pas.profibus.resources.Activator.PLUGIN_ID);
		startPlugin(new EMFWorkspacePlugin.Implementation(), "org.eclipse.emf.workspace");
		startPlugin(new com.dravera.pas.profisafe.ui.Activator(), com.dravera.pas.profisafe.ui.Activator.PLUGIN_ID);
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project name must match the Packing_Line segment of the resource URIs built in
		// addController.
		project = manager.createProject(new File(folder, "projects").getAbsolutePath(), "Packing_Line", true, "", "");
		manager.setProjectActive(project);
		return project;
	}

	/**
	 * A controller with the given I/O modules; a module is given by its device id, its product
	 * class and its numbers of inputs and outputs.
	 */
	public static Device addController(final String name, final int[][] modules) throws Exception {
		// Fails with a NullPointerException if start has not run.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// Each controller gets three files in the project's src folder, named after it: .device,
		// .profibus and .hwconfig_semantic.
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/" + name + ".device", true));
		final Resource profibusResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/" + name + ".profibus", true));
		final Resource hardwareResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/" + name + ".hwconfig_semantic", true));
		final Device device = DeviceFactory.eINSTANCE.createDevice();
		// All model changes happen in this one recorded command. The saves below run after it has
		// executed.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				device.setName(name);
				// an order number the device descriptions do not know: no PROFIBUS cycle time limits
				device.setOrderNo("999999");
				// The config container must exist before the PROFIBUS and hardware configurations
				// are added as its children.
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				// Device, PROFIBUS configuration and hardware device each become root content of a
				// separate resource, so each saves to its own file.
				deviceResource.getContents().add(device);
				ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				profibusResource.getContents().add(configuration);
				HardwareDevice hardwareDevice = HwconfigFactory.eINSTANCE.createHardwareDevice();
				hardwareDevice.setName(name);
				device.getDeviceConfigContainer().getChildrenLink().add(hardwareDevice);
				hardwareDevice.setParentLink(device.getDeviceConfigContainer());
				hardwareResource.getContents().add(hardwareDevice);
				ModuleContainer row = HwconfigFactory.eINSTANCE.createModuleContainer();
				hardwareDevice.getDeviceParts().add(row);
				for (int i = 0; i < modules.length; i++) {
					// Slots count from 1. modules[0] gets slot 1, logical position 1 and slid "1".
					row.getModules().add(createModule(i + 1, modules[i]));
				}
			}
		});
		// Saved outside the command with default options. An IOException reaches the caller
		// through throws Exception.
		deviceResource.save(null);
		profibusResource.save(null);
		hardwareResource.save(null);
		return device;
	}

	/**
	 * kind follows the fixture's array layout: index 0 is the device id, 1 the product class, 2
	 * the number of inputs and 3 the number of outputs.
	 */
	private static IOModule createModule(int slot, int[] kind) {
		HwconfigFactory factory = HwconfigFactory.eINSTANCE;
		IOModule module = factory.createIOModule();
		module.setSlotNumber(slot);
		module.setLogicalPosition(slot);
		module.setSlid(String.valueOf(slot));
		module.setProductClass(String.valueOf(kind[1]));
		ModuleMetaData metaData = factory.createModuleMetaData();
		metaData.setDeviceId(kind[0]);
		// The name lists only the non-zero counts: inputs 4 and outputs 0 give "PSSu E S 4DI", and
		// inputs 4 and outputs 4 give "PSSu E S 4DI4DO".
		metaData.setModuleName("PSSu E S " + (kind[2] > 0 ? kind[2] + "DI" : "") + (kind[3] > 0 ? kind[3] + "DO" : ""));
		module.setMetaData(metaData);
		for (int i = 0; i < kind[2]; i++) {
			IOPoint input = factory.createInput();
			// createInput returns an IOPoint, so it is cast to the model's Input type to fit the
			// inputs list.
			module.getInputs().add((com.dravera.pas.hwconfig.model.Input) input);
			// Point names restart at I0 in each module, so names repeat across modules. Structure
			// and variable ids are random UUIDs and do not repeat.
			ProcessImage processImage = addStructure(input, "I" + i);
			// Input bits go into the input process image (pii) and output bits into the output
			// image (pio).
			processImage.getPii().add(createVariable("I" + i, true));
		}
		for (int i = 0; i < kind[3]; i++) {
			IOPoint output = factory.createOutput();
			module.getOutputs().add((com.dravera.pas.hwconfig.model.Output) output);
			ProcessImage processImage = addStructure(output, "O" + i);
			processImage.getPio().add(createVariable("O" + i, false));
		}
		return module;
	}

	private static ProcessImage addStructure(IOPoint point, String name) {
		Structure structure = HwconfigFactory.eINSTANCE.createStructure();
		structure.setId(UUID.randomUUID().toString());
		structure.setName(name);
		ProcessImage processImage = HwconfigFactory.eINSTANCE.createProcessImage();
		structure.setProcessImageAny(processImage);
		point.getStructures().add(structure);
		return processImage;
	}

	/** A process image bit as the hardware configuration has it: of the device aspect (3). */
	private static HwconfigIMVariable createVariable(String name, boolean input) {
		HwconfigIMVariable variable = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
		variable.setId(UUID.randomUUID().toString());
		variable.setName(name);
		variable.setAspectID(3);
		variable.setInput(input);
		// Exactly one of the input and output flags is set.
		variable.setOutput(!input);
		variable.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		return variable;
	}

	private static void startPlugin(Plugin plugin, final String name) throws Exception {
		final Class<?> pluginClass = plugin.getClass();
		// The fake bundle answers getEntry from the plug-in class's own class path and
		// getSymbolicName with the given id. Every other method returns null.
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(AutomapTestProject.class.getClassLoader(), new Class<?>[] { Bundle.class },
			(InvocationHandler) (proxy, method, args) -> {
				if (method.getName().equals("getEntry"))
					return pluginClass.getResource((String) args[0]);
				if (method.getName().equals("getSymbolicName"))
					return name;
				return null;
			});
		BundleContext context = (BundleContext) Proxy.newProxyInstance(AutomapTestProject.class.getClassLoader(), new Class<?>[] { BundleContext.class },
			(InvocationHandler) (proxy, method, args) -> method.getName().equals("getBundle") && args == null ? bundle : null);
		// The activator runs its start with the fake context, not one from an installed bundle.
		plugin.start(context);
	}
}
