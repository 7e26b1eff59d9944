/*
 * Asks for a new group name and creates that group in the project's controller model when OK is
 * pressed. Every text change runs validate, which trims the text and checks it first with the name
 * validator, then against existing groups. It shows the first error found and marks the page
 * complete only when there is none.
 */
package com.dravera.pas.iec1131.aparameters.dialog;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AddGroupDialog extends PilzTitleAreaDialog {

   private static final StandardNameValidation NAME_VALIDATION = new StandardNameValidation();
   private final IPasProject _project;
   private Text _text;

   public AddGroupDialog(Shell parentShell, IPasProject project) {
      super(parentShell, Messages.AddGroupDialog_ShellText);
      _project = project;
   }

   @Override
   protected Control createPilzDialogArea(Composite parent) {
      setTitle(Messages.AddGroupDialog_ShellText);

      GridLayout layout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
      layout.numColumns = 2;
      GridData layoutData = new GridData(GridData.FILL_BOTH);
      layoutData.heightHint = 150;

      Composite composite = new Composite(parent, SWT.NONE);
      composite.setLayout(layout);
      composite.setLayoutData(layoutData);

      Label label = new Label(composite, SWT.NONE);
      label.setText(Messages.AddGroupDialog_NameLabel);

      _text = new Text(composite, SWT.BORDER);
      _text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      // Revalidates on every edit, so the OK state always follows the current text.
      _text.addModifyListener(l -> validate());

      return composite;
   }

   @Override
   protected void createButtonsForButtonBar(Composite parent) {
      super.createButtonsForButtonBar(parent);
      // Sets the initial error and completeness as soon as the buttons exist, before anything is
      // typed.
      validate();
   }

   @Override
   protected void okPressed() {
      // The name is read before super.okPressed(), which may dispose the text widget.
      String name = getName();

      super.okPressed();

      getAPController().createGroup(name);
   }

   private void validate() {
      String name = getName();
      String errorMessage = getErrorMessage(name);
      setErrorMessage(errorMessage);
      setPageComplete(errorMessage == null);
   }

   private String getName() {
      // Trimmed so surrounding spaces neither fail validation nor reach the stored name; "  A "
      // becomes "A".
      return _text.getText().trim();
   }

   /**
    * Returns null when the name is usable. Validator errors win over the duplicate-name message.
    */
   private String getErrorMessage(String name) {
      if (!NAME_VALIDATION.isValid(name)) {
         return NAME_VALIDATION.getErrorText();
      }
      if (getAPController().getAPGroupByName(name).isPresent()) {
         return Messages.AddGroupDialog_NameUsedAlreadyMessage;
      }

      return null;
   }

   /**
    * Looked up from the plugin on each call rather than cached.
    */
   private APController getAPController() {
      return APModelPlugin.getDefault().getAPController(_project);
   }
}
