package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfoUtils;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.actions.PrintUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.LadderConnectionRouter;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommonBaseEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderEditPartFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderScalableRootEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.layout.GridNodeOrderGenerator;
import com.dravera.pas.iec1131.gui.editor.ld.layout.OrderedNodeIdentifierProvider;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import java.io.ByteArrayOutputStream;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * This offscreen viewer is used to render the Ladder diagram on an image without opening any LadderEditor
 *
 */
public class LDOffscreenEditPartGetter {

    private Map<String, DecoratingVarsInfo> _allFancifyElements;

    private POU _pou;
    
    private HashMap<String, List<ByteArrayOutputStream>> _finalImagesMap;
    private ScrollingGraphicalViewer _viewer;
    private List<ByteArrayOutputStream> _imagesList = null;
    private LadderDiagram _model;

    private static final String FS = " / "; //$NON-NLS-1$
    private static final String KEY = " (X / Y)"; //$NON-NLS-1$
    
    private static Logger logger = null;

    private Dimension _dimension = null;
    
    private boolean _isPrintActiveWindowMode ;
    private  LadderEditor _editor;
    private Dimension _scalingDimension;

    /**
     * Active window mode uses the open ladder editor's viewer. Otherwise each POU gets its own
     * offscreen viewer. scalingDimension is only used in offscreen mode.
     */
    public LDOffscreenEditPartGetter(boolean _isPrintActiveWindowMode, Object activeEditor, Dimension scalingDimension) {

        _finalImagesMap = new HashMap<String, List<ByteArrayOutputStream>>();
        this._isPrintActiveWindowMode=_isPrintActiveWindowMode;
        if (this._isPrintActiveWindowMode && activeEditor instanceof IEditorPart) {

            EditorCollection editorCollection = (EditorCollection) ((IEditorPart) activeEditor)
                    .getAdapter(EditorCollection.class);
            if (editorCollection.getSecond().isPresent() && editorCollection.getSecond().get() instanceof LadderEditor) {
                _editor = (LadderEditor) editorCollection.getSecond().get();
                _viewer = (ScrollingGraphicalViewer) _editor.getSelectionProvider();
            }
        }
        _scalingDimension = scalingDimension;
    
    }

    public static Logger getLogger() {
        if (null == logger) {
            logger = PlatformCorePlugin.getLogger(LDOffscreenEditPartGetter.class);
        }
        return logger;
    }
    
    /**
     * The result maps POU name to PNG byte streams, one per page. Only ladder code sections are
     * included, and a later POU with the same name replaces an earlier one.
     */
    public HashMap getImagesFromOffscreenViewer(List<POU> pous){
    	for(final POU pou : pous){
    		ProtectionStatus protectionStatus = ProtectionStatus.NONE;
    		if(SourceFileUtils.isLadderEditor(pou, EditorSections.CODE_SECTION)){
    			
    			_pou = pou;    		
        		if(pou instanceof Program){
    	    		final Program program = (Program)pou;
    	    		protectionStatus = program.getPouProtectionProperty().getProtectionStatus();   			
        		}
        		
        		// Read-protected programs are listed under their name with a null image list
        		// instead of being rendered.
        		if( !( (protectionStatus == ProtectionStatus.READ) || 
        		      (protectionStatus == ProtectionStatus.READ_CERTIFY) )  ){
    	    		
    	    		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().
    	    		                                   getPasProject(_pou);   	    		
        	    	_model = SourceFileUtils.getLadderDiagramModel((Program) pou);
        	    	_imagesList = new ArrayList<ByteArrayOutputStream>();
	        	   	try {
	        			// The viewer, shell and GC all need the UI thread. syncExec blocks until
	        			// rendering finishes, so the results are in _finalImagesMap before the
	        			// loop goes on.
	        			Display.getDefault().syncExec(new Runnable() {
	        	    		@Override
	        	    		public void run() {
	        	    			// In offscreen mode a temporary viewer is built, rendered and
	        	    			// disposed for each POU. In active window mode the editor's own
	        	    			// viewer is reused and is not disposed.
	        	    			if(!_isPrintActiveWindowMode){
	        	    			_dimension= PrintUtility.getPageSize("A4", "Portrait"); //$NON-NLS-1$ //$NON-NLS-2$
	        	    			_viewer = getViewer(_model, pasProject);
	        	    			applyPageBreakAndFancification(_viewer);
	        	    			setUpGraphicsFromViewer(_viewer);
	        	    			disposeViewer(_viewer);
	        	    			}else{
	        	    				_dimension=PrintUtility.getPreferredPageSize();	        	    			
	        	    				// _viewer is only set by the constructor when the active
	        	    				// editor holds a LadderEditor. Without one, this POU yields no
	        	    				// images.
	        	    				if(_viewer!=null){
	        	    				final Boolean value = (Boolean)_viewer.getProperty(SnapToGrid.PROPERTY_GRID_VISIBLE);
	        	    				// Print mode is switched on only while painting and restored
	        	    				// afterwards, so the live editor goes back to its earlier
	        	    				// state.
	        	    				if (!value){        	    				    
	        	    				    LadderUtility.setPrintMode(_viewer, true); 
	        	    					setUpGraphicsFromViewer(_viewer);
	        	    					 LadderUtility.setPrintMode(_viewer, false);
	        	    				} else { 
	        	    					setUpGraphicsFromViewer(_viewer);
	        	    				}
	        	    			}	        	    			
	        	    			}
	        	    		}
	        	    	});
	        	   			
	        		} catch (Exception e) {
	        			// The viewer is disposed here only if it was created for offscreen use;
	        			// the editor's viewer is left alone.
	        			if(!_isPrintActiveWindowMode && _viewer!=null)
                            disposeViewer(_viewer);
	        			ExceptionLogger.logException(e);
	        			LDOffscreenEditPartGetter.getLogger().error(e, e.fillInStackTrace());
						e.printStackTrace();
	        		
	        		} 
        		}else{
        			// Nothing is rendered for protected POUs. Callers see a key that maps to null.
        			_finalImagesMap.put(_pou.getName(), null);
        		}
    		}    		    		
    	}   	
    	// Decoration data is cleared after every POU has been processed.
    	_allFancifyElements=null;
    	return _finalImagesMap; 	
    }

    private ScrollingGraphicalViewer getViewer(LadderDiagram model,IPasProject pasProject) {
        ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();

        Shell shell = new Shell();
        viewer.createControl(shell);
   
        viewer.getControl().setBackground(ColorConstants.listBackground);
   
        LadderEditPartFactory factory = new LadderEditPartFactory(null,pasProject);
        
        GridNodeOrderGenerator orderGenerator = new GridNodeOrderGenerator();
        
        Map<Rung, List<INode>> orderedNodeMap = orderGenerator.generateOrderedNodeMap(model.getRungsExcludingComments(), GridNodeOrderGenerator.CONTAINS_NOTE_PREDICATE);
        OrderedNodeIdentifierProvider nodeIdentifierProvider = new OrderedNodeIdentifierProvider(orderedNodeMap);
           
        factory.setNodeIdentifierProvider(nodeIdentifierProvider);
        viewer.setEditPartFactory(factory);

        LadderScalableRootEditPart rootEditPart = new LadderScalableRootEditPart(_isPrintActiveWindowMode);
        
       // notes are only shown in active window mode, and only if not hidden by preference
       boolean showLadderNotes= _isPrintActiveWindowMode ? !PlatformUI.getPreferenceStore().getBoolean("ld.all.notes.hidden.preference"):false; //$NON-NLS-1$
       if(!showLadderNotes)
        rootEditPart.getLayer("Notes Layer").setVisible(false); //$NON-NLS-1$

        ConnectionLayer connectionLayer = (ConnectionLayer) rootEditPart.getLayer(LayerConstants.CONNECTION_LAYER);
        connectionLayer.setConnectionRouter(new LadderConnectionRouter());

        // Grid visible is set here, which stands for the normal non-print state.
        viewer.setProperty(SnapToGrid.PROPERTY_GRID_VISIBLE, Boolean.TRUE);

        viewer.setRootEditPart(rootEditPart);
        
        viewer.setContents(model);
        
        // The flush and the event loop that follows make edit parts and figures fully created and
        // laid out before painting.
        viewer.flush();

        // process all pending display events
        while (shell.getDisplay().readAndDispatch()) {
        }

         
        return viewer;
    }
    
    private void setUpGraphicsFromViewer(GraphicalViewer viewer) {
        // The root edit part is looked up under the LayerManager ID, so it must be a
        // ScalableRootEditPart.
        ScalableRootEditPart rootEditPart = (ScalableRootEditPart) viewer.getEditPartRegistry().get(LayerManager.ID);
        IFigure rootFigure = ((LayerManager) rootEditPart)
                .getLayer(LayerConstants.PRINTABLE_LAYERS);
        // Validating the viewport lays out the figures so that preferred sizes and bounds are
        // current before pages are cut.
        Viewport viewport = getViewPort(rootEditPart);
        viewport.validate();
        // print all pages
        printPages(rootFigure);
        
        _finalImagesMap.put(_pou.getName(), _imagesList);
    }

    private void applyPageBreakAndFancification(GraphicalViewer viewer) {
        prePrint(viewer);
        _allFancifyElements = ColoringInfoUtils.graphicalLangFancify(_pou);
    	HashMap<String, ColoringInfo> colouringMap = ColoringInfoUtils.getAllInfoForFullRefresh(_allFancifyElements, _pou);
    		 
    	  // When there is no colouring information, the diagram is left undecorated, though print
    	  // mode stays on.
    	  if (colouringMap == null || colouringMap.isEmpty()) {
    	        return;
    	    }
        Map<String, ColoringInfo> _coloringInfoMap = new HashMap<String, ColoringInfo>();
        _coloringInfoMap.putAll(colouringMap);

        // The loop runs over a copy of the keys while decorateAndFancify receives the original
        // map.
        for (String id : _coloringInfoMap.keySet()) {

            EditPart editPart = getLDNode(id);
            
            if (editPart instanceof CommonBaseEditPart) {
                CommonBaseEditPart cep = (CommonBaseEditPart) editPart;
                cep.decorateAndFancify(colouringMap);
            }

        }
    }

    private void generateImage(Image img) {

        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        saveImage(img, bout);
        _imagesList.add(bout);

    }

    private void saveImage(Image img, OutputStream bout) {
        Image image = img;
        // Only offscreen images are scaled to the requested size; active window images keep the
        // page size. Both are disposed after saving, so the caller's image is disposed in active
        // window mode.
        if(!_isPrintActiveWindowMode)
        image = new Image((Device) image.getDevice(), image.getImageData().scaledTo(
                _scalingDimension.width(),_scalingDimension.height()));
        
        ImageData[] imgData = new ImageData[1];
        imgData[0] = image.getImageData();
        ImageLoader imgLoader = new ImageLoader();
        imgLoader.data = imgData;
        imgLoader.save(bout, SWT.IMAGE_PNG);
        image.dispose();
    }

    /**
     * Utility method that returns the specified EditPart in the _viewer with the
     * id supplied by id param
     * 
     * @param id
     *            String
     */
    private EditPart getLDNode(final String id) {
        
         EditPart editPart = null;
         IWithID node = null;
         // An empty id gives no edit part.
         if (!id.isEmpty()){
         IWithID modelItem = LadderModelUtils.findIDableNodeById(_model, id);
	         // An id inside a PrimeInput or PrimeOutput is resolved to the element across its
	         // first socket connection, since the prime element itself has no edit part to
	         // decorate. Both list lookups expect at least one socket and one connection.
	         if (modelItem.eContainer() instanceof PrimeInput) {
	        	 PrimeInput pi = (PrimeInput) modelItem.eContainer();
	        	 node = (IWithID) ((OutputSocket) pi.getOutputSockets().get(0)).getInputs().get(0);
	         } else if(modelItem.eContainer() instanceof PrimeOutput) {
	        	 PrimeOutput po = (PrimeOutput) modelItem.eContainer();
	        	 node = (IWithID) ((InputSocket) po.getInputSockets().get(0)).getOutputs().get(0);
	         } else if(modelItem.eContainer()!=null && modelItem.eContainer() instanceof INode){
	        	 node = (INode) modelItem.eContainer();
	         } else if(modelItem.eContainer() instanceof Rung){
	        	 node = (Rung) modelItem.eContainer();
	         } else if (modelItem.eContainer() instanceof OutputSocket) {
	        	 node = (OutputSocket) modelItem.eContainer();
	         } else if (modelItem.eContainer() instanceof InputSocket) {
	        	 node = (InputSocket) modelItem.eContainer();
	         } else {
	        	 // This is the fallback when the container is none of the known kinds, including a
	        	 // null container.
	        	 node = LadderModelUtils.findNodeById(_model, id);
	         }
	        editPart = GEFUtils.findEditPart(_viewer, node); 
         }
        return editPart;
    }

    private void printPages(IFigure figure) {
        int width = figure.getPreferredSize().width;
        Rectangle bounds = figure.getBounds();
        int boundsWidth = bounds.width;
        // The width is widened to the preferred width so that pages to the right of the visible
        // area are also produced. It is put back after the loop.
        bounds.width = width;
        int x = bounds.x;
        int y = bounds.y;
        GC figureCanvasGC = new GC(_viewer.getControl());
        Rectangle clipRect = new Rectangle(0, 0, _dimension.width, _dimension.height);
        // The page height grows by 10 pixels on every call, and _dimension is shared with the
        // caller's page size object, so repeated runs keep enlarging it. The clip rectangle above
        // keeps the height from before this change.
        _dimension.height=_dimension.height+10;
        int pageNumberX = 1;
        int pageNumberY = 1;
        Graphics newGraphics = null;
        GC imageGC2 = null;
        // Pages are cut row by row: x sweeps the full width before y moves down. Page numbers
        // restart at column 1 on each new row.
        while (y < bounds.y + bounds.height) {
            // increment the x position each time we change
            // pages left to right
            while (x < bounds.x + bounds.width) {
                Image outputImage = new Image(Display.getDefault(), _dimension.width, _dimension.height);

                ImageData data = outputImage.getImageData();
                // White is made the transparent pixel, so the page background drops out of the
                // PNG.
                int color = data.palette.getPixel(new RGB(255, 255, 255));
                data.transparentPixel = color;
                Device device = outputImage.getDevice();
                Image transparentImage = new Image(device, data);

                //create the GC for the offscreen image and set the attributes
                imageGC2 = new GC(transparentImage);
                imageGC2.setBackground(figureCanvasGC.getBackground());
                imageGC2.setForeground(figureCanvasGC.getForeground());
                imageGC2.setFont(figureCanvasGC.getFont());
                imageGC2.setLineStyle(figureCanvasGC.getLineStyle());
                imageGC2.setLineWidth(figureCanvasGC.getLineWidth());
                imageGC2.setXORMode(figureCanvasGC.getXORMode());

                //create the Draw2D Graphic using the newly created image GC
                newGraphics = new SWTGraphics(imageGC2);

                // scale the view to be rendered
                scale(newGraphics,_dimension);
                
                // need to inverse the view location when setting new per page bounds
                newGraphics.translate(-x,-y);
                clipRect.setLocation(x, y);               
                // The number is drawn before clipping, using the same figure coordinates as the
                // page being painted.
                addPageNumber(newGraphics, pageNumberX, pageNumberY, x, y,_dimension);
                // set the clipping bounds
                newGraphics.clipRect(clipRect);    
                // paint the viewer to be printed
                 
                figure.paint(newGraphics);
                  // The image is encoded before it is disposed below, so the bytes outlive the SWT
                  // image.
                  generateImage(transparentImage);
                if(null != imageGC2)
                    imageGC2.dispose();
                if(null != newGraphics)
                    newGraphics.dispose();
                if(null != transparentImage)
                    transparentImage.dispose();
                if(null != outputImage)
                    outputImage.dispose();
                // move the x position by one page
                // width
                x += clipRect.width;
                pageNumberX++;
            }
            // shift the y position by one page
            // height because weve finished
            // the x plane
            pageNumberY++;
            pageNumberX = 1;
            // reset the x to the start
            x = bounds.x;
        }
        if(null != figureCanvasGC)
            figureCanvasGC.dispose();
        bounds.width = boundsWidth;

    }

    /**
     * Calculates the scale using the difference between the current clipping
     * rectangle and the supplied minimum page size.
     * 
     */
    private void scale(Graphics graphics,Dimension pageSize) {    
        Rectangle rect = new Rectangle();
        graphics.getClip(rect);
        // The scale is the smaller of the clip-to-page ratios, which keeps the aspect ratio. For
        // example, a 1000x700 clip on a 500x700 page gives min(2.0, 1.0) = 1.0.
        float xScale = (float) rect.width / (float) (pageSize.width);
        float yScale = (float) rect.height / (float) (pageSize.height);
        graphics.scale(Math.min(xScale, yScale));
    }

    private void prePrint(GraphicalViewer viewer) {
        LadderUtility.setPrintMode(viewer, true); 
    }
 

    private Viewport getViewPort(GraphicalEditPart rootEditPart) {

        GraphicalEditPart gep = rootEditPart;
        if (gep.getFigure() instanceof Viewport) {
            Viewport viewport = (Viewport) gep.getFigure();
            return viewport;
        }

        return null;
    }

    /**
     * Adds a page number to the newGraphics
     * 
     * @param pageNumberX
     *            The page number in the x plane
     * @param pageNumberY
     *            The page number in the Y plane
     */
    private void addPageNumber(Graphics graphics, int pageNumberX, int pageNumberY, int x, int y,Dimension pageSize) {
        String numberX = Integer.toString(pageNumberX);
        String numberY = Integer.toString(pageNumberY);
        // The footer is placed relative to the page's top-left corner in figure coordinates. For
        // example, x = 0 with page width 600 gives footerX = 532.
        int footerX = x + pageSize.width - 50 - 18;
        int footerY = y + pageSize.height - 25 + 12;
        // This draws text such as "2 / 1 (X / Y)", which is column 2 of row 1.
        graphics.drawText(numberX + FS + numberY + KEY, footerX, footerY);
    }

   

    private void disposeViewer(ScrollingGraphicalViewer viewer) {
        viewer.setContents(null);
        ((LadderEditPartFactory) viewer.getEditPartFactory()).dispose();
        viewer = null;
    }
   
 }
