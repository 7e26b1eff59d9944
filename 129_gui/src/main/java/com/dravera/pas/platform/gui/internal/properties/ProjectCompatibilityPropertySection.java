/*
 * A property-sheet section that shows the selected IPasProject's compatibility version in a
 * read-only field. It has an overview button that opens context help and a change button that
 * opens ProjectCompatibilityDialog. setInput fills the field and enables the buttons from the
 * project's active state, plus an authentication feature check for the change button. handleEvent
 * repeats that enabling on login and user-management save events. As a listener registered with
 * PlatformLogicPlugin, it reloads the field from the active project whenever the project view has
 * a selection.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ProjectCompatibilityPropertySection extends PASAbstractPropertySection implements IPropertyChangeListener 
{
	/**
	 * Set to null in dispose, and propertyChange checks for that before writing to it.
	 */
	private Text _text = null;
	private Button _btnChange = null;
	private Button _btnOverview = null;
	private StyledText _compatibilityDescription = null;
	
	@Override
	public void createControls( Composite parent, final TabbedPropertySheetPage aTabbedPropertySheetPage )
	{
		super.createControls( parent, aTabbedPropertySheetPage );
		
		// The toolkit adapts parent and container so they get the forms look of the tabbed sheet.
		final FormToolkit formToolkit = new FormToolkit( parent.getDisplay() );
		formToolkit.adapt( parent );
		parent.setLayoutData( new GridData( GridData.FILL, GridData.FILL, true, false ) );
		parent.setLayout( new GridLayout() );
		
		final Composite container = formToolkit.createComposite( parent, SWT.NONE );
		formToolkit.adapt( container );
		container.setLayoutData( new GridData( GridData.FILL, GridData.FILL, true, true ) );
		// Two columns: the title label and version text form row one. Each filler Label takes one
		// cell, so the next two-column control wraps to a fresh row and the filler row serves as
		// spacing.
		container.setLayout( new GridLayout( 2, false ) );
		formToolkit.createLabel( container, PASMessages.ProjectCompatibilityVersion_TITLE, SWT.NONE );
		_text = new Text( container, SWT.BORDER );
		final GridData textLayoutData = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
		textLayoutData.widthHint = 30;
		_text.setLayoutData(textLayoutData );
		_text.setEnabled( false );
		_text.setEditable( false );
		
		new Label( container, SWT.NONE );
				
		_btnOverview =   formToolkit.createButton( container, "", SWT.NONE );
		final GridData data = new GridData(SWT.NONE, SWT.NONE, false, false );
		data.horizontalSpan = 2;
		_btnOverview.setLayoutData( data );
		_btnOverview.setText( PASMessages.ProjectCompatibilityVersion_MESSAGE_Version_Overwiew );
		_btnOverview.addSelectionListener(new SelectionListener() {
		      public void widgetSelected(SelectionEvent e)
		      {
		    	  LaunchHelpHandler.launchContextSensitiveHelp( ProjectCompatibilityDialog.PROJECT_COMPATIBILITY_HELP_ID );
		      }
		      
		      public void widgetDefaultSelected(SelectionEvent e)
		      {
		    	  //ignore
		      }
		});
		
		_btnChange = formToolkit.createButton( container, "", SWT.NONE );
		_btnChange.setText( PASMessages.ProjectCompatibilityVersion_BUTTON_TEXT );
		_btnChange.setLayoutData( data );
		_btnChange.addSelectionListener( new SelectionListener()
		{
	
			public void widgetSelected(SelectionEvent e)
			{
				// The shell comes from the sheet page's site, so the dialog is parented to the
				// window that shows the sheet.
				Shell  shell = aTabbedPropertySheetPage.getSite().getShell();
				ISelection selection = ProjectCompatibilityPropertySection.this.getSelection();
				// Only a TreeSelection opens the dialog, and its first element is used as the
				// project.
				if (selection instanceof TreeSelection)
				{
					TreeSelection structuredSelection = (TreeSelection) selection;
					
					Object firstElement = structuredSelection.getFirstElement();
					IPasProject pasProject = (IPasProject) firstElement;
					ProjectCompatibilityDialog dialogContent = new ProjectCompatibilityDialog(pasProject, shell);
					// create() runs first so the dialog's overridden create packs the shell before
					// open shows it.
					dialogContent.create();
					dialogContent.open();
					//update the displayed field
					_text.update();
				} 
			}
			
			public void widgetDefaultSelected(SelectionEvent e)
			{
				//ignore
			}
			
		});
		
		new Label( container, SWT.NONE );
		// Description area spanning both columns below a filler. It is read-only and disabled.
		_compatibilityDescription = new StyledText( container, SWT.WRAP|SWT.READ_ONLY);
		final GridData gd_text = new GridData( GridData.FILL, GridData.FILL, true, true );
		gd_text.horizontalSpan = 2;
		_compatibilityDescription.setLayoutData( gd_text );
		_compatibilityDescription.setLayout( new GridLayout() );
		_compatibilityDescription.setJustify( true );
		_compatibilityDescription.setDoubleClickEnabled(false);
		_compatibilityDescription.setEditable(false);
		_compatibilityDescription.setEnabled( false );
		
	
		// After this registration, propertyChange runs on PlatformLogicPlugin property changes.
		PlatformLogicPlugin.getDefault().addPropertyChangeListener(this);
	}

	
	/**
	 * Called when the sheet's input changes. The first element of a structured selection is taken
	 * as the project.
	 */
	public  void setInput( IWorkbenchPart part, ISelection selection )
	{
		super.setInput(part, selection);
		if ( selection instanceof StructuredSelection  )
		{
			StructuredSelection structuredSelection = (StructuredSelection)selection;
			IPasProject pasProject =   (IPasProject)structuredSelection.getFirstElement();
			Integer compatibilityVersion = ProjectCompatibilityManager.getCurrentVersion(pasProject);
			_text.setText(compatibilityVersion.toString());
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
			// The change button needs both this feature result and an active project, while the
			// overview button needs only an active project.
			boolean isEnable =  authenticationService.evaluateFeatureExpression(pasProject,  "EDIT_FS_ST_PROJECT", false);
			_btnChange.setEnabled( pasProject.isActive() && isEnable );
			_btnOverview.setEnabled( pasProject.isActive() );
		}
	}

	
	public Control getControl()
	{
		return null;
	}
	

	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		// A selection equal to a new empty StructuredSelection means nothing is selected in the
		// project view, so nothing is updated.
		boolean isEmptySelection = ProjectViewManager.getCommonViewer().getSelection().equals(new StructuredSelection());
		if(!isEmptySelection && _text != null	)
		{
			// Reads the project manager's active project rather than this section's input, so the
			// field follows the active project.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			Integer compatibilityVersion = ProjectCompatibilityManager.getCurrentVersion(pasProject);
			_text.setText(compatibilityVersion.toString());
		}
	}
	
	public void dispose()
	{
		_text = null;
		super.dispose();
	}

	/**
	 * Reacts only to project login and user-management save events, applying the same enabling
	 * rules as setInput to the event's project.
	 */
	@Override
	public void handleEvent(IPasEvent event) {
		if ( event.getType().equals( "com.dravera.pas.platform.logic.project.login" ) 
				|| event.getType().equals( "com.dravera.pas.platform.usermanagement.save" )) {
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
			boolean isEnable =  authenticationService.evaluateFeatureExpression(event.getProject(),  "EDIT_FS_ST_PROJECT", false);
			_btnChange.setEnabled( event.getProject().isActive() && isEnable );
			_btnOverview.setEnabled( event.getProject().isActive() );
		}
		
	}
}
