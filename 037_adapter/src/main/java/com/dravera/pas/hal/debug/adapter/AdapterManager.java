/*
 * Builds the list of debuggers contributed through the extension registry once and caches it in a
 * static field that is never refreshed, so contributions added later are not seen. Every debugger
 * element's class attribute is instantiated, and elements of other names are skipped.
 */
package com.dravera.pas.hal.debug.adapter;

import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Knows the debuggers contributed to the extension point {@value #EXT_PT_DEBUGGERS}: each
 * {@code debugger} element names an {@link ADebugger} subclass in its {@code class} attribute.
 * The debuggers are created once, on the first request.
 */
public final class AdapterManager {

	public static final String EXT_PT_DEBUGGERS = "com.dravera.pas.hal.debug.adapter.debuggers"; //$NON-NLS-1$

	private static final String ELEMENT_DEBUGGER = "debugger"; //$NON-NLS-1$

	private static final String ATTRIBUTE_CLASS = "class"; //$NON-NLS-1$

	/**
	 * Null until the first call that finds a registry; afterwards an unmodifiable list.
	 */
	private static List<ADebugger> _debuggers;

	private AdapterManager() {
	}

	/**
	 * Gives the registered debuggers in the order of their contributions. A contribution whose
	 * class cannot be created is logged and left out.
	 */
	public static synchronized List<ADebugger> getRegisteredDebuggers() {
		if (_debuggers == null) {
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if (registry == null) {
				// Nothing is cached on this path, so a later call with a registry present still
				// builds the list.
				return Collections.emptyList();
			}
			List<ADebugger> debuggers = new ArrayList<ADebugger>();
			for (IConfigurationElement element : registry.getConfigurationElementsFor(EXT_PT_DEBUGGERS)) {
				if (!ELEMENT_DEBUGGER.equals(element.getName())) {
					continue;
				}
				try {
					Object debugger = element.createExecutableExtension(ATTRIBUTE_CLASS);
					// A created object that is not an ADebugger is dropped without a log entry.
					if (debugger instanceof ADebugger) {
						debuggers.add((ADebugger) debugger);
					}
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}
			_debuggers = Collections.unmodifiableList(debuggers);
		}
		return _debuggers;
	}

}
