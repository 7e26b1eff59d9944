/*
 * Keeps every component block of one component block type in line with that type's page.
 * UPDATE_POSITION and REMOVE_PAP_VALUES change the component blocks and record the pages they
 * touched. SAVE_CHANGES saves those pages and forgets them, so callers run the changing updates
 * first and the save last. The static helpers find the interface instance of a block interface by
 * walking from a page instance down its children and their nested interface instances.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the component blocks of a component block type in line with the type's page: a component
 * block shows an interface per input and output variable of the type's page, so a change of those
 * variables changes the component blocks' size and their pages.
 */
public class ComponentUpdater {

	/**
	 * What is brought in line.
	 */
	public enum ComponentUpdateType {
		/** The component blocks take the rows their interfaces need on their pages. */
		UPDATE_POSITION,
		/** The pages of the component blocks changed are saved. */
		SAVE_CHANGES,
		/** The parameter values the component blocks set for an input variable of the type are removed. */
		REMOVE_PAP_VALUES
	}

	private final ComponentBlockType componentBlockType;

	/** The pages of component blocks changed since the last save. */
	private final Set<Page> changedPages = new LinkedHashSet<Page>();

	public ComponentUpdater(ComponentBlockType componentBlockType) {
		this.componentBlockType = componentBlockType;
	}

	public void updateComponentBlock(ComponentUpdateType type) {
		updateComponentBlock(type, null);
	}

	/**
	 * @param block the input or output variable of the type's page the update is for
	 *            (REMOVE_PAP_VALUES), else null
	 */
	public void updateComponentBlock(ComponentUpdateType type, AbstractBlock block) {
		// With no type, every request is a no-op, including SAVE_CHANGES.
		if (componentBlockType == null) {
			return;
		}
		switch (type) {
		case UPDATE_POSITION:
			for (CompoundBlock compoundBlock : componentBlockType.getComponentBlocks()) {
				// Only pages whose rows PageUpdater reports as updated are recorded, and a block
				// without a page is skipped.
				if (PageUpdater.updateRowsForBlock(compoundBlock, false) && compoundBlock.getPage() != null) {
					changedPages.add(compoundBlock.getPage());
				}
			}
			break;
		case REMOVE_PAP_VALUES:
			// This case needs the variable whose values are removed; without one, nothing is
			// removed.
			if (block == null) {
				break;
			}
			for (CompoundBlock compoundBlock : componentBlockType.getComponentBlocks()) {
				for (BlockInterface blockInterface : compoundBlock.getInputInterfaces()) {
					// Names match case-insensitively: a variable named "Speed" clears the value of
					// an input interface named "SPEED". An interface whose value is already null
					// leaves its page unrecorded.
					if (block.getName() != null && block.getName().equalsIgnoreCase(blockInterface.getName())
							&& blockInterface.getParameterValue() != null) {
						blockInterface.setParameterValue(null);
						if (compoundBlock.getPage() != null) {
							changedPages.add(compoundBlock.getPage());
						}
					}
				}
			}
			break;
		case SAVE_CHANGES:
			// Saves in first-change order and then clears, so a second SAVE_CHANGES without new
			// changes saves nothing.
			for (Page page : changedPages) {
				MultiModelUtils.savePage(page);
			}
			changedPages.clear();
			break;
		default:
			break;
		}
	}

	/**
	 * @return the instance of the interface of the input or output variable in the instance, or
	 *         null
	 */
	public static TInterfaceInstance getInterfaceInstance(AbstractBlock ladderBlock, TBlockInstance parent) {
		BlockInterface blockInterface = null;
		if (ladderBlock instanceof InputMulti) {
			// The interface is taken from the variable's block: the output of an input variable,
			// or the input of an output variable. Any other block yields null.
			blockInterface = ((InputMulti) ladderBlock).getOutput();
		} else if (ladderBlock instanceof OutputMulti) {
			blockInterface = ((OutputMulti) ladderBlock).getInput();
		}
		return blockInterface == null ? null : getInterfaceInstance(blockInterface, parent);
	}

	/**
	 * @param parent the instance of the page the interface's block is on (null: the instance the
	 *            page's editor shows)
	 * @return the instance of the interface in the instance, or null
	 */
	@SuppressWarnings("rawtypes")
	public static TInterfaceInstance getInterfaceInstance(BlockInterface blockInterface, TBlockInstance parent) {
		if (blockInterface == null) {
			return null;
		}
		TBlockInstance pageInstance = parent;
		// Without a parent, the page is resolved through its edit part, so this path finds an
		// instance only while the page is open in an editor.
		if (pageInstance == null) {
			Page page = blockInterface.getPage();
			PageEditPart pageEditPart = page == null ? null : PageEditPart.getPageEditPart(page);
			pageInstance = pageEditPart == null ? null : pageEditPart.getTypeOrInstanceReferredTBlock();
		}
		if (pageInstance == null) {
			return null;
		}
		TBlockInstance blockInstance = null;
		// Looks at the page instance itself and its direct children only; a block deeper down is
		// not found, and null is returned.
		if (pageInstance.getAbstractBlock() == blockInterface.getBlock()) {
			blockInstance = pageInstance;
		} else {
			for (TBlockInstance child : pageInstance.getBlockInstances()) {
				if (child.getAbstractBlock() == blockInterface.getBlock()) {
					blockInstance = child;
					break;
				}
			}
		}
		return blockInstance == null ? null : find(blockInstance.getInterfaceInstances(), blockInterface);
	}

	@SuppressWarnings("rawtypes")
	private static TInterfaceInstance find(List<TInterfaceInstance> instances, BlockInterface blockInterface) {
		for (TInterfaceInstance instance : instances) {
			if (instance.getBlockInterface() == blockInterface) {
				return instance;
			}
			TInterfaceInstance found = find(instance.getInterfaceInstances(), blockInterface);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
