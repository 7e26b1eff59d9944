/*
 * Builds, once when the class loads, a map from viewer IDs to content and label provider pairs
 * declared under the pasViewProvider extension point of the com.dravera.pas.platform.gui
 * namespace. The constructor makes two passes over the same elements. First every
 * providerExtension is instantiated and stored by its ID, then each viewerBinding selects from
 * those stored IDs by regular expression. Because bindings only see providers already registered,
 * the two passes must stay in this order. Callers read the result through getProviders on the
 * shared INSTANCE.
 */
package com.dravera.pas.platform.gui.providers;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;

public class ContentProviderRegistry {

	/**
	 * Holds one content provider and one label provider created together. Equality is object
	 * identity, so a pair bound twice to the same viewer appears only once in its set.
	 */
	public class Pair {

		private Pair(ITreeContentProvider cp, ILabelProvider lp) {
			_cp = cp;
			_lp = lp;
		}

		private ITreeContentProvider _cp;
		private ILabelProvider _lp;

		public ITreeContentProvider getContentProvider() {
			return _cp;
		}

		public ILabelProvider getLabelProvider() {
			return _lp;
		}
	}

	private static final String VIEW_PROVIDER_EXTENSION_POINT = "pasViewProvider";

	protected static final String PROVIDER_EXTENSION = "providerExtension";
	protected static final String ATTR_ID = "id";
	private static final String ATTR_CONTENT_PROVIDER = "contentProvider";
	private static final String ATTR_LABEL_PROVIDER = "labelProvider";
	protected static final String VIEWER_BINDING = "viewerBinding";
	private static final String ATTR_VIEWER_ID = "viewerId";
	private static final String INCLUDES = "includes";
	private static final String EXCLUDES = "excludes";
	private static final String CONTENT_EXTENSION = "contentExtension";
	private static final String ATTR_PATTERN = "pattern";
	protected static final String DUPLICATE_PROVIDER_ERROR = "com.dravera.pas.platform.gui." + VIEW_PROVIDER_EXTENSION_POINT + ": A provider extension is aleady registered with ID: ";

	public static ContentProviderRegistry INSTANCE = new ContentProviderRegistry();
	private Map<String, Pair> _providers;
	private Map<String, Set<Pair>> _bindings;

	private ContentProviderRegistry() {
		super();
		_providers = new HashMap<>();
		_bindings = new HashMap<>();

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		final IConfigurationElement[] elements = registry.getConfigurationElementsFor("com.dravera.pas.platform.gui", VIEW_PROVIDER_EXTENSION_POINT);
		// register providers
		for (IConfigurationElement element : elements) {
			if (PROVIDER_EXTENSION.equals(element.getName())) {
				// A failing provider, such as a duplicate ID or a class that cannot be created or
				// cast, is logged and skipped, so the remaining providers still load.
				try {
					registerProvider(element);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}
		}

		// register bindings
		for (IConfigurationElement element : elements) {
			if (VIEWER_BINDING.equals(element.getName())) {
				registerBindings(element);
			}
		}
	}

	public Set<Pair> getProviders(String viewerId) {
		// Unknown viewers get an empty set; known ones get a read-only view of the live set.
		return _bindings.containsKey(viewerId) ? Collections.unmodifiableSet(_bindings.get(viewerId))
				: Collections.emptySet();
	}

	/**
	 * Registers a contentProvider of given element in <pasViewProvider> extension
	 * point.
	 * 
	 * @param element
	 *            of contentprovider inside the <pasViewProvider> extension
	 *            specification.
	 * @throws PASException
	 * @throws CoreException
	 */
	protected void registerProvider(IConfigurationElement element) throws PASException, CoreException {
		String elementID = element.getAttribute(ATTR_ID);
		// The first registration of an ID wins and a later one throws. Both executable extensions
		// are created before the put, so if either fails, nothing is stored for that ID.
		if (_providers.containsKey(elementID)) {
			throw new PASException(DUPLICATE_PROVIDER_ERROR + elementID);
		}
		_providers.put(elementID, new Pair((ITreeContentProvider) element.createExecutableExtension(ATTR_CONTENT_PROVIDER),
				(ILabelProvider)element.createExecutableExtension(ATTR_LABEL_PROVIDER)));
	}

	/**
	 * Registers the bindings of given element in <pasViewProvider> extension point.
	 * 
	 * @param element
	 *            of viewerBinding inside the <pasViewProvider> extension
	 *            specification.
	 */
	protected void registerBindings(IConfigurationElement element) {
		Set<Pattern> includePatterns = new HashSet<Pattern>();
		Set<Pattern> excludePatterns = new HashSet<Pattern>();
		String viewerId = element.getAttribute(ATTR_VIEWER_ID);
		// Several bindings with the same viewer ID add to one shared set.
		if (!_bindings.containsKey(viewerId)) {
			_bindings.put(viewerId, new HashSet<Pair>());
		}

		IConfigurationElement[] includes = element.getChildren(INCLUDES);
		// Only the first includes child and the first excludes child are read. An invalid pattern
		// throws PatternSyntaxException, which the constructor does not catch.
		if (includes.length != 0) {
			for (IConfigurationElement include : includes[0].getChildren(CONTENT_EXTENSION)) {
				includePatterns.add(Pattern.compile(include.getAttribute(ATTR_PATTERN)));
			}
		}

		IConfigurationElement[] excludes = element.getChildren(EXCLUDES);
		if (excludes.length != 0) {
			for (IConfigurationElement exclude : excludes[0].getChildren(CONTENT_EXTENSION)) {
				excludePatterns.add(Pattern.compile(exclude.getAttribute(ATTR_PATTERN)));
			}
		}

		for (String providerId : _providers.keySet()) {
			if (providerMatches(providerId, includePatterns, excludePatterns)) {
				_bindings.get(viewerId).add(_providers.get(providerId));
			}

		}
	}

	private boolean providerMatches(String providerId, Set<Pattern> includePatterns, Set<Pattern> excludePatterns) {
		// An ID is bound when its whole text matches some include pattern and no exclude pattern;
		// with no includes nothing binds. For example, include com\.x\..* with exclude .*Test
		// accepts com.x.Foo but rejects com.x.FooTest.
		for (Pattern patternIn : includePatterns) {
			if (patternIn.matcher(providerId).matches()) {
				for (Pattern patternEx : excludePatterns) {
					if (patternEx.matcher(providerId).matches()) {
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}
}
