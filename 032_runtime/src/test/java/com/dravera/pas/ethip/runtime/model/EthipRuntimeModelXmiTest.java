/*
 * Builds an EtherNet/IP runtime configuration in memory through RuntimeFactory, saves it as an XMI
 * file in a temporary folder, and reads it back into a second resource set. The test then checks
 * that every value survived the round trip. Each resource set comes from newResourceSet, which
 * maps the .xmi extension to the XMI resource factory. The two sets share no objects, so whatever
 * the assertions see was read from the file.
 */
package com.dravera.pas.ethip.runtime.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The EtherNet/IP runtime configuration that the build provider hands to the build system (its
 * identity, an assembly with its module and the task cycle time) is saved as XMI and loaded back
 * through the package's factory.
 */
public class EthipRuntimeModelXmiTest {

	/**
	 * TemporaryFolder makes a fresh directory before the test and deletes it afterwards, so the
	 * XMI file never outlives the run.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void runtimeConfigurationSavesToXmiAndLoadsBack() throws Exception {
		RuntimeFactory factory = RuntimeFactory.eINSTANCE;
		EthipRuntimeConfiguration config = factory.createEthipRuntimeConfiguration();
		config.setProductCode(312000);
		config.setProductName("Controller1");
		EthipRuntimeStInputAssembly input = factory.createEthipRuntimeStInputAssembly();
		input.setInstanceNumber(100);
		input.setEndianess("little");
		input.setRunIdleHeader(true);
		EthipRuntimeModule module = factory.createEthipRuntimeModule();
		module.setName("IWA2");
		input.getModuleList().add(module);
		config.getStInputAssemblyList().add(input);
		EthipTaskCycleTime cycleTime = factory.createEthipTaskCycleTime();
		cycleTime.setEthipTaskRPI(20000);
		config.setEthipTaskCycleTime(cycleTime);

		// The .xmi extension of this file name is what picks the factory that newResourceSet
		// registers.
		URI uri = URI.createFileURI(new File(folder.getRoot(), "ethip-runtime.xmi").getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		// The runtime model refers to objects it does not contain: those are roots of the resource.
		for (EObject object : List.<EObject>of(config, input, module, cycleTime))
			if (object.eContainer() == null)
				out.getContents().add(object);
		// Only objects without a container were added as roots, because adding a contained object
		// to the resource's contents would take it out of its container.
		out.save(null);

		// A new resource set with loadOnDemand true reads the file instead of reusing the saved
		// objects. Index 0 is the configuration because it was the first root added.
		EthipRuntimeConfiguration loaded = (EthipRuntimeConfiguration) newResourceSet().getResource(uri, true).getContents().get(0);
		assertEquals(312000, loaded.getProductCode());
		assertEquals("Controller1", loaded.getProductName());
		EthipRuntimeStInputAssembly loadedInput = loaded.getStInputAssemblyList().get(0);
		assertEquals(100, loadedInput.getInstanceNumber());
		assertEquals("little", loadedInput.getEndianess());
		assertTrue(loadedInput.isRunIdleHeader());
		assertEquals("IWA2", loadedInput.getModuleList().get(0).getName());
		assertEquals(20000, loaded.getEthipTaskCycleTime().getEthipTaskRPI());
	}

	private static ResourceSet newResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		return set;
	}
}
