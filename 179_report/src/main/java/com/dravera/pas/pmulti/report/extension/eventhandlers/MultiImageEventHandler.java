/*
 * Renders diagram images for a BIRT report image item. onPrepare fetches the prepared diagram
 * images from the report provider, resets the shared image counter and sets up an optional folder
 * for saving images to disk. Each onRender call then takes the next image from the current report
 * page's list. Overview images are copied onto an enlarged canvas and get per-section page
 * numbers, row and column numbers and page-break lines. Detail images get row and column numbers
 * in left and top margins. Both paths decode the image bytes with SWT, draw with a draw2d
 * SWTGraphics and encode the result as PNG back into the same stream; the image map, counter and
 * folder path are static, so onPrepare has to run before the onRender calls it feeds.
 */
package com.dravera.pas.pmulti.report.extension.eventhandlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.custom.printing.DiagramImageIndex;
import com.dravera.pas.pmulti.diagram.custom.printing.actions.ExportToImage;
import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreakRange;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.report.extension.provider.PmultiReportProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.element.IImage;
import org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.IImageInstance;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;

public class MultiImageEventHandler implements IImageEventHandler {

    /**
     * Name of the folder created under the active project's directory for stored report images;
     * OVERVIEW_IMAGES names its subfolder for overview images.
     */
    public static final String REPORT_IMAGES = "ReportImages";
    public static final String OVERVIEW_IMAGES = "OverviewImages";

    /**
     * Lists of image entries under string keys, replaced on each onPrepare. onRender picks a list
     * by the current report page index, following the map's iteration order, and uses the first
     * key as the page definition.
     */
    private static Map<String, List<DiagramImageIndex>> diagramImages = new HashMap<String, List<DiagramImageIndex>>();

    /**
     * Position within the selected list of the next image to render. It is shared by all handler
     * instances, advanced after each onRender and reset to 0 in onPrepare only when the map holds
     * at least one list.
     */
    private static int displayImageIndex = 0;
    /**
     * When more than 50 rows or columns exist, the overview labels only numbers divisible by 5;
     * for columns numbered 1 to 60 that gives 5, 10, …, 60.
     */
    private final int ROW_COLUMN_STEPS = 5;
    private final int MAX_ROWS_COLUMNS_WITHOUT_STEP_NUMBERING = 50;

    /**
     * Folder for stored images, set in onPrepare; null when storing is off or the folders could
     * not be made.
     */
    private static String path;

    /**
     * Read once from the preferences when the class loads; setStoreImage overrides it for later
     * onPrepare calls.
     */
    private static boolean storeImage = getStoreImagePref();

    private static Logger _logger = null;
    /**
     * The logger is created on first use.
     */
    public static Logger getLogger() {
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(MultiImageEventHandler.class);
        }
        return _logger;
    }

    @Override
    public void onCreate(IImageInstance image, IReportContext reportContext) {
        image.getStyle().setBackgroundColor("Transparent");
    }

    @Override
    public void onPageBreak(IImageInstance image, IReportContext reportContext) {
    }

    @Override
    public void onPrepare(IImage reportImage, IReportContext reportContext) {
        // Takes the images that the report provider prepared for this run.
        diagramImages = PmultiReportProvider.getReportDiagramImages();

        // The counter is reset only when there are images to show.
        if (diagramImages.size() > 0) {
            displayImageIndex = 0;
        }
        // Cleans or creates the storage folder here, so files from an earlier run are deleted
        // before onRender writes new ones.
        path = checkAndCreateImageDirectory();
    }

    /**
     * Draws an overview image with the page number of each detail page, the row and column
     * numbers and the page breaks. Uses draw2d classes for drawing.
     *
     * @return the stream holding the resulting image
     */
    private ByteArrayOutputStream manipulateIfOverview(DiagramImageIndex diagramImageIndex,
                                                       ByteArrayOutputStream byteImage, IReportContext reportContext) {

        // Detail images, and overviews without page sections, come back unchanged.
        if (!(diagramImageIndex.isOverview() && !diagramImageIndex.getPageBreaksImageDimensions().isEmpty())) {
            return byteImage;
        }

        IDisplayProperties displayProps = DisplayPropertiesProvider.getInstance().getDisplayProperties();
        // Page number of the current report page; sections are labelled from the next number on,
        // so on page 3 the first section shows 4.
        Long pageNumber = Long.parseLong(reportContext.getPageVariable("pageNumber").toString());

        Image paintImg = new Image(Display.getDefault(), new ImageData(new ByteArrayInputStream(byteImage.toByteArray())));
        // The canvas grows by the overview offsets, leaving a left and a top band for row and
        // column numbers; the diagram is drawn at that offset.
        Image img = new Image(Display.getDefault(), diagramImageIndex.getWidth() + displayProps.getOverviewXOffset(),
                              diagramImageIndex.getHeight() + displayProps.getOverviewYOffset());
        GC gc = new GC(img);
        final Graphics graphics = new SWTGraphics(gc);
        // The helper methods return to this pushed state with restoreState, so each starts without
        // the gray colour and alpha set below.
        graphics.pushState();

        List<Font> disposeFonts = new LinkedList<Font>();
        Font font = null;

        try {
            graphics.drawImage(paintImg, displayProps.getOverviewXOffset(), displayProps.getOverviewYOffset());

            // The colour lookup and these settings run on the display thread through syncExec.
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    graphics.setForegroundColor(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
                    graphics.setAntialias(SWT.ON);
                    graphics.setAlpha(200);
                }
            });

            int defaultFontSize = displayProps.getDefaultFontSize();

            Rectangle firstSection = diagramImageIndex.getPageBreaksImageDimensions().get(0);
            int numberOfPages = diagramImageIndex.getPageBreaksImageDimensions().size();
            // Digits of the largest label: page 3 with 8 sections gives labels 4 to 11 and a
            // length of 2, so the chosen font fits every label.
            int stringLength = String.valueOf(pageNumber + numberOfPages).length();

            // shrink the font size by the scaling factor until the page number fits into a section
            int fontSize = Math.max(defaultFontSize, Math.min(firstSection.height, firstSection.width));
            int averageCharWidth;
            do {
                fontSize = (int)(fontSize * displayProps.getFontSizeScalingFactor());
                fontSize = fontSize < defaultFontSize ? defaultFontSize : fontSize;

                // A new font is made on every pass and kept in disposeFonts, so the finally block
                // frees each one, including the font in use.
                font = new Font(Display.getDefault(), "DejaVu Sans Mono", fontSize, SWT.BOLD);
                graphics.setFont(font);
                disposeFonts.add(font);
                averageCharWidth = graphics.getFontMetrics().getAverageCharWidth();
            } while (fontSize > defaultFontSize && averageCharWidth * stringLength > firstSection.width);

            // Half the ascent centres the text vertically on the section centre.
            int yFontOffset = graphics.getFontMetrics().getAscent() / 2;

            // Sections are numbered in list order, one page number each.
            for (Rectangle imageSection : diagramImageIndex.getPageBreaksImageDimensions()) {
                // draw pageNumber at section center. The string length is calculated for each page
                // since the number of digits can change (e.g. 9 to 10)
                String pageString = (++pageNumber).toString();
                // Half the text width, estimated from the average character width, centres the
                // label horizontally.
                int xFontOffset = averageCharWidth * pageString.length() / 2;
                graphics.drawText(pageString, imageSection.getCenter().x - xFontOffset,
                                  imageSection.getCenter().y - yFontOffset);
            }

            // draw row and column numbers
            drawOverviewRowAndColumnIndices(graphics, diagramImageIndex);

            // Page-break lines are drawn last, over the page numbers and indices.
            drawPageBreaks(graphics, diagramImageIndex);

            // convert back to ByteArrayOutputStream
            ImageLoader imageLoader = new ImageLoader();
            imageLoader.data = new ImageData[] { img.getImageData() };
            // The caller's stream is reset and refilled with the PNG, so that same stream object
            // now holds the annotated image.
            byteImage.reset();
            imageLoader.save(byteImage, SWT.IMAGE_PNG);
        } catch (Exception e) {
            // On any failure the stream is logged and returned in whatever state it has reached.
            e.printStackTrace();
            getLogger().error(e.getMessage(), e);
            return byteImage;
        } finally {
            // Frees the SWT resources on both the normal and the failure path.
            graphics.dispose();
            gc.dispose();
            img.dispose();
            paintImg.dispose();
            for (Font f : disposeFonts) {
                f.dispose();
            }
        }

        return byteImage;
    }

    /**
     * Writes column numbers into the top band and row numbers into the left band of the overview
     * canvas, at index positions scaled by the image's original scale factors.
     */
    private void drawOverviewRowAndColumnIndices(Graphics graphics, DiagramImageIndex diagramImageIndex) {
        IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();

        // Returns to the state pushed in manipulateIfOverview, dropping the gray colour and alpha
        // used for the page numbers.
        graphics.restoreState();
        graphics.setForegroundColor(ColorConstants.black);
        graphics.setAlpha(127);

        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                graphics.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontSmallBold"));
            }
        });

        Map<String, Point> columnData = diagramImageIndex.getColumnIndexData();
        /** find frequency of rows and columns to show **/
        int columnSize = columnData.keySet().size();
        // Keys are parsed as integers only above 50 columns; at or below that count every key is
        // drawn as it stands.
        for (String column : columnData.keySet()) {
            if ((columnSize > MAX_ROWS_COLUMNS_WITHOUT_STEP_NUMBERING) &&
                !(Integer.parseInt(column) % ROW_COLUMN_STEPS == 0))
                continue;
            Point position = columnData.get(column);

            int xFontOffset = graphics.getFontMetrics().getAverageCharWidth() * column.length() / 2;
            // Each column label is centred on its scaled x and moved right by the overview X
            // offset; y is not shifted, so the label stays in the top band.
            int xPosition =
                (int)(position.x * diagramImageIndex.getOriginalXScale()) + displayProperties.getOverviewXOffset() -
                xFontOffset;
            int yPosition = (int)(position.y * diagramImageIndex.getOriginalYScale());

            graphics.drawText(column, xPosition, yPosition);
        }

        // Three quarters of the ascent lifts each row label so it sits roughly centred on its
        // row's y.
        int yFontOffset = (int)(graphics.getFontMetrics().getAscent() * 0.75);
        Map<String, Point> rowData = diagramImageIndex.getRowIndexData();
        /** find frequency of rows and columns to show **/
        int rowSize = rowData.keySet().size();
        for (String row : rowData.keySet()) {
            if ((rowSize > MAX_ROWS_COLUMNS_WITHOUT_STEP_NUMBERING) && !(Integer.parseInt(row) % ROW_COLUMN_STEPS == 0))
                continue;
            Point position = rowData.get(row);
            // Row labels keep the scaled x, inside the left band, and move down by the overview Y
            // offset.
            int xPosition = (int)(position.x * diagramImageIndex.getOriginalXScale());
            int yPosition =
                (int)(position.y * diagramImageIndex.getOriginalYScale()) + displayProperties.getOverviewYOffset() -
                yFontOffset;

            graphics.drawText(row, xPosition, yPosition);
        }
    }

    /**
     * Draws the numbers of the page's column range along the top and of its row range down the
     * left. The diagram-wide index positions are shifted into the page canvas's coordinates, and
     * when stepGrid is set, gray dashed lines are also drawn between cells.
     */
    private void drawDetailRowAndColumnIndices(final Graphics graphics, DiagramImageIndex diagramImageIndex, int xStart,
                                               int yStart, int width, int height, boolean stepGrid) {
        graphics.restoreState();

        // The dash style and line width only affect the grid lines.
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                graphics.setForegroundColor(ColorConstants.black);
                graphics.setAlpha(100);
                graphics.setTextAntialias(SWT.ON);
                graphics.setLineStyle(SWT.LINE_DASH);
                graphics.setLineWidth(4);
                graphics.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontLargeBold"));
            }
        });

        Map<String, Point> columnData = diagramImageIndex.getColumnIndexData();

        PageBreakRange columnRange = diagramImageIndex.getColumnRange();
        /** draw range! **/
        Map<String, Point> translatedPositions = new LinkedHashMap<String, Point>();

        // Every column from start to end inclusive needs an entry in the column index data, or
        // getCopy is called on null.
        for (Integer column = columnRange.getStart(); column <= columnRange.getEnd(); column++) {
            String columnString = String.valueOf(column);
            // getCopy keeps translate from moving the shared index data.
            Point position = columnData.get(columnString).getCopy();

            int xOffset = xStart;
            // For pages after the first column, the previous page's x break is subtracted to make
            // positions page-relative, and xStart adds the left margin; xStart 40 with page index
            // 2 and a previous break of 1600 gives an offset of -1560.
            if (diagramImageIndex.getXPageIndex() != 0) {
                xOffset -= diagramImageIndex.getPageBreakData().getXBreaks().get(diagramImageIndex.getXPageIndex() - 1);
            }
            position.translate(xOffset, 0);

            translatedPositions.put(columnString, position);
        }

        // Grid lines lie half a standard block width plus half a standard gap to the left of each
        // label centre.
        int xGridOffset = GridLayoutProvider.getStandardBlockWidth() / 2 + GridLayoutProvider.getStandardGapX() / 2;

        for (Integer column = columnRange.getStart(); column <= columnRange.getEnd(); column++) {
            String columnString = String.valueOf(column);
            Point position = translatedPositions.get(columnString);

            int xFontOffset = graphics.getFontMetrics().getAverageCharWidth() * columnString.length() / 2;

            graphics.drawText(columnString, position.x - xFontOffset, position.y);
            // handleDetailPage passes false, so detail pages get no grid lines.
            if (stepGrid) {
                graphics.setForegroundColor(ColorConstants.gray);
                graphics.drawLine(position.x - xGridOffset, yStart, position.x - xGridOffset, height);
                graphics.setForegroundColor(ColorConstants.black);
            }
        }

        // Order no longer matters from here, since positions are looked up by key.
        translatedPositions = new HashMap<String, Point>();
        Map<String, Point> rowData = diagramImageIndex.getRowIndexData();

        PageBreakRange rowRange = diagramImageIndex.getRowRange();
        /** draw range! **/
        for (Integer row = rowRange.getStart(); row <= rowRange.getEnd(); row++) {
            String rowString = String.valueOf(row);
            Point position = rowData.get(String.valueOf(row)).getCopy();

            // Rows are made page-relative the same way, using the previous page's y break and the
            // top margin.
            int yOffset = yStart;
            if (diagramImageIndex.getYPageIndex() != 0) {
                yOffset -= diagramImageIndex.getPageBreakData().getYBreaks().get(diagramImageIndex.getYPageIndex() - 1);
            }
            position.translate(0, yOffset);

            translatedPositions.put(rowString, position);
        }

        int yFontOffset = (int)(graphics.getFontMetrics().getAscent() * 0.75);

        int yGridOffset = GridLayoutProvider.getStandardBlockHeight() / 2 + GridLayoutProvider.getStandardGapY() / 2;

        int gridCount = 0;
        for (Integer row = rowRange.getStart(); row <= rowRange.getEnd(); row++) {
            String rowString = String.valueOf(row);
            Point position = translatedPositions.get(rowString);
            graphics.drawText(rowString, position.x, position.y - yFontOffset);

            // Skips the grid line above the first row of the page.
            if (stepGrid && gridCount > 0) {
                graphics.setForegroundColor(ColorConstants.gray);
                graphics.drawLine(xStart, position.y - yGridOffset, width, position.y - yGridOffset);
                graphics.setForegroundColor(ColorConstants.black);
            }
            gridCount++;
        }
    }

    /**
     * Draws the whole diagram's page-break positions onto the overview as gray lines across the
     * canvas, shifted by the overview offsets.
     */
    private void drawPageBreaks(final Graphics graphics, DiagramImageIndex diagramImageIndex) {
        IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();

        // Starts from the pushed state again before setting the line style.
        graphics.restoreState();
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                graphics.setForegroundColor(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
            }
        });
        graphics.setAntialias(SWT.ON);
        graphics.setAlpha(144);
        graphics.setLineWidth(displayProperties.getOverviewPageBreakLineWidth());
        graphics.setLineStyle(SWT.LINE_SOLID);
        // draw lines
        int dWidth = diagramImageIndex.getWidth();
        int dHeight = diagramImageIndex.getHeight();

        List<Integer> offsetXBreaks = new LinkedList<Integer>();
        List<Integer> offsetYBreaks = new LinkedList<Integer>();
        for (int x : diagramImageIndex.getPageBreakData().getXBreaks()) {
            offsetXBreaks.add(x + displayProperties.getOverviewXOffset());
        }
        for (int y : diagramImageIndex.getPageBreakData().getYBreaks()) {
            offsetYBreaks.add(y + displayProperties.getOverviewYOffset());
        }

        // x breaks (vertical lines)
        for (Iterator<Integer> iterator = offsetXBreaks.iterator(); iterator.hasNext(); ) {
            int br = iterator.next();
            if (br != displayProperties.getOverviewXOffset() && iterator.hasNext()) {
                graphics.drawLine(br, 0, br, dHeight);
            }
        }
        // y breaks (horizontal lines)
        for (Iterator<Integer> iterator = offsetYBreaks.iterator(); iterator.hasNext(); ) {
            int br = iterator.next();
            if (br != displayProperties.getOverviewYOffset() && iterator.hasNext()) {
                graphics.drawLine(0, br, dWidth, br);
            }
        }
    }

    @Override
    public void onRender(IImageInstance image, IReportContext reportContext) {
        // Picks the current report page's list by its position among the map's values, then the
        // next image in it; both indexes have to lie within their sizes.
        List<DiagramImageIndex> list = diagramImages.values().toArray(
            (List<DiagramImageIndex>[])new List<?>[diagramImages.size()])[MultiReportDataSetAdapter.getPageIndex()];
        List<DiagramImageIndex> listOfDiagrams = list;
        DiagramImageIndex diagramImage = listOfDiagrams.get(displayImageIndex);
        ByteArrayOutputStream byteImage = diagramImage.getImageByteArray();

        // Overviews and detail pages each get their own annotations, and both return the stream to
        // display.
        if (diagramImage.isOverview()) {
            byteImage = manipulateIfOverview(diagramImage, byteImage, reportContext);
        } else {
            byteImage = handleDetailPage(diagramImage, byteImage, reportContext);
        }

        // save image to disk if enabled in preferences
        if (path != null) {
            storeImageOnDisk(path, diagramImage);
        }

        // The map's first key serves as the page definition for the help text and the cache
        // removal.
        String pageDef = diagramImages.keySet().toArray(new String[] {})[0];

        // The help text carries the key and the counter, e.g. key:2, and the number after the last
        // colon is read back as the stream index.
        image.setHelpText(pageDef + ":" + displayImageIndex);

        if (image.getHelpText() == null) {
            return;
        }
        int tmpIndex = image.getHelpText().lastIndexOf(':');
        Integer streamIndex = Integer.valueOf(image.getHelpText().substring(tmpIndex + 1));
        image.setData(byteImage.toByteArray());

        // the help text only carried the stream index, clear it again
        image.setHelpText("");

        // Removes the page definition from the page cache once its image data is set.
        OpenPageAction.removeFromCache(pageDef);

        // After the last image of the list has been rendered, the export image cache is cleared.
        if (streamIndex == (listOfDiagrams.size() - 1)) {
            new ExportToImage(ExportToImage.DiagramExportType.SINGLE).clearCache();
        }
        // Moves to the next image for the following onRender call.
        displayImageIndex++;
    }

    private ByteArrayOutputStream handleDetailPage(DiagramImageIndex diagramImageIndex,
                                                   ByteArrayOutputStream byteImage, IReportContext reportContext) {
        // Overviews come back unchanged.
        if ((diagramImageIndex.isOverview())) {
            return byteImage;
        }

        IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();

        // Only pages after the first column get a left margin the width of the row numbers, and
        // only pages after the first row get a top margin at the grid's start y.
        int xStart = (diagramImageIndex.getXPageIndex() == 0) ? 0 : properties.getRowNumWidth();
        int yStart = (diagramImageIndex.getYPageIndex() == 0) ? 0 : GridLayoutProvider.getStartYPos();

        // create original image
        Image cutImage = new Image(Display.getDefault(), new ImageData(new ByteArrayInputStream(byteImage.toByteArray())));
        // The canvas grows by those margins.
        Image newImage = new Image(Display.getDefault(), cutImage.getBounds().width + xStart,
                                   cutImage.getBounds().height + yStart);
        GC gc = new GC(newImage);

        final Graphics graphics = new SWTGraphics(gc);

        graphics.pushState();
        try {
            // Indices are drawn first and the diagram afterwards at the margin offset, so the
            // diagram covers anything that falls inside its area.
            drawDetailRowAndColumnIndices(graphics, diagramImageIndex, xStart, yStart, newImage.getBounds().width,
                                          newImage.getBounds().height, false);

            // Clears the colour, alpha, font and line settings used for the indices before the
            // image is drawn.
            graphics.restoreState();
            graphics.drawImage(cutImage, xStart, yStart);
            // convert back to ByteArrayOutputStream
            ImageLoader imageLoader = new ImageLoader();
            imageLoader.data = new ImageData[] { newImage.getImageData() };
            // The caller's stream is reset and refilled with the PNG result.
            byteImage.reset();
            imageLoader.save(byteImage, SWT.IMAGE_PNG);
        } catch (Exception e) {
            // Failures are logged and the stream is returned in whatever state it has reached.
            e.printStackTrace();
            getLogger().error(e.getMessage(), e);
        } finally {
            graphics.dispose();
            gc.dispose();
            newImage.dispose();
            cutImage.dispose();
        }

        return byteImage;
    }

    /**
     * Reads the SaveReportImageOnDisk preference with this class's name as qualifier; a missing
     * value counts as false, and only a case-insensitive true turns storing on.
     */
    private static boolean getStoreImagePref() {
        String key = "SaveReportImageOnDisk";
        String defaultValue = "false";
        IPreferencesService service = Platform.getPreferencesService();
        String val = service.getString(MultiImageEventHandler.class.getName(), key, defaultValue, null);
        return Boolean.parseBoolean(val);
    }

    /**
     * Takes effect when the next onPrepare creates or cleans the folder.
     */
    public static void setStoreImage(boolean store) {
        storeImage = store;
    }

    public static boolean getStoreImage() {
        return storeImage;
    }

    /**
     * Checks the settings and creates a folder on the disk in which diagrams will be saved.
     *
     * @return the path of the image directory, or null if storing is disabled or the directories
     *         could not be created
     */
    private String checkAndCreateImageDirectory() {

        String dirPath = null;
        if (!storeImage)
            return dirPath;

        boolean dirExists = false;
        // The folder lives in the project directory of the active project.
        String location =
            PlatformLogicPlugin.getProjectManager()
                               .getPasProject(PlatformUIPlugin.getProjectManager().getActiveProject())
                               .getProjectDirectory();
        File dir = new File(location + File.separator + REPORT_IMAGES);
        File overViewDir = new File(dir.getPath() + File.separator + OVERVIEW_IMAGES);

        // An existing folder is emptied of its files; the overview subfolder is cleaned only if it
        // exists.
        if (dir.exists()) {
            // remove previously stored images
            cleanDir(dir);
            if (overViewDir.exists())
                cleanDir(overViewDir);
            dirExists = true;
        } else if (!dir.exists() && dir.mkdir()) {
            if (overViewDir.mkdir()) {
                dirExists = true;
            }
        }

        if (dirExists)
            dirPath = dir.getPath();

        return dirPath;
    }

    /**
     * Deletes the files in a specific directory
     *
     * @param dir The directory to be cleaned
     */
    private void cleanDir(File dir) {
        // Subfolders are kept, and the result of each delete is not checked.
        for (File image : dir.listFiles()) {
            if (image.isFile())
                image.delete();
        }
    }

    /**
     * Saves one entry's image stream as a PNG named after its container, in the overview subfolder
     * for overviews.
     */
    public static void storeImageOnDisk(String dirPath, DiagramImageIndex diagramImageIndex) {

        // Spaces are removed and colons become underscores, so Main Page:2 becomes MainPage_2.png.
        String fileName = diagramImageIndex.getContainerName().replace(" ", "").replace(":", "_");

        if (diagramImageIndex.isOverview()) {
            dirPath = dirPath + File.separator + OVERVIEW_IMAGES;
        }

        File file = new File(dirPath + File.separator + fileName + ".png");

        OutputStream outputStream = null;
        try {

            // An existing file is never overwritten, so with duplicate names the first image
            // written wins.
            if (!file.exists()) {
                if (file.createNewFile()) {
                    outputStream = new FileOutputStream(file.getPath());
                    diagramImageIndex.getImageByteArray().writeTo(outputStream);
                }
            }
        } catch (FileNotFoundException e) {
            // Errors are only printed; the output stream is closed in finally if it was opened.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
