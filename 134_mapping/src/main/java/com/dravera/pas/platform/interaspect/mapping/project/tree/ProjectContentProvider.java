/*
 * Supplies a JFace tree with one child node for a project model input, and refreshes the tree when
 * that same project is activated. getElements and hasChildren both go through getChildren, so a
 * Project yields exactly one ProjectNodeWrapper and any other element yields an empty array.
 * inputChanged records the viewer and registers for activation events from PasNotifier.
 * handleEvent then routes those events to a refresh on the UI thread that compares project
 * identifiers with the viewer's current input, and dispose drops the viewer and unregisters.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.Project;

import java.util.Collections;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

public class ProjectContentProvider implements
		ITreeContentProvider, IPasEventListener {

	/**
	 * Viewer last passed to inputChanged; it is null after dispose, which the posted refresh
	 * checks before touching it.
	 */
	TreeViewer treeViewer;
	
	public Object[] getChildren(Object parentElement) {
		if(FrameworkPackage.eINSTANCE.getProject().isInstance(parentElement)) {
			Project p = (Project) parentElement;
			return new Object[] { new ProjectNodeWrapper(p) };
		}else {
			// Every non-Project element, including a ProjectNodeWrapper, is a leaf, so the tree is
			// two levels deep.
			return Collections.EMPTY_LIST.toArray();
		}
	}

	public Object getParent(Object element) {
		// Only wrapper nodes report a parent; the Project input is the root and gets null.
		if(element instanceof ProjectNodeWrapper)
			return ((ProjectNodeWrapper) element).getProject();
		return null;
	}

	public boolean hasChildren(Object node) {
		Object[] obj = getChildren(node);
		return obj == null ? false : obj.length > 0;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void dispose() {
		this.treeViewer = null;
		PasNotifier.getInstance().removeListener(this,"com.dravera.pas.platform.logic.project.activate");
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.treeViewer = (TreeViewer)viewer;
		// Listener registration follows the input: it is dropped when an old input existed and
		// added when a new one exists.
		if (oldInput != null)
			PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.logic.project.activate"); 
		if (newInput != null)
			PasNotifier.getInstance().addListener(this,	"com.dravera.pas.platform.logic.project.activate");
	}

	public void activateProjectInitialisation(
			final IPasProject projectBeingMadeActive) {
		
			// The refresh is posted to the display thread. By the time it runs, the viewer may
			// have been disposed or given another input, so the checks are made inside run rather
			// than before posting.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
				if (treeViewer != null && treeViewer.getInput() != null
						&& FrameworkPackage.eINSTANCE.getProject()
							.isInstance(treeViewer.getInput())) {
					Project temp = (Project)treeViewer.getInput();
					// Refresh only when the activated project's model id equals the id of the
					// viewer's Project input; compareTo returning 0 means the ids match.
					if (temp.getIdUniquePerInstance().compareTo(projectBeingMadeActive.getModel()
									.getIdUniquePerInstance()) == 0)
						treeViewer.refresh(temp);
					}
				}
			});
	}

	public void handleEvent(IPasEvent event) {
		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate"))
			activateProjectInitialisation(event.getProject());
		return;
	}

}
