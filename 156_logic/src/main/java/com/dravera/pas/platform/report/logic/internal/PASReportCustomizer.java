package com.dravera.pas.platform.report.logic.internal;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.logic.IReportCustomizer;
import com.dravera.pas.platform.report.logic.ReportCustomizationException;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.ITemplateFormatter;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.core.SizeType;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileDeleteStrategy;
import org.eclipse.birt.report.model.api.CellHandle;
import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.api.GridHandle;
import org.eclipse.birt.report.model.api.LibraryHandle;
import org.eclipse.birt.report.model.api.ReportDesignHandle;
import org.eclipse.birt.report.model.api.RowHandle;
import org.eclipse.birt.report.model.api.SessionHandle;
import org.eclipse.birt.report.model.api.SimpleMasterPageHandle;
import org.eclipse.birt.report.model.api.SlotHandle;
import org.eclipse.birt.report.model.api.TextItemHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.metadata.DimensionValue;

/**
 * <p>
 * Customizes design file to contain PAS specific customizations.
 * <p>
 * <ul>
 * <li>Headers & Footers</li>
 * <li>Body</li>
 * </ul>
 * 
 * 
 */
public class PASReportCustomizer implements IReportCustomizer, IProperties {

    private ITemplate _template;
    private ITemplateFormatter _replacerExtn;

    /** Initializing design engine & engine configuration. */
    private DesignEngine _designEngine = new DesignEngine(new DesignConfig());
    private SessionHandle _session = _designEngine.newSessionHandle(null);
    private Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Constructor
     * 
     * @param template
     *            Template referred for the report customization
     */
    public PASReportCustomizer(ITemplate template, ITemplateFormatter replacerExtn) {
        this._template = template;
        this._replacerExtn = replacerExtn;
    }

    /** {@inheritDoc} */
    @Override
    public File customizeDesignFile(File designFile) throws ReportCustomizationException {
        // A missing or null design file skips all customization and yields null rather than an
        // exception.
        if (designFile != null && designFile.exists()) {
            // The header and footer library is rewritten before the body, so pas.rptlibrary is
            // saved first even though the body design is opened separately.
            customizeHeaderFooter();
            File file = customizeBody(designFile);
            return file;
        }
        return null;
    }

    /**
     * Customizes the library file containing RTF Headers & footers to custom headers &
     * footers generated using template given.
     * 
     * @throws ReportCustomizationException
     */
    private void customizeHeaderFooter() throws ReportCustomizationException {
        /** Initializing design engine & engine configuration. */
        DesignConfig designConfig = new DesignConfig();
        // This method uses its own engine and session rather than the instance ones, so the
        // library opened here is independent of the design session used for the body.
        DesignEngine designEngine = new DesignEngine(designConfig);
        SessionHandle session = designEngine.newSessionHandle(null);
        // default library file
        File libFolder = null;
        File libraryFile = null;
        LibraryHandle openLibrary = null;
        try {
            libFolder = new File(RESOURCES_FOLDER_PATH, "libraries");
            libraryFile = new File(libFolder, "default.rptlibrary");
            // The library is always read from RESOURCES_FOLDER_PATH/libraries/default.rptlibrary;
            // a missing file fails here and is wrapped as ReportCustomizationException.
            FileInputStream inputStream = new FileInputStream(libraryFile);

            // library handle for open library
            openLibrary = session.openLibrary("default.rptlibrary", inputStream);
            inputStream.close();

            SlotHandle masterPages = openLibrary.getMasterPages();
            for (int i = 0; i < masterPages.getCount(); i++) {
                // Every master page in the library is cast to SimpleMasterPageHandle; any other
                // master page type fails with ClassCastException, which the catch below wraps.
                SimpleMasterPageHandle masterPage = (SimpleMasterPageHandle) masterPages.get(i);
                updateHeaderFooter(masterPage);
            }
            // The source library is left unchanged; the customized copy goes to pas.rptlibrary in
            // the same folder and overwrites any previous copy.
            openLibrary.saveAs(new File(libFolder, "pas.rptlibrary").getAbsolutePath());
            openLibrary.close();
        } catch (Exception e) {
            // TODO Externalize the message
            logger.log(Level.INFO,
                    new StringBuilder("IOException occured while reading ").append(libraryFile.getAbsolutePath())
                            .toString());
            // Every failure, not only I/O, is logged with the library path and rethrown wrapped.
            throw new ReportCustomizationException(e);
        }
    }

    /**
     * Customizes design file to contain PAS specific customizations.
     * <p>
     * Customizes body of the report.
     * 
     * @param designFile
     *            Input Design File to be customized
     * @return Customized File
     * @throws ReportCustomizationException
     *             Encapsulating the intenal exception - Design Engine Exception or an IO Exception in reading file
     */
    private File customizeBody(File designFile) throws ReportCustomizationException {
        File customDesignFile = null;
        try {
            // The output always goes to report.rptdesign beside the input, so a stale copy is
            // force-deleted first, even while another handle holds it open.
            customDesignFile = new File(designFile.getParentFile(), "report.rptdesign");
            if (customDesignFile.exists())
                FileDeleteStrategy.FORCE.delete(customDesignFile);

            FileInputStream inputStream = new FileInputStream(designFile);
            // design handle for open design
            ReportDesignHandle mainDesignHandle = _session.openDesign(designFile.getName(), inputStream);

            // Only the body slot takes the CONTENT block; headers and footers come from the
            // library instead.
            updateElementContent(mainDesignHandle.getBody(), _template.getBlock(BlockType.CONTENT));

            inputStream.close();
            /** Saving and closing design. */
            mainDesignHandle.saveAs(customDesignFile.getAbsolutePath());
            mainDesignHandle.close();
            return customDesignFile;
        } catch (Exception e) {
            // customDesignFile is assigned on the first line of the try, so by the time a later
            // step fails, the logged path refers to the target file rather than the input.
            logger.log(Level.INFO,
                    new StringBuilder("IOException occured while reading ").append(customDesignFile.getAbsolutePath())
                            .toString());
            throw new ReportCustomizationException(e);
        }
    }

    /**
     * Customizes Header and Footer of the masterpage.
     * 
     * @param masterPage
     *            Master page containing Header & Footer
     * @throws SemanticException
     */
    private void updateHeaderFooter(SimpleMasterPageHandle masterPage) throws SemanticException {
        /**
         * Getting the header report element from the master page and dynamically modifying text item.
         */

        SlotHandle pageHeader = masterPage.getPageHeader();
        SlotHandle pageFooter = masterPage.getPageFooter();
        // A missing HEADER or FOOTER block leaves that slot untouched, because
        // updateElementContent returns early on null.
        updateElementContent(pageHeader, _template.getBlock(BlockType.HEADER));
        updateElementContent(pageFooter, _template.getBlock(BlockType.FOOTER));
    }

    /**
     * Updates property and borderless grid's content that used as the header or footer design element of Design.
     * 
     * @param slotHandle
     *            Slot of the design element
     * @param htmlBlock
     *            HTML content to be set into the heading
     * 
     */
    private void updateElementContent(SlotHandle slotHandle, Block htmlBlock) throws SemanticException {

        // Null slots or blocks are skipped silently so that templates may omit any block.
        if (slotHandle == null || htmlBlock == null)
            return;
        // The slot's owner is the master page for header and footer slots, and the design root for
        // the body; only the master page receives a height.
        DesignElementHandle elementHandle = slotHandle.getElementHandle();
        // updates the header & footer dimension in the library file
        updateElementDimension(elementHandle, htmlBlock);
        List<DesignElementHandle> contents = slotHandle.getContents();
        Iterator<DesignElementHandle> iterator = contents.iterator();

        while (iterator.hasNext()) {
            DesignElementHandle reportElement = iterator.next();

            /**
             * Replaces the text content of the grid's first cell with the block's HTML content
             */
            if (reportElement instanceof GridHandle) {
                GridHandle gridHandle = (GridHandle) reportElement;
                // Only the first cell of the first row is used, and an empty grid or cell throws
                // IndexOutOfBoundsException.
                RowHandle rowHandle = (RowHandle) gridHandle.getRows().get(0);
                CellHandle gridCell = (CellHandle) rowHandle.getCells().get(0);

                Object cellContent = gridCell.getContent().getContents().get(0);
                if (cellContent instanceof TextItemHandle) {
                    String htmlContent = htmlBlock.getContent();
                    TextItemHandle textHandle = (TextItemHandle) cellContent;
                    // sets content type as html to the text handle to render styles and contemt
                    textHandle.setContentType("html");

                    // Template tags are replaced before the CSS is inlined, so text substituted
                    // from tags is also styled.
                    if (_replacerExtn != null) {
                        htmlContent = _replacerExtn.replaceTemplateTags(htmlContent);
                    }

                    // customizes the text content
                    htmlContent = TemplateUtil.convertBlockToInlineCSS((String) _template.getBlockContent(BlockType.CSS),
                            htmlContent);
                    textHandle.setContent(htmlContent);
                }
            }
        }
    }

    /**
     * Updates design element dimension.
     * 
     * @param designElement
     *            Design Element
     * @throws SemanticException
     */
    private void updateElementDimension(DesignElementHandle designElement, Block block) throws SemanticException {
        if (designElement == null || block == null)
            return;

        Size height = block.getHeight();
        if (height != null) {
            // Only HEADER and FOOTER blocks carry a height property, so the CONTENT block never
            // changes dimensions.
            switch (block.getBlockType()) {
                case HEADER:
                    // updates the header height
                    designElement.setProperty("headerHeight",
                            new DimensionValue(height.getValue(), height.getScale().getUnit()));
                    break;

                case FOOTER:
                    // updates the footer height
                    designElement.setProperty("footerHeight",
                            new DimensionValue(height.getValue(), height.getScale().getUnit()));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Gets the Block height configured
     * 
     * @return Height of the block in pixels
     */
    @Override
    public int getBlockHeight(BlockType blockType) {
        // A missing template or a missing height yields 0 rather than an error.
        int height = 0;
        if (_template == null)
            return height;

        Size blockSize = _template.getBlockSize(blockType, SizeType.HEIGHT);
        if (blockSize == null)
            return height;

        // The size is converted to pixels and truncated; for example, 2.5 units at 37.8 pixels per
        // unit gives 94.
        return (int) (blockSize.getValue() * blockSize.getScale().getPixels());
    }
}
