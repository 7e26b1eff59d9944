/*
 * Starts the resources plug-in on proxy OSGi objects that serve the real catalogue from the class
 * path, loads it through ProfibusModuleDefinitionLoader and checks the names, the mirror and fixed
 * submodule references and a few attributes.
 */
package com.dravera.pas.profibus.resources.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModulesList;
import com.dravera.pas.profibus.resources.Activator;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The module catalogue this plug-in ships (/profibus/List.profibusmoduledefinition), loaded
 * through the plug-in's own loader, which checks every module's checksum: it lists the standard
 * modules with their mirrored counterparts, the safe submodules and the PROFIsafe F-modules, whose
 * fixed submodules it defines too.
 */
public class ProfibusModuleCatalogueTest {

	private Activator activator;
	private BundleContext context;

	@After
	public void stopPlugin() throws Exception {
		// Stopping clears the plug-in's shared instance, so later tests do not find it running.
		if (activator != null)
			activator.stop(context);
	}

	@Test
	public void loadsTheShippedCatalogueAndListsItsModules() throws Exception {
		// The bundle's entries are the plug-in's resources on the class path.
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
			(InvocationHandler) (proxy, method, args) -> {
				// Class.getResource resolves the entry path the loader asks for and gives null for
				// a missing resource, as Bundle.getEntry does.
				if (method.getName().equals("getEntry"))
					return Activator.class.getResource((String) args[0]);
				if (method.getName().equals("getSymbolicName"))
					return Activator.PLUGIN_ID;
				// Any other Bundle call answers null; a method with a primitive return type would
				// make the proxy throw instead.
				return null;
			});
		// Only getBundle() without arguments yields the bundle; every other context call,
		// getBundle with an id included, answers null.
		context = (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BundleContext.class },
			(InvocationHandler) (proxy, method, args) -> method.getName().equals("getBundle") && args == null ? bundle : null);
		// In the program the module definition package is registered by its plug-in (generated_package).
		ProfibusModuleDefinitionPackage.eINSTANCE.eClass();
		// Started before load, because the loader reaches the bundle through the shared instance.
		activator = new Activator();
		activator.start(context);

		ProfibusModulesList list = ProfibusModuleDefinitionLoader.load();

		List<String> names = new ArrayList<String>();
		for (ProfibusModuleDefinition pmd : list.getModules())
			names.add(pmd.getDpModuleName());
		// The message prints every name found, so a missing module shows against the full list.
		assertTrue(names.toString(), names.containsAll(List.of("8IX", "8OX", "IB", "OB", "IW", "OW", "ID", "OD", "IBAn", "OBAn",
			"IWAn", "OWAn", "8I_SAFEBOOL", "8O_SAFEBOOL", "F_32IX_32IX_32OX_32OX", "F_IWA4_OWA4")));
		for (ProfibusModuleDefinition pmd : list.getModules()) {
			// F_ modules skip the mirror check, but every module's fixed submodule types must
			// themselves be catalogue names.
			if (!pmd.getDpModuleName().startsWith("F_"))
				assertTrue(pmd.getMod_Name(), names.contains(pmd.getMod_Name()));
			for (FixedSubmodulePosition position : pmd.getFixedSubmodulePositions())
				assertTrue(position.getType(), names.contains(position.getType()));
		}
		// names was filled in list order, so an index in names is that module's index in the list.
		ProfibusModuleDefinition ib = list.getModules().get(names.indexOf("IB"));
		assertEquals("BYTE", ib.getDataType());
		assertTrue(ib.isProducer());
		assertEquals(8, list.getModules().get(names.indexOf("F_IWA4_OWA4")).getFixedSubmodulePositions().size());
	}
}
