package com.dravera.pas.platform.report.templates.core;

import com.dravera.pas.platform.report.templates.events.ContentChangeEvent;
import com.dravera.pas.platform.report.templates.events.ITemplateListener;
import com.dravera.pas.platform.report.templates.events.PropertyChangeEvent;
import com.dravera.pas.platform.report.templates.events.TemplateEvent;

/**
 * Interface representing actions to be executed on change in state of the
 * corresponding {@link Block} or the {@link ITemplate}.
 */
public interface INotificationManager {

	/**
	 * Called when template added.
	 * 
	 * @param event
	 */
	public void templateAdded(TemplateEvent event);

	/**
	 * Called when template deleted.
	 * 
	 * @param event
	 */
	public void templateDeleted(TemplateEvent event);

	/**
	 * Called when block content changed.
	 * 
	 * @param event
	 */
	public void contentChanged(ContentChangeEvent event);

	/**
	 * Called when block size property changed.
	 * 
	 * @param event
	 */
	public void propertyChanged(PropertyChangeEvent event);

	/**
	 * Called when block selection changed.
	 * 
	 * @param event
	 */
	public void blockSelectionChanged(BlockSelectionEvent event);

	/**
	 * Method adds the supplied listener to receive notifications.
	 * 
	 * @param listener
	 */
	public void addTemplateListener(ITemplateListener listener);

	/**
	 * Method removes the supplied listener from receiving notifications.
	 * 
	 * @param listener
	 */
	public void removeTemplateListener(ITemplateListener listener);

	/**
	 * Method adds the supplied listener to receive notifications.
	 * 
	 * @param listener
	 */
	public void addBlockSelectionListener(IBlockSelectionListener listener);

	/**
	 * Method removes the supplied listener from receiving notifications.
	 * 
	 * @param listener
	 */
	public void removeBlockSelectionListener(IBlockSelectionListener listener);

	/**
	 * Method to remove all the listeners
	 */
	public void clearListeners();
}
