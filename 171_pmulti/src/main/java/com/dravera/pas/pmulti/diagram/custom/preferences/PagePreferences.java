/*
 * Builds and runs a preference page for the multi-programming diagram editor, backed by the editor
 * plugin's preference store. The page has two groups: one holds the zoom combo and the row and
 * column spinners used for new blocks, and the other holds three combo field editors that choose
 * where the ellipsis goes in truncated block names, interface names and interface types. The
 * constructor registers store defaults before any widget is created, so every value the widgets
 * read back is present and the number strings parse. Zoom is stored as a decimal key and shown as
 * percentage text, and _zoomValues converts between the two in both directions.
 */
package com.dravera.pas.pmulti.diagram.custom.preferences;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.diagram.preferences.DiagramAppearancePreferencePage;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class PagePreferences extends DiagramAppearancePreferencePage {
	public static final double ZOOM_MULTIPLIER = 1;
	public static final double ZOOM = 1 ;
	/**
	 * Zoom factors offered in the combo. The array is read again by getZoomvalues each time a page
	 * instance is built, for example 0.33 is stored as "0.33" and shown as "33%".
	 */
	public static double[] ZOOM_LEVELS = new double[]	   { 0.33, 0.5, 0.6, 0.7,0.8,0.90,1,1.5,2};
	public static final int MINIMUM_NUMBER_OF_COLS	   = 4;
	public static final int DEFAULT_NUMBER_OF_COLS	   = MINIMUM_NUMBER_OF_COLS;
	public static final int MINIMUM_NUMBER_OF_ROWS	   = 6;
	public static final int DEFAULT_NUMBER_OF_ROWS	   = 12;
	public static final int MINIMUM_WIDTH			 = 30;
	public static final int MAX_WIDTH			  = 99;

	private Spinner _colValue; 
	private Spinner _rowValue;
	private Combo   _zoomValue;
	private ComboFieldEditor _blockEllipse;
	private ComboFieldEditor _variableEllipse;
	private ComboFieldEditor _typeEllipse;
	
	/**
	 * Built during field initialisation, before the constructor body runs. Keys are String.valueOf
	 * of each level, such as "0.5", "0.9" or "1.0", and the TreeMap sorts them as strings, which
	 * here matches numeric order. Because the default zoom is stored as Double.toString(1), which
	 * is "1.0", it matches a key and shows as "100%".
	 */
	private final Map<String,String>    _zoomValues  = getZoomvalues(); 
	public final static String INTERFACE_NAME_TRUNCATION_LOCATION = "INTERFACE_NAME_TRUNCATION_LOCATION";
	public final static String INTERFACE_TYPE_TRUNCATION_LOCATION = "INTERFACE_TYPE_TRUNCATION_LOCATION";
    public final static String BLOCK_NAME_TRUNCATION_LOCATION = "BLOCK_NAME_TRUNCATION_LOCATION";
	
	private static Logger logger = null;

    /**
     * Creates the logger on the first call and returns the same instance afterwards.
     */
    public static Logger getLogger() {
        if (logger == null)
        	logger = PlatformCorePlugin.getLogger(PagePreferences.class);
        return logger;
    }
	
	/**
	 * Creates a new preference page
	 */
	public PagePreferences() {
		// The store must be bound before initDefaults and before createContents reads row, column
		// and zoom strings from it.
		setPreferenceStore(PmultiDiagramEditorPlugin.getInstance().getPreferenceStore());
        this.initDefaults(PmultiDiagramEditorPlugin.getInstance().getPreferenceStore());
	}
	
	@Override
	protected Control createContents(Composite parent) {
		Composite topComposite = new Composite(parent, SWT.NONE);
		// Set the column for the layout of composite.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		topComposite.setLayout(gridLayout);
		// Align of the content of composite.
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		topComposite.setLayoutData(data);
		
		// The default settings group comes first and the truncation group sits below it, because
		// the top composite has a single column.
		createGroupForDefaultPageSettings(topComposite);
		    createGroupForNameTruncation(topComposite);

		return topComposite;
	}

    
    private void createGroupForDefaultPageSettings(Composite parent)
    {
        Group group = createGroup(parent, PASmultiMessages.PREFERENCES_Default_settings_for_new_blocks);
        Label zoomName = new Label(group, SWT.NONE);
        zoomName.setText(PASmultiMessages.Zoom);
        
        // The map values are copied into a String array in key order, so the combo items run from
        // "33%" up to "200%".
        String[] strZoomValues = createStringArray(_zoomValues.values().toArray());
        _zoomValue = createCombo(group, strZoomValues);
        _zoomValue.setEnabled(true);
        GridData data = new GridData();
        _zoomValue.setLayoutData(data);

        // get default values from store and show.
        this._zoomValue.setText(_zoomValues.get(getPreferenceStore().getString(PMultiPreferencePage.ZOOM_VALUE)));
        
        Label rowName = new Label(group, SWT.NONE);
        rowName.setText(PASmultiMessages.Num_Rows);
        // Rows and columns use a step of 1, and each spinner is given an 85-pixel width hint in
        // place of the fill layout that createSpinner set.
        _rowValue = createSpinner(group, 1); 
        _rowValue.setEnabled(true);
        data = new GridData();
        data.widthHint = 85;
        _rowValue.setLayoutData(data);

        // get default values from store and show.
        String prefRow = this.getPreferenceStore().getString(PMultiPreferencePage.NO_OF_ROWS);
        // The stored string is parsed as an integer, which relies on initDefaults having
        // registered 12 for the row count. The minimum of 6 is applied only after the stored value
        // has been selected.
        _rowValue.setSelection(Integer.valueOf(prefRow));
        _rowValue.setMinimum(MINIMUM_NUMBER_OF_ROWS);
        
        Label colName = new Label(group, SWT.NONE);
        colName.setText(PASmultiMessages.Num_Columns);
        _colValue = createSpinner(group, 1);
        _colValue.setEnabled(true);
        data = new GridData();
        data.widthHint = 85;
        _colValue.setLayoutData(data);

        // get default values from store and show.
        String prefCol = this.getPreferenceStore().getString(PMultiPreferencePage.NO_OF_COLS);
        // Same pattern as the rows: the stored column count, whose default is 4, is parsed and
        // then the minimum of 4 is applied.
        _colValue.setSelection(Integer.valueOf(prefCol));
        _colValue.setMinimum(MINIMUM_NUMBER_OF_COLS);            
    }
    
    /**
     * The explanatory label spans both columns of the group's two-column grid and wraps at about
     * 300 pixels. The three editors are placed in their own two-column composite so each one's
     * label and combo share a row.
     */
    private void createGroupForNameTruncation(Composite parent) {

        Group group = createGroup(parent, PASmultiMessages.PREFERENCES_Position_of_ellipses);

        Label label = new Label(group, SWT.WRAP);
        label.setText(PASmultiMessages.PREFERENCES_When_names_on_blocks_cannot_be_displayed_completely);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.horizontalSpan = 2;
        data.widthHint = 300;
        data.grabExcessHorizontalSpace = true;
        label.setLayoutData(data);
        Composite composite = new Composite(group, SWT.NONE);
      
        composite.setLayout(new GridLayout(2, false));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        composite.setLayoutData(data);

         _blockEllipse = createCombo(composite, BLOCK_NAME_TRUNCATION_LOCATION, PASmultiMessages.PREFERENCES_Position_of_ellipses_in_block_names);
         _variableEllipse = createCombo(composite, INTERFACE_NAME_TRUNCATION_LOCATION, PASmultiMessages.PREFERENCES_Position_of_ellipses_in_interface_names);
         _typeEllipse = createCombo(composite, INTERFACE_TYPE_TRUNCATION_LOCATION, PASmultiMessages.PREFERENCES_Position_of_ellipses_in_interface_types);

        // Each editor has already called load; addField hands it to the page so the base page also
        // handles it.
        addField(_blockEllipse);
        addField(_variableEllipse);
        addField(_typeEllipse);
    }



    /**
     * Each group uses two equal-width columns and spans two columns of its parent.
     */
    private Group createGroup(Composite parent, String label)
    {
        // Create the group.
        Group group = new Group(parent, SWT.NONE);
        group.setText(label);
        GridLayout layout = new GridLayout(2, true);
        group.setLayout(layout);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        group.setLayoutData(gridData);
        return  group;           
    }



    /**
     * The preference key is also the editor's name. The label and value pairs come from the
     * current display properties' truncation setting, and the store is attached before load so the
     * combo shows the stored choice.
     */
    private ComboFieldEditor createCombo(Composite parent, String initialSetting, String text) {
        IDisplayProperties props = DisplayPropertiesProvider.getInstance().getDisplayProperties();
        ComboFieldEditor editor = new ComboFieldEditor(initialSetting, text,
                props.getTruncation().getNameValue(), parent);
        editor.setPreferenceStore(getPreferenceStore());
        editor.load();
        return editor;

    }
    
    /**
	 * Build the map between zoom value and zoom text displayed in the GUI.
	 */
	private Map<String,String> getZoomvalues() {
		Map<String,String> zoomValues = new TreeMap<String, String>();
		for (double element : ZOOM_LEVELS) {
			String level = String.valueOf(element);
			// ZOOM_MULTIPLIER is 1, so this is the level times 100, rounded: 0.33 gives 33, 0.9
			// gives 90 and 1.5 gives 150.
			long levelPerc = Math.round((element * ZOOM_MULTIPLIER) * 100);
			String levelText = String.valueOf(levelPerc) + "%";
			zoomValues.put(level, levelText);
		}
		return zoomValues;
	}
	
	protected Combo createCombo(Composite parent, String[] items) {
		// The combo is read-only, so the user can only pick one of the percentage strings from
		// _zoomValues.
		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		combo.setFont(parent.getFont());
		combo.setItems(items);
		return combo;
	}

	protected Spinner createSpinner(Composite parent, int increment) {
	    
	    	Spinner spinner = new Spinner(parent, SWT.BORDER );
		spinner.setBackground(ColorConstants.white);
		spinner.setIncrement(increment);
		// Input is limited to three characters, so at most 999 can be typed.
		spinner.setTextLimit(3);
		spinner.setPageIncrement(1);
		spinner.pack();
		spinner.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		spinner.setFont(parent.getFont());
		
	
		return spinner;
	}
		
	private String[] createStringArray(Object[] objArray) {
		String[] strValues = new String[objArray.length];
		// arraycopy checks each element at runtime, and this works because every map value is a
		// String.
		System.arraycopy(objArray, 0, strValues, 0, objArray.length);
		return strValues;
	}
		
	
	
	
	public class VerifyTextListener implements VerifyListener {
		@Override
		public void verifyText(VerifyEvent event) {
			// Accept digits only.
			Pattern pattern = Pattern.compile("[0-9]*");
			Matcher m = pattern.matcher(event.text);
			if (!m.matches()) {
				event.doit = false;
			}
		}
	}
	
	/**
	 * setDefault changes only the fallback values and never overwrites a value the user has saved.
	 * The static method can therefore run on every page construction without losing the user's
	 * settings.
	 */
	public static void initDefaults(IPreferenceStore store){
		
		store.setDefault(PMultiPreferencePage.NO_OF_ROWS, DEFAULT_NUMBER_OF_ROWS);
		store.setDefault(PMultiPreferencePage.NO_OF_COLS, DEFAULT_NUMBER_OF_COLS);
		store.setDefault(PMultiPreferencePage.ZOOM_VALUE, Double.toString(ZOOM));
		store.setDefault(PMultiPreferencePage.MIN_BLOCK_HEIGHT, 80);    // Pixel
        store.setDefault(PMultiPreferencePage.MIN_BLOCK_WIDTH, 50);     // Pixel
        store.setDefault(PMultiPreferencePage.MIN_GAP_WIDTH, MINIMUM_WIDTH);
        store.setDefault(PMultiPreferencePage.MAX_GAP_WIDTH, MAX_WIDTH);
        store.setDefault(PMultiPreferencePage.MIN_GAP_HEIGHT, 16);
        IDisplayProperties props = DisplayPropertiesProvider.getInstance().getDisplayProperties();
        // All three truncation keys default to the name of the same truncation setting taken from
        // the display properties.
        store.setDefault(PagePreferences.BLOCK_NAME_TRUNCATION_LOCATION, props.getTruncation().name());
        store.setDefault(PagePreferences.INTERFACE_NAME_TRUNCATION_LOCATION, props.getTruncation().name());
        store.setDefault(PagePreferences.INTERFACE_TYPE_TRUNCATION_LOCATION, props.getTruncation().name());
	}
	
	@Override
	public boolean performOk() 
	{
	    // The chosen values are logged as they appear on screen, before they are written to the
	    // store.
	    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
	            "Preferences: Multi Programming, "
	            + "Zoom in: " + _zoomValue.getText()
	            + ", number of rows: " + _rowValue.getText()
	            + ", number of columns: " + _colValue.getText());
		getPreferenceStore().setValue(PMultiPreferencePage.NO_OF_COLS, this._colValue.getSelection());
		getPreferenceStore().setValue(PMultiPreferencePage.NO_OF_ROWS, this._rowValue.getSelection());
		// The minimum gap width is written back as the constant 30 on every OK, whatever value the
		// store held before.
		getPreferenceStore().setValue(PMultiPreferencePage.MIN_GAP_WIDTH, MINIMUM_WIDTH);	
		// The percentage text is turned back into its store key, so "150%" is saved as "1.5".
		getPreferenceStore().setValue(PMultiPreferencePage.ZOOM_VALUE, getNewZoomValue(_zoomValue.getText()) );
		// The open multi editor is refreshed after the new values are stored, so it reads the
		// updated settings.
		PmultiGUIUtil.refreshCurrentMultiEditor();
		
		return super.performOk();
	}
    
    /**
     * setValue stores actual values rather than defaults, and the rows argument comes first even
     * though columns are written first.
     */
    public void setDefaultPageSize(int numOfRows, int numOfCols ){
        getPreferenceStore().setValue(PMultiPreferencePage.NO_OF_COLS, numOfCols);
        getPreferenceStore().setValue(PMultiPreferencePage.NO_OF_ROWS, numOfRows);
    }
	
    
    public int getDefaultPageRows(){
        // The count is parsed from the stored string and unboxed to an int.
        int deafultRows = Integer.valueOf(getPreferenceStore().getString(PMultiPreferencePage.NO_OF_ROWS));
        return deafultRows;
    }
    
    public int getDefaultPageCols(){
        return Integer.valueOf(getPreferenceStore().getString(PMultiPreferencePage.NO_OF_COLS));
    }




	/**
	 * To get zoom value by zoom text displayed in UI.
	 */
	public String getNewZoomValue(String value) {
		// A linear reverse lookup over nine entries, so "90%" returns "0.9". It returns null when
		// the text matches no listed percentage.
		for (String key : _zoomValues.keySet()) {
		    if (value.equals(_zoomValues.get(key))){
		    	return key;
		    }
		}
		return null;
	}
	
	@Override
    protected void performDefaults() {
	    // Only the widgets and field editors are reset here, and the store is not written until
	    // performOk runs.
	    this._rowValue.setSelection(DEFAULT_NUMBER_OF_ROWS);
	    this._colValue.setSelection(DEFAULT_NUMBER_OF_COLS);
	    this._zoomValue.setText(PMultiPreferencePage.DEFAULT_ZOOM);
	    _blockEllipse.loadDefault();
	    _variableEllipse.loadDefault();
	    _typeEllipse.loadDefault();
        updateApplyButton();
	}
}
