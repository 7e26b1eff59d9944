package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.search.ISearchHandler;
import com.dravera.pas.platform.model.PObject;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;

/**
 * This class picks up the TextSearch extension implementation 
 * 
 */
public class TextSearchEditorHandler {
	
	/**
	 * The reference of the search handler to initiate the search/navigate
	 */
	private ISearchHandler _editorClass;
	
	/**
	 * Created lazily on first use by getLogger.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger( TextSearchEditorHandler.class);
		}
		return logger;
	}

	

	/**
	 * Constructor class
	 * @param pElem
	 */
	public TextSearchEditorHandler(IConfigurationElement pElem){
		// A null element gives a handler with no implementation; all its methods then return their
		// defaults.
		if(pElem == null)
		{
			//perform default search
			_editorClass = null;
		}
		else if(pElem.getAttribute(IExtensionIDs.TEXT_SEARCH_EXTENSION_ATTRIBUTE_CLASS) != null){
			// A class that does not implement ISearchHandler, or that fails to load, is logged and
			// leaves the handler without implementation instead of throwing.
			try{				
				_editorClass = (ISearchHandler) pElem
						.createExecutableExtension(IExtensionIDs.TEXT_SEARCH_EXTENSION_ATTRIBUTE_CLASS);				
					
			}catch (ClassCastException e) {
				ExceptionLogger.logException(e);
				getLogger().error(e);				
				
			} catch (CoreException e) {				
				ExceptionLogger.logException(e);
				getLogger().error(e);
			}
		}
		
	}
	
	
	/**
	 * This methods navigates to the selected item.
	 * This information is found using the 
	 * @see SearchInformation#getObject()
	 * The highlighting is done using the 
	 * @see SearchInformation#getDomain()
	 * @param actuallySelectedObject
	 * @param matches
	 * @return boolean
	 */
	public boolean openEditor(IStructuredSelection actuallySelectedObject, Collection<SearchInformation> matches)
	{	
		// False tells the caller this handler did not open anything, so the next handler can try.
		if(_editorClass !=null)
			return _editorClass.handleOpen(actuallySelectedObject, matches);
		
		return false;
			
	}
	
	
	/**
	 * This method is used to retrieve the String which has to be displayed in as search result
	 * @param object whose string representation should be displayed 
	 * @return the label
	 */
	public  String getResultsTreeLabel(Object object)
	{
		String labelText = null;
		
		// Null means this extension has no label, letting the manager try the next handler.
		if(_editorClass !=null)
			labelText = _editorClass.getResultsTreeLabel(object);
		
		return labelText;		
	}
	
	/**
	 * This method is used to retrieve the image which has to be displayed as search result
	 * @param object for which the Image has to be retrieved
	 * @return the Image
	 */
	public  Image getResultsTreeImage(Object object)
	{
		Image image = null;
		
		// Null means this extension has no image, letting the manager try the next handler.
		if(_editorClass !=null)
			image = _editorClass.getResultsTreeImage(object);
		
		return image;		
	}
	
	/**
	 * This is the factory to generate search elements
	 * The method used to retrieve matches	 
	 * 
	 * @param searchString
	 * @param searchPattern
	 * @param selectedElements
	 * @param isCaseSentitive
	 * @param monitor
	 * @return Collection of matches found for a particular domain
	 */
	public Collection<SearchInformation> getMatchesFromAllDomains(
			String searchString, 
			Pattern searchPattern, 
			Collection<PObject> selectedElements,
			boolean isCaseSentitive, 
			IProgressMonitor monitor) 
	{
		
		
		// Stays null when there is no implementation or the search throws.
		Collection<SearchInformation> matchOffsets = null;	      
		
		if (_editorClass != null)	
		{
			// Any exception from the extension is logged and swallowed, so one failing domain does
			// not stop the search in the others.
			try
			{
				matchOffsets = _editorClass.
				getMatchesFromDomain(searchString, searchPattern, selectedElements, isCaseSentitive, monitor);	
			}
			catch (Exception e) 
			{
				ExceptionLogger.logException(e);
				getLogger().error(e);
			}
		}
			
			
		return matchOffsets;
			
		
	}
	
	
	/**
	 * Function calls the remove annotation function of the extensions.
	 * Found in each extension
	 * 
	 */
	public void clearAnnotations()
	{
		if(_editorClass != null)
			_editorClass.clearAnnotations();
		 
	}	
	
	/**
	 * This method decides weather to use the default label provider or the 
	 * extension label provider dividing the views functionality between the default and the extension label provider
	 * 
	 * @param viewer .
	 * @param object The actual Model Object .
	 * @return 
	 */
	public boolean useDefaultDisplay(AbstractTreeViewer viewer,Object object)
	{
		// Without an implementation this returns false, not true.
		boolean useDefault = false;	
		if(_editorClass != null)
		{
			useDefault = _editorClass.useDefaultDisplay(viewer, object);
		}
		
		return useDefault;
	}
	
	
	/**
	 * This functions call manupulates weather a specific child needs to be added to the test search tree.
	 * Uses the Tree structure Modifier to manipulate the tree.
	 * 
	 * @param child the Object that has to be added to the tree
	 * @param treeModifier the modifier that is used to manipulate the tree
	 */
	public void insertChild(Object child,ITreeStructureModifier treeModifier)
	{
		if(_editorClass != null)
		{
			_editorClass.insertChild(child, treeModifier);	
		}	
	}
	
	
	/**
	 * This function is used to create and then override the viewer sorters
	 * using the ID assigned to objects
	 * 
	 * @param sorterMap
	 */
	public void configureViewerSorters(Map<String,ViewerSorter> sorterMap)
	{
		if(_editorClass != null)
		{
			// Each extension may add or replace entries in the shared map, keyed by sorter element
			// id.
			_editorClass.configureViewerSorters(sorterMap);
		}	
	}
	
}
