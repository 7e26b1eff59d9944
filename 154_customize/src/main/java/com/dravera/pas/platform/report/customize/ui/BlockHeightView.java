/*
 * Shows the header and footer heights of the active report template in two read-only text fields,
 * each paired with a unit combo. When the template selection changes, the template's stored header
 * and footer sizes set both the number and the unit. When a block property changes, the new pixel
 * height is converted into the block's current unit, and the parsed result is recorded in the
 * editor cache for the active template. Choosing another unit converts the shown number from the
 * previous unit to the new one, so _hdrUnit and _ftrUnit track the unit each text is in.
 */
package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.core.extension.PrintConstants.Scale;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.template.BlockEditorCache;
import com.dravera.pas.platform.report.customize.template.PreviewCanvas;
import com.dravera.pas.platform.report.customize.template.TemplateSelectionManager;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.core.SizeType;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.events.PropertyChangeEvent;
import com.dravera.pas.platform.report.templates.events.TemplateAdapter;
import com.dravera.pas.platform.report.templates.utils.UnitConversionUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class BlockHeightView extends Composite {

	// Heights
	private Text _hdrHeightTxt;
	private Text _ftrHeightTxt;

	// Height unit combo boxes
	private CCombo _hdrHeightCb;
	private CCombo _ftrHeightCb;

	// Selected units
	private Scale _hdrUnit;
	/**
	 * Null until a Size with a scale, or a combo selection, assigns a unit.
	 */
	private Scale _ftrUnit;

	/**
	 * Every Scale constant. The constructor sorts it by unit label, but only after createControl
	 * has already filled the combos from it. updateBlockHeight uses its index to pick a combo
	 * item.
	 */
	private final List<Scale> UNITS = Arrays.asList(Scale.values());

	/**
	 * English symbols give a '.' separator, which Float.parseFloat in the listeners and in
	 * getBlockHeight can read back; for example, 2.5 formats as "2.50" whatever the default
	 * locale.
	 */
	private DecimalFormat _decimalFormatter = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.ENGLISH));

	public BlockHeightView(Composite parent, int style) {
		super(parent, style);
		createControl();

		// Orders the units by comparing their label strings.
		Collections.sort(UNITS, new Comparator<Scale>() {

			@Override
			public int compare(Scale o1, Scale o2) {
				return o1.getUnit().compareTo(o2.getUnit());
			}
		});

		_decimalFormatter.setDecimalSeparatorAlwaysShown(true);
	}

	private void createControl() {
		setLayout(new GridLayout(1, true));
		createUI();
		addListeners();
	}

	private Composite createUI() {

		Group heightGrp = new Group(this, SWT.NONE);
		heightGrp.setText(Messages.BlockHeightView_Height_Group_Name);
		heightGrp.setLayout(new GridLayout(6, false));
		heightGrp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label headerLbl = new Label(heightGrp, SWT.NONE);
		headerLbl.setText(BlockType.HEADER.getTitle());

		_hdrHeightTxt = new Text(heightGrp, SWT.BORDER);
		_hdrHeightTxt.setTextLimit(6);
		// The text is never typed in; it changes only through the unit combo or the template
		// listeners.
		_hdrHeightTxt.setEditable(false);

		_hdrHeightCb = new CCombo(heightGrp, SWT.READ_ONLY | SWT.BORDER | SWT.FLAT | SWT.DOUBLE_BUFFERED);
		_hdrHeightCb.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		initCombo(_hdrHeightCb);

		Label footerLbl = new Label(heightGrp, SWT.NONE);
		// The label grabs the spare width and aligns right, which pushes the footer controls to
		// the right end of the six-column row.
		footerLbl.setLayoutData(new GridData(GridData.END, GridData.CENTER, true, false));
		footerLbl.setText(BlockType.FOOTER.getTitle());

		_ftrHeightTxt = new Text(heightGrp, SWT.BORDER);
		_ftrHeightTxt.setTextLimit(6);
		_ftrHeightTxt.setEditable(false);

		_ftrHeightCb = new CCombo(heightGrp, SWT.READ_ONLY | SWT.BORDER | SWT.FLAT | SWT.DOUBLE_BUFFERED);
		_ftrHeightCb.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));

		initCombo(_ftrHeightCb);

		return heightGrp;
	}

	private void addListeners() {

		_hdrHeightCb.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// initCombo stored each Scale under its item text, so the item text retrieves the
				// Scale.
				String selection = _hdrHeightCb.getItem(_hdrHeightCb.getSelectionIndex());
				Scale selectedUnit = (Scale) _hdrHeightCb.getData(selection);

				if (selectedUnit == null) {
					return;
				}

				float srcValue = 0;
				try {
					srcValue = Float.parseFloat(_hdrHeightTxt.getText());
				} catch (NumberFormatException exp) {
					// An unparsable height is converted as 0.
				}

				// Converts from the old _hdrUnit before overwriting it. If the assignment came
				// first, the conversion would go from the new unit to itself, and only the label
				// would change. For example, if the text shows "1.00" and the unit moves to
				// another scale, the number is rescaled rather than kept.
				_hdrHeightTxt.setText(_decimalFormatter.format(
						UnitConversionUtil.convertUnitToUnit(srcValue, _hdrUnit, selectedUnit)));
				_hdrUnit = selectedUnit;
			}
		});

		// Mirrors the header listener, using the footer's text, combo and unit.
		_ftrHeightCb.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				String selection = _ftrHeightCb.getItem(_ftrHeightCb.getSelectionIndex());
				Scale selectedUnit = (Scale) _ftrHeightCb.getData(selection);

				if (selectedUnit == null) {
					return;
				}

				float srcValue = 0;
				try {
					srcValue = Float.parseFloat(_ftrHeightTxt.getText());
				} catch (NumberFormatException exp) {
					// An unparsable height is converted as 0.
				}

				_ftrHeightTxt.setText(_decimalFormatter.format(
						UnitConversionUtil.convertUnitToUnit(srcValue, _ftrUnit, selectedUnit)));
				_ftrUnit = selectedUnit;
			}
		});

		// The event's new value is cast to Double, which selects the pixel overload of
		// updateBlockHeight. The cache then receives the value read back from the text: rounded to
		// two decimals and expressed in the block's current unit.
		NotificationManager.getManager().addTemplateListener(new TemplateAdapter() {
			@Override
			public void propertyChanged(PropertyChangeEvent event) {
				BlockType blockType = event.getBlockType();
				updateBlockHeight(blockType, (Double) event.getNewValue());

				PreviewCanvas activeCanvas = TemplateSelectionManager.getManager().getActiveSelection();
				BlockEditorCache.getEditorCache().trackPropertyChange(activeCanvas.getTemplate(), blockType,
						getBlockHeight(blockType));
			}
		});

		TemplateSelectionManager.getManager().addSelectionListener(new TemplateSelectionListener() {

			@Override
			public void selectionChanged(TemplateSelectionEvent event) {
				PreviewCanvas activeCanvas = (PreviewCanvas) event.getNewValue();
				if (activeCanvas == null) {
					return;
				}
				ITemplate template = activeCanvas.getTemplate();

				// Each stored size carries its own scale, which replaces the unit the block was
				// shown in.
				updateBlockHeight(BlockType.HEADER, template.getBlockSize(BlockType.HEADER, SizeType.HEIGHT));
				updateBlockHeight(BlockType.FOOTER, template.getBlockSize(BlockType.FOOTER, SizeType.HEIGHT));
			}
		});
	}

	/**
	 * Each Scale becomes both a combo item and the data key for that item. If two units shared a
	 * label, the later one would replace the earlier in setData.
	 */
	private void initCombo(CCombo combo) {

		if (combo == null || combo.isDisposed()) {
			return;
		}

		for (Scale unit : UNITS) {
			combo.add(unit.getUnit());
			combo.setData(unit.getUnit(), unit);
		}
	}

	/**
	 * Public entry point; a null block type or size is ignored.
	 */
	public void setBlockHeight(BlockType blockType, Size size) {

		if (blockType == null || size == null) {
			return;
		}

		updateBlockHeight(blockType, size);
	}

	/**
	 * A size without a scale leaves both text and unit as they were. Block types other than header
	 * and footer are ignored.
	 */
	private void updateBlockHeight(BlockType blockType, Size size) {

		if (blockType == null || size == null) {
			return;
		}
		Scale scale = size.getScale();
		switch (blockType) {
			case HEADER:
				if (size.getScale() != null) {
					_hdrUnit = scale;
					_hdrHeightTxt.setText(_decimalFormatter.format(size.getValue()));
					_hdrHeightCb.select(UNITS.indexOf(_hdrUnit));
				}
				break;
			case FOOTER:
				if (size.getScale() != null) {
					_ftrUnit = scale;
					_ftrHeightTxt.setText(_decimalFormatter.format(size.getValue()));
					_ftrHeightCb.select(UNITS.indexOf(_ftrUnit));
				}
				break;
			default:
		}
	}

	/**
	 * Converts a pixel height into the block's current unit and leaves that unit unchanged. The
	 * formatted value is also printed to standard output before it is shown.
	 */
	private void updateBlockHeight(BlockType blockType, Double pixelHieght) {
		if (blockType == null || pixelHieght == null) {
			return;
		}

		switch (blockType) {
			case HEADER:
				System.out.println(
						_decimalFormatter.format(UnitConversionUtil.convertPixeltoUnit(pixelHieght, _hdrUnit)));
				_hdrHeightTxt.setText(_decimalFormatter
						.format(UnitConversionUtil.convertPixeltoUnit(pixelHieght, _hdrUnit)));
				break;

			case FOOTER:
				System.out.println(
						_decimalFormatter.format(UnitConversionUtil.convertPixeltoUnit(pixelHieght, _ftrUnit)));
				_ftrHeightTxt.setText(_decimalFormatter
						.format(UnitConversionUtil.convertPixeltoUnit(pixelHieght, _ftrUnit)));
				break;
			default:
		}
	}

	/**
	 * The block's text must hold a number. An empty text, before any height has been shown, makes
	 * Float.parseFloat throw NumberFormatException, unlike the combo listeners, which fall back to
	 * 0. Block types other than header and footer return null, and a null block type throws
	 * NullPointerException at the switch.
	 */
	public Size getBlockHeight(BlockType blockType) {
		Size size = null;

		switch (blockType) {
			case HEADER:
				size = new BlockSize(Float.parseFloat(_hdrHeightTxt.getText()), _hdrUnit);
				break;
			case FOOTER:
				size = new BlockSize(Float.parseFloat(_ftrHeightTxt.getText()), _ftrUnit);
				break;
			default:
		}

		return size;
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
