/*
 * Tree content for the force list viewer. The input list gives the top-level device items, and
 * each item's children are the values of the job maps of all its force jobs, flattened into a
 * single level.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the force list: the devices with force jobs (input: list of {@link ForceListItem}),
 * under each device the forced variables (job items) of all its jobs.
 */
public class ForceListContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof List) {
			return ((List<?>) inputElement).toArray();
		}
		// Any input that is not a List gives an empty tree instead of an error.
		return new Object[0];
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ForceListItem) {
			List<Object> items = new ArrayList<Object>();
			for (ForceJob job : ((ForceListItem) parentElement).getChildren()) {
				// Items of all jobs of a device are merged, so a device without jobs, or whose
				// jobs are empty, shows no children.
				items.addAll(job.getJob().values());
			}
			return items.toArray();
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Builds the whole child array just to test it; job items themselves return none, so they
		// are leaves.
		return getChildren(element).length > 0;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
