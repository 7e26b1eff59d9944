// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Merges all unresolved differences that are in no conflict, as the merge mode and the editable sides say.
package org.eclipse.emf.compare.ide.ui.internal.structuremergeviewer.actions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.DifferenceState;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.internal.domain.IMergeAllNonConflictingRunnable;
import org.eclipse.emf.compare.internal.merge.MergeMode;
import org.eclipse.emf.compare.merge.IMerger;
import org.eclipse.emf.ecore.EObject;

/**
 * Three-way, LEFT_TO_RIGHT copies the left changes to the right and RIGHT_TO_LEFT the right
 * changes to the left, leaving the other side's changes as they are; ACCEPT keeps the editable
 * side's changes and takes over the other side's, REJECT reverts the editable side's changes and
 * drops the other side's. Two-way, every difference is copied in the mode's direction.
 */
public class MergeNonConflictingRunnable implements IMergeAllNonConflictingRunnable {

	private final boolean isLeftEditable;

	private final boolean isRightEditable;

	private final MergeMode mergeMode;

	public MergeNonConflictingRunnable(boolean isLeftEditable, boolean isRightEditable, MergeMode mergeMode) {
		this.isLeftEditable = isLeftEditable;
		this.isRightEditable = isRightEditable;
		this.mergeMode = mergeMode;
	}

	@Override
	public Iterable<Diff> merge(Comparison comparison, boolean leftToRight, IMerger.Registry mergerRegistry) {
		List<Diff> candidates = new ArrayList<>();
		for (Diff diff : comparison.getDifferences()) {
			if (diff.getState() == DifferenceState.UNRESOLVED && diff.getConflict() == null) {
				candidates.add(diff);
			}
		}
		List<Diff> copyLeftToRight = new ArrayList<>();
		List<Diff> copyRightToLeft = new ArrayList<>();
		List<Diff> markMerged = new ArrayList<>();
		List<Diff> markDiscarded = new ArrayList<>();
		if (mergeMode == MergeMode.LEFT_TO_RIGHT || mergeMode == MergeMode.RIGHT_TO_LEFT) {
			boolean toRight = mergeMode == MergeMode.LEFT_TO_RIGHT;
			for (Diff diff : candidates) {
				if (!comparison.isThreeWay() || diff.getSource() == (toRight ? DifferenceSource.LEFT : DifferenceSource.RIGHT)) {
					(toRight ? copyLeftToRight : copyRightToLeft).add(diff);
				}
			}
		} else {
			// The editable side takes or refuses the changes
			DifferenceSource own = isLeftEditable ? DifferenceSource.LEFT : DifferenceSource.RIGHT;
			List<Diff> copyToEditable = isLeftEditable ? copyRightToLeft : copyLeftToRight;
			if (!isLeftEditable && !isRightEditable) {
				return new ArrayList<>();
			}
			for (Diff diff : candidates) {
				boolean ownChange = comparison.isThreeWay() && diff.getSource() == own;
				if (mergeMode == MergeMode.ACCEPT) {
					(ownChange ? markMerged : copyToEditable).add(diff);
				} else {
					(ownChange ? copyToEditable : markDiscarded).add(diff);
				}
			}
		}
		Monitor monitor = new BasicMonitor();
		copyAll(copyRightToLeft, mergerRegistry, false, monitor);
		copyAll(copyLeftToRight, mergerRegistry, true, monitor);
		markMerged.forEach(diff -> diff.setState(DifferenceState.MERGED));
		markDiscarded.forEach(diff -> diff.setState(DifferenceState.DISCARDED));
		List<Diff> affected = new ArrayList<>(copyRightToLeft);
		affected.addAll(copyLeftToRight);
		affected.addAll(markMerged);
		affected.addAll(markDiscarded);
		return affected;
	}

	/**
	 * Copies objects added to containments first (parents before children), so that references
	 * find them, then the other changes, and removes objects from containments last.
	 */
	private static void copyAll(List<Diff> diffs, IMerger.Registry registry, boolean leftToRight, Monitor monitor) {
		List<Diff> ordered = new ArrayList<>(diffs);
		ordered.sort(Comparator.comparingInt(MergeNonConflictingRunnable::phase)
				.thenComparingInt(diff -> depth(diff.getMatch())));
		for (Diff diff : ordered) {
			IMerger merger = registry.getHighestRankingMerger(diff);
			if (merger == null) {
				continue;
			}
			if (leftToRight) {
				merger.copyLeftToRight(diff, monitor);
			} else {
				merger.copyRightToLeft(diff, monitor);
			}
		}
	}

	private static int phase(Diff diff) {
		if (diff instanceof ReferenceChange && ((ReferenceChange) diff).getReference().isContainment()) {
			return diff.getKind() == DifferenceKind.DELETE ? 2 : 0;
		}
		return 1;
	}

	private static int depth(Match match) {
		EObject object = match.getLeft() != null ? match.getLeft() : match.getRight() != null ? match.getRight() : match.getOrigin();
		int depth = 0;
		for (EObject parent = object == null ? null : object.eContainer(); parent != null; parent = parent.eContainer()) {
			depth++;
		}
		return depth;
	}
}
