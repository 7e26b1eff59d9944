/*
 * Checks that a watched variable with a MULTI-domain link gets its order number from the device
 * that the variable watch service returns for it. The device and the service are both dynamic
 * proxies. The service proxy is put straight into the plug-in's static service map for the
 * duration of the call and taken out again in a finally block.
 */
package com.dravera.pas.iec1131.debug.logic.common;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;

import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

/**
 * A variable of a PASmulti page is watched on the controller that the watch service names for it.
 */
public class DebugLogicUtilitiesTest {

	@Test
	public void theOrderNumberOfAMultiVariableIsItsDevicesOrderNumber() throws Exception {
		// Answers "312070" to getOrderNo and "FSDevice" to getDeviceType; every other method
		// returns null.
		final ISSPDevice device = (ISSPDevice) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ISSPDevice.class },
				(proxy, method, args) -> method.getName().equals("getOrderNo") ? "312070"
						: method.getName().equals("getDeviceType") ? "FSDevice" : null);
		// Returns the device proxy from getDeviceForInstancePath, whatever path is passed, and
		// null from every other method.
		IVariableWatchService service = (IVariableWatchService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IVariableWatchService.class },
				(proxy, method, args) -> method.getName().equals("getDeviceForInstancePath") ? device : null);
		// The service map is a private static field, so it is reached through reflection.
		Field field = PASServicePlugin.class.getDeclaredField("services");
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<Class<?>, Object> services = (Map<Class<?>, Object>) field.get(null);
		services.put(IVariableWatchService.class, service);
		try {
			WatchedVariable variable = ModelFactory.eINSTANCE.createWatchedVariable();
			variable.setLink(new Link(Link.Domain.MULTI));
			assertEquals("312070", DebugLogicUtilities.getDeviceOrderNumber(variable));
		} finally {
			// Removing the entry keeps the proxy from reaching later tests that run in the same
			// JVM.
			services.remove(IVariableWatchService.class);
		}
	}
}
