/*
 * Hosts the report-template preference page: a preview rail of templates above a split block
 * editor, plus a read-only row showing the user templates path. On opening it rewrites the stored
 * default template name so its suffix after the last underscore is the current "osgi.nl" locale,
 * falling back to a fixed name when that template is not loaded. Edits live as dirty blocks in the
 * shared BlockEditorCache. OK saves every dirty template, while Cancel restores the default
 * template seen at open time and offers a dialog to save a chosen subset; both then clean the
 * cache. Saving runs in a progress dialog that merges each dirty block into its template, writes
 * the template's file and clears dirty tabs on the display thread.
 */
package com.dravera.pas.platform.report.customize.preferences;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.customize.dialog.SaveTemplateDialog;
import com.dravera.pas.platform.report.customize.dialog.TemplateLabelProvider;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.template.BlockEditorCache;
import com.dravera.pas.platform.report.customize.template.PreviewRailView;
import com.dravera.pas.platform.report.customize.template.TemplateSelectionManager;
import com.dravera.pas.platform.report.customize.ui.BlockEditorFolder;
import com.dravera.pas.platform.report.customize.ui.TemplateSplitViewer;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.core.SizeType;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class ReportPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
  
  /**
   * Created in createContents; saveTemplate reads its editor folder, so the contents must exist
   * before any save.
   */
  private TemplateSplitViewer splitEditor;
  /**
   * Name of the default template captured asynchronously after the controls are built;
   * performCancel uses it to put the default back.
   */
  private String activeTemplateName;
  
  /* Logging instance */
  private final Logger logger = Logger.getLogger( ReportPreferencePage.class.getName() );
  
  /**
   * Create the preference page.
   */
  public ReportPreferencePage() {
    super();
    // Only this constructor hides the Restore Defaults and Apply buttons, leaving OK and Cancel as
    // the only triggers for saving or restoring.
    noDefaultAndApplyButton();
  }
  
  /**
   * Create the preference page.
   * 
   * @param title
   */
  public ReportPreferencePage( final String title ) {
    super( title );
  }
  
  /**
   * Create the preference page.
   * 
   * @param title
   * @param image
   */
  public ReportPreferencePage( final String title, final ImageDescriptor image ) {
    super( title, image );
  }
  
  /**
   * Nothing to initialise for this page.
   * 
   * @param workbench
   */
  @Override
  public void init( final IWorkbench workbench ) {
  }
  
  @Override
  protected Control createContents( final Composite parent ) {
    Composite container = new Composite( parent, SWT.NONE );
    container.setLayout( new GridLayout( 1, true ) );
    
    // read default template
    IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
    String defautTemplate = preferenceStore.getString( "DEFAULT_REPORT_TEMPLATE" );
    // getString yields an empty string when neither a value nor a default is stored; then only the
    // default is set to the fallback name, not the value.
    if ( defautTemplate.isEmpty() ) {
      defautTemplate = "Pilz";
      preferenceStore.setDefault( "DEFAULT_REPORT_TEMPLATE", defautTemplate );
    } else {
      // Example: "Report_en" gives index 6; the pre-increment makes it 7 so the substring
      // "Report_" keeps the underscore, and with "osgi.nl" = "de" the result is "Report_de". A
      // name with no underscore is left unchanged.
      int count = defautTemplate.lastIndexOf( '_' );
      if ( count != -1 ) {
        
        defautTemplate = new StringBuilder( defautTemplate.substring( 0, ++count ) ).append( System.getProperty( "osgi.nl" ) )
                                                                                    .toString();
        // check if the default template is in list of Loaded Templates.
        // if not load default template .Pilz.
        ITemplate template = TemplateManager.getTemplateManager().getTmplate( defautTemplate );
        // The stored value becomes the localized name only when that template is loaded; otherwise
        // it is reset to the fallback name.
        if ( template != null ) {
          preferenceStore.setValue( "DEFAULT_REPORT_TEMPLATE", defautTemplate );
        } else {
          preferenceStore.setValue( "DEFAULT_REPORT_TEMPLATE", "Pilz" );
        }        
      }
    }
    
    // object to hold the template file list
    final PreviewRailView templateRail = new PreviewRailView( container, SWT.NONE );
    
    templateRail.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
    
    // editor folder
    splitEditor = new TemplateSplitViewer( container, SWT.H_SCROLL );
    splitEditor.setLayoutData( new GridData( GridData.FILL_BOTH ) );
    
    createResourceLocator( container );
    
    // update the user interface
    Display.getCurrent().asyncExec( new Runnable() {
      @Override
      public void run() {
        activeTemplateName = TemplateUtil.getDefaultTemplate().getName();
        // set default template
        templateRail.setSelection( TemplateUtil.getDefaultTemplate() );
      }
    } );
    
    // The page asks for half the screen, e.g. 1920x1080 gives 960x540.
    Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
    container.setSize( screenDimension.width / 2, screenDimension.height / 2 );
    return container;
  }
  
  /**
   * Adds a two-column row: a label and a bordered read-only text showing
   * IProperties.USER_TEMPLATES_PATH, with the text stretching to fill the width.
   */
  private void createResourceLocator( final Composite parent ) {
    
    Composite container = new Composite( parent, SWT.NONE );
    container.setLayout( new GridLayout( 2, false ) );
    container.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
    
    Label pathLabel = new Label( container, SWT.NONE );
    pathLabel.setText( Messages.PreviewRailView_Label_ResourcePath );
    
    Text pathLocator = new Text( container, SWT.READ_ONLY | SWT.BORDER );
    pathLocator.setText( IProperties.USER_TEMPLATES_PATH );
    GridData txtGrid = new GridData( GridData.FILL_HORIZONTAL );
    pathLocator.setLayoutData( txtGrid );
  }
  
  /**
   * perform ok operation
   */
  @Override
  public boolean performOk() {
    // only when default template is empty
    String defautTemplate = PlatformUI.getPreferenceStore().getString( "DEFAULT_REPORT_TEMPLATE" );
    // Guarantees a non-empty default template name before the dirty templates are written.
    if ( defautTemplate.isEmpty() ) {
      PlatformUI.getPreferenceStore().setValue( "DEFAULT_REPORT_TEMPLATE", "Pilz" );
    }
    // first get the cache manager
    final BlockEditorCache editorCache = BlockEditorCache.getEditorCache();
    // save the list of dirty templates into the file system
    ITemplate[] dirtyTemplates = editorCache.getDirtyTemplates();
    // The dirty templates are fetched and saved before cleanUp runs, so they are written out
    // first.
    saveTemplates( dirtyTemplates );
    editorCache.cleanUp();
    return super.performOk();
  }
  
  /**
   * perform cancel operation
   */
  @Override
  public boolean performCancel() {
    // first check the preset default template is same or not while opening
    // the preference page
    String defautTemplate = PlatformUI.getPreferenceStore().getString( "DEFAULT_REPORT_TEMPLATE" );

    // Check if the default template is in list of Loaded Templates.
    ITemplate template = TemplateManager.getTemplateManager().getTmplate( activeTemplateName );
    // The default is put back only when the template active at open time is still loaded and the
    // stored name differs from it, ignoring case.
    if ( template != null ) {
      if ( !defautTemplate.equalsIgnoreCase( activeTemplateName ) ) {
        PlatformUI.getPreferenceStore().setValue( "DEFAULT_REPORT_TEMPLATE", activeTemplateName );
      }
    }
    BlockEditorCache editorCache = BlockEditorCache.getEditorCache();
    // The save dialog appears only when dirty templates exist; on OK only the templates the user
    // selects are saved, and the rest are left to cleanUp.
    if ( editorCache.hasDirtyTemplates() ) {
      ITemplate[] templates = editorCache.getDirtyTemplates();
      if ( templates.length > 0 ) {
        SaveTemplateDialog saveDialog = new SaveTemplateDialog( getShell(),
                                                                Messages.SaveTemplateDialog_Title_Name,
                                                                Messages.SaveTemplateDialog_Message_Name );
        saveDialog.setLabelProvider( new TemplateLabelProvider() );
        saveDialog.setViewerInput( templates );
        saveDialog.create();
        if ( saveDialog.open() == Window.OK ) {
          saveTemplates( saveDialog.getSelection() );
        }
      }
    }
    // let the cache manger clean list of unused dirty templates
    editorCache.cleanUp();
    return super.performCancel();
  }
  
  /*
   * Save the template into the file by this operations
   */
  private void saveTemplates( final Object[] selectedTemplates ) {
    
    // Runs the save forked off the UI thread with cancel disabled. Every element of the array must
    // be an ITemplate, since each is cast. Invocation and interrupt failures are only logged, with
    // no dialog shown.
    ProgressMonitorDialog saveDialog = new ProgressMonitorDialog( getShell() );
    try {
      saveDialog.run( true, false, new IRunnableWithProgress() {
        
        @Override
        public void run( final IProgressMonitor monitor ) throws InvocationTargetException, InterruptedException {
          try {
            // number of blocks in a template
            int blockCount = BlockType.values().length;
            // Total work is templates times block types, e.g. 2 templates and 5 block types give
            // 10 units; each template gets a sub-monitor worth blockCount of them.
            monitor.beginTask( Messages.ReportPreferencePage_Dialog_TaskName, selectedTemplates.length * blockCount );
            
            for ( Object selection : selectedTemplates ) {
              ITemplate template = (ITemplate)selection;
              monitor.subTask( new StringBuilder( Messages.ReportPreferencePage_Dialog_SubTaskName ).append( " " ).append( template.getName() )
                                                                                                       .toString() );
              // pass the selected template to save
              saveTemplate( (ITemplate)selection, new SubProgressMonitor( monitor, blockCount ) );
            }
            monitor.done();
          } catch ( final IOException e ) {
            monitor.done();
            // The first IOException stops saving the remaining templates; the message is shown on
            // the display thread.
            Display.getDefault().syncExec( new Runnable() {
              @Override
              public void run() {
                MessageDialog.openError( getShell(),
                                         Messages.PASMotion_Title,
                                         e.getLocalizedMessage() );
              }
            } );
          }
        }
      } );
    } catch ( InvocationTargetException e ) {
      logger.log( Level.SEVERE, "Error occured while Saving Template", e );
    } catch ( InterruptedException e ) {
      logger.log( Level.SEVERE, "Error occured while Saving Template", e );
    }
  }
  
  /*
   * Save the Selected Template into the File System
   */
  private void saveTemplate( final ITemplate selectedTemplate, final IProgressMonitor moniter ) throws IOException {
    // The sub-monitor expects one tick per block type, but ticks only once per dirty block; done
    // closes any remaining gap.
    moniter.beginTask( new StringBuilder( Messages.ReportPreferencePage_Dialog_SubTaskName ).append( selectedTemplate.getName() )
                                                                                            .toString(), BlockType.values().length );
    
    // Captured before the loop as a final local so the display-thread runnable below can reach it.
    final BlockEditorFolder editorFolder = splitEditor.getEditorFolder();
    final BlockEditorCache editorCache = BlockEditorCache.getEditorCache();
    // get the dirty blocks of the selected template from the cache
    Block[] blocks = editorCache.getDirtyBlocks( selectedTemplate );
    for ( Block block : blocks ) {
      // merge the dirty content into the selected template
      selectedTemplate.setBlockContent( block.getBlockType(), block.getContent() );
      
      // Height and width are copied separately, each only when non-null, as a new BlockSize with
      // the same value and scale.
      Size blockSize = block.getHeight();
      if ( blockSize != null ) {
        BlockSize size = new BlockSize( blockSize.getValue(), blockSize.getScale() );
        selectedTemplate.setBlockSize( block.getBlockType(), size, SizeType.HEIGHT );
      }
      blockSize = block.getWidth();
      if ( blockSize != null ) {
        BlockSize size = new BlockSize( blockSize.getValue(), blockSize.getScale() );
        selectedTemplate.setBlockSize( block.getBlockType(), size, SizeType.WIDTH );
      }
      
      moniter.worked( 1 );
    }
    
    // save the selection into the file
    selectedTemplate.save( selectedTemplate.getFile() );
    
    // remove the all the dirty blocks for the specified template
    editorCache.removeTemplateFromCache( selectedTemplate );
    
    // clear the tree node after saving the templates
    Display.getDefault().syncExec( new Runnable() {
      
      @Override
      public void run() {
        // Dirty tab markers are cleared through syncExec because this method runs on the progress
        // dialog's worker thread, and SWT widgets may be touched only on the display thread.
        editorFolder.clearDirtyTabs();
      }
    } );
    moniter.done();
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.preference.PreferencePage#dispose()
   */
  @Override
  public void dispose() {
    super.dispose();
    // remove all the listeners from the NotificationManager
    NotificationManager.getManager().clearListeners();
    TemplateSelectionManager.getManager().clearListeners();
  }
  
}
