package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.AnnotationDialog;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.layout.ZoomHelper;
import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.custom.ui.annotation.actions.DeleteAnnotationAction;
import com.dravera.pas.pmulti.diagram.custom.ui.annotation.actions.EditAnnotationAction;
import com.dravera.pas.pmulti.diagram.custom.utils.WordWrappingUtils;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.MultiPowerflowInstanceController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.diagram.part.PmultiDocumentProvider;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.List;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.KeyEvent;
import org.eclipse.draw2d.KeyListener;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LayoutListener;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.ScrollBar;
import org.eclipse.draw2d.ScrollPane;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.Tool;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;

/**
 * Annotation figure showing a text box with a separate scrollbar if required.
 * The text will be wrapped if necessary.
 */
public class AnnotationFigure extends Figure {

    private static final ImageDescriptor editAnnotationImageDesc = PmultiDiagramEditorPlugin
            .getBundledImageDescriptor("icons/obj16/editAnnotation.png"); //$NON-NLS-1$
    private static final ImageDescriptor deleteAnnotationImageDesc = PmultiDiagramEditorPlugin
            .getBundledImageDescriptor("icons/obj16/delete_edit.gif"); //$NON-NLS-1$

    private static final Color backgroundColor = PmultiResourceRegistry.getColorRegistry().get(
            "annotation_background"); //$NON-NLS-1$
    private static final Color annotationBorderColor = PmultiResourceRegistry.getColorRegistry().get(
            "annotation_border"); //$NON-NLS-1$
    private static final Color annotationHighlightedColor = PmultiResourceRegistry.getColorRegistry().get(
            "selection"); //$NON-NLS-1$
    public static final Font annotationFont = PmultiResourceRegistry.getFontRegistry().get(
            "DefaultFontAnnotation"); //$NON-NLS-1$

    public static final int minWidth = DisplayPropertiesProvider.getInstance().getDisplayProperties()
            .getAnnotationMinWidth();
    private static final int minHeight = DisplayPropertiesProvider.getInstance().getDisplayProperties()
            .getAnnotationMinHeight();

    public static final int RESIZE_OFFSET = 6;

    private AbstractBlock _abstractBlock;
    private IFigure _abstractFigure;
    private Control _control;
    private ScrollPane _scrollpane;
    private boolean _selected;
    private AnnotationDialog _annotationDialog;
    private AbstractBlockEditPart _editPart;
    private AnnotationLabel _label;
    private Viewport _viewport;

    /**
     * Constructor.
     * 
     * @param abstractBlock
     *            abstract block that this annotation belongs to
     * @param abstractFigure
     *            abstract block figure that this annotation belongs to
     * @param editPart
     *            edit part
     */
    public AnnotationFigure(AbstractBlock abstractBlock, IFigure abstractFigure, AbstractBlockEditPart editPart) {
        _abstractBlock = abstractBlock;
        _abstractFigure = abstractFigure;
        _editPart = editPart;

        StackLayout layout = new StackLayout();
        setLayoutManager(layout);

        _scrollpane = new ScrollPane();
        _label = new AnnotationLabel();
        _label.setFont(annotationFont);
        _label.setTextAlignment(PositionConstants.TOP);
        _label.setLabelAlignment(PositionConstants.LEFT);

        _viewport = new Viewport();
        _viewport.addLayoutListener(new ViewportLayoutListner());
        // Container for the label inside the viewport.
        Figure labelContainerFigure = new Figure();
        labelContainerFigure.setLayoutManager(new BorderLayout());
        labelContainerFigure.add(_label, BorderLayout.CENTER);
        _viewport.setContents(labelContainerFigure);
        _scrollpane.setViewport(_viewport);

        // The custom scrollbar ties its enabled state to selection. Horizontal scrolling is turned
        // off because the text is wrapped to the viewport width.
        _scrollpane.setVerticalScrollBar(new AnnotationScrollBar());
        _scrollpane.setHorizontalScrollBarVisibility(ScrollPane.NEVER);
        add(_scrollpane);
        setBackgroundColor(backgroundColor);

        setLocationAndSize();
        setOpaque(true);

        setSelected(false);
        AnnotationMouseListener mouseListener = new AnnotationMouseListener(this);
        addMouseListener(mouseListener);
        addMouseMotionListener(mouseListener);
        addKeyListener(new AnnotationKeyListener());
    }

    /**
     * Sets this annotation to the stored position. Sets to the default
     * position, if the annotation isn't stored.
     */
    private void setLocationAndSize() {
        AnnotationPropInfo annotationPropInfo = getAnnotationLocation();
        Rectangle newBounds = null;

        if (annotationPropInfo != null) {
            // annotation offsets are relative to the top left corner of the block
            int xOffset = annotationPropInfo.getXOffset();
            int yOffset = annotationPropInfo.getYOffset();
            int width = annotationPropInfo.getWidth();
            int height = annotationPropInfo.getHeight();

            Rectangle blockbounds = _abstractFigure.getBounds().getCopy();

            // Stored offsets are relative to the block's top-left corner. For example, a block at
            // (100, 50) with a stored offset of (20, -30) places the annotation at (120, 20).
            int xPos = blockbounds.x() + xOffset;
            int yPos = blockbounds.y() + yOffset;
            newBounds = new Rectangle(xPos, yPos, width, height);

            // Checks if the annotation is inside page breaks. If annotation isn't
            // inside page breaks the stored properties will be deleted.
            PageEditPart pageEditPart = _editPart.getPageEditPart();

            if (pageEditPart != null && pageEditPart.getBoundsForPageBreaks() != null) {
                Rectangle copyBoundsForPageBreaks = pageEditPart.getBoundsForPageBreaks().getCopy();
                // The page-break bounds are grown by one pixel on each side, so an annotation
                // whose edge lies exactly on the page boundary still counts as inside.
                // Rectangle.contains excludes the right and bottom edges.
                copyBoundsForPageBreaks.expand(new Insets(1, 1, 1, 1));

                // All four corners must lie inside the page. If any corner falls outside, the
                // annotation returns to its default bounds and its stored properties are deleted,
                // so it will not be restored off-page again.
                if (!copyBoundsForPageBreaks.contains(newBounds.getBottomLeft())
                        || !copyBoundsForPageBreaks.contains(newBounds.getBottomRight())
                        || !copyBoundsForPageBreaks.contains(newBounds.getTopLeft())
                        || !copyBoundsForPageBreaks.contains(newBounds.getTopRight())) {
                    newBounds = getDefaultBounds();

                    try {
                        // A failed delete is only logged, and the figure still uses the default
                        // bounds for this session.
                        AnnotationPropController.getInstance(_abstractBlock.getProject())
                                .deleteAnnotationProperties(_abstractBlock.getLink());
                    } catch (AnnotationPropException ape) {
                        ExceptionLogger.handledException("removing location of annotation failed.", ape); //$NON-NLS-1$
                    }
                }
            }

        } else {
            newBounds = getDefaultBounds();
        }
        setBounds(newBounds);
    }

    /**
     * Retrieves the annotation location.
     * 
     * @return annotation information
     */
    private AnnotationPropInfo getAnnotationLocation() {
        AnnotationPropController apc = AnnotationPropController.getInstance(_abstractBlock.getProject());
        AnnotationPropInfo annotationPropInfo = null;

        Page page = _abstractBlock.getPage();
        Link link = _abstractBlock.getLink();
        PageEditPart pageEditPart = _editPart.getPageEditPart();

        if (page != null && page.isPowerflowPage() && pageEditPart != null) {
            // On powerflow pages, the per-instance location from the powerflow controller takes
            // priority. The project-wide stored location is used only when that lookup returns
            // null.
            annotationPropInfo = MultiPowerflowInstanceController.getInstance(pageEditPart).getAnnotaionLocation(link);
        }
        if (annotationPropInfo == null) {
            try {
                annotationPropInfo = apc.findAnnotationProp(link);
            } catch (AnnotationPropException e) {
                ExceptionLogger.logException(e);
            }
        }
        return annotationPropInfo;
    }

    /**
     * Gets the default bounds for the annotation.
     * 
     * @return annotation bounds
     */
    private Rectangle getDefaultBounds() {
        IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();

        Rectangle blockbounds = _abstractFigure.getBounds();

        Rectangle newBounds = null;
        if (_abstractFigure instanceof InputOutputFigure) {
            int x = displayProperties.getLadderAnnotationXOffset();

            if (_abstractBlock instanceof OutputMulti) {
                // For OutputMulti blocks the ladder offset is negated, which places the annotation
                // on the opposite side of the block from inputs.
                x = -x;
            }
            newBounds = new Rectangle(blockbounds.x() + x, blockbounds.y(), displayProperties
                    .getAnnotationMinWidth(), displayProperties.getAnnotationMinHeight());
        } else {
            int xOffset = displayProperties.getAnnotationXOffset();
            int yOffset = displayProperties.getAnnotationYOffset();
            // The default size is the configured default size reduced by the offset. For example,
            // a default width of 200 with an x offset of 20 gives a width of 180.
            int width = displayProperties.getAnnotationDefaultWidth() - xOffset;
            int height = displayProperties.getAnnotationDefaultHeight() - yOffset;

            int xPos = blockbounds.x() + xOffset;
            int yPos = blockbounds.y() + yOffset;
            newBounds = new Rectangle(xPos, yPos, width, height);
        }
        return newBounds;
    }

    /**
     * Sets the selection state of the annotation figure and updates its
     * border and scrollbar.
     * 
     * @param selected
     *            true, if figure got the focus
     */
    public void setSelected(boolean selected) {
        _selected = selected;
        // Selection border and scrollbar refresh only, if annotation is
        // visible
        if (_selected && isVisible() && isActiveProject() && isSelectionTool()) {
            setBorder(new TriangleBorder(annotationHighlightedColor, 2));
            _scrollpane.getVerticalScrollBar().setEnabled(true);
            bringToFront();
        } else {
            setBorder(new TriangleBorder(annotationBorderColor, 1));
            // On deselection the content scrolls back to the top before the scrollbar is disabled,
            // so an unselected annotation always shows the start of its text.
            _scrollpane.scrollVerticalTo(0);
            _scrollpane.getVerticalScrollBar().setEnabled(false);
        }
    }

    /**
     * Add annotation menu to the context menu.
     * 
     * @param manager
     *            the manager, where menu items will be added
     */
    public void addMenu(IMenuManager manager) {
        // Context menu added only if annotation is visible
        if (isVisible() && isActiveProject() && isSelectionTool()) {
            // edit annotation
            Action editAction = new EditAnnotationAction(_abstractBlock, this, getControl());
            editAction.setImageDescriptor(editAnnotationImageDesc);
            editAction.setText(PASmultiMessages.Annotation_edit);
            manager.add(editAction);

            // delete annotation
            Action deleteAction = new DeleteAnnotationAction(_abstractBlock, _abstractFigure);
            deleteAction.setImageDescriptor(deleteAnnotationImageDesc);
            deleteAction.setText(PASmultiMessages.Annotation_delete);
            manager.add(deleteAction);

            // enable, if annotation isn't powerflow or protected and editing is permitted.
            IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                    .getPASService(IAuthenticationService.class.getName());
            boolean canEdit = authenticationService.evaluateFeatureExpression(_abstractBlock.getProject(),
                    "EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$

            // Both actions are still added to the menu when editing is not allowed; they only
            // appear disabled. Edit and delete share the same conditions.
            editAction.setEnabled(!isPowerflow() && canEdit
                    && !MultiModelUtils.checkProtection(_abstractBlock.getPage()));
            deleteAction.setEnabled(!isPowerflow() && canEdit
                    && !MultiModelUtils.checkProtection(_abstractBlock.getPage()));
        }
    }

    /**
     * Moves this annotation to the end of its parent's children so it is
     * painted on top.
     */
    public void bringToFront() {
        IFigure currentAnnotation = this;
        List<IFigure> allAnnotations = currentAnnotation.getParent().getChildren();
        // This reorders the parent's live child list directly; the figure is removed and then
        // appended last, so it is painted last and appears on top. The parent must not be null.
        allAnnotations.remove(currentAnnotation);
        allAnnotations.add(currentAnnotation);
        currentAnnotation.repaint();
    }

    /**
     * The AnnotationMouseListener handles all the mouse interactions with the
     * annotation for moving and resizing and so forth.
     */
    class AnnotationMouseListener implements MouseListener, MouseMotionListener {

        private AnnotationFigure _annotationFigure;
        private Figure _selection; // object which is clicked
        private Point _lastDragLocation; // saved location of the last dragging position
        private boolean _moved; // true, if annotation was moved
        private boolean _resized; // true, if annotation was resized

        public AnnotationMouseListener(AnnotationFigure annotationFigure) {
            _annotationFigure = annotationFigure;
        }

        @Override
        public void mousePressed(MouseEvent me) {
            _selection = (Figure) me.getSource();
            // Consuming the press keeps the diagram from treating it as a click on the underlying
            // canvas or block.
            me.consume(); // stop further handling of the event
        }

        @Override
        public void mouseReleased(MouseEvent me) {
            _selection = null;
            _lastDragLocation = null;

            // Properties are saved and the editor is marked dirty only after an actual move or
            // resize, not after a plain click.
            if (_moved || _resized) { // update location
                AnnotationPropController annotationPropController = AnnotationPropController
                        .getInstance(_abstractBlock.getProject());

                try {
                    annotationPropController.saveAnnotationProperties(_abstractBlock.getLink(),
                            getAnnotationPropInfo(_annotationFigure.getBounds().getCopy()));
                } catch (AnnotationPropException e) {
                    ExceptionLogger.logException(e);
                }
                // markEditorDirtyNonResMod is used for this change to the annotation layout.
                markEditorDirty();
            }
        }

        /**
         * Marks the editor of the page dirty.
         */
        private void markEditorDirty() {
            Page page = _abstractBlock.getPage();
            PmultiDocumentProvider pmultiDocumentProvider = PmultiDiagramEditorPlugin.getInstance().getDocumentProvider();
            pmultiDocumentProvider.markEditorDirtyNonResMod(page);
        }

        @Override
        public void mouseDoubleClicked(MouseEvent me) {
            if (!isPowerflow() && isActiveProject() && isSelectionTool()
                    && !MultiModelUtils.checkProtection(_abstractBlock.getPage())) {
                _annotationDialog = new AnnotationDialog(getControl(), false);
                _annotationDialog.open(_abstractBlock, _annotationFigure);
            }
        }

        @Override
        public void mouseDragged(MouseEvent me) {
            int mouseOffsetX;
            int mouseOffsetY;

            // _lastDragLocation is cleared on release, so the first drag event after a press only
            // records a position and moves nothing. Dragging is also suppressed while the
            // annotation dialog is open.
            if (!isPowerflow() && _lastDragLocation != null && _selection != null
                    && isActiveProject() && isSelectionTool() && (_annotationDialog == null || !_annotationDialog
                    .isActive())) {

                // Offset since last dragging position
                mouseOffsetX = me.getLocation().x - _lastDragLocation.x;
                mouseOffsetY = me.getLocation().y - _lastDragLocation.y;

                // _resized reflects the cursor position at the last mouseMoved event, so the hover
                // before the press decides whether the drag resizes or moves.
                if (_resized) {
                    // cursor is in resize area, resize the annotation
                    Rectangle boundsForPageBreaks = _editPart.getPageEditPart().getBoundsForPageBreaks();

                    // Each axis is checked on its own. A step that would push the right edge past
                    // the page or shrink the width below minWidth cancels only the horizontal part
                    // of this step.
                    if (_annotationFigure.getLocation().x() + _annotationFigure.getSize().width() + mouseOffsetX > boundsForPageBreaks
                            .x()
                            + boundsForPageBreaks.width()
                            || _annotationFigure.getSize().width() + mouseOffsetX < minWidth) {
                        // keep inside the page and not below the minimum size
                        mouseOffsetX = 0;
                    }
                    if (_annotationFigure.getLocation().y() + _annotationFigure.getSize().height() + mouseOffsetY > boundsForPageBreaks
                            .y()
                            + boundsForPageBreaks.height()
                            || _annotationFigure.getSize().height() + mouseOffsetY < minHeight) {
                        mouseOffsetY = 0;
                    }
                    // The scrollbar is switched to AUTOMATIC so that an ALWAYS setting from the
                    // first layout stops applying once the user resizes.
                    _scrollpane.setVerticalScrollBarVisibility(ScrollPane.AUTOMATIC);
                    setSize(_annotationFigure.getSize().width() + mouseOffsetX,
                            _annotationFigure.getSize().height() + mouseOffsetY);
                    _scrollpane.revalidate();
                } else {
                    // cursor is not in resize area, move the annotation
                    Rectangle newLocation = _selection.getBounds().getTranslated(mouseOffsetX, mouseOffsetY);
                    // The move is clamped to the page: first to non-negative coordinates, then to
                    // the right and bottom page edges. The figure's current size is used, so the
                    // whole annotation stays on the page.
                    newLocation = keepAnnotationInPage(newLocation);

                    _selection.setBounds(newLocation);
                    _moved = true;
                }
            }
            // The drag position is updated even when the drag was rejected, so the next offset
            // never includes motion from rejected events.
            _lastDragLocation = me.getLocation();
        }

        @Override
        public void mouseEntered(MouseEvent me) {
            // nothing to do here
        }

        @Override
        public void mouseExited(MouseEvent me) {
            Control control = getControl();
            if (control != null) {
                control.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
            }
        }

        @Override
        public void mouseHover(MouseEvent me) {
            // nothing to do here
        }

        @Override
        public void mouseMoved(MouseEvent me) {
            Control control = getControl();

            if (!isPowerflow() && isActiveProject() && isSelectionTool() && control != null) {
                if (isCursorOverResizeArea(me)) {
                    // The literal 17 is passed to getSystemCursor as the cursor for the resize
                    // area.
                    control.setCursor(Display.getDefault().getSystemCursor(17));
                    _resized = true;
                } else {
                    control.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
                    _resized = false;
                }
            }
        }

        /**
         * Determines whether the cursor is over the resizing area of the
         * annotation or not.
         * 
         * @param me
         *            MouseEvent
         * @return true, if the cursor is over the resizing area of the
         *         annotation
         */
        private boolean isCursorOverResizeArea(MouseEvent me) {
            // The resize area is the RESIZE_OFFSET × RESIZE_OFFSET square at the bottom-right
            // corner, with both edges included. For example, a figure at (10, 10) sized 100×50
            // responds to x from 104 to 110 and y from 54 to 60.
            if (me.getLocation().x() >= _annotationFigure.getLocation().x()
                    + _annotationFigure.getSize().width() - RESIZE_OFFSET
                    && me.getLocation().x() <= _annotationFigure.getLocation().x()
                            + _annotationFigure.getSize().width()
                    && me.getLocation().y() >= _annotationFigure.getLocation().y()
                            + _annotationFigure.getSize().height() - RESIZE_OFFSET
                    && me.getLocation().y() <= _annotationFigure.getLocation().y()
                            + _annotationFigure.getSize().height()) {
                return true;
            } else {
                return false;
            }
        }

        private Rectangle keepAnnotationInPage(Rectangle newLocation) {
            Rectangle boundsForPageBreaks = _editPart.getPageEditPart().getBoundsForPageBreaks();
            // Negative coordinates are clamped to 0 rather than to the page-break origin.
            if (newLocation.getLocation().x() < 0) {
                newLocation.setLocation(0, newLocation.getLocation().y());
            }
            if (newLocation.getLocation().y() < 0) {
                newLocation.setLocation(newLocation.getLocation().x(), 0);
            }
            if (newLocation.getLocation().x() + _annotationFigure.getSize().width() > boundsForPageBreaks
                    .x()
                    + boundsForPageBreaks.width()) {
                newLocation.setLocation(boundsForPageBreaks.x() + boundsForPageBreaks.width()
                        - _annotationFigure.getSize().width(), newLocation.getLocation().y());
            }
            if (newLocation.getLocation().y() + _annotationFigure.getSize().height() > boundsForPageBreaks
                    .y()
                    + boundsForPageBreaks.height()) {
                newLocation.setLocation(newLocation.getLocation().x(), boundsForPageBreaks.y()
                        + boundsForPageBreaks.height() - _annotationFigure.getSize().height());
            }
            return newLocation;
        }
    }

    /**
     * Returns an AnnotationPropInfo object with all necessary information about
     * location and size of the annotation.
     * 
     * @param annotationBounds
     *            annotation bounds
     * @return annotation information
     */
    private AnnotationPropInfo getAnnotationPropInfo(Rectangle annotationBounds) {

        // Stored coordinates are converted back to block-relative offsets, which mirrors the
        // addition done in setLocationAndSize.
        return new AnnotationPropInfo(_abstractBlock.getName(), annotationBounds.x()
                - _abstractFigure.getBounds().x(), annotationBounds.y() - _abstractFigure.getBounds().y(),
                annotationBounds.width(), annotationBounds.height());
    }

    /**
     * Handles KeyEvents for an annotation.
     */
    class AnnotationKeyListener implements KeyListener {

        /**
         * Handle Keyboard-Delete for deleting the annotation.
         */
        @Override
        public void keyPressed(KeyEvent keyEvent) {
            // The Delete key passes through the same guards as the disabled context-menu action,
            // and the event is consumed only when the delete actually runs.
            if (keyEvent.keycode == SWT.DEL && isVisible() && isActiveProject() && isSelectionTool()
                    && !isPowerflow() && !MultiModelUtils.checkProtection(_abstractBlock.getPage())) {
                Action deleteAction = new DeleteAnnotationAction(_abstractBlock, _abstractFigure);
                deleteAction.setImageDescriptor(deleteAnnotationImageDesc);
                deleteAction.setText(PASmultiMessages.Annotation_delete);
                deleteAction.run();
                keyEvent.consume();
            }
        }

        @Override
        public void keyReleased(KeyEvent keyEvent) {
            // Nothing to do...
        }
    }

    /**
     * The AnnotationLabel is a Label with a paintFigure() method that handles
     * the autowrapping.
     */
    private class AnnotationLabel extends Label {

        /**
         * Paints a Figure of type Label with new autowrapped text.
         */
        @Override
        protected void paintFigure(Graphics graphics) {
            // The text is re-wrapped on every paint, so wrapping follows the current viewport
            // width and zoom level without any explicit refresh after a resize or zoom change.
            _label.setText(getWrappedText());
            super.paintFigure(graphics);
        }

        /**
         * Returns the current text.
         * 
         * @return the text
         */
        public String getSubStringText() {
            return getText();
        }
    }

    /**
     * A ScrollBar is used whenever a scrolling is possible and required. The
     * method setEnabled is overwritten to make sure an implicit call of it
     * won't enable the ScrollBar while the annotation is not selected.<br>
     * If calling setEnabled(true) it is not guaranteed the ScrollBar became
     * enabled.
     */
    private class AnnotationScrollBar extends ScrollBar {

        @Override
        public void setEnabled(boolean enable) {
            // ScrollBar will only be enabled if annotation has the focus.
            enable = isSelected();
            super.setEnabled(enable);
        }
    }

    public class ViewportLayoutListner implements LayoutListener {

        boolean newAnnotation = true;

        @Override
        public void invalidate(IFigure container) {
        }

        @Override
        public boolean layout(IFigure container) {
            return false;
        }

        @Override
        public void postLayout(IFigure container) {
            // On the first layout: if text height is larger than viewport
            // height, the scrollbar is always visible. Otherwise the
            // scrollbar is automatically visible if needed.
            if (newAnnotation) {
                // This check runs only on the first layout. Text taller than the viewport forces
                // the scrollbar to ALWAYS; after that, visibility is changed only by setSelected
                // or by a resize drag, which sets it to AUTOMATIC.
                if (getWrappedTextHeight() > _viewport.getSize().height) {
                    _scrollpane.setVerticalScrollBarVisibility(ScrollPane.ALWAYS);
                } else {
                    _scrollpane.setVerticalScrollBarVisibility(ScrollPane.AUTOMATIC);
                }
                newAnnotation = false;
            }
        }

        @Override
        public void remove(IFigure child) {
        }

        @Override
        public void setConstraint(IFigure child, Object constraint) {
        }
    }

    /**
     * Returns whether the annotation's page belongs to a writable project.
     * 
     * @return true if the page belongs to a writable project, otherwise false
     */
    private boolean isActiveProject() {
        boolean activeProject = false;
        Page page = _abstractBlock.getPage();
        if (page != null && MultiUtils.isChildOfWritableProject(page.getPageDefinition())) {
            activeProject = true;
        }
        return activeProject;
    }

    /**
     * Returns whether Selection Tool is active or not.
     * 
     * @return false if the manage rows/columns tool is active, otherwise true
     */
    private boolean isSelectionTool() {
        boolean isSelectionTool = true;
        Tool tool = _editPart.getActiveTool();
        if (tool instanceof ManageRowsColumnsTool) {
            isSelectionTool = false;
        }
        return isSelectionTool;
    }

    /**
     * Returns the parent block.
     * 
     * @return abstract block
     */
    public AbstractBlock getBlock() {
        return _abstractBlock;
    }

    /**
     * Returns the abstract block figure that the annotation belongs to.
     * 
     * @return abstract figure
     */
    public IFigure getAbstractFigure() {
        return _abstractFigure;
    }

    /**
     * Checks if annotation is selected.
     * 
     * @return true, if annotation is selected
     */
    public boolean isSelected() {
        return _selected;
    }

    /**
     * Determines whether the annotations page is a powerflow page.
     * 
     * @return true if page is a powerflow page
     */
    private boolean isPowerflow() {
        // This assumes the block has a page; unlike isActiveProject, there is no null check here.
        return _abstractBlock.getPage().isPowerflowPage();
    }

    /**
     * Returns the control that the annotation belongs to (the diagram control).
     * 
     * @return graphical control of pmulti diagram
     */
    private Control getControl() {
        // The control is looked up once and cached. If the editor part is not a
        // PmultiDiagramEditor, the result stays null and the lookup is retried on the next call.
        if (_control == null) {
            PageEditPart pep = _editPart.getPageEditPart();
            IEditorPart editorPart = ((DefaultEditDomain) pep.getDiagramEditDomain()).getEditorPart();

            if (editorPart instanceof PmultiDiagramEditor) {
                _control = ((PmultiDiagramEditor) editorPart).getDiagramGraphicalViewer().getControl();
            }
        }
        return _control;
    }

    /**
     * Returns the wrapped text of the annotation.
     * 
     * @return annotation text
     */
    private String getWrappedText() {
        Font zoomFont = getZoomFont();
        // Wrap width is the viewport width less a 5-pixel margin, scaled by the zoom level so it
        // matches the zoomed font used for wrapping. For example, a viewport width of 105 at zoom
        // 2.0 gives a wrap width of 200.
        int wrapWidth = (int) ((_viewport.getSize().width() - 5) * ZoomHelper.getZoomLevel());
        String wrappedText = WordWrappingUtils.wrap(_abstractBlock.getComment(), zoomFont, wrapWidth);
        zoomFont.dispose();
        return wrappedText;
    }

    /**
     * Returns the annotation font scaled to the current zoom level. The caller
     * has to dispose it.
     * 
     * @return font object
     */
    private Font getZoomFont() {
        // getFontData returns FontData objects, so the height is changed on the copy and restored
        // afterwards; the registry font itself is never modified.
        FontData fontData = annotationFont.getFontData()[0];
        int height = fontData.getHeight();
        // The font height is scaled by the zoom level and truncated to an int. For example, height
        // 9 at zoom 1.5 gives 13.
        int newHeight = (int) (height * ZoomHelper.getZoomLevel());
        fontData.setHeight(newHeight);
        // A new SWT Font is created on every call; each caller here disposes it right after use,
        // and any new caller must do the same or the native handle leaks.
        Font zoomFont = new Font(Display.getCurrent(), fontData);
        fontData.setHeight(height);
        return zoomFont;
    }

    /**
     * Returns the height of the text.
     * 
     * @return height of the text
     */
    private int getWrappedTextHeight() {
        Font zoomFont = getZoomFont();
        String wrappedText = getWrappedText();
        Dimension dimension = FigureUtilities.getTextExtents(wrappedText, zoomFont);
        zoomFont.dispose();
        return dimension.height;
    }

    /**
     * Returns whether annotation is enabled and editing the project is
     * permitted.
     * 
     * @return true, if annotation is enabled
     */
    @Override
    public boolean isEnabled() {
        IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                .getPASService(IAuthenticationService.class.getName());
        boolean canEdit = authenticationService.evaluateFeatureExpression(_abstractBlock
                .getProject(), "EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$

        // The annotation counts as enabled only when Figure's own enabled flag is set and the user
        // holds the edit feature; both are checked on every call.
        if (super.isEnabled() && canEdit) {
            return true;
        }
        return false;
    }
}
