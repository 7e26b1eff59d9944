/*
 * Lists every named version object from open projects that are not corrupt on disk, as "name -
 * project" strings in a filterable dialog, and opens the chosen object's editor when OK is
 * pressed. fillContentProvider builds the shown strings and, with the same key format, the
 * _dialogObjs map from each string back to its object; okPressed resolves the selected strings
 * through that map, so the two must stay in step. Although the dialog can be built for
 * multi-selection, handleSelected and okPressed act only on a selection of at most one item.
 */
package com.dravera.pas.platform.gui.opentypes;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.dialogs.FilteredItemsSelectionDialog;

public class PasFilteredTypesSelectionDialog extends FilteredItemsSelectionDialog
{
	private static final String DIALOG_SETTINGS = "FilteredResourcesSelectionDialogSettings"; //$NON-NLS-1$
	/**
	 * Maps each displayed string to its object. Two same-named objects in one project give the
	 * same key, so the later one wins.
	 */
	private HashMap<String, PVersionObject> _dialogObjs = new HashMap<String, PVersionObject>();
	
	public PasFilteredTypesSelectionDialog(final Shell parentShell, boolean multi)
	{
		super(parentShell, multi);
	
		setTitle(PASMessages.PAS_Open_Type_dialog_label);
		// The history writes nothing to the memento and restores null, so no selections are kept
		// from one session to the next.
		setSelectionHistory(new ResourceSelectionHistory());
	}
	
	private class ResourceSelectionHistory extends FilteredItemsSelectionDialog.SelectionHistory
	{
		protected Object restoreItemFromMemento(IMemento element) { return null; }
		protected void storeItemToMemento(Object item, IMemento element) { }		
	}

	protected Control createExtendedContentArea(Composite parent) 
	{
		return null;
	}

	/**
	 * The section is created on first use, so later calls return the same stored section.
	 */
	protected IDialogSettings getDialogSettings() 
	{
		IDialogSettings settings = PlatformUIPlugin.getDefault().getDialogSettings().getSection(DIALOG_SETTINGS);
		
		if (settings == null)
			settings = PlatformUIPlugin.getDefault().getDialogSettings().addNewSection(DIALOG_SETTINGS);
		
		return settings;
	}

	protected IStatus validateItem(Object item)
	{
		return Status.OK_STATUS;
	}

	protected ItemsFilter createFilter() 
	{
		return new ItemsFilter()
		{
			public boolean matchItem(Object item) 
			{
				// Matches against the whole displayed text, so a pattern can hit the project part
				// as well as the object name.
				return matches(item.toString());
			}

			public boolean isConsistentItem(Object item)
			{
				return true;
			}
		};
	}

	protected Comparator getItemsComparator()
	{
		Comparator comp = new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				// Sorts by the full "name - project" string, so items group by object name first,
				// then by project.
				return ((String)o1.toString()).compareTo((String)o2.toString());
			}
		};
		
		return comp;
	}

	protected void fillContentProvider(AbstractContentProvider contentProvider, ItemsFilter itemsFilter, IProgressMonitor progressMonitor) throws CoreException 
	{
		progressMonitor.beginTask("Searching", 100);
		
		List<IPasProject> projects = PlatformLogicPlugin.getProjectManager().getAllProjectsSortedByName();
		for (IPasProject proj : projects)
		{
			// Closed or corrupt projects are skipped, and their leaves are not loaded.
			if (!proj.isProjectCorruptOnDisk() && proj.isEclipseProjectOpen())
			{
				List<PBaseObject> objs = proj.getModel().getAllLeafNodes();
				for (PBaseObject obj : objs)
				{
					// Only version objects with a non-null, non-empty name are listed.
					if (obj instanceof PVersionObject)
						if (((PVersionObject)obj).getName() != null &&
							!((PVersionObject)obj).getName().equals(""))
						{
							contentProvider.add(((PVersionObject)obj).getName() + " - " + proj.getName(), itemsFilter);
							// Key must be built exactly as the displayed string above, or
							// okPressed cannot find the object.
							_dialogObjs.put(((PVersionObject)obj).getName() + " - " + proj.getName(), (PVersionObject)obj);
						}
					progressMonitor.worked(1);
				}
			}
		}
		

		progressMonitor.done();
	}

	public String getElementName(Object item) 
	{
		return item.toString();
	}
	
	@Override
	protected void okPressed()
	{
		StructuredSelection selection = (StructuredSelection)this.getSelectedItems();
		if(selection != null)
		{
			// With more than one item selected, OK returns at once and the dialog stays open.
			if(selection.size() > 1)
				return;
		}
		
		if(selection != null)
		{
		if(selection.size() != 0)
		{
			Iterator iter = selection.iterator();
			
			while(iter.hasNext())
			{
				Object obj = iter.next();
				// The selected item is the displayed string, so its toString is the map key.
				PBaseObject o = _dialogObjs.get(obj.toString());
				if(o != null)
				{
					try
					{
						OpenEditorManager.openObject(o);
					}
					catch(Exception ex)
					{}
				}
			}
		}
		else
		{
			super.okPressed();
		}
		}
		else
		{
			super.okPressed();
		}
		
		super.okPressed();
	}
	
	@Override
	protected void handleSelected(StructuredSelection selection)
	{	
		// Zero or one selected item gets the default handling. Larger selections are instead given
		// an error status with an empty message.
		if(selection != null && selection.size() <= 1)
		{
			super.handleSelected(selection);
			return;
		}
		
		Status status = new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.ERROR, "", null); //$NON-NLS-1$ //$NON-NLS-2$
		updateStatus(status);
	}
}
