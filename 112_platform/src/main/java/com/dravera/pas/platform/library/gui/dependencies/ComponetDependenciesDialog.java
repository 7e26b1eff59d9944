/*
 * Lets the user pick which components of the active project a given component depends on.
 * createTestArea fills a check table with the project's other components and pre-checks the
 * current dependencies. It leaves out the component itself and any component that already lists it
 * as a direct dependency. On OK, okPressed collects the checked rows, replaces the component's
 * dependency array with them and closes the dialog. The table is the state shared by filling and
 * saving, so okPressed relies on the dialog area having been created first.
 */
package com.dravera.pas.platform.library.gui.dependencies;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Component;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.ComponentImpl;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Dialog box to select the components the given component depends on
 */
public class ComponetDependenciesDialog extends Dialog 
{
	
	private Component _component;

	
	/** Logger for this class */
	private static Logger logger = null;
	
	private Table _table;

	/**
	 * Creates the logger on the first call and returns that same logger afterwards.
	 */
	public static Logger getLogger()
	{
		if( logger == null )
		{
			logger = PlatformCorePlugin.getLogger(ComponetDependenciesDialog.class);
		}
		
		return logger;
	}

	/**
	 * Constructor using a parent shell
	 * @param parent Parent Shell for the dialog
	 * @param component Component whose dependencies are set
	 */
	public ComponetDependenciesDialog(Shell parent, Component component)
	{
		super(parent);
		_component = component;
	}

	@Override
	protected Point getInitialSize() 
	{
		// Keeps the default size but raises it to at least 400 wide and 500 high; for example, a
		// default of 300 by 600 becomes 400 by 600.
		int width = Math.max(super.getInitialSize().x, 400);
		int height = Math.max(super.getInitialSize().y, 500);

		return new Point(width,height);
	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);
		newShell.setText("Set Dependencies");
	}
	
   /*
	* (non-Javadoc)
	* Method declared on Dialog.
	*/
   protected Control createDialogArea(Composite parent) 
   {
	   Composite area = new Composite(parent, SWT.NONE);
	   GridLayout dridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
	   // The grid has three columns, and the table is the only child added to it.
	   dridLayout.numColumns = 3;
	   area.setLayout(dridLayout);
	   area.setLayoutData(new GridData (GridData.FILL_BOTH));
	   
	   createTestArea(area);
	   
      return parent;
   }

private void createTestArea(Composite parent) {
	_table = new Table(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.CHECK);
	IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
    
	Project project = pManager.getActiveProject();
    ArrayList<Component> list = project.getAllChildren(ComponentImpl.class);
    for (int i = 0; i < list.size(); i++) {
    	Component component = list.get(i);
    	
    	// Skips by name ignoring case, so another component whose name differs only in case, such
    	// as "Pump" against "pump", is also left out.
    	if (component.getName().equalsIgnoreCase(_component.getName())) {
    		continue;
    	}
    	
    	// Only direct dependencies are checked, so a component that reaches the edited one through
    	// a chain is still listed.
    	if (circularDependency(component)) {
    		continue;
    	}
    	
    	TableItem item = new TableItem(_table, SWT.NONE);
    	// The component is stored on the row so okPressed can read it back from the checked items.
    	item.setData(component);
    	item.setText(component.getName());
    	// Matches with equals against the current array, unlike the name-based filtering above.
    	item.setChecked(isExistingDependency(component));
    	
    }
    
    _table.setSize(100, 100);
}

	/*
	* (non-Javadoc)
	* Method declared on Dialog.
	*/
	protected void createButtonsForButtonBar(Composite parent) 
	{
		// create  buttons
		createButton(parent, OK, "Set Dependencies", true);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
		
		getButton(OK).setEnabled(true);

	}
	
	protected void okPressed()
	{
		ArrayList<Component> dependants = new ArrayList<Component>();
		// Only checked rows become dependencies. Rows start checked for existing dependencies,
		// and the set is replaced by whatever is checked here.
		for (int i = 0; i < _table.getItemCount(); i++) {
			if (_table.getItem(i).getChecked()) {
				 dependants.add(((Component)_table.getItem(i).getData()));
			}
		}
		// Copies the list into an array for setDependencies; when nothing is checked the array is
		// empty.
		Component[] deps = new Component[dependants.size()];
		for (int j = 0; j < dependants.size(); j++) {
			deps[j] = ((Component)dependants.get(j));
		}
		
		_component.setDependencies(deps);
		close();
	}


	private boolean circularDependency(Component component) {
		boolean circularDependancy = false;
		Component[] componentDependencies = component.getDependencies();
		// A null array counts as having no dependencies.
		if (componentDependencies != null) {
			for (int j = 0; j < componentDependencies.length; j++) {
				if (componentDependencies[j].getName().equalsIgnoreCase(_component.getName())) {
					circularDependancy = true;
				}
			}
			
		}
		return circularDependancy;
	}

	private boolean isExistingDependency(Component component) {
		Component[] existing = _component.getDependencies();
		if (existing != null) {
			for (int j = 0; j < existing.length; j++) {
				if (component.equals(existing[j])) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The implementation of this <code>Window</code> method sets
	 * this dialog's bounds.
	 */
	@Override
	protected void initializeBounds()
	{
		super.initializeBounds();
		// Runs after the default bounds are applied, so the shell ends up at 250,250 with a size
		// of 250 by 250 pixels.
		getShell().setBounds(new Rectangle(250,250,250,250));
	}
}
