/*
 * Reacts to logical-address events. Link additions or removals in the deployment domain clear the
 * DebugFQVNCache. A refactoring event rewrites the watched variables whose links contain a renamed
 * link, then saves the watch lists and refreshes the sync worker. A cleanup event is passed to
 * DebugSyncWorker. handleEvent dispatches on the exact event type string and casts to the matching
 * event class.
 */
package com.dravera.pas.iec1131.debug.logic.synchronisation;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.util.DebugFQVNCache;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Debug link registry event notifier.
 *
 */
public class DebugLinkNotifier implements IPasEventListener {

    /**
     * Creates the instance.
     */
    public DebugLinkNotifier() {
    }

    /**
     * 
     * @param project
     *            the project
     * @param domain
     *            the domain
     * @param addressedLinks
     *            the links
     */
    public void notifyLinksAdded(IPasProject project, Link.Domain domain, List<Link> addressedLinks) {
        // Links in any other domain leave the cache untouched.
        if (domain == Link.Domain.DEPLOYMENT) {
            DebugFQVNCache.getInstance().clearCache();
        }
    }

    /**
     * 
     * @param project
     *            the project
     * @param domain
     *            the domain
     * @param addressedLinks
     *            the links
     */
    public void notifyLinksRemoved(IPasProject project, Link.Domain domain, List<Link> addressedLinks) {
        // As with additions, only the deployment domain clears the cache.
        if (domain == Link.Domain.DEPLOYMENT) {
            DebugFQVNCache.getInstance().clearCache();
        }
    }

    /**
     * @param project
     *            the project
     * @param domain
     *            the domain
     * @param oldNewPairs
     *            the oldNewPairs
     */
    public void notifyObjectsRefactored(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs) {
        // The list is fetched once, so every pair is checked against the same variables.
        List<WatchedVariable> vars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables();
        boolean updated = false;
        // The label lets the empty-list check below leave the outer loop.
        markerloop:
        for (OldNewPair pair : oldNewPairs) {
            // vars is never changed inside the loop, so an empty list ends the work on the first
            // pair. An empty oldNewPairs list skips the loop entirely, and nothing is saved.
            if (vars.isEmpty()) {
                break markerloop;
            }
            long messageMillis = System.currentTimeMillis();
            for (WatchedVariable var : vars) {
                // A variable matches when its link contains the pair's old link, so one pair can
                // update several variables, and one variable can be updated by several pairs.
                if (var.getLink() != null && var.getLink() != null && var.getLink().contains(pair.getOldLink())) {
                    // Skip variables that are part of online work or currently being forced.
                    if (!DebugSyncWorker.getInstance().isPartOfOnlineWork(var) && !var.isForcing()) {
                        DebugSyncWorker.getInstance().performRenameUpdate(var, pair);
                        // updated is set only when a rename was actually performed, so variables
                        // that were skipped never trigger a save.
                        updated = true;
                    }
                }
            }
        }
        // The save and refresh run once, after all pairs have been processed, rather than once per
        // rename.
        if (updated) {
            //update the model
            VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
            // The refresh runs after the changed lists have been saved to the project.
            DebugSyncWorker.getInstance().refresh();
        }
    }

    @Override
    public void handleEvent(IPasEvent event) {
        // Each cast relies on the type string identifying its event class. Any type not listed
        // here is ignored.
        if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent")) {
            ObjectsRefactoredEvent linkEvent = (ObjectsRefactoredEvent) event;
            notifyObjectsRefactored(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getOldNewPairs());
        } else if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent")) {
            LinksRemovedEvent linkEvent = (LinksRemovedEvent) event;
            notifyLinksRemoved(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getLinks());
        } else if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent")) {
            LinksAddedEvent linkEvent = (LinksAddedEvent) event;
            notifyLinksAdded(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getLinks());
        } else if (event.getType().equals("com.dravera.pas.platform.logic.cleanupitemswitherrors")) {
            // The cleanup event carries no project or domain; the work is passed straight to the
            // sync worker.
            DebugSyncWorker.getInstance().performCleanup();
        }
    }
}
