// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Finds the conflicts between the left and the right differences of a three-way comparison.
package org.eclipse.emf.compare.conflict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Conflict;
import org.eclipse.emf.compare.ConflictKind;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.impl.ConflictImpl;
import org.eclipse.emf.compare.impl.DiffImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Two differences conflict when both sides changed the same single-valued feature (PSEUDO if to
 * the same value, else REAL), added or removed the same value of a list (PSEUDO), or when one side
 * removed an object that the other side changed, moved or refers to (REAL).
 */
public class DefaultConflictDetector {

	public void detect(Comparison comparison, Monitor monitor) {
		if (!comparison.isThreeWay()) {
			return;
		}
		List<DiffImpl> left = new ArrayList<>();
		List<DiffImpl> right = new ArrayList<>();
		for (Diff diff : comparison.getDifferences()) {
			(diff.getSource() == DifferenceSource.LEFT ? left : right).add((DiffImpl) diff);
		}
		for (DiffImpl l : left) {
			for (DiffImpl r : right) {
				ConflictKind kind = sameFeatureConflict(comparison, l, r);
				if (kind == null && (removes(comparison, l, r) || removes(comparison, r, l))) {
					kind = ConflictKind.REAL;
				}
				if (kind != null) {
					join(comparison, l, r, kind);
				}
			}
		}
	}

	private static ConflictKind sameFeatureConflict(Comparison comparison, DiffImpl l, DiffImpl r) {
		if (l.getMatch() != r.getMatch() || l.getFeature() != r.getFeature()) {
			return null;
		}
		boolean same = l.getKind() == r.getKind()
				&& comparison.getEqualityHelper().matchingValues(l.getFeatureValue(), r.getFeatureValue());
		if (!l.getFeature().isMany()) {
			return same ? ConflictKind.PSEUDO : ConflictKind.REAL;
		}
		return same ? ConflictKind.PSEUDO : null;
	}

	/**
	 * @return true if the deletion removes an object that the other difference is on, is below, or
	 *         refers to
	 */
	private static boolean removes(Comparison comparison, DiffImpl deletion, DiffImpl other) {
		if (deletion.getKind() != DifferenceKind.DELETE || !(deletion instanceof ReferenceChange)
				|| !((ReferenceChange) deletion).getReference().isContainment()) {
			return false;
		}
		Match removed = comparison.getMatch(((ReferenceChange) deletion).getValue());
		if (removed == null) {
			return false;
		}
		// The same deletion on the other side is a pseudo conflict, found on the feature.
		if (other.getMatch() == deletion.getMatch() && other.getFeature() == deletion.getFeature()) {
			return false;
		}
		Set<Match> subtree = subtree(removed);
		if (subtree.contains(other.getMatch())) {
			return true;
		}
		if (other instanceof ReferenceChange && other.getKind() != DifferenceKind.DELETE) {
			EObject target = ((ReferenceChange) other).getValue();
			return target != null && subtree.contains(comparison.getMatch(target));
		}
		return false;
	}

	private static Set<Match> subtree(Match root) {
		Set<Match> result = Collections.newSetFromMap(new IdentityHashMap<>());
		List<Match> todo = new ArrayList<>();
		todo.add(root);
		while (!todo.isEmpty()) {
			Match match = todo.remove(todo.size() - 1);
			if (result.add(match)) {
				todo.addAll(match.getSubmatches());
			}
		}
		return result;
	}

	private static void join(Comparison comparison, Diff a, Diff b, ConflictKind kind) {
		Conflict conflict = a.getConflict() != null ? a.getConflict() : b.getConflict();
		if (conflict == null) {
			conflict = new ConflictImpl(kind);
			comparison.getConflicts().add(conflict);
		}
		for (Diff diff : new Diff[] {a, b}) {
			Conflict previous = diff.getConflict();
			if (previous != null && previous != conflict) {
				// Fold the other conflict into this one
				for (Diff moved : previous.getDifferences()) {
					moved.setConflict(conflict);
					conflict.getDifferences().add(moved);
				}
				if (previous.getKind() == ConflictKind.REAL) {
					conflict.setKind(ConflictKind.REAL);
				}
				comparison.getConflicts().remove(previous);
			} else if (previous == null) {
				diff.setConflict(conflict);
				conflict.getDifferences().add(diff);
			}
		}
		if (kind == ConflictKind.REAL) {
			conflict.setKind(ConflictKind.REAL);
		}
	}
}
