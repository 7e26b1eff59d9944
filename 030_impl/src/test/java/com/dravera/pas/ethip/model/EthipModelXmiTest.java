/*
 * Round-trips an EtherNet/IP configuration through an XMI file using two separate resource sets,
 * so every assertion reads values parsed from the file rather than objects still held in memory. A
 * second test checks that the module catalogue refuses a malformed array name.
 */
package com.dravera.pas.ethip.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;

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
 * An EtherNet/IP configuration made as the editor makes it (assemblies and modules through the
 * model initializer: a scanner output assembly with its valid bit, an IWA2 and a 16IX module, a
 * scanner input assembly with an OWA16 module) is saved as XMI and loaded back. The loaded
 * assemblies count their free bytes from their modules, and the cycle time reads "Auto" until
 * one is configured.
 */
public class EthipModelXmiTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void configurationSavesToXmiAndLoadsBack() throws Exception {
		EthipConfiguration config = EthipFactory.eINSTANCE.createEthipConfiguration();
		assertEquals("Auto", config.getCycletime());
		StInputAssembly input = EthipModelInitializer.createStInputAssembly(100);
		EthipModelInitializer.createAndAddEthipModule(input, "IWA2", 1);
		EthipModelInitializer.createAndAddEthipModule(input, "16IX", 1);
		config.getStInputAssemblyList().add(input);
		StOutputAssembly output = EthipModelInitializer.createStOutputAssembly(150);
		output.setEndianess("big");
		EthipModelInitializer.createAndAddEthipModule(output, "OWA16", 1);
		config.getStOutputAssemblyList().add(output);
		// The test expects the cycle time to read "20" after loading, which requires turning off
		// auto-calculation as well as setting the configured value.
		config.setAutoCalcCycleTimeEnabled(false);
		config.setConfigCycleTime(20);

		// The file is placed in the rule's temporary folder, which is removed after the test.
		URI uri = URI.createFileURI(new File(folder.getRoot(), "ethip.xmi").getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		out.getContents().add(config);
		out.save(null);

		// A new resource set forces a real parse of the saved file, instead of returning the
		// resource that is already loaded.
		EthipConfiguration loaded = (EthipConfiguration) newResourceSet().getResource(uri, true).getContents().get(0);
		assertEquals("20", loaded.getCycletime());
		assertTrue(loaded.isProductDefault());
		StInputAssembly loadedInput = loaded.getStInputAssemblyList().get(0);
		assertEquals(100, loadedInput.getInstanceNbr());
		// The input assembly's byte order is never set, yet it is expected to read "little", while
		// the output assembly is set to "big" explicitly.
		assertEquals("little", loadedInput.getEndianess());
		// 508 bytes less the 4 byte header, the two words and the 16 bits.
		assertEquals(508 - 4 - 4 - 2, loadedInput.getBytesRemaining());
		EthipModule words = loadedInput.getInputModuleList().get(0);
		assertEquals("IWA2", words.getModuleName());
		EthipIOPoint point = words.getIoPoints().get(0);
		assertTrue(point.isInput());
		assertTrue(point.getDatatype() instanceof IfaceDataTypeArray);
		assertSame(words, point.getParent());
		// Elements are named by their index in brackets, so the second word of the IWA2 array is
		// "[1]".
		assertEquals("[1]", point.getIoPoints().get(1).getName());
		assertTrue(point.getIoPoints().get(1).getDatatype() instanceof IfaceDataTypeWord);
		assertSame(point, point.getIoPoints().get(0).getVariableParent());
		// The assembly's valid bit is expected to come back as the very object referenced by the
		// first IO point's extensions, so the cross-reference survives the save.
		assertSame(loadedInput.getValidbit(), point.getExtensions().get(0));
		// The 16IX module gives one array point holding 16 BOOL elements.
		assertEquals(16, loadedInput.getInputModuleList().get(1).getIoPoints().get(0).getIoPoints().size());
		StOutputAssembly loadedOutput = loaded.getStOutputAssemblyList().get(0);
		assertEquals("big", loadedOutput.getEndianess());
		assertFalse(loadedOutput.getOutputModuleList().get(0).getIoPoints().get(0).isInput());
		// OWA16 is 16 words of 2 bytes each, so 32 bytes are taken from the output assembly.
		assertEquals(508 - 32, loadedOutput.getBytesRemaining());
		// The free bytes are counted, not set.
		loadedOutput.setBytesRemaining(508);
		assertEquals(508 - 32, loadedOutput.getBytesRemaining());
	}

	@Test(expected = IllegalArgumentException.class)
	public void aModuleTypeTheCatalogueDoesNotHoldIsRefused() {
		// After the IWA prefix the remainder "x" is not a number, and no exact entry exists, so
		// getConfig throws.
		StaticEthipConfigProvider.getInstance().getConfig("IWAx");
	}

	private static ResourceSet newResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// Registers the XMI factory for the xmi extension on each new set, so that createResource
		// and getResource can build a resource for ethip.xmi.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		return set;
	}
}
