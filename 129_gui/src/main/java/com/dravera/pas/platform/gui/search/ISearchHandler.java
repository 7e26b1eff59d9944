package com.dravera.pas.platform.gui.search;

import com.dravera.pas.platform.gui.internal.search.ITreeStructureModifier;
import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.model.PObject;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;

/**
 * Contract between the search dialog and one searchable domain: the handler finds matches, then
 * supplies labels, images and placement for the nodes of the results tree.
 */
public interface ISearchHandler {

	/**
	 * handleOpen is called by the user dialog if search results were requested
	 * to be opened in the default editor, for example. In usual implementations
	 * of this method, this means the implementor will fetch the selected object
	 * from the given search results and open the default editor for it.
	 * 
	 * @param ssel The selection of search results to open
	 * @param searchResults The search results
	 */
	public boolean handleOpen(IStructuredSelection ssel,Collection<SearchInformation> searchResults);
	
	/**
	 * Returns a collection of objects that match a given search at implementors discretion.
	 * Use the isCanceled field of the IProgressMonitor to identify if the user has canceled an operation.
	 * @param scanPattern The expression that needs to be matched in the search
	 * @param customPattern The compiled pattern for the search
	 * @param modelElements The data that should be scanned
	 * @param includeSubtypes Whether the type hierarchy should be searched to the bottom
	 * @param progress The progress monitor for the current search-job
	 * @return A collection of SearchInformation objects
	 */
	public Collection<SearchInformation> getMatchesFromDomain(String scanPattern, Pattern customPattern, Collection<PObject> modelElements,boolean includeSubtypes,IProgressMonitor progress);
	
	/**
	 * Nodes can be any object the handler put into the results tree, not only SearchInformation.
	 */
	public String getResultsTreeLabel(Object treeItem);
	
	public Image getResultsTreeImage(Object treeItem);
	
	public void clearAnnotations();
	
	public boolean useDefaultDisplay(AbstractTreeViewer viewer,Object element);
	
	/**
	 * Lets the handler place an element into the results tree through the given modifier rather
	 * than touching the viewer itself.
	 */
	public void insertChild(Object element, ITreeStructureModifier modifier);
	
	/**
	 * Optionally allows to configure viewer sorters for the result viewers.
	 * 
	 * @param sorters Collection of sorters, keyed by name.
	 */
	default void configureViewerSorters(final Map<String, ViewerSorter> sorters){ /* NOOP */}
}
