/*
 * Gives each test a fresh project holding one controller and its saved PROFINET configuration.
 * create starts the platform once, makes and activates a project, then adds the device and its
 * configuration within one recorded command. Both files are saved before the fields are handed
 * out. Tests reach the project, the configuration's resource and the configuration through the
 * public final fields.
 */
package com.dravera.pas.profinet.ui.editor;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.useage.util.ProfinetEditLogicUtil;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Starts the platform as the mapping plug-in's tests do, with an install area holding the
 * program's empty device description, and makes a project with the controller PNOZ_1 whose new
 * PROFINET configuration lies in a file of the project, initialised as the device configuration
 * provider initialises it.
 */
public final class ProfinetTestProject {

	/**
	 * Static, so every test in the JVM shares one running platform.
	 */
	private static boolean started;

	public final IPasProject project;

	public final Resource configurationResource;

	public final ProfinetConfiguration configuration;

	private ProfinetTestProject(IPasProject project, Resource configurationResource, ProfinetConfiguration configuration) {
		this.project = project;
		this.configurationResource = configurationResource;
		this.configuration = configuration;
	}

	public static ProfinetTestProject create(File folder, String projectName) throws Exception {
		// The platform must be running before the project manager is asked for.
		start(folder);
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(new File(folder, "projects").getAbsolutePath(), projectName, true, "", "");
		// The project is made active before the device is added to it.
		manager.setProjectActive(project);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/" + projectName + "/src/PNOZ_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/" + projectName + "/src/PNOZ_1.profinet", true));
		final ProfinetConfiguration configuration = ProfinetFactory.eINSTANCE.createProfinetConfiguration();
		// In a transactional editing domain, model changes must run inside a command on its stack;
		// EMF Transaction rejects writes made outside one.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("PNOZ_1");
				// an order number the device descriptions do not know: no PROFINET cycle time limits
				device.setOrderNo("999999");
				// The config container is set before the device is linked, so the configuration
				// can be attached to it further down.
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				// Both sides of the parent-child link are set by hand: the container's child list
				// and the device's parent link.
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				// The configuration is initialised once the device sits in its container and
				// resource, and is only then attached under the device's config container and put
				// into its own file.
				ProfinetEditLogicUtil.initProfinetConfiguration(configuration, device);
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});
		// Saved after the command so both files exist in the project; the editor checks test reads
		// the configuration back from its file.
		deviceResource.save(null);
		configurationResource.save(null);
		return new ProfinetTestProject(project, configurationResource, configuration);
	}

	/**
	 * Synchronized together with the flag, so the install area is made and the platform started at
	 * most once per JVM; later calls keep the first call's install area and ignore their own
	 * folder.
	 */
	private static synchronized void start(File folder) throws Exception {
		if (started) {
			return;
		}
		File install = new File(folder, "install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The source path is relative to the working directory, so it resolves only when the
		// parent of that directory holds the product folder.
		Files.copy(new File("../product/src/product/PASConfig/devices/empty.ddf.xml").toPath(), new File(devices, "empty.ddf.xml").toPath());
		// Set before the platform starts, so device descriptions are read from PASConfig/devices
		// below this install area.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		started = true;
	}
}
