// Stand-in for org.eclipse.gmf.runtime.common.core.service.Service of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * A service whose providers come from an extension point (elements with a "class" attribute and
 * an optional "Priority" child whose "name" is Lowest, Low, Medium, High or Highest) or are added
 * directly. Operations run on the providers that provide them, by priority.
 */
public abstract class Service {

	/** Priority names, lowest first; the index is the rank. */
	private static final String[] PRIORITIES = { "Lowest", "Low", "Medium", "High", "Highest" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private static final class Entry {
		final int priority;
		final IProvider provider;

		Entry(int priority, IProvider provider) {
			this.priority = priority;
			this.provider = provider;
		}
	}

	private final List<Entry> entries = new ArrayList<>();

	private final boolean optimized;

	private final boolean optimistic;

	public Service() {
		this(false, false);
	}

	/**
	 * @param optimized whether the original caches the providers per operation (here the list is
	 *            small and walked each time)
	 * @param optimistic whether providers are asked before their plug-in is loaded
	 */
	public Service(boolean optimized, boolean optimistic) {
		this.optimized = optimized;
		this.optimistic = optimistic;
	}

	public boolean isOptimized() {
		return optimized;
	}

	public boolean isOptimistic() {
		return optimistic;
	}

	/**
	 * Reads the providers of the extension point namespace.extensionPointName. Without an
	 * extension registry (outside a running platform) the service has no providers from it.
	 */
	public void configureProviders(String namespace, String extensionPointName) {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null) {
			return;
		}
		configureProviders(registry.getConfigurationElementsFor(namespace, extensionPointName));
	}

	/**
	 * Creates a provider for each element with a "class" attribute.
	 */
	public void configureProviders(IConfigurationElement[] elements) {
		for (IConfigurationElement element : elements) {
			if (element.getAttribute("class") == null) { //$NON-NLS-1$
				continue;
			}
			try {
				Object provider = element.createExecutableExtension("class"); //$NON-NLS-1$
				if (provider instanceof IProvider) {
					addProvider(priorityOf(element), (IProvider) provider);
				}
			} catch (CoreException e) {
				// a provider that cannot be created takes no part in the service
			}
		}
	}

	private static int priorityOf(IConfigurationElement element) {
		for (IConfigurationElement child : element.getChildren("Priority")) { //$NON-NLS-1$
			String name = child.getAttribute("name"); //$NON-NLS-1$
			for (int i = 0; i < PRIORITIES.length; i++) {
				if (PRIORITIES[i].equals(name)) {
					return i;
				}
			}
		}
		return 2;
	}

	/**
	 * Adds a provider with the given rank (0 = Lowest ... 4 = Highest).
	 */
	protected void addProvider(int priority, IProvider provider) {
		synchronized (entries) {
			int i = 0;
			// keep the list sorted from highest to lowest, in order of adding within one rank
			while (i < entries.size() && entries.get(i).priority >= priority) {
				i++;
			}
			entries.add(i, new Entry(priority, provider));
		}
	}

	/**
	 * @return the providers that provide the operation, highest priority first
	 */
	protected List<IProvider> getProviders(IOperation operation) {
		List<IProvider> result = new ArrayList<>();
		synchronized (entries) {
			for (Entry entry : entries) {
				if (entry.provider.provides(operation)) {
					result.add(entry.provider);
				}
			}
		}
		return result;
	}

	/**
	 * Runs the operation on the providers by the strategy.
	 *
	 * @return the results of the providers
	 */
	protected List execute(ExecutionStrategy strategy, IOperation operation) {
		return strategy.execute(this, operation);
	}
}
