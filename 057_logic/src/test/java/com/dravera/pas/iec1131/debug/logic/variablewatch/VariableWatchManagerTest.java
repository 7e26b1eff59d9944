/*
 * Takes the static semaphore that all watch managers share, holds one permit in the test, and
 * starts a watch on a manager whose subscription server is a proxy that returns null from every
 * call. The check is that the start does not hand back a permit it never obtained. The test's own
 * permit is released in a finally block.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.Semaphore;

import org.junit.Test;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;

/**
 * A watch started while another subscription holds the permit waits for it and then goes on
 * without one.
 */
public class VariableWatchManagerTest {

	@Test
	public void aStartThatGetsNoPermitReleasesNone() throws Exception {
		if (System.getProperty("eclipse.commands") == null) {
			System.setProperty("eclipse.commands", "");
		}
		// The semaphore is a private static field shared by every manager, so it is read through
		// reflection.
		Field field = VariableWatchManager.class.getDeclaredField("_semaphore");
		field.setAccessible(true);
		Semaphore semaphore = (Semaphore) field.get(null);
		VariableWatchManager manager = new VariableWatchManager("List_1");
		manager.setVariableWatchServer((IVariableWatchSubscriptionServer) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IVariableWatchSubscriptionServer.class }, (proxy, method, args) -> null));
		// another subscription holds the permit
		semaphore.acquire();
		try {
			manager.startWatching();
			// If the start had released a permit it never got, the count here would be one higher;
			// 0 means the only permit taken is still held by the test.
			assertEquals(0, semaphore.availablePermits());
		} finally {
			// Giving the permit back returns the shared semaphore to its earlier count for later
			// tests.
			semaphore.release();
		}
	}
}
