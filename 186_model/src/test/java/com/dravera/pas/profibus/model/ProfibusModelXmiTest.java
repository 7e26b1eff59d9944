/*
 * Builds a configuration through ProfibusFactory, saves it as XMI in a temporary folder, and loads
 * it with a second resource set. Because of the second set, the assertions read what was parsed
 * from disk and not the objects still in memory.
 */
package com.dravera.pas.profibus.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;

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
 * A PROFIBUS configuration as the editor saves it (a standard input word module, a PROFIsafe
 * F-module with a submodule, the diagnostics settings) is saved as XMI and loaded back; the loaded
 * configuration counts the bytes and modules left from its modules, and refuses a remaining
 * count set from outside.
 */
public class ProfibusModelXmiTest {

	/**
	 * JUnit creates the folder before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void configurationSavesToXmiAndLoadsBackWithItsRemainingCounts() throws Exception {
		ProfibusFactory factory = ProfibusFactory.eINSTANCE;
		ProfibusConfiguration config = factory.createProfibusConfiguration();
		// Values the loaded copy must reproduce exactly.
		config.setConfigCycleTime(50);
		config.setByteSwap(true);

		ProfibusModule iw = factory.createProfibusModule();
		iw.setName("IW");
		iw.setSlid("slid-1");
		iw.setModuleDefinition(definition("IW", "WORD", "ST"));
		ProfibusInput input = factory.createProfibusInput();
		input.setName("InputData");
		iw.getInputs().add(input);
		config.getModules().add(iw);

		ProfibusFailsafeModule fModule = factory.createProfibusFailsafeModule();
		fModule.setName("F_IWA4_OWA4");
		// A non-default address, so eIsSet is true and the value is written.
		fModule.setF_destAddress(7);
		fModule.setModuleDefinition(definition("F_IWA4_OWA4", "INT", "FS"));
		ProfibusModule sub = factory.createProfibusModule();
		sub.setName("I_SAFEINT");
		sub.setModuleDefinition(definition("I_SAFEINT", "INT", "FS"));
		fModule.getSubModules().add(sub);
		config.getModules().add(fModule);

		ProfibusDiagnosticGroup diagnostics = factory.createProfibusDiagnosticGroup();
		ProfibusDiagnosticElement element = factory.createProfibusDiagnosticElement();
		// Both values differ from the element's defaults, DEVICE_ERROR and false, so both are
		// saved.
		element.setKey(ProfibusDiagnoticsEnum.INVALID_DATA);
		element.setEnabled(true);
		diagnostics.getProfibusDiagnostics().add(element);
		config.setDiagnosticsConfig(diagnostics);

		// An absolute file URI whose xmi extension selects the factory registered in
		// newResourceSet().
		URI uri = URI.createFileURI(new File(folder.getRoot(), "profibus.xmi").getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		out.getContents().add(config);
		out.save(null);

		// getResource with loadOnDemand true reads the file, and the configuration is the only
		// root object added before saving.
		ProfibusConfiguration loaded = (ProfibusConfiguration) newResourceSet().getResource(uri, true).getContents().get(0);
		assertEquals(50, loaded.getConfigCycleTime());
		assertTrue(loaded.isByteSwap());
		ProfibusModule loadedIw = loaded.getModules().get(0);
		assertEquals("IW", loadedIw.getModuleDefinition().getDpModuleName());
		assertEquals("InputData", loadedIw.getInputs().get(0).getName());
		ProfibusFailsafeModule loadedF = (ProfibusFailsafeModule) loaded.getModules().get(1);
		assertEquals(7, loadedF.getF_destAddress());
		assertEquals("I_SAFEINT", loadedF.getSubModules().get(0).getModuleDefinition().getDpModuleName());
		ProfibusDiagnosticElement loadedElement = loaded.getDiagnosticsConfig().getProfibusDiagnostics().get(0);
		assertEquals(ProfibusDiagnoticsEnum.INVALID_DATA, loadedElement.getKey());
		assertTrue(loadedElement.isEnabled());

		// 244 bytes less the input word and the F-module's 12 bytes; 80 modules less the two and
		// the four that an F-module's submodules take; one F-module allowed, one used.
		assertEquals(244 - 2 - 12, loaded.getInputBytesRemaining());
		// 244 - 12 = 232, since the input word module adds no output bytes.
		assertEquals(244 - 12, loaded.getOutputBytesRemaining());
		// 80 - 2 - 4 = 74 modules left.
		assertEquals(80 - 2 - 4, loaded.getModulesRemaining());
		assertEquals(0, loaded.getFModulesRemaining());
		// The read after this set still gives 230, the value derived from the modules.
		loaded.setInputBytesRemaining(244);
		assertEquals(244 - 2 - 12, loaded.getInputBytesRemaining());
	}

	/**
	 * Every definition is marked as a producer; only the DP module name is asserted after loading.
	 */
	private static ProfibusModuleDefinition definition(String dpModuleName, String dataType, String safetyType) {
		ProfibusModuleDefinition pmd = ProfibusModuleDefinitionFactory.eINSTANCE.createProfibusModuleDefinition();
		pmd.setDpModuleName(dpModuleName);
		pmd.setDataType(dataType);
		pmd.setSafetyType(safetyType);
		pmd.setProducer(true);
		return pmd;
	}

	private static ResourceSet newResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// Registered on this set only, mapping the xmi extension to the XMI resource factory, so
		// saving and loading do not depend on a global registry.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		return set;
	}
}
