/*
 * Supplies the top level of the project tree: when the viewer's input is the project manager, each
 * loaded project is shown through its PMC model object. init loads existing projects from storage,
 * but only when no project is loaded yet, so that getElements finds them afterwards. hasChildren
 * marks a project model as expandable when it holds at least one motion device, while getChildren
 * and getParent here return null; the motion device provider in this package builds a PMC's
 * children.
 */
package com.dravera.pas.motion.common.gui.projecttree;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.PMC;

import java.io.IOException;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * The Content Provider is responsible for Populating the Tree on the Left Side of the Plugin GUI
 * 
 *
 */
public class CommonProjectTreeContentProvider implements ICommonContentProvider {

	/** {@inheritDoc}	 */
	@Override
	public void init(ICommonContentExtensionSite aConfig) {
		MotionProjectManager projectManager = MotionProjectManager.getInstance();
		
		// If at least one project is already loaded, nothing is read again, so repeated init calls
		// do not reload projects.
		int numberOfProjectsLoaded = MotionProjectManager.getAllProjects().size();
		if(numberOfProjectsLoaded == 0){
			try {
				projectManager.loadExistingProjects();
			} catch (IOException e) {
				// A load failure is logged and then rethrown unchecked, because init cannot
				// declare IOException.
				MotionLogger.logError(e);
				throw new RuntimeException(e);
			}
		}
	}

	
	
	/** {@inheritDoc}	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		return null;
	}

	/** {@inheritDoc}	 */
	@Override
	public Object[] getElements(Object inputElement) {

		// Stays null for any input other than the project manager, and that null is what is
		// returned.
		Object[] elements = null;

		if(inputElement instanceof MotionProjectManager){
			List<MotionProject> projects = MotionProjectManager.getAllProjects();
			elements = new Object[projects.size()];

			// Index i of the result matches index i of the project list; e.g. three projects give
			// a 3-element array of their models in list order, and an empty list gives an empty
			// array.
			for(int i=0; i< elements.length; i++){
				elements[i] = projects.get(i).getModel();
			}
			return elements;

		}

		return elements;
	}

	/** {@inheritDoc}	 */
	@Override
	public boolean hasChildren(Object element) {
		boolean nodeHasChildren = false;

		if(element instanceof PMC){
			PMC pmc = (PMC) element;

			// A null device list and an empty one both count as no children.
			nodeHasChildren = pmc.getMotionDevices() != null 
					&& pmc.getMotionDevices().size() > 0;

		}		
		return nodeHasChildren;
	}

	/** {@inheritDoc}	 */
	@Override
	public Object getParent(Object element) {
		return null;
	}

	/** {@inheritDoc}	 */
	@Override
	public void restoreState(IMemento aMemento) {
		//nothing to do
		
	}

	/** {@inheritDoc}	 */
	@Override
	public void saveState(IMemento aMemento) {
		//nothing to do
	}

	/** {@inheritDoc}	 */
	@Override
	public void dispose() {
		// nothing to do

	}

	/** {@inheritDoc}	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do

	}

}
