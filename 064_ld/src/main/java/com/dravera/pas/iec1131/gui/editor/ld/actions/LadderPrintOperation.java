package com.dravera.pas.iec1131.gui.editor.ld.actions;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.print.PrintGraphicalViewerOperation;
import org.eclipse.swt.printing.Printer;

/**
 * Operation class that contributes to the printing functionality. Draws and adds the Project Name
 * and Program Name to the Header, and adds Page Count to the Footer. This class also sets the clip
 * of the main Printing area.
 */
public class LadderPrintOperation extends PrintGraphicalViewerOperation {

	/**
	 * Reference to the Name of the project and the program
	 */
	private String _projectName;
	private String _pouName;

	/**
	 * Page Count Key constants
	 */
	private static final String FS = " / ";
	private static final String KEY = " (X / Y)";

	/**
	 * Constructs LadderPrintOperation referring to the PrinterData and operation performed in the
	 * Graphical Viewer
	 * 
	 * @param p PrinterData reference
	 * @param g Reference to the Editor's Graphical Viewer
	 * @param projectName Project Name
	 * @param pouName pouName
	 */
	public LadderPrintOperation(Printer p, GraphicalViewer g, String projectName, String pouName) {
		super(p, g);
		_projectName = projectName;
		_pouName = pouName;
	}

	/**
	 * Prints the page, iterates through the clip width and height of the Ladder Diagram and prints
	 * using Draw2d's Graphics. Sets the start and end of the printing page. Sets the Header
	 * and Footer and Page number and clip boundary of the drawing figures
	 */
	protected void printPages() {
		Graphics graphics = getFreshPrinterGraphics();
		IFigure figure = getPrintSource();
		setupPrinterGraphicsFor(graphics, figure);
		Rectangle bounds = figure.getBounds();
		int x = bounds.x;
		int y = bounds.y;
		scale(graphics);
		Dimension dimension = PrintUtility.getPreferredPageSize();
		Rectangle clipRect = new Rectangle(0, 0, dimension.width, dimension.height);
		int pageNumberX = 1;
		int pageNumberY = 1;

		// Tiles the figure into page-sized cells, row by row. For example, bounds 2500x1200 with a
		// 1000x800 page give 3 columns and 2 rows, which is 6 pages.
		while (y < bounds.y + bounds.height) {
			while (x < bounds.x + bounds.width) {
				graphics.pushState();
				getPrinter().startPage();
				// Translating by the tile origin moves that tile to the page origin; header and
				// page number are drawn in figure coordinates near x and y.
				graphics.translate(-x, -y);
				addHeader(graphics, x, y);
				addPageNumber(graphics, pageNumberX, pageNumberY, x, y);
				// The diagram is shifted below the header, after the header and footer text have
				// been drawn.
				graphics.translate(0, PrintUtility.getHeaderHeight());
				clipRect.setLocation(x, y);
				graphics.clipRect(clipRect);
				figure.paint(graphics);
				getPrinter().endPage();
				// popState undoes this page's translate and clip, so the next tile starts from the
				// scaled base state.
				graphics.popState();
				x += clipRect.width;
				pageNumberX++;
			}
			y += clipRect.height;
			pageNumberY++;
			pageNumberX = 1;
			x = bounds.x;
		}
	}

	/**
	 * Scales the clip Rectangle
	 * 
	 * @param graphics Draw2d Graphics reference
	 */
	private void scale(Graphics graphics) {
		Rectangle rect = new Rectangle();
		graphics.getClip(rect);
		Dimension dimension = PrintUtility.getPreferredPageSize();
		float xScale = (float) rect.width / (float) dimension.width;
		float yScale = (float) rect.height / (float) dimension.height;
		// One uniform factor, the smaller of the two ratios, keeps the page size inside the
		// printable clip without distortion.
		graphics.scale(Math.min(xScale, yScale));
	}

	/**
	 * Method to Add the Page Number in the footer, based on the appropriate Page Number X, Page
	 * Number Y. Draws the Text
	 * 
	 * @param graphics
	 * @param pageNumberX Number X
	 * @param pageNumberY Number Y
	 * @param x Width boundary of the Rectangle
	 * @param y Height boundary of the Text
	 */
	private void addPageNumber(Graphics graphics, int pageNumberX, int pageNumberY, int x, int y) {
		String numberX = Integer.toString(pageNumberX);
		String numberY = Integer.toString(pageNumberY);

		Dimension pageSize = PrintUtility.getPreferredPageSize();
		int footerX = x + pageSize.width - 50;
		int footerY = y + pageSize.height + PrintUtility.getFooterHeight()
		        + PrintUtility.getHeaderHeight() - 25;
		// Text is "col / row (X / Y)"; for example, the second tile of the first row prints "2 / 1
		// (X / Y)".
		graphics.drawText(numberX + FS + numberY + KEY, footerX, footerY);
	}

	/**
	 * Adds the Header in the Page Drawn. Draws the text with
	 * Project and Program Name
	 * 
	 * @param graphics Draw2d Graphics reference
	 * @param x Width boundary of the Rectangle
	 * @param y Height boundary of the Rectangle
	 */
	private void addHeader(Graphics graphics, int x, int y) {
		String headerText = "Project: " + _projectName + ", POU: " + _pouName;
		Dimension pageSize = PrintUtility.getPreferredPageSize();
		// Centring subtracts the character count, not the pixel width, so the header is only
		// roughly centred.
		int headerX = x + pageSize.width / 2 - headerText.length();
		int headerY = y;
		graphics.drawText(headerText, headerX, headerY);
	}

}
