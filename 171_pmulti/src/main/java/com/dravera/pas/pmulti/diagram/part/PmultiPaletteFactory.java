package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The palette of the multi page editor: the wire tool, a tool per built-in function block and a
 * tool per block of the project's library (its sensor blocks and its function blocks). A block tool creates the block in the cell
 * it is dropped on; the block's library type is named by the request's "name" parameter. A block tool shows the small and large
 * icon its type names, found in this plug-in.
 * 
 * @generated NOT
 */
public class PmultiPaletteFactory {

	/** The request parameter naming the library block to create. */
	public static final String NAME_PARAMETER = "name"; //$NON-NLS-1$

	/** The function blocks the function block factory builds without a library. */
	private static final String[] BUILT_IN_BLOCKS = { BlockConstants.PROP_BLKTYPE_AND, BlockConstants.PROP_BLKTYPE_OR,
			BlockConstants.PROP_BLKTYPE_XOR, BlockConstants.PROP_BLKTYPE_NOT, BlockConstants.PROP_BLKTYPE_MATH,
			BlockConstants.PROP_BLKTYPE_BIT_SHIFT, BlockConstants.PROP_BLKTYPE_COMPARISON,
			BlockConstants.PROP_BLKTYPE_TYPE_CONVERSION, BlockConstants.PROP_BLKTYPE_CONVERSION_BCD_TO,
			BlockConstants.PROP_BLKTYPE_CONVERSION_TO_BCD, BlockConstants.PROP_BLKTYPE_MUX, BlockConstants.PROP_BLKTYPE_SEL,
			BlockConstants.PROP_BLKTYPE_LIMIT, BlockConstants.PROP_BLKTYPE_MAX_MIN, BlockConstants.PROP_BLKTYPE_FLIP_FLOP,
			BlockConstants.PROP_BLKTYPE_EDGE_DETECTION, BlockConstants.PROP_BLKTYPE_EVENT_COUNTER,
			BlockConstants.PROP_BLKTYPE_TIMER, BlockConstants.PROP_BLKTYPE_ABS, BlockConstants.PROP_BLKTYPE_TRUNC,
			BlockConstants.PROP_BLKTYPE_SQRT, BlockConstants.PROP_BLKTYPE_LOGARITHMIC,
			BlockConstants.PROP_BLKTYPE_TRIGONOMETRIC, BlockConstants.PROP_BLKTYPE_VALID_SPLITTER,
			BlockConstants.PROP_BLKTYPE_SCALING };

	/**
	 * @generated NOT
	 */
	public void fillPalette(PaletteRoot paletteRoot) {
		paletteRoot.add(createConnectionsGroup());
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project == null) {
			return;
		}
		TypesController controller = TypesController.getInstance(project);
		List<String> sensorBlocks = new ArrayList<String>();
		List<String> functionBlocks = new ArrayList<String>();
		List<String> names = new ArrayList<String>(controller.getPilzLibraryBlocks());
		names.addAll(controller.getGenericLibraryBlocks());
		names.addAll(Arrays.asList(BUILT_IN_BLOCKS));
		Collections.sort(names);
		for (String name : names) {
			if (controller.getTypeFromName(PmultiElementTypes.SensorBlock_2005.getDisplayName(), name) != null) {
				sensorBlocks.add(name);
			} else if (controller.getTypeFromName(PmultiElementTypes.FunctionBlock_2011.getDisplayName(), name) != null) {
				functionBlocks.add(name);
			}
		}
		paletteRoot.add(createBlocksGroup("Sensor Blocks", PmultiElementTypes.SensorBlock_2005, sensorBlocks, controller)); //$NON-NLS-1$
		paletteRoot.add(createBlocksGroup("Function Blocks", PmultiElementTypes.FunctionBlock_2011, functionBlocks, controller)); //$NON-NLS-1$
	}

	/**
	 * @generated NOT
	 */
	private PaletteContainer createConnectionsGroup() {
		PaletteDrawer drawer = new PaletteDrawer("Connections"); //$NON-NLS-1$
		drawer.add(new ConnectionCreationToolEntry("Connection", "Wires an output to an input", null, null, null)); //$NON-NLS-1$ //$NON-NLS-2$
		return drawer;
	}

	/**
	 * @generated NOT
	 */
	private PaletteContainer createBlocksGroup(String title, IElementType type, List<String> names, TypesController controller) {
		PaletteDrawer drawer = new PaletteDrawer(title);
		for (String name : names) {
			drawer.add(new BlockToolEntry(type, name, controller.getTypeFromName(type.getDisplayName(), name)));
		}
		return drawer;
	}

	/**
	 * The tool of one library block.
	 */
	public static class BlockToolEntry extends ToolEntry {

		private final IElementType elementType;

		private final String name;

		public BlockToolEntry(IElementType elementType, String name, BlockType blockType) {
			super(name, name, icon(blockType.getSmallIcon()), icon(blockType.getLargeIcon()), CreationTool.class);
			this.elementType = elementType;
			this.name = name;
			setToolProperty(CreationTool.PROPERTY_CREATION_FACTORY, new BlockCreationFactory(elementType, name));
		}

		public IElementType getElementType() {
			return elementType;
		}

		public String getBlockName() {
			return name;
		}

		/** The icon at the path in this plug-in, or none for a type that names none. */
		private static ImageDescriptor icon(String path) {
			return path == null ? null : PmultiDiagramEditorPlugin.getBundledImageDescriptor(path);
		}
	}

	/**
	 * What a block tool creates: a block of the element type, of the named library type.
	 */
	public static class BlockCreationFactory implements CreationFactory {

		private final IElementType elementType;

		private final String name;

		public BlockCreationFactory(IElementType elementType, String name) {
			this.elementType = elementType;
			this.name = name;
		}

		/**
		 * @return the library name of the block
		 */
		public Object getNewObject() {
			return name;
		}

		/**
		 * @return the element type of the block
		 */
		public Object getObjectType() {
			return elementType;
		}
	}
}
