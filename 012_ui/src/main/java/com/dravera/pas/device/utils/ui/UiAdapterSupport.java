/*
 * Presents model code with one interface for binding to a user interface through Tag objects: it
 * can observe widget items, selection, values, enablement, focus and plain flags, drive list
 * viewers and selection providers, show or hide tagged parts, build widgets from recipes, and
 * raise or clear warnings and errors. getID identifies the implementation, which in the SWT
 * version is the bucket it reads from each tag.
 */
package com.dravera.pas.device.utils.ui;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;

/**
 * Model-GUI mediator: an abstraction allowing for binding of models to 
 * an UI implementation.
 *
 */
public interface UiAdapterSupport {
	/**
	 * Observe items for a tagged widget
	 */
	public IObservableList observeItems(Tag tag);
	
	/**
	 * Observe selection for a tagged widget
	 */
	public IObservableValue observeItemSelection(Tag tag);


	public IObservableValue observe(Tag tag);

	/**
	 * Gives a per-tag boolean value that need not belong to any widget.
	 */
	public IObservableValue observeFlag(Tag tag);
	
	public IObservableValue observeItemEnablement(Tag tag);

	public IObservableValue observeFocus(Tag tag);

	
	public void bindToListViewer(Tag tag, IObservableList src);

	public Viewer viewer(Tag tag);

	@Deprecated
	Control getControl(Tag tag);

	Control getTaggedControl(Tag tag);
	
	Control getTaggedButtonFromGroup(Tag tag, String displayName); 
	
	public void setVisibility(Tag tag, boolean visible);

	public ISelectionProvider selectionProvider(Tag tag);

	/**
	 * Returns the identifier used to select this adapter's objects in each tag.
	 */
	public Integer getID();
	
	public Tag createWidget(Tag recipeTag, String text);
	
	public void showWarning(Tag tag);
	
	public void updateWarning(Tag tag, String tab);

	public void showAllClear(Tag tag);
	
	public void showWarning(Tag tag, String message);

	public void showError(Tag tag, String message);
	
	public void showAllClearTab(Tag tag, String tab);
	
	public void showWarningTab(Tag tag, String message, String tab);
}
