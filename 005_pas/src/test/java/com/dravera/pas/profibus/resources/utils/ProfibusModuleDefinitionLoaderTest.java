/*
 * Builds a two-module list in a temporary bundle folder with the checksums the loader expects,
 * serves that folder through proxy Bundle and BundleContext objects, and checks a successful,
 * cached load and a load that fails because the file was changed after its checksums were taken.
 */
package com.dravera.pas.profibus.resources.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profibus.modules.model.ProfibusModulesList;
import com.dravera.pas.profibus.resources.Activator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Writes a module definition list with valid checksums into a bundle folder, starts the resources
 * plug-in on that bundle and loads the list through the loader, which checks every checksum.
 */
public class ProfibusModuleDefinitionLoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Activator activator;
	private BundleContext context;

	@After
	public void stopPlugin() throws Exception {
		// Stopped first, so the shared instance is null again before the next case starts its own.
		if (activator != null)
			activator.stop(context);
		// Each case loads its own list.
		Field cache = ProfibusModuleDefinitionLoader.class.getDeclaredField("profibusModulesList");
		cache.setAccessible(true);
		cache.set(null, null);
	}

	@Test
	public void loadsAndChecksTheBundledDefinitionList() throws Exception {
		File bundleRoot = folder.newFolder("bundle");
		// The loader asks the bundle for profibus/List.profibusmoduledefinition under its root, so
		// the file must sit at exactly this relative path.
		File listFile = new File(new File(bundleRoot, "profibus"), "List.profibusmoduledefinition");
		listFile.getParentFile().mkdirs();
		writeDefinitionList(listFile);
		startPluginOn(bundleRoot);

		ProfibusModulesList list = ProfibusModuleDefinitionLoader.load();

		assertNotNull(list);
		assertEquals(2, list.getModules().size());
		ProfibusModuleDefinition first = list.getModules().get(0);
		assertEquals("F_IWA4_OWA4", first.getDpModuleName());
		assertEquals(Arrays.asList(0xC3, 0x87, 0x87, 0x05), first.getConfig());
		assertEquals(4, first.getNumberOfIos());
		assertEquals("F_IB2", list.getModules().get(1).getDpModuleName());
		// The resource's URI must be the file written here, showing the list was read through the
		// bundle entry.
		assertEquals(listFile.getCanonicalFile(), new File(java.net.URI.create(list.eResource().getURI().toString())).getCanonicalFile());
		// Later calls get the checked list from the cache.
		assertSame(list, ProfibusModuleDefinitionLoader.load());
	}

	@Test
	public void aListThatFailsItsCheckIsNotKept() throws Exception {
		File bundleRoot = folder.newFolder("bundle");
		File listFile = new File(new File(bundleRoot, "profibus"), "List.profibusmoduledefinition");
		listFile.getParentFile().mkdirs();
		writeDefinitionList(listFile);
		// A changed description no longer matches the stored checksums.
		String text = new String(Files.readAllBytes(listFile.toPath()), StandardCharsets.UTF_8);
		// The file stays valid XMI, but its saved bytes no longer match those every checksum was
		// taken over.
		Files.write(listFile.toPath(), text.replace("4 safe analog inputs and outputs", "changed").getBytes(StandardCharsets.UTF_8));
		startPluginOn(bundleRoot);

		// Loaded twice: if the failed list were cached, the second call would return it instead of
		// throwing.
		for (int call = 1; call <= 2; call++) {
			try {
				ProfibusModuleDefinitionLoader.load();
				fail("call " + call + " returned a list that failed its checksum check");
			} catch (RuntimeException e) {
				assertTrue(e.getMessage(), e.getMessage().startsWith("Checksum comparison failed"));
			}
		}
	}

	private void startPluginOn(final File bundleRoot) throws Exception {
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
			(InvocationHandler) (proxy, method, args) -> {
				// Entries resolve against bundleRoot; a missing file answers null, as
				// Bundle.getEntry does for an absent entry.
				if (method.getName().equals("getEntry")) {
					File entry = new File(bundleRoot, (String) args[0]);
					return entry.exists() ? entry.toURI().toURL() : null;
				}
				if (method.getName().equals("getSymbolicName"))
					return Activator.PLUGIN_ID;
				return null;
			});
		context = (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BundleContext.class },
			(InvocationHandler) (proxy, method, args) -> method.getName().equals("getBundle") && args == null ? bundle : null);
		// A fresh activator per case; the @After method stops it with the same context.
		activator = new Activator();
		activator.start(context);
	}

	/**
	 * Saves two modules with the checksum each one needs: the SHA-256 of the whole resource saved
	 * while its own checksum is unset.
	 */
	private static void writeDefinitionList(File file) throws Exception {
		// Built in memory with the generated factory, saved once per module to compute its
		// checksum, then written to the file.
		ProfibusModuleDefinitionFactory factory = ProfibusModuleDefinitionFactory.eINSTANCE;
		ProfibusModulesList list = factory.createProfibusModulesList();

		ProfibusModuleDefinition module = factory.createProfibusModuleDefinition();
		module.setDpModuleName("F_IWA4_OWA4");
		module.setPSS4000ModuleDefinition("ModuleDefinition_F_IWA4_OWA4");
		module.setMod_Name("F_OWA4_IWA4");
		module.getConfig().addAll(Arrays.asList(0xC3, 0x87, 0x87, 0x05));
		module.setNumberOfIos(4);
		module.setDataType("INT");
		module.setSafetyType("FS");
		module.setProducer(true);
		module.setConsumer(true);
		module.setDescription("4 safe analog inputs and outputs");
		list.getModules().add(module);

		ProfibusModuleDefinition second = factory.createProfibusModuleDefinition();
		second.setDpModuleName("F_IB2");
		second.setMod_Name("F_OB2");
		second.getConfig().addAll(Arrays.asList(0xC6, 0x81, 0x81, 0x81));
		second.setNumberOfIos(2);
		second.setDataType("BYTE");
		second.setSafetyType("FS");
		second.setProducer(true);
		list.getModules().add(second);

		ResourceSet resourceSet = new ResourceSetImpl();
		// The list's file extension is mapped to the XMI factory so the resource can be saved.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("profibusmoduledefinition", new XMIResourceFactoryImpl());
		Resource resource = resourceSet.createResource(URI.createFileURI(file.getAbsolutePath()));
		// The list only refers to its modules, so the modules are roots of the same file after it.
		resource.getContents().add(list);
		resource.getContents().addAll(list.getModules());

		// The loader checks the modules in order and leaves each checked one without checksum, so a
		// module's checksum is taken with the modules before it unset and those after it set.
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		// All checksums start unset, because each hash below depends on which of the other
		// checksums are set.
		for (ProfibusModuleDefinition pmd : list.getModules())
			pmd.setChecksum(null);
		// Going from last to first reproduces what the loader sees at each module: with two
		// modules, i = 1 hashes the save with both checksums unset, then i = 0 hashes it with its
		// own unset and the second one's already set.
		for (int i = list.getModules().size() - 1; i >= 0; i--) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			resource.save(bytes, Collections.EMPTY_MAP);
			// BigInteger with signum 1 reads the digest bytes as a non-negative number; digest
			// also resets md for the next round.
			list.getModules().get(i).setChecksum(new BigInteger(1, md.digest(bytes.toByteArray())));
		}
		// Only this last save writes the file, now with every checksum set.
		resource.save(Collections.EMPTY_MAP);
	}
}
