package com.dravera.pas.platform.gui.references.extension;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Supplies the subject and project for a references query, plus class names of elements to hide in
 * the view.
 */
public interface IReferenceProvider
{
	/**
	 * Returns the references information for the given event, so that the 
	 * results can be populated in the References View.
	 * 
	 * @return a ReferencesInfo object containing references information.
	 */
    public ReferencesInfo getReferencesInfo(ExecutionEvent event);
    
    /**
     * Returns a list of class names to filter from the view.
     */
    public List<String> getFilterClassNames();
}
