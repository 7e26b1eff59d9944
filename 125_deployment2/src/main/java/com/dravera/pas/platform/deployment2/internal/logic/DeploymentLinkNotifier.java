/*
 * Routes platform events by their type string to the project's deployment controller. Object
 * changes and link removals invalidate the controller, but only for the HW_CONFIG, DEVICE, MULTI
 * and IEC1131 domains. Refactoring events pass their old/new link pairs to the controller for
 * rewriting. The cleanup event clears deployment errors and then empties the controller's command
 * stack.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.List;

import org.eclipse.jdt.annotation.NonNull;

public class DeploymentLinkNotifier implements IPasEventListener
{
  
  public void notifyObjectsChanged(final @NonNull IPasProject project, final @NonNull Domain domain, final @NonNull List<@NonNull Link> targets)
  {
    update(project, domain);
  }
  
  public void notifyObjectsRefactored(final @NonNull IPasProject project, final @NonNull Domain domain, final @NonNull List<@NonNull OldNewPair> oldNewPairs)
  {
    DeploymentController.getInstance(project).refactorDeployments(domain, oldNewPairs);
  }
  
  public void notifyObjectsIndependenceRefactored(final @NonNull IPasProject project, final @NonNull Domain domain, final @NonNull List<@NonNull OldNewPair> oldNewPairs, final @NonNull String rootPage)
  {
    DeploymentController.getInstance(project).refactorDeploymentsForIndependence(domain, oldNewPairs, rootPage);
  }
  
  public void notifyObjectRemoved(final @NonNull IPasProject project, final @NonNull Domain domain)
  {
    update(project, domain);
  }
  
  /**
   * Returns early for projects the controller ignores. Events from any other domain change
   * nothing.
   */
  private void update(final @NonNull IPasProject project, final @NonNull Domain domain)
  {
    if (DeploymentController.ignoreProject(project))
      return;
    
    if (
    domain == Domain.HW_CONFIG ||
        domain == Domain.DEVICE ||
        domain == Domain.MULTI ||
        domain == Domain.IEC1131
    )
    {
      final DeploymentController dc = DeploymentController.getInstance(project);
      dc.invalidate(true);
    }
  }
  
  @Override
  public void handleEvent(final IPasEvent event)
  {
    final String type = event.getType();
    // Unknown event types reach the empty default branch and are ignored.
    switch (type)
    {
      case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent": //$NON-NLS-1$
        // The cast relies on events with this type string being ObjectsChangedEvent instances. The
        // refactor and link-removed cases depend on the same pairing.
        final ObjectsChangedEvent oce = (ObjectsChangedEvent)event;
        notifyObjectsChanged(oce.getProject(), oce.getDomain(), oce.getTargets());
        break;
      case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added": //$NON-NLS-1$
        // Parameter add and remove events carry no domain, so they are treated as IEC1131 changes.
        update(event.getProject(), Domain.IEC1131);
        break;
      case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent": //$NON-NLS-1$
        final ObjectsRefactoredEvent ore = (ObjectsRefactoredEvent)event;
        notifyObjectsRefactored(ore.getProject(), ore.getDomain(), ore.getOldNewPairs());
        break;
      case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent": //$NON-NLS-1$
        final LinksRemovedEvent linkEvent = (LinksRemovedEvent)event;
        notifyObjectRemoved(linkEvent.getProject(), linkEvent.getDomain());
        break;
      case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed": //$NON-NLS-1$
        update(event.getProject(), Domain.IEC1131);
        break;
      case "com.dravera.pas.platform.logic.cleanupitemswitherrors": //$NON-NLS-1$
        final DeploymentController dc = DeploymentController.getInstance(event.getProject());
        dc.cleanUpDeploymentErrors();
        // Flushing after cleanup discards the undo and redo history, so earlier commands cannot be
        // undone against the cleaned model.
        dc.getEditingDomain().getCommandStack().flush();
        break;
      default:
    }
  }
}
