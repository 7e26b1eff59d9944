package com.dravera.pas.motion.common.application;

import com.dravera.pas.motion.common.application.viewGetter.IViewGetter;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;

/**
 * This class determines the perspective layout that will be shown to the user. All perspective class
 * implementations need to have a no argument constructor
 * 
 */
public class Perspective implements IPerspectiveFactory {

	private static final String BOTTOM = "bottom"; //$NON-NLS-1$
	private static final String BOTTOM_LEFT = "bottomLeft"; //$NON-NLS-1$
	private static final String TOP_LEFT = "topLeft"; //$NON-NLS-1$

	@Override
	public void createInitialLayout(final IPageLayout layout) {

		/* Setting up the project tree view in the upper left corner */
		IFolderLayout left = layout.createFolder(TOP_LEFT, IPageLayout.LEFT, 0.3f, layout.getEditorArea());
		// The Content Outline is placed relative to this view id, so both ids must match.
		left.addView("com.dravera.pas.motion.common.gui.projecttree.view"); //$NON-NLS-1$

		/*
		 * Adding the Content Outline below the project tree view
		 */
		layout.addView("com.dravera.pas.motion.common.views.ContentOutline", IPageLayout.BOTTOM, 0.45f, //$NON-NLS-1$
				"com.dravera.pas.motion.common.gui.projecttree.view"); //$NON-NLS-1$

		/*
		 * Adding the place holder for Corrupt Project View below the top left folder
		 */
		IPlaceholderFolderLayout bottomLeft = layout.createPlaceholderFolder(BOTTOM_LEFT,
				IPageLayout.BOTTOM, 0.7F, TOP_LEFT);
		// Only reserves a slot. The corrupt project view appears here when opened, and preShutdown
		// closes it by the same id.
		bottomLeft.addPlaceholder("com.dravera.pas.motion.common.gui.corruptprojectview"); //$NON-NLS-1$

		/* Setting up bottom folder view containing Properties and extension views */
		IFolderLayout bottom = layout.createFolder(BOTTOM, IPageLayout.BOTTOM, 0.7f, layout.getEditorArea());
		// Extension views are added ahead of Properties and Problems.
		doAddExtensionViews(bottom);
		bottom.addView("com.dravera.pas.motion.common.gui.PropertySheet"); //$NON-NLS-1$

		/*
		 * Adding the Problems view
		 */
		bottom.addView("com.dravera.pas.motion.common.gui.problemsView"); //$NON-NLS-1$

		/* Setting up focus on Project tree (default startup focus) */
		GUIUtils.runSetFocusOnViews("com.dravera.pas.motion.common.application", //$NON-NLS-1$
				new String[] { "com.dravera.pas.motion.common.gui.projecttree.view" }); //$NON-NLS-1$
	}

	/**
	 * Reads viewExtender elements whose "ViewIds" class implements IViewGetter. Other classes and
	 * null ids are skipped. A CoreException skips only that element.
	 */
	private void doAddExtensionViews(IFolderLayout bottomFolder) {
		ArrayList<String> plugInViewsToAddToFolder = new ArrayList<>();
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] viewExtensionPoints = reg
				.getConfigurationElementsFor("com.dravera.pas.motion.common.application.viewExtender"); //$NON-NLS-1$
		for (IConfigurationElement viewElem : viewExtensionPoints) {
			try {
				Object extension = viewElem.createExecutableExtension("ViewIds"); //$NON-NLS-1$
				if (extension instanceof IViewGetter) {
					IViewGetter vg = (IViewGetter) extension;
					String viewId = vg.getViewId();
					if (viewId != null) {
						plugInViewsToAddToFolder.add(viewId);
					}
				}
			} catch (CoreException e) {
				MotionLogger.logError(e);
			}
		}
		for (String viewId : plugInViewsToAddToFolder) {
			bottomFolder.addView(viewId);
		}
	}
}
