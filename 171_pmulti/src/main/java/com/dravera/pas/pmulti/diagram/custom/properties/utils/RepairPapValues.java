/*
 * Action that deletes a block's orphaned parameter values and then refreshes its section. The
 * section hands the shown block to setData, which stores it and recomputes whether any orphans
 * exist. run recomputes the orphan list, removes those points from the block, and marks the block
 * dirty. It goes through the block's editing domain when there is one, so the removal lands on the
 * command stack.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.Action;

import com.dravera.pas.pmulti.diagram.custom.properties.section.ParameterSection;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * The parameter section's repair action: removes the parameter values (parameter points with a
 * value) of the block whose interfaces no longer exist - the rows the section lists as errors -
 * and refreshes the section. Enabled only when the block has such values.
 */
public class RepairPapValues extends Action {

	private final ParameterSection section;
	/**
	 * Replaced on every setData; null when the section shows no block, and then no orphans are
	 * found.
	 */
	private AbstractBlock block;

	public RepairPapValues(ParameterSection section) {
		this.section = section;
		setToolTipText(PASmultiMessages.propertiesView_RepairPapValues_ToolTip);
		setText(PASmultiMessages.propertiesView_RepairPapValues_ToolTip);
		setImageDescriptor(PmultiDiagramEditorPlugin.getBundledImageDescriptor("icons/obj16/repair.gif")); //$NON-NLS-1$
		setEnabled(false);
	}

	/** @param block the block the section shows, may be null */
	public void setData(AbstractBlock block) {
		this.block = block;
		// Enablement mirrors the current model, so the action is greyed out unless a removal would
		// actually change something.
		setEnabled(!getOrphanedValues().isEmpty());
	}

	/** @return the parameter points with a value whose interface the block no longer has */
	public List<ParameterPoint> getOrphanedValues() {
		List<ParameterPoint> orphaned = new ArrayList<>();
		if (block == null) {
			return orphaned;
		}
		for (ParameterPoint pp : block.getInputParameterPoints()) {
			// A null or empty value counts as no value, so such points are kept even when their
			// interface is gone. Only points with text and no matching interface by name are
			// collected.
			if (pp.getValue() != null && !pp.getValue().isEmpty()
					&& PropertyUtils.getBlockInterface(block, pp.getName()) == null) {
				orphaned.add(pp);
			}
		}
		return orphaned;
	}

	@Override
	public void run() {
		// Recomputed rather than cached, so a model change made since setData is taken into
		// account.
		final List<ParameterPoint> orphaned = getOrphanedValues();
		if (orphaned.isEmpty()) {
			return;
		}
		TransactionalEditingDomain domain = MultiModelUtils.getTransactionalEditingDomain(block);
		// Captured in a local, so the command edits the block it was created for even if setData
		// swaps the field later.
		final AbstractBlock target = block;
		Runnable repair = () -> {
			target.getInputParameterPoints().removeAll(orphaned);
			target.setDirtyFlags();
		};
		// With a domain, the removal runs inside a RecordingCommand on its command stack, which
		// makes it undoable under the action's text. Without one, the lists are changed directly.
		if (domain != null) {
			domain.getCommandStack().execute(new RecordingCommand(domain, getText()) {
				@Override
				protected void doExecute() {
					repair.run();
				}
			});
		} else {
			repair.run();
		}
		// Everything orphaned has just been removed, so nothing is left to repair. The refresh
		// lets the section drop its error rows.
		setEnabled(false);
		if (section != null) {
			section.refresh();
		}
	}
}
