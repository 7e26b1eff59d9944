/*
 * Builds editor commands that join pasted ladder symbols to a selected section of a rung, either
 * in series (AND) or in parallel (OR). Both public builders first reduce the selected edit parts
 * to their INode models and ask a MinimalRungSelection for the minimal rung that covers them. They
 * then take that rung's left-most and right-most symbols, replacing a power rail with the symbols
 * it feeds and a ground rail with the symbols that feed it. The entry and exit symbols of the
 * pasted group are found separately. The result is an AndMinimalRungCommand or
 * OrMinimalRungCommand wrapped in a CompoundCommand, optionally followed by one
 * AddToResourceCommand per pasted symbol.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AddToResourceCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AndMinimalRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompoundCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.OrMinimalRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MinimalRungUtility
{
	/**
	 * Only the right-most symbols of the minimal rung go to the AND command, together with the
	 * entry and exit symbols of the pasted group and the given direction.
	 */
	public static CompoundCommand getMinimalRungAndCommand(List<?> selectedEditParts, Collection<Object> objectsToPaste, boolean addToResource, AndDirection direction)
	{

		Collection<INode> minimalRung = getMinimalRung(selectedEditParts);

		Collection<INode> nodesToAndRightSide = getRightMostSymbols(minimalRung);
		Collection<?> nodesOnLeftOfNewObject = getLeftMostOfGivenSelection(objectsToPaste);
		Collection<?> nodesonRightOfNewObject = getRightMostOfGivenSelection(objectsToPaste);

		AndMinimalRungCommand andCommand = new AndMinimalRungCommand(
			nodesToAndRightSide,
			nodesOnLeftOfNewObject,
			nodesonRightOfNewObject,
			direction);

		// The AND command is the first entry, and any resource commands are added after it.
		CompoundCommand cmds = new CompoundCommand();
		cmds.addCommand(andCommand);

		if(addToResource)
		{
			for(Object symbol : objectsToPaste)
			{
				// Every pasted object must be an INode. The first element of the minimal rung is
				// the reference for every resource addition, so the minimal rung must not be empty
				// here or iterator().next() throws NoSuchElementException.
				ICommand addToRungCommand = new AddToResourceCommand(minimalRung.iterator().next(), (INode)symbol);
				cmds.addCommand(addToRungCommand);
			}
			return cmds;
		}
		else
		{
			return cmds;
		}
	}

	/**
	 * A single pasted object counts as its own right end whatever its slots are. Two or more
	 * objects are filtered by getRightMostNodes, and an empty paste gives an empty list.
	 */
	private static List<?> getRightMostOfGivenSelection(Collection<Object> model)
	{
		if(model.size() == 1)
		{
			return Collections.singletonList(model.iterator().next());
		}
		else if(model.size() > 1)
		{
			return getRightMostNodes(model);
		}
		return Collections.emptyList();
	}

	/**
	 * Gets the right most nodes.
	 * @param model
	 * @return
	 */
	private static List<INode> getRightMostNodes(Collection<Object> model)
	{

		// Keeps symbols that have an in/out slot but no output connections, which are the exits of
		// the pasted group. Example: for pasted A→B only B has no output nodes, so the result is
		// [B]. Symbols without an in/out slot are never returned.
		List<INode> targetSourceNodes = new ArrayList<>();

		for(Object symbol : model)
		{
			if(LadderModelUtil.hasInOutSlot((INode)symbol))
			{
				if(LadderModelUtil.getOutputNodes((INode)symbol).size() == 0)
				{
					targetSourceNodes.add((INode)symbol);
				}
			}
		}

		return targetSourceNodes;
	}

	/**
	 * Mirrors getRightMostOfGivenSelection: one object is returned as is, several go through
	 * getLeftMostNodes, and none gives an empty list.
	 */
	private static List<?> getLeftMostOfGivenSelection(Collection<Object> model)
	{
		if(model.size() == 1)
		{
			return Collections.singletonList(model.iterator().next());
		}
		else if(model.size() > 1)
		{
			return getLeftMostNodes(model);
		}
		return Collections.emptyList();
	}

	/**
	 * Gets the left most nodes.
	 * @param model
	 * @return
	 */
	private static List<INode> getLeftMostNodes(Collection<Object> model)
	{

		// Keeps symbols with an in/out slot and no input connections. For pasted A→B this gives
		// [A].
		List<INode> targetSourceNodes = new ArrayList<>();

		for(Object symbol : model)
		{
			if(LadderModelUtil.hasInOutSlot((INode)symbol))
			{
				if(LadderModelUtil.getInputNodes((INode)symbol).size() == 0)
				{
					targetSourceNodes.add((INode)symbol);
				}
			}
		}

		return targetSourceNodes;
	}

	/**
	 * Unlike the AND builder, the OR command receives both ends of the minimal rung as well as
	 * both ends of the pasted group.
	 */
	public static CompoundCommand getMinimalRungOrCommand(List<?> selectedEditParts, Collection<Object> model, boolean addToResource)
	{
		Collection<INode> minimalRung = getMinimalRung(selectedEditParts);

		// These casts assume that getLeftMostSymbols and getRightMostSymbols return List instances
		// at run time; otherwise a ClassCastException is raised here.
		List<INode> nodesToOrLeftSide = (List<INode>)getLeftMostSymbols(minimalRung);
		List<INode> nodesToOrRightSide = (List<INode>)getRightMostSymbols(minimalRung);
		List<?> nodesOnLeftOfNewObject = getLeftMostOfGivenSelection(model);
		List<?> nodesonRightOfNewObject = getRightMostOfGivenSelection(model);

		OrMinimalRungCommand orCommand = new OrMinimalRungCommand(nodesToOrLeftSide, nodesToOrRightSide, nodesOnLeftOfNewObject, nodesonRightOfNewObject);

		CompoundCommand cmds = new CompoundCommand();
		cmds.addCommand(orCommand);

		if(addToResource)
		{
			for(Object symbol : model)
			{
				// As in the AND builder, the first minimal-rung node is the reference, so the rung
				// must not be empty when addToResource is true.
				ICommand addToRungCommand = new AddToResourceCommand(minimalRung.iterator().next(), (INode)symbol);
				cmds.addCommand(addToRungCommand);
			}
			return cmds;
		}
		else
		{
			return cmds;
		}
	}

	/**
	 * Gets the minimal rung.
	 * @param selectedEditParts
	 * @return the minimal rung
	 */
	public static Collection<INode> getMinimalRung(List<?> selectedEditParts)
	{
		// Selected items that are not LadderNodeEditParts, or whose model is not an INode, are
		// dropped before the minimal rung is computed.
		Collection<INode> selected = excludeSymbols(selectedEditParts);

		Collection<INode> minimalRung = getMinimalRungSelection().getMinimalRungElements(selected);

		return minimalRung;
	}

	/**
	 * Collects the node models of the selected ladder node edit parts.
	 * @param selectedEditParts
	 * @return the selected nodes
	 */
	public static Collection<INode> excludeSymbols(List<?> selectedEditParts)
	{
		ArrayList<INode> symbols = new ArrayList<>();
		for(Object o : selectedEditParts)
		{
			if(o instanceof LadderNodeEditPart)
			{
				LadderNodeEditPart ep = (LadderNodeEditPart)o;
				// The node is reached in two steps: the edit part's model object returns the
				// actual node from its own getModel().
				Object model = ep.getModel().getModel();
				if(model instanceof INode)
				{
					symbols.add((INode)model);
				}
			}
		}
		return symbols;
	}

	/**
	 * Gets the minimal rung selection.
	 * @return the minimal rung selection
	 */
	public static MinimalRungSelection getMinimalRungSelection()
	{
		// A new MinimalRungSelection is created on every call, so no instance is shared between
		// callers.
		return new MinimalRungSelection();
	}

	/**
	 * Gets the left most symbols.
	 * @param minimalRung
	 * @return the left most symbols
	 */
	public static Collection<INode> getLeftMostSymbols(Collection<INode> minimalRung)
	{
		// If the power rail itself is among the left-most symbols, the symbols it feeds are
		// returned instead. Otherwise the selection's result is returned unchanged.
		Collection<INode> nodesToOrLeftSide = getMinimalRungSelection().getLeftMostSymbols(minimalRung);
		PowerRail pr = getObject(nodesToOrLeftSide, PowerRail.class);
		if(pr != null)
		{
			return LadderModelUtil.getOutputNodes(pr);
		}
		return nodesToOrLeftSide;
	}

	/**
	 * Gets the right most symbols.
	 * @param minimalRung
	 * @return the right most symbols
	 */
	public static Collection<INode> getRightMostSymbols(Collection<INode> minimalRung)
	{
		// Likewise, a ground rail among the right-most symbols is replaced by the symbols
		// connected to its input.
		Collection<INode> nodesToOrRightSide = getMinimalRungSelection().getRightMostSymbols(minimalRung);
		GroundRail pr = getObject(nodesToOrRightSide, GroundRail.class);
		if(pr != null)
		{
			return LadderModelUtil.getInputNodes(pr);
		}
		return nodesToOrRightSide;
	}

	/**
	 * Gets the object.
	 * @param <T> the generic type
	 * @param objects the objects
	 * @param clazz the clazz
	 * @return the object
	 */
	private static <T> T getObject(Collection<? extends Object> objects, Class<T> clazz)
	{
		// Returns the first element in iteration order that is an instance of clazz, or null if
		// there is none. The unchecked cast matches the isInstance test.
		for(Iterator<? extends Object> iterator = objects.iterator(); iterator.hasNext();)
		{

			Object o = iterator.next();
			if(clazz.isInstance(o))
			{
				return (T)o;
			}
		}
		return null;
	}
}
