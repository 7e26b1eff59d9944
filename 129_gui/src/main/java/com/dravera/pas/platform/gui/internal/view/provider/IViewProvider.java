package com.dravera.pas.platform.gui.internal.view.provider;

import java.util.List;

import org.eclipse.ui.views.IViewDescriptor;

/**
 * Implementations are created from the viewProviderClass attribute of the viewProvider extension
 * point.
 */
public interface IViewProvider {
	
	/**
	 * Returns a <code>List<IViewDescriptor></code> contains all given IViewDescriptors which was declared in 
	 * viewProvider extension point
	 * 
	 * @return a <code>List<IViewDescriptor></code> could be empty
	 * 
	 */
	
	public List<IViewDescriptor> getViewDescriptors();
}
