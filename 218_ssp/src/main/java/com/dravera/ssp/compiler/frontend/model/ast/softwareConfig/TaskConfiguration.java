/*
 * Holds a task configuration node: name, event, numeric type, active flag and an ordered list of
 * task parameter assignments. Names and events are interned as they are set. extractParameters
 * turns the assignment list into a map from formal parameter name to operand, sorted by name, and
 * throws InternalCompilerException as soon as a source is not a plain operand expression.
 */
package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;

import java.util.LinkedList;
import java.util.TreeMap;

public class TaskConfiguration extends AAstNode implements ITaskConfiguration {

	private static final long serialVersionUID = 4986065219972173490L;
	
	/**
	 * Starts at 1 through the constructor; active starts false as a Java default until setActive
	 * is called.
	 */
	private int type;
	private boolean active;

	private String name;
	private String event;

	private final LinkedList<ITaskParameterAssignment> parameterList = new LinkedList<ITaskParameterAssignment>();

	public TaskConfiguration() {
		type = 1;
	}

	@Override
	public String getEvent() {
		return event;
	}

	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public int getType() {
		return type;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public void setEvent(String event) {
		// Interning means equal event strings share one instance through StringCache.
		this.event = StringCache.intern(event);
	}
	
	@Override
	public void setName(String name) {
		this.name = StringCache.intern(name);
	}

	@Override
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseTaskConfiguration(this);
	}
	
	@Override
	public void addParameter(ITaskParameterAssignment parameter) {
		this.parameterList.add(parameter);
	}

	/**
	 * Returns the live list, so entries added here are also seen by extractParameters.
	 */
	public LinkedList<ITaskParameterAssignment> getParameterList() {
		return parameterList;
	}

	@Override
	public String toString() {
		String result = "[TaskConfiguration]" + '\n' + this.getClass().toString() + '\n';
		result += "Task name: " + this.getName() + '\n';
		
		final SourceLocation location = this.getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}

		return result;
	}

	@Override
	public TreeMap<String, IOperand> extractParameters() {
		// A TreeMap keeps keys in name order; if two assignments use the same formal parameter
		// name, the later one in the list overwrites the earlier.
		final TreeMap<String, IOperand> result = new TreeMap<String, IOperand>();
		for (ITaskParameterAssignment assignment : parameterList) {
			final String key = assignment.getFormalParameter().getName();
			final Expression source = assignment.getSource();
			// Only an operand source is accepted; for example, assignments for PRIORITY and
			// INTERVAL both given as operands yield a map with keys INTERVAL then PRIORITY, but
			// one non-operand source aborts the whole call with no partial map returned.
			if (source instanceof OperandExpression) {
				final OperandExpression srcExpr = (OperandExpression) source;
				result.put(key, srcExpr.getOperand());
			} else {
				throw new InternalCompilerException("Internal Compiler error: Invalid Task parameter");
			}
		}

		return result;
	}
}
