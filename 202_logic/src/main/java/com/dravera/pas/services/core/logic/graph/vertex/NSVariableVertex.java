/*
 * Variable vertex that carries, besides its name, declaration data filled in through its setters
 * and a per-path table of runtime names. All fields are mutable and start unset: the references
 * are null and the name flag is false. addRTName fills the table and getPathToRTMap reads it;
 * visitors reach the vertex through applyIn and applyOut.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.beans.BlockInterfaceInfo;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * A variable (or block instance, or interface) of the namespace. Its type vertex is its successor
 * over an edge of type {@link com.dravera.pas.services.core.logic.graph.enums.EdgeType#TYPE}.
 * <p>
 * A variable vertex may be reached over several paths (when the type it belongs to is used more
 * than once), and the variable may be called differently in the runtime on each of them: the
 * runtime names are kept per path.
 */
public class NSVariableVertex extends ANSVertex {

	private LocationTypeEnum _ioLocationClass;
	private SymbolClassEnum _symbolClass;
	private BlockInterfaceInfo _biInfo;
	private boolean _rtNameIdentical;
	/**
	 * Created on the first addRTName call, so it is null for a vertex that never got a runtime
	 * name. Vertices compare by identity, so two keys are equal exactly when they hold the same
	 * vertex objects in the same order.
	 */
	private Map<List<INSVertex>, String> _pathToRTMap;

	public NSVariableVertex(String name) {
		super(name);
	}

	/**
	 * @return whether the variable has an input, an output or no I/O location
	 */
	public LocationTypeEnum getIoLocationClass() {
		return _ioLocationClass;
	}

	public void setIoLocationClass(LocationTypeEnum ioLocationClass) {
		_ioLocationClass = ioLocationClass;
	}

	/**
	 * @return the declaration section of the variable (input, output, local...)
	 */
	public SymbolClassEnum getSymbolClass() {
		return _symbolClass;
	}

	public void setSymbolClass(SymbolClassEnum symbolClass) {
		_symbolClass = symbolClass;
	}

	/**
	 * @return the information about the block interface the variable stands for, or null
	 */
	public BlockInterfaceInfo getBiInfo() {
		return _biInfo;
	}

	public void setBiInfo(BlockInterfaceInfo biInfo) {
		_biInfo = biInfo;
	}

	/**
	 * @return true if the variable has the same name in the runtime as in the namespace
	 */
	public boolean isRTNameIdentical() {
		return _rtNameIdentical;
	}

	public void setRTNameIdentical(boolean rtNameIdentical) {
		_rtNameIdentical = rtNameIdentical;
	}

	/**
	 * Records the runtime name of the variable when it is reached over the given path.
	 *
	 * @param path the vertices from the program vertex down to this vertex (included); a copy is
	 *            kept, so the caller may go on changing the stack
	 * @param rtName the name of the variable in the runtime
	 */
	public void addRTName(Stack<INSVertex> path, String rtName) {
		if (_pathToRTMap == null) {
			_pathToRTMap = new HashMap<List<INSVertex>, String>();
		}
		// Recording the same path again replaces the old name: after addRTName with [P, S, V] and
		// "a", then again with [P, S, V] and "b", the map holds one entry, with "b". The copy
		// lists the stack from its bottom element up, the order Stack iterates in.
		_pathToRTMap.put(new ArrayList<INSVertex>(path), rtName);
	}

	/**
	 * @return the runtime names by the path (program vertex to this vertex) they belong to, or
	 *         null if no runtime name was recorded
	 */
	public Map<List<INSVertex>, String> getPathToRTMap() {
		// Returns the map itself, so changes a caller makes to it show up in the vertex.
		return _pathToRTMap;
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inVariableVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outVariableVertex(this);
	}
}
