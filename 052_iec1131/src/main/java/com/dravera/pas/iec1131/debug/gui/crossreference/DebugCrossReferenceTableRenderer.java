/*
 * Renders cross-reference search results as a two-column table of watched variables. Column 0
 * shows the name of the watch list that holds each variable, and column 1 shows its prepared
 * control-force value. The constructor stores the project and result data, and setInput passes the
 * result contents to an ArrayContentProvider. createColumns builds the columns in the same index
 * order that the inner label provider reads. goTo opens the watch list view, refreshes the owning
 * list and selects the chosen variable.
 */
package com.dravera.pas.iec1131.debug.gui.crossreference;

import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class DebugCrossReferenceTableRenderer extends AbstractCrossReferenceTableRenderer {
	private IPasProject _project;
	/**
	 * Package-visible so the inner label provider can compare each row against the search's target
	 * link.
	 */
	ICrossReferenceResultData _data;

	/**
	 * View opened by openWatchedVariable before the variable is selected in it.
	 */
	private static String VW_VIEW_ID = "com.dravera.pas.iec1131.debug.gui.views.watchlistview";
	
	public DebugCrossReferenceTableRenderer(IPasProject project, ICrossReferenceResultData data) {
		_project = project;
		_data = data;
	}

	
	/**
	 * Returns the _project.
	 * 
	 * @return IPasProject - The IPasProject
	 */
	public IPasProject getProject() {
		return _project;
	}

	/**
	 * Input of the variable viewer. *
	 * 
	 * @param viewer
	 *            TableViewer
	 */
	public void setInput(TableViewer viewer) {
		// ArrayContentProvider accepts only an array or a Collection, so the result contents must
		// be one of these.
		viewer.setInput(_data.getContents());
	}

	/**
	 * Returns the content provider for the table. *
	 * 
	 * @return IStructuredContentProvider
	 */
	public IStructuredContentProvider getContentProvider() {
		return new ArrayContentProvider();
	}

	/**
	 * Returns the label provider for the table. *
	 * 
	 * @return ITableLabelProvider
	 */
	public ITableLabelProvider getLabelProvider() {
		return new DebugLabelProvider();
	}

	public void createColumns(Composite parent, TableViewer viewer) {

		// Titles and widths are indexed in parallel. The column order must match the indexes 0 and
		// 1 that getColumnText handles.
		String[] titles = {ResourceMessages.CROSS_REF_COLUMN_LIST_NAME, ResourceMessages.CROSS_REF_COLUMN_CTRL_FORCE_VALUE};
		int[] bounds = {200, 200};

		// 1st column sets the watch list name
		createTableViewerColumn(viewer, titles[0], bounds[0], 0);
		// 2nd column sets the control force value
		createTableViewerColumn(viewer, titles[1], bounds[1], 1);
	
	}
	
	  /**
	   * Creates a column that the user can resize and move, with the given title and pixel width.
	   */
	  private TableViewerColumn createTableViewerColumn(TableViewer viewer, String title, int bound, int colNumber) {
		    final TableViewerColumn viewerColumn =
		        new TableViewerColumn(viewer, SWT.NONE);
		    final TableColumn column = viewerColumn.getColumn();
		    column.setText(title);
		    column.setWidth(bound);
		    column.setResizable(true);
		    column.setMoveable(true);
		    return viewerColumn;
		  } 

	/**
	 * Provides the image and text name for an element. *
	 */
	class DebugLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// Any other element, or a column beyond 1, yields an empty cell.
			if (element != null && element instanceof WatchedVariable){
				WatchedVariable wv = (WatchedVariable) element;
				if (columnIndex == 0) {//this is the list name column
		
					return DebugLogicUtilities.getWatchListNameForId(wv.getContainingListID());
				} else if (columnIndex == 1) {//this is the ctrl force value column
					String val = wv.getControlForcePrepareVal();
					// A prepared value is shown only for the variable instance that the search
					// targeted, so other instances show "N/A".
					if (!wv.getLink().getInstance().equals(_data.getCrossReferenceRequestDetails().getTargetLink().getTail()
							.getInstance()))//This watch variable is not the one that the search was made.
						return "N/A";
					
					// Also shows "N/A" when no control-force value has been prepared.
					return val == null ? "N/A" : val;
				}
			}
			return "";
		}
		
	}

	/**
	 * Rows that are not watched variables are ignored on navigation.
	 */
	public void goTo(Object object) {
		if (object instanceof WatchedVariable) {
			WatchedVariable wv = (WatchedVariable) object;
			openWatchedVariable(wv);
		}		
	}

	public List<IAction> getActions(TableViewer tableViewer) {
		// The renderer adds no table actions and returns the shared immutable empty list.
		return Collections.EMPTY_LIST;
	}

	
	
	private void openWatchedVariable(WatchedVariable wv){
		// The list name is passed as the only affected list, so only that list is refreshed in the
		// view.
		String id = DebugLogicUtilities.getWatchListNameForId(wv.getContainingListID());
		List<String> affectedLists = new ArrayList<String>();
		affectedLists.add(id);
		try
		{
			// Opens or activates the view first, then refreshes the list, then selects the
			// variable. The selection needs the refreshed view in place.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(VW_VIEW_ID);
			WatchViewController.getInstance().updateView(affectedLists);
			ArrayList<WatchedVariable> vars = new ArrayList<WatchedVariable>();
			vars.add(wv);
			List<WatchList> lists = new ArrayList<WatchList>();
			lists.add(DebugGUIUtilities.getList(wv));
						
			WatchViewController.getInstance().getView().selectVariable(vars, true);
		}
		catch (PartInitException e){
			// If the view cannot be opened, the error is logged and printed, and no refresh or
			// selection takes place.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
	}
}
