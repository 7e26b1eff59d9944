// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// The side a difference was made on.
package org.eclipse.emf.compare;

public enum DifferenceSource {
	LEFT, RIGHT;
}
