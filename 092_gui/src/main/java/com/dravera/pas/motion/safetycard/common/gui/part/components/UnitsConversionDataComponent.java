/*
 * Draws a unit conversion formula inside a titled group, as a sub-component placed in a parent
 * safety card component. The formula reads across: a fixed 1, an equals sign, a numerator text, a
 * unit field, a times sign, black fraction bars, a denominator field, a fixed increment count, and
 * a scaling factor line below. The unit and denominator fields are bound read-only to parameters
 * through the controller. The numerator text and the two scaling labels start empty and are
 * exposed through getters. The title area is taken from the parent, and model updates refresh the
 * parent first.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionTextField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.units.UnitConversionDataComponentController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class UnitsConversionDataComponent extends ABaseSafetyCardComponent {

	/**
	 * The owning page; it supplies the title area and is refreshed whenever this component is.
	 */
	private ABaseSafetyCardComponent _parentComponent;
	private String _groupTitle;
	private String _labelLeft;
	private String _unitDenominatorLabel;
	private String _denominatorName;
	private String _numeratorName;
	private final SafetyCard _safetyCard;
	private Text _textNumerator;
	private Label _scalingFactor;
	private Label _scalingUnit;
	private String _unitsName;
	private final SafetyParameterNames _name;
	private final SafetyParameterNames _numerator, _denominator;

	public Text getNumerator() {
		return _textNumerator;
	}

	public Label getScalingFactor() {
		return _scalingFactor;
	}

	public Label getScalingUnit() {
		return _scalingUnit;
	}

	public UnitsConversionDataComponent(Composite parent, SafetyCard safetyCard, UnitConversionDataComponentController controller,
			ABaseSafetyCardComponent parentSafetyCardComp, String groupTitle, String label, String unitDdenominatorLabel, String numeratorName, String denominatorName,String unitsName,
			SafetyParameterNames name, SafetyParameterNames numerator, SafetyParameterNames denominator) {
		super(controller,false);

		_safetyCard = safetyCard;
		_parentComponent = parentSafetyCardComp;
		_groupTitle = groupTitle;
		_labelLeft = label;
		_unitDenominatorLabel = unitDdenominatorLabel;
		_denominatorName = denominatorName;
		_numeratorName = numeratorName;
		_unitsName = unitsName;
		_name = name;
		_numerator = numerator;
		_denominator = denominator;
		// Runs after every field has been assigned; the parent composite is taken only to be
		// passed here.
		initComponentComposite(parent);
	}

	@Override
	public SafetyComponentType getComponentType() {
		return SafetyComponentType.SUB_COMPONENT_UNIT_CONVERSION_DATA_COMPONENT;
	}

	@Override
	public ITitleArea getTitleArea() {
		// Fields built here report to the parent page's title area instead of one of their own.
		return _parentComponent.getTitleArea();
	}

	@Override
	public Image getIcon() {
		return null;
	}

	@Override
	public void createContentArea() {
		// Wraps the content in a group titled _groupTitle that fills the control both ways;
		// addContents then fills the group.
		this.getControl().setLayout(new GridLayout());
		Group group = new Group(this.getControl(), SWT.NONE);
		group.setText(_groupTitle);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());

		addContents(group);
	}

	@Override
	public void updateFromModel() {
		// Parent first, then this component's own bound fields, so the whole page refreshes even
		// when the update starts here.
		_parentComponent.updateFromModel();
		super.updateFromModel();
	}

	@Override
	public void addContents(Composite contentArea) {
		GridLayout gridLayout = new GridLayout();
		// Seven columns, filled left to right in creation order, so the order of the calls below
		// decides where each label, field and separator lands.
		gridLayout.numColumns = 7;

		// create dimensions for the layout in NumberUnit group.
		final int widthFormula = 750;
		final int widthRectangle = 100;
		final int leftSpacing = 13;

		final int unitLabelIndent = 0;

		// Smallest width for the centered symbol labels, which also grab spare horizontal space.
		final int gridDataMinWidth = 10;
		GridData compositeMainLayoutData = new GridData();
		compositeMainLayoutData.widthHint = widthFormula;
		compositeMainLayoutData.minimumWidth = widthFormula;

		final Composite compositeMain = new Composite(contentArea, SWT.NONE);
		compositeMain.setLayout(gridLayout);
		compositeMain.setLayoutData(compositeMainLayoutData);

		// Left number "1"
		Label labelOne = createLabel(compositeMain, "1", unitLabelIndent);
		GridData gridDataOne = new GridData();
		gridDataOne.verticalAlignment = SWT.CENTER;
		gridDataOne.grabExcessHorizontalSpace = true;
		gridDataOne.minimumWidth = gridDataMinWidth;
		gridDataOne.horizontalAlignment = SWT.CENTER;
		gridDataOne.horizontalIndent = unitLabelIndent;

		labelOne.setLayoutData(gridDataOne);

		// label "=" (equal)
		final GridData gridDataLabelX = new GridData();
		gridDataLabelX.verticalAlignment = SWT.CENTER;
		gridDataLabelX.grabExcessHorizontalSpace = true;
		gridDataLabelX.verticalSpan = 3;
		gridDataLabelX.minimumWidth = gridDataMinWidth;
		gridDataLabelX.horizontalAlignment = SWT.CENTER;

		final Label labelIs = createLabel(compositeMain, "=", unitLabelIndent);
		// Makes a bold copy of the label's first font data. The new Font is an OS resource the
		// label does not own, so it is disposed together with the label.
		FontData fontDataIs = labelIs.getFont().getFontData()[0];
		fontDataIs.setStyle(SWT.BOLD);
		final Font fontIs = new Font(compositeMain.getDisplay(), fontDataIs);
		labelIs.setLayoutData(gridDataLabelX);
		labelIs.setFont(fontIs);
		labelIs.addListener(SWT.Dispose, e -> fontIs.dispose());

		// text input field of numerator
		IParameterMapHolderController controller = (IParameterMapHolderController)getController();
		
		// Disabled and empty; nothing in this class writes to it after creation, and getNumerator
		// hands it out.
		_textNumerator = new Text(compositeMain, SWT.BORDER | SWT.SINGLE);
		_textNumerator.setText("");
		_textNumerator.setEnabled(false);
		GridData gridDataNummi = new GridData();
		gridDataNummi.widthHint = widthRectangle;
		gridDataNummi.horizontalIndent = leftSpacing;
		_textNumerator.setLayoutData(gridDataNummi);

		// Bound to the parameter named by _name and shown with _unitsName. It is disabled and
		// permanently read-only, so it only displays the value, capped at 20 characters and 100
		// pixels wide.
		SafetyFunctionTextField unit = new SafetyFunctionTextField(compositeMain, _unitsName,
                controller, getTitleArea(), _name.getParamName(),false, true, true);
		unit.setMaximumCharacters(20);
		unit.setFieldWidth(widthRectangle);
		unit.getField().setEnabled(false);
		unit.setPermanentlyReadOnly(true);
		
		// label "x" (cross)
		Label labelX = createLabel(compositeMain, "x", unitLabelIndent);
		// Same bold-font pattern as the equals sign, with its own Font disposed along with the
		// label.
		FontData fontData = labelX.getFont().getFontData()[0];
		fontData.setStyle(SWT.BOLD);
		final Font font = new Font(compositeMain.getDisplay(), fontData);
		labelX.setLayoutData(gridDataLabelX);
		labelX.setFont(font);
		labelX.addListener(SWT.Dispose, e -> font.dispose());

		// Right Number
		createLabel(compositeMain, "", unitLabelIndent);
		
		createLabel(compositeMain, _unitDenominatorLabel, 12);
		
		// add separator between Field and Denominator
		addSeparatorLine(compositeMain, 1, 0, 50);
		
		// The fraction bars are 2-pixel black composites. The first spans one column with a
		// 50-pixel hint, this one spans two columns indented by 12, and the next spans two columns
		// with no indent.
		addSeparatorLine(compositeMain, 2, 12, 0);
		
		// add separator between Denominator and Scaling
		addSeparatorLine(compositeMain, 2, 0, 0);
		
		// label left of the denominator
		final Label labelScaling = createLabel(compositeMain, _labelLeft, 0);
		GridData gridDataLabel = new GridData();
		gridDataLabel.verticalAlignment = SWT.CENTER;
		gridDataLabel.grabExcessHorizontalSpace = true;
		gridDataLabel.minimumWidth = gridDataMinWidth;
		gridDataLabel.horizontalAlignment = SWT.CENTER;
		gridDataLabel.horizontalIndent = unitLabelIndent;
		labelScaling.setLayoutData(gridDataLabel);
		
		// Text Field for denominator
		SafetyFunctionNumericField denominator = new SafetyFunctionNumericField(
				compositeMain, controller, getTitleArea(), true,
				_denominator);
		// The denominator parameter is shown in a numeric field named _denominatorName; like the
		// unit field it is disabled and permanently read-only.
		denominator.setFieldWidth(widthRectangle);
		denominator.setName(_denominatorName);
		denominator.getField().setEnabled(false);
		denominator.setPermanentlyReadOnly(true);
		
		createLabel(compositeMain, _unitDenominatorLabel, 12);

        Text incrementField = new Text(compositeMain,  SWT.BORDER);
        GridData gridDataIncrement = new GridData();
		gridDataIncrement.widthHint = widthRectangle;
		// A fixed 4096 in a disabled field; this code never reads it from the model or changes it.
		incrementField.setText("4096");

        incrementField.setEnabled(false);
        incrementField.setLayoutData(gridDataIncrement);
        
        createLabel(compositeMain, Messages.Units_Component_Increments, 12);
                

        GridData gridDataScaling;
		// The scaling row spans six of the seven columns with 25 pixels above it; its three
		// columns hold the caption, the factor and the unit.
		Composite compositeScaling = new Composite(compositeMain, SWT.NONE);
		GridLayout gridLayoutScaling = new GridLayout();
		gridLayoutScaling.marginTop = 25;
		gridLayoutScaling.numColumns = 3;
		compositeScaling.setLayout(gridLayoutScaling);
		gridDataScaling = new GridData();
		gridDataScaling.grabExcessHorizontalSpace = true;
		gridDataScaling.horizontalAlignment = SWT.CENTER;
		gridDataScaling.verticalAlignment = SWT.CENTER;
		gridDataScaling.horizontalSpan = 6;
		compositeScaling.setLayoutData(gridDataScaling);
        
		// SWT.NONE is 0, so this caption has no indent; the factor and unit labels start empty and
		// are exposed through getScalingFactor and getScalingUnit.
		createLabel(compositeScaling, Messages.Units_Component_Scaling_Factor+" = ", SWT.NONE); //$NON-NLS-1$
		_scalingFactor = createLabel(compositeScaling, "", 10); //$NON-NLS-1$
		_scalingUnit = createLabel(compositeScaling, "", 10); //$NON-NLS-1$
		
	}

	/**
	 * Builds a bar 2 pixels high that fills its cells horizontally. A widthHint is applied only
	 * for a positive width, so 0 takes the width of the spanned columns. Example: span 1 with
	 * width 50 gives a preferred 50-pixel bar.
	 */
	private static Composite addSeparatorLine(Composite parent, int horzSpan,
			int indent, int width) {
		Composite separator = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = horzSpan;
		gridData.heightHint = 2;
		gridData.horizontalIndent = indent;
		if (width > 0) {
			gridData.widthHint = width;
		}
		separator.setLayoutData(gridData);
		separator.setBackground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		return separator;
	}

	private Label createLabel(Composite parent, String text, int indent) {
		// A width of -1 means no widthHint and no horizontal grab.
		return createLabel(parent, text, indent, -1);
	}

	private Label createLabel(Composite parent, String text, int indent,
			int width) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		GridData data = new GridData();
		// A given width also makes the label grab spare horizontal space; the indent is applied in
		// both cases.
		if (width != -1) {
			data.widthHint = width;
			data.grabExcessHorizontalSpace = true;
		}
		data.horizontalIndent = indent;
		label.setLayoutData(data);
		return label;
	}

}
