package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.NewPObjectDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.logic.projectProvider.FrameworkElementManager;
import com.dravera.pas.platform.model.Application;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;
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
* Dialog with an OK and Cancel button for creating a new POUS folder, with a
* comment area to add a comment to the new POUS folder.
* 
*         The component is not yet reusable because the Title image is hard
*         coded and the default name calculation is added directly to this
*         class.
*/
public class NewPousFolderDialog extends NewPObjectDialog {
   /**
    * Maximum number of characters for the comment entered by the user in the
    * new POUS folder dialog
    */
   private static final int MAX_FILE_COMMENT_NUM_CHARS = 10000;

   /**
    * Builds the default name from the localized folder label plus "_1" and hands it to the base
    * dialog. Only siblings that are Application instances count for uniqueness; other children of
    * the parent are ignored.
    */
   public NewPousFolderDialog(Shell parent, PObject parentObject) {
      super(parent, PASMessages.NewPousFolderDialog_TITLE, parentObject);

      // create the default name
      String defaultNewName = PASMessages.NewDialog_LABEL_DefaultPousFolderName + "_1";
      // get all children object in the given parent object
      List<PBaseObject> children = parentObject.getChildren();
      List<Application> applications = new ArrayList<Application>();
      for (PBaseObject child : children) {
         if (child instanceof Application) {
            applications.add((Application) child);
         }
      }

      List<String> namesOfObjects = new ArrayList<String>();
      for (Application application : applications) {
         namesOfObjects.add(application.getName());
      }

      // A clash is resolved by asking NamingObjectsUtil for a non-conflicting variant of the
      // default. If the name is already unique, the "_1" suffix is kept unchanged.
      if (!NamingObjectsValidator.isNameUnique(defaultNewName, namesOfObjects)) {
         defaultNewName = NamingObjectsUtil.getNewNameForConflictingNamedObj(
               defaultNewName, namesOfObjects);
      }

      super.setDefaultNewName(defaultNewName);
   }

   @Override
   protected Control createPilzDialogArea(Composite parent) {
      Composite composite = (Composite) super.createPilzDialogArea(parent);

      // add a comment area:
      createCommentArea(composite);
      // Creates a new Image every time the dialog area is built. The icon path is fixed to the
      // application wizard banner.
      setTitleImage(PlatformUIPlugin.getImageDescriptor(
            "/icons/full/wizban/newapplication_wiz.png").createImage());

      return composite;
   }

   /**
    * When the Ok button is pressed in a new POUS folder dialog, the
    * corresponding POUS folder (Application) is created using the
    * FrameworkElementManager class
    */
   @Override
   protected void okPressed() {
      /** initialize the FrameworkElementManager class */
      FrameworkElementManager fmCreator = new FrameworkElementManager();
      /** get the new POUS folder (Application) object */
      PObject pObject = getNewPObject();
      /** create the new POUS folder with the entered comment */
      fmCreator.createApplication(pObject.getName(), getParentObject(),
            data_comment);

      // The application is created before the dialog closes, using the comment as last trimmed by
      // the modify listener. If no text was ever typed, the comment stays the empty string.
      super.okPressed();
   }

   // Comment related objects
   private static final String MSG_COMMENT = PASMessages.NewDialog_MESSAGE_Comment;
   private Text txt_comment;

   // Data
   private String data_comment = ""; //$NON-NLS-1$

   protected void createCommentArea(Composite parent) {
      Composite gorup = new Composite(parent, SWT.NONE);

      GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
      gridDataGroup.horizontalSpan = 2;
      gorup.setLayoutData(gridDataGroup);

      GridLayout layout = PilzGridLayoutFactory.getGridLayoutZero();
      gorup.setLayout(layout);

      // comment
      Label commentLabel = new Label(gorup, SWT.NONE);
      commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);

      GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL
            | GridData.VERTICAL_ALIGN_FILL);
      gridDataComment.grabExcessHorizontalSpace = true;
      gridDataComment.grabExcessVerticalSpace = true;
      gridDataComment.heightHint = 150;
      txt_comment = new Text(gorup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI
            | SWT.WRAP);
      txt_comment.setLayoutData(gridDataComment);
      txt_comment.addModifyListener(new ModifyListener() {
         @Override
         public void modifyText(ModifyEvent e) {
            // Trimming happens here, so the length limit applies to the text without its leading
            // and trailing whitespace. For example, 10001 characters of which one is a trailing
            // space still pass.
            data_comment = txt_comment.getText().trim();
            validateAll();
         }
      });
   }

   @Override
   protected void validateAll() {
      // The comment is checked only when the base validation already holds. Otherwise the base
      // dialog's error message stays visible.
      super.validateAll();
      if (!isPageComplete()) {
         return;
      }

      // Comment
      validateComment();
      if (!isPageComplete()) {
         return;
      }
   }

   // Comment
   protected void validateComment() {
      // Marks the page incomplete first, so any early return leaves OK blocked. Only a comment of
      // at most 10000 characters sets it back to complete.
      setPageComplete(false);
      // Content > Maxlength
      if (data_comment != null
            && data_comment.length() > MAX_FILE_COMMENT_NUM_CHARS) {
         String message = PASMessages.Generic_MESSAGE_MustNotBeGreaterThan;
         message = NLS.bind(message, new Object[] { MSG_COMMENT,
               MAX_FILE_COMMENT_NUM_CHARS });
         setErrorMessage(message);
         return;
      }

      // All ok!
      setPageComplete(true);
   }
}
