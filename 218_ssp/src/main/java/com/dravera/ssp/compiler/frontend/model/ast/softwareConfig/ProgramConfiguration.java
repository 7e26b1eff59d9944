/*
 * Holds one program configuration node of the syntax tree: its name, storage class, assigned task,
 * parameter assignments and type reference. It keeps an FBCallStatement in step with itself,
 * because setName points that call at a PouReference built from the name and addParameter hands
 * each assignment to both its own list and the call. Walkers reach the node through acceptWalker,
 * which passes it to traverseProgramConfiguration.
 */
package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;

import java.util.LinkedList;

public class ProgramConfiguration extends AAstNode implements IProgramConfiguration {

	private static final long serialVersionUID = -5980802438893928789L;

	private String configName;

	private StorageClassEnum storageClass;

	private String taskName;

	/**
	 * Created once in the constructor and never replaced, so the name and parameters pushed into
	 * it by setName and addParameter build up on this single call.
	 */
	private final FBCallStatement callStatement;

	private final LinkedList<ProgramConfigParameterAssignment> parameterList = new LinkedList<ProgramConfigParameterAssignment>();

	private TypeReference typeReference;

	public ProgramConfiguration() {
		callStatement = new FBCallStatement();
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseProgramConfiguration(this);
	}

	@Override
	public FBCallStatement getCallStatement() {
		return callStatement;
	}

	@Override
	public String getName() {
		return configName;
	}

	@Override
	public void setName(String name) {
		// The stored name is interned, but the PouReference below is built from the argument as
		// passed; each call creates a fresh reference for the call statement.
		this.configName = StringCache.intern(name);
		this.callStatement.setFBReference(new PouReference(name));
	}

	@Override
	public StorageClassEnum getStorageClass() {
		return storageClass;
	}

	@Override
	public String getTaskName() {
		return taskName;
	}

	public void setStorageClass(StorageClassEnum storageClass) {
		this.storageClass = storageClass;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	/**
	 * Assignments reach both lists in call order, so the parameter list and the call statement see
	 * the same sequence.
	 */
	public void addParameter(ProgramConfigParameterAssignment parameter) {
		this.parameterList.add(parameter);
		this.callStatement.addParameter(parameter);
	}

	/**
	 * Returns the live list itself; adding to it directly bypasses addParameter, so callStatement
	 * would not receive that entry.
	 */
	public LinkedList<ProgramConfigParameterAssignment> getParameterList() {
		return parameterList;
	}

	@Override
	public String toString() {
		String result = "[ProgramConfiguration]" + '\n' + this.getClass().toString() + '\n';
		result += "Program config name: " + this.getName() + '\n';
		// Needs setStorageClass to have run, since there is no default and name() on a null value
		// throws NullPointerException.
		result += "Storage class: " + this.storageClass.name() + '\n';
		result += "Assigned to task: " + this.taskName + '\n';

		final SourceLocation location = this.getLocation();
		// Nodes without a recorded location still print, using a placeholder line instead.
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}

		return result;
	}

	@Override
	public TypeReference getTypeReference() {
		return typeReference;
	}

	@Override
	public void setTypeReference(TypeReference typeReference) {
		this.typeReference = typeReference;
	}
}
