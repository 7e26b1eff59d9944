/*
 * Collects where the edited block will be written and whether its contents should be encrypted,
 * storing both on the shared model. After a load, refresh proposes an output path next to the
 * input file unless one is already entered. The location can be typed or picked in a save dialog;
 * each change re-evaluates the wizard buttons, and the page is complete only while the location
 * text is non-empty. At finish, the wizard calls setSaveOptions before the model saves, so the
 * text field's final contents decide the output file.
 */
package com.dravera.pas.librarymanagement.ui.blocktool.dialogs;

import com.dravera.pas.librarymanagement.ui.blocktool.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.blocktool.model.EditBlockModel;

import java.io.File;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.layout.grouplayout.GroupLayout;
import org.eclipse.wb.swt.layout.grouplayout.LayoutStyle;

/**
 * This page of the Edit Library Block Wizard allows the user to specify the output file
 * where the modified Library Block should be saved.
 */
public class SaveBlockPage extends WizardPage {
	private EditBlockModel model;
	/**
	 * Editable, unlike the load page's field, so a typed path is possible and is what
	 * setSaveOptions uses.
	 */
	private Text saveLocationText;
	/**
	 * Its state is read only in setSaveOptions, so toggling it has no effect until finish.
	 */
	private Button encryptContentsCheckbox;
	/**
	 * Create the page.
	 */
	public SaveBlockPage(EditBlockModel model) {
		super("saveBlockPage"); //$NON-NLS-1$
		this.model = model;
		setDescription(Messages.SavePage_DESCRIPTION);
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
		
		Button btnNewButton = new Button(container, SWT.NONE);
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A save-style dialog lets the user name a file that does not exist yet.
				FileDialog dlg = new FileDialog(Display.getCurrent().getActiveShell(), SWT.SAVE);
				dlg.setText(Messages.SavePage_SaveDialog_TITLE);
				// Only the starting folder for the dialog; the user can browse elsewhere.
				dlg.setFilterPath("C:/");
				// Asks for confirmation before accepting an existing file as the target.
				dlg.setOverwrite(true);
				String[] filterExt = { "*.zip" };
				dlg.setFilterExtensions(filterExt);
				String selected = dlg.open();
				// Cancelling returns null and keeps the current location.
				if (selected != null) {
					model.setOutputFile(new File(selected));
					saveLocationText.setText(model.getOutputFile().getAbsolutePath());
					// The button state tracks the new non-empty location.
					getWizard().getContainer().updateButtons();
				}
			}
		});
		btnNewButton.setText(Messages.SavePage_Choose_Button);
		
		saveLocationText = new Text(container, SWT.BORDER);
		// Any edit, including the setText calls in this class, re-runs the completeness check so
		// Finish reflects whether the field is empty.
		saveLocationText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				getWizard().getContainer().updateButtons();
			}
			
		});
		
		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setText(Messages.SavePage_ModifiedBlockName_Label);
		
		encryptContentsCheckbox = new Button(container, SWT.CHECK);
		encryptContentsCheckbox.setText(Messages.SavePage_EncryptContents_Checkbox);
		
		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.SavePage_NotBackwardsCompatible_Label);
		// The location field stretches from 486 pixels beside the button; the checkbox and the
		// following label sit beneath it.
		GroupLayout gl_container = new GroupLayout(container);
		gl_container.setHorizontalGroup(
			gl_container.createParallelGroup(GroupLayout.TRAILING)
				.add(GroupLayout.LEADING, gl_container.createSequentialGroup()
					.addContainerGap()
					.add(gl_container.createParallelGroup(GroupLayout.LEADING)
						.add(gl_container.createSequentialGroup()
							.add(label, GroupLayout.DEFAULT_SIZE, 553, Short.MAX_VALUE)
							.addContainerGap())
						.add(GroupLayout.TRAILING, gl_container.createSequentialGroup()
							.add(saveLocationText, GroupLayout.DEFAULT_SIZE, 486, Short.MAX_VALUE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(btnNewButton)
							.addContainerGap())
						.add(GroupLayout.TRAILING, gl_container.createSequentialGroup()
							.add(encryptContentsCheckbox)
							.addContainerGap(367, Short.MAX_VALUE))
						.add(GroupLayout.TRAILING, gl_container.createSequentialGroup()
							.add(lblNewLabel, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
							.add(348))))
		);
		gl_container.setVerticalGroup(
			gl_container.createParallelGroup(GroupLayout.LEADING)
				.add(gl_container.createSequentialGroup()
					.add(10)
					.add(lblNewLabel)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(btnNewButton)
						.add(saveLocationText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(encryptContentsCheckbox)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(label)
					.addContainerGap(177, Short.MAX_VALUE))
		);
		container.setLayout(gl_container);

	}
	
	/**
	 * Runs at finish and replaces any output file set earlier with whatever the text field now
	 * holds.
	 */
	public void setSaveOptions() {
		model.setOutputFile(new File(saveLocationText.getText()));
		model.setEncryptFile(encryptContentsCheckbox.getSelection());
	}
	
	@Override
	public boolean isPageComplete() {
		// Only emptiness is checked; text of only spaces counts as a location.
		if (saveLocationText.getText().isEmpty()) {
			return false;
		} 
		return true;
	}
	
	/**
	 * Called when an element is loaded; a location already in the field, typed or chosen, is kept
	 * across later loads.
	 */
	public void refresh() {
		if (saveLocationText.getText().isEmpty()) {
			File loadFile = model.getInputFile();
			File parentDir = loadFile.getParentFile();
			String name = loadFile.getName();
			// The suffix test is case-sensitive: "Block.zip" becomes "Block-modified.zip", but
			// "Block.ZIP" becomes "Block.ZIP-modified.zip".
			if (name.endsWith(".zip")) {
				name = name.substring(0, name.length() - 4);
			}
			name = name + "-modified.zip";
			File saveFile = new File(parentDir, name);
			saveLocationText.setText(saveFile.getAbsolutePath());
			// Sets the model's output file directly as well, though setSaveOptions rereads it from
			// the field at finish.
			model.setOutputFile(saveFile);
		}
	}
}
