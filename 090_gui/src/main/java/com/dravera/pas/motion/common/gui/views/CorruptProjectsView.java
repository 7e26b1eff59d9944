/*
 * Shows, in an Eclipse view, the projects that MotionProjectManager flagged as corrupt at startup,
 * one table row per project with a clear button in column 0, the name in column 1 and the location
 * in column 2. populateTable builds the rows from the manager's list. Pressing a row's button runs
 * clearCorruptProject, which moves the project folder into a timestamped entry under a sibling
 * "corruptProjects" folder, deletes the project from the workspace and drops it from the manager.
 * It then removes the row, rebuilds the table through refresh, and hides the view once no rows are
 * left.
 */
package com.dravera.pas.motion.common.gui.views;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;

import java.io.File;
import java.nio.file.AccessDeniedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.part.ViewPart;

public class CorruptProjectsView extends ViewPart
{
	private static final String CORRUPT_PROJECT_TIMESTAMP_FORMAT = "yyyyMMddHHmmss";
	private static final String LABEL_ERROR = "labelError";
	private static final String ERROR_ICON_PATH = "/images/delete.gif";
	/**
	 * Display.getCurrent() returns null off the UI thread, so this class must first be loaded on
	 * the UI thread.
	 */
	private static final Color WHITE = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
	private static final int PROJECT_NAME_COLUMN_INDEX = 1; 	// column 0 holds the clear button
	private Table _corruptProjectsTable;
	private static final String CORRUPT_PROJECTS_DIR_NAME = "corruptProjects";

	@Override
	public void createPartControl(Composite parent) 
	{
		this.setContentDescription(com.dravera.pas.motion.common.gui.internal.resources.Messages.CorruptProjectView_Label);
		this.setPartName(com.dravera.pas.motion.common.gui.internal.resources.Messages.CorruptProjectView_Title);
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);    
		_corruptProjectsTable = new Table(scrolledComposite, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
		_corruptProjectsTable.setLinesVisible (true);
		_corruptProjectsTable.setHeaderVisible (true);

		// Set up the columns
		final TableColumn iconColumn = new TableColumn(_corruptProjectsTable, SWT.NONE);
		final TableColumn descriptionColumn = new TableColumn(_corruptProjectsTable, SWT.NONE);
		final TableColumn projectPathColumn = new TableColumn(_corruptProjectsTable, SWT.NONE);

		descriptionColumn.setText (com.dravera.pas.motion.common.gui.internal.resources.Messages.CorruptProjectView_projectName_TableColumn);
		projectPathColumn.setText(com.dravera.pas.motion.common.gui.internal.resources.Messages.CorruptProjectView_FilePath_TableColumn);
		// Rows are filled before the columns are packed, so the packed widths fit the content.
		populateTable();
		iconColumn.pack();
		// The buttons are child controls of the table rather than cell text, so column packing
		// ignores them; the icon column is widened to the widest button instead.
		for (Control control : _corruptProjectsTable.getChildren())
		{
			iconColumn.setWidth(Math.max(iconColumn.getWidth(), control.computeSize(SWT.DEFAULT, SWT.DEFAULT).x));
		}
		descriptionColumn.pack();
		projectPathColumn.pack();
		scrolledComposite.setContent(_corruptProjectsTable);
		// The minimum size lets the scrolled composite show scrollbars when the table grows past
		// the view.
		scrolledComposite.setMinSize(_corruptProjectsTable.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// select every item when the parent is disposed
		parent.addDisposeListener(new DisposeListener() 
		{
			@Override
			public void widgetDisposed(DisposeEvent event)
			{

				if(_corruptProjectsTable != null)
				{					
					TableItem[] tableItems = _corruptProjectsTable.getItems();
					if(tableItems != null)
					{
						for (TableItem tableItem : _corruptProjectsTable.getItems()) 
						{
							_corruptProjectsTable.setSelection(tableItem);    
						}
					}
				}
			}    
		});		
		parent.setBackground(WHITE);
		scrolledComposite.setBackground(WHITE);
		_corruptProjectsTable.setBackground(WHITE);
	}

	@SuppressWarnings("restriction")
	private void populateTable()
	{
		List<IProject> corruptProjectList = MotionProjectManager.getInstance().getCorruptProjectListDetectedOnStartUp();			
		// One image is shared by every row's button.
		Image errorIcon = GUIUtils.createImage("com.dravera.pas.motion.common.gui", ERROR_ICON_PATH);
		for (IProject corruptProject : corruptProjectList)
		{			
			final TableItem tableItem = new TableItem(_corruptProjectsTable, SWT.NONE);
			// The button is a child of the table and is laid over cell 0 by the TableEditor below,
			// not stored in the item itself.
			final Button errorButton = new Button(_corruptProjectsTable, SWT.NO_FOCUS);
			errorButton.setImage(errorIcon);

			final TableEditor editor = new TableEditor(_corruptProjectsTable);
			// The button is packed first so its size here is its preferred size.
			errorButton.pack();
			editor.minimumWidth = errorButton.getSize().x;
			editor.horizontalAlignment = SWT.LEFT;
			// grabHorizontal stretches the button across the whole icon column, with minimumWidth
			// as its floor.
			editor.grabHorizontal = true;				
			errorButton.setToolTipText(com.dravera.pas.motion.common.gui.internal.resources.Messages.CorruptProjectView_ClearProject_ContextMenuItem);
			editor.setEditor(errorButton, tableItem, 0);
			final String projectName = corruptProject.getName();
			// The editor is stored on the item under this key so clearProjectTableItem can later
			// dispose the button and editor of a given row.
			tableItem.setData(LABEL_ERROR, editor);
			tableItem.setText(PROJECT_NAME_COLUMN_INDEX, projectName);
			// A project without a location leaves the path column blank.
			if (corruptProject.getLocation() != null )
				tableItem.setText(2, corruptProject.getLocation().toOSString());

			// clear the project when its button is pressed
			errorButton.addMouseListener(new MouseAdapter() 
			{
				@Override
				public void mouseDown(MouseEvent e) 
				{
					// The row is found again by project name, so rows with duplicate names resolve
					// to the first match.
					boolean success = clearCorruptProject(projectName);
					if(success)
					{
						// On success, clearCorruptProject has already disposed this button via
						// clearProjectTableItem and refresh, so the check prevents a second
						// dispose.
						if(errorButton != null && !errorButton.isDisposed())
						{
							errorButton.removeMouseListener(this);
							errorButton.dispose();
						}
					}
				}
			});
		}
	}

	/**
	 * Removing items does not dispose the editor buttons, so every child control is disposed
	 * first; then all rows are rebuilt from the manager's current list.
	 */
	public void refresh()
	{
		if(_corruptProjectsTable != null)
		{			
			for (Control control: _corruptProjectsTable.getChildren()) 
			{
				control.dispose();
			}
			_corruptProjectsTable.removeAll();
			populateTable();
		}
	}
	
	@Override
	public void setFocus() 
	{

	}

	/**
	 * Returns the first item whose name column matches, or null if none does.
	 */
	private TableItem getTableItem(TableItem[] selectedTableItems, String projectName) 
	{
		TableItem tableItemMatch = null;

		for (TableItem tableItem : selectedTableItems) 
		{
			String currentPeojectName = tableItem.getText(1);
			if (projectName.equals(currentPeojectName)) 
			{
				tableItemMatch = tableItem;
				break;
			}
		}
						
		return tableItemMatch;
	}
	
	/**
	 * Returns true only when the project was moved and removed. If the folder is missing or the
	 * corruptProjects folder can neither be found nor created, nothing changes and false is
	 * returned; any exception is shown in a message box and logged.
	 */
	private boolean clearCorruptProject(String projectName)
	{
		boolean success = false;
		try
		{		
			IProject corruptProject = getIProject(projectName);
			if(corruptProject != null)
			{
				File corruptProj = corruptProject.getLocation().toFile();
				if(corruptProj.exists())
				{
					File corruptProjDir = new File(corruptProj.getParentFile(), CORRUPT_PROJECTS_DIR_NAME);
					// The target folder sits beside the project folder, in the same parent
					// directory.
					if(corruptProjDir.exists() || corruptProjDir.mkdirs())
					{
						SimpleDateFormat sdf = new SimpleDateFormat(CORRUPT_PROJECT_TIMESTAMP_FORMAT);
						// The 14-digit stamp runs from year to second, so a project "Alpha"
						// becomes "Alpha_" followed by 14 digits; two clears of the same name
						// within one second clash, Files.move throws and the generic catch reports
						// it.
						String timeStamp = sdf.format(new Date());	
						File newFile = new File(corruptProjDir, corruptProj.getName() + "_" + timeStamp);

						// move the project's data into the corrupt projects folder next to it
						Path corruptProjectPath = corruptProj.toPath();
						Path newPath = newFile.toPath();
						// The data is moved before the workspace delete below, which also deletes
						// content, so the files survive in the corruptProjects folder.
						Files.move(corruptProjectPath, newPath);
						
						GUIUtils.closeProject(corruptProject);
						// remove the project from the workspace
						corruptProject.delete (true, true, new NullProgressMonitor());
						// remove the corrupt projects from the Manager
						MotionProjectManager.getInstance().removeCorruptProject(corruptProject);
						// refresh rebuilds the rows from the manager, which no longer holds this
						// project, so the cleared row does not reappear.
						clearProjectTableItem(corruptProject.getName());
						refresh();
						hideViewIfEmpty();
						success = true;
					}										
				}	
				else
				{
					MotionLogger.logWarning("Failed to find the corrupt project");
				}
			}						
		}
		catch(AccessDeniedException ade)
		{
			// AccessDeniedException is caught before Exception so a file held by another process
			// gets the extra explanation appended to the message.
			MotionMessageBox.showMessage(GUIUtils.getActiveShell(), com.dravera.pas.motion.common.gui.internal.resources.Messages.CorruptProjectView_FaildToClearProject + com.dravera.pas.motion.common.gui.internal.resources.Messages.CorruptProjectView_FaildToClearProject_OtherProcess , SWT.ICON_ERROR);
			MotionLogger.logError(ade);			
		}
		catch(Exception ee)
		{			
			MotionMessageBox.showMessage(GUIUtils.getActiveShell(), com.dravera.pas.motion.common.gui.internal.resources.Messages.CorruptProjectView_FaildToClearProject, SWT.ICON_ERROR);
			MotionLogger.logError(ee);			
		}
		return success;
	}

	private IProject getIProject(String projectName) 
	{		
		List <IProject> corruptProjectsList = MotionProjectManager.getInstance().getCorruptProjectListDetectedOnStartUp();
		// The loop runs over a snapshot copy, so changes to the manager's list during the search
		// do not affect it; null entries are skipped.
		CopyOnWriteArrayList<IProject> corruptProjectListCopy = new CopyOnWriteArrayList<IProject>(corruptProjectsList);
		
		IProject iproject = null;

		for (IProject corruptProject : corruptProjectListCopy) 
		{
			if(corruptProject != null)
			{
				if (corruptProject.getName().equals(projectName))
				{
					iproject = corruptProject;
					break;
				}
			}			
		}

		return iproject;
	}

	private void clearProjectTableItem(String projectName)
	{
		TableItem selectedTableItemMatch = getTableItem(_corruptProjectsTable.getItems(), projectName);	
		// The row's button and editor are disposed along with the row so no orphaned control stays
		// over the table.
		if(!_corruptProjectsTable.isDisposed() && !selectedTableItemMatch.isDisposed())
		{
			TableEditor editor = (TableEditor) selectedTableItemMatch.getData(LABEL_ERROR);		
			editor.getEditor().dispose();
			editor.dispose();
			int tableItemIndex = _corruptProjectsTable.indexOf(selectedTableItemMatch);
			if(tableItemIndex != -1)
			{
				_corruptProjectsTable.remove(tableItemIndex);
			}
		}
	}
	
	private void hideViewIfEmpty()
	{
		if(!_corruptProjectsTable.isDisposed() && _corruptProjectsTable.getItemCount() == 0)
		{
			// The view id passed here must match the id the view is registered under.
			GUIUtils.hideView("com.dravera.pas.motion.common.gui.corruptprojectview");
		}
	}
	
	public void addProblem(String problem)
	{
	}
}
