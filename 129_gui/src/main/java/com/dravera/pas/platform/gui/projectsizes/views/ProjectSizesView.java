/*
 * View part that shows a tree of size information for one project. The handlers set the project
 * and then call update. Update loads providers from the extension point on first need, asks each
 * provider for information, refills the shared input list in place and refreshes the tree. The
 * content description then shows the project name and the time of the update. createPartControl
 * builds the viewer and binds it to the input list, so update depends on that method having run
 * first.
 */
package com.dravera.pas.platform.gui.projectsizes.views;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.part.ViewPart;

public class ProjectSizesView extends ViewPart {

	/**
	 * The handlers use this ID with showView and findView to reach this view.
	 */
	public static final String VIEW_ID =
			"com.dravera.pas.platform.gui.projectsizes.projectSizesView"; //$NON-NLS-1$

	/**
	 * Extension point ID passed to ExtensionHelper to collect size providers; the string is used
	 * exactly as written.
	 */
	private static final String EXTENSION_ID =
			"com.dravera.pas.platform.logic.projectSizeProivder";

	private static Logger logger;

	/**
	 * The declaration order sets the tree column indexes: PROPERTY is 0 and VALUE is 1, which
	 * matches the label provider's switch.
	 */
	private enum Column {
		//@formatter:off
		PROPERTY(PASMessages.ProjectSizesView_columnProperty, 200),
		VALUE(PASMessages.ProjectSizesView_columnValue, 200);
		//@formatter:on

		private String name;
		private int width;

		Column(final String name, final int width) {
			this.name = name;
			this.width = width;
		}

	}

	/**
	 * Project whose sizes are shown; it stays null until setPasProject is called.
	 */
	private IPasProject pasProject;

	//
	//	Viewer
	//
	private TreeViewer viewer;

	//
	//	Input
	//
	private List<IProjectSizeInformation> input;

	//
	//	Providers
	//
	private List<IProjectSizeProvider> providers;

	public void setPasProject(final IPasProject pasProject) {
		this.pasProject = pasProject;
	}

	/**
	 * With no project, update only logs and sets an empty description, leaving providers and input
	 * untouched. With a project, it reloads the entries from every provider.
	 */
	public void update() {

		if (pasProject == null) {
			if (getLogger().isInfoEnabled()) {
				String text = "No PAS project selected";
				getLogger().info(text);
			}
		} else {

			// Providers are loaded once per view instance, and later updates reuse the same list.
			if (providers == null) {
				createExtensions();
			}

			if (getLogger().isInfoEnabled()) {
				String message = "Selected PAS project: %s";
				getLogger().info(String.format(message, pasProject.getName()));
			}

			updateInput();
			refresh(viewer);

		}

		// The description is set in both branches, so it always matches the current project or is
		// empty.
		setContentDescription(createContentDescription());

	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	@Override
	public void createPartControl(final Composite parent) {

		//
		// Create viewer
		//
		viewer = new TreeViewer(parent, SWT.FULL_SELECTION | SWT.BORDER);

		//
		// Style the viewer
		//
		final Tree tree = viewer.getTree();
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		tree.addTreeListener(
				new PilzLookAndFeelTreeListener());

		//
		// Create columns
		//
		for (Column column : Column.values()) {
			TreeColumn treeColumn = new TreeColumn(tree, SWT.NONE);
			treeColumn.setText(column.name);
			treeColumn.setWidth(column.width);
		}

		//
		// Set up viewer
		//
		viewer.setContentProvider(
				new ProjectSizesContentProvider());
		viewer.setLabelProvider(
				new ProjectSizesLabelProvider());

		//
		// Initialize viewer
		//

		input = new LinkedList<IProjectSizeInformation>();

		// The viewer keeps this list as its input, so updateInput changes its contents rather than
		// replacing it.
		viewer.setInput(input);

		// If a project was set before the control existed, providers are loaded here. The tree
		// stays empty until update fills the input.
		if ((providers == null) && (pasProject != null)) {
			createExtensions();
			viewer.expandAll();
		}

	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	@Override
	public void setFocus() {
		viewer.getTree().setFocus();
	}

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(ProjectSizesView.class);
		}
		return logger;
	}

	/**
	 * A null list from the helper leaves providers empty but not null, so later updates do not try
	 * to load them again.
	 */
	private void createExtensions() {

		if (getLogger().isDebugEnabled()) {
			getLogger().debug("Creating provider extensions");
		}

		final ExtensionHelper<IProjectSizeProvider> extensionHelper =
				new ExtensionHelper<IProjectSizeProvider>(EXTENSION_ID);
		final List<IProjectSizeProvider> list = extensionHelper.getList();

		providers = new LinkedList<IProjectSizeProvider>();

		if (list == null) {
			getLogger().error("Extension helper returned a null list");
		} else {
			providers.addAll(list);
			if (getLogger().isDebugEnabled()) {
				getLogger().debug(String.format("Added providers: %s", list));
			}
		}

	}

	/**
	 * Example: a project named Demo gives "Demo (" followed by Date.toString of the current time
	 * and ")".
	 */
	private String createContentDescription() {
		String contentDescription = "";
		if (pasProject != null) {
			String format = "%s (%s)";
			contentDescription =
					String.format(format,
							pasProject.getName(),
							new Date());
		}
		return contentDescription;
	}

	/**
	 * Each provider is asked in list order. A null result is logged and skipped, and a
	 * RuntimeException is logged so the remaining providers still run. Example: with three
	 * providers where the second throws, the input ends with two entries.
	 */
	private void updateInput() {

		input.clear();

		for (IProjectSizeProvider provider : providers) {
			try {
				getLogger().debug(
						"Getting project size information from: "
								+ provider.getClass().getName());
				IProjectSizeInformation projectSizeInformation =
						provider.getProjectSizeInformation(pasProject);
				if (projectSizeInformation == null) {
					String format = "Provider %s returned null project size information";
					getLogger().error(String.format(format, provider.getClass()));
				} else {
					input.add(projectSizeInformation);
					getLogger().debug(
							"Received project size information from: "
									+ provider.getClass().getName());
				}
			} catch (RuntimeException exception) {
				ExceptionLogger.logException(exception);
			}
		}
	}

	private void refresh(final TreeViewer viewer) {
		// Redraw is turned off while the tree refreshes, expands and is styled, so it is not
		// painted halfway; it is turned back on at the end.
		viewer.getControl().setRedraw(false);
		viewer.refresh();
		// Expanding after refresh makes the newly created nodes visible, and styling comes after
		// expansion so that every item exists.
		viewer.expandAll();
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(viewer.getTree());
		viewer.getControl().setRedraw(true);
	}

}
