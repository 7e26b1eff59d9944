/*
 * Provides the preference page for the default project directory, plus static helpers that work
 * out and read that location. init binds the page to the plug-in store and registers the factory
 * default. createFieldEditors and createContents then build a directory editor with a hidden
 * warning below it. Each string change seen by propertyChange, and each time the page is shown,
 * compares the path with the user's home directory and shows or hides the warning. The
 * factory-default helpers build a path under a Windows base folder and create the final folder if
 * it is missing.
 */
package com.dravera.pas.platform.gui.preferences;

import com.dravera.pas.platform.backup.UIElements;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.core.properties.util.PASDirectoryFieldEditor;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.SaveAsProjectDialog;

import java.io.File;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Eclipse Preferences page to modify the default directory path that
 * is used once a directory shall be selected or created.
 */
public class ProjectDirectoryPreferences extends FieldEditorPreferencePage
      implements IWorkbenchPreferencePage {

   public static final String DIRECTORY_PATH_PREF_NAME = "directoryPath";
   private PASDirectoryFieldEditor _directoryField;
   private Composite _warningComposite;

   public ProjectDirectoryPreferences() {
      super();
   }

   public ProjectDirectoryPreferences(int style) {
      super(style);
   }

   public ProjectDirectoryPreferences(String title, int style) {
      super(title, style);
   }

   public ProjectDirectoryPreferences(String title, ImageDescriptor image,
         int style) {
      super(title, image, style);
   }

   @Override
   protected void createFieldEditors() {
      _directoryField =
            new PASDirectoryFieldEditor(
                  SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY,
                  PASMessages.NewDialog_LABEL_Directory,
                  getFieldEditorParent()
                  );
      // Limits the typed path to 255 characters.
      _directoryField.setTextLimit(255);
      // An empty path makes the editor invalid, and that keeps the page invalid until a path is
      // entered.
      _directoryField.setEmptyStringAllowed(false);
      addField(_directoryField);
   }

   @Override
   protected Control createContents(Composite parent) {
      Composite pageContents = new Composite(parent, SWT.NONE);
      pageContents.setFont(parent.getFont());

      GridLayout layout = new GridLayout();
      layout.marginHeight = 0;
      layout.marginWidth = 0;
      layout.verticalSpacing = 20;
      layout.horizontalSpacing = 0;
      pageContents.setLayout(layout);

      // The control returned is the composite that holds the field editors, which is why it can be
      // cast and used as the warning's parent.
      Control fieldEditorParent = super.createContents(pageContents);

      // Puts the user's home path into the message placeholder.
      String warningMessage =
            NLS.bind(PASMessages.NewDialog_MESSAGE_WarningPathOutsideAppData,
                  System.getProperty("user.home"));
      _warningComposite =
            UIElements.generateWarningComposite((Composite) fieldEditorParent,
                  warningMessage);
      // Stays hidden until a check finds a path outside the home directory.
      _warningComposite.setVisible(false);
      return pageContents;
   }

   @Override
   public void init(IWorkbench workbench) {
      IPreferenceStore store = PlatformUIPlugin.getDefault()
            .getPreferenceStore();
      setPreferenceStore(store);

      initPreferences(store);
   }

   /**
    * Initializes the defaults.
    */
   public static void initPreferences(IPreferenceStore store) {
      // Only the default value is set, so a path the user has stored still wins; building the
      // default may create the folder on disk.
      store.setDefault(SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY,
            getFactoryDefaultProjectLocation());
   }

   /**
    * @return the current default project location from preferences
    */
   public static String getDefaultProjectLocation() {
      IPreferenceStore store = PlatformUIPlugin.getDefault()
            .getPreferenceStore();
      String projectDirectory = store
            .getString(SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY);
      // If nothing is stored, the store returns the default, which can itself be empty when no
      // Documents folder was found; that case falls back to the factory location.
      if (projectDirectory == null || projectDirectory.isEmpty()) {
         projectDirectory = getFactoryDefaultProjectLocation();
      }
      return projectDirectory;
   }

   public static String getFactoryDefaultProjectLocation() {
      String myDocs = Windows.getMyDocumentsDir();
      if (myDocs != null && !myDocs.isEmpty()) {
         // For example, a Documents folder "C:\Users\ann\Documents" becomes that path, then the
         // separator, then the localized sub-folder name.
         String prjDirectory = myDocs + File.separator + PASMessages.NewProjectDialog_DefaultSubDir;
         File directory = new File(prjDirectory);
         if (!directory.exists()) {
            // mkdir creates only the last path segment, and the path is returned whether or not
            // that succeeds.
            directory.mkdir();
         }
         return prjDirectory;
      }
      // An empty result tells callers that no Documents folder was available.
      return ""; //$NON-NLS-1$
   }
   
   /**
    * Works like the project location, but the base is the user's application data folder.
    */
   public static String getFactoryDefaultBackupLocation() {
      String userAppDataFolder = Windows.getUserSpecificAppDataDir();
      if (userAppDataFolder != null && !userAppDataFolder.isEmpty()) {
         String pasBackupFolder = userAppDataFolder + File.separator + PASMessages.NewProjectDialog_DefaultSubDir;
         File directory = new File(pasBackupFolder);
         if (!directory.exists()) {
            directory.mkdir();
         }
         return pasBackupFolder;
      }
      return ""; //$NON-NLS-1$
   }
   

   @Override
   public void propertyChange(PropertyChangeEvent event) {
      // Calling super first updates the page's validity before isValid is checked in the warning
      // logic.
      super.propertyChange(event);
      checkIfDirectoryPathWithinAppData(event);
   }

   private void checkIfDirectoryPathWithinAppData(PropertyChangeEvent event) {
      // Only changes where both values are strings are checked, such as typed path edits; events
      // with other value types, like the Boolean validity events that field editors fire, are
      // ignored.
      if (event.getNewValue() instanceof String
            && event.getOldValue() instanceof String) {
         String newValue = (String) event.getNewValue();
         String oldValue = (String) event.getOldValue();
         if (newValue != null && oldValue != null) {
            verifyPathWithWarningNotification(newValue);
         }
      }
   }

   private void verifyPathWithWarningNotification(String chosenPath) {
      // While the page is invalid, for example with an empty path, the warning keeps its last
      // state.
      if (this.isValid()) {
         String userFolderLC = System.getProperty("user.home").toLowerCase();
         if (!chosenPath.toLowerCase().startsWith(userFolderLC)) {
            _warningComposite.setVisible(true);
         } else {
            _warningComposite.setVisible(false);
         }
      }
   }

   @Override
   public void setVisible(boolean visible) {
      super.setVisible(visible);
      if (visible) {
         // A value loaded from the store fires no change event, so the path is checked again each
         // time the page becomes visible.
         verifyPathWithWarningNotification(_directoryField.getStringValue());
      }
   }
}
