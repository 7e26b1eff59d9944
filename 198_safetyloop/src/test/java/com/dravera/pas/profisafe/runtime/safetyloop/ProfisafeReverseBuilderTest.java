/*
 * Runs the reverse builder's safety loop end to end against a started platform. start writes an
 * altered controller description into an install area, then starts the workspace and the PROFIBUS
 * resources activator. addController then puts the controller and its PROFIBUS configuration into
 * an active project. ioDocument builds the I/O document that transformXMLtoRuntime turns into a
 * runtime configuration on a fresh device from device(), and RTcompare checks the built device
 * against three read-backs. The order matters: the platform must run and the project hold its
 * controller before the BuildContext is made, and each read-back needs its own device because the
 * transform writes its result into the device it is given.
 */
package com.dravera.pas.profisafe.runtime.safetyloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.RIODPSFSCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TDPSLAVECONFIGURATION;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSCONFIGBYTES;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSDPCONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TMODULECONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFEASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFECONFIGURATION;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFEPARAMETERS;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.eclipse.core.runtime.Plugin;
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
 * The safety loop of a PROFIsafe controller: the PROFIsafe I/O document of a device (an F-module
 * F_IWA4_OWA4 with its F-destination address, its 8 safe submodules and the cycle time, and an
 * IW module) is read back into the PROFIsafe runtime entity of the device, and the read-back
 * entity is compared with that of the device as built: the same description passes, another
 * F-destination address, or nothing read back, stops the safety loop.
 */
public class ProfisafeReverseBuilderTest {

	/**
	 * Class-wide folder: the install area and the project folder live in it for the single test
	 * and are removed after the class.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theDocumentsReadBackAndCompareWithTheBuiltConfiguration() throws Exception {
		// The platform has to be running before the project manager is asked for; the install
		// folder must be new so that start can write the description into it.
		start(folder.newFolder("install"));
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project name given here is the first segment of the platform URIs that addController
		// creates its resources under, so the two must agree.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Packing_Line", true, "", "");
		manager.setProjectActive(project);
		addController(project);
		// One context serves every transform and compare below.
		BuildContext<Object> context = new BuildContext<Object>(project);
		ProfisafeReverseBuilder builder = new ProfisafeReverseBuilder();

		PilzDevice built = device();
		// The runtime entity exists on the device only after this call; before it, getSystemEntity
		// has nothing to return for the built device.
		builder.transformXMLtoRuntime(context, ioDocument(100), built);
		ProfisafeRuntimeConfiguration runtime = (ProfisafeRuntimeConfiguration) built.getSystemEntity(ProfisafeRuntimeConfiguration.class);
		// The document's endianness text "big" is what this byte swap flag is checked against.
		assertTrue(runtime.isByteSwap());
		// The modules keep the order of the document's module assembly: the F-module first, then
		// IW.
		assertEquals(2, runtime.getModules().size());
		ProfisafeRuntimeFailsafeModule fModule = (ProfisafeRuntimeFailsafeModule) runtime.getModules().get(0);
		assertEquals("F_IWA4_OWA4", fModule.getSlaveModuleName());
		// The F-destination address comes from the PROFIsafe parameters, not from the module
		// config: 100 here.
		assertEquals(100, fModule.getFDestAddr());
		// The eight submodules are the eight names of the PROFIsafe assembly; index 7 is the last
		// of the output half (indices 4 to 7).
		assertEquals(8, fModule.getSubModules().size());
		assertEquals("O_SAFEINT", fModule.getSubModules().get(7).getSlaveModuleName());
		// The three octets passed to module() for the F-module.
		assertEquals(3, fModule.getConfigBytes().size());
		assertEquals("IW", runtime.getModules().get(1).getSlaveModuleName());
		// The IW module was given the single octet 80.
		assertEquals(80, runtime.getModules().get(1).getOctet1());
		// U32CycleTime 20000 reaches the first task unchanged.
		assertEquals(20000, runtime.getTasks().get(0).getCycleTime());

		// the same documents read back: the loop passes
		PilzDevice readBack = device();
		// A fresh device and an identical document, so every value the compare looks at matches.
		builder.transformXMLtoRuntime(context, ioDocument(100), readBack);
		assertTrue(builder.RTcompare(context, built, readBack));

		// read back with another F-destination address: the loop stops and names the device
		PilzDevice corrupted = device();
		// Only the F-destination address differs, 101 against 100, so this one value alone must
		// make the compare fail.
		builder.transformXMLtoRuntime(context, ioDocument(101), corrupted);
		try {
			builder.RTcompare(context, built, corrupted);
			fail("a changed F-destination address passed the safety loop");
		} catch (SafetyLoopException e) {
			// The message has to name the device and carry the deviating value 101.
			assertTrue(e.getMessage(), e.getMessage().contains("PNOZ_1"));
			assertTrue(e.getMessage(), e.getMessage().contains("101"));
		}

		// nothing read back: the loop stops and names the device
		try {
			// device() carries no runtime entity because nothing was transformed into it; the
			// compare must throw here and not return false.
			builder.RTcompare(context, built, device());
			fail("an empty read-back passed the safety loop");
		} catch (SafetyLoopException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("PNOZ_1"));
		}
	}

	/** The controller PNOZ_1 of the runtime model, as the build system makes it. */
	private static PilzDevice device() {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		// Name, order number and release cycle match the Device that addController puts into the
		// project; the order number is the int 312000 here and the string "312000" there.
		device.setDeviceName("PNOZ_1");
		device.setDeviceOrderNumber(312000);
		device.setEngineeringDefinitionExists(true);
		PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(1);
		device.setFirmwareInformation(firmware);
		return device;
	}

	/**
	 * The PROFIsafe I/O document of the device: big endian, cycle time 20 ms, the F-module with the
	 * given F-destination address and its submodules, and an input word module.
	 */
	private static ArrayList<SSPDocumentType> ioDocument(int fDestinationAddress) {
		TDPSLAVECONFIGURATION slave = new TDPSLAVECONFIGURATION();
		// Must match the cycle time 20000 that the test asserts on the first task.
		slave.setU32CycleTime(int32(20000));
		TFBUSDPCONFIG dpConfig = new TFBUSDPCONFIG();
		dpConfig.setSFbusEndianess(string("big"));
		slave.setTFbusDPConfig(dpConfig);
		TFBUSASSEMBLY assembly = new TFBUSASSEMBLY();
		// Assembly order becomes runtime module order, so the F-module must be added first for
		// get(0) to find it.
		assembly.getTModuleConfig().add(module("F_IWA4_OWA4", 0xC3, 0x87, 0x87));
		assembly.getTModuleConfig().add(module("IW", 80));
		slave.setTFbusAssembly(assembly);
		TPROFISAFECONFIGURATION profisafe = new TPROFISAFECONFIGURATION();
		TPROFISAFEPARAMETERS parameters = new TPROFISAFEPARAMETERS();
		INT16UST address = new INT16UST();
		// The only value that differs between the calls of this method.
		address.setValue(fDestinationAddress);
		parameters.setU16FDestAddr(address);
		profisafe.setTProfisafeParams(parameters);
		TPROFISAFEASSEMBLY submodules = new TPROFISAFEASSEMBLY();
		// Indices 0 to 3 get input submodule names and 4 to 7 output names: eight in all, as the
		// test expects.
		for (int i = 0; i < 8; i++) {
			submodules.getSSubmodule().add(string(i < 4 ? "I_SAFEINT" : "O_SAFEINT"));
		}
		profisafe.setTProfisafeAssembly(submodules);
		// One content holds both the DP slave part and the PROFIsafe part of the same slave.
		RIODPSFSCONFIGCONTENT content = new RIODPSFSCONFIGCONTENT();
		content.setDPslaveConfiguration(slave);
		content.setPROFIsafeConfiguration(profisafe);

		SSPDocumentType document = new SSPDocumentType();
		SSPDocumentHeaderType header = new SSPDocumentHeaderType();
		SSPIDTypeDH type = new SSPIDTypeDH();
		// Its rio.dps.fs part matches the entity name that start swaps into the controller
		// description.
		type.setSSPIDName("ssp.platform.sw_domain::rio.dps.fs.config");
		header.setDocumentType(type);
		header.setDocumentName("prj::packing_line.config_doc_rts:pnoz_1.mydpslave.io");
		document.setDocumentHeader(header);
		SSPDocumentContentType documentContent = new SSPDocumentContentType();
		SSPDocumentContentAnyType any = new SSPDocumentContentAnyType();
		// The content goes into the untyped any slot of the document.
		any.setAny(content);
		documentContent.setDocumentContentAny(any);
		document.setDocumentContent(documentContent);
		// transformXMLtoRuntime takes a list of documents; here it holds only one.
		ArrayList<SSPDocumentType> documents = new ArrayList<SSPDocumentType>();
		documents.add(document);
		return documents;
	}

	/**
	 * Builds a module config with both name fields set to the given name and one INT8UST per
	 * octet.
	 */
	private static TMODULECONFIG module(String name, int... octets) {
		TMODULECONFIG module = new TMODULECONFIG();
		module.setSPSS4000Name(string(name));
		module.setSGSDName(string(name));
		TFBUSCONFIGBYTES bytes = new TFBUSCONFIGBYTES();
		for (int octet : octets) {
			INT8UST value = new INT8UST();
			// Narrowed to short, so octets above 127 stay positive, which a byte would not keep.
			value.setValue((short) octet);
			bytes.getU8Octet().add(value);
		}
		module.setTFbusConfigBytes(bytes);
		return module;
	}

	private static StringDC string(String value) {
		StringDC string = new StringDC();
		string.setValue(value);
		return string;
	}

	/**
	 * Takes a long because INT32UST holds its value as a long, which leaves room for unsigned
	 * 32-bit values.
	 */
	private static INT32UST int32(long value) {
		INT32UST int32 = new INT32UST();
		int32.setValue(value);
		return int32;
	}

	/**
	 * The controller PNOZ_1 in the project, of the description with the PROFIsafe slave part, with
	 * its PROFIBUS configuration.
	 */
	private static void addController(IPasProject project) throws Exception {
		// Model changes go through the project's transactional editing domain, which does not
		// allow writes outside a write transaction.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// Both resources are created in the domain's resource set before the command runs, so they
		// can be filled inside it and saved after it.
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.profibus", true));
		// The RecordingCommand runs doExecute inside a write transaction on the domain's command
		// stack.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("PNOZ_1");
				device.setOrderNo("312000");
				device.setReleaseCycleNumber(1);
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				// The device needs a config container before the PROFIBUS configuration can be
				// hung under it below.
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				// Both sides of the link are set: the container's children list and the device's
				// parent.
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});
		// Saved only after the command has run; null means default save options.
		deviceResource.save(null);
		configurationResource.save(null);
	}

	/**
	 * Starts the platform as the mapping plug-in's tests do, with an install area holding the
	 * product's controller description whose PROFIBUS DP slave part is the PROFIsafe one (a device
	 * offers one of the two: the PROFIBUS build leaves PROFIsafe devices out), with its checksum
	 * as the description service checks it, and the PROFIBUS module catalogue's plug-in.
	 */
	private static void start(File install) throws Exception {
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The path is relative to the working directory, so the test must run from its module
		// folder.
		String ddf = new String(Files.readAllBytes(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath()), StandardCharsets.UTF_8);
		// Switches the DP slave part of the description from the standard entity and its cycle to
		// the safe ones.
		ddf = ddf.replace("rio.dps.st", "rio.dps.fs").replace("ProfibusDPCycle", "ProfibusDPSafeCycle");
		// The checksum covers the text with an empty CheckSum element, so any old value is cleared
		// before hashing.
		ddf = ddf.replaceAll("<CheckSum>[0-9a-f]*</CheckSum>", "<CheckSum></CheckSum>");
		// The positive BigInteger written in hex drops leading zeros, so the text can be shorter
		// than 64 digits.
		String checksum = new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(ddf.getBytes(StandardCharsets.UTF_8))).toString(16);
		ddf = ddf.replace("<CheckSum></CheckSum>", "<CheckSum>" + checksum + "</CheckSum>");
		Files.write(new File(devices, "controller.ddf.xml").toPath(), ddf.getBytes(StandardCharsets.UTF_8));
		// Set before the workspace starts so the platform uses this install area and the
		// description written into it.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		// The activator is started by hand with proxies in place of a running bundle.
		final Plugin plugin = new com.dravera.pas.profibus.resources.Activator();
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(ProfisafeReverseBuilderTest.class.getClassLoader(), new Class<?>[] { Bundle.class },
			(InvocationHandler) (proxy, method, args) -> {
				// getEntry is resolved against the activator's class path, so the PROFIBUS module
				// catalogue is found on the test class path.
				if (method.getName().equals("getEntry"))
					return plugin.getClass().getResource((String) args[0]);
				if (method.getName().equals("getSymbolicName"))
					return com.dravera.pas.profibus.resources.Activator.PLUGIN_ID;
				// Every other method of the bundle proxy returns null.
				return null;
			});
		BundleContext context = (BundleContext) Proxy.newProxyInstance(ProfisafeReverseBuilderTest.class.getClassLoader(), new Class<?>[] { BundleContext.class },
			(InvocationHandler) (proxy, method, args) -> method.getName().equals("getBundle") && args == null ? bundle : null);
		plugin.start(context);
	}
}
