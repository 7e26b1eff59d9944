/*
 * An instance is tied to one extension point ID and one class attribute name. The first getList
 * call resolves the configuration elements through the platform's extension registry and caches
 * them in the instance. Each getList then instantiates the attribute's class for every element
 * that has it, and getSingle builds on getList to demand exactly one result.
 */
package com.dravera.pas.platform.core.utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Loads the contributions to one extension point and returns their executable extensions, in the
 * order the registry gives them.
 *
 * @param <E>
 *            the type the contributed classes implement
 */
public class ExtensionHelper<E> {

	private final String extensionPointName;
	private final String classAttribute;
	/**
	 * Filled on first use and never refreshed, so contributions that appear in the registry later
	 * are not seen by this instance.
	 */
	private IConfigurationElement[] configElems = null;

	public ExtensionHelper(String extensionPointName, String classAttribute) {
		this.extensionPointName = extensionPointName;
		this.classAttribute = classAttribute;
	}

	/**
	 * Uses the usual "class" attribute of the contributed elements.
	 */
	public ExtensionHelper(String extensionPointName) {
		this(extensionPointName, "class");
	}

	/**
	 * Looked up once; a missing extension point is a configuration error and throws.
	 */
	private IConfigurationElement[] getConfigElems() {
		if (configElems == null) {
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			// Without a running platform the registry is null. That case is treated like a missing
			// extension point and throws.
			IExtensionPoint extensionPoint = registry == null ? null : registry.getExtensionPoint(extensionPointName);
			if (extensionPoint == null) {
				throw new RuntimeException("Extension point not defined: " + extensionPointName);
			}
			configElems = extensionPoint.getConfigurationElements();
		}
		return configElems;
	}

	/**
	 * Creates new instances on every call. A contribution whose class cannot be created is logged
	 * and left out.
	 */
	public List<E> getList() {
		IConfigurationElement[] elems = getConfigElems();
		List<E> list = new ArrayList<E>(elems.length);
		for (IConfigurationElement element : elems) {
			// Elements without the class attribute (for example nested description elements)
			// contribute nothing.
			if (element.getAttribute(classAttribute) == null) {
				continue;
			}
			try {
				@SuppressWarnings("unchecked")
				E implementation = (E) element.createExecutableExtension(classAttribute);
				list.add(implementation);
			} catch (CoreException e) {
				// Only CoreException is caught here. The failing contribution is logged and the
				// remaining ones still load.
				ExceptionLogger.logException(e);
			}
		}
		return list;
	}

	/**
	 * The only contribution; throws unless exactly one could be created.
	 */
	public E getSingle() {
		List<E> list = getList();
		// Counts created instances, not elements. Two contributions where one cannot be created
		// still pass, while a single contribution that fails to load throws.
		if (list.size() != 1) {
			throw new RuntimeException("There should only be one contributer to ext pt: " + extensionPointName);
		}
		return list.get(0);
	}
}
