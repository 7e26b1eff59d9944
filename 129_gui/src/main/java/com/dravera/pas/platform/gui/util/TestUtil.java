/*
 * Provides manual timing and model-inspection helpers: a start/stop timer that prints elapsed
 * milliseconds, a recursive print of a model tree, and a walk over a project's top-level children
 * that hands chosen objects to the private delete helper in a fixed order. All callers share one
 * static timer field, so overlapping measurements overwrite each other.
 */
package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.edit.ui.action.DeleteAction;

/**
 * Test code for timing and traversing model objects
 */
public class TestUtil {

	private static long timer;

	public static void timerStart() throws Exception {
		timer = System.currentTimeMillis();
	}

	/**
	 * Must follow timerStart. The field holds the start time until here, is replaced by the
	 * difference, printed, and reset to 0. Without a start, the printed value is the whole current
	 * time in milliseconds.
	 */
	public static void timerEnd() throws Exception {
		timer = (System.currentTimeMillis() - timer);
		System.out.println(timer);
		timer = 0;
	}

	/**
	 * Prints the object, then each child's subtree in list order, parent before children.
	 */
	public static void listALLObjects(PBaseObject object) throws Exception {
		System.out.println(object);
		List<PBaseObject> list = object.getChildren();
		int size = list.size();
		if (size > 0) {
			for (PBaseObject childObj : list) {
				listALLObjects(childObj);

			}

		}
	}

	public static void deleteProjectContents(Project project) throws ExecutionException {
		List<PBaseObject> children = project.getChildren();
		if (children != null && children.size() > 0) {
			// The children are copied to an array so every pass walks the same fixed snapshot,
			// even if the list changes along the way.
			Object[] projectsChildren = children.toArray();
			for (int i = 0; i < projectsChildren.length; i++) {
				PBaseObject pBaseObject = (PBaseObject) projectsChildren[i];
				if (pBaseObject.getObjectType().equals("Applications")) {
					List<PBaseObject> applicationChildrenList = pBaseObject.getChildren();
					if (applicationChildrenList != null && applicationChildrenList.size() > 0) {
						Object[] applicationsChildren = applicationChildrenList.toArray();
						for (int j = 0; j < applicationsChildren.length; j++) {
							delete((PBaseObject) applicationsChildren[j]);
						}
					}
				}
			}
			for (int i = 0; i < projectsChildren.length; i++) {
				PBaseObject pBaseObject = (PBaseObject) projectsChildren[i];
				if (pBaseObject.getObjectType().equals("RootConnection")) {
					delete(pBaseObject);
				}

			}

			for (int i = 0; i < projectsChildren.length; i++) {
				PBaseObject pBaseObject = (PBaseObject) projectsChildren[i];
				if (pBaseObject.getObjectType().equals("Root")) {
					delete(pBaseObject);
				}
			}

			// The last pass takes everything except Applications and Library objects, so Root and
			// RootConnection objects reach delete a second time.
			for (int i = 0; i < projectsChildren.length; i++) {
				PBaseObject pBaseObject = (PBaseObject) projectsChildren[i];
				if (!(pBaseObject.getObjectType().equals("Applications")
						|| pBaseObject.getObjectType().equals("Library"))) {
					delete(pBaseObject);
				}
			}

		}

	}

	private static void delete(PBaseObject pBaseObject) throws ExecutionException {

		DeleteAction aDeleteAction = new DeleteAction(PlatformTransactionUtils.getWorkspaceEditingDomain(), true);
		PlatformDeleteHandler deleteHandler = new PlatformDeleteHandler();
		List<PBaseObject> nodeForDelete = new ArrayList<>();
		nodeForDelete.add(pBaseObject);

	}

}
