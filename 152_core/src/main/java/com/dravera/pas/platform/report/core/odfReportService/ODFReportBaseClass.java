package com.dravera.pas.platform.report.core.odfReportService;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.report.core.FsReportStrings;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.DateUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.odftoolkit.odfdom.dom.attribute.office.OfficeValueTypeAttribute;
import org.odftoolkit.odfdom.dom.element.OdfStyleBase;
import org.odftoolkit.odfdom.dom.element.office.OfficeSpreadsheetElement;
import org.odftoolkit.odfdom.dom.element.style.StyleParagraphPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTableCellPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTableColumnPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTableRowPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTextPropertiesElement;
import org.odftoolkit.odfdom.dom.element.table.TableCoveredTableCellElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableCellElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableColumnElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableRowElement;
import org.odftoolkit.odfdom.dom.style.OdfStyleFamily;
import org.odftoolkit.odfdom.incubator.doc.number.OdfNumberDateStyle;
import org.odftoolkit.odfdom.incubator.doc.office.OdfOfficeAutomaticStyles;
import org.odftoolkit.odfdom.incubator.doc.style.OdfStyle;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.odftoolkit.simple.SpreadsheetDocument;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ODFReportBaseClass {

	// Properties
	// Strings
	// Internal strings
	protected final String cellCompareResultDifferent = FsReportStrings.FSreport_CellCompare_ResultDifferent;
	protected final String cellCompareResultOnlyInLeft = FsReportStrings.FSreport_CellCompare_ResultOnlyInLeft;
	protected final String cellCompareResultOnlyInRight = FsReportStrings.FSreport_CellCompare_ResultOnlyInRight;
	protected final String cellCompareResultSame = FsReportStrings.FSreport_CellCompare_ResultSame;

	// Boolean style property values
	public final String stylePropertyTrue = "true";
	public final String stylePropertyFalse = "false";

	// Cell styles
	// Text option alignments
	public final String cellStyleTextAlignStart = "start";
	public final String cellStyleTextAlignEnd = "end";
	public final String cellStyleTextAlignLeft = "left";
	public final String cellStyleTextAlignRight = "right";
	public final String cellStyleTextAlignCenter = "center";
	public final String cellStyleTextAlignJustify = "justify";
	// Wrapping
	public final String cellStyleTextWrap = "wrap";

	// Vertical alignment options
	public final String cellStyleVerticalAlignTop = "top";
	public final String cellStyleVerticalAlignMiddle = "middle";
	public final String cellStyleVerticalAlignBottom = "bottom";
	public final String cellStyleVerticalAlignAuto = "automatic";

	// Spreadsheet style units
	// Display
	private final double cmPerPoint = 0.035277778;

	// Named values
	public final String cmNotation = "cm";

	// Sizing
	// Columns
	public final double columnWidthDefaultInCm = 2.5;

	// Rows
	public final String rowHeightSheetTitle = "1" + cmNotation;

	// Font
	// Weight
	public final String fontWeightBold = "bold";
	public final String fontWeightNormal = "normal";

	// Style
	public final String fontStyleItalic = "italic";

	// Data
	public final String numberDateStyle = "numberDateStyle";

	// Internal defaults
	// Fonts
	private final String defaultFontWeight = fontWeightNormal;

	// Cell types
	public static final String CELL_TYPE_STRING = OfficeValueTypeAttribute.Value.STRING.toString();
	public static final String CELL_TYPE_NUM = OfficeValueTypeAttribute.Value.FLOAT.toString();
	public static final String CELL_TYPE_DATE = OfficeValueTypeAttribute.Value.DATE.toString();

	// Additional & XML Tag Identifiers and Selectors
	// Cell
	private static final String CELL_ATTRIBUTE_OFFICE_VALUE_TYPE = "office:value-type";
	private static final String CELL_ATTRIBUTE_OFFICE_VALUE = "office:value";

	// Compare result colours
	public final String compareResultSameColour = "#579d1c";
	public final String compareResultDifferentColour = "#ff950e";
	public final String compareResultOnlyInColour = "#0066cc";

	public static final String pilzYellow = "#FBB900";

	// Sheet organisation
	// Columns
	public static final int sheetTitleDefaultColumnSpan = 4;

	// Additional XML strings
	public final String TEXT_ELEMENT_TAG_NAME = "text:p";

	// Values
	// Fonts
	private final int defaultFontSizeInPt = 10;
	private final String defaultFontSize = defaultFontSizeInPt + "pt";
	private final String defaultFontFamily = "Arial";
	protected final Font defaultFont = new Font(defaultFontFamily, Font.PLAIN, defaultFontSizeInPt);

	// Sizing
	// Columns
	public final String columnWidthDefault = getDefaultColumnWidth() + cmNotation;

	// Rows
	public final double rowHeightDefaultInCm = getDisplayHeight(defaultFont);
	public final String rowHeightDefault = getDefaultRowHeight() + cmNotation;

	// File extensions
	public static final String ODS_extension = ".ods";

	// Inner objects/attributes
	protected SpreadsheetDocument document;
	protected OdfFileDom contentDom;
	protected OdfFileDom stylesDom;
	protected OdfOfficeAutomaticStyles contentAutoStyles;
	protected OfficeSpreadsheetElement spreadsheet;

	// Styles
	// Columns
	protected String columnStyleDefault;

	// Rows
	// Sizing
	protected String rowStyleDefault;
	protected String rowStyleSheetTitle;
	protected String rowStyleAllowWrap;

	// Cells
	// Alignment
	protected String cellStyleDefault;
	protected String cellStyleWrapped;

	protected String cellStyleHeading;
	protected String cellStyleDate;
	protected String cellStyleCompareResultSame;
	protected String cellStyleCompareResultDifferent;
	protected String cellStyleCompareResultOnlyIn;
	protected String cellStyleSheetTitle;
	protected String cellStyleSheetTitleYellow;
	protected String cellStyleBold;

	// Functions
	// Get logger for error management
	public Logger getLogger() {
		return PlatformCorePlugin.getLogger(ODFReportBaseClass.class);
	}

	// Constructor
	public ODFReportBaseClass() {
		setupDocument();
	}

	// Spreadsheet generation and manipulation
	public void setupDocument() {
		// Try setting up document
		try {
			// Create the spreadsheet document
			document = SpreadsheetDocument.newSpreadsheetDocument();

			// Get document content and style objects
			contentDom = document.getContentDom();
			stylesDom = document.getStylesDom();

			// Get root XML element for spreadsheet, get style type containers and remove the
			// default spreadsheet content from within
			contentAutoStyles = document.getContentDom().getOrCreateAutomaticStyles();
			spreadsheet = document.getContentRoot();
			// Removes every child of the spreadsheet element, so the saved document contains only
			// the sheets added through addSheet.
			cleanOutSpreadsheet();

			// Catch errors in setting up the spreadsheet
		} catch (Exception e) {
			getLogger().error("Cannot setup ODF document.");
			getLogger().error(e);
		}

		// Set the default styling
		setDefaultStyles();

		// Set additional set-up, if required
		setAdditionalStyles();
	}

	// Get ODF document
	public SpreadsheetDocument getDocument() {
		return document;
	}

	// Additional custom set-up in child classes
	public void setAdditionalStyles() {
	}

	// Function to remove default spreadsheet contents
	public void cleanOutSpreadsheet() {
		Node firstChild = spreadsheet.getFirstChild();
		while (firstChild != null) {
			spreadsheet.removeChild(firstChild);
			firstChild = spreadsheet.getFirstChild();
		}
	}

	// Function to save ODF spreadsheet at selected filepath
	public void saveDocument(String path) {
		// Try saving the document at the path provided
		try {
			// Create a new file stream object with the path and save the document
			OutputStream os = new FileOutputStream(path);
			document.save(os);
			os.close();
		}

		// Handle errors
		catch (Exception e) {
			// syncExec runs the dialog on the UI thread and blocks until the user closes it, so
			// this method can also be called from a background thread. Logging happens only after
			// the dialog is dismissed.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					MessageDialog errorDialog = new MessageDialog(Display.getCurrent().getActiveShell(),
							FsReportStrings.FS_Compare_Failure_Title, null, FsReportStrings.FS_Compare_Failure,
							MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
					errorDialog.open();
				}
			});
			getLogger().error("Unable to save ODF document.");
			getLogger().error(e);
		}
	}

	// Functions to add content cells to a spreadsheet table
	// Text cells
	// Default
	public TableTableCellElement addCellString(TableTableRowElement row, String string) {
		return addCellString(row, string, cellStyleDefault);
	}

	// Selected cell style
	public TableTableCellElement addCellString(TableTableRowElement row, String string, String style) {
		// Add cell element with string value type
		TableTableCellElement cell = row.newTableTableCellElement(-1.0, CELL_TYPE_STRING);

		// Handle null strings
		if (string == null) {
			string = "";
		}

		// Check for line breaks and create separate text paragraphs in ODF document if
		// needed, for each line
		String[] ss;
		// split drops trailing empty strings, so "a\n\n" yields one paragraph, while "" yields a
		// single empty paragraph. Each remaining line becomes its own text:p element.
		int length = (ss = string.split("\n")).length;
		for (int i = 0; i < length; i++) {
			String line = ss[i];

			// Create a new text node
			cell.newTextPElement().newTextNode(line);
		}

		// Set style name
		cell.setStyleName(style);

		// Remove non-numeric value attribute from cell
		cell.removeAttribute(CELL_ATTRIBUTE_OFFICE_VALUE);

		// Return the cell (may not be needed by caller if no adjustment to cell is
		// required)
		return cell;
	}

	// Add a default colour as a cell
	public TableTableCellElement addCellColour(TableTableRowElement row, String style) {
		// Add empty string cell
		TableTableCellElement cell = row.newTableTableCellElement(-1.0, CELL_TYPE_STRING);

		// Set style of cell to background colour to be applied
		cell.setStyleName(style);

		// Remove non-numeric value attribute from cell
		cell.removeAttribute(CELL_ATTRIBUTE_OFFICE_VALUE);
		return cell;
	}

	// Update text of a cell
	public TableTableCellElement updateCellString(TableTableCellElement cell, String string) {
		// Get the text elements of the cell
		NodeList textElements = cell.getElementsByTagName(TEXT_ELEMENT_TAG_NAME);

		// If there is at least one text element in the cell...
		if (textElements.getLength() > 0) {
			// Remove the existing text elements from the cell (backwards, as the node list is live)
			for (int i = textElements.getLength() - 1; i >= 0; i--) {
				cell.removeChild(textElements.item(i));
			}

			// Add new text element to the existing cell
			cell.newTextPElement().newTextNode(string);

			// Return updated cell
			return cell;

			// If no existing text or cannot find any...
		} else {
			// Return cell
			return cell;
		}
	}

	// Date cell function with default date style
	public TableTableCellElement addCellDate(TableTableRowElement row, Date date) {
		// Add cell element with date value type
		TableTableCellElement cell = row.newTableTableCellElement(getSpreadsheetDate(date), CELL_TYPE_DATE);

		// Set style name for date cell
		cell.setStyleName(cellStyleDate);

		// Return the cell (may not be needed by caller if no adjustment to cell is
		// required)
		return cell;
	}

	// Date cell function with selected date style
	public TableTableCellElement addCellDate(TableTableRowElement row, Date date, String style) {
		TableTableCellElement cell = addCellDate(row, date);

		cell.setStyleName(style);

		return cell;
	}

	// Number conversion
	// Float
	public TableTableCellElement addCellNumeric(TableTableRowElement row, Float number) {
		return addCellNumeric(row, number, cellStyleDefault);
	}

	// Integer
	public TableTableCellElement addCellNumeric(TableTableRowElement row, Integer number) {
		return addCellNumeric(row, number, cellStyleDefault);
	}

	// Double
	public TableTableCellElement addCellNumeric(TableTableRowElement row, Double number) {
		return addCellNumeric(row, number, cellStyleDefault);
	}

	// Float with provided style
	public TableTableCellElement addCellNumeric(TableTableRowElement row, Float number, String style) {
		// Add cell element with number as float
		TableTableCellElement cell = row.newTableTableCellElement(number.floatValue(), CELL_TYPE_NUM);

		// Set style name for numeric cell
		cell.setStyleName(style);

		// Return the cell (may not be needed by caller if no adjustment to cell is
		// required)
		return cell;
	}

	// Ineteger with provided style
	public TableTableCellElement addCellNumeric(TableTableRowElement row, Integer number, String style) {
		// Add cell element with number as integer
		TableTableCellElement cell = row.newTableTableCellElement(number.intValue(), CELL_TYPE_NUM);

		// Set style name for numeric cell
		cell.setStyleName(style);

		// Return the cell (may not be needed by caller if no adjustment to cell is
		// required)
		return cell;
	}

	// Double with provided style
	public TableTableCellElement addCellNumeric(TableTableRowElement row, Double number, String style) {
		// Add cell element with number as double
		TableTableCellElement cell = row.newTableTableCellElement(number, CELL_TYPE_NUM);

		// Set style name for numeric cell
		cell.setStyleName(style);

		// Return the cell (may not be needed by caller if no adjustment to cell is
		// required)
		return cell;
	}

	// Function to add a covered cell to a a given table row
	// Required for cell spans
	// MUST always follow the spanning cell when called
	public void addCoveredTableCell(TableTableRowElement row, int colSpan) {
		// Create new covered cell element
		TableCoveredTableCellElement cell = row.newTableCoveredTableCellElement(0.0, CELL_TYPE_NUM);

		// Repeat the needed number of times to span the needed number of columns
		cell.setTableNumberColumnsRepeatedAttribute(colSpan - 1);

		// Remove redundant attributes automatically generated
		cell.removeAttribute(CELL_ATTRIBUTE_OFFICE_VALUE);
		cell.removeAttribute(CELL_ATTRIBUTE_OFFICE_VALUE_TYPE);
	}

	// Function to conduct the comparison of two cell values and display comparison
	// status
	// Conduct comparison
	public TableTableCellElement addCellCompareResult(TableTableRowElement row, Object left, Object right) {
		// Nested if statements to determine whether strings are empty or not
		// If both empty or null
		if (isEmptyOrNull(left) && isEmptyOrNull(right)) {
			// Same
			return addCellCompareResultSame(row);
		} else if (isEmptyOrNull(left)) {
			// Only in right
			return addCellCompareResultOnlyInRight(row);
		} else if (isEmptyOrNull(right)) {
			// Only in left
			return addCellCompareResultOnlyInLeft(row);
		} else {
			// Equality follows left's equals, so values of different types (for example an Integer
			// and a Long holding 1) are reported as different.
			if (!left.equals(right)) {
				// Different
				return addCellCompareResultDifferent(row);
			} else {
				// Same
				return addCellCompareResultSame(row);
			}
		}
	}

	// Function to check whether an object is empty or null
	protected boolean isEmptyOrNull(Object o) {
		if (o == null) {
			return true;
		} else {
			boolean isEmptyString = false;
			if (o instanceof String) {
				isEmptyString = ((String) o).trim().isEmpty();
			}

			return isEmptyString;
		}
	}

	// Various result transcriptions
	// Are different
	public TableTableCellElement addCellCompareResultDifferent(TableTableRowElement row) {
		return addCellString(row, cellCompareResultDifferent, cellStyleCompareResultDifferent);
	}
	// Only in left
	public TableTableCellElement addCellCompareResultOnlyInLeft(TableTableRowElement row) {
		return addCellString(row, cellCompareResultOnlyInLeft, cellStyleCompareResultOnlyIn);
	}
	// Only in right
	public TableTableCellElement addCellCompareResultOnlyInRight(TableTableRowElement row) {
		return addCellString(row, cellCompareResultOnlyInRight, cellStyleCompareResultOnlyIn);
	}
	// Are the same
	public TableTableCellElement addCellCompareResultSame(TableTableRowElement row) {
		return addCellString(row, cellCompareResultSame, cellStyleCompareResultSame);
	}

	// Add heading rows to spreadsheet table
	// Title
	public TableTableRowElement addRowSheetTitle(TableTableElement table, String title) {
		return addRowSheetTitle(table, title, sheetTitleDefaultColumnSpan);
	}

	public TableTableRowElement addRowSheetTitle(TableTableElement table, String title, int columnSpan) {
		// Add row at set height to fit title optimal row height
		TableTableRowElement row = addRow(table, rowStyleSheetTitle);

		// Insert title cells
		TableTableCellElement cell = addCellString(row, title, cellStyleSheetTitle);

		setCellColSpan(row, cell, columnSpan);

		// Add an empty coloured row below title row
		row = addRow(table);

		cell = addCellColour(row, cellStyleSheetTitleYellow);

		setCellColSpan(row, cell, columnSpan);

		// Return heading row
		return row;
	}

	// Add a spreadsheet page
	public TableTableElement addSheet(String title) {
		// Function to add a table to the ODF spreadsheet
		TableTableElement table = spreadsheet.newTableTableElement();

		// Set the table name to the title
		table.setTableNameAttribute(title);

		// Return the sheet to the caller (allows caller to add additional columns,
		// specifying column numbers and widths, if needed)
		return table;
	}

	// Handle adding columns
	// Add a set number of columns of the same set style
	public TableTableColumnElement addColumns(TableTableElement table, int colNum) {
		return addColumns(table, colNum, columnStyleDefault);
	}

	// Return the column so the caller can adjust the number of columns to repeat at
	// this set up
	public TableTableColumnElement addColumns(TableTableElement table, int colNum, String style) {
		// Declare column
		TableTableColumnElement column = null;

		// Add the specified number of columns
		for (int i = 0; i < colNum; i++) {
			column = table.newTableTableColumnElement();

			column.setStyleName(style);
		}

		return column;
	}

	// Add a single column with default or set style
	// Default style
	public TableTableColumnElement addColumn(TableTableElement table) {
		TableTableColumnElement column = addColumns(table, 1, columnStyleDefault);
		return column;
	}

	// Set style
	public TableTableColumnElement addColumn(TableTableElement table, String style) {
		TableTableColumnElement column = addColumns(table, 1, style);
		return column;
	}

	// Add a header row of a given list of names
	public TableTableRowElement addHeaderRow(TableTableElement table, List<String> headers) {
		// Add a new row
		TableTableRowElement row = addRow(table);

		// Populate the row with the headers
		for (String str : headers) {
			addCellString(row, str, cellStyleHeading);
		}

		// Return the header row (allows caller to adjust the header row, if needed)
		return row;
	}

	// Add row with set style
	public TableTableRowElement addRow(TableTableElement table, String style) {
		// Add row to the table
		TableTableRowElement row = table.newTableTableRowElement();

		// Set the row style
		row.setStyleName(style);

		return row;
	}

	// Add row with default style
	public TableTableRowElement addRow(TableTableElement table) {
		return addRow(table, rowStyleDefault);
	}

	// Date conversion function
	public double getSpreadsheetDate(Date date) {
		return DateUtil.getExcelDate(date);
	}

	// Helper functions
	// Define the width of a string corresponding to a specified font
	protected double getStringDisplayWidth(Font font, String string) {
		FontMetrics metrics = getFontMetrics(font);
		int pointWidth = metrics.stringWidth(string);

		// Return calculated width in CM
		return pointWidth * cmPerPoint;
	}

	// Get font height
	protected double getDisplayHeight(Font font) {
		FontMetrics metrics = getFontMetrics(font);
		int pointHeight = metrics.getHeight();

		// Return calculated height in CM
		return pointHeight * cmPerPoint;
	}

	// Function to extract the metrics of a specified font
	private FontMetrics getFontMetrics(Font font) {
		// Create a new buffered image of a single pixel
		BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);

		// Get metrics from the graphics object
		return img.getGraphics().getFontMetrics(font);
	}

	/* Default styles */
	// Apply the default styles to the sheet
	public void setDefaultStyles() {
		// Formatting date cells
		// New ODF number date style named "numberDateStyle" to format as date
		OdfNumberDateStyle dateStyle = new OdfNumberDateStyle(contentDom, "yyyy-MM-dd", numberDateStyle, null);
		contentAutoStyles.appendChild(dateStyle);

		// Create style objects for use in spreadsheet creation
		// Columns
		OdfStyle style = addColumnStyle();
		// Set the default column style for the sheet
		columnStyleDefault = style.getStyleNameAttribute();

		// Set default width value for columns
		setColumnStyleWidth(style, columnWidthDefault);

		// Rows
		// Add style for rows
		style = addRowStyle();
		rowStyleDefault = style.getStyleNameAttribute();

		// Set height for the default rows
		setRowStyleHeight(style, rowHeightDefault);

		// Add style for the sheet title row in each sheet to give some space
		style = addRowStyle();
		rowStyleSheetTitle = style.getStyleNameAttribute();

		// Apply height needed to allow for the 15pt font and a little space at top and bottom of title
		setRowStyleHeight(style, rowHeightSheetTitle);

		// Add style for rows to allow wrapping
		style = addRowStyle();
		rowStyleAllowWrap = style.getStyleNameAttribute();

		// Set style to use optimal row height
		setRowStyleOptimalHeight(style);

		// Set minimum height of row will be the setup for default rows
		setRowStyleMinHeight(style, rowHeightDefault);

		// Cells
		// Add default styling options for cells
		style = addCellStyle();
		// Set the default cell style for the sheet
		cellStyleDefault = style.getStyleNameAttribute();

		// Set vertical alignment
		setCellStyleVerticalAlignment(style, cellStyleVerticalAlignTop);

		// Add style for cells where text should wrap onto multiple lines
		style = addCellStyle();
		// Set the wrapped cell style for the sheet
		cellStyleWrapped = style.getStyleNameAttribute();

		// Set vertical alignment and text wrapping options
		setCellStyleVerticalAlignment(style, cellStyleVerticalAlignTop);

		setCellStyleWrap(style);

		// Add style for cells containing row or column headers
		style = addCellStyle();
		// Set the heading cell style for the sheet
		cellStyleHeading = style.getStyleNameAttribute();
		
		// Set centralised text and place to top of the cell
		setCellStyleTextAlignment(style, cellStyleTextAlignCenter);
		setCellStyleVerticalAlignment(style, cellStyleVerticalAlignTop);
		
		setFontWeight(style, fontWeightBold);

		// Add style for cells containing emphasised strings
		style = addCellStyle();
		// Set the bold cell style for the sheet
		cellStyleBold = style.getStyleNameAttribute();
	
		// Set font weight and place vertical alignment at top of the cell
		setCellStyleVerticalAlignment(style, cellStyleVerticalAlignTop);
		
		setFontWeight(style, fontWeightBold);

		// Add style for cells where dates are placed
		// Currently Excel dates
		style = addCellStyle();
		// Set the date cell style for the sheet
		cellStyleDate = style.getStyleNameAttribute();

		// Set alignment to default but use previously defined date style
		setCellStyleVerticalAlignment(style, cellStyleVerticalAlignTop);

		// Links this cell style to the date number style created at the top of this method.
		style.setStyleDataStyleNameAttribute(numberDateStyle);

		// Add style for cells where compare result is the same
		style = addCellStyle();
		// Set the same result cell style for the sheet
		cellStyleCompareResultSame = style.getStyleNameAttribute();

		// Set font colour and vertical alignment
		setCellStyleFontColour(style, compareResultSameColour);
		
		setCellStyleVerticalAlignment(style, cellStyleVerticalAlignTop);

		// Add style for cells where compare result is different
		style = addCellStyle();
		// Set the different result cell style for the sheet
		cellStyleCompareResultDifferent = style.getStyleNameAttribute();

		// Set font colour and vertical alignment
		setCellStyleFontColour(style, compareResultDifferentColour);

		setCellStyleVerticalAlignment(style, cellStyleVerticalAlignTop);

		// Add style for cells where compare result is noted only on one side
		style = addCellStyle();
		// Set the only in result cell style for the sheet
		cellStyleCompareResultOnlyIn = style.getStyleNameAttribute();

		// Set font colour and placement
		setCellStyleFontColour(style, compareResultOnlyInColour);	

		setCellStyleVerticalAlignment(style, cellStyleVerticalAlignTop);

		// Add style for sheet title cells
		style = addCellStyle();
		// Set the sheet title cell style for the sheet
		cellStyleSheetTitle = style.getStyleNameAttribute();

		// Set font
		// Middle aligned, bold, 15pt
		setCellStyleVerticalAlignment(style, cellStyleVerticalAlignMiddle);

		setFontWeight(style, fontWeightBold);

		// Fits within the 1cm title row height set above.
		setFontSize(style, "15pt");

		// Add style for the coloured cells below sheet titles
		style = addCellStyle();
		// Set the sheet title yellow cell style for the sheet
		cellStyleSheetTitleYellow = style.getStyleNameAttribute();

		// Set background colour to yellow and set vertical alignment to 'automatic'
		setCellStyleBackgroundColour(style, pilzYellow);

		setCellStyleVerticalAlignment(style, cellStyleVerticalAlignAuto);
	}

	/* Style setting functions */
	// Default cell and font styles
	// Set default cell parameters
	protected void setDefaultFontParameters(OdfStyle style) {
		// Set font to Arial
		setFontFamily(style, defaultFontFamily);

		// Set font weight to given default (normal)
		setFontWeight(style, defaultFontWeight);

		// Set font size to 10pt
		setFontSize(style, defaultFontSize);
	}

	// Get default dimensions of rows and columns
	protected double getDefaultColumnWidth() {
		return columnWidthDefaultInCm;
	}

	protected double getDefaultRowHeight() {
		return rowHeightDefaultInCm;
	}

	// Font
	// Set font weight
	public void setFontWeight(OdfStyleBase style, String value) {
		style.setProperty(StyleTextPropertiesElement.FontWeight, value);
		style.setProperty(StyleTextPropertiesElement.FontWeightAsian, value);
		style.setProperty(StyleTextPropertiesElement.FontWeightComplex, value);
	}

	// Set font style (e.g. italic)
	public void setFontStyle(OdfStyleBase style, String value) {
		style.setProperty(StyleTextPropertiesElement.FontStyle, value);
		style.setProperty(StyleTextPropertiesElement.FontStyleAsian, value);
		style.setProperty(StyleTextPropertiesElement.FontStyleComplex, value);
	}

	// Set font family
	public void setFontFamily(OdfStyleBase style, String value) {
		style.setProperty(StyleTextPropertiesElement.FontFamily, value);
		style.setProperty(StyleTextPropertiesElement.FontFamilyAsian, value);
		style.setProperty(StyleTextPropertiesElement.FontFamilyComplex, value);
	}

	// Set font size
	public void setFontSize(OdfStyleBase style, String value) {
		style.setProperty(StyleTextPropertiesElement.FontSize, value);
		style.setProperty(StyleTextPropertiesElement.FontSizeAsian, value);
		style.setProperty(StyleTextPropertiesElement.FontSizeComplex, value);
	}

	// Spreadsheet objects
	// Add style for columns
	public OdfStyle addColumnStyle() {
		return contentAutoStyles.newStyle(OdfStyleFamily.TableColumn);
	}

	// Add style for rows
	public OdfStyle addRowStyle() {
		return contentAutoStyles.newStyle(OdfStyleFamily.TableRow);
	}

	// Add style for cells
	public OdfStyle addCellStyle() {
		// Every cell style starts with Arial, normal weight and 10pt, before callers apply their
		// own settings.
		OdfStyle style = contentAutoStyles.newStyle(OdfStyleFamily.TableCell);

		setDefaultFontParameters(style);

		return style;
	}

	// Set width properties (for columns)
	// Width value with unit (cm, mm, or in)
	public void setColumnStyleWidth(OdfStyle style, String width) {
		style.setProperty(StyleTableColumnPropertiesElement.ColumnWidth, width);
	}

	// Set height properties (for rows)
	// Height value with unit (cm, mm, or in)
	// Row height
	public void setRowStyleHeight(OdfStyle style, String height) {
		style.setProperty(StyleTableRowPropertiesElement.RowHeight, height);
	}

	// Set the minimum spreadsheet row height for 'optimal' rows, where needed
	public void setRowStyleMinHeight(OdfStyle style, String minHeight) {
		style.setProperty(StyleTableRowPropertiesElement.MinRowHeight, minHeight);
	}

	// Use optimal height for this row
	public void setRowStyleOptimalHeight(OdfStyle style) {
		style.setProperty(StyleTableRowPropertiesElement.UseOptimalRowHeight, stylePropertyTrue);
	}

	// Function to update row height of provided row
	public void updateRowHeight(TableTableRowElement row, double newHeight) {
		// Set a new row style
		OdfStyle newRowStyle = addRowStyle();

		// Set the row height for the new style (value in centimetres for consistency
		// with others)
		setRowStyleHeight(newRowStyle, newHeight + cmNotation);

		// Apply new style to row
		row.setStyleName(newRowStyle.getStyleNameAttribute());
	}

	// Background (for rows)
	// Background colour
	public void setRowStyleBackgroundColour(OdfStyle style, String colour) {
		style.setProperty(StyleTableRowPropertiesElement.BackgroundColor, colour);
	}

	// Cell alignment
	// Font colour
	public void setCellStyleFontColour(OdfStyle style, String colour) {
		style.setProperty(StyleTextPropertiesElement.Color, colour);
	}

	// Background colour
	public void setCellStyleBackgroundColour(OdfStyle style, String colour) {
		style.setProperty(StyleTableCellPropertiesElement.BackgroundColor, colour);
	}

	// Text alignment
	public void setCellStyleTextAlignment(OdfStyle style, String alignment) {
		style.setProperty(StyleParagraphPropertiesElement.TextAlign, alignment);
	}

	// Vertical cell alignment
	public void setCellStyleVerticalAlignment(OdfStyle style, String alignment) {
		style.setProperty(StyleTableCellPropertiesElement.VerticalAlign, alignment);
	}

	// Text wrapping
	public void setCellStyleWrap(OdfStyle style) {
		style.setProperty(StyleTableCellPropertiesElement.WrapOption, cellStyleTextWrap);
	}

	// Column and row spans
	// Colum span
	public void setCellColSpan(TableTableRowElement row, TableTableCellElement cell, int colNum) {
		cell.setTableNumberColumnsSpannedAttribute(colNum);

		// A column span is written together with an explicit single-row span.
		cell.setTableNumberRowsSpannedAttribute(1);

		addCoveredTableCell(row, colNum);
	}

	// Row span
	public void setCellRowSpan(TableTableCellElement cell, int rowNum) {
		cell.setTableNumberRowsSpannedAttribute(rowNum);
	}
}
