// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Whether objects are matched by their identifiers (ID attribute or XMI id) or by their content.
package org.eclipse.emf.compare.utils;

public enum UseIdentifiers {
	/** Match by identifier only; objects without one stay unmatched. */
	ONLY,
	/** Match by identifier, and by content those objects that have none. */
	WHEN_AVAILABLE,
	/** Match by content only. */
	NEVER;
}
