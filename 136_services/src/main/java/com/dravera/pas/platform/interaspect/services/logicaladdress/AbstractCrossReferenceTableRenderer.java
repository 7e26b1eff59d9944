package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Base class for cross reference table renderer.
 */
public abstract class AbstractCrossReferenceTableRenderer implements ICrossReferenceTableRenderer {

  // Reference to active table viewer.
  private TableViewer _viewer;

  // ///////////////////////////////////////////////////////////////////////////
  // Interface
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer#createContents(org.eclipse.jface.viewers.TableViewer)
   */
  @Override
  public void createContents(final TableViewer viewer) {
    // Remembered for updateMenu and matchFilterText, which read the viewer later and fail if
    // createContents has not run first.
    _viewer = viewer;

    // The parent is null because the viewer already owns its table; subclasses must accept a null
    // parent.
    createColumns(null, viewer);
    // Clears the old input before the content provider is replaced, so the outgoing provider gets
    // its input change while it is still attached.
    if (viewer.getContentProvider() != null) {
      viewer.setInput(null);
    }
    viewer.setContentProvider(getContentProvider());
    viewer.setLabelProvider(getLabelProvider());

    // The input is this renderer, so the content provider from getContentProvider has to accept
    // the renderer as its input element.
    viewer.setInput(this);

    // Subclasses load the project data only after the providers and the base input are in place.
    setInput(viewer);
  }

  /**
   * Set project data to cross reference table.
   * 
   * @param viewer
   *          cross reference table viewer
   */
  public abstract void setInput(TableViewer viewer);

  /**
   * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer#updateMenu(org.eclipse.jface.action.MenuManager)
   */
  @Override
  public void updateMenu(final MenuManager menu) {
    // default implementation
    List<IAction> actions = getActions(_viewer);
    // getActions must not return null, or this loop throws.
    for (IAction iAction : actions) {
      menu.add(iAction);
    }
  }
  
  /**
   * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer#goTo(java.lang.Object)
   */
  @Override
  public abstract void goTo(Object element);
  
  /**
   * Get content provider for the table
   * @return the content provider
   */
  public abstract IStructuredContentProvider getContentProvider();
  
  /**
   * Get label provider for the table
   * @return the label provider
   */
  public abstract ITableLabelProvider getLabelProvider();
  
  /**
   * Create columns of the table viewer.
   * 
   * @param parent
   *          the parent composite, may be null
   * @param viewer
   *          the table viewer
   */
  public abstract void createColumns(final Composite parent, final TableViewer viewer);

  /**
   * Get current actions with the given viewer. Selection can be obtained via viewer. Empty collection must be returned if no action is
   * applicable.
   * 
   * @param viewer
   *          the table viewer
   * @return set of actions, non null.
   */
  public List<IAction> getActions(final TableViewer viewer) {
    return Collections.emptyList();
  }

  /**
   * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer#matchFilterText(String, Object)
   */
  @Override
  public boolean matchFilterText(final String toMatch, final Object element) {
	  // Every visible column is checked in turn, and the first column whose text contains the
	  // filter decides the match.
	  ITableLabelProvider provider = getLabelProvider();
	  String columnText = null;
	  boolean match = false;
	  // The column count is read from the viewer given to createContents, so calling this method
	  // before createContents throws.
	  int num = _viewer.getTable().getColumnCount();
	  for(int i = 0; i < num; i++) {
		  columnText = provider.getColumnText(element, i);
		  try {
			match = filterTextMatch(columnText, toMatch);
		  } catch (CoreException e) {
			// A failed column is logged and skipped. The match value from the previous column is
			// kept, which is false because any true result has already returned.
			ExceptionLogger.logException((Exception) e);
		  }
		  if(match) {
			  return match;
		  }
	  }
	  return false;
  }
  
	/**
	 * Return the TableViewer instance
	 * @return TableViewer
	 */
  protected final TableViewer getViewer() {
	  return _viewer;
  }
  
  	/**
  	 * Determine if viewer string matches filter text.
  	 * 
  	 * @param viewerString
  	 *          the viewer string
  	 * @param _filterTextString
  	 *          the filter text
  	 * @return true if the viewer string contains the filter text (case
  	 *         insensitive), or if there is no filter text or viewer string
  	 * @throws CoreException 
  	 */
  	private boolean filterTextMatch(String viewerString, String _filterTextString) throws CoreException  {
  		// Null or empty filter text, or a null cell, counts as a match, so an empty filter shows
  		// every row.
  		boolean match = true;
  		
  		if (_filterTextString != null && !_filterTextString.isEmpty() && viewerString != null) {
  			// Both strings are lowercased with the default locale, so the comparison ignores case;
  			// for example "Var1" matches the filter "var".
  			match = viewerString.toLowerCase().contains(_filterTextString.toLowerCase());
  		}
  		return match;
  	}
}
