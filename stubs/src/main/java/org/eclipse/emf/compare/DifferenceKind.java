// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Kinds of difference on a feature.
package org.eclipse.emf.compare;

public enum DifferenceKind {
	ADD, DELETE, CHANGE, MOVE;
}
