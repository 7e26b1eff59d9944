/*
 * Keeps a mapping compare input in step with its two projects. Closing either project, or being
 * about to delete it, closes the compare editor, and a mapping update on either project refreshes
 * it. attach and detach register for the three event types in EVENTS, and handleEvent routes each
 * type to close or refresh.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * The project listener for closing the compare input in case the project is closed/deleted.
 */
public class MappingsCompareProjectNotifier implements IPasEventListener
{
	private MappingsCompareInput input;

	public MappingsCompareProjectNotifier(MappingsCompareInput input)
	{
		this.input = input;
	}
	
    /**
     * Attaches this notifier as listener.
     */
    public void attach()
    {
        PasNotifier.getInstance().addListener(this, EVENTS);
    }

    /**
     * Detaches this notifier as listener.
     */
    public void detach()
    {
        PasNotifier.getInstance().removeListener(this, EVENTS);
    }

    
    
	public void closeProjectFinalisation(IPasProject pasProject)
	{
		close(pasProject);
	}

	public void prePasProjectDelete(IPasProject pasProject)
	{
		close(pasProject);
	}
	
	private void close(IPasProject pasProject) 
	{
		// Reads both projects from the input's diff node, so the diff node must exist when a close
		// or delete event arrives.
		IPasProject project1 = input.getMappingsCompareDiffNode().getLeft().getProject();
		IPasProject project2 = input.getMappingsCompareDiffNode().getRight().getProject();
		
		// Test if the comparison is for the given project 
		if(project1 == pasProject || project2 == pasProject)
		{
			// The match is by object identity; an event for any other project leaves the editor
			// open.
			input.close();
		}
	}
	
	  /**
     * The events this notifier is listening to.
     */
    private static final String[] EVENTS = new String[] 
    {
        "com.dravera.pas.platform.logic.project.close",
        "com.dravera.pas.platform.logic.project.predelete",
        "com.dravera.pas.platform.interaspect.mapping.update",
    };
    
    @Override
    public void handleEvent(IPasEvent event)
    {
        if (event.getType().equals("com.dravera.pas.platform.logic.project.close"))
        {
            // Close and pre-delete both end in the same close check; the separate methods only
            // name the two cases.
            closeProjectFinalisation(event.getProject());
        }
        else if (event.getType().equals("com.dravera.pas.platform.logic.project.predelete"))
        {
            prePasProjectDelete(event.getProject());
        }
        else if (event.getType().equals("com.dravera.pas.platform.interaspect.mapping.update"))
        {
        	MappingsCompareDiffNode diffNode = input.getMappingsCompareDiffNode();
            // Uses the same identity check as close, but a match refreshes both sides instead of
            // closing.
            if (event.getProject() == diffNode.getLeft().getProject() 
            		|| event.getProject() == diffNode.getRight().getProject())
            {
            	input.refresh();
            }
        }
    }
}
