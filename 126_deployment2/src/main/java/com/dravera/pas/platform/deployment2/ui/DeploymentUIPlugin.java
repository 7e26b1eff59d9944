package com.dravera.pas.platform.deployment2.ui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditorInput;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.projecttree.DeploymentNodeLauncherAction;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The <code>DeploymentUIPlugin</code> class is the activator of the
 * deployment UI plug-in and opens the deployment editor.
 * <p>
 */
public class DeploymentUIPlugin extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "com.dravera.pas.platform.deployment2.ui"; //$NON-NLS-1$

	private static DeploymentUIPlugin plugin;

	/**
	 * Created lazily on the first getLogger call; it is named after the launcher action class, not
	 * this class.
	 */
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin
					.getLogger(DeploymentNodeLauncherAction.class);
		}
		return logger;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.ui
	 * .plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// The instance is kept only between start and stop; getDefault returns null outside that
		// span.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void stop(BundleContext context) throws Exception
	{
		// Cleared before super.stop so no caller gets a plugin that is shutting down.
		plugin = null;
		super.stop(context);
	}

	public static DeploymentUIPlugin getDefault()
	{
		return plugin;
	}

	/**
	 * Highlights an object in the deployment editor and switches to it.
	 * @param pasProject
	 *            the PAS project containing the object
	 * @param linkToObject
	 *            the link to the object to highlight
	 * @return whether the request succeeded. If false, an error should be shown
	 *         to the user, as this request pertains to a problem that the user
	 *         should be able to correct.
	 */
	public static boolean highlightLinkInDeploymentEditor(
			IPasProject pasProject, Link linkToObject)
	{
		PlatformCorePlugin
				.getUserActionsLogger()
				.log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
						"Highlighting: \"" 
								+ linkToObject + "\" in Deployment editor");

		// The node is looked up before any editor is opened, so an unknown link fails without
		// opening the editor.
		IDeploymentNode nodeToHighlight = DeploymentController
				.getInstance(pasProject).findNode(linkToObject);

		if (nodeToHighlight == null)
		{
			// this node does not exist
			return false;
		}
		else
		{
			DeploymentEditor deploymentEditor = getDeploymentEditorInternal(pasProject);
			if (deploymentEditor != null)
			{
				deploymentEditor.getPage().highlightObject(nodeToHighlight,
						null);
				return true;
			}
			else
			{
				// no editor? so return a failure
				return false;
			}
		}
	}

	/**
	 * Highlights a marker item in the deployment editor and switches to it.
	 * @param pasProject
	 *            the PAS project containing the item
	 * @param selectedMarker
	 *            the item to highlight
	 * @return whether the request succeeded. If false, an error should be shown
	 *         to the user, as this request pertains to a problem that the user
	 *         should be able to correct.
	 */
	public static boolean highlightItemInDeploymentEditor(
			IPasProject pasProject, IDeploymentEditorSelection selectedMarker)
	{
		PlatformCorePlugin
				.getUserActionsLogger()
				.log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
						"Highlighting: \""
								+ selectedMarker.getEditorDisplayName()
								+ "\" in Deployment editor");
		// Opening the editor a second time returns the same editor instance for the same input, so
		// this call and the next one do not create two editors.
		boolean editorSuccess = launchDeploymentEditor(pasProject);
		if (editorSuccess)
		{
			DeploymentEditor deploymentEditor = getDeploymentEditorInternal(pasProject);
			if (deploymentEditor != null)
			{
				deploymentEditor.getPage().highlightForMarker(selectedMarker);
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	/**
	 * Launches a new editor.
	 * @param pasProject
	 *            the PAS project which should be deployed with this editor
	 * @return whether launching the editor was successful
	 */
	public static boolean launchDeploymentEditor(IPasProject pasProject)
	{
		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"), "Opening Deployment Editor"); //$NON-NLS-1$

		// Opening is the side effect here; the return value only tells whether an editor came
		// back.
		if (getDeploymentEditorInternal(pasProject) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Opens or creates a new deployment editor.
	 * @param pasProject
	 *            the project to deploy
	 * @return the editor, or <code>null</code> if it could not be opened
	 */
	private static DeploymentEditor getDeploymentEditorInternal(
			IPasProject pasProject)
	{
		DeploymentEditorInput input = new DeploymentEditorInput(pasProject);
		// Without a running workbench, as in headless runs, no editor can be opened and null is
		// returned.
		if (PlatformUI.isWorkbenchRunning())
		{
			try
			{
				// Fails with null when there is no active window or page, or when the editor id
				// does not map to a DeploymentEditor; every such error is caught and logged rather
				// than thrown.
				return (DeploymentEditor) getDefault().getWorkbench()
						.getActiveWorkbenchWindow().getActivePage()
						.openEditor(input, "com.dravera.pas.platform.deployment2.ui.editors.deploymentEditor"); //$NON-NLS-1$
			}
			catch (Throwable e)
			{
				ExceptionLogger.logException(e);
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Notify the user and open the new deployment editor if requested.
	 * 
	 * @param pasProject
	 *            the project to open the deployment editor for
	 */
	public static void handleOldDeploymentError(IPasProject pasProject)
	{
		// Blocks on a modal question and needs an active workbench window, so it must run on the
		// UI thread.
		boolean doLaunchEditor = MessageDialog.openQuestion(
				DeploymentUIPlugin.getDefault().getWorkbench()
						.getActiveWorkbenchWindow().getShell(), 
				Messages.DeploymentEditor_TITLE,
				Messages.DeploymentEditor_CANNOT_DEPLOY_IN_PROJECT_TREE_WARNING);
		if (doLaunchEditor)
		{
			launchDeploymentEditor(pasProject);
		}
	}
}
