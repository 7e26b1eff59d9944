// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Whether a difference has been merged yet.
package org.eclipse.emf.compare;

public enum DifferenceState {
	UNRESOLVED, MERGED, DISCARDED;
}
