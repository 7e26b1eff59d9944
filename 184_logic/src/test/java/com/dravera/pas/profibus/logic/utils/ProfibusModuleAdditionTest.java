/*
 * Tests module creation from the catalogue and the byte limit. Each test starts the resources
 * plug-in's activator with proxy bundle objects before it runs and stops it after, so that
 * moduleDefinitionFromString finds the catalogue.
 */
package com.dravera.pas.profibus.logic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.resources.Activator;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Modules are made as the PROFIBUS editor and API make them: from the module catalogue of the
 * resources plug-in, by type name. The configuration takes them while its bytes last and refuses
 * the module that would exceed them.
 */
public class ProfibusModuleAdditionTest {

	private Activator activator;
	private BundleContext context;

	@Before
	public void startResourcesPlugin() throws Exception {
		// In the program the module definition package is registered by its plug-in and the
		// resources plug-in is started by the framework.
		ProfibusModuleDefinitionPackage.eINSTANCE.eClass();
		// The proxy bundle answers getEntry from the resources plug-in's class path and
		// getSymbolicName with its ID; every other call returns null.
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
			(InvocationHandler) (proxy, method, args) -> {
				if (method.getName().equals("getEntry"))
					return Activator.class.getResource((String) args[0]);
				if (method.getName().equals("getSymbolicName"))
					return Activator.PLUGIN_ID;
				return null;
			});
		context = (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BundleContext.class },
			(InvocationHandler) (proxy, method, args) -> method.getName().equals("getBundle") && args == null ? bundle : null);
		activator = new Activator();
		activator.start(context);
	}

	@After
	public void stopResourcesPlugin() throws Exception {
		activator.stop(context);
	}

	@Test
	public void modulesFromTheCatalogueAreAddedUntilTheBytesRunOut() {
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();

		// A count of 4 gives four inputs named InputData[0] to InputData[3], under the type name.
		ProfibusModule words = ProfibusDomainLogic.createTypedModule(ProfibusDomainLogic.moduleDefinitionFromString("IWA4"), 4);
		assertEquals("IWA4", words.getName());
		assertEquals(4, words.getInputs().size());
		assertEquals("InputData[3]", words.getInputs().get(3).getName());
		configuration.getModules().add(words);
		ProfibusModule fModule = ProfibusDomainLogic.createTypedModule(ProfibusDomainLogic.moduleDefinitionFromString("F_IWA4_OWA4"), 1);
		assertTrue(fModule instanceof ProfibusFailsafeModule);
		// The eight fixed safe integers of this F-module fill its 16 bytes.
		assertEquals(8, ((ProfibusFailsafeModule) fModule).getSubModules().size());
		configuration.getModules().add(fModule);
		// This call checks the limits after both additions; with 224 input bytes left it throws
		// nothing.
		ProfibusDomainLogic.updateProfibusConfigurationAfterModuleAddition(configuration, null);
		// The expected 224 is 244 input bytes less 8 for the four input words and 12 for the
		// F-module.
		assertEquals(244 - 8 - 12, configuration.getInputBytesRemaining());

		// 224 input bytes are left: 56 input double words fill them, one more input byte is refused.
		for (int i = 0; i < 56; i++)
			configuration.getModules().add(ProfibusDomainLogic.createTypedModule(ProfibusDomainLogic.moduleDefinitionFromString("ID"), 1));
		// 56 double words of 4 bytes take 224 bytes; the remainder reaches 0 here without another
		// update call.
		assertEquals(0, configuration.getInputBytesRemaining());
		configuration.getModules().add(ProfibusDomainLogic.createTypedModule(ProfibusDomainLogic.moduleDefinitionFromString("IB"), 1));
		try {
			// The added input byte overruns by one, so the update throws and the remainder reads
			// -1 with the module still in the list.
			ProfibusDomainLogic.updateProfibusConfigurationAfterModuleAddition(configuration, null);
			fail("a module past the last input byte was taken");
		} catch (MaxByteExceededException e) {
			assertEquals(-1, configuration.getInputBytesRemaining());
		}
	}

	@Test(expected = ModuleUnknownException.class)
	public void aModuleTypeTheCatalogueDoesNotHoldIsRefused() {
		// IQ is not in the catalogue, so the lookup fails before any module is made.
		ProfibusDomainLogic.moduleDefinitionFromString("IQ");
	}
}
