/*
 * A panel with two full-width push buttons for creating and deleting report templates. New opens a
 * NewTemplateDialog and, on OK, asks the TemplateManager singleton to create a template from the
 * dialog's name and optional base template. Delete works on the active PreviewCanvas from
 * TemplateSelectionManager: it asks for confirmation and resets the default-template preference
 * when that template is the default, then deletes it. A listener on TemplateSelectionManager keeps
 * activeTemplate and the Delete button's enabled state in step with the selected thumbnail,
 * deferring the work to the UI thread.
 */
package com.dravera.pas.platform.report.customize.template;

import com.dravera.pas.platform.report.customize.dialog.NewTemplateDialog;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.ui.TemplateSelectionEvent;
import com.dravera.pas.platform.report.customize.ui.TemplateSelectionListener;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class TemplateOptionGroup extends Composite{

	private Button newBtn;
	private Button deleteBtn; 
	/**
	 * Template of the currently selected thumbnail, or null when nothing is selected; only the
	 * selection listener below writes it.
	 */
	private ITemplate activeTemplate;
	private final Logger logger;
	
	public TemplateOptionGroup(final Composite parent, final int style) {
		super(parent, style);
		logger = Logger.getLogger(TemplateOptionGroup.class.getName());

		// A single equal-width column, so the two buttons stack vertically with 10-pixel margins
		// and a 10-pixel gap.
		GridLayout layout = new GridLayout(1, true);
		layout.marginWidth = 10;
		layout.marginHeight = 10;
		layout.verticalSpacing = 10;
		setLayout(layout);
		setLayoutData(new GridData(GridData.FILL_BOTH));
		createButtonBar();
		addEventListeners();
	}
	
	private void createButtonBar(){
		
		// create new template button bar
		newBtn = new Button(this, SWT.PUSH);
		newBtn.setText(Messages.TemplateOptionGroup_Button_New);
		newBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// create delete template button bar
		deleteBtn = new Button(this, SWT.PUSH);
		deleteBtn.setText(Messages.TemplateOptionGroup_Button_Delete);
		deleteBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}
	
	private void addEventListeners(){
		// add an event listener to new template button
		newBtn.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(final SelectionEvent e) {

				NewTemplateDialog templateDialog = new NewTemplateDialog(getShell(), Messages.PASMotion_Title);
				templateDialog.create();
				templateDialog.open();
				// Only Window.OK creates a template; a cancelled or closed dialog does nothing.
				if(templateDialog.getReturnCode() == Window.OK){
					try{
						TemplateManager templateManager = TemplateManager.getTemplateManager();
						templateManager.createNewTemplate(templateDialog.getTemplateName(), 
								templateDialog.useExistingTemplate(), templateDialog.getExistingTemplate());
					}catch(Exception createEx){
						// A failure while creating is only logged, so the user sees no error
						// dialog and the panel stays usable.
						logger.log(Level.SEVERE, "Error occured while creating new template", createEx);
					}
				}
			}
		});
		
		// register a event listener to delete button
		deleteBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// With no active thumbnail there is nothing to delete, so the click is ignored.
				PreviewCanvas activeSelection = TemplateSelectionManager.getManager().getActiveSelection();
				if(activeSelection == null){
					return;
				}
				
				boolean deleteDefault = false;
				String message = Messages.TemplateOptionGroup_Button_DeleteConfirm;
				String defaultTemplate = TemplateUtil.getDefaultTemplate().getName();
				// The name is read from activeSelection, the same template the delete below uses.
				if(defaultTemplate.equalsIgnoreCase(activeSelection.getTemplate().getName())){
					deleteDefault = true;
					message = Messages.TemplateOptionGroup_Button_DefaultDeleteConfirm;
				}
				// MessageDialog.open returns true only when the user confirms; any other answer
				// leaves the template untouched.
				boolean confirm = MessageDialog.open(MessageDialog.QUESTION, 
						getShell(), Messages.PASMotion_Title, message, MessageDialog.QUESTION);
				if(!confirm){
					return;
				}
				
				// The DEFAULT_REPORT_TEMPLATE preference is set to a fixed template name before
				// the deletion, so it no longer names the template being removed.
				if(deleteDefault){
					PlatformUI.getPreferenceStore().setValue("DEFAULT_REPORT_TEMPLATE",
							"Pilz");
				}
				TemplateManager.getTemplateManager().deleteTemplate(activeSelection.getTemplate());
				// Delete stays disabled until the selection listener enables it again for the next
				// selected template.
				deleteBtn.setEnabled(false);
			}
		});
		
		// add template selection listener
		TemplateSelectionManager.getManager().addSelectionListener(new TemplateSelectionListener() {

			@Override
			public void selectionChanged(final TemplateSelectionEvent event) {

				// asyncExec runs the update later on the UI thread; Display.getCurrent() is null
				// off the UI thread, so the event must arrive on it.
				Display.getCurrent().asyncExec(new Runnable() {

					@Override
					public void run() {

						// By the time the runnable runs the panel may be disposed, and touching
						// its buttons would then throw.
						if(isDisposed()){
							return;
						}
						// getNewValue() is a PreviewCanvas, or null when nothing is selected,
						// which clears activeTemplate and disables Delete.
						PreviewCanvas tumbNail = (PreviewCanvas)event.getNewValue();
						activeTemplate = tumbNail == null ? null : tumbNail.getTemplate();
						// Standard templates cannot be deleted; for example, selecting a standard
						// template disables Delete even though activeTemplate is set.
						deleteBtn.setEnabled(activeTemplate != null && !(TemplateUtil.isStandardTemplate(activeTemplate)));
					}
				});
			}
		});
	}
}
