package com.dravera.pas.platform.gui.internal.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Factory for the framework's workbench actions.
 *
 */
public abstract class SSPFrameworkActionFactory {

	/**
	 * The action id.
	 */
	private final String actionId;

	/**
	 * All Actions implements this interface.
	 */
	public interface IFrameWorkAction extends IAction {

		/**
		 * Disposes this action. This method is called when this action is no longer needed. Implementation should free any SWT
		 * widgetry or other operating system
		 * resources allocated by this action.
		 */
		public void dispose();
	}

	/**
	 * Creates an instance of <code>SSPFrameworkActionFactory</code>.
	 * 
	 * @param id
	 *            the id of the action defined in this factory
	 */
	protected SSPFrameworkActionFactory(String id) {
		// The id given here replaces whatever id the created action set in its own constructor.
		actionId = id;
	}

	/**
	 * Creates and returns the action with this factory's id for the given workbench window. The caller is
	 * responsible for calling its {@link IFrameWorkAction#dispose()} method.
	 * 
	 * @param window
	 *            the workbench window
	 * @return the action
	 * @throws IllegalArgumentException
	 *             if <code>null</code> is passed for the <code>window</code>
	 */
	public abstract IFrameWorkAction create(IWorkbenchWindow window);

	/**
	 * Returns this factory's action id.
	 * 
	 * @return the id of the action created by this factory
	 */
	public String getId() {
		return actionId;
	}

	/**
	 * The workbench action factory for the new project action.
	 */
	public static final SSPFrameworkActionFactory NEW_PROJECT = new SSPFrameworkActionFactory("new") { //$NON-NLS-1$
				// A null window is rejected as the create contract states, even though
				// NewProjectAction does not use it.
				@Override
				public IFrameWorkAction create(IWorkbenchWindow windowParam) {

					if (windowParam == null) {
						throw new IllegalArgumentException();
					}

					IFrameWorkAction action = new NewProjectAction(windowParam);

					// Overrides the "org.eclipse.ui.newWizard" id set by the constructor with
					// "new", while the action definition id stays unchanged.
					action.setId(getId());
					return action;
				}
			};

	/**
	 * The workbench action factory for the generate report action.
	 */
	public static final SSPFrameworkActionFactory GENERATE_REPORT = new SSPFrameworkActionFactory("report") { //$NON-NLS-1$
				@Override
				public IFrameWorkAction create(IWorkbenchWindow windowParam) {

					if (windowParam == null) {
						throw new IllegalArgumentException();
					}

					IFrameWorkAction action = new ReportAction(windowParam);

					// Replaces ReportAction.ID with "report"; setActionDefinitionId still keeps
					// ReportAction.ID.
					action.setId(getId());
					return action;
				}
			};
}
