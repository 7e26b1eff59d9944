// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// The editing domain of a comparison of the given sides, with undoable merge commands.
package org.eclipse.emf.compare.domain.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.command.ICompareCopyCommand;
import org.eclipse.emf.compare.domain.ICompareEditingDomain;
import org.eclipse.emf.compare.internal.domain.IMergeAllNonConflictingRunnable;
import org.eclipse.emf.compare.merge.IMerger;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;

public class EMFCompareEditingDomain implements ICompareEditingDomain {

	/**
	 * The sides a merge may change; the ancestor is never changed.
	 */
	private final List<Notifier> notifiers = new ArrayList<>();

	private final CommandStack commandStack = new BasicCommandStack();

	/**
	 * @param left the left side
	 * @param right the right side
	 * @param ancestor the common ancestor, or null
	 */
	public EMFCompareEditingDomain(Notifier left, Notifier right, Notifier ancestor) {
		notifiers.add(left);
		notifiers.add(right);
	}

	public static ICompareEditingDomain create(Notifier left, Notifier right, Notifier ancestor) {
		return new EMFCompareEditingDomain(left, right, ancestor);
	}

	@Override
	public CommandStack getCommandStack() {
		return commandStack;
	}

	/**
	 * @return a command that, when executed, merges with the runnable all differences of the
	 *         comparison that are in no conflict
	 */
	public ICompareCopyCommand createCopyAllNonConflictingCommand(Comparison comparison, boolean leftToRight,
			IMerger.Registry mergerRegistry, IMergeAllNonConflictingRunnable runnable) {
		return new CopyAllNonConflictingCommand(comparison, leftToRight, mergerRegistry, runnable);
	}

	/**
	 * Runs the merge while recording the changes of the compared models, so it can be undone.
	 */
	private class CopyAllNonConflictingCommand extends AbstractCommand implements ICompareCopyCommand {

		private final Comparison comparison;

		private final boolean leftToRight;

		private final IMerger.Registry mergerRegistry;

		private final IMergeAllNonConflictingRunnable runnable;

		private final List<Diff> affected = new ArrayList<>();

		private ChangeDescription changes;

		CopyAllNonConflictingCommand(Comparison comparison, boolean leftToRight, IMerger.Registry mergerRegistry,
				IMergeAllNonConflictingRunnable runnable) {
			super("Merge all non-conflicting differences"); //$NON-NLS-1$
			this.comparison = comparison;
			this.leftToRight = leftToRight;
			this.mergerRegistry = mergerRegistry;
			this.runnable = runnable;
		}

		@Override
		protected boolean prepare() {
			return comparison != null && runnable != null && mergerRegistry != null;
		}

		@Override
		public void execute() {
			ChangeRecorder recorder = new ChangeRecorder(notifiers);
			try {
				runnable.merge(comparison, leftToRight, mergerRegistry).forEach(affected::add);
			} finally {
				changes = recorder.endRecording();
				recorder.dispose();
				// The recorder takes a recorded root object that is in no resource for one detached
				// during the recording; it never was attached, so it must not be on undo.
				changes.getObjectsToAttach().removeAll(notifiers);
			}
		}

		@Override
		public void undo() {
			changes.applyAndReverse();
		}

		@Override
		public void redo() {
			changes.applyAndReverse();
		}

		@Override
		public boolean isLeftToRight() {
			return leftToRight;
		}

		@Override
		public java.util.Collection<?> getAffectedObjects() {
			return affected;
		}
	}
}
