/*
 * Stand-in for the extension manager of Subversive (org.eclipse.team.svn.core, not served), with
 * the one member this product calls: the domain object resolver, whose type names the program's
 * own types, so this class lives beside that type here rather than in stubs/.
 */
package org.eclipse.team.svn.core.extension;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.team.svn.core.pilz.resolver.IDomainObjectServiceProvider;

/**
 * The extensions contributed to the Subversion team plug-in.
 */
public class CoreExtensionsManager {

	/** The extension point of the domain object resolver; contributions name it in "class". */
	public static final String DOMAIN_OBJECT_RESOLVER = "org.eclipse.team.svn.core.domainObjectResolver"; //$NON-NLS-1$

	/**
	 * The only instance, created when the class loads; instance() always returns it.
	 */
	private static final CoreExtensionsManager INSTANCE = new CoreExtensionsManager();

	/**
	 * Cached resolver; it stays null while nothing is contributed, so the registry is queried
	 * again on every call until a contribution appears.
	 */
	private IDomainObjectServiceProvider _domainObjectResolver;

	public static CoreExtensionsManager instance() {
		return INSTANCE;
	}

	/**
	 * The contributed domain object resolver, null when none is contributed.
	 */
	public synchronized IDomainObjectServiceProvider getDomainObjectResolver() {
		// Synchronized, so concurrent first calls create at most one resolver.
		if (_domainObjectResolver == null) {
			IConfigurationElement[] elements = Platform.getExtensionRegistry()
					.getConfigurationElementsFor(DOMAIN_OBJECT_RESOLVER);
			// Only the first contribution is used; any further ones are ignored.
			if (elements.length > 0) {
				try {
					// Instantiates the class named in the element's class attribute; a class not
					// implementing the interface fails here with ClassCastException.
					_domainObjectResolver = (IDomainObjectServiceProvider) elements[0].createExecutableExtension("class"); //$NON-NLS-1$
				} catch (CoreException e) {
					// Rethrown unchecked, so nothing is cached and the next call tries again.
					throw new IllegalStateException(e);
				}
			}
		}
		return _domainObjectResolver;
	}
}
