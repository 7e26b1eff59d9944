/*
 * Defines how Tags become observables, viewers, selection providers, page visibility changes and
 * new widgets. SwtAdapterSupport implements it. Its getID returns the bucket that every tag lookup
 * uses.
 */
package com.dravera.pas.ethip.ui.newEditor;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;

public interface UiAdapterSupport {
	
    public IObservableList observeItems(Tag tag);
    
    public IObservableValue observeItemSelection(Tag c);
    
    public IObservableValue observe(Tag c);
    
    public IObservableValue observeItemEnablement(Tag c);

	public void bindToListViewer(Tag viewerTag, IObservableList src);
    
    public Viewer viewer(Tag viewerTag);
    
    @Deprecated
    public Control getControl(Tag tag);
    
    public void setPageVisibility(Tag pageTag, boolean visible);
      
    public ISelectionProvider selectionProvider(Tag tag);
    
    public Integer getID();

    /**
     * Builds a widget from the recipe the tag refers to and returns a tag for the new widget.
     */
    public Tag createWidget(Tag recipeTag, String diagnosticName);

}
