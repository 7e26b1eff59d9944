/*
 * Edits an Ethip configuration on an Eclipse forms page. It covers the product identity, the cycle
 * time, the scanner assemblies (in a single-select table sorted by instance number) and the
 * modules of the chosen assembly (in a multi-select table showing slot, name, start byte and
 * length). Selecting an assembly stores it in _ethipAssemblySelected, which the slot and
 * start-byte columns, the byte counters and the add, delete and byte-order actions read. Each edit
 * goes through EthipEditUtil, and updateElements, refreshAssemblySection or refreshModuleSection
 * then rebuild the widgets from the model. Warnings about byte limits, module count and missing
 * assemblies are posted to the EthipErrorManager under fixed keys, and _maxBytes decides whether
 * the missing-assembly warnings are shown or hidden. createFormContent must run first, since it
 * creates the toolkit, the error manager and every widget the other methods use.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.utils.ui.SelectionProviderIntermediate;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.BaseEthipValidator;
import com.dravera.pas.ethip.model.useage.util.EthipConfiguredState;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.ethip.ui.newEditor.EthipTags;
import com.dravera.pas.device.utils.ui.SwtBuilder;
import com.dravera.pas.device.utils.ui.Tag;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.usermanagement.logic.AccessController;

import java.awt.List;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Represents the Ethip configuration form 
 */
public class EthipForm extends FormPage implements Observer {
	
	/**
	 * Pixel width of each of the four visible module-table columns; the leading helper column is
	 * set to zero width instead.
	 */
	private static final int COLUMN_WIDTH = 136;
	
	/**
	 * Upper bound of the modules-to-add spinner, and the value above which NumModulesKeyListener
	 * posts the MAX_MODULES warning for a typed number.
	 */
	private static final int MAX_NUMBER_MODULES = 64;
    /**
     * Message keys for the error manager; a message is removed with the same key and type it was
     * added with, so these strings must match across calls. SCANNERINPUT carries the text about
     * the missing output assembly and SCANNEROUTPUT the one about the missing input assembly, as
     * updateConfigurationWarning shows.
     */
    private static final String SCANNERINPUT    = "SCANNERINPUT";
    private static final String SCANNEROUTPUT   = "SCANNEROUTPUT";
    private static final String MAX_BYTES       = "MAX_BYTES";
    private static final String MAX_MODULES 	= "MAX_MODULES";

    /**
     * Holds the pending add-module choices: count, array size, which palette list was clicked and
     * which entry. The spinner, combo and palette listeners write them, and
     * calculateSelectedModuleBytes and doFormAddModule read them. The form observes this object,
     * but update is empty, so values are pulled when needed.
     */
    private EthipGUIElements _ethipGUIElements = new EthipGUIElements();
    private EthipErrorManager _errorManager;
    private EthipEditor _ethipEditor;
    private FormToolkit _toolkit;
	private Text _productCode;
	private Text _productName;
    /**
     * Controls whose enabled state activateGUIComponents sets to the editable flag, keyed by tag
     * name; a second put under the same key replaces the first. The cycle-time group adds its own
     * controls here.
     */
    private Map<String, Control> _manageEnabledComponents = new HashMap<String, Control>();
    /**
     * Controls that activateGUIComponents always enables, even on a locked form: the assembly and
     * module tables, so they can still be browsed.
     */
    private Map<String, Control> _manageEnabledComponentsReadOnlyDisabled = new HashMap<String, Control>();

    private TableViewer    _moduleTableViewer;
    private TableViewer    _assemblyTableViewer;
    /**
     * The assembly whose modules the lower table lists; null when the configuration has no
     * assemblies. It is set by the assembly selection listener, createAssemblyTable,
     * deleteAssembly and refreshUndo.
     */
    private EthipAssembly  _ethipAssemblySelected;
	private Button         _deleteAssemblyButton;
	private Button         _addStInputAssemblyButton;
	private Button         _addStOutputAssemblyButton;
	private Text           _instanceNbrTextbox;
	private Button         _bigEndian;
	private Button         _littleEndian;
	private Button         _useDeviceName;
	private Button         _runIdleHeaderCheckbox;
	private Button         _useStatusWordCheckbox;
	private Button         _deleteModuleButton;
	private Button         _addModuleButton;
	/**
	 * True while the pending modules do not fit in the selected assembly, as last computed by
	 * isAddModuleAllowed. While it is set, the missing-assembly warnings are hidden rather than
	 * recomputed.
	 */
	private boolean        _maxBytes = false;
    /**
     * Palette of module types. Its items are swapped between _inputModuleList and
     * _outputModuleList to match the selected assembly's kind, and it is emptied when no assembly
     * exists.
     */
    private org.eclipse.swt.widgets.List _mainModuleList;
    /**
     * Registered as the editor site's selection provider; it forwards to the module table viewer
     * whenever that table gains focus or a module selection is set in code.
     */
    final SelectionProviderIntermediate selectionProvider = new SelectionProviderIntermediate();

    /**
     * Module type names for an StInputAssembly, held in an AWT list only so that getItems can feed
     * the SWT palette. Names ending in n are array types, and doFormAddModule replaces that n with
     * the chosen array size. The first entry also tells which list the palette shows:
     * ModuleListMouseListener checks it for the letter I, which 16IX contains and 16OX does not.
     */
    public static final List  _inputModuleList = new List()
    {
        {
            add("16IX");
            add("IBAn");
            add("IW"  );
            add("IWAn");
            add("ID"  );
        }
    };  
    /**
     * Module type names for an StOutputAssembly, built the same way as the input list.
     */
    public static final List  _outputModuleList = new List()
    {
        {
            add("16OX");
            add("OBAn");
            add("OW"  );
            add("OWAn");
            add("OD"  );
        }
    };  
    /**
     * Number of modules to add in one go, from 1 to MAX_NUMBER_MODULES; its modify listener copies
     * the value into _ethipGUIElements.
     */
    private Spinner        _numberOfModules;
    /**
     * Array size for array module types, from 2 to 64 in powers of two; enabled only while the
     * chosen palette entry is an array type.
     */
    private Combo          _arraySizeCombo;
    /**
     * Byte size of the pending addition, as computed by calculateSelectedModuleBytes; display
     * only.
     */
    private Text           _moduleSize;
    private Text           _bytesRemaining;
    private Text           _bytesConfigured;
    private EthipCycleTimeGroup _ethipCycleTimeGroup;
	/**
	 * Mirrors the last activateGUIComponents call and is true until then. deleteModule and
	 * deleteAssembly return at once when it is false, and the refresh methods use it to keep
	 * buttons disabled.
	 */
	private boolean        isEditable = true;
    /**
     * Identity hash of this form. It is passed to SwtBuilder and used by SelectFirstItem as the
     * key for looking up a tagged control.
     */
    final Integer          ID = this.hashCode();
	private Label _statusLabel;
	private Label _runIdleLabel;

	
	/**
	 * Kept in a field so loadAssemblyTable can detach and reattach the same instance around
	 * setInput, and dispose can remove it.
	 */
	private AssemblyTableSelectionChangeListener _assemblySelectionChangeListener = new AssemblyTableSelectionChangeListener();
	private SwtBuilder _swtBuilder;
	private ModuleTableSelectionChangeListener _moduleTableSelectionListener;

	/**
	 * The editor is cast to EthipEditor, so any other FormEditor gives a ClassCastException. The
	 * form is registered as an observer of _ethipGUIElements from construction on.
	 */
	public EthipForm(FormEditor editor, String id, String title)
	{
		super(editor, id, title);
        _ethipGUIElements.addObserver(this);
        _ethipEditor = (EthipEditor) editor;
	}
	
	/**
	 * Null until createFormContent has created the manager.
	 */
	public EthipErrorManager getErrorManager()
	{
	    return _errorManager;
	}
	

	/**
	 * Read from the editor on each call, so every refresh sees the editor's current model.
	 */
	public EthipConfiguration getEthipConfiguration()
	{
	    return _ethipEditor.getEthipConfiguration();
	}
	
	public boolean isEditable()
	{
	    return isEditable;
	}
	/**
	 * Builds the module area to the right of the assembly section. It holds the type palette with
	 * the count spinner, the array-size combo, the size field and the Add button; a section with
	 * remaining and configured bytes; and the configured-module table with its Delete button. It
	 * runs after the assembly table exists, so _ethipAssemblySelected is already known here.
	 */
	private void virtualModuleConfiguration( SwtBuilder builder )
	{	
	    RowLayout rowLayout_55 = new RowLayout(SWT.HORIZONTAL);
	    rowLayout_55.marginBottom = 0;
	    rowLayout_55.marginTop = 0;
	    rowLayout_55.marginLeft = 0;
	    rowLayout_55.marginRight = 0;
	    rowLayout_55.marginHeight = 0;
	    rowLayout_55.marginWidth = 0;
	    rowLayout_55.fill = true;
	    
	    RowLayout rowLayout_5c = new RowLayout(SWT.VERTICAL);
	    rowLayout_5c.marginBottom = 0;
	    rowLayout_5c.marginTop = 0;
	    rowLayout_5c.marginLeft = 0;
	    rowLayout_5c.marginRight = 0;
	    rowLayout_5c.marginHeight = 0;
	    rowLayout_5c.marginWidth = 0;
	    rowLayout_5c.fill = true;

	    GridLayout gridLayout = new GridLayout(2, false);
	    gridLayout.marginHeight = 0;
	    gridLayout.marginWidth = 0;
	    gridLayout.marginBottom = 15;
	    
	    GridData gridData_5b = new GridData();
	    gridData_5b.grabExcessHorizontalSpace = true;
	    gridData_5b.horizontalAlignment = SWT.FILL;
	    gridData_5b.verticalAlignment = SWT.FILL;

	    
        builder.add(Composite.class, gridLayout );
        builder.add(Composite.class, rowLayout_5c);
        builder.add(Section.class, Messages.EthipSelectVirtualModuleAdapterType, Section.TITLE_BAR);
	    

        rowLayout_55.marginBottom = 15;
	    builder.add(Composite.class, rowLayout_55);
	    
	    _mainModuleList = builder.add(org.eclipse.swt.widgets.List.class, SWT.BORDER, EthipTags.ModuleTypes, SwtBuilder.layoutData(RowData.class, SwtBuilder.WIDTH(150), SwtBuilder.HEIGHT(110)));
	    // An empty first item keeps the palette from starting empty. updateElements later finds
	    // that this first item differs from the first item of the list for the selected kind (""
	    // against 16IX) and replaces the items.
	    _mainModuleList.add("");
        _mainModuleList.addKeyListener(new ModuleListKeyListener());
        _mainModuleList.addSelectionListener(new ModuleListSelectionListener());
        _mainModuleList.addMouseListener(new ModuleListMouseListener());

        _manageEnabledComponents.put(EthipTags.ModuleTypes.toString(), _mainModuleList);
	    
	    Composite addModuleComposite = builder.add(Composite.class, SwtBuilder.layout(GridLayout.class, SwtBuilder.NUMCOLUMNS(2)));
	    builder.add(Label.class, Messages.EthipNbrModulesToAdd);

        // Created directly on the composite the builder returned, so it is registered in the map
        // by hand below.
        _numberOfModules = new Spinner(addModuleComposite, SWT.BORDER);
        // A minimum of 1 means at least one module is added. The two-digit text limit allows up to
        // 99 to be typed; values above 64 raise the MAX_MODULES warning in NumModulesKeyListener.
        _numberOfModules.setMinimum(1);
        _numberOfModules.setTextLimit(2);

        _manageEnabledComponents.put(EthipTags.NumberOfModules.toString(), _numberOfModules);
        
        // With an assembly already selected, the spinner starts at its minimum and the pending
        // count in _ethipGUIElements is set to match.
        if(_ethipAssemblySelected!=null)
        {
            _numberOfModules.setSelection(_numberOfModules.getMinimum());
            _ethipGUIElements.setNumberOfArrayElements(_numberOfModules.getMinimum());
        }
        
        // The key listener only handles warnings; the modify listener below updates the pending
        // count and the byte figures.
        _numberOfModules.addKeyListener(new NumModulesKeyListener());
        
        _numberOfModules.setMaximum(MAX_NUMBER_MODULES);
        _numberOfModules.addModifyListener(new ModifyListener(){
            @Override
            public void modifyText(ModifyEvent e)
            {
                if(e.getSource() instanceof Spinner)
                {
                    Spinner sourceSpinner = ((Spinner)e.getSource());
                    
                    // Empty text appears while the user clears the field; skipping it keeps
                    // parseInt from throwing and leaves the last stored count in place.
                    if( !sourceSpinner.getText().isEmpty() )
                    {
                        // The count is stored before isAddModuleAllowed and updateNbrOfBytes run,
                        // because both read it back. For example, a count of 3 of a 2-byte type
                        // gives a pending size of 6.
                        int spinnerValue = Integer.parseInt(sourceSpinner.getText());
                        _ethipGUIElements.setNumberOfArrayElements(spinnerValue);
                        _addModuleButton.setEnabled(isAddModuleAllowed());
                        updateNbrOfBytes();
                    }
                }
                
            }
        });

	    builder.add(Label.class, Messages.EthipModuleArraySize);

        // Read-only, so its text is either empty or one of these numbers. SelectFirstItem in
        // createFormContent selects the first value, 2.
        _arraySizeCombo = builder.add(    Combo.class, SWT.BORDER | SWT.READ_ONLY, EthipTags.NumberOfElements, Arrays.asList("2", "4", "8", "16", "32", "64"));
	    _manageEnabledComponents.put(EthipTags.NumberOfElements.toString(), _arraySizeCombo);
	    
        _arraySizeCombo.addModifyListener(new ModifyListener(){
            @Override
            public void modifyText(ModifyEvent e)
            {
                if(e.getSource() instanceof Combo)
                {
                    Combo source = (Combo) e.getSource();
                    // Stored before the checks below, which multiply by it for array types: array
                    // size 8 with 2 modules of a 4-byte type gives 64 pending bytes.
                    int comboValue = Integer.parseInt(source.getText());
                    
                    _ethipGUIElements.setModuleArraySize(comboValue);
                    _addModuleButton.setEnabled(isAddModuleAllowed());
                    updateNbrOfBytes();
                }
            }
        });
	    // Starts disabled; ModuleListSelectionListener and refreshModuleSection enable it only
	    // when the chosen palette entry is an array type.
	    _arraySizeCombo.setEnabled(false);
	    
	    builder.add(Label.class, Messages.EthipSelectedModuleSize + ":");
	    _moduleSize    = builder.add(Text.class, EthipTags.TotalNumberOfElements, SwtBuilder.layoutData(GridData.class, SwtBuilder.WIDTHHINT(30)));
	    _moduleSize.setEnabled(false);
	    
	    builder.add(Label.class, "\n\n");
		// Pressing this button, double-clicking a palette entry and pressing Enter in the palette
		// all run doFormAddModule.
		_addModuleButton     = builder.add(Button.class, Messages.EthipAddModule, EthipTags.AddModule, SwtBuilder.layoutData(GridData.class, SwtBuilder.WIDTHHINT(83)));
		builder.add(Label.class, "\n");
		builder.add(Label.class, "                               ");

        _manageEnabledComponents.put(EthipTags.AddModule.toString(), _addModuleButton);
		_addModuleButton.addSelectionListener(new AddModuleButtonListener());
	    
	    builder.end();
	    builder.end();
	    builder.end();

	    
        // Section for the bytes consumed
        builder.add(Section.class, Messages.EthipBytesRemaining, Section.TITLE_BAR, SwtBuilder.layoutData(RowData.class, SwtBuilder.WIDTH(370), SwtBuilder.HEIGHT(200)));
        
        builder.add(Composite.class, SwtBuilder.layout(GridLayout.class, SwtBuilder.NUMCOLUMNS(2)));
        builder.add(Label.class,Messages.EthipBytesRemaining + ":");
        _bytesRemaining = builder.add(Text.class, EthipTags.BytesRemaining, SwtBuilder.layoutData(GridData.class, SwtBuilder.WIDTHHINT(23)));
        _bytesRemaining.setEnabled(false);
        builder.add(Label.class,Messages.EthipBytesConfigured + ":");
        _bytesConfigured = builder.add(Text.class, EthipTags.BytesConfigured, SwtBuilder.layoutData(GridData.class, SwtBuilder.WIDTHHINT(23)));
        _bytesConfigured.setEnabled(false);
        builder.end();
        builder.end();
        builder.end();
        
        // Section with the configured virtual modules
	    builder.add(Section.class, Messages.EthipConfiguredVirtualModules, Section.TITLE_BAR, gridData_5b);
	    builder.add(Composite.class, SwtBuilder.layout(RowLayout.class, SwtBuilder.TYPE(SWT.HORIZONTAL)));
		Composite moduleConfigClientComposite = builder.add(Composite.class, SwtBuilder.layout(GridLayout.class));
		// The module table is built with the toolkit inside this composite, not through the
		// builder; it relies on _toolkit, which is set at the start of createFormContent.
		createModuleTableComposite( moduleConfigClientComposite );
	    _deleteModuleButton = builder.add(Button.class, Messages.EthipDeleteModule, EthipTags.DeleteModule, SwtBuilder.layoutData(GridData.class, SwtBuilder.WIDTHHINT(83)));
        _deleteModuleButton.addSelectionListener(new DeleteModuleButtonSelectionListener());

        _manageEnabledComponents.put(EthipTags.DeleteModule.toString(), _deleteModuleButton);
        
	    builder.end();
	}

	private Composite createModuleTableComposite( Composite moduleConfigClientComposite)
	{
		Composite moduleTableComposite = _toolkit.createComposite(moduleConfigClientComposite);
        moduleTableComposite.setLayout(new GridLayout());
        moduleTableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        createModuleTable(moduleTableComposite);
        return moduleTableComposite;
	}
	
	/**
	 * Creates the module viewer, its columns, drag and drop, context menu and listeners, then
	 * loads rows for the already selected assembly. The content provider must be set before
	 * loadModuleTable calls setInput, and the selection listener is added only after that first
	 * load.
	 */
	private void createModuleTable(Composite moduleTableComposite)
	{
        // MULTI lets several modules be deleted or dragged together; deleteModule works on the
        // whole selection.
        _moduleTableViewer     = new TableViewer(moduleTableComposite, SWT.FLAT | SWT.FULL_SELECTION | SWT.MULTI);
        Table moduleTable      = _moduleTableViewer.getTable();
        
		GridData gridData_53 = new GridData(SWT.FILL, SWT.FILL, false, false);
		gridData_53.heightHint = 270;
		gridData_53.widthHint = 529;

		// The table and its viewer are tagged at index 0, and the tag name is stored as widget
		// data under "name"; the assembly table and the instance box use the same scheme.
		Tag mt = EthipTags.ConfiguredModules;
		mt.tag (0, moduleTable);
		mt.tag (0, _moduleTableViewer);
		
		moduleTable.setData("name", Tag.getTagName(mt));
        _manageEnabledComponentsReadOnlyDisabled.put(EthipTags.ConfiguredModules.toString(), moduleTable);
		
		moduleTable.setLayoutData(gridData_53);
        moduleTable.setLinesVisible(true);
        moduleTable.setHeaderVisible(true);
        // Releasing Delete on the table deletes the selected modules.
        moduleTable.addKeyListener(new DeleteModuleKeyListener());
        
        createModuleTableColumns();
        
        ArrayContentProvider contentProvider = new ArrayContentProvider();
        _moduleTableViewer.setContentProvider(contentProvider);	
        
        // Copy, move and link are all offered; LocalTransfer carries objects within the same
        // workbench, and both adapters receive this form.
        int dndOperations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;
        Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };
        _moduleTableViewer.addDragSupport(dndOperations, transfers, new ModuleTableItemDragAdapter(_moduleTableViewer, this));    
        _moduleTableViewer.addDropSupport(dndOperations, transfers, new ModuleTableItemDropAdapter(_moduleTableViewer, this));
        

        ((EthipEditor)this.getEditor()).createContextMenuFor(_moduleTableViewer);
        ((EthipEditor)this.getEditor()).setCurrentViewer(_moduleTableViewer);
        
        _moduleTableViewer.getTable().select(0);
        
        // Fills the table from _ethipAssemblySelected, which createAssemblyTable set earlier in
        // createFormContent.
        loadModuleTable();
        
        // Added after the first load, so filling the table does not run it.
        _moduleTableSelectionListener = new ModuleTableSelectionChangeListener();
        _moduleTableViewer.addSelectionChangedListener(_moduleTableSelectionListener);
        
        // On focus the shared selection provider switches to this viewer, so workbench actions see
        // the module selection.
        moduleTable.addFocusListener(new FocusListener(){

            @Override
            public void focusGained(FocusEvent e)
            {
                selectionProvider.setSelectionProviderDelegate(_moduleTableViewer);
            }

            @Override
            public void focusLost(FocusEvent e)
            {
            }});
        
        getEditorSite().setSelectionProvider(selectionProvider);
	}

	/**
	 * Creates five columns: a zero-width helper, then slot, name, start byte and length. Slot and
	 * start byte are derived per cell by scanning the selected assembly's module list for the row
	 * object. They are therefore recomputed whenever the table refreshes, and each such cell costs
	 * one pass over the list.
	 */
	private void createModuleTableColumns()
	{

	    /**
	     * This SWT_FIX table column is required for the first column never to be rendered empty.
	     */
        TableViewerColumn SWT_FIX = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
        
        SWT_FIX.getColumn().setWidth(0);
        SWT_FIX.getColumn().setResizable(false);
        SWT_FIX.getColumn().setMoveable(false);
        SWT_FIX.getColumn().setToolTipText("");
        SWT_FIX.getColumn().setText("");
        SWT_FIX.setLabelProvider(new CellLabelProvider() {
              @Override
              public void update(ViewerCell dummyCell) {}
        });
        
		TableViewerColumn moduleSlotColumn = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
	    moduleSlotColumn.getColumn().setText(Messages.EthipModuleSlot);
	    moduleSlotColumn.getColumn().setWidth(COLUMN_WIDTH);
	    moduleSlotColumn.setLabelProvider(new CellLabelProvider() {
	          @Override
	          public void update(ViewerCell slotCell) {
	              // Shows 0 when no assembly is selected or the row is not found in its list.
	              int slotNumber = 0;
	              
	              if(_ethipAssemblySelected instanceof StInputAssembly)
	              {
	                  StInputAssembly assembly = (StInputAssembly) _ethipAssemblySelected;
	                  
	                  for(int i=0; i<assembly.getInputModuleList().size(); i++)
	                  {
	                      // == compares identity, so the rows must be the model's own module
	                      // objects, which loadModuleTable supplies.
	                      if( assembly.getInputModuleList().get(i) == slotCell.getElement())
	                      {
	                          slotNumber = i;
	                          break;
	                      }
	                  }
	              }
	              else if(_ethipAssemblySelected instanceof StOutputAssembly)
	              {
	                  StOutputAssembly assembly = (StOutputAssembly) _ethipAssemblySelected;
	                  
	                  for(int i=0; i<assembly.getOutputModuleList().size(); i++)
	                  {
	                      if( assembly.getOutputModuleList().get(i) == slotCell.getElement())
	                      {
	                          slotNumber = i;
	                          break;
	                      }
	                  }
	              }
	              
	              slotCell.setText(slotNumber+"");
	          }
	        });
	    
	    
		TableViewerColumn moduleNameColumn = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
	    moduleNameColumn.getColumn().setText(Messages.EthipModuleName);
	    moduleNameColumn.getColumn().setWidth(COLUMN_WIDTH);
	    moduleNameColumn.setLabelProvider(new CellLabelProvider() {
	          @Override
	          public void update(ViewerCell nameCell)
	          {
	              EthipModule module = (EthipModule) nameCell.getElement();
	              String moduleName = module.getModuleName();
	              nameCell.setText(moduleName);
	          }
        });
	    
		// Start byte is the sum of the byte sizes of all modules before the row in the list: sizes
		// 2, 4 and 8 give starts 0, 2 and 6.
		TableViewerColumn startByteColumn = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
	    startByteColumn.getColumn().setText( Messages.EthipStartByte );
	    startByteColumn.getColumn().setWidth(COLUMN_WIDTH);
	    startByteColumn.setLabelProvider(new CellLabelProvider() {
	          @Override
	          public void update(ViewerCell startCell) {
	              int startByte = 0;
	              
	              
	              if( _ethipAssemblySelected instanceof StInputAssembly )
	              {
	                  StInputAssembly assembly = (StInputAssembly) _ethipAssemblySelected;
	                  int tmpStartByte = 0;
	                  
	                  for(EthipModule module : assembly.getInputModuleList())
	                  {
	                      if( module == startCell.getElement())
	                      {
	                          startByte = tmpStartByte;
	                          break;
	                      }
	                      
	                      // Added only after the comparison, so a row's own size never counts
	                      // toward its own start.
	                      tmpStartByte += module.calculateByteSize();
	                      
	                  }
	              }
	              else
	              {
	                  if( _ethipAssemblySelected instanceof StOutputAssembly )
	                  {
	                      StOutputAssembly assembly = (StOutputAssembly) _ethipAssemblySelected;
	                      int tmpStartByte = 0;
	                      
	                      for(EthipModule module : assembly.getOutputModuleList())
	                      {
	                            if( module == startCell.getElement())
	                            {
	                                startByte = tmpStartByte;
	                                break;
	                            }
	                            
	                            tmpStartByte += module.calculateByteSize();
	                      }
	                  }
	                  else
	                  {
	                      // Rows exist only while an assembly is selected, because loadModuleTable
	                      // shows an empty list otherwise; this throw is reached when the selected
	                      // object is neither assembly kind.
	                      throw new RuntimeException("Unknown EthipAssembly type " + _ethipAssemblySelected);
	                  }
	              }
	              startCell.setText(Integer.toString(startByte));
	          }
	        });
	    
		// Uses the same calculateByteSize figure that the start-byte column adds up.
		TableViewerColumn byteLengthColumn = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
	    byteLengthColumn.getColumn().setText( Messages.EthipModuleLength );
	    byteLengthColumn.getColumn().setWidth(COLUMN_WIDTH);
	    byteLengthColumn.setLabelProvider(new CellLabelProvider() {
	          @Override
	          public void update(ViewerCell lengthCell) {
	              EthipModule module = (EthipModule) lengthCell.getElement();
	              int moduleSize = module.calculateByteSize();
	              
	              lengthCell.setText(Integer.toString(moduleSize));
	          }
	        });
	}

	/**
	 * Fills the cycle-time section with the EthipCycleTimeGroup controls and adds them to
	 * _manageEnabledComponents, so locking the form covers them too. It needs _errorManager and
	 * _toolkit, both set at the start of createFormContent.
	 */
	private Composite createCycleTimeSection(Section cycletimeSection)
	{
		Composite cycletimeConfigClientComposite = _toolkit
				.createComposite(cycletimeSection);
		cycletimeConfigClientComposite.setLayout(new GridLayout());
		cycletimeConfigClientComposite.setLayoutData(new GridData(
				SWT.LEFT, SWT.TOP, false, false));
		_ethipCycleTimeGroup = new EthipCycleTimeGroup();
		Map<String, Control> cycleTimeGUIComponents = _ethipCycleTimeGroup.createCycleTimeGroup(_errorManager, _toolkit, cycletimeConfigClientComposite, getEthipConfiguration());
	    // putAll overwrites any entry already stored under the same key.
	    _manageEnabledComponents.putAll(cycleTimeGUIComponents);


	    cycletimeSection.setClient(cycletimeConfigClientComposite);

		return cycletimeSection;
	}

	/**
	 * Valid only after createCycleTimeSection has created the group; before that the field is
	 * null.
	 */
	private void refreshCycle()
	{
			_ethipCycleTimeGroup.refreshCycleTime(); 
	}

	/**
	 * Builds the whole page. A left column at 42% width holds the product identity; a right column
	 * holds the cycle time; below them come the assembly section (add and delete buttons, assembly
	 * table, instance number, byte order, status word, run-idle) and then the module area.
	 * Afterwards it selects the first array size, lays out the form, loads all values from the
	 * model and decides whether the form is editable. The toolkit and error manager are set first
	 * because the cycle-time group and the table builders use them.
	 */
	@Override
    protected void createFormContent(final IManagedForm managedForm)
	{
        
        _toolkit = managedForm.getToolkit();
	    _errorManager = new EthipErrorManager(managedForm);
	    
		ScrolledForm scrolledForm = managedForm.getForm();
		scrolledForm.setText(Messages.EthipConfigurator);
        scrolledForm.getBody().setLayout(new GridLayout(2, false));

		
		RowLayout rl_55 = new RowLayout(SWT.HORIZONTAL);
		rl_55.marginBottom = 0;
		rl_55.marginTop = 0;
        rl_55.marginLeft = 0;
        rl_55.marginRight = 0;
		rl_55.marginHeight = 0;
		rl_55.marginWidth = 0;
		rl_55.fill = true;
		rl_55.wrap = false;

		RowLayout rl_5c = new RowLayout(SWT.VERTICAL);
		rl_5c.marginBottom = 0;
		rl_5c.marginTop = 0;
		rl_5c.marginRight = 0;
		rl_5c.marginHeight = 0;
		rl_5c.marginWidth = 0;
		rl_5c.fill = true;
        
        GridLayout gridLayout = new GridLayout(2, false);
        gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginBottom = 8;
        
        GridData gridData2 = new GridData();
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.horizontalAlignment = SWT.FILL;
        
	    FormToolkit tk  = managedForm.getToolkit();
        Composite body  = scrolledForm.getBody();
	    // Every control this builder creates is tied to ID, which SelectFirstItem later uses to
	    // find the array-size combo.
	    _swtBuilder = new SwtBuilder(managedForm, ID);
       
        rl_5c.marginRight = 5;
        
        
        _swtBuilder.add(Composite.class, body, rl_5c);
        
        FillLayout outerLayout = new FillLayout();
        outerLayout.marginHeight = 0;
        outerLayout.marginWidth = 0;
        Composite outer = _swtBuilder.add(Composite.class,outerLayout);
        
        FormLayout formLayout = new FormLayout();
        formLayout.marginHeight = 0;
        formLayout.marginWidth = 0;
        formLayout.spacing = 0;
        outer.setLayout(formLayout);
        
        Composite innerLeft = _swtBuilder.add(Composite.class, gridLayout);
        
        // The left column runs from the left edge to 42% of the width over the full height; the
        // right column below attaches to its right edge and runs to 100%.
        FormData fData= new FormData();
        fData.top = new FormAttachment(0);
        fData.left = new FormAttachment(0);
        fData.right = new FormAttachment(42);
        fData.bottom = new FormAttachment(100);
        
        innerLeft.setLayoutData(fData);

		/** 
		 * Identity Object Configuration
		 */
		_swtBuilder.add(Section.class, Messages.EthipIdentityObjectConfiguration, Section.TITLE_BAR, gridData2);
		_swtBuilder.add(Composite.class, gridLayout);
        
        // Its listener writes the default-product flag and reloads code and name from the model.
        _useDeviceName = _swtBuilder.add(Button.class ,SWT.CHECK ,Messages.EthipUseDefaultName, EthipTags.DefaultName);
		_useDeviceName.addSelectionListener(new ChangeDeviceName());
        _manageEnabledComponents.put(EthipTags.DefaultName.toString(), _useDeviceName);
        
        _swtBuilder.add(Label.class,  "  ");
        _swtBuilder.add(Label.class,  Messages.EthipProductCode);
		// Product code and name are read-only displays filled by refreshProductCodeArea.
		_productCode     = _swtBuilder.add(Text.class, "", EthipTags.ProductCode, SwtBuilder.layoutData(GridData.class, SwtBuilder.WIDTHHINT(25)));
        _productCode.setEnabled(false);
        _swtBuilder.add(Label.class,  Messages.EthipProductName);
		_productName     = _swtBuilder.add(Text.class, "", EthipTags.ProductName, SwtBuilder.layoutData(GridData.class, SwtBuilder.WIDTHHINT(160)));
        _productName.setEnabled(false);
		_swtBuilder.end();
		_swtBuilder.end();
		_swtBuilder.end();
		
		
		Composite innerRight = _swtBuilder.add(Composite.class, new GridLayout());
		
        // The right column's GridLayout is replaced by the FillLayout, so the cycle-time section
        // fills it.
        innerRight.setLayout(outerLayout);
        
        fData= new FormData();
        fData.top = new FormAttachment(0);
        fData.left = new FormAttachment(innerLeft);
        fData.right = new FormAttachment(100);
        fData.bottom = new FormAttachment(100);
        innerRight.setLayoutData(fData);
		
		
		/** 
		 * Cycle Time Configuration
		 */
		Section cycletimeSection = _swtBuilder.add(Section.class, Messages.EthipCycleTimeConfiguration, Section.TITLE_BAR);

		createCycleTimeSection(cycletimeSection);
		_swtBuilder.end();
		_swtBuilder.end();
		_swtBuilder.end();

        //Assembly Section
        rl_5c.marginRight = 0;
		_swtBuilder.add(Section.class, Messages.EthipScannerAssemblyIConfig, Section.TITLE_BAR);
		_swtBuilder.add(Composite.class, SwtBuilder.layout(RowLayout.class, SwtBuilder.TYPE(SWT.VERTICAL)));
		_swtBuilder.add(Composite.class, SwtBuilder.layout(RowLayout.class, SwtBuilder.TYPE(SWT.HORIZONTAL)));
		_swtBuilder.add(Composite.class, SwtBuilder.layout(RowLayout.class, SwtBuilder.TYPE(SWT.VERTICAL)));
        // no style: SWT.CENTER shares its bit with SWT.EMBEDDED, which makes a composite that shows no children on GTK
        _swtBuilder.add(Composite.class, SwtBuilder.layout(RowLayout.class, SwtBuilder.TYPE(SWT.VERTICAL), SwtBuilder.FILL(true)), SwtBuilder.layoutData(RowData.class));
		_swtBuilder.add(Label.class,  "");
        // The model's StInputAssembly is presented with output-assembly wording, as the assembly
        // type column also does, so the button that creates one carries the AddOutputAssembly
        // message and tag. The StOutputAssembly button below is the reverse.
        _addStInputAssemblyButton  = _swtBuilder.add(Button.class, Messages.EthipAddOutputAssembly, EthipTags.AddOutputAssembly);
		_addStInputAssemblyButton.addSelectionListener(new AddStInputAssemblyButtonListener());
        _manageEnabledComponents.put(EthipTags.AddOutputAssembly.toString(), _addStInputAssemblyButton);
		
		_addStOutputAssemblyButton = _swtBuilder.add(Button.class, Messages.EthipAddInputAssembly, EthipTags.AddInputAssembly);
		_addStOutputAssemblyButton.addSelectionListener(new AddStOutputAssemblyButtonListener());
		
        _manageEnabledComponents.put(EthipTags.AddInputAssembly.toString(), _addStOutputAssemblyButton);
		 _deleteAssemblyButton = _swtBuilder.add(Button.class, Messages.EthipDeleteAssembly, EthipTags.DeleteAssembly, 2, 64);
         _deleteAssemblyButton.addSelectionListener(new DeleteAssemblyButtonSelectionListener());
         // Stays disabled until an assembly is selected.
         _deleteAssemblyButton.setEnabled(false);
        _manageEnabledComponents.put(EthipTags.DeleteAssembly.toString(), _deleteAssemblyButton);
		_swtBuilder.end();//close delete assembly section
		_swtBuilder.end();//close add assembly section
		
		 _swtBuilder.add(Label.class,  "  ");
	
		 Composite  assemblyTableClientComposite = _swtBuilder.add(Composite.class, SwtBuilder.layout(GridLayout.class, SwtBuilder.NUMCOLUMNS(1)));
		 // Building the assembly table also selects its first row and sets _ethipAssemblySelected,
		 // which the module area built later relies on.
		 createAssemblyTableComposite(assemblyTableClientComposite,_swtBuilder);
		 _swtBuilder.end();//close assemblies table
		 
		 _swtBuilder.add(Label.class,  "  ");//add separator
        _swtBuilder.add(Composite.class, SwtBuilder.layout(GridLayout.class, SwtBuilder.NUMCOLUMNS(1)));
        _swtBuilder.add(Group.class, SWT.SHADOW_ETCHED_IN, Messages.EthipselectedInstanceProperties, SwtBuilder.layout(GridLayout.class),SwtBuilder.layoutData(GridData.class) );

        Composite instanceNbrComposite = _swtBuilder.add(Composite.class, SwtBuilder.layout(GridLayout.class, SwtBuilder.NUMCOLUMNS(2)));

        _swtBuilder.add(Label.class,Messages.EthipAssemblyInstance + ":");
		// Created with the toolkit rather than the builder, so it is tagged and named by hand
		// below.
		_instanceNbrTextbox     = _toolkit.createText(instanceNbrComposite, "", SWT.BORDER);

        Tag it = EthipTags.InstanceNumber;
        
		it.tag ( 0, _instanceNbrTextbox);
		_instanceNbrTextbox.setData("name", Tag.getTagName(it));

		// The modify listener only checks and colours the text on each change. The value is
		// written to the model on Enter or on focus loss, both through changeInstanceNumber.
		_instanceNbrTextbox.addModifyListener(new InstanceNbrTextboxListener());
		_instanceNbrTextbox.addKeyListener(new InstanceNbrReturnKeyListener());
        _manageEnabledComponents.put(EthipTags.InstanceNumber.toString(), _instanceNbrTextbox);
		_instanceNbrTextbox.addFocusListener(new InstanceNbrFocusListener());
        
        _swtBuilder.end();//end instance nbr composite

		 _swtBuilder.add(Composite.class, SwtBuilder.layout(RowLayout.class, SwtBuilder.TYPE(SWT.HORIZONTAL)));
		 
		 //SWAP BYTES GROUP
		 _swtBuilder.add(Group.class,SWT.SHADOW_ETCHED_IN, Messages.EthipSwapBytes, SwtBuilder.layout(GridLayout.class),SwtBuilder.layoutData(RowData.class));

         _bigEndian = _swtBuilder.add(Button.class ,SWT.RADIO, Messages.EthipBigEndian, EthipTags.BigEndian);
         _littleEndian = _swtBuilder.add(Button.class ,SWT.RADIO, Messages.EthipLittleEndian, EthipTags.LittleEndian);

         // Only the big radio has a listener. SWT also sends a selection event to the radio that
         // is being cleared, so choosing little fires it too, and the listener reads big's state
         // to pick the value.
         _bigEndian.addSelectionListener(new EndianessModifyListener());
         
         _manageEnabledComponents.put(EthipTags.BigEndian.toString(), _bigEndian);
         _manageEnabledComponents.put(EthipTags.LittleEndian.toString(), _littleEndian);

         _swtBuilder.end();//end swap bytes group
         
         //RUN IDLE HEADER AND STATUS WORD CHECKBOXES
		 _swtBuilder.add(Composite.class, SwtBuilder.layout(RowLayout.class, SwtBuilder.TYPE(SWT.VERTICAL)));
		 // updateAssemblyParameters enables the status word only for an editable StOutputAssembly
		 // whose validator allows the toggle, and it leaves run-idle disabled in every branch.
		 _useStatusWordCheckbox = _swtBuilder.add(Button.class ,SWT.CHECK, Messages.EthipEnableStatusWord, EthipTags.EnableStatusWord);
         _statusLabel =  _swtBuilder.add(Label.class,Messages.OnlyScannerInputAssembly);
		_useStatusWordCheckbox.addSelectionListener(new StatusWordCheckboxSelectionListener());
         _manageEnabledComponents.put(EthipTags.EnableStatusWord.toString(), _useStatusWordCheckbox);

		 _runIdleHeaderCheckbox = _swtBuilder.add(Button.class ,SWT.CHECK, Messages.EthipEnableRunIdle, EthipTags.EnableRunIdle);
         _runIdleLabel = _swtBuilder.add(Label.class, Messages.OnlyScannerOutputAssembly);
         _runIdleLabel.setForeground(Display.getCurrent().getSystemColor(33));
		_runIdleHeaderCheckbox.addSelectionListener(new RunIdleCheckboxSelectionListener());
         _manageEnabledComponents.put(EthipTags.EnableRunIdle.toString(), _runIdleHeaderCheckbox);

		_swtBuilder.end();
		_swtBuilder.end();
		_swtBuilder.end();
		_swtBuilder.end();
		_swtBuilder.end();
		_swtBuilder.end();
		_swtBuilder.end();//end main  composite

		// The module area is built after the left column has been closed, inside the body
		// composite opened first.
		virtualModuleConfiguration(_swtBuilder);
        _swtBuilder.end();
        
	    // Looks up the control tagged with the given tag for this form, selects its first entry if
	    // it is a combo or list, and fires Selection so the listeners run as if the user had made
	    // the choice.
	    class SelectFirstItem {
	        public void inList( Tag tag ) 
	        {
	            Control o = tag.getTaggedObject(ID, Control.class);
	            
	            if(o instanceof Combo)
	            {
	                ((Combo)o).select(0);
	            }
	            else if (o instanceof org.eclipse.swt.widgets.List)
	            {
	                ((org.eclipse.swt.widgets.List)o).select(0);
	            }
	            
	            // select on a Combo or List sends no Selection event, hence the explicit notify.
	            o.notifyListeners(SWT.Selection, new Event());
	        }
	    }
	    
	     SelectFirstItem selectFirstItem = new SelectFirstItem();
	     // NumberOfElements tags the array-size combo, so this selects array size 2 at start.
	     selectFirstItem .inList(EthipTags.NumberOfElements);

         scrolledForm.setExpandHorizontal(true);
         scrolledForm.setExpandVertical(true);
         scrolledForm.computeSize(-1,-1);
         scrolledForm.pack();
         refreshProductCodeArea();
         updateElements();
         // The form is locked when the project is inactive, when AccessController reports access
         // level 1, or when the editor forbids active input. activateGUIComponents(true) also runs
         // updateElements.
         if((!PlatformLogicPlugin.getProjectManager().getPasProject(getEthipConfiguration()).isActive()) || (AccessController.getAccessLevel() == 1) || !_ethipEditor.isFormEditorInputAllowedToBeActive()){
             activateGUIComponents(false);
         }else{
             activateGUIComponents(true);            
         }

         // The status label's colour follows whether the status-word checkbox ended up enabled;
         // the assembly selection listener repeats this.
         if (_useStatusWordCheckbox.getEnabled()) {
             _statusLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
         } else {
             _statusLabel.setForeground(Display.getCurrent().getSystemColor(33));
         }

         updateConfigurationWarning();
    }

    /**
     * Reloads every widget from the model: product fields, cycle time, assembly table, instance
     * number and byte order, assembly parameters, module table, byte counters and palette. It runs
     * after each model edit made from this form and from activateGUIComponents(true).
     */
    public void updateElements()
	{
		_useDeviceName.setSelection(getEthipConfiguration().isProductDefault());
		refreshProductCodeArea();
		refreshCycle();

		// The selection is read before loadAssemblyTable replaces the input, and this captured
		// assembly supplies the byte order and instance number below.
		IStructuredSelection structuredSelection=(IStructuredSelection)_assemblyTableViewer.getSelection();
		EthipAssembly assembly=(EthipAssembly)structuredSelection.getFirstElement();
		
		loadAssemblyTable();
		refreshAssemblySection();
		if(!structuredSelection.isEmpty()){
			_instanceNbrTextbox.setEnabled(true);
			String endianess=assembly.getEndianess();
			// Any value other than "big" selects the little radio here; updateAssemblyParameters
			// then sets both radios again from _ethipAssemblySelected and throws on unknown
			// values.
			if(endianess.compareTo("big")==0){
				_bigEndian.setSelection(true);
			}else{
				_littleEndian.setSelection(true);
			}
			int tmpInstanceNbr=assembly.getInstanceNbr();
			_instanceNbrTextbox.setText(Integer.toString(tmpInstanceNbr));
		}else
		{
			_instanceNbrTextbox.setEnabled(false);
		}
		updateAssemblyParameters(); 
	
		loadModuleTable();
		updateBytesRemaining();
		updateBytesConfigured();
		
		// The palette is replaced only when its first item does not match the list for the
		// selected kind, so an unchanged palette keeps the user's choice. For example, an
		// StOutputAssembly with 16IX on top gets the output list with its first entry selected.
		if(_assemblyTableViewer.getTable().getItemCount()!=0)
		{
		    if( _ethipAssemblySelected instanceof StInputAssembly )
		    {
		        if(_mainModuleList.getItemCount() == 0 || _inputModuleList.getItem(0).compareTo( _mainModuleList.getItem(0) )!=0   )
		        {
		            _mainModuleList.setItems(_inputModuleList.getItems());
		            _mainModuleList.select(0);
		        } 
		            
		    }
		    else if( _ethipAssemblySelected instanceof StOutputAssembly )
		    {
		        if(_mainModuleList.getItemCount() == 0  ||  _outputModuleList.getItem(0).compareTo( _mainModuleList.getItem(0) )!=0   )
		        {
		            _mainModuleList.setItems(_outputModuleList.getItems()); 
		            _mainModuleList.select(0);
		        }    
		    }
		}
		// Runs last, so the buttons and warnings use the freshly loaded tables.
		refreshModuleSection();
	}
	
	/**
	 * Each add button is enabled exactly when its assembly count is below the device limit; the
	 * editable flag is not consulted here.
	 */
	private void updateAddAssemblyButtonState()
	{
	    if( isAddStInputAssemblyAllowed() )
	    {
	        _addStInputAssemblyButton.setEnabled(true);
	    }
	    else
	    {
	        _addStInputAssemblyButton.setEnabled(false);
	    }
	    
        if( isAddStOutputAssemblyAllowed() )
        {
            _addStOutputAssemblyButton.setEnabled(true);
        }
        else
        {
            _addStOutputAssemblyButton.setEnabled(false);
        }
	}

	/**
	 * Deletes all selected modules from the selected assembly, refreshes, then selects a row near
	 * the old position using the first selected index. With four rows and row 1 deleted, row 1
	 * (the former row 2) is selected. With five rows and rows 3 and 4 deleted, three rows remain
	 * and the last one, row 2, is selected.
	 */
	public void deleteModule()
	{
	    if( !isEditable)
	    {
	        return;
	    }
	    
	    IStructuredSelection structuredSelection = (IStructuredSelection) _moduleTableViewer.getSelection();
	    
	    if( !structuredSelection.isEmpty())
	    {
	        int selIndex=_moduleTableViewer.getTable().getSelectionIndex();
	        Object sel[]=structuredSelection.toArray();
	        java.util.List<EthipModule> selectedModules = new ArrayList<EthipModule>();
	        
	        for(Object obj: sel)
	        {
	            // Eclipse Assert throws AssertionFailedException if anything other than a module
	            // is selected.
	            Assert.isTrue(EthipPackage.eINSTANCE.getEthipModule().isInstance(obj));
	            selectedModules.add((EthipModule)obj);
	        }
	        
	        // An assembly is only one kind, so at most one of these deletes runs.
	        if( _ethipAssemblySelected instanceof StInputAssembly )
	        {
	            EthipEditUtil.deleteModule(getEthipConfiguration(), (StInputAssembly)_ethipAssemblySelected, selectedModules);
	        }
	        if( _ethipAssemblySelected instanceof StOutputAssembly)
	            EthipEditUtil.deleteModule(getEthipConfiguration(), (StOutputAssembly)_ethipAssemblySelected, selectedModules);
	        
	        // The remembered index is applied only after updateElements has reloaded the table
	        // from the model.
	        updateElements();
	        
	        if(!isModuleTableViewerContentEmpty())
	        {
	            if(selIndex>-1 && _moduleTableViewer.getTable().getItemCount() > selIndex)
	                _moduleTableViewer.getTable().setSelection(selIndex);
	            else if(_moduleTableViewer.getTable().getItemCount() <= selIndex)
	                _moduleTableViewer.getTable().setSelection(_moduleTableViewer.getTable().getItemCount()-1);
	            else
	                _moduleTableViewer.getTable().setSelection(_moduleTableViewer.getTable().getItemCount()-1);
	            
                // Setting the viewer's own selection again fires selection-changed, so the Delete
                // button and the site's selection provider see the new row.
                _moduleTableViewer.setSelection(_moduleTableViewer.getSelection());
                selectionProvider.setSelectionProviderDelegate(_moduleTableViewer);
	        }
	        
	        // Rechecked because the freed bytes may now fit the pending addition.
	        _addModuleButton.setEnabled(isAddModuleAllowed());
	    }
	}
	
  /**
   * True only when the text parses as an int and the validator accepts that number for the
   * configuration. An empty string, "abc" or an overflowing number is logged and gives false.
   */
  private boolean isValidInstanceNbr()
    {
        try
        {
            final boolean isValid=isChgInstanceNbrAllowed(getEthipConfiguration(), Integer.parseInt(_instanceNbrTextbox.getText()));
            return isValid;
        }
        catch( Exception e)
        {
            ExceptionLogger.handledException("Integer parsing resulted in error, safe to ignore!", e);
        }
       return false;
    }
   
  
 
   /**
    * Only checks that the text parses: "12" and "-3" pass, "" and "1x" fail.
    */
   private boolean isValidNbr()
   {
       boolean isValid=true;
       try
       {
           Integer.parseInt(_instanceNbrTextbox.getText());
       }
       catch( Exception e)
       {
           ExceptionLogger.handledException("Integer parsing resulted in error, safe to ignore!", e);
           return false;
       }
      return isValid;
   }
	/**
	 * Commits the typed instance number. A valid number is written to the selected assembly and
	 * the section is refreshed; otherwise the box goes back to the assembly's current number.
	 * Every path resets the background, and setting the text reruns the modify listener, which
	 * then sees the assembly's own number. Example: for assembly 100, typing 101 when 101 is
	 * already used puts 100 back.
	 */
	private void changeInstanceNumber()
	{
	    // Clears the message posted while typing; an invalid number is reset below, so the message
	    // would otherwise outlive it.
	    _errorManager.removeMessage("instanceNbrExist", IMessageProvider.INFORMATION);
		try
		{
			final int newInstNbr=Integer.parseInt(_instanceNbrTextbox.getText());
			if(isChgInstanceNbrAllowed( getEthipConfiguration(), newInstNbr)){
				_instanceNbrTextbox.setBackground(_instanceNbrTextbox.getDisplay().getSystemColor(SWT.COLOR_WHITE)); 

				// Uses the assembly table's selection, not _ethipAssemblySelected; with nothing
				// selected, nothing is written.
				IStructuredSelection structuredSelection=(IStructuredSelection)_assemblyTableViewer.getSelection();
				EthipAssembly assembly=(EthipAssembly)structuredSelection.getFirstElement();
				if(assembly!=null)
				{
				    EthipEditUtil.setInstanceNbr(assembly, newInstNbr);
				    refreshAssemblySection();
				}
			}else{
				_instanceNbrTextbox.setBackground(_instanceNbrTextbox.getDisplay().getSystemColor(SWT.COLOR_WHITE));	

				IStructuredSelection structuredSelection=(IStructuredSelection)_assemblyTableViewer.getSelection();
				EthipAssembly assembly=(EthipAssembly)structuredSelection.getFirstElement();
				_instanceNbrTextbox.setText(Integer.toString(assembly.getInstanceNbr()));
			}
			
		}
		catch( Exception e)
		{
	        // Reached for unparsable text such as "12a", and the current number is restored the
	        // same way.
	        ExceptionLogger.handledException("Integer parsing resulted in error, safe to ignore!", e);
			_instanceNbrTextbox.setBackground(_instanceNbrTextbox.getDisplay().getSystemColor(SWT.COLOR_WHITE));	

			IStructuredSelection structuredSelection=(IStructuredSelection)_assemblyTableViewer.getSelection();
			EthipAssembly assembly=(EthipAssembly)structuredSelection.getFirstElement();
			_instanceNbrTextbox.setText(Integer.toString(assembly.getInstanceNbr()));
		}
	}
	
	/**
	 * Both fields are reloaded from the model after the flag is written.
	 */
	private void setProduct(boolean devNameSel)
	{
	    EthipEditUtil.setProductDefault(getEthipConfiguration(), devNameSel);
		refreshProductCodeArea();
	}

    /**
     * Both fields are disabled, so this method is their only source.
     */
    public void refreshProductCodeArea()
	{
        _productCode.setText(Integer.toString(getEthipConfiguration().getProductCode()));
        _productName.setText(getEthipConfiguration().getProductName());
	}

    /**
     * Compares the number of StInputAssembly objects with the limit EthipDDFUtils gives for the
     * device's order number and release cycle. With a limit of 2, one existing assembly allows
     * another and two allow none.
     */
    private boolean isAddStInputAssemblyAllowed()
	{
        Device d = EthipModelUtils.getDevice(getEthipConfiguration());
        final boolean isAllowed = getEthipConfiguration().getStInputAssemblyList().size() < EthipDDFUtils.getMaxNumberInputAssemblies(d.getOrderNo(), d.getReleaseCycleNumber());
        if(isAllowed) return true;
        return false;
	}
	
    /**
     * The same rule for StOutputAssembly, using the device's output limit.
     */
    private boolean isAddStOutputAssemblyAllowed()
	{
        Device d = EthipModelUtils.getDevice(getEthipConfiguration());
        final boolean isAllowed = getEthipConfiguration().getStOutputAssemblyList().size() < EthipDDFUtils.getMaxNumberOutputAssemblies(d.getOrderNo(), d.getReleaseCycleNumber());
        if(isAllowed) return true;
        return false;
	}

	/**
	 * Re-derives the assembly area from the current table selection: the Delete button, the table
	 * labels, the add buttons, the instance box and the per-assembly parameters.
	 */
	public void refreshAssemblySection()
	{
        if(!_assemblyTableViewer.getSelection().isEmpty())
        {
            _deleteAssemblyButton.setEnabled(true);
        }
        else
        {
            _deleteAssemblyButton.setEnabled(false);
        }
        
        _assemblyTableViewer.refresh();
        updateAddAssemblyButtonState();
        updateChgInstanceButtonState();
        updateAssemblyParameters();
	}
	
	/**
	 * Shows the selected assembly's instance number, or an empty box when nothing is selected; the
	 * box is enabled in both cases. Empty text leaves the modify listener nothing to check.
	 */
	private void updateChgInstanceButtonState()
	{
        IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();

        if(!structuredSelection.isEmpty())
        {
            EthipAssembly assembly = (EthipAssembly) structuredSelection.getFirstElement();
            String instanceNbr = Integer.toString(assembly.getInstanceNbr());
            
            _instanceNbrTextbox.setText(instanceNbr);
            _instanceNbrTextbox.setEnabled(true);
        }
        else
        {
            _instanceNbrTextbox.setText("");
            _instanceNbrTextbox.setEnabled(true);
        }
	}
	
	private Composite createAssemblyTableComposite( Composite assemblyConfigClientComposite, SwtBuilder builder)
	{
		Composite assemblyTableComposite = _toolkit.createComposite(assemblyConfigClientComposite);
		assemblyTableComposite.setLayout(new GridLayout());
		assemblyTableComposite.setLayoutData(new GridData( SWT.FILL, SWT.FILL, false, false));
		createAssemblyTable(assemblyTableComposite, builder);
		return assemblyTableComposite;
	}

	/**
	 * Creates the single-select assembly table, sorted by instance number, fills it and selects
	 * the first row if any assembly exists. The selection listener is attached last, because the
	 * palette and parameter widgets it updates are not built yet at this point of
	 * createFormContent.
	 */
	private void createAssemblyTable( Composite assemblyTableComposite, SwtBuilder builder )
	{
	    _assemblyTableViewer     = new TableViewer(assemblyTableComposite, SWT.FLAT | SWT.FULL_SELECTION | SWT.SINGLE);
	    
	    Table assemblyTable    = _assemblyTableViewer.getTable();
	    

	    Tag at = EthipTags.Assembly;
	    
        at.tag (0, assemblyTable);
        at.tag (0, _assemblyTableViewer);


        assemblyTable.setData("name", Tag.getTagName(at));
        
        _manageEnabledComponentsReadOnlyDisabled.put(at.toString(), assemblyTable);
	    
		GridData gridData_58 = new GridData(SWT.FILL, SWT.FILL, false, true);
		gridData_58.heightHint = 80;
		gridData_58.widthHint = 315;
		assemblyTable.setLayoutData(gridData_58);
        assemblyTable.setHeaderVisible(true);
        assemblyTable.setLinesVisible(true);
        
        createAssemblyTableColumns();
        
        // Rows are sorted by ascending instance number regardless of kind: an input at 102 and
        // outputs at 100 and 101 appear as 100, 101, 102.
        _assemblyTableViewer.setComparator(new ViewerComparator() {
             @Override
            public int compare(Viewer viewer, Object e1, Object e2) {
            if (e1 instanceof EthipAssembly && e2 instanceof EthipAssembly) {
                 // The difference gives the order: 100 against 101 yields -1, so 100 comes first.
                 return ((EthipAssembly)e1).getInstanceNbr() - ((EthipAssembly)e2).getInstanceNbr();
            } else {
                 // Only assemblies are expected as rows, as loadAssemblyTable supplies.
                 throw new IllegalArgumentException("Not comparable objects: " + e1 + " and " + e2);
                   }
               }
            });
        
        ArrayContentProvider contentProvider = new ArrayContentProvider();
        _assemblyTableViewer.setContentProvider(contentProvider);	

        
        loadAssemblyTable();    
        
        // Table.setSelection only sets the widget and fires no listener, so the viewer's selection
        // is read back to set _ethipAssemblySelected directly.
        if(EthipModelUtils.hasAssemblies( getEthipConfiguration() ))
        {
            _assemblyTableViewer.getTable().setSelection(0);
            IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
            _ethipAssemblySelected = (EthipAssembly) structuredSelection.getFirstElement();
        }
        else
        {
            _ethipAssemblySelected = null;
        }
		
        _assemblyTableViewer.addSelectionChangedListener(_assemblySelectionChangeListener);
        assemblyTable.addKeyListener(new DeleteAssemblyKeyListener());
	}
	
	private void createAssemblyTableColumns()
	{
		TableViewerColumn instanceNbrColumn = new TableViewerColumn(_assemblyTableViewer, SWT.CENTER);
        instanceNbrColumn.getColumn().setText(Messages.EthipAssemblyInstance);
        instanceNbrColumn.getColumn().setWidth(90);
        instanceNbrColumn.setLabelProvider(new CellLabelProvider() {
              @Override
              public void update(ViewerCell instanceCell)
              {
                  EthipAssembly assembly    = (EthipAssembly) instanceCell.getElement();
                  int instanceNbr = assembly.getInstanceNbr();
                  
                  instanceCell.setText(Integer.toString(instanceNbr));
              }
            });
        
		TableViewerColumn assemblyTypeColumn = new TableViewerColumn(_assemblyTableViewer, SWT.CENTER);
        assemblyTypeColumn.getColumn().setText(Messages.EthipAssemblyType);
        assemblyTypeColumn.getColumn().setWidth(240);
        assemblyTypeColumn.setLabelProvider(new CellLabelProvider()
        {
              @Override
              public void update(ViewerCell typeCell)
              {
                  // A model StInputAssembly is labelled with the output-assembly type text and an
                  // StOutputAssembly with the input text, matching the add buttons.
                  if( typeCell.getElement() instanceof StInputAssembly)
                  {
                      typeCell.setText(Messages.EthipStOutputAssemblyType);
                  }
                  else if( typeCell.getElement() instanceof StOutputAssembly)
                  {
                      typeCell.setText(Messages.EthipStInputAssemblyType);
                  }
              }
            });
	}
	
	/**
	 * Points the module table at the selected assembly's own module list, so the rows are the
	 * model objects that the slot and start-byte columns search for. With no assembly it shows an
	 * empty list.
	 */
	private void loadModuleTable()
	{
	    if( _ethipAssemblySelected instanceof StInputAssembly)
		{
		    StInputAssembly inputAssembly = (StInputAssembly) _ethipAssemblySelected;
		        
		    _moduleTableViewer.setInput(inputAssembly.getInputModuleList());
		}
		else if( _ethipAssemblySelected instanceof StOutputAssembly)
		{
            StOutputAssembly outputAssembly = (StOutputAssembly) _ethipAssemblySelected;
		        
		    _moduleTableViewer.setInput(outputAssembly.getOutputModuleList());
		}
	    else
	    {
	        _moduleTableViewer.setInput(Collections.emptyList());
	    }
	    
        // A refresh with label updates recomputes slot and start byte for every row, since both
        // depend on neighbouring modules.
        _moduleTableViewer.refresh(true);
	}
	
	/**
	 * Rebuilds the assembly input as all StInputAssembly objects followed by all StOutputAssembly
	 * objects; the comparator then orders them by instance number.
	 */
	private void loadAssemblyTable()
	{
        // Detached during setInput because the listener dereferences the first selected element,
        // which is null if the new input clears the selection.
        _assemblyTableViewer.removeSelectionChangedListener(_assemblySelectionChangeListener);

	    java.util.List<EthipAssembly> allAssembliesList=new ArrayList<EthipAssembly>();
	    
        // A null list simply leaves that kind out.
        if( getEthipConfiguration().getStInputAssemblyList()!=null )
            allAssembliesList.addAll(getEthipConfiguration().getStInputAssemblyList());

        if( getEthipConfiguration().getStOutputAssemblyList()!=null )
            allAssembliesList.addAll(getEthipConfiguration().getStOutputAssemblyList());
		
		_assemblyTableViewer.setInput(allAssembliesList);
        _assemblyTableViewer.addSelectionChangedListener(_assemblySelectionChangeListener);

	}

	/**
	 * Sets the byte-order radios and the status-word and run-idle checkboxes from
	 * _ethipAssemblySelected. For an StInputAssembly, run-idle shows the model value and the
	 * status word is cleared; for an StOutputAssembly it is the other way round. With no assembly,
	 * all four are disabled. An unknown byte-order string or assembly kind throws a
	 * RuntimeException.
	 */
	private void updateAssemblyParameters()
	{
	    
	    if(_ethipAssemblySelected!=null)
	    {
	        _bigEndian.setEnabled(isEditable);
	        _littleEndian.setEnabled(isEditable);
	        
	      String endianess = _ethipAssemblySelected.getEndianess();
	      
	      // matches takes a regex, and for these plain words the whole string must equal the word,
	      // so "Little" falls through to the exception.
	      if( endianess.matches("little") )
	      {
	          _littleEndian.setSelection(true);
	          _bigEndian.setSelection(false);
	      }
	      else if( endianess.matches("big")  )
	      {
	          _littleEndian.setSelection(false);
	          _bigEndian.setSelection(true);
	      }
	      else
	      {
	          throw new RuntimeException("Unknown EthipAssembly endianess = " + endianess);
	      }
            if(_ethipAssemblySelected instanceof StInputAssembly)
            {
                _runIdleHeaderCheckbox.setSelection((((StInputAssembly)_ethipAssemblySelected).isRunIdleHeader()));
                _runIdleHeaderCheckbox.setEnabled(false);
                _useStatusWordCheckbox.setSelection(false);
                _useStatusWordCheckbox.setEnabled(false);
            }
            else
            {
                if(_ethipAssemblySelected instanceof StOutputAssembly)
                {
                    StOutputAssembly stOutputAssembly = (StOutputAssembly) _ethipAssemblySelected;
                    
                    // Asks the validator whether switching to the opposite of the current value is
                    // allowed; if not, the checkbox is disabled.
                    boolean isChangeable = EthipValidationUtils.isValidResult(EthipValidationUtils.canSetUseStatusWord( stOutputAssembly, !stOutputAssembly.isUseStatusWord() ));
                    
                    _useStatusWordCheckbox.setSelection(stOutputAssembly.isUseStatusWord());                

                    _useStatusWordCheckbox.setEnabled(isEditable && isChangeable);                
                    
                    _runIdleHeaderCheckbox.setSelection(false);
                    _runIdleHeaderCheckbox.setEnabled(false);
                }
                else 
                {
                    throw new RuntimeException("Unknown EthipAssembly type " + _ethipAssemblySelected);
                }
            }
	    }
	    else
	    {
            _bigEndian.setEnabled(false);
            _littleEndian.setEnabled(false);
            _runIdleHeaderCheckbox.setSelection(false);
            _runIdleHeaderCheckbox.setEnabled(false);
            _useStatusWordCheckbox.setSelection(false);
            _useStatusWordCheckbox.setEnabled(false);
	    }

	}
	
	
	
    /**
     * With nothing chosen in the palette, the size field keeps its previous text.
     */
    private void updateNbrOfBytes()
    {
        if( _mainModuleList.getSelectionIndex()==-1 )
        {
            return;
        }
        
        int noOfBytes = calculateSelectedModuleBytes();
        
        _moduleSize.setText(noOfBytes+"");
    }
	
    /**
     * Leaves the field unchanged when no assembly is selected.
     */
    private void updateBytesRemaining()
    {
        if( _ethipAssemblySelected == null )
        {
            return;
        }
        
        int bytesRemaining = _ethipAssemblySelected.getBytesRemaining();
        
        _bytesRemaining.setText(bytesRemaining+"");
    }
    
    /**
     * Derives configured bytes from the remaining count. With 100 remaining, an StInputAssembly
     * shows 508 - (100 + 4) = 404 and an StOutputAssembly shows 508 - 100 = 408.
     */
    private void updateBytesConfigured()
    {
        if( _ethipAssemblySelected == null )
        {
            return;
        }
        
        int bytesConfigured;
        
        if( _ethipAssemblySelected instanceof StInputAssembly)
        {
            bytesConfigured = 508 - (_ethipAssemblySelected.getBytesRemaining() + 4);
        }
        else
        {
            bytesConfigured = 508 - _ethipAssemblySelected.getBytesRemaining();
        }
        _bytesConfigured.setText(bytesConfigured+"");
    }
    
    /**
     * Pending size of the next addition: the per-module size of the chosen type times the count,
     * times the array size for array types. For a 4-byte type with count 3, that is 12, or 96 for
     * an array type with array size 8. Returns 0 when nothing is chosen.
     */
    private int calculateSelectedModuleBytes()
    {
        org.eclipse.swt.widgets.List list = getSelectedModuleList();
        
        if( list.getSelectionIndex()==-1 )
            return 0;
        
        String module = list.getItem( list.getSelectionIndex() );
        
        // The size is looked up from the palette name, e.g. "IBAn", before any n is replaced.
        int moduleSize = GUIUtilities.getModuleSize(module);
        
        moduleSize *= _ethipGUIElements.getNumberOfModuleElements();
        
        if (GUIUtilities.isArrayModule(module))
        {
            moduleSize *= _ethipGUIElements.getModuleArraySize();
        }
        
        return moduleSize;
    }
    
    /**
     * Both branches pick _mainModuleList, so callers always get the palette and must check its
     * selection index themselves.
     */
    private org.eclipse.swt.widgets.List getSelectedModuleList()
    {
        org.eclipse.swt.widgets.List selectedList;
        
        if( _mainModuleList.getSelectionIndex()==-1 )
            selectedList = _mainModuleList;
        else
            selectedList = _mainModuleList;
        
        return selectedList;
    }

    //--------- Validation logic

    private boolean isChgInstanceNbrAllowed(EthipConfiguration config, int newInstanceNbr)
    {
        // True when EthipValidationUtils finds the number usable across the whole configuration;
        // also used to test the preferred numbers 100 and 101 for new assemblies.
        java.util.List<BaseEthipValidator.EthipValidationResult> results = EthipValidationUtils.canUseInstanceNbr(config, newInstanceNbr);
        return EthipValidationUtils.isValidResult(results);
    }

    private boolean canAddAssembly(EthipConfiguration config, EthipAssembly assembly)
    {
        java.util.List<BaseEthipValidator.EthipValidationResult> results = EthipValidationUtils.canAddAssemby(config, assembly);
        return EthipValidationUtils.isValidResult(results);
    }    
    
    private boolean canAddModuleToAssembly(EthipAssembly assembly, String moduleName)
    {
        // Checked against the module name after any n has been replaced by the array size.
        java.util.List<BaseEthipValidator.EthipValidationResult> results = EthipValidationUtils.canAddModuleToAssembly(assembly, moduleName);
        return EthipValidationUtils.isValidResult(results);
    }
    
    private boolean canSetRunIdleHeader(StInputAssembly inputAssembly, Boolean setRunIdleHeader)
    {
        java.util.List<BaseEthipValidator.EthipValidationResult> results = EthipValidationUtils.canSetRunIdleHeader(inputAssembly, setRunIdleHeader);
        return EthipValidationUtils.isValidResult(results);
    }
    
    // ---------- Model Init

	  private int createNewInstanceNbr()
	    {
	        // Returns 100, or one more than the highest number in use if that number is 100 or
	        // above. Numbers 100, 101 and 150 give 151; only 5 and 20 give 100.
	        int newInstanceNbr=100;
	        for ( StInputAssembly stInAssembly : getEthipConfiguration().getStInputAssemblyList() )
	        {
	            if(stInAssembly.getInstanceNbr()>=newInstanceNbr)
	            {
	                newInstanceNbr=stInAssembly.getInstanceNbr()+1;
	            }
	        }
	        
	        for ( StOutputAssembly stOutAssembly : getEthipConfiguration() .getStOutputAssemblyList() )
	        {
	            if(stOutAssembly.getInstanceNbr()>=newInstanceNbr)
	            {
	                newInstanceNbr=stOutAssembly.getInstanceNbr()+1;
	            }
	        }
	        return newInstanceNbr;
	    }

	/**
	 * Reloads the module table and recomputes the Add button, byte figures, array-size combo and
	 * Delete button. The Add button is first set from which palette list was last clicked, but the
	 * isEditable && isAddModuleAllowed check below decides its final state.
	 */
	public void refreshModuleSection()
	{
	    loadModuleTable();
	    
        if(_ethipAssemblySelected instanceof StInputAssembly)
        {
            if( _ethipGUIElements.isInputModuleListSelected() )
            {
                _addModuleButton.setEnabled(true);
            }
            else
            {
                _addModuleButton.setEnabled(false);
            }
        }
        else
        {
            if(_ethipGUIElements.isInputModuleListSelected())
            {
                _addModuleButton.setEnabled(false);
            }
            else
            {
                _addModuleButton.setEnabled(true);
            }
        }
        
        updateNbrOfBytes();
        
        updateBytesRemaining();
        
        updateBytesConfigured();
        
        // isAddModuleAllowed also posts or clears the byte-limit warning and sets _maxBytes, so
        // each refresh re-evaluates them.
        if( isEditable && isAddModuleAllowed() )
        {
            _addModuleButton.setEnabled(true);
            org.eclipse.swt.widgets.List list = getSelectedModuleList();
            if(list.getItems().length > 0 && list.getSelectionIndex()!=-1)
            {
                String module = list.getItem(list.getSelectionIndex());
                
                // The combo is changed only when the palette has a selection.
                _arraySizeCombo.setEnabled( GUIUtilities.isArrayModule(module));
            }
        }
        else
        {
            _addModuleButton.setEnabled(false);
        }
        
        // Delete needs both an editable form and at least one selected module row.
        if( isEditable && !_moduleTableViewer.getSelection().isEmpty() )
        {
            _deleteModuleButton.setEnabled(true);
        }
        else
        {
            _deleteModuleButton.setEnabled(false);
        }
	}
	
    /**
     * Maps the configuration's state onto the two missing-assembly warnings. CONFIGURED and
     * NOT_CONFIGURED clear both; each partial state adds the message about the missing kind.
     */
    private void updateConfigurationWarning()
    {
        EthipConfiguredState state =  getEthipConfiguration().getConfiguredState();
        
        switch (state)
        {
        case CONFIGURED:
        case NOT_CONFIGURED:
            _errorManager.removeMessage(SCANNEROUTPUT, IMessageProvider.WARNING);
            _errorManager.removeMessage(SCANNERINPUT, IMessageProvider.WARNING);
			break;
        case OUTPUT_ASSEMBLY_NOT_CONFIGURED:
            _errorManager.addMessage(SCANNERINPUT, IMessageProvider.WARNING,  Messages.EthipStOutputAssemblyMissingWarning);
            break;
        case INPUT_ASSEMBLY_NOT_CONFIGURED:
            _errorManager.addMessage(SCANNEROUTPUT, IMessageProvider.WARNING, Messages.EthipStInputAssemblyMissingWarning);
            break;
        default:
            break;
        }
    }
	
    /**
     * Called whenever a byte or module-count limit warning is shown, so the missing-assembly
     * warnings are hidden meanwhile.
     */
    private void removeConfigWarning()
    {
        _errorManager.removeMessage(SCANNEROUTPUT, IMessageProvider.WARNING);
        _errorManager.removeMessage(SCANNERINPUT, IMessageProvider.WARNING);
    }
    
	/**
	 * True when the pending addition fits in the remaining bytes, with zero left over allowed: 10
	 * remaining passes 10 pending and fails 12. On failure it sets _maxBytes, posts the
	 * kind-specific byte warning and hides the missing-assembly warnings. On success it clears the
	 * byte and count warnings and recomputes the missing-assembly ones.
	 */
	private boolean isAddModuleAllowed()
	{
	    // With no assembly it returns false before touching any warning.
	    if( !(_ethipAssemblySelected instanceof StInputAssembly) &&
	        !(_ethipAssemblySelected instanceof StOutputAssembly) )
	        return false;
	    
	    int selectedBytes = calculateSelectedModuleBytes();
        
	    int remainingBytes = 0;
	    
	    // If the model throws, the error is logged and remaining stays 0, so only a pending size
	    // of 0 passes.
	    try
        {
            remainingBytes = _ethipAssemblySelected.getBytesRemaining();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
        
        boolean result = (remainingBytes - selectedBytes) >= 0;

        if( !result )
        {
            _maxBytes = true;
            
            if(_ethipAssemblySelected instanceof StInputAssembly)
            {
                _errorManager.addMessage(MAX_BYTES, IMessageProvider.WARNING, Messages.EthipMaxInputAssemblyBytesWarning);
                removeConfigWarning();
            }
            else if(_ethipAssemblySelected instanceof StOutputAssembly)
            {
                _errorManager.addMessage(MAX_BYTES, IMessageProvider.WARNING, Messages.EthipMaxOutputAssemblyBytesWarning);
                removeConfigWarning();
            }
        }
        else
        {
        	_maxBytes = false;
            _errorManager.removeMessage(MAX_BYTES, IMessageProvider.WARNING);
            _errorManager.removeMessage(MAX_MODULES, IMessageProvider.WARNING);
            updateConfigurationWarning();
        }
        
        return result;
	}

	/**
	 * Reads the viewer input as an EMF list, as loadModuleTable supplies for a selected assembly,
	 * and reports whether it has no modules.
	 */
	private boolean isModuleTableViewerContentEmpty()
	{
	    Object input = _moduleTableViewer.getInput();
	    
	    EList<?> modules = (EList<?>)input;
	    
	    return modules.isEmpty();
	}
	
	/**
	 * Searches the inputs first, then the outputs, and returns the first assembly with that
	 * number, or null.
	 */
	private EthipAssembly findAssemblyWith(int instanceNbr)
	{
	    EthipConfiguration configuration = getEthipConfiguration(); 
	    
	    for( EthipAssembly inputAssembly:configuration.getStInputAssemblyList() )
	    {
	        if( inputAssembly.getInstanceNbr()==instanceNbr )
	            return inputAssembly;
	    }
	    
        for( EthipAssembly outputAssembly:configuration.getStOutputAssemblyList() )
        {
            if( outputAssembly.getInstanceNbr()==instanceNbr )
                return outputAssembly;
        }
        
        return null;
	}
	/**
	 * Adds the pending modules to the selected assembly. It takes the palette type, turns an array
	 * type into its sized name, checks it with the validator and against the assembly kind, adds
	 * the chosen count through EthipEditUtil, then refreshes and selects the last row. It does
	 * nothing when no assembly is selected, the bytes do not fit, or no palette entry is chosen.
	 */
	private void doFormAddModule()
	{
	    if(_ethipAssemblySelected!=null && isAddModuleAllowed())
	    {
            org.eclipse.swt.widgets.List selectedList = getSelectedModuleList();

	        if( selectedList.getSelectionIndex()==-1 )
	        {
	            return;
	        }
	        

	        String moduleType = selectedList.getSelection()[0];
	        int nbrModules = _ethipGUIElements.getNumberOfModuleElements();
	        
	        if( _ethipGUIElements.isArrayModuleType() )
            {
                final int arraySize = _ethipGUIElements.getModuleArraySize();
                // Every n is replaced: "OWAn" with array size 4 becomes "OWA4".
                moduleType = moduleType.replace("n", String.valueOf(arraySize));
            }
	      
            if( canAddModuleToAssembly(_ethipAssemblySelected, moduleType) )
            {
                // GUIUtilities must judge the name to be of the assembly's kind; otherwise nothing
                // is added, though the refresh below still runs.
                if(EthipPackage.eINSTANCE.getStInputAssembly().isInstance(_ethipAssemblySelected) &&
                        GUIUtilities.isInputModule(moduleType))
                {
                    
                    EthipEditUtil.addModule(getEthipConfiguration(), (StInputAssembly)_ethipAssemblySelected, moduleType, nbrModules);
                }
                else if( EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(_ethipAssemblySelected) 
                        && GUIUtilities.isOutputModule(moduleType) )
                {
                    
                EthipEditUtil.addModule(getEthipConfiguration(), (StOutputAssembly)_ethipAssemblySelected, moduleType, nbrModules);
                }
            }
            
            
            updateElements();
            
            if(!isModuleTableViewerContentEmpty())
            {
                _moduleTableViewer.getTable().setSelection(_moduleTableViewer.getTable().getItemCount()-1);
                _moduleTableViewer.setSelection(_moduleTableViewer.getSelection());
                _deleteModuleButton.setEnabled(true);
                selectionProvider.setSelectionProviderDelegate(_moduleTableViewer);
            }
            else
            {
                _deleteModuleButton.setEnabled(false);
            }
            
            // Rechecked against the reduced remaining bytes, which may now post the byte warning.
            _addModuleButton.setEnabled(isAddModuleAllowed());
	    }
	}

	/**
	 * Removes the selected assembly through EthipEditUtil and reloads the table. It then selects
	 * the first remaining assembly, or clears and disables the assembly widgets when none remain,
	 * and afterwards refreshes the module area and the warnings.
	 */
	public void deleteAssembly()
    {
	    if( !isEditable )
	        return;
	    
        IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
        
        if( !structuredSelection.isEmpty() )
        {
            Object selectedObj = structuredSelection.getFirstElement();
            if( selectedObj instanceof StInputAssembly )
            {
                EthipEditUtil.deleteAssembly(getEthipConfiguration(), (StInputAssembly)selectedObj);
            }
            else if( selectedObj instanceof StOutputAssembly )
            {
                EthipEditUtil.deleteAssembly(getEthipConfiguration(), (StOutputAssembly)selectedObj);
                _statusLabel.setForeground(Display.getCurrent().getSystemColor(33));
            }
        }
        
        loadAssemblyTable();
        
        if(EthipModelUtils.hasAssemblies( getEthipConfiguration() ))
        {
            _assemblyTableViewer.getTable().setSelection(0);
            // Table.setSelection sends no event; notifying Selection lets the viewer report the
            // change to AssemblyTableSelectionChangeListener, which swaps the palette and
            // refreshes the parameters.
            _assemblyTableViewer.getTable().notifyListeners(SWT.Selection, new Event());
            structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
            _ethipAssemblySelected = (EthipAssembly) structuredSelection.getFirstElement();
            _deleteAssemblyButton.setEnabled(true);
        }
        else
        {
            _deleteAssemblyButton.setEnabled(false);
            
            _instanceNbrTextbox.setText("");
            _instanceNbrTextbox.setEnabled(false);

            _bigEndian.setEnabled(false);
            _littleEndian.setEnabled(false);
            
            _useStatusWordCheckbox.setSelection(false);
            _useStatusWordCheckbox.setEnabled(false);
            
            _runIdleHeaderCheckbox.setSelection(false);
            _runIdleHeaderCheckbox.setEnabled(false);

            // An empty palette means nothing can be chosen for adding.
            _mainModuleList.setItems(new String[0]);
            
            _ethipAssemblySelected = null;
        }
        refreshModuleSection();
        
        // Clears the byte-limit warning left from before; _maxBytes itself is left unchanged.
        if( _maxBytes )
        {
            _errorManager.removeMessage(MAX_BYTES, IMessageProvider.WARNING);
        }
        
        updateConfigurationWarning();
    }
    
	
	/**
	 * Empty, so changes to _ethipGUIElements trigger no refresh; the widget listeners refresh
	 * directly.
	 */
	@Override
    public void update(Observable observable, Object arg)
	{
	}

    /**
     * Reloads the assembly table. If it then has no selection, it selects the first assembly or
     * clears _ethipAssemblySelected, followed by a full updateElements. The missing-assembly
     * warnings are recomputed unless a byte-limit warning is active, in which case they are
     * hidden.
     */
    public void refreshUndo()
    {
        loadAssemblyTable();
        if( _assemblyTableViewer.getSelection().isEmpty() )
        {
            if(EthipModelUtils.hasAssemblies( getEthipConfiguration() ))
            {
                _assemblyTableViewer.getTable().setSelection(0);
                IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
                _ethipAssemblySelected = (EthipAssembly) structuredSelection.getFirstElement();
            }
            else
            {
                _ethipAssemblySelected = null;
            }
        }
        
        updateElements();
        
        if(!_maxBytes )
        {
            updateConfigurationWarning();
        }
        else
        {
            removeConfigWarning();
        }
    }

    /**
     * Stores the editable flag, enables both tables regardless, and sets every other registered
     * control to the flag. When activating, updateElements then re-derives the finer states the
     * blanket enable overrides, such as Delete buttons needing a selection and run-idle staying
     * disabled.
     */
    public void activateGUIComponents( boolean isActive)
    {
        isEditable = isActive;

        for(Control guiComponentControler : _manageEnabledComponentsReadOnlyDisabled.values())
        {
            // Disposed or null controls are skipped, so this can run while the page is being torn
            // down.
            if( guiComponentControler != null && !guiComponentControler.isDisposed())
            {
                guiComponentControler.setEnabled(true);
            }
        }
        
        for(Control guiComponentControler : _manageEnabledComponents.values())
        {
            if( guiComponentControler != null && !guiComponentControler.isDisposed())
            {
                guiComponentControler.setEnabled(isActive);
            }
        }   
        
        if( isActive )
        {
            updateElements();
        }
    }
    
    /**
     * Removes both viewer listeners, disposes the assembly table control and the toolkit, and
     * clears the maps. Afterwards _ethipEditor is null, so getEthipConfiguration and everything
     * built on it fail.
     */
    @Override
    public void dispose()
    {
        super.dispose();
        
        _assemblyTableViewer.removeSelectionChangedListener(_assemblySelectionChangeListener);
        _moduleTableViewer.removeSelectionChangedListener(_moduleTableSelectionListener);
        
        if ( !_assemblyTableViewer.getControl().isDisposed() )
        {
            _assemblyTableViewer.getControl().dispose();
        }
        
        if ( _toolkit !=null )
        {
            _toolkit.dispose();
        }
        
        _manageEnabledComponents.clear();
        _manageEnabledComponentsReadOnlyDisabled.clear();
        _ethipEditor = null;
        _swtBuilder = null;
    }


    class AddModuleButtonListener implements SelectionListener{

		public void widgetSelected(SelectionEvent e)
		{
			doFormAddModule();				
		}


        public void widgetDefaultSelected(SelectionEvent e)
        {
        }

	}

	/**
	 * Creates an StInputAssembly at 100 if the validator accepts that number, otherwise at
	 * createNewInstanceNbr; it then selects it and refreshes both sections and the warnings.
	 * Example: with 100 taken and 101 the highest number in use, the new assembly gets 102.
	 */
	class AddStInputAssemblyButtonListener implements SelectionListener
	{
		
		//ADD INPUT ASSEMBLY
		public void widgetSelected(SelectionEvent e) {
			if(isAddStInputAssemblyAllowed())
			{
				StInputAssembly stInputAssembly;
				
				int newInstanceNbr;
				final int DEFAULT_INPUT_INSTANCE_NBR=100;

				if( isChgInstanceNbrAllowed( getEthipConfiguration(), DEFAULT_INPUT_INSTANCE_NBR) )
				{
				    newInstanceNbr = DEFAULT_INPUT_INSTANCE_NBR;
				}
				else
				{
				    newInstanceNbr = createNewInstanceNbr();
				}
				
				stInputAssembly=EthipModelInitializer.createStInputAssembly(newInstanceNbr);
                if(canAddAssembly(getEthipConfiguration(), stInputAssembly))
                {
                    EthipEditUtil.addStInputAssembly(getEthipConfiguration(), stInputAssembly);
                }
				// Reloaded even when canAddAssembly refused, so the table matches the model.
				loadAssemblyTable();
				EthipAssembly lastCreated=findAssemblyWith(newInstanceNbr);
				// If canAddAssembly refused the new assembly, no assembly carries this number and
				// the assertion throws.
				Assert.isNotNull(lastCreated);
				
				// Selecting through the viewer fires AssemblyTableSelectionChangeListener, which
				// switches the palette and sets _ethipAssemblySelected; true reveals the row.
				_assemblyTableViewer.setSelection(new StructuredSelection(lastCreated), true);
				refreshAssemblySection();
				refreshModuleSection();
				updateConfigurationWarning();
			}
		}

        public void widgetDefaultSelected(SelectionEvent e)
        {
        }
	}
	
	/**
	 * Same flow as the input case, with 101 as the preferred number.
	 */
	class AddStOutputAssemblyButtonListener implements SelectionListener {

        // ADD OUTPUT ASSEMBLY
		public void widgetSelected(SelectionEvent e) {
			if (isAddStOutputAssemblyAllowed()) {
			    
			    int newInstanceNbr;
			    
                final int DEFAULT_INSTANCE_NBR = 101;
                
                if( isChgInstanceNbrAllowed(getEthipConfiguration(), DEFAULT_INSTANCE_NBR))
                {
                    newInstanceNbr = DEFAULT_INSTANCE_NBR;
                }
                else
                {
                    newInstanceNbr = createNewInstanceNbr();
                }

				StOutputAssembly stOutputAssembly=EthipModelInitializer.createStOutputAssembly(newInstanceNbr);
                if(canAddAssembly(getEthipConfiguration(), stOutputAssembly))
                {
                    EthipEditUtil.addStOutputAssembly(getEthipConfiguration(), stOutputAssembly);
                }
				loadAssemblyTable();
				EthipAssembly lastCreated=findAssemblyWith(newInstanceNbr);
				Assert.isNotNull(lastCreated);
				_assemblyTableViewer.setSelection(new StructuredSelection(lastCreated), true);
				refreshAssemblySection();
				refreshModuleSection();
                updateConfigurationWarning();
			}
		}

        public void widgetDefaultSelected(SelectionEvent e)
        {
        }

	}
	
    /**
     * Reacts to a new assembly selection. It shows the instance number, switches the palette to
     * the list for the assembly's kind, stores the assembly as _ethipAssemblySelected, and
     * refreshes parameters, module table, byte counters and buttons. It expects a non-empty
     * selection, which is why loadAssemblyTable detaches it during reloads.
     */
    class AssemblyTableSelectionChangeListener implements ISelectionChangedListener
    {

    	@Override
    	public void selectionChanged(SelectionChangedEvent event) {
    		ISelection newSelection=event.getSelection();
    		

    		IStructuredSelection structuredSelection=(IStructuredSelection)newSelection;
    		EthipAssembly assembly=(EthipAssembly)structuredSelection.getFirstElement();
    		
    		// Setting the text runs InstanceNbrTextboxListener, which finds the assembly's own
    		// number and shows it in black.
    		_instanceNbrTextbox.setText(Integer.toString(assembly.getInstanceNbr()));
    		if( assembly instanceof StInputAssembly )
    		{
    		    _mainModuleList.setItems(_inputModuleList.getItems());
    		}
    		else if( assembly instanceof StOutputAssembly )
    	    {
                _mainModuleList.setItems(_outputModuleList.getItems());
            }
    	    // The first palette entry is chosen, so calculateSelectedModuleBytes has a type to
    	    // size.
    	    _mainModuleList.select(0);
    		

    		// Set after the palette swap and before the refresh calls, all of which read it.
    		_ethipAssemblySelected = assembly;
    		
    		updateAssemblyParameters();

			loadModuleTable();
			updateBytesRemaining();
			updateBytesConfigured();
			refreshModuleSection();
			if (_useStatusWordCheckbox.getEnabled()) {
				_statusLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
			} else {
				_statusLabel.setForeground(Display.getCurrent().getSystemColor(33));
			}
			// On a locked form Delete keeps its state.
			if(isEditable)
			{
                _deleteAssemblyButton.setEnabled(true);
			}
    	}
    }


    private class ChangeDeviceName implements SelectionListener{

		public void widgetSelected(SelectionEvent e) {
			setProduct(_useDeviceName.getSelection());
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}

    }

	class DeleteAssemblyButtonSelectionListener implements SelectionListener{
		
		public void widgetDefaultSelected(SelectionEvent e) {			
		}

		public void widgetSelected(SelectionEvent e) {
			deleteAssembly();
		}
	}
    
	/**
	 * Only the Delete key acts; other keys are ignored.
	 */
	class DeleteAssemblyKeyListener implements KeyListener{
		public void keyPressed(KeyEvent e) {
		}

		public void keyReleased(KeyEvent e) {
			if( e.keyCode!=SWT.DEL ){
				return;
			}		
			deleteAssembly();
		}
    }

    private class DeleteModuleButtonSelectionListener implements SelectionListener
    {
        
        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
        }
        
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            deleteModule();
        }
    }

    class DeleteModuleKeyListener implements KeyListener{
        public void keyPressed(KeyEvent e)
        {
        }

        public void keyReleased(KeyEvent e) {
            if( e.keyCode!=SWT.DEL ){
                return;
            }
            deleteModule();
        }
    }
	
	/**
	 * Writes "big" or "little" to _ethipAssemblySelected based on the big radio's state.
	 */
	class EndianessModifyListener implements SelectionListener{
		
		public void widgetDefaultSelected(SelectionEvent e) {			
		}
		
		public void widgetSelected(SelectionEvent e) {
			String endianess;
			if (_bigEndian.getSelection()) {
				endianess="big";
			} else {
				endianess="little";
			}  

            // Written straight to the model with no refresh, since the radios already show the new
            // state.
            EthipEditUtil.setEndianess(_ethipAssemblySelected, endianess);
		}
	}
    

    /**
     * Leaving the box commits the number, the same as Enter.
     */
    private class InstanceNbrFocusListener implements FocusListener{

        @Override
        public void focusGained(FocusEvent e) {
        }

        @Override
        public void focusLost(FocusEvent e) {
            changeInstanceNumber();
            
        }
        
    }

	private class InstanceNbrReturnKeyListener implements KeyListener{
		
		public void keyPressed(KeyEvent e) {
			// Accepts the keypad Enter code or the carriage-return character of the main Enter
			// key.
			if(e.keyCode==SWT.KEYPAD_CR || e.character=='\r'){
				changeInstanceNumber();
			}
		}

		public void keyReleased(KeyEvent e) {
			
		}
	}

	/**
	 * Checks the instance number on every change without writing it. A usable number, or the
	 * assembly's own number, shows in black and clears "instanceNbrExist". Anything else turns red
	 * on a blue background, and if numeric, the validator's first message is posted as an error.
	 * Example: for assembly 100 with another at 101, typing 101 shows the error and typing 100
	 * clears it.
	 */
	private class InstanceNbrTextboxListener implements ModifyListener {

		public void modifyText(ModifyEvent e){
	        // Empty text, as set when nothing is selected, is not checked.
	        if (_instanceNbrTextbox.getText().compareTo("") != 0) {
	            IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
	            Assert.isNotNull(structuredSelection);
	            if (structuredSelection.getFirstElement() != null) {
	                Assert.isNotNull(structuredSelection.getFirstElement());
	                Assert.isTrue(EthipPackage.eINSTANCE.getEthipAssembly().isInstance(structuredSelection.getFirstElement()));
	                EthipAssembly selectedAssembly = (EthipAssembly) structuredSelection.getFirstElement();
	                if (isValidInstanceNbr()) {
                        _instanceNbrTextbox.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
                        _errorManager.removeMessage("instanceNbrExist", IMessageProvider.INFORMATION);
	                }
	                else if (isValidNbr() && (selectedAssembly.getInstanceNbr() == Integer.parseInt(_instanceNbrTextbox.getText())))
	                {
                        _instanceNbrTextbox.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
	                    _instanceNbrTextbox.setBackground(_instanceNbrTextbox.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	                    _errorManager.removeMessage("instanceNbrExist", IMessageProvider.INFORMATION);

	                }
	                else 
	                {
                        _instanceNbrTextbox.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
	                    _instanceNbrTextbox.setBackground(new Color(_instanceNbrTextbox.getDisplay(),165,180,235));
	                    if (isValidNbr())
	                    {
                            java.util.List<BaseEthipValidator.EthipValidationResult> errorMsg=EthipValidationUtils.canUseInstanceNbr(getEthipConfiguration(), Integer.parseInt(_instanceNbrTextbox.getText()));
                            // The first validator result supplies the message; an invalid number
                            // is expected to produce at least one result.
                            _errorManager.addMessage("instanceNbrExist", IMessageProvider.ERROR, errorMsg.get(0).getMessage());
	                    }
	                }
	            }
	            else if (_assemblyTableViewer.getTable().getItemCount() == 0) 
                {
	                // With an empty assembly table the palette is emptied.
	                _mainModuleList.setItems(new String[0]);
	            }
	        }
		}
	}

    class ModuleListKeyListener implements KeyListener{
        public void keyPressed(KeyEvent e)
        {
        }
        
        public void keyReleased(KeyEvent e) 
        {
            if(e.keyCode==SWT.KEYPAD_CR || e.keyCode==SWT.CR){
                doFormAddModule();
            }
        }
    }

    /**
     * Double-click adds the pending modules; mouse-up records in _ethipGUIElements which palette
     * list is shown and the chosen index.
     */
    class ModuleListMouseListener implements MouseListener {
        org.eclipse.swt.widgets.List _sourceList;

        public void mouseDoubleClick(MouseEvent e) 
        {
        	doFormAddModule();
        }

        public void mouseDown(MouseEvent e)
        {
        }

        public void mouseUp(MouseEvent e) 
        {
            if(e.getSource() instanceof org.eclipse.swt.widgets.List) 
            {
                _sourceList = (org.eclipse.swt.widgets.List) e.getSource();
                if (_sourceList.getSelectionIndex() != -1) 
                {
                    if (_sourceList.getItem(0).contains("I")) 
                    {
                        _ethipGUIElements.setInputModuleListSelected(true);
                    }
                    else 
                    {
                        _ethipGUIElements.setInputModuleListSelected(false);
                    }
                
                    _ethipGUIElements.setSelectedListElement(_sourceList.getSelectionIndex());
                }
            }			
        }

    }

    /**
     * On each palette choice the pending size is recalculated, the array-size combo is enabled
     * only for array types, and the Add button is rechecked against the remaining bytes.
     */
    class ModuleListSelectionListener implements SelectionListener {

        public void widgetDefaultSelected(SelectionEvent e)
        {
            
        }
        
        public void widgetSelected(SelectionEvent e) 
        {
            updateNbrOfBytes();
            org.eclipse.swt.widgets.List list = getSelectedModuleList();
            String module = list.getItem(list.getSelectionIndex());
            _arraySizeCombo.setEnabled( GUIUtilities.isArrayModule(module));
            _addModuleButton.setEnabled(isAddModuleAllowed());
        }
    }


	/**
	 * Keeps Delete in step with the module selection; on a locked form it is left as is.
	 */
	private class ModuleTableSelectionChangeListener implements ISelectionChangedListener
	{

		@Override
		public void selectionChanged(SelectionChangedEvent event)
		{
		    IStructuredSelection selection = (IStructuredSelection) _moduleTableViewer.getSelection();
		    
		    if( isEditable )
			{
				_deleteModuleButton.setEnabled( !selection.isEmpty() );
			}
		}
	}
	
    /**
     * Posts or clears the module-count warning as the user types, without changing the count.
     * Typing 70 posts it and hides the missing-assembly warnings; typing 12 clears it and
     * recomputes them. While a byte-limit warning is active, only the missing-assembly warnings
     * are hidden.
     */
    private class NumModulesKeyListener implements KeyListener {
        
        @Override
        public void keyPressed(KeyEvent e) {
        }
        
        @Override
        public void keyReleased(KeyEvent e) {
            if( !_numberOfModules.getText().trim().equals("") ){
                if( !_maxBytes )
                {
                    try
                    {
                        if( Integer.parseInt(_numberOfModules.getText()) > MAX_NUMBER_MODULES )
                        {
                            _errorManager.addMessage(MAX_MODULES, IMessageProvider.WARNING, Messages.EthipMaxModulesWarning);
                            removeConfigWarning();
                        }
                        else
                        {
                            _errorManager.removeMessage(MAX_MODULES, IMessageProvider.WARNING);
                            updateConfigurationWarning();
                        }
                    }
                    catch( NumberFormatException nfe )
                    {
                        // Unparsable text hides the missing-assembly warnings and logs the
                        // exception.
                        removeConfigWarning();
                        ExceptionLogger.handledException("Ignore NFE" , nfe);
                    }
                }
                else
                {
                    removeConfigWarning();
                }
            }
            else {
                // An empty field clears the count warning, and the missing-assembly warnings
                // follow _maxBytes.
                _errorManager.removeMessage(MAX_MODULES, IMessageProvider.WARNING);
                if( _maxBytes )
                {
                    removeConfigWarning();
                }
                else
                {
                    updateConfigurationWarning();
                }
            }
        }
    }
	
	/**
	 * Writes the run-idle flag of the selected StInputAssembly if the validator allows the new
	 * value; the asserts require the table selection to be exactly such an assembly.
	 */
	class RunIdleCheckboxSelectionListener implements SelectionListener{
		
		public void widgetDefaultSelected(SelectionEvent e) {			
		}

		public void widgetSelected(SelectionEvent event) {
			if(event.getSource() instanceof Button) {
				final Button runIdleCheckbox = (Button)event.getSource();
				final boolean isSelected = runIdleCheckbox.getSelection();
				
	            IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
	            Assert.isTrue(!structuredSelection.isEmpty());
	            Assert.isTrue(EthipPackage.eINSTANCE.getStInputAssembly().isInstance(structuredSelection.getFirstElement()));
	            
	            StInputAssembly inputAssembly = (StInputAssembly) structuredSelection.getFirstElement();

	            if( canSetRunIdleHeader(inputAssembly, isSelected) )
	            {
	                EthipEditUtil.setRunIdleHeader(inputAssembly, isSelected);
	            }
			}
		}
	}

	/**
	 * Writes the status-word flag of the selected StOutputAssembly without a validator call here,
	 * since the checkbox is only enabled when updateAssemblyParameters found the toggle valid.
	 */
	class StatusWordCheckboxSelectionListener implements SelectionListener {

		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent event) {
			if (event.getSource() instanceof Button) {
				Button statusWordCheckbox = (Button) event.getSource();
				boolean isSelected = statusWordCheckbox.getSelection();

				IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
				Assert.isTrue(!structuredSelection.isEmpty());
				Assert.isTrue(EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(structuredSelection.getFirstElement()));

				StOutputAssembly outputAssembly = (StOutputAssembly) structuredSelection.getFirstElement();

				EthipEditUtil.setUseStatusWord(outputAssembly, isSelected);

                // Remaining and configured bytes are read again from the model after the flag
                // changes.
                updateBytesRemaining();
                updateBytesConfigured();
			}
		}
	}

	/**
	 * Selects every module of the selected assembly, as the editor's Select All does.
	 */
	public void selectAll()
	{
		// Does nothing on an empty table.
		int count = _moduleTableViewer.getTable().getItemCount();
		if (count > 0)
		{
			_moduleTableViewer.getTable().setSelection(0, count - 1);
			// set again through the viewer, so that its listeners see the selection
			_moduleTableViewer.setSelection(_moduleTableViewer.getSelection());
			// Focus also switches the shared selection provider to this table through its focus
			// listener.
			_moduleTableViewer.getTable().forceFocus();
		}
	}

	/**
	 * Shows the object a marker or a property names: its assembly selected in the assembly table
	 * and, for a module, the module selected in the module table.
	 */
	public void setFocusToWidget(Object feature, EObject eObject)
	{
		// Walks up the containment chain from the given object to the first assembly; if there is
		// none, nothing happens.
		EObject assembly = eObject;
		while (assembly != null && !EthipPackage.eINSTANCE.getEthipAssembly().isInstance(assembly))
		{
			assembly = assembly.eContainer();
		}
		if (assembly == null)
		{
			return;
		}
		// Selecting through the viewer runs the assembly listener, which loads that assembly's
		// modules, so the module can be selected next.
		_assemblyTableViewer.setSelection(new StructuredSelection(assembly), true);
		_assemblyTableViewer.getTable().forceFocus();
		// Walks up again looking for a module; if the chain holds none, only the assembly is
		// shown.
		EObject module = eObject;
		while (module != null && !EthipPackage.eINSTANCE.getEthipModule().isInstance(module))
		{
			module = module.eContainer();
		}
		if (module != null)
		{
			_moduleTableViewer.setSelection(new StructuredSelection(module), true);
			_moduleTableViewer.getTable().forceFocus();
		}
	}
}
