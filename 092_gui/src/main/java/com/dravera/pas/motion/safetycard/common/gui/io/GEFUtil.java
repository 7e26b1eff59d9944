/*
 * Static helpers for the safety function I/O connection editor. They paint rounded, gradient and
 * dashed rectangles in draw2d and mix colours. They find the active editor's IOComponent to read
 * selected or all edit parts and placeholder blocks, and turn edit parts into model Blocks. They
 * also build diagram Locations and copy model objects. Most lookups return an empty list or null
 * when no such editor component is active, but the getIOComponent-based methods dereference it
 * directly and so need one.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionEditPart;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ISafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.gui.propertyTesters.Util;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Path;

public class GEFUtil {

	/**
	 * Used by createRectangle: BLOCKS gets the block size, while INPUT and OUTPUT share the I/O
	 * size.
	 */
	public static enum PlaceHolderType {
		INPUT, BLOCKS, OUTPUT
	}

	/**
	 * Every component lookup below passes this tab name, so only the I/O connection editor's
	 * component is found.
	 */
	private static final String SAFETY_FUNCTION_EDITOR = EditorTabNameUtil.SAFETYFUNCTIONS_IO_CONNECTION_EDITOR_TAB_NAME;

	public static final int STARTING_XPOS = 10;
	public static final int STARTING_YPOS = 10;

	// Size of the blocks
	public static final int BLOCK_WIDTH = 145;
	public static final int BLOCK_HEIGHT = 162;

	public static final int CONNECTOR_OUTER_CIRCLE_DIMENSION = 18;
	public static final int CONNECTOR_INNER_CIRCLE_INSET = 4;
	public static final int CONNECTOR_VERTICAL_SPACING = 4;

	public final static int MAX_NO_IOCONNECTORS = 8;

	// Size of the Inputs/Outputs
	public static final int IO_WIDTH = 140;
	public static final int IO_HEIGHT = 20;

	public static final int IO_CIRCLE_RADIUS = 15;
	public static final int IO_CIRCLE_SPACING = 22;

	public static final int IO_LABEL_HEIGHT = 18;

	/**
	 * Paints the straight middle band as a vertical gradient and the four corner caps as solid
	 * arcs. For a 40 px high rectangle with 10x10 corners, the gradient starts 5 px down and is 30
	 * px high, and the caps cover the 5 px at each end. pushState and popState restore the
	 * caller's colours.
	 */
	public static void fillVerticalGradientRoundedRectangle(Graphics gr, Rectangle r, Dimension corner, Color topColor,
			Color bottomColor) {
		gr.pushState();
		gr.setForegroundColor(bottomColor);
		gr.setBackgroundColor(topColor);
		gr.fillGradient(r.x, r.y + (corner.height >> 1), r.width, r.height - corner.height, true);
		Path p = new Path(null);
		// The bottom caps span 180 to 270 and 270 to 360 degrees and are filled with the
		// background colour set above. The top caps are filled with bottomColor, so each cap
		// matches the gradient's adjacent end.
		p.addArc(r.x, r.y + r.height - corner.height - 1, corner.width, corner.height, 180, 90);
		p.addArc(r.x + r.width - corner.width - 1, r.y + r.height - corner.height - 1, corner.width, corner.height, 270,
				90);
		gr.fillPath(p);
		// SWT paths hold native resources, so each one is disposed once it is filled.
		p.dispose();

		p = new Path(null);
		gr.setBackgroundColor(bottomColor);
		p.addArc(r.x + r.width - corner.width - 1, r.y, corner.width, corner.height, 0, 90);
		p.addArc(r.x, r.y, corner.width, corner.height, 90, 90);
		gr.fillPath(p);
		p.dispose();

		gr.popState();
	}

	/**
	 * Draws an antialiased outline with the given colour and width. The saved graphics state is
	 * restored afterwards, so the caller's line settings survive.
	 */
	public static void drawRoundedRectangle(Graphics gr, Rectangle r, Dimension corner, Color foregroundColor,
			int lineWidth) {
		gr.pushState();
		Rectangle rect = Rectangle.SINGLETON.setBounds(r);
		rect.width--;
		rect.height--;

		gr.setLineWidth(lineWidth);
		gr.setAntialias(SWT.ON);

		gr.setForegroundColor(foregroundColor);

		gr.drawRoundRectangle(r, corner.width, corner.height);
		gr.popState();

	}

	/**
	 * Same as drawRoundedRectangle, but with a dash line style whose pattern is the single value
	 * dashlength.
	 */
	public static void drawDashedRoundedRectangle(Graphics gr, Rectangle r, Dimension corner, Color foregroundColor,
			int lineWidth, int dashlength) {
		gr.pushState();
		Rectangle rect = Rectangle.SINGLETON.setBounds(r);
		rect.width--;
		rect.height--;

		gr.setLineWidth(lineWidth);
		gr.setLineStyle(SWT.LINE_DASH);
		gr.setLineDash(new int[] { dashlength });

		gr.setAntialias(SWT.ON);

		gr.setForegroundColor(foregroundColor);

		gr.drawRoundRectangle(r, corner.width, corner.height);
		gr.popState();
	}

	/**
	 * Creates a new color between color1 and color2; the ratio (0..255) gives the
	 * share of color2.
	 */
	public static Color mixColor(Color color1, Color color2, int percent) {
		// Each channel moves linearly and is truncated by integer division. For example, red 0
		// mixed with red 255 at percent 128 gives 0 + 255*128/255 = 128. Percent 0 yields color1
		// and 255 yields color2.
		return new Color(color1.getDevice(), color1.getRed() + ((color2.getRed() - color1.getRed()) * percent) / 255,
				color1.getGreen() + ((color2.getGreen() - color1.getGreen()) * percent) / 255,
				color1.getBlue() + ((color2.getBlue() - color1.getBlue()) * percent) / 255);
	}

	/**
	 * The active component is cast to IOComponent without a check. Only selected edit parts whose
	 * model is a Block are returned, and the list is empty when no editor component is active.
	 */
	public static List<Block> getSelectedBlocks() {
		List<Block> selectedBlockList = new ArrayList<>();
		ISafetyCardComponent component = Util.getSafetyComponentFromActiveEditor(SAFETY_FUNCTION_EDITOR);
		if (component != null) {
			IOComponent iocomponent = (IOComponent) component;
			List<EditPart> selectedEditParts = iocomponent.getSelecetedEditParts();
			selectedBlockList = convertTopBlockList(selectedEditParts);
		}
		return selectedBlockList;
	}

	/**
	 * Keeps selection order and skips edit parts whose model is not a Block, such as placeholders.
	 */
	private static List<Block> convertTopBlockList(List<EditPart> editPartsList) {
		List<Block> selectedBlockList = new ArrayList<>();
		for (EditPart editPart : editPartsList) {
			Object modelObject = editPart.getModel();
			if (modelObject instanceof Block) {
				Block block = (Block) modelObject;
				selectedBlockList.add(block);
			}
		}
		return selectedBlockList;
	}

	/**
	 * Finds edit parts filtered by the SafetyCardIOImpl model class, then keeps their Block
	 * models.
	 */
	public static List<Block> getAllIOBlocks(SafetyCard safetyCard) {
		List<EditPart> allIOEditPartList = getEditParts(safetyCard, SafetyCardIOImpl.class);
		List<Block> allIOBlocksList = convertTopBlockList(allIOEditPartList);
		return allIOBlocksList;
	}

	/**
	 * Unlike the selection helpers, this looks up the editor belonging to the given safety card
	 * rather than the globally active one.
	 */
	public static List<EditPart> getEditParts(SafetyCard safetyCard, Class typeFilter) {
		List<EditPart> allIOEditPartsList = new ArrayList<>();
		ISafetyCardComponent component = Util.getSafetyComponentFromSafetyCardsActiveEditor(safetyCard,
				SAFETY_FUNCTION_EDITOR);
		if (component != null) {
			IOComponent iocomponent = (IOComponent) component;
			allIOEditPartsList = iocomponent.getEditParts(typeFilter);
		}
		return allIOEditPartsList;
	}

	/**
	 * Narrows the selected Blocks to those that are Functions.
	 */
	public static List<Block> getSelectedSafetyFunctionBlocks() {
		List<Block> selectedSafetyFunctionList = new ArrayList<>();
		List<Block> selectedBlocks = getSelectedBlocks();
		for (Block block : selectedBlocks) {
			if (block instanceof Function) {
				Function function = (Function) block;
				selectedSafetyFunctionList.add((Block) function);
			}
		}
		return selectedSafetyFunctionList;
	}

	/**
	 * Narrows the selected Blocks to those that are IO blocks.
	 */
	public static List<IO> getSelectedSafetyFunctionIOBlocks() {
		List<IO> selectedSafetyFunctionIOList = new ArrayList<>();
		List<Block> selectedBlocks = getSelectedBlocks();
		for (Block block : selectedBlocks) {
			if (block instanceof IO) {
				IO function = (IO) block;
				selectedSafetyFunctionIOList.add(function);
			}
		}
		return selectedSafetyFunctionIOList;
	}

	public static List<EditPart> getSelectedEditParts() {
		List<EditPart> selectedEditParts = new ArrayList<>();
		ISafetyCardComponent component = Util.getSafetyComponentFromActiveEditor(SAFETY_FUNCTION_EDITOR);
		if (component != null) {
			IOComponent iocomponent = (IOComponent) component;
			selectedEditParts = iocomponent.getSelecetedEditParts();
		}
		return selectedEditParts;
	}
	
	/**
	 * Keeps only selected edit parts of the AMotionEditPart type, in selection order.
	 */
	public static List<AMotionEditPart> getSelectedMotionEditPart() {
		List<AMotionEditPart> functionBlocks = getSelectedEditParts().stream().filter(sc -> sc instanceof AMotionEditPart).map(sc -> (AMotionEditPart)sc).collect(Collectors.toList());
		return functionBlocks;
	}
	
	/**
	 * Returns null when no I/O editor component is active.
	 */
	public static GraphicalViewer getActiveGraphicalViewer() {
		GraphicalViewer graphicalViewer = null;
		ISafetyCardComponent component = Util.getSafetyComponentFromActiveEditor(SAFETY_FUNCTION_EDITOR);
		if (component != null) {
			IOComponent iocomponent = (IOComponent) component;
			graphicalViewer = iocomponent.getGraphicalViewer();
		}
		return graphicalViewer;
	}

	/**
	 * Collects only selected placeholders whose model is a FunctionPlaceholderBlock, so I/O
	 * placeholders are excluded.
	 */
	public static List<PlaceHolderBlock> getSelectedSafetyFunctionPlaceholderBlocks() {
		List<PlaceHolderBlock> selectedBlockList = new ArrayList<>();
		ISafetyCardComponent component = Util.getSafetyComponentFromActiveEditor(SAFETY_FUNCTION_EDITOR);
		if (component != null) {
			IOComponent iocomponent = (IOComponent) component;
			List<EditPart> selectedEditParts = iocomponent.getSelecetedEditParts();
			for (EditPart editPart : selectedEditParts) {
				Object modelObject = editPart.getModel();
				if (modelObject instanceof FunctionPlaceholderBlock) {
					FunctionPlaceholderBlock block = (FunctionPlaceholderBlock) modelObject;
					selectedBlockList.add(block);
				}
			}
			return selectedBlockList;
		}
		return selectedBlockList;
	}

	/**
	 * Counterpart of the function variant: collects only IOPlaceHolderBlock models.
	 */
	public static List<PlaceHolderBlock> getSelectedIOPlaceholderBlocks() {
		List<PlaceHolderBlock> selectedBlockList = new ArrayList<>();
		ISafetyCardComponent component = Util.getSafetyComponentFromActiveEditor(SAFETY_FUNCTION_EDITOR);
		if (component != null) {
			IOComponent iocomponent = (IOComponent) component;
			List<EditPart> selectedEditParts = iocomponent.getSelecetedEditParts();
			for (EditPart editPart : selectedEditParts) {
				Object modelObject = editPart.getModel();
				if (modelObject instanceof IOPlaceHolderBlock) {
					IOPlaceHolderBlock block = (IOPlaceHolderBlock) modelObject;
					selectedBlockList.add(block);
				}
			}
			return selectedBlockList;
		}
		return selectedBlockList;
	}

	/**
	 * Needs an active IOComponent. onlyEmpty is passed straight to the component, and its list
	 * replaces the initial empty one.
	 */
	public static List<PlaceHolderBlock> getAllEmptySafetyFunctionPlaceholderBlocks(boolean onlyEmpty) {
		IOComponent iocomponent = getIOComponent();
		List<PlaceHolderBlock> allEmptySafetyFunctionPlaceHolderBlocks = new ArrayList<>();
		allEmptySafetyFunctionPlaceHolderBlocks = iocomponent.getPlaceholderBlocks(onlyEmpty);
		return allEmptySafetyFunctionPlaceHolderBlocks;
	}

	/**
	 * Passes true so that only empty placeholders of the given I/O type are asked for, then copies
	 * them into a new list.
	 */
	public static List<PlaceHolderBlock> getAllEmptyIOPlaceholderBlocks(IOType type) {
		IOComponent iocomponent = getIOComponent();
		List<PlaceHolderBlock> allEmptyIOBlocks = new ArrayList<>();
		allEmptyIOBlocks.addAll(iocomponent.getIOPlaceholderBlocks(true, type));
		return allEmptyIOBlocks;
	}

	/**
	 * Inputs come first, followed by outputs.
	 */
	public static List<PlaceHolderBlock> getAllEmptyIOPlaceholderBlocks() {
		List<PlaceHolderBlock> allEmptyIOBlocks = new ArrayList<>();
		List<PlaceHolderBlock> emptyInputs = getAllEmptyIOPlaceholderBlocks(IOType.INPUT);
		List<PlaceHolderBlock> emptyOutputs = getAllEmptyIOPlaceholderBlocks(IOType.OUTPUT);

		allEmptyIOBlocks.addAll(emptyInputs);
		allEmptyIOBlocks.addAll(emptyOutputs);

		return allEmptyIOBlocks;
	}

	/**
	 * Unlike the casts elsewhere, this checks the type and yields null for any other component
	 * kind.
	 */
	public static IOComponent getIOComponent() {
		IOComponent iocomponent = null;
		ISafetyCardComponent component = Util.getSafetyComponentFromActiveEditor(SAFETY_FUNCTION_EDITOR);
		if (component != null && component instanceof IOComponent) {
			iocomponent = (IOComponent) component;
		}
		return iocomponent;
	}

	/**
	 * A null selection gives an empty list. Items that are not AMotionEditPart, or whose model is
	 * not a Block, are skipped.
	 */
	public static ArrayList<Block> getBlocksFromSelection(Object[] selection) {
		ArrayList<Block> blocks = new ArrayList<>();
		if (selection != null) {
			for (Object item : selection) {
				if (item instanceof AMotionEditPart
						&& ((AMotionEditPart) item).getModel() instanceof Block) {
					Block block = (Block) ((AMotionEditPart) item).getModel();
					blocks.add(block);
				}
			}
		} else {
			return blocks;
		}
		return blocks;
	}

	/**
	 * Selects the edit part registered for the given model in the active viewer.
	 * 
	 * @param model
	 */
	public static void selectEditPart(Object model) {
		// For a non-null model an active viewer is required. The control takes focus first, and
		// the model is mapped to its edit part through the viewer's registry. flush processes
		// pending viewer updates before the selection is set; models without a registered edit
		// part are ignored.
		GraphicalViewer rootEditPartViewer = getActiveGraphicalViewer();
		if (model != null) {
			rootEditPartViewer.getControl().forceFocus();
			Object editpart = rootEditPartViewer.getEditPartRegistry().get(model);
			if (editpart != null && editpart instanceof EditPart) {
				rootEditPartViewer.flush();
				rootEditPartViewer.select((EditPart) editpart);
			}
		}
	}

	/**
	 * For example, BLOCKS at (10,10) gives a 145x162 rectangle, and INPUT or OUTPUT gives 140x20.
	 */
	public static Rectangle createRectangle(PlaceHolderType type, int x, int y) {
		return new Rectangle(x, y, type == PlaceHolderType.BLOCKS ? BLOCK_WIDTH : IO_WIDTH,
				type == PlaceHolderType.BLOCKS ? BLOCK_HEIGHT : IO_HEIGHT);
	}

	/**
	 * Builds a fresh Location through the diagram factory.
	 */
	static Location createLocation(int x, int y) {
		Location location = DiagramFactory.eINSTANCE.createLocation();
		location.setX(x);
		location.setY(y);
		return location;
	}

	/**
	 * Takes the figure's top-left corner from its bounds.
	 */
	public static Location createXYLocation(IFigure figure) {
		Rectangle rectangle = figure.getBounds();
		return createLocation(rectangle.x, rectangle.y);
	}

	public static Location createXYLocation(Point p) {
		return createLocation(p.x, p.y);
	}

	/**
	 * Stores the placeholder's pixel position.
	 */
	public static Location createXYLocation(PlaceHolderBlock placeHolder) {
		return createLocation(placeHolder.getXPosition(), placeHolder.getYPosition());
	}

	/**
	 * Unlike createXYLocation, this stores grid coordinates: the column becomes x and the row
	 * becomes y.
	 */
	public static Location createLocation(PlaceHolderBlock placeHolder) {
		return createLocation(placeHolder.getCol(), placeHolder.getRow());
	}

	/**
	 * copyReferences must follow copy, so that references between copied objects point to the
	 * copies; SafetyFunctionCopier performs both steps.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends EObject> T copyWithNewID(final T object) {
		EcoreUtil.Copier copier = new SafetyFunctionCopier();
		EObject result = copier.copy(object);
		copier.copyReferences();
		return (T) result;
	}

}
