/*
 * A dialog for picking the name under which a selected object is saved as a copy beside its
 * siblings. The constructor records the names of the parent's PObject children. The dialog area
 * proposes a starting name and shows it in a text field. Each edit trims the text into the stored
 * name and reruns verifyName, which decides through setPageComplete whether the page is complete.
 * verifyName also runs once when the button bar is built, so the starting name is checked before
 * the user types. Callers read the result through getUserEnteredNewName.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.gui.validation.INameValidation;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 
 *         A simple dialog for entering a name for the Save As operation.
 */
public class SaveAsDialog extends PilzTitleAreaDialog {

   private PObject _parentObject;
   private PObject _selectedPObject;
   private String _new_name;
   /**
    * Filled once in the constructor and not refreshed while the dialog is open; children that are
    * not PObject instances add no name.
    */
   private Collection<String> _objectsCurrentlyUnderParent = new ArrayList<String>();

   public SaveAsDialog(Shell parent, PObject parentObject, PObject selectedPObject) {
      super(parent, PASMessages.SaveAsDialog_TITLE);
      _parentObject = parentObject;

      // Only a first value: createPilzDialogArea overwrites it with the proposed name, and later
      // edits overwrite it again.
      _new_name = selectedPObject.getName();
      _selectedPObject = selectedPObject;
      
      // get all children of the given parent object
      Iterator<?> childrennum = parentObject.getChildren().iterator();
      while (childrennum.hasNext()) {
         Object object = childrennum.next();
         if(object instanceof PObject) {
            PObject child = (PObject) object;
            _objectsCurrentlyUnderParent.add(child.getName());
         }
        
      }
   }

   @Override
   protected void okPressed() {
      super.okPressed();
   }

   // to get user entered a new PObject name.
   public String getUserEnteredNewName() {
      return _new_name;
   }

   @Override
   protected void createButtonsForButtonBar(Composite parent) {
      super.createButtonsForButtonBar(parent);
      // Runs after the superclass creates the buttons, so the current name is validated without
      // waiting for an edit.
      verifyName(_new_name, _selectedPObject);
   }

   @Override
   protected Control createPilzDialogArea(Composite parent) {
      GridLayout gridLayout = PilzGridLayoutFactory
            .getGridLayoutForPilzStandard();
      gridLayout.numColumns = 2;
      GridData gridData = new GridData(GridData.FILL_BOTH);
      gridData.heightHint = 150;
      Composite mainPanel = new Composite(parent, SWT.NONE);
      mainPanel.setLayout(gridLayout);
      mainPanel.setLayoutData(gridData);

      // Name
      Label name_lbl = new Label(mainPanel, SWT.NONE);
      name_lbl.setText(PASMessages.NewDialog_LABEL_Name);
      final Text name_txt = new Text(mainPanel, SWT.BORDER);
      // Proposes a name based on the selected object's name, computed against the parent's
      // project, and replaces the name stored by the constructor.
      _new_name = NamingObjectsUtil.getNewNameForConflictingNamedObj(_parentObject.getProject(), null,
            _selectedPObject.getName());
      name_txt.setText(_new_name);
      // With the proposal selected, the first keystroke replaces the whole name.
      name_txt.selectAll();
      name_txt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      name_txt.addModifyListener(new ModifyListener() {

         @Override
         public void modifyText(ModifyEvent e) {
            // Trimming means surrounding spaces never reach validation or the caller; for example,
            // " Foo " is stored and checked as "Foo".
            _new_name = name_txt.getText().trim();
            verifyName(_new_name, _selectedPObject);
         }
      }); 

      return mainPanel;

   }

   /**
    *
    * Verify that name is valid; the page is complete only if the name is not
    * empty, unique under the parent and accepted by all name validators
    */
   protected void verifyName(String name, PObject copyObject) {
      // Set first so that each early return below leaves the page incomplete, with its error
      // message shown.
      setPageComplete(false);

      // Name must not be null or empty
      if (NamingObjectsValidator.isTextNullOrEmpty(name)) {
         String message = PASMessages.NameConflictDialog_MESSAGE_NameEmpty;
         setErrorMessage(message);
         return;
      }

      // validate name against the names of the objects under the parent
      if (NamingObjectsValidator.isNameUnique(name,
            _objectsCurrentlyUnderParent) == false) {
         String message = PASMessages.NameConflictDialog_MESSAGE_NameInUse;
         setErrorMessage(message);
         return;
      }

      IConfigurationElement[] implementorsNameValidators = getConfigurationElements();
      if (null != implementorsNameValidators) {

         for (int i = 0; i < implementorsNameValidators.length; i++) {

            // Entries that yield no implementation are skipped. Every other validator is asked
            // about the copied object and the new name, and the first refusal supplies the error
            // text and stops the checks.
            INameValidation nameValidationProvider = (INameValidation) getExtensionImplementation(implementorsNameValidators[i]);
            if (null != nameValidationProvider) {
               if (!nameValidationProvider.isValid(copyObject, name)) {

                  String message = nameValidationProvider.getErrorText();
                  setErrorMessage(message);
                  return;
               }
            }

         }
      }

      // Reached only when the name is non-empty, unique under the parent and accepted by every
      // validator.
      setPageComplete(true);
   }

   protected PObject getParentObject() {
      return _parentObject;
   }
   
   protected PObject getSelectedObject() {
      return _selectedPObject;
   }
}
