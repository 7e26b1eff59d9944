/*
 * A modal dialog that shows an IPasProject's current compatibility version and lets the user pick
 * another from ProjectCompatibilityManager's version list. The project is fixed at construction,
 * and createDialogArea reads its version for both the read-only field and the combo's first
 * selection. okPressed compares the chosen combo text with the version read again at that moment.
 * Only when they differ does it store the new version, send a compatibility_change PasEvent for
 * the project and refresh the status bar widgets, and then it closes. An extra button opens
 * context help under PROJECT_COMPATIBILITY_HELP_ID.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PluginProperties;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ProjectCompatibilityDialog extends TitleAreaDialog
{
	/**
	 * Context help id that ProjectCompatibilityPropertySection's overview button also uses.
	 */
	public static final String PROJECT_COMPATIBILITY_HELP_ID = "projectcompatibility";
	
	/**
	 * Read in okPressed. Its items are the version values in the order getAllVersions returns
	 * them.
	 */
	private Combo _selectCompatibilityCombo;
	private IPasProject _pasProject;
	private Button _btnOverview = null;
	
	public ProjectCompatibilityDialog( IPasProject pasProject,Shell parentShell )
	{
		super( parentShell );
		_pasProject = pasProject;
	}
	
	/**
	 * Packing after the standard creation sizes the shell to the controls built in
	 * createDialogArea.
	 */
	@Override
	public void create()
	{
		super.create();
		getShell().pack();
	}
	
	@Override
    protected void configureShell(Shell newShell) 
    {
      super.configureShell(newShell);
      newShell.setText(PASMessages.ProjectCompatibilityVersion_TITLE_Change);
    }
	
	@Override
	protected Control createDialogArea( Composite parent )
	{
		// The content is added to parent itself, and parent is also what this method returns.
		super.createDialogArea( parent );
		setMessage( PASMessages.ProjectCompatibilityVersion_MESSAGE, IMessageProvider.INFORMATION );
		
		final Composite contentComposite = new Composite( parent, SWT.NONE );
		contentComposite.setLayoutData( new GridData( SWT.NONE, SWT.NONE, false, false) );
		
		// Five columns. Row one: the label and text take two cells each, and the fifth cell stays
		// empty because the next two-cell label wraps. Row two: label (2), combo (2) and the
		// overview button (1).
		final GridLayout layout = new GridLayout( 5, false );
		layout.verticalSpacing = 12;
		layout.horizontalSpacing = 12;
		layout.marginTop = 16;
		layout.marginLeft  = 16;
		layout.marginBottom = 0;
		layout.marginRight = 16;
		contentComposite.setLayout( layout );

		createCurrentCompatibilityVersionLabel( contentComposite );
		_selectCompatibilityCombo = createCompatibilityVersionCombo( contentComposite );
		
		_btnOverview = new Button(contentComposite, 65536);
	    _btnOverview.setText(PASMessages.ProjectCompatibilityVersion_MESSAGE_Version_Overwiew);
	    _btnOverview.setLayoutData(new GridData(SWT.RIGHT, SWT.RIGHT, true, true, 1, 1));
        _btnOverview.setText(PASMessages.ProjectCompatibilityVersion_MESSAGE_Version_Overwiew);
        _btnOverview.addSelectionListener(new SelectionListener() {
		      public void widgetSelected(SelectionEvent e)
		      {
		    	  LaunchHelpHandler.launchContextSensitiveHelp(PROJECT_COMPATIBILITY_HELP_ID);
		      }
		      
		      public void widgetDefaultSelected(SelectionEvent e)
		      {
		    	  //ignore
		      }
		}
		);

		// Packing here lets create() and its shell pack size the dialog from these widgets.
		contentComposite.pack();
		parent.pack();
		return parent;
	}

	private void createCurrentCompatibilityVersionLabel( Composite contentComposite )
	{
		final Label currentProjectCompabilityLabel = new Label( contentComposite, SWT.NONE );
		currentProjectCompabilityLabel.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, true, 2, 1 ) );
		currentProjectCompabilityLabel.setText( PASMessages.ProjectCompatibilityVersion_LABEL_CurrentVersion );
		final Text currentCompabilityText = new Text( contentComposite, SWT.BORDER );
		final GridData gd_currentCompabilityText = new GridData( SWT.FILL, SWT.CENTER, false, true, 2, 1 );
		gd_currentCompabilityText.minimumWidth = -1;
		currentCompabilityText.setLayoutData( gd_currentCompabilityText );
		currentCompabilityText.setEditable( false );	
		currentCompabilityText.setEnabled( false );
		
		// The version shown comes from the project passed to the constructor.
		Integer currentVersion = ProjectCompatibilityManager.getCurrentVersion(_pasProject);
		currentCompabilityText.setText(currentVersion.toString());
	}
	
	private Combo createCompatibilityVersionCombo( Composite contentComposite )
	{
		final Label selectProjectCompabilityLabel = new Label( contentComposite, SWT.NONE );
		selectProjectCompabilityLabel.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, true, 2, 1 ) );
		selectProjectCompabilityLabel.setText( PASMessages.ProjectCompatibilityVersion_LABEL_SelectVersion );
		
		final  ComboViewer selectCompatibilityComboViewer = new ComboViewer( contentComposite, SWT.READ_ONLY );
		selectCompatibilityComboViewer.setContentProvider( ArrayContentProvider.getInstance() );
		
		// The same list feeds the combo and the index lookup, so combo index i holds
		// allVersionList.get(i).
		List<Integer> allVersionList = ProjectCompatibilityManager.getAllVersions();
		selectCompatibilityComboViewer.setInput( allVersionList );
		final Combo selectCompatibilityCombo = selectCompatibilityComboViewer.getCombo();
		final GridData gd_selectCompatibilityCombo = new GridData( SWT.FILL, SWT.CENTER, false, true, 2, 1 );
		gd_selectCompatibilityCombo.widthHint = 30;
		selectCompatibilityCombo.setLayoutData( gd_selectCompatibilityCombo  );
		if( selectCompatibilityCombo.getItemCount() > 0 )
		{
			Integer currentVersion = ProjectCompatibilityManager.getCurrentVersion(_pasProject);
			
			// indexOf compares with Integer.equals. If the current version is not in the list, the
			// index is -1, which Combo.select ignores, leaving nothing selected.
			int currentVersionIndex = allVersionList.indexOf(currentVersion);
			selectCompatibilityCombo.select( currentVersionIndex );
		}
		else
		{
			// An empty version list disables the combo, so okPressed then sees index -1.
			selectCompatibilityCombo.setEnabled( false );
		}
		return selectCompatibilityCombo;
	}

	@Override
	protected void okPressed()
	{
		// With no selection the index is -1; the dialog then closes without a change.
		int selectedItem = _selectCompatibilityCombo.getSelectionIndex();
		if( selectedItem < 0 )
		{
			super.okPressed();
			return;
		}
		// Combo items are the text of the list values, so Integer.valueOf below turns the choice
		// back into a version. For example, item "3" against current version 2 triggers the
		// update.
		String selection = _selectCompatibilityCombo.getItem( selectedItem );
		
		Integer currentVersion = ProjectCompatibilityManager.getCurrentVersion(_pasProject);
		// Compared as text. Picking the version the project already has changes nothing and sends
		// no event.
		if( !currentVersion.toString().equals( selection ) )
		{
			ProjectCompatibilityManager.setCurrentVersion(_pasProject, Integer.valueOf( selection ));

			// The event carries the project, so receivers can tell which project changed.
			PasEvent propertyChangeEvent = new PasEvent( 
					"com.dravera.pas.platform.logic.project.compatibility_change", 
					_pasProject );
			PasNotifier.getInstance().sendEvent(propertyChangeEvent);
			
			// update the compatibility status bar widget
			PlatformLogicPlugin.getProjectManager().getStatusBarUpdater().updateContributingStatusBarWidgets( PluginProperties.ProjectCompatibilityStatusBarWidgetId );
		}
		// Called on both paths so the dialog closes with OK status.
		super.okPressed();
	}
}
