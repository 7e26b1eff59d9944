/*
 * Refreshes a mapping compare input when links are added to or removed from one of its two
 * projects. attach and detach register and unregister this listener for the links-added and
 * links-removed event types. handleEvent narrows these to mapping-domain link events before asking
 * the input to refresh.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinkEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * The mapping notifier for refreshing the compare input in case mapping links are added or removed.
 */
public class MappingsCompareLinkNotifier implements IPasEventListener
{
    private MappingsCompareInput input;

    public MappingsCompareLinkNotifier(MappingsCompareInput input)
    {
        this.input = input;
    }

    /**
     * Attaches this notifier as listener.
     */
    public void attach()
    {
        PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent");
        PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");
    }

    /**
     * Detaches this notifier as listener.
     */
    public void detach()
    {
        PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent");
        PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");
    }

    private void refresh(IPasProject project)
    {
        MappingsCompareDiffNode diffNode = input.getMappingsCompareDiffNode();
        // Projects are matched by reference, so only the same project objects held in the diff
        // node trigger a refresh; link changes in any other project are ignored.
        if ((project == diffNode.getLeft().getProject())
                || (project == diffNode.getRight().getProject()))
        {
            input.refresh();
        }
    }

    @Override
    public void handleEvent(IPasEvent event)
    {
        // Filters out other event types before the cast below, which assumes these two types
        // arrive as LinkEvent.
        if (!event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent")
                && !event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent"))
        {
            return;
        }

        LinkEvent linkEvent = (LinkEvent)event;
        Link.Domain mappingDomain = linkEvent.getDomain();
        // Only changes in the MAPPING domain lead to a refresh; links in any other domain are
        // skipped.
        if (mappingDomain == Link.Domain.MAPPING)
        {
            IPasProject project = linkEvent.getProject();
            refresh(project);
        }
    }
}
