package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.internal.forms.widgets.FormUtil;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Shared factory for the property widgets; obtain it through getInstance, since the constructor is
 * private.
 */
public class MultiWidgetFactory extends TabbedPropertySheetWidgetFactory {

	private static MultiWidgetFactory _widgetFactory = null;
	private VisibilityHandler _visibilityHandler = new VisibilityHandler();
	
	/**
	 * Lazily creates a single shared instance; the check is not synchronized, so it assumes calls
	 * from one thread such as the UI thread.
	 */
	public static MultiWidgetFactory getInstance() {
		if(_widgetFactory == null) {
			_widgetFactory = new MultiWidgetFactory();
			// Replaces the handler created by the field initializer; both are new, empty handlers,
			// so the result is the same.
			_widgetFactory._visibilityHandler = new VisibilityHandler();
		}
		
		return _widgetFactory;
	}
	
	private MultiWidgetFactory() {
		super();
	}
	
	/**
	 * Creates a composite and sets the background color to the default and its layout to a GridLayout.
	 * This composite will grab the available horizontal and vertical space assigned to it.
	 * @param parent the parent composite
	 * @param numColumns number of columns to be created in the unlying grid layout.
	 * @return a new composite with a grid layout.
	 *
	 */
	public Composite createMultiCompositeWithGridLayout(Composite parent, int numColumns) {
		Composite composite = createComposite(parent, SWT.NONE);
		composite.setLayout(createMultiGridLayout(numColumns));
		composite.setLayoutData(createMultiGridData());
		return composite;
	}
	
	public Composite createMultiCompositeWithFormLayout(Composite parent) {
		Composite composite = createComposite(parent, SWT.NONE);
		composite.setLayout(createMultiFormLayout());
		FormData data = new FormData();
		// Left edge sits 130 pixels from the parent's left, right edge at 75% of the parent's
		// width, top 8 pixels down; these match the text field placement below so form rows line
		// up.
		data.left = new FormAttachment(0, 130);
		data.right = new FormAttachment(75, 0);
		data.top = new FormAttachment(0, 8);
		composite.setLayoutData(data);
		return composite;
	}
	
	/**
	 * Creates a composite and sets the background color to the default and its layout to a GridLayout.
	 * This composite will grab the available horizontal and vertical space assigned to it.
	 * @param parent the parent composite
	 * @param numColumns number of columns to be created in the unlying grid layout.
	 * @param noSideMargins this will remove the top, bottom, left and right margins. When working with an unevent number
	 * of columns this is a good option to use for making sure your contents are aligned.
	 * @return a new composite with a grid layout.
	 *
	 */
	public Composite createMultiCompositeWithGridLayout(Composite parent, int numColumns, boolean noSideMargins) {
		Composite composite = createMultiCompositeWithGridLayout(parent, numColumns);
		// Assumes the layout set by the overload above is still a GridLayout; otherwise the cast
		// fails.
		if(noSideMargins) {
			((GridLayout) composite.getLayout()).marginHeight = 0;
			((GridLayout) composite.getLayout()).marginWidth = 0;
		}
		return composite;
	}
	
	/**
	 * Creates a group and sets the background and foreground colors to the defaults and its layout to the default grid layout.
	 * This group will grab the available horizontal and vertical space assigned to it.
	 * @param parent the parent composite
	 * @param title the title/label to be displayed for the group
	 * @param numColumns number of columns to be created in the unlying grid layout.
	 * @return a group with a specific name and default grid layout.
	 */
	public Group createMultiGroupWithGridLayout(Composite parent, String title, int numColumns) {
		Group group = new Group(parent, SWT.SHADOW_NONE);
		group.setText(title);
		group.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		group.setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
		group.setLayoutData(createMultiGridData());
		group.setLayout(createMultiGridLayout(numColumns));
		return group;
	}
	
	/**
	 * Creates a group and sets the background and foreground colors to the defaults and its layout 
	 * to the GridLayout passed in. This group will grab the available horizontal and vertical space 
	 * assigned to it.
	 * @param parent the parent composite
	 * @param title the title/label to be displayed for the group
	 * @param layout the grid layout for the group
	 * @return a group with a specific name and grid layout.
	 */
	public Group createMultiGroupWithGridLayout(Composite parent, String title, GridLayout layout) {
		Group group = new Group(parent, SWT.SHADOW_NONE);
		group.setText(title);
		group.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		group.setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
		group.setLayoutData(createMultiGridData());
		group.setLayout(layout);
		return group;
	}
	
	/**
	 * Returns a standard grid layout with non-columns made equal width aligned.
	 * @param numColumns
	 * @return
	 */
	public GridLayout createMultiGridLayout(int numColumns) {
		return createMultiGridLayout(numColumns, false);
	}
	
	/**
	 * Returns a standard grid layout with the specified number of columns and specified 
	 * column width alignment.
	 * @param numColumns
	 * @return
	 */
	public GridLayout createMultiGridLayout(int numColumns, boolean makeColumnsEqualWidth) {
		// Margins and spacing are all 5 pixels so every group and composite built here has the
		// same padding.
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.horizontalSpacing = 5;
		layout.verticalSpacing = 5;
		layout.numColumns = numColumns;
		layout.makeColumnsEqualWidth = makeColumnsEqualWidth;
		return layout;
	}
	
	/**
	 * Returns a standard form layout.
	 * @return
	 */
	public FormLayout createMultiFormLayout() {
		FormLayout layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.spacing = 5;
		return layout;
	}
	
	/**
	 * Returns a GridData object configured with a horizontal alignment of SWT.FILL and a vertical alignment of SWT.CENTER. Grabs both
	 * verticle and horizontal space.
	 * @return a grid data object with default style and alignment
	 */
	public GridData createMultiGridData() {
		// Fills horizontally, centers vertically, and grabs excess space on both axes.
		return new GridData(SWT.FILL, SWT.CENTER, true, true);
	}
	
	/**
	 * Returns a standard spinner.
	 * @param parent
	 * @return a Spinner
	 */
	public Spinner createMultiSpinner(Composite parent) {
		return new MultiSpinner(parent);
	}
	
	/**
	 * Returns a standard read-only spinner with a border.
	 * @param parent
	 * @return
	 */
	public Spinner createMultiSpinnerNonEditable(Composite parent) {
		return new MultiSpinner(parent, SWT.BORDER | SWT.READ_ONLY);
	}
	
	/**
	 * Returns a standard MultiLabel. Will not grab any horizontal or vertical space.
	 * @param parent
	 * @return a MultiLabel
	 */
	public Composite createMultiLabel(Composite parent) {
		return new MultiLabel(parent);
	}
	
	/**
	 * Returns a modified composite with the passed in text and widget parented by the composite. This composite is sized
	 * to take up all available horizontal space based on a GridData with style of GridData.FILL_HORIZONTAL and alignment
	 * of GridData.BEGINNING. The label is on the top and left along the verticle and holiztonal axises respectively. The 
	 * widget will be positioned to the right and below the top left corner of the composite and grab the remaining space.
	 * @param parent
	 * @param labelText
	 * @param widget
	 * @return
	 */
	public Composite createMultiLabelWithWidget(Composite parent, String labelText, Composite widget) {
		return new MultiLabelWithWidget(parent, labelText, widget);
	}
	
	/**
	 * Returns a standard check box.
	 * @param parent
	 * @param checkBxText
	 * @return a MultiCheckBox
	 */
	public Button createMultiCheckBox(Composite parent, String checkBxText) {
		return new MultiCheckBox(parent, checkBxText);
	}
	
	/**
	 * Returns a standard check box that has the wrap style parameter
	 * @param parent
	 * @param checkBxText
	 * @param wrap see SWT.WRAP
	 */
	public Button createMultiCheckBox(Composite parent, String checkBxText, int wrap) {
		return new MultiCheckBox(parent, checkBxText, wrap);
	}
	
	/**
	 * Returns a standard raio button box.
	 * @param parent
	 * @param text
	 * @return a MultiRadioButton
	 */
	public Button createMultiRadioButton(Composite parent, String text) {
		return new MultiRadioButton(parent, text);
	}
	
	/**
	 * Returns a modified composite widget with a check box and child widget. This will grab all available horizontal space 
	 * according to the GridData style of GridData.FILL_HORIZATIONAL with an alignment of GridData.BEGINNING. The check box and widget
	 * will be right justified along the vertical axis.
	 * @param parent
	 * @param checkBxText
	 * @param widget
	 * @return
	 */
	public Composite createMultiCheckBoxWithWidget(Composite parent, String checkBxText, Composite widget) {
		return new MultiCheckBoxWithWidget(parent, checkBxText, widget);
	}
	
	/**
	 * Returns a standard combo box with no text limit.
	 * @param parent
	 * @return
	 */
	public MultiCombo createMultiCombo(Composite parent) {
		// The combo itself stays left-aligned and does not grow vertically, while the wrapping
		// MultiCombo below takes the grabbing grid data.
		CCombo ccombo = createCCombo(parent, SWT.BORDER);
		ccombo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		// The CCombo is created on the caller's parent first; the MultiCombo constructor then
		// moves it into the wrapper.
		MultiCombo combo = new MultiCombo(parent, SWT.NO_FOCUS, ccombo);
		combo.setLayout(createMultiGridLayout(1));
		combo.setLayoutData(createMultiGridData());
		return combo;
	}
	
	/**
	 * Returns a modified text box with a label. This will grab all available horizontal and vertical space and
	 * will be configured with a Form Layout.
	 * @param parent
	 * @param fieldLabel
	 * @return
	 */
	public Text createMultiTextWithLabel(Composite parent, String fieldLabel, int textLimit) {
		Text text = new MultiText(parent, SWT.BORDER);
		text.setTextLimit(textLimit);
		// Every text box shares the one focus handler, which scrolls the focused control into
		// view.
		text.addFocusListener(_visibilityHandler);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 130);
		data.right = new FormAttachment(75, 0);
		data.top = new FormAttachment(0, 8);
		text.setLayoutData(data);
		
		MultiLabel nameLabel = (MultiLabel)createMultiLabel(parent);
		nameLabel.setText(fieldLabel);
		data = new FormData();
		data.left = new FormAttachment(0, 5);
		// The label's right edge is 5 pixels left of the text box, so the label fills the
		// 130-pixel gap left of the field.
		data.right = new FormAttachment(text, -5);
		// Centers the label vertically on the text box, shifted 8 pixels down.
		data.top = new FormAttachment(text, 8, SWT.CENTER);
		nameLabel.setLayoutData(data);
		
		return text;
	}
	
	/**
	 * Returns a modified combo box with a label. This will grab all available horizontal and vertical space and
	 * will be configured with a Form Layout.
	 * @param parent
	 * @param fieldLabel
	 * @return
	 */
	public MultiCombo createMultiComboWithLabel(Composite parent, String fieldLabel) {
		// This FormData object positions the MultiCombo below in the parent's form layout; the
		// CCombo gets its own data filling the wrapper.
		FormData data = new FormData();
		data.left = new FormAttachment(0, 130);
		data.right = new FormAttachment(75, 0);
		// Top is at 20% of the parent's height plus 8 pixels, unlike the text field version, which
		// starts from the top edge.
		data.top = new FormAttachment(20, 8);

		CCombo ccombo = createCCombo(parent, SWT.BORDER);
		FormData comboData = new FormData();
		comboData.left = new FormAttachment(0, 0);
		comboData.right = new FormAttachment(100, 0);
		comboData.top = new FormAttachment(0, 0);
		ccombo.setLayoutData(comboData);
		MultiCombo combo = new MultiCombo(parent, ccombo);
		// Read-only, so the value can only come from the item list.
		combo.setEditable(false);
		combo.setLayout(createMultiFormLayout());
		combo.setLayoutData(data);
		
		MultiLabel nameLabel = (MultiLabel)createMultiLabel(parent);
		nameLabel.setText(fieldLabel);
		data = new FormData();
		data.left = new FormAttachment(0, 5);
		// The label is attached to the wrapper, not the inner CCombo, because the wrapper is the
		// sibling in the parent's form layout.
		data.right = new FormAttachment(combo, -5);
		data.top = new FormAttachment(combo, 8, SWT.CENTER);
		nameLabel.setLayoutData(data);
		
		return combo;
	}
	
	/**
	 * Returns a label and standard text box with a grid layout. The label is left of the text box. Both the label
	 * and the text box use the default grid data and grab the available horizontal and vertical space allowed by
	 * the grid layout of the parent.
	 * @param parent
	 * @param fieldLabel The text to be displayed on the left of the text box.
	 * @param textLimit the end limit for the number of characters to be added to the text box.
	 * @return the text box 
	 */
	public MultiText createMultiTextWithLabelAndGridLayout(Composite parent, String fieldLabel, int textLimit) {
		// The label is created before the text box so it occupies the earlier grid cell, placing
		// it to the left.
		MultiLabel nameLabel = (MultiLabel)createMultiLabel(parent);
		nameLabel.setText(fieldLabel);
		nameLabel.setLayoutData(createMultiGridData());
		
		MultiText text = new MultiText(parent, SWT.BORDER);
		text.setTextLimit(textLimit);
		text.addFocusListener(_visibilityHandler);
		text.setLayoutData(createMultiGridData());
		
		return text;
	}
	
	/**
	 * Returns a standard text box configured with a grid layout.
	 * @param parent
	 * @param textLimit
	 * @return
	 */
	public Text createMultiText(Composite parent, int textLimit, boolean fixWidth) {
		Text text = createMultiText(parent, textLimit);
		if(fixWidth) {
			// Goes through the shared instance rather than this; with the singleton they are the
			// same object.
			GridData gridData = MultiWidgetFactory.getInstance().createMultiGridData();
			// Requests at least 400 pixels and stops the field from growing horizontally, so its
			// width stays fixed.
			gridData.minimumWidth = 400;
			gridData.grabExcessHorizontalSpace = false;
			text.setLayoutData(gridData);
		}
		return text;
	}
	
	/**
	 * Returns a standard text box configured with a grid layout.
	 * @param parent
	 * @param textLimit
	 * @return
	 */
	public Text createMultiText(Composite parent, int textLimit) {
		Text text = new MultiText(parent, SWT.BORDER);
		text.setTextLimit(textLimit);
		text.addFocusListener(_visibilityHandler);
		return text;
	}
	
	/**
	 * Returns a text box with a border and a verticle scroll bar and with word wrap enabled.
	 * @param parent
	 * @return
	 */
	public Text createMultiTextWithScrollBar(Composite parent) {	
		Text text = new MultiText(parent, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
		text.addFocusListener(_visibilityHandler);
		return text;
	}

	private static class VisibilityHandler extends FocusAdapter {
		public void focusGained(FocusEvent e) {
			Widget w = e.widget;
			// Non-control widgets are ignored because ensureVisible takes a Control.
			if (w instanceof Control)
				FormUtil.ensureVisible((Control)w);
		}
	}
}
