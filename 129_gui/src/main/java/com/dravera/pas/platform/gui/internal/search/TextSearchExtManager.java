package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * This class picks up all the TextSearch extensions classes to search for a text entered. 
 * 
 */
public class TextSearchExtManager {
	
	/**
	 * Created lazily and not synchronized, so first access is expected from one thread.
	 */
	private static TextSearchExtManager _instance;
	
	/**
	 * List of all the extension classes.
	 */
	private TextSearchEditorHandler[] _textSearchElements;
	
	private Map<String,ViewerSorter> _delegatingSortersMap;
	
	/**
	 * Extensions are read once; ones installed later are not seen by this instance.
	 */
	private TextSearchExtManager() {
		initialiseSearchNotification();
	}
	
	/**
	 * @return only instance of the class(Singleton Class)
	 */
	public static TextSearchExtManager getInstance() {
		if (_instance == null) {
			_instance = new TextSearchExtManager();
		}
		return _instance;
	}
	
	 
	/**
	 * This methods initiates the textSearch by finding all the extension classes 
	 * that contains the implementation logic to search in respective domains for text 
	 * found in the extension implementors.  
	 */
	private void initialiseSearchNotification() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		
		// Without a registry the handler array and sorter map stay null, and the other methods
		// would fail on them.
		if (registry == null) {
			return;
		}
		IExtensionPoint extensionPoint = registry
				.getExtensionPoint(IExtensionIDs.TEXT_SEARCH_EXTENSION_POINT);

		IConfigurationElement[] configElements = extensionPoint
				.getConfigurationElements();
		
		// Built before the loop so every handler fills the same map; a later handler overwrites an
		// earlier one's entry for the same id.
		_delegatingSortersMap  = new HashMap<String,ViewerSorter>();
		_textSearchElements = new TextSearchEditorHandler[configElements.length];
		
		
		for (int i = 0; i < configElements.length ; i ++) { 
			
			_textSearchElements[i] = new TextSearchEditorHandler(configElements[i]);
			_textSearchElements[i].configureViewerSorters(_delegatingSortersMap);
		}
		
		
	}
	
	/**
	 * This methods navigates to the selected item using the 
	 * @see TextSearchEditorHandler#openEditor(IStructuredSelection, Collection)
	 * @param actuallySelectedObject
	 * @param matches
	 * @return boolean
	 */
	public boolean openEditor(IStructuredSelection actuallySelectedObject, Collection<SearchInformation> matches)
	{		
		
			// The first handler that reports success wins; the rest are not asked.
			for (int i = 0; i < _textSearchElements.length; i++) {
				
				if(_textSearchElements[i].openEditor(actuallySelectedObject, matches)) return true;
			}
			
		return false;
			
	}
	
	/**
	 * This is the actual search function which is involved in searching /highlighting the matches in individual domains
	 * 
	 * @see TextSearchEditorHandler#getMatchesFromAllDomains(String, Pattern, Collection, boolean, IProgressMonitor)
	 * @param searchString
	 * @param searchPattern
	 * @param selectedElements
	 * @param isCaseSentitive
	 * @param monitor
	 * @return the list of all matches found.
	 */
	public Collection<SearchInformation> getMatchesfromAllDomains(String searchString, Pattern searchPattern,
			Collection<PObject> selectedElements, boolean isCaseSentitive, IProgressMonitor monitor) {


		ArrayList<SearchInformation> matches = new ArrayList<SearchInformation>();
		
		// Grows by one each round, so the monitor gets 1, 2, 3… units; with three handlers that is
		// 6 units in total.
		int time = 0;
		for (int i = 0; i < _textSearchElements.length; i++) {
			
			time++;
			if(monitor != null) monitor.worked(time);
			
			Collection<SearchInformation> implsExtensions = _textSearchElements[i]
				.getMatchesFromAllDomains(searchString, searchPattern, selectedElements, isCaseSentitive, monitor);
			// a handler without implementation or with a failed search yields null
			if(implsExtensions != null)
				matches.addAll(implsExtensions);
			
		}
		
		return matches;
	}
	
	/**
	 * This is used to retrieve the Text which has to be displayed to the user on search result
	 * @param object for which String representation has to be displayed
	 * @return the label
	 */
	public String getResultsTreeLabel(Object object) {
		
		// Returns the first non-null label in extension order, or null if none gives one.
		String labelText = null;
		
		for (int i = 0; i < _textSearchElements.length; i++) 
		{
			labelText = _textSearchElements[i].getResultsTreeLabel(object);
			if(labelText != null) break;
		}
		return labelText;
	}
	
	
	/**
	 * This method decides weather to use the default label provider or the 
	 * extension label provider dividing the view functionality between the default and the extension label provider
	 * 
	 * @param viewer .
	 * @param object The actual Model Object .
	 * @return 
	 */
	public boolean useDefaultDisplay(AbstractTreeViewer viewer,Object object)
	{
		// True only when every handler returns true; the first false stops the loop. With no
		// handlers the result is false.
		boolean usedDefault = false;
		
		for (int i = 0; i < _textSearchElements.length; i++) 
		{
			usedDefault = _textSearchElements[i].useDefaultDisplay(viewer,object);
			if(!usedDefault)
				break;
		 }
		
		return usedDefault;
	}
	
	
	/**
	 * This methods manupulates weather a specific child needs to be added to the test search tree.
	 * Uses the Tree structure Modifier to manipulate the tree.
	 * 
	 * 
	 * @param child the Object that has to be added to the tree
	 * @param treeModifier the modifier that is used to manipulate the tree
	 */
	public void insertChild(Object child,ITreeStructureModifier treeModifier) 
	{
		// Every handler is called, not just the first one that responds.
		for (int i = 0; i < _textSearchElements.length; i++) {
			
			
			_textSearchElements[i].insertChild(child,treeModifier);
			
			
		}
	}
	
	/**
	 * Returns the id under which an element of the results tree is known: the id of a model
	 * object or of the object of a search information, and for a file of a project the id of the
	 * model object it holds, which names the file. Null for anything else.
	 * 
	 * @param object the element of the results tree
	 * @return the id, or null
	 */
	public String getId(Object object) {
		if (object instanceof SearchInformation) {
			object = ((SearchInformation) object).getObject();
		}
		if (object instanceof PBaseObject) {
			return ((PBaseObject) object).getId();
		}
		if (object instanceof IFile) {
			return ((IFile) object).getFullPath().removeFileExtension().lastSegment();
		}
		return null;
	}

	 /**
	  * This is used to retrieve the image which has to be displayed to the user on search result
	 * @param object for which image has to be retrieved
	 * @return the image
	 */
	public Image getResultsTreeImage(Object object) {
		
		// Returns the first non-null image in extension order, or null if none gives one.
		Image image = null;
		
		for (int i = 0; i < _textSearchElements.length; i++) 
		{
			image = _textSearchElements[i].getResultsTreeImage(object);
			if(image != null) break;
		}
		return image;
	}
	
	
	/**
	 * This API is called to clear the highlighting found on search operation
	 */
	public void clearAnnotations() {
		
		// nothing to clear without a running workbench
		if ( !PlatformUI.isWorkbenchRunning() )
			return;
		
		for (int i = 0; i < _textSearchElements.length; i++) 
		{
			_textSearchElements[i].clearAnnotations();
			
		}
		
	}
	
	/**
	 * Looks up the shared map; the loop runs the same check on every pass, and with no handlers
	 * the result is always empty.
	 */
	public Optional<ViewerSorter> getViewerSorter(String sortElementId) 
	{
		for (int i = 0; i < _textSearchElements.length; i++) 
		{			
			if(_delegatingSortersMap.containsKey(sortElementId))
			{
				// Optional.of throws if the key maps to null.
				return Optional.of(_delegatingSortersMap.get(sortElementId));
			}
			
		}
		
		
		return Optional.empty();
		
		
	}
	
	
}
