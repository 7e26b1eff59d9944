/*
 * Broadcasts the life steps of a project (new, open, close, inactive, activate) in two stages.
 * Each method first calls the matching method on every project notifier created from the extension
 * registry. It then sends an event with the matching id through the PasNotifier singleton.
 * Notifiers are created anew on every call, so no state carries over between calls. Activation
 * differs: it sends an ActivateEvent carrying two flags, then calls postPasProjectActivate on the
 * same notifier instances, after the event has been sent.
 */
package com.dravera.pas.platform.logic.internal.projectNotifier;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.IExtensionIDs;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Tells the plug-ins of the life of the projects: first the contributed project notifiers, then
 * the listeners of the matching event.
 */
public class ProjectNotifierSource {

	/**
	 * Ids given to the sent PasEvent; listeners tell the life steps apart by these strings.
	 */
	public static final String EVENT_NEW = "com.dravera.pas.platform.logic.project.new"; //$NON-NLS-1$
	public static final String EVENT_OPEN = "com.dravera.pas.platform.logic.project.open"; //$NON-NLS-1$
	public static final String EVENT_CLOSE = "com.dravera.pas.platform.logic.project.close"; //$NON-NLS-1$
	public static final String EVENT_ACTIVATE = "com.dravera.pas.platform.logic.project.activate"; //$NON-NLS-1$
	public static final String EVENT_INACTIVE = "com.dravera.pas.platform.logic.project.inactivefinalisation"; //$NON-NLS-1$

	/**
	 * The event sent when a project was activated.
	 */
	public static class ActivateEvent extends PasEvent implements IProjectNotifier.IActivateEvent {

		/**
		 * Fixed at construction and read by listeners through IActivateEvent.
		 */
		private final boolean _errorRecalculationNeeded;
		private final boolean _justMigrated;

		public ActivateEvent(IPasProject project, boolean errorRecalculationNeeded, boolean justMigrated) {
			super(EVENT_ACTIVATE, project);
			_errorRecalculationNeeded = errorRecalculationNeeded;
			_justMigrated = justMigrated;
		}

		@Override
		public boolean isErrorRecalculationNeeded() {
			return _errorRecalculationNeeded;
		}

		@Override
		public boolean isJustMigrated() {
			return _justMigrated;
		}
	}

	/**
	 * Creates a fresh instance of every contributed notifier on each call. An element whose class
	 * cannot be created is logged and skipped, so the remaining notifiers still run. Without a
	 * registry the list is empty and only the event is sent.
	 */
	private List<IProjectNotifier> getNotifiers() {
		List<IProjectNotifier> notifiers = new ArrayList<IProjectNotifier>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return notifiers;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(IExtensionIDs.PROJECT_NOTIFIER)) {
			try {
				notifiers.add((IProjectNotifier) element.createExecutableExtension(IExtensionIDs.PROJECT_NOTIFIER_CLASS));
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		return notifiers;
	}

	private void send(IPasEvent event) {
		PasNotifier.getInstance().sendEvent(event);
	}

	public void newProjectInitialisation(IPasProject project) {
		for (IProjectNotifier notifier : getNotifiers()) {
			notifier.newProjectInitialisation(project);
		}
		// Sent only after every notifier has returned, so listeners see the project as the
		// notifiers left it.
		send(new PasEvent(EVENT_NEW, project));
	}

	public void openProjectInitialisation(IPasProject project) {
		for (IProjectNotifier notifier : getNotifiers()) {
			notifier.openProjectInitialisation(project);
		}
		send(new PasEvent(EVENT_OPEN, project));
	}

	public void closeProjectFinalisation(IPasProject project) {
		for (IProjectNotifier notifier : getNotifiers()) {
			notifier.closeProjectFinalisation(project);
		}
		send(new PasEvent(EVENT_CLOSE, project));
	}

	public void inactiveProjectFinalisation(IPasProject project) {
		for (IProjectNotifier notifier : getNotifiers()) {
			notifier.inactiveProjectFinalisation(project);
		}
		send(new PasEvent(EVENT_INACTIVE, project));
	}

	/**
	 * @param recalculateErrors true if the errors of the project must be worked out again
	 * @param justMigrated true if the project was migrated just before
	 */
	public void activateProjectInitialisation(IPasProject project, boolean recalculateErrors, boolean justMigrated) {
		// Kept in a variable so the same instances get both activateProjectInitialisation and
		// postPasProjectActivate; a second getNotifiers call would create new instances.
		List<IProjectNotifier> notifiers = getNotifiers();
		for (IProjectNotifier notifier : notifiers) {
			notifier.activateProjectInitialisation(project);
		}
		// Sent between the two notifier rounds, so post-activation work runs after the listeners
		// have handled the event.
		send(new ActivateEvent(project, recalculateErrors, justMigrated));
		for (IProjectNotifier notifier : notifiers) {
			notifier.postPasProjectActivate(project);
		}
	}
}
