/*
 * Builds a check table of the modules the wizard offers plus two option boxes, and after every
 * click recomputes the selection, which options apply, the error message and whether the page can
 * finish; the wizard reads the outcome through the three getters.
 */
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.automap.io2profibus.resources.PluginTexts;
import com.dravera.pas.automap.io2profibus.utils.ProfibusAutomapUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.util.ArrayList;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Lets the user choose the IO modules of the hardware device to map to Profibus, and whether the
 * status data are mapped and digital IOs are compressed into shared 8 bit modules. The page is
 * complete while at least one module is selected and the Profibus limits hold.
 */
public class ConfigureAutomapPage extends WizardPage
{
    /**
     * Constructor.
     * @param pageName The page Name
     * @param profibusConfiguration The Profibus configuration that automap rebuilds.
     */
    protected ConfigureAutomapPage(String pageName, ProfibusConfiguration profibusConfiguration)
    {
        super(pageName);

        // The title names the configuration's device; the configuration itself is not kept.
        this.setTitle(PluginTexts.ProfibusAutomapWizard + " (" +
        		ProfibusDomainLogic.getDeviceName(profibusConfiguration) + ")");
        this.setMessage(PluginTexts.SelectModulesToAutomap);
    }

    /** The mappable modules, in the order of the table rows.*/
    private ArrayList<Module> _modules = new ArrayList<Module>();

    /** The selected modules.*/
    private ArrayList<Module> _selectedModules = new ArrayList<Module>();

    /**
     * True only while the status box is both enabled and checked, as updatePage computes it.
     */
    private boolean _withStatus;

    /**
     * Same rule as _withStatus, for the compression box.
     */
    private boolean _compression;

    private Table _moduleTable;

    private Button _statusButton;

    private Button _compressionButton;

    /**
     * @return the modules checked in the table, in the order of the hardware device.
     */
    public ArrayList<Module> getSelectedModules()
    {
        // updatePage replaces this list on every change, so a caller keeping the returned
        // reference holds the selection of that moment only.
        return _selectedModules;
    }

    /**
     * @return true if the status data are mapped too.
     */
    public boolean isWithStatus()
    {
        return _withStatus;
    }

    /**
     * @return true if digital IOs are compressed into shared Profibus modules.
     */
    public boolean isCompression()
    {
        return _compression;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent)
    {
        Composite composite = new Composite(parent, SWT.NONE);

        GridLayout gl = new GridLayout();
        gl.numColumns = 1;
        composite.setLayout(gl);

        new Label(composite, SWT.NONE).setText(PluginTexts.SelectModulesToAutomap);

        _moduleTable = new Table(composite, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        _moduleTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // The rows are created in this list's order, which updatePage relies on to turn a row
        // index back into a module.
        _modules = ((AutomapWizard) getWizard()).getModuleToMap();
        // Every mappable module is offered checked.
        for (Module module : _modules)
        {
            TableItem item = new TableItem(_moduleTable, SWT.NONE);
            item.setText(module.getMetaData().getModuleName() + " [" + module.getLogicalPosition() + "]");
            item.setChecked(true);
        }

        _statusButton = new Button(composite, SWT.CHECK);
        _statusButton.setText(PluginTexts.AutomapWithStatus);

        _compressionButton = new Button(composite, SWT.CHECK);
        _compressionButton.setText(PluginTexts.AutomapWithCompression);

        // One listener for the table and both boxes; a table with SWT.CHECK also fires a selection
        // event when a row's box is toggled, so checking or unchecking a module updates the page.
        SelectionAdapter listener = new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                updatePage();
            }
        };
        _moduleTable.addSelectionListener(listener);
        _statusButton.addSelectionListener(listener);
        _compressionButton.addSelectionListener(listener);

        // Run once before the page is shown, so the boxes, the error and the completion state
        // match the all-checked table from the start.
        updatePage();
        this.setControl(composite);
    }

    /**
     * Reads the selection and the options and checks the Profibus limits: 244 input and output
     * bytes of the hardware device and 80 Profibus modules for the selection.
     */
    private void updatePage()
    {
        _selectedModules = new ArrayList<Module>();
        TableItem[] items = _moduleTable.getItems();
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].getChecked())
            {
                _selectedModules.add(_modules.get(i));
            }
        }

        // Status data exist only on analogue modules, compression applies only to digital ones.
        _statusButton.setEnabled(ProfibusAutomapUtils.containsAnalogueModules(_selectedModules));
        _compressionButton.setEnabled(ProfibusAutomapUtils.containsDigitalModules(_selectedModules));
        // A disabled box keeps its checked state but counts only while enabled, so enabling it
        // again restores the earlier choice.
        _withStatus = _statusButton.getEnabled() && _statusButton.getSelection();
        _compression = _compressionButton.getEnabled() && _compressionButton.getSelection();

        HardwareDevice hardwareDevice = ((AutomapWizard) getWizard()).getHardwareDevice();
        String error = null;
        // The byte limits are checked on the whole hardware device and only the module limit on
        // the selection; only the first failing check is reported.
        if (!ProfibusAutomapUtils.checkProfibusInputLimits(hardwareDevice))
        {
            error = PluginTexts.TooManyInputBytesToAutomap;
        }
        else if (!ProfibusAutomapUtils.checkProfibusOutputLimits(hardwareDevice))
        {
            error = PluginTexts.TooManyOutputBytesToAutomap;
        }
        else if (ProfibusAutomapUtils.isModulesLimitExceeded(_selectedModules, _withStatus, _compression))
        {
            error = PluginTexts.TooManyHardwareModulesToAutomap;
        }
        setErrorMessage(error);
        // An empty selection raises no error message but still keeps the page incomplete, for
        // example when every row is unchecked.
        setPageComplete(error == null && !_selectedModules.isEmpty());
    }
}
