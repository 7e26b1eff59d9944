/*
 * Builds a configuration holding one module, one diagnostics object, and a generic RIO
 * configuration with one translation entry, then writes it to an XMI file in a temporary folder.
 * The test reads the file back through a separate resource set and checks each stored value, the
 * names the entity supplies itself, and the identity of the cross-referenced RIO object.
 */
package com.dravera.pas.profibus.runtime.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.services.core.logic.SystemEntityNames;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The PROFIBUS runtime configuration that the PROFIBUS build provider hands to the build system
 * (its modules, diagnostics and the generic RIO configuration with its document translation list)
 * is saved as XMI and loaded back through the package's factory.
 */
public class ProfibusRuntimeModelXmiTest {

	/**
	 * JUnit creates this folder before each test and deletes it afterwards, so the XMI file never
	 * outlives a run.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void runtimeConfigurationSavesToXmiAndLoadsBack() throws Exception {
		RuntimeFactory factory = RuntimeFactory.eINSTANCE;
		ProfibusRuntimeConfiguration config = factory.createProfibusRuntimeConfiguration();
		config.setByteSwap(true);
		ProfibusRuntimeModule module = factory.createProfibusRuntimeModule();
		module.setMasterModuleName("8 Byte In");
		module.setSlaveModuleName("8 Byte Out");
		module.setOctet1(0x17);
		config.getModules().add(module);
		Diagnostics diagnostics = factory.createDiagnostics();
		diagnostics.setDeviceError(true);
		config.setDiagnostics(diagnostics);
		ProfibusRioGenericConfiguration rio = factory.createProfibusRioGenericConfiguration();
		rio.setCycleTimeTicker(20);
		ProfibusDocumentTranslationEntry entry = factory.createProfibusDocumentTranslationEntry();
		entry.setExternalID("pii");
		entry.setInternalID("rio_pii");
		entry.setNumChannels(2);
		rio.getDocumentTranslationList().add(entry);
		config.setRioGenericConfiguration(rio);

		URI uri = URI.createFileURI(new File(folder.getRoot(), "profibus.xmi").getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		// Only the contained parts (modules, diagnostics) travel with the configuration. The RIO
		// configuration is set through a plain reference, so it also has to be a root of the
		// resource to be written into the file.
		out.getContents().add(config);
		out.getContents().add(rio);
		out.save(null);

		// A new resource set has an empty cache, so the objects checked below are parsed from the
		// file and are not the ones built above.
		Resource in = newResourceSet().getResource(uri, true);
		ProfibusRuntimeConfiguration loaded = (ProfibusRuntimeConfiguration) in.getContents().get(0);
		assertTrue(loaded.isByteSwap());
		// The entity name and instance name are fixed return values of the configuration class and
		// are not stored in the file. These two checks therefore only show that the loaded root
		// has the right type.
		assertEquals(SystemEntityNames.PROFIBUS_SLAVE_ENTITY, loaded.getEntityName());
		assertEquals("mydpslave", loaded.getInstanceName());
		ProfibusRuntimeModule loadedModule = loaded.getModules().get(0);
		assertEquals("8 Byte In", loadedModule.getMasterModuleName());
		assertEquals("8 Byte Out", loadedModule.getSlaveModuleName());
		assertEquals(0x17, loadedModule.getOctet1());
		assertTrue(loaded.getDiagnostics().isDeviceError());
		// The reference resolves to the second root of the loaded resource. This shows it was
		// saved as a link to that object, not as a copy.
		assertSame(in.getContents().get(1), loaded.getRioGenericConfiguration());
		assertEquals(20, loaded.getRioGenericConfiguration().getCycleTimeTicker());
		ProfibusDocumentTranslationEntry loadedEntry = loaded.getRioGenericConfiguration().getDocumentTranslationList().get(0);
		assertEquals("rio_pii", loadedEntry.getInternalID());
		assertEquals(2, loadedEntry.getNumChannels());
	}

	/**
	 * Registers the XMI factory for the "xmi" extension so that createResource and getResource can
	 * find a resource factory outside a running Eclipse platform.
	 */
	private static ResourceSet newResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		return set;
	}
}
