/*
 * Sorts the visible interfaces of a block selection by how their wires cross the selection
 * boundary, and keeps which of them the user has chosen. loadBlocks rebuilds every list from
 * scratch and must run before the other methods return anything. The interface pages read
 * getOfferedInterfaces and write through setChosen; component creation then reads the connection
 * lists and getChosenInterfaces. All getters return the internal lists themselves, so a caller
 * that changes a returned list changes this object.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;

/**
 * The interfaces a new component made of selected blocks gets, found from the blocks' wires:
 * <ul>
 * <li>block inputs: visible inputs of the selected blocks that no wire feeds</li>
 * <li>incoming group connections: wires from a block outside the selection into it</li>
 * <li>block outputs: visible outputs that no wire leaves</li>
 * <li>outputs connected internally: outputs wired only to selected blocks (offered as outputs
 * too)</li>
 * <li>outgoing group connections: wires from the selection to a block outside it</li>
 * </ul>
 * Which of them become component interfaces is chosen on the interface pages
 * ({@link #getChosenInterfaces()}); all are chosen at first.
 */
public class ComponentInterfaceList {

	private final List<AbstractBlock> blocks = new ArrayList<>();
	private final List<InputInterface> blockInputInterfaces = new ArrayList<>();
	private final List<OutputInterface> blockOutputInterfaces = new ArrayList<>();
	private final List<OutputInterface> blockOutputInterfacesInterConn = new ArrayList<>();
	private final List<Connection> incomingGroupConnections = new ArrayList<>();
	private final List<Connection> outgoingGroupConnections = new ArrayList<>();
	/**
	 * The set keeps insertion order. getChosenInterfaces returns interfaces in the order
	 * loadBlocks met them, block by block with each block's inputs before its outputs. An
	 * interface that is unticked and ticked again moves to the end.
	 */
	private final Set<BlockInterface> chosen = new LinkedHashSet<>();

	public void loadBlocks(List<AbstractBlock> selBlocks) {
		blocks.clear();
		blockInputInterfaces.clear();
		blockOutputInterfaces.clear();
		blockOutputInterfacesInterConn.clear();
		incomingGroupConnections.clear();
		outgoingGroupConnections.clear();
		chosen.clear();
		// A null selection leaves every list empty, as after the clears above.
		if (selBlocks == null) {
			return;
		}
		blocks.addAll(selBlocks);
		// This set gives constant-time membership tests for the block at a wire's far end.
		Set<AbstractBlock> inside = new HashSet<>(selBlocks);
		for (AbstractBlock block : selBlocks) {
			for (InputInterface in : block.getVisibleInputInterfaces()) {
				Connection c = in.getConnection();
				// A wire without a source end counts as no wire, so the input is offered as unfed.
				// An input fed from a selected block matches neither branch and is neither offered
				// nor chosen.
				if (c == null || c.getOutputInterface() == null) {
					blockInputInterfaces.add(in);
					chosen.add(in);
				} else if (!inside.contains(c.getOutputInterface().getBlock())) {
					incomingGroupConnections.add(c);
					chosen.add(in);
				}
			}
			for (OutputInterface out : block.getVisibleOutputInterfaces()) {
				if (out.getConnections().isEmpty()) {
					blockOutputInterfaces.add(out);
					chosen.add(out);
					continue;
				}
				// Example: A and B are selected and C is outside. A.out1, wired only to B.in1, is
				// listed as internal and not chosen. B.out1, wired to C.in1 and A.in2, records
				// only the C wire as outgoing and is chosen. A wire with no input end counts as
				// outgoing.
				boolean internal = true;
				for (Connection c : out.getConnections()) {
					if (c.getInputInterface() == null || !inside.contains(c.getInputInterface().getBlock())) {
						outgoingGroupConnections.add(c);
						internal = false;
					}
				}
				if (internal) {
					blockOutputInterfacesInterConn.add(out);
				} else {
					chosen.add(out);
				}
			}
		}
	}

	public List<AbstractBlock> getBlocks() {
		return blocks;
	}

	public List<InputInterface> getBlockInputInterfaces() {
		return blockInputInterfaces;
	}

	public List<OutputInterface> getBlockOutputInterfaces() {
		return blockOutputInterfaces;
	}

	public List<OutputInterface> getBlockOutputInterfacesInterConn() {
		return blockOutputInterfacesInterConn;
	}

	public List<Connection> getAllIncomingGroupConnections() {
		return incomingGroupConnections;
	}

	public List<Connection> getAllOutgoingGroupConnections() {
		return outgoingGroupConnections;
	}

	/** @return the inputs (true) or outputs (false) offered on the interface pages */
	public List<BlockInterface> getOfferedInterfaces(boolean inputs) {
		// Inputs are listed as unfed inputs first, then inputs fed from outside, one per wire
		// since an input has a single connection. Outputs are listed as unwired outputs, then each
		// output with outgoing wires once even if it has several, then internally connected
		// outputs. By loadBlocks' rules the groups are disjoint.
		List<BlockInterface> offered = new ArrayList<>();
		if (inputs) {
			offered.addAll(blockInputInterfaces);
			for (Connection c : incomingGroupConnections) {
				offered.add(c.getInputInterface());
			}
		} else {
			offered.addAll(blockOutputInterfaces);
			for (Connection c : outgoingGroupConnections) {
				if (!offered.contains(c.getOutputInterface())) {
					offered.add(c.getOutputInterface());
				}
			}
			offered.addAll(blockOutputInterfacesInterConn);
		}
		return offered;
	}

	public boolean isChosen(BlockInterface iface) {
		return chosen.contains(iface);
	}

	public void setChosen(BlockInterface iface, boolean isChosen) {
		if (isChosen) {
			chosen.add(iface);
		} else {
			chosen.remove(iface);
		}
	}

	/** @return the interfaces that become interfaces of the component, inputs first */
	public List<BlockInterface> getChosenInterfaces() {
		return new ArrayList<>(chosen);
	}
}
