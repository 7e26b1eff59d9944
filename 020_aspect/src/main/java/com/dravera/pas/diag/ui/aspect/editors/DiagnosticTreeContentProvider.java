/*
 * Supplies the diagnostic tree viewer with its content. Root elements are the diagnostic items of
 * an aspect, or a single item when one is given as input. Each item's children are instance
 * wrappers looked up through the shared instance utility, but only while the current project is
 * active or its Eclipse project is open. They are also shown only when the item belongs to that
 * project's model. hasChildren runs the full children lookup, so the same project checks decide
 * whether an expand arrow appears.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DiagnosticTreeContentProvider implements ITreeContentProvider {


	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * return the parent of a decider config (if available), otherwise null
	 */
	@Override
	public Object getParent(Object element) {
		// Only decider configs report a parent. Items, instance wrappers and any other element
		// return null, so the viewer sees no parent for them.
		if (element instanceof DiagnosticInfoDeciderConfig) {
			DiagnosticInfoDeciderConfig deciderConfig = (DiagnosticInfoDeciderConfig) element;
			return deciderConfig.getParent();
		}
		return null;
	}
	
	@Override
	public Object[] getChildren(Object parentElement) {
		
		if(parentElement instanceof DiagnosticItem) {
			//if a project is loaded or a project creation is in process
			IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
			// If the current project is neither active nor has its Eclipse project open, the
			// method falls through to the empty array at the end.
			if(pManager.getCurrentPasProject().isActive() || pManager.getCurrentPasProject().isEclipseProjectOpen()) {
				
				//make sure children are shown for the current project
				if(((DiagnosticItem)parentElement).getProject() != (PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel())) {
					// The item's project and the current project's model are compared by
					// reference. An item whose model is a different object gets no children, even
					// if it looks equal.
					return new Object[0];
				}
				
				Collection<DiagnosticTreeInstanceWrapper> diagInstances = new ArrayList<DiagnosticTreeInstanceWrapper>();
				if (parentElement instanceof DiagnosticItem) {
					// The returned array holds DiagnosticTreeInstanceWrapper objects, one per
					// instance the utility finds for this item.
					diagInstances = DiagnosticTreeInstanceUtils.getInstance().getAllDiagnosticInstancesForDiagnostic(
							(DiagnosticItem) parentElement, false);
				}			
				return diagInstances.toArray();
			}
		}
		
		return new Object[0];
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof DiagnosticItem)  // all diagnostic items
 {
			// hasChildren costs a full children lookup. It is false for items of another project,
			// for items when no project is active or open, and for any non-item element.
			if (getChildren(element).length != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		ArrayList<DiagnosticItem> diagItemArrayList = new ArrayList<DiagnosticItem>();
		
		// An aspect input yields all its items as roots and a single item yields just itself. Any
		// other input, including null, yields an empty array.
		if (inputElement instanceof DiagnosticAspect) {
			DiagnosticAspect diagAspect = (DiagnosticAspect) inputElement;
			diagItemArrayList.addAll(diagAspect.getDiagnosticItems());
		} else if (inputElement instanceof DiagnosticItem) {
			diagItemArrayList.add((DiagnosticItem) inputElement);
		}

		return diagItemArrayList.toArray();
	}




}
