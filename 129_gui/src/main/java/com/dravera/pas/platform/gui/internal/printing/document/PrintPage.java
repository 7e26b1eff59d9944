package com.dravera.pas.platform.gui.internal.printing.document;

import com.dravera.pas.platform.gui.internal.printing.context.PrintItemProjectInfo;
import com.dravera.pas.platform.gui.internal.printing.preferences.PrintPreferenceAdapter;
import com.dravera.pas.platform.gui.internal.printing.resources.PrintResources;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;

/***
 * Represents a single page for text printing. A page is responsible for
 * drawing the boundary as well as the footer Its clientArea is basically that
 * area which can be filled with the actual information to be printed
 */
public class PrintPage
{

    // ~ Static Fields/Initializers ============================================

    private        GC              _gc;
    private        Rectangle       _clientArea;
    private        int             _dpmmX;
    private        int             _dpmmY;
    private        int             _pageNumber;

    private static Font            s_footerFont;
    private static Printer         s_footerFontPrinter;

    // footer layout

    /***
     * The proportion of the area width given to the left column in the footer.
     */
    private static final double LEFT_COLUMN_PROPORTION   = 0.17;

    /***
     * The proportion of the area width given to the middle column in the footer.
     */
    private static final double MIDDLE_COLUMN_PROPORTION = 0.48;

    /***
     * The proportion of the area width given to the right column in the footer.
     */
    private static final double RIGHT_COLUMN_PROPORTION  = 0.15;

    /***
     * The x padding of each text cell in the footer.
     */
    private static final int CELL_PADDING_X              = 27;

    /***
     * The y padding of each text cell in the footer.
     */
    private static final int CELL_PADDING_Y              = 21;

    /***
     * The width of the drawn border.
     */
    public static final int BORDER_WIDTH                 = 10;

    /***
     * The height of each row of the footer in mm.
     */
    public static final int FIELD_BOX_HEIGHT             = 5;

    public static final double INCH_TO_MM_CONVERSION_FACTOR = 25.4;

    public static final FontData FOOTER_FONT_DATA        = new FontData(
            "Courier New", 8, //$NON-NLS-1$
            SWT.NORMAL);

    // ~ Constructors ==========================================================

    /***
     * Represents a single page in a print job.
     *
     * @param printer     The printer to print on.
     * @param pageNumber  The page's number in relation to the others.
     * @param gc          The GC to use.
     * @param drawPageNum True if the page number should be displayed.
     */
    public PrintPage(PrintItemProjectInfo projectInfo, Printer printer,
            int pageNumber, GC gc, boolean drawPageNum)
    {
        // The page draws itself on construction, so the GC must be ready to draw on the current
        // printer page before this object is created.
        _pageNumber = pageNumber;
        _gc = gc;

        // Must run before drawing, because the margins and footer row heights are all scaled by
        // the dots-per-millimetre values.
        setupDPMM(printer);

        _clientArea = drawBoundaryAndFooter(projectInfo, printer, drawPageNum);

    }

    // ~ Methods ===============================================================

    /***
     * Retrieves the client area of the page, in which all (non footer)
     * information must be printed;
     *
     * @return The usable area of the page.
     */
    public Rectangle getClientArea()
    {
        return _clientArea;
    }

    public GC getGC()
    {
        return _gc;
    }
    public int getPageNumber()
    {
        return _pageNumber;
    }

    public int getDpmmX()
    {
        return _dpmmX;
    }

    public int getDpmmY()
    {
        return _dpmmY;
    }

    private void setupDPMM(Printer printer)
    {
        // Dots per millimetre, rounded to whole dots; at 600 DPI this gives 600 / 25.4 = 23.6,
        // stored as 24.
        _dpmmX = Math.round(Math.round( printer.getDPI().x / INCH_TO_MM_CONVERSION_FACTOR ) );
        _dpmmY = Math.round(Math.round( printer.getDPI().y / INCH_TO_MM_CONVERSION_FACTOR ) );
    }

    private static synchronized Font getFooterFont(Printer printer)
    {
        if (s_footerFont == null || s_footerFont.isDisposed() || s_footerFontPrinter != printer)
        {
            if (s_footerFont != null && !s_footerFont.isDisposed())
            {
                s_footerFont.dispose();
            }
            s_footerFont = new Font(printer, FOOTER_FONT_DATA);
            s_footerFontPrinter = printer;
        }
        return s_footerFont;
    }

    private Rectangle getDrawingArea(Printer printer)
    {
        Rectangle clientArea = printer.getClientArea();

        // Margins are read in millimetres and scaled to printer dots; they stay zero until
        // PrintPreferenceAdapter.init has set the defaults.
        int leftMargin = _dpmmX * PrintPreferenceAdapter.getLeftMargin();
        int rightMargin = _dpmmX * PrintPreferenceAdapter.getRightMargin();
        int topMargin = _dpmmY * PrintPreferenceAdapter.getTopMargin();
        int bottomMargin = _dpmmY * PrintPreferenceAdapter.getBottomMargin();

        return new Rectangle(clientArea.x + leftMargin, clientArea.y + topMargin,
                clientArea.width - (leftMargin + rightMargin), clientArea.height
                        - (topMargin + bottomMargin));

    }

    private Rectangle drawBoundaryAndFooter(PrintItemProjectInfo projectInfo, Printer printer,
            boolean drawPageNum)
    {
        // get the margin-enclosed area
        Rectangle clientArea = getDrawingArea(printer);

        _gc.setFont(getFooterFont(printer));
        _gc.setLineWidth(BORDER_WIDTH);

        // draw it with a boundary
        _gc.drawRectangle(clientArea);

        // Calculate the size of a 'row' in the footer.
        int fieldBoxDots = FIELD_BOX_HEIGHT * _dpmmY;

        // draw the top line of the footer
        int yBottom = clientArea.height + clientArea.y;
        // The footer takes the bottom four rows of the framed area, each FIELD_BOX_HEIGHT
        // millimetres high.
        int yLine = yBottom - (fieldBoxDots * 4);
        _gc.drawLine(clientArea.x, yLine, clientArea.x + clientArea.width, yLine);

        // The returned height is measured from clientArea.y down to the top line of the footer.
        Rectangle returnRectangle = new Rectangle(clientArea.x, clientArea.y, clientArea.width,
                yLine - clientArea.y);

        // draw vertical lines for the footer
        int x1 = (int) (clientArea.width * LEFT_COLUMN_PROPORTION) + clientArea.x;
        // Columns are placed cumulatively from the left edge; the three proportions add up to
        // 0.80, so the last column takes the remaining 20 percent.
        int x2 = (int) (clientArea.width * MIDDLE_COLUMN_PROPORTION) + x1;
        int x3 = (int) (clientArea.width * RIGHT_COLUMN_PROPORTION) + x2;

        _gc.drawLine(x1, yLine, x1, yBottom);
        _gc.drawLine(x2, yLine, x2, yBottom);
        _gc.drawLine(x3, yLine, x3, yBottom);

        // Draw the fields
        int textY = yLine + CELL_PADDING_Y;
        int textX = clientArea.x + CELL_PADDING_X;
        _gc.drawText(PrintResources.FIELD_ITEM_NAME + ":", textX, textY); //$NON-NLS-1$
        textX = x1 + CELL_PADDING_X;
        _gc.drawText(projectInfo.getName(), textX, textY);
        textX = x2 + CELL_PADDING_X;
        _gc.drawText(PrintResources.FIELD_VERSION + ":", textX, textY); //$NON-NLS-1$
        textX = x3 + CELL_PADDING_X;
        _gc.drawText(projectInfo.getVersion() + "", textX, textY); //$NON-NLS-1$

        yLine += fieldBoxDots;
        _gc.drawLine(clientArea.x, yLine, clientArea.x + clientArea.width, yLine);

        textY = yLine + CELL_PADDING_Y;
        textX = clientArea.x + CELL_PADDING_X;
        _gc.drawText(PrintResources.FIELD_PROJECT_NAME + ":", textX, textY); //$NON-NLS-1$
        textX = x1 + CELL_PADDING_X;
        _gc.drawText(projectInfo.getProjectName(), textX, textY);
        textX = x2 + CELL_PADDING_X;
        _gc.drawText(PrintResources.FIELD_DATE + ":", textX, textY); //$NON-NLS-1$
        textX = x3 + CELL_PADDING_X;
        _gc.drawText(projectInfo.getDateString() + "", textX, textY); //$NON-NLS-1$

        yLine += fieldBoxDots;
        _gc.drawLine(clientArea.x, yLine, clientArea.x + clientArea.width, yLine);

        textY = yLine + CELL_PADDING_Y;
        textX = clientArea.x + CELL_PADDING_X;
        _gc.drawText(PrintResources.FIELD_PROJECT_PATH + ":", textX, textY); //$NON-NLS-1$
        textX = x1 + CELL_PADDING_X;

        // Draw the project path with ellipsis.
        String pathText = projectInfo.getProjectPath() == null ? "" : projectInfo.getProjectPath(); //$NON-NLS-1$

        // Measured after the footer font is set above, so the character width matches the text
        // actually drawn.
        FontMetrics fm = _gc.getFontMetrics();

        // Find the length of available space in the footer field
        int availableWidth = x2 - CELL_PADDING_X - textX;

        // Convert the available space in pixels to available space in
        // characters.
        int averageCharWidth = fm.getAverageCharWidth();
        // The average width is only an estimate, so a cut path may still be slightly wider or
        // narrower than the cell.
        int cellWidthInChars = availableWidth / averageCharWidth;

        // If the path text is longer than the available space...
        if (pathText.length() > cellWidthInChars)
        {
            // ...wrap the text and add two ellipsis (one per line) to show
            // that it has been cut off.
            pathText = pathText.substring(0, cellWidthInChars - 2) + "..\n.." //$NON-NLS-1$
                    + pathText.substring(cellWidthInChars - 2);
        }
        // DRAW_DELIMITER makes the inserted newline start a second line, so a long path takes two
        // lines of its cell; text beyond the second line is not cut again.
        _gc.drawText(pathText, textX, textY, SWT.DRAW_DELIMITER);
        textX = x2 + CELL_PADDING_X;
        _gc.drawText(PrintResources.FIELD_TIME + ":", textX, textY); //$NON-NLS-1$
        textX = x3 + CELL_PADDING_X;
        _gc.drawText(projectInfo.getTimeString() + "", textX, textY); //$NON-NLS-1$

        // draw final horizontal line
        yLine += fieldBoxDots;
        // The last row only spans the two right columns, because the path cell on the left may use
        // two lines.
        _gc.drawLine(x2, yLine, clientArea.x + clientArea.width, yLine);

        textY = yLine + CELL_PADDING_Y;
        textX = x2 + CELL_PADDING_X;
        _gc.drawText(PrintResources.FIELD_PAGE + ":", textX, textY); //$NON-NLS-1$
        textX = x3 + CELL_PADDING_X;

        // The label is always drawn; only the number is left out when it is not wanted.
        if (drawPageNum)
        {
            _gc.drawText(_pageNumber + "", textX, textY); //$NON-NLS-1$
        }

        return returnRectangle;
    }
}
