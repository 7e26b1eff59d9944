/*
 * Starts the cost plug-in's Activator against a proxy bundle whose entries are files in a
 * temporary folder holding a copy of the shipped price list. It then reads the items through
 * PriceListView and its label provider, and checks the row count and three of the rows. The
 * activator is stopped after each test.
 */
package com.dravera.pas.platform.cost.gui.views;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.cost.logic.Activator;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The price list view shows the blocks of the price list the cost plug-in ships, each with its
 * type and its cost in PASunits, in the order of the price list.
 */
public class PriceListViewTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set only once a test starts the plug-in, so stopCostPlugin knows whether there is anything
	 * to stop.
	 */
	private Activator activator;

	@After
	public void stopCostPlugin() throws Exception {
		if (activator != null) {
			// Stopping clears the Activator's shared instance, so later tests do not find a
			// plug-in started here; the context passed here returns null for its bundle.
			activator.stop(context(null));
		}
	}

	@Test
	public void viewListsThePriceListWithTypesAndCosts() throws Exception {
		// The cost plug-in finds its price list among its bundle's files: here the bundle's files
		// are a folder holding the price list that its jar ships.
		File bundleFolder = folder.newFolder("cost.logic");
		// The path matches the path the shipped file has on the classpath, space included.
		File priceList = new File(bundleFolder, "Price List/priceList.ppl");
		priceList.getParentFile().mkdirs();
		// The file is read from the classpath the Activator class was loaded from.
		try (InputStream shipped = Activator.class.getResourceAsStream("/Price List/priceList.ppl")) {
			Files.copy(shipped, priceList.toPath());
		}
		// the models of the file, which the platform registers from the plug-ins' generated packages
		EPackage.Registry.INSTANCE.put(CostPackage.eNS_URI, CostPackage.eINSTANCE);
		EPackage.Registry.INSTANCE.put(FrameworkPackage.eNS_URI, FrameworkPackage.eINSTANCE);
		activator = new Activator();
		// Once started, Activator.getDefault returns this activator until stopCostPlugin stops it.
		activator.start(context(bundle(bundleFolder)));

		List<ChargeableItem> items = PriceListView.getPriceListItems();
		PriceListView.PriceListLabelProvider labels = new PriceListView.PriceListLabelProvider();
		List<String> rows = new ArrayList<String>();
		for (ChargeableItem item : items) {
			// Each row joins the three cell texts with "|", for example "Multi
			// Editor|FEATURE|200".
			rows.add(labels.getColumnText(item, 0) + "|" + labels.getColumnText(item, 1) + "|" + labels.getColumnText(item, 2));
		}
		assertEquals(15, rows.size());
		// Checking rows 0, 7 and 14 also pins the order in which the file lists its items.
		assertEquals("Multi Editor|FEATURE|200", rows.get(0));
		assertEquals("Modbus/TCP|COMMUNICATION|100", rows.get(7));
		assertEquals("Label Printing|PAY_PER_USE|10", rows.get(14));
	}

	private static Bundle bundle(File files) {
		return (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					// The entry path is resolved against the folder, and an entry that does not
					// exist gives null, as the framework does.
					case "getEntry":
						// a file URL as the framework gives for a bundle's file: not encoded
						File entry = new File(files, (String) args[0]);
						return entry.exists() ? new URL("file", null, entry.getAbsolutePath()) : null;
					case "getSymbolicName":
						return Activator.PLUGIN_ID;
					// hashCode and equals go by identity, so the proxy can be kept in hash-based
					// collections.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						// Every other Bundle method returns null.
						return null;
					}
				});
	}

	/**
	 * Builds a context whose getBundle returns the given bundle, which is null in stopCostPlugin;
	 * it answers hashCode and equals by identity and returns null for everything else.
	 */
	private static BundleContext context(Bundle bundle) {
		return (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getBundle":
						return bundle;
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						return null;
					}
				});
	}
}
