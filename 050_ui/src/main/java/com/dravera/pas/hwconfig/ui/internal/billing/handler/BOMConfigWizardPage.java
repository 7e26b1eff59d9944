/*
 * Builds the single page of the parts-list wizard as a three-column grid with a file name field,
 * an output folder field with a browse button, and a fixed output format combo. createControl
 * creates the widgets first and then attaches listeners and loads the default folder, because both
 * later steps touch the folder text field. Each key release in the folder field, and each folder
 * picked in the browse dialog, runs validateLocation. validateLocation drives setPageComplete,
 * which also sets the error message. The wizard reads the name, folder and format back through the
 * three getters once the user finishes.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.handler;

import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.hwconfig.ui.internal.billing.engine.PrintType;
import com.dravera.pas.platform.core.jna.Windows;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This is a wizard page intended to create a CSV parts list for PAS project.
 */
public class BOMConfigWizardPage extends WizardPage
{
  private Text _bomNameTxt;
  
  private Text _bomLocTxt;
  
  private Button _browseBtn;
 
  private CCombo _outputFormatTypeCombo;
 
  private String _defaultReportName;
  
  /**
   * Name of the folder created under the user's documents folder when no default folder preference
   * is stored.
   */
  public static final String PAS_PROJECT_DIRECTORY_NAME = "PAS4000";
  
  /**
   * Maps each PrintType constant name to its constant. It is filled in createBOMOutputType and
   * used by getBOMOutputType to turn the selected combo item back into a PrintType; its capacity
   * is the number of constants.
   */
  private final Map<String, PrintType> _outputFormatTypes = new HashMap<String, PrintType>(PrintType.values().length);

  /**
   * Instantiates new wizard page.
   * 
   * @param pageName the page name
   * @param defaultReportName the defaultReportName
   */
  protected BOMConfigWizardPage(String pageName, String defaultReportName)
  {
    super(pageName);
    _defaultReportName = defaultReportName;
    setMessage(PluginTexts.PartsList_Dialog_LayoutPage_Message_Description, IMessageProvider.INFORMATION);
  }
  
  /**
   * @see WizardPage#createControl(org.eclipse.swt.widgets.Composite)
   */
  public void createControl(Composite parent)
  {
    Composite composite = new Composite(parent, SWT.NONE);
    // Each row has three cells: a label, an input field, and a third cell that holds the browse
    // button on the location row.
    GridLayout layout = new GridLayout(3, false);
    layout.verticalSpacing = 15;
    composite.setLayout(layout);
    
    createReportName(composite);
    createBOMLocation(composite);
    createBOMOutputType(composite);
    // Listeners and preferences both need the folder text field and browse button, so they run
    // only after all rows exist. loadPreferences also runs the first validation, which sets the
    // initial complete state and message.
    addListeners();
    loadPreferences();

    Dialog.applyDialogFont(composite);
    setControl(composite);
  }

  private void createReportName(Composite parent)
  {
    Label label = new Label(parent, SWT.NONE);
    label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
    label.setText(PluginTexts.PartsList_Dialog_LayoutPage_Label_File_Name);

    _bomNameTxt = new Text(parent, SWT.BORDER);
    _bomNameTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    _bomNameTxt.setText(_defaultReportName);

    new Label(parent, SWT.NONE); // <-- do this for skipping the browse button cell.
  }

  private void createBOMLocation(Composite parent)
  {
    Label label = new Label(parent, SWT.NONE);
    label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
    label.setText(PluginTexts.PartsList_Dialog_LayoutPage_Label_Location);

    _bomLocTxt = new Text(parent, SWT.BORDER);
    _bomLocTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

    _browseBtn = new Button(parent, SWT.PUSH);
    _browseBtn.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
    _browseBtn.setText(PluginTexts.PartsList_Dialog_LayoutPage_Button_Browse);
  }

  private void createBOMOutputType(Composite parent)
  {
    PrintType[] values = PrintType.values();
    for (PrintType reportType : values)
    {
      _outputFormatTypes.put(reportType.name(), reportType);
    }

    // The names are sorted so the combo lists them alphabetically, whatever order the hash map
    // iterates in.
    String[] outputFormatTypeValues = _outputFormatTypes.keySet().toArray(new String[_outputFormatTypes.size()]);
    Arrays.sort(outputFormatTypeValues);

    Label label = new Label(parent, SWT.NONE);
    label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
    label.setText(PluginTexts.PartsList_Dialog_LayoutPage_Label_ReportType);

    _outputFormatTypeCombo = new CCombo(parent, SWT.READ_ONLY | SWT.DROP_DOWN | SWT.BORDER | SWT.FLAT);
    // Spans the two remaining columns, so the combo reaches as far as the text fields and browse
    // button above it.
    _outputFormatTypeCombo.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
    _outputFormatTypeCombo.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_WHITE));
    _outputFormatTypeCombo.setItems(outputFormatTypeValues);
    // CSV is preselected and the format cannot be changed
    _outputFormatTypeCombo.select(Arrays.asList(outputFormatTypeValues).indexOf(PrintType.CSV.name()));
    _outputFormatTypeCombo.setEnabled(false);
  }

  @Override
  public void setPageComplete(boolean complete)
  {
    super.setPageComplete(complete);
    // Completeness and error message are coupled: true clears the message and false shows the
    // parts-list error text, so any caller that toggles completeness also changes what the user
    // sees.
    if (complete)
    {
      setErrorMessage(null);
    }
    else
    {
      setErrorMessage(PluginTexts.PartsList_Dialog_LayoutPage_Message_ErrorMessage);
    }
  }


  private void addListeners()
  {
    // Validation runs on key release, so the text already contains the typed character when it is
    // read.
    _bomLocTxt.addKeyListener(new KeyAdapter()
      {
        @Override
        public void keyReleased(KeyEvent e)
        {
          validateLocation();
        }
      });

    _browseBtn.addSelectionListener(new SelectionAdapter()
      {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
          openDirectoryChooser(_bomLocTxt.getText());
        }

        private void openDirectoryChooser(String location)
        {
          DirectoryDialog directoryDialog = new DirectoryDialog(getShell(), SWT.SINGLE);
          // The dialog starts at the typed location only when that location names an existing
          // directory; otherwise it opens at its own default.
          if (location != null && !location.isEmpty())
          {
            File dirLocation = new File(location);
            if (dirLocation.exists() && dirLocation.isDirectory())
            {
              directoryDialog.setFilterPath(dirLocation.getAbsolutePath());
            }
          }

          String selectedDir = directoryDialog.open();

          // Null means the dialog was cancelled, which leaves the folder field and the page state
          // unchanged.
          if (selectedDir == null)
          {
            return;
          }
          else
          {
            _bomLocTxt.setText(selectedDir);
            validateLocation();
          }
        }
      });
  }

  private void validateLocation()
  {
    String reportLocation = _bomLocTxt.getText();
    File reportDir = new File(reportLocation);

    // The page is complete whenever the typed path exists on disk and incomplete otherwise, so a
    // folder that has not been created yet keeps the wizard from finishing.
    if (!reportDir.isDirectory() && !reportDir.exists())
    {
      setPageComplete(false);
    }
    else
    {
      setPageComplete(true);
    }

  }

  private void loadPreferences()
  {
    // A stored preference wins; the documents-based default is computed only when the preference
    // is empty.
    String defaultLocation = PlatformUI.getPreferenceStore().getString("PREF_BOM_KEY_DEFAULT_DIRECTORY");

    if (defaultLocation.isEmpty())
    {
      File pasDirectory = null;
      String myDocs = Windows.getMyDocumentsDir();
      // If the documents folder cannot be resolved, pasDirectory stays null and the field is
      // filled with the empty preference value, which then fails validation unless that path
      // exists.
      if (myDocs != null && !myDocs.isEmpty())
      {
        pasDirectory = new File(myDocs, PAS_PROJECT_DIRECTORY_NAME);
        if (!pasDirectory.exists())
        {
          // The default folder is created up front so that it can pass validateLocation right
          // away.
          pasDirectory.mkdirs();
        }
      }

      if (pasDirectory != null)
      {
        defaultLocation = pasDirectory.getAbsolutePath();
      }
    }

    _bomLocTxt.setText(defaultLocation);
    validateLocation();
  }

  public String getBOMLocation()
  {
    return _bomLocTxt.getText();
  }

  public String getBOMName()
  {
    return _bomNameTxt.getText();
  }

  public PrintType getBOMOutputType()
  {
    // The combo is read-only and disabled, so its selection stays on the CSV entry chosen in
    // createBOMOutputType and the lookup returns that constant.
    return _outputFormatTypes.get(_outputFormatTypeCombo.getItem(_outputFormatTypeCombo.getSelectionIndex()));
  }
  
}
