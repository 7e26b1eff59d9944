/*
 * Lets the user pick a zip file, asks the shared model to load a library element from it, and
 * reports whether that worked. The page counts as complete only while the model holds an element,
 * which gates moving on to the details and save pages. Choosing a file stores it as the model's
 * input file, triggers the load, updates the status text and asks the wizard container to
 * re-evaluate its buttons.
 */
package com.dravera.pas.librarymanagement.ui.blocktool.dialogs;

import com.dravera.pas.librarymanagement.ui.blocktool.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.blocktool.model.EditBlockModel;
import com.dravera.pas.librarymanagement.ui.util.LibraryElementImportUtils;

import java.io.File;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.layout.grouplayout.GroupLayout;
import org.eclipse.wb.swt.layout.grouplayout.LayoutStyle;

/**
 * This page of the Edit Library Block Wizard allows the user to specify the input file
 * from which to load the Library Block.
 */
public class LoadBlockPage extends WizardPage {
	/**
	 * Shared with the other wizard pages; the input file set here is also what the save page uses
	 * to propose an output name.
	 */
	private EditBlockModel model;
	/**
	 * The component that displays the Library Block file name
	 */
	private Text textFilename;
	/**
	 * Shows the outcome of the most recent load attempt; empty until a file is chosen.
	 */
	private Label statusLabel;

	/**
	 * Create the page.
	 */
	public LoadBlockPage(EditBlockModel model) {
		super("loadBlockPage"); //$NON-NLS-1$
		this.model = model;
		setDescription(Messages.LoadPage_DESCRIPTION);
	}
	
	/**
	 * The container calls this when updating buttons, so Next and Finish stay disabled until a
	 * load leaves an element in the model.
	 */
	@Override
	public boolean isPageComplete() {
		if (model.getLibraryElement() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Create contents of the page.
	 * 
	 * @param parent
	 */
	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		setControl(container);
		
		Button btnChoose = new Button(container, SWT.NONE);
		btnChoose.addSelectionListener(new BrowseButtonListener());
		btnChoose.setText(Messages.LoadPage_Choose_Button); 
		
		// Not editable, so the path can only be set through the file dialog.
		textFilename = new Text(container, SWT.BORDER);
		textFilename.setEditable(false);
		
		Label lblNameOfLibrary = new Label(container, SWT.NONE);
		lblNameOfLibrary.setText(Messages.LoadPage_NameOfLibrary_Label);
		
		statusLabel = new Label(container, SWT.NONE);
		statusLabel.setText(""); //$NON-NLS-1$
		// The status label spans the full width; the filename field stretches from 471 pixels
		// while the button stays at 75.
		GroupLayout gl_container = new GroupLayout(container);
		gl_container.setHorizontalGroup(
			gl_container.createParallelGroup(GroupLayout.TRAILING)
				.add(gl_container.createSequentialGroup()
					.addContainerGap()
					.add(gl_container.createParallelGroup(GroupLayout.LEADING)
						.add(statusLabel, GroupLayout.DEFAULT_SIZE, 552, Short.MAX_VALUE)
						.add(GroupLayout.TRAILING, gl_container.createSequentialGroup()
							.add(textFilename, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(btnChoose, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
						.add(lblNameOfLibrary))
					.addContainerGap())
		);
		gl_container.setVerticalGroup(
			gl_container.createParallelGroup(GroupLayout.LEADING)
				.add(gl_container.createSequentialGroup()
					.addContainerGap()
					.add(lblNameOfLibrary)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(textFilename, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(btnChoose))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(statusLabel)
					.add(198))
		);
		container.setLayout(gl_container);

	}
	
	/**
	 * This listener is used by the "Choose" button to allow
	 * the user to choose the input file to load.
	 */
	class BrowseButtonListener implements SelectionListener {
		/**
		 * Default selection (such as Enter) on the button does nothing; only a normal click opens
		 * the dialog.
		 */
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {

		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// Multiple selection is allowed, but open() returns only the first chosen path, which
			// is all this handler uses.
			FileDialog dlg = new FileDialog(Display.getCurrent().getActiveShell(), SWT.MULTI);                                
	         dlg.setText(Messages.LoadPage_ImportDialog_TITLE);                             
	         // The dialog starts in the default library-element location returned by the import
	         // utility.
	         dlg.setFilterPath(LibraryElementImportUtils.getLibraryElementDefaultLocation());
	         String[] filterExt = { "*.zip" };                           
	         dlg.setFilterExtensions(filterExt);
	         // open() returns null when the dialog is cancelled, leaving the previous file and
	         // load state untouched.
	         String selected = dlg.open();
	         if (selected != null) {
	        	 // copy the path to the text box and also set it in the model for later retrieval
	        	 model.setInputFile(new File(selected));
	        	 textFilename.setText(model.getInputFile().getAbsolutePath());
	        	 model.loadLibraryElement();
	        	 // The message is chosen by whether the model holds an element after loading, not
	        	 // by an error result.
	        	 statusLabel.setText(model.getLibraryElement() != null ? Messages.LoadPage_INFO_ElementLoaded : Messages.LoadPage_INFO_ElementNotLoaded);
	        	 // Makes the container re-query isPageComplete so Next becomes available after a
	        	 // successful load.
	        	 getWizard().getContainer().updateButtons();
	         }
		}
	}
}
