/*
 * Drives a rung comment in the ladder editor: it shows the text of a Comment model in a
 * CommentObjectFigure, hosts LadderNodeEditPart children for ProxyNode models, and opens an
 * in-place multi-line editor on direct-edit requests that turns the typed text into an
 * EditCommentCommand. Each refresh runs the inherited refresh, applies spacing preferences when
 * there are children, and refreshes the children. Refreshing visuals sets the comment text and,
 * when decorating, colours it. setPrint swaps the layout manager between the injected rung layout
 * and a page-sized print layout, and print mode also makes preview refreshes cascade to later
 * siblings.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.actions.PrintUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.EditCommentCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CommentObjectFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.PrintLayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.RungLayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ConnectionUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.CommentObjectComponentEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderDirectEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.RungLayoutEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.PerformaceTimer;
import com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.ui.PlatformUI;

public class CommentEditPart extends CommonBaseEditPart
{
	/**
	 * Replaced by setPrint: the injected rung layout normally, a PrintLayoutManager in print mode.
	 */
	private ILayoutManager _layoutManager;
	/**
	 * True after setPrint(true); it makes refreshWithPreviewNodes also refresh the sibling edit
	 * parts after this one.
	 */
	private boolean _printMode;
	/**
	 * When false, refreshVisuals only sets the comment text and skips colouring.
	 */
	private boolean _decorate;
	/**
	 * When false, createEditPolicies installs no layout, node or direct-edit policy.
	 */
	private boolean _allowEdits;
	
	/**
	 * Defaults to a decorated, editable comment.
	 */
	public CommentEditPart(Comment model) {
		this(model, true, true);
	}
	
	public CommentEditPart(Comment model, boolean decorate, boolean allowEdits) {
		setModel(model);
		_layoutManager = ConfigurationInjection.injectRungLayout();
		_decorate = decorate;
		_allowEdits = allowEdits;
	}
	
	 /**
	  * Marks the selected rungs in the viewer according to the flag, then reapplies this comment's
	  * text and colour.
	  */
	 public void highlight(boolean value){
    	LadderUtility.highlightSelectedRungs((GraphicalViewer)this.getViewer(), value, this);

    	this.refreshVisuals();

    }
	
    @Override
    public Comment getModel(){
        return (Comment)super.getModel();
    }

    /**
     * Creates the <code>CommentObjectFigure</code>.
     */
    @Override
    protected IFigure createFigure() {
        CommentObjectFigure commentObjectFigure = new CommentObjectFigure();
        return commentObjectFigure;
    }

    @Override
    public CommentObjectFigure getFigure() {
        return (CommentObjectFigure) super.getFigure();
    }

    /* (non-Javadoc)
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getContentPane()
     */
    @Override
    public IFigure getContentPane() {
        // Child figures are added directly into the comment figure.
        return getCommentObjectFigure();
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.gef.editparts.AbstractEditPart#createChild(java.lang.Object)
     */
    @Override
    protected EditPart createChild(Object model) {
        // Every child model is expected to be a ProxyNode; any other type fails the cast.
        return new LadderNodeEditPart((ProxyNode) model);
    }

    @Override
    protected void createEditPolicies(){
        if(_allowEdits) {
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new RungLayoutEditPolicy());
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new LadderDirectEditPolicy());
        installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new CommentObjectComponentEditPolicy());

        }
    }

    @Override
    public void refresh() {
        // Routed through refreshAndUpdateLayout so that every refresh also reapplies spacing and
        // refreshes the children.
        refreshAndUpdateLayout();
    }

    @Override
    protected void refreshVisuals() {
    	updateCommentLabels();
    }

    public CommentObjectFigure getCommentObjectFigure() {
        return (CommentObjectFigure) getFigure();
    }

    private void refreshAndUpdateLayout() {
        // The inherited refresh runs refreshVisuals and syncs children with the model before
        // spacing is set, so spacing works on the current child set.
        super.refresh();
        performLayout();
        GEFUtils.refreshChildren(this);
    }

    private void performLayout() {
        // Nothing is done when there are no children; the timer wraps only the spacing step.
        if(getChildren().size() > 0) {
            PerformaceTimer.start("RUNG_LAYOUT");
            setSpacing();
            PerformaceTimer.endAndPrint("RUNG_LAYOUT");
        }
    }

    /**
     * Copies horizontal and vertical spacing from the workbench preference store into the layout
     * manager; a key that was never set reads as 0.
     */
    private void setSpacing() {
        ((RungLayoutManager)_layoutManager).setHorizontalSpacing(PlatformUI.getPreferenceStore().getInt("horizontalSpacing"));
        ((RungLayoutManager)_layoutManager).setVerticalSpacing(PlatformUI.getPreferenceStore().getInt("verticalSpacing"));
    }


    private void updateCommentLabels() {
    	updateComment();
    	// The text is updated before colouring, so decoration applies to the current comment text.
    	if (_decorate)
    		decorateLadderEditor();
        }
    
    private void updateComment(){
        String comment = (getModel()).getComment();
        getCommentObjectFigure().setComment(comment);
    }

    /**
     * After the normal refresh, the figures of the preview nodes are recoloured, and in print mode
     * every part below this one is refreshed as well.
     */
    public void refreshWithPreviewNodes(Collection<Object> previewNodes){
        refreshAndUpdateLayout();
        decoratePreviewNodes(previewNodes);
        if(_printMode){
            refreshAllRungsBelow();
        }
    }

    /**
     * Refreshes each sibling after this part in the parent's child list. Example: at index 2 of 5
     * children, indexes 3 and 4 are refreshed; if this part is last, nothing happens.
     */
    private void refreshAllRungsBelow() {
        List<?> children = getParent().getChildren();
        int idx = children.indexOf(this);
        for(int i = idx + 1; i < children.size(); i++){
            // get the editpart of rung below
            EditPart ep = (EditPart) children.get(i);
                ep.refresh();
        }
    }

    private void decoratePreviewNodes(Collection<Object> previewNodes){
        // Preview models with no edit part in the viewer are skipped.
        for(Object previewNode : previewNodes){
            LadderNodeEditPart nep = (LadderNodeEditPart) GEFUtils.findEditPart(getViewer(), previewNode);
            if(nep == null) {
                continue;
            }
            //TODO: absolutely ugly: fix this
            nep.getFigure().setForegroundColor(ColorConstants.green);
            nep.getFigure().setBackgroundColor(ColorConstants.yellow);
        }
    }
    @Override
    public void performRequest(Request req){
        // Direct editing is refused when the model is not allowed or the rung is protected.
        if (!LadderUtility.isAllowed(getModel()))
            return;

        //Don't perform direct edit if the rung is protected.
        if (LadderUtility.isProtected(this))
            return;
        if(req.getType() == (RequestConstants.REQ_DIRECT_EDIT)){
            // A request without a location gets the figure's location, so the within-figure check
            // below has a point to test.
            if(req instanceof DirectEditRequest && ((DirectEditRequest)req).getLocation() == null){
                // add missing location to the request
                ((DirectEditRequest)req).setLocation(getCommentObjectFigure().getLocation());
            }

            if(LadderUtility.isWithinFigure(req, getCommentObjectFigure())) {
                // The editor starts from the figure's current comment text; placeholder texts are
                // cleared inside performDirectEditingOnComment.
                performDirectEditingOnComment(getCommentObjectFigure(),getCommentObjectFigure().getComment(),createCommentSetter());
            }
        }
    }

    /**
     * The setter turns the committed text into an EditCommentCommand on this part's model; the
     * model is read when the command is created, not when the setter is built.
     */
    private AbstractLadderDirectEditManager.ITextSetter createCommentSetter(){
        // Edit a rung comment object
        AbstractLadderDirectEditManager.ITextSetter setter = new AbstractLadderDirectEditManager.ITextSetter(){
             @Override
             public ICommand createCommand(String value){
                 return new EditCommentCommand((Comment) getModel(),value);
             }

         };
         return setter;

    }
    private void performDirectEditingOnComment(IFigure figure,String initialText,AbstractLadderDirectEditManager.ITextSetter setter) {
        // correct initial text if needed
        initialText = resetDefaultBeforeEditing(initialText);
        CommentObjectEditManager manager = new CommentObjectEditManager(this, new CommentCellEditorLocator(figure), initialText);
        // set the setter to be able to add commands/execute them later
        manager.setSetter(setter);
        // show
        manager.show();
    }
    /**
     * In print mode the layout is page-sized, with a fixed X offset of 25 and a Y offset taken
     * from the comment figure.
     */
    public void setPrint(boolean value) {
        _printMode = value;
        if(_printMode){
            // Create print layout manager with correct X and Y offsets
            Figure f = getCommentObjectFigure();
            Dimension dimension = PrintUtility.getPreferredPageSize();
            PrintLayoutManager.IOffsetProvider yOffsetProvider = new YOffsetProvider(f);
            PrintLayoutManager.IOffsetProvider xOffsetProvider = new XOffsetProvider();
            _layoutManager = new PrintLayoutManager(dimension.width, dimension.height,xOffsetProvider, yOffsetProvider);
        }else{
            // Create normal layout manager
            _layoutManager = ConfigurationInjection.injectRungLayout();
        }
    }

    /**
     * Provider that returns the Y-position of the given figure.
     */
    private class YOffsetProvider implements PrintLayoutManager.IOffsetProvider {
        Figure figure;
        public YOffsetProvider(Figure figure){
            this.figure = figure;
        }
        @Override
        public int getOffset() {
            // Read on every call, so the offset follows the figure if it has moved since the
            // provider was created.
            return figure.getLocation().y;
        }
    }

    /**
     * Provider that returns the X-position for printing with small margin.
     */
    private class XOffsetProvider implements PrintLayoutManager.IOffsetProvider {
        @Override
        public int getOffset() {
            return 25;
        }
    }

    /**
     * Height of the comment figure, from its top to its bottom: the part that printing keeps on
     * one page. Example: figure at y=100 and 30 high gives 30.
     */
    public int getCommentHeight()
    {
    	int start=getFigure().getLocation().y;
    	// Both values come from the same figure, so the result equals that figure's bounds height.
    	int end=((CommentObjectFigure)getCommentObjectFigure()).getBounds().getBottom().y;
    	return end - start;
    	
    }
    
    /**
     * Return the primary layer.
     */
    public IFigure getPrimaryLayer(){
        return getLayer(LayerConstants.PRIMARY_LAYER);
    }
    
    public boolean isCommentVisible(){
    	// Delegates to the fold state kept by the figure.
    	return ((CommentObjectFigure)getCommentObjectFigure()).isCommentVisible();
    }
    
    public void setCommentVisible(boolean value){
    	((CommentObjectFigure)getCommentObjectFigure()).foldComment(value);
    }

	@Override
	public void decorateAndFancify(Map<String, ColoringInfo> allColoringInfo) {
		
		// The colour depends only on whether the associated project is active: dark green if so,
		// black otherwise; without a MainEditPart ancestor nothing changes.
		MainEditPart mainEditPart = ConnectionUtils.findMainEditPart(this);
		
		if (mainEditPart != null)
		{
		
			getCommentObjectFigure().getCommentText().setForegroundColor(mainEditPart.isAssociatedProjectActive() ? ColorConstants.darkGreen : ColorConstants.black);
		}
	}
}
