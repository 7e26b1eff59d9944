/*
 * Puts a fake device description service into a private Eclipse extension registry, which becomes
 * the default before any test runs. Then OnlineChangeFirmwareChecker.validate is run on one device
 * mapped to one resource. Devices are dynamic proxies that answer only name, order number, release
 * and identity. The service is a proxy that answers only isVarPSupportedByFSNetworkManager.
 * validate must return quietly when the service supports the device's order number for what the
 * resource needs, and otherwise throw an IllegalStateException naming both the device and the
 * resource.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.VariationPoint;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The firmware check the online change build runs before compiling: every device that runs the
 * POU must support online change on each resource concerned, in ST for the ST resource and in FS
 * for the FS resource, as the device description service tells for the device's order number and
 * release. The service comes through the extension registry, as in the program.
 */
public class OnlineChangeFirmwareCheckerTest {

	/** Order number of a firmware that supports online change in ST only. */
	private static final String ST_ONLY = "ST-ONLY";

	/**
	 * The same token that creates the registry must be passed to addContribution. The extension
	 * point is declared by its simple id, and the registry prefixes it with the contributor's
	 * name. Because the contributor is named after IDDFService's package, the point's full id
	 * equals IDDFService.class.getName(), which is the id the extension refers to.
	 */
	@BeforeClass
	public static void startServices() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		String contribution = "<?xml version=\"1.0\"?><plugin>"
				+ "<extension-point id=\"" + IDDFService.class.getSimpleName() + "\" name=\"DDF service\"/>"
				+ "<extension point=\"" + IDDFService.class.getName() + "\"><service class=\""
				+ DeviceDescriptions.class.getName() + "\"/></extension>"
				+ "</plugin>";
		// false keeps the contribution from being persisted. addContribution returns false when
		// the contribution is not accepted, and the assert then stops the whole class in setup.
		assertTrue(registry.addContribution(new ByteArrayInputStream(contribution.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(IDDFService.class.getPackage().getName()), false, "services", null, token));
		// From here on, RegistryFactory.getRegistry() returns this registry. The Eclipse registry
		// allows the default provider to be set only once per JVM.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void onlineChangeOnlyWhereTheFirmwareSupportsItOnTheResource() throws Exception {
		ISSPDevice device = device("PNOZ1", ST_ONLY);
		// a device of the project that does not run the POU is not asked
		ISSPDevice other = device("PNOZ2", "NO-ONLINE-CHANGE");
		// The checker receives both project devices, but the map passed to validate names only the
		// first.
		OnlineChangeFirmwareChecker checker = new OnlineChangeFirmwareChecker(Arrays.asList(device, other));

		// The flag false makes this the ST resource. The service answers true for ST-ONLY at
		// FL676NPOC, so this call must not throw.
		PLCResource st = new PLCResource(null, false);
		// null goes in for the other three arguments, so this case rests on the device-to-resource
		// map alone.
		checker.validate(null, null, runs(device, st), null);

		// The flag true makes this the FS resource. The service answers false for it, since it
		// only supports FL676NPOC, which the ST case needs.
		PLCResource fs = new PLCResource(null, true);
		try {
			checker.validate(null, null, runs(device, fs), null);
			fail("online change in FS on a firmware that supports it in ST only");
		} catch (IllegalStateException e) {
			// The message is also passed as the assert message, so a failure shows what the
			// checker actually said.
			assertTrue(e.getMessage(), e.getMessage().contains("PNOZ1") && e.getMessage().contains(fs.getName()));
		}
	}

	/**
	 * Wraps the single resource in a HashSet because the map's declared value type is HashSet.
	 */
	private static Map<ISSPDevice, HashSet<PLCResource>> runs(ISSPDevice device, PLCResource resource) {
		Map<ISSPDevice, HashSet<PLCResource>> map = new HashMap<ISSPDevice, HashSet<PLCResource>>();
		map.put(device, new HashSet<PLCResource>(Collections.singleton(resource)));
		return map;
	}

	/**
	 * Every method not listed throws UnsupportedOperationException, so the test fails if the
	 * checker asks a device for anything else.
	 */
	private static ISSPDevice device(String name, String orderNo) {
		return (ISSPDevice) Proxy.newProxyInstance(ISSPDevice.class.getClassLoader(), new Class<?>[] { ISSPDevice.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getName":
						return name;
					case "getOrderNo":
						return orderNo;
					case "getReleaseCycleNumber":
						// The proxy must return an object matching the method's return type; here
						// that is a boxed 1.
						return 1;
					// hashCode and equals go by identity, which lets the proxies serve as HashMap
					// keys.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/** The device descriptions: the ST-only firmware supports online change in ST, nothing else does. */
	public static class DeviceDescriptions implements IExecutableExtensionFactory {
		@Override
		public Object create() {
			return Proxy.newProxyInstance(IDDFService.class.getClassLoader(), new Class<?>[] { IDDFService.class },
					(proxy, method, args) -> {
						// args[0] is the order number and args[2] the variation point. args[1] is
						// ignored, so any release counts as supported.
						if (method.getName().equals("isVarPSupportedByFSNetworkManager")) {
							return ST_ONLY.equals(args[0]) && args[2] == VariationPoint.FL676NPOC;
						}
						// Any other call fails loudly, including toString or hashCode on the
						// service proxy.
						throw new UnsupportedOperationException("no device description for " + method.getName());
					});
		}
	}
}
