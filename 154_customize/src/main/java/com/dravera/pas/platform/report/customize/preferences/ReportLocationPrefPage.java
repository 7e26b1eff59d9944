/*
 * Supplies a workbench preference page with one directory field bound to the
 * "REPORT_OUTPUT_LOCATION" key of the platform preference store. init runs before the field
 * editors are created and points the page at that store. It registers a default path: a fixed-name
 * folder under the user's documents directory, created on disk if absent. The nested editor
 * re-checks its value after every key release.
 */
package com.dravera.pas.platform.report.customize.preferences;

import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.core.jna.Windows;

import java.io.File;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class ReportLocationPrefPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
  
  // FieldEditor that handles key listener for validation
  static class PASDirectoryFieldEditor extends DirectoryFieldEditor {
    
    /**
     * Builds the standard directory editor, then hooks its text control so each key release calls
     * valueChanged, which re-evaluates the text and notifies the page.
     */
    public PASDirectoryFieldEditor( final String name, final String labelText, final Composite parent ) {
      super( name, labelText, parent );
      getTextControl().addKeyListener( new KeyListener() {
        
        @Override
        public void keyReleased( final KeyEvent e ) {
          valueChanged();
        }
        
        @Override
        public void keyPressed( final KeyEvent e ) {
        }
      } );
    }
    
    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    protected void fireValueChanged( final String property, final Object oldValue, final Object newValue ) {
      super.fireValueChanged( property, oldValue, newValue );
    }
  }
  
  private PASDirectoryFieldEditor _directoryField;
  /**
   * Folder name appended to the documents directory to form the default output location.
   */
  private static final String PAS_PROJECT_DIRECTORY_NAME = "PASmotion";
  
  @Override
  public void init( final IWorkbench workbench ) {
    setPreferenceStore( PlatformUI.getPreferenceStore() );
    initPreferences( getPreferenceStore() );
  }
  
  private void initPreferences( final IPreferenceStore reportPrefStore ) {
    // When this is null or empty, no default is registered, so the field starts empty and, with
    // empty strings disallowed, stays invalid until a path is chosen.
    String userDocuments = Windows.getMyDocumentsDir();
    File file = null;
    if ( userDocuments != null && !userDocuments.isEmpty() ) {
      file = new File( userDocuments, PAS_PROJECT_DIRECTORY_NAME );
      if ( !file.exists() ) {
        // The result of mkdirs is ignored, so the default path is registered even if creation
        // fails.
        file.mkdirs();
      }
    }
    if ( file != null ) {
      reportPrefStore.setDefault( "REPORT_OUTPUT_LOCATION", file.getAbsolutePath() );
    }
  }
  
  @Override
  protected void createFieldEditors() {
    _directoryField = new PASDirectoryFieldEditor( "REPORT_OUTPUT_LOCATION",
                                                   Messages.Pref_Report_Location, getFieldEditorParent() );
    
    // Input is capped at 255 characters and an empty value is rejected by validation.
    _directoryField.setTextLimit( 255 );
    _directoryField.setEmptyStringAllowed( false );
    addField( _directoryField );
  }
}
