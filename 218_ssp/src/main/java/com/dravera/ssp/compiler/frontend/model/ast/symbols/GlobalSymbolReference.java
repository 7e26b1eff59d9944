/*
 * ISymbol that forwards its symbol queries and setters to another ISymbol given through
 * setSymbolReference, so one tree node can stand for a symbol declared elsewhere. It keeps no
 * symbol data of its own: name, classes, type, edge and direction answers all come from the
 * target, and its setters change the target itself, which every other holder of that target then
 * sees. The reference starts null, so delegated calls, including toString through getName, throw
 * NullPointerException until it is set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public class GlobalSymbolReference extends AAstNode implements ISymbol {

	private static final long serialVersionUID = -5756849278934605373L;

	/**
	 * Package-private, so classes in this package can also read or replace the target directly.
	 */
	ISymbol symbolReference;
	
	public GlobalSymbolReference() {
		symbolReference = null;
	}

	public void setSymbolReference(ISymbol symbolReference) {
		this.symbolReference = symbolReference;
	}

	public ISymbol getSymbolReference() {
		return symbolReference;
	}
	
	@Override
	public String toString() {
		String result = "[GlobalSymbolReference]" + '\n' + this.getClass().toString() + '\n';

		// Uses the delegated getName, so printing needs the target to be set.
		result += "Identifier: " + this.getName() + '\n';

		final SourceLocation location = this.getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}

		return result;
	}

	@Override
	public void acceptWalker(IAstWalker astWalker) {
		// The walker gets this wrapper node, not the target, so it can tell a reference from a
		// declaration.
		astWalker.traverseGlobalSymbolReference(this);
		
	}

	@Override
	public void addError(IAstProblem problem) {
		// Errors reported here land on the target symbol, not on this wrapper node.
		symbolReference.addError(problem);
	}

	@Override
	public TypeReference getDeclaredType() {
		return symbolReference.getDeclaredType();
	}

	@Override
	public String getInterfaceString() throws InternalCompilerException {
		// Inherits the target's rule, so an unresolved target type surfaces as
		// InternalCompilerException here too.
		return symbolReference.getInterfaceString();
	}

	@Override
	public String getName() {
		return symbolReference.getName();
	}

	@Override
	public StorageClassEnum getStorageClass() {
		return symbolReference.getStorageClass();
	}

	@Override
	public SymbolClassEnum getSymbolClass() {
		return symbolReference.getSymbolClass();
	}

	@Override
	public IType getType() {
		// Returns the target's current resolution, so it changes whenever the target's declared
		// type is set.
		return symbolReference.getType();
	}

	@Override
	public boolean hasNoDirection() {
		return symbolReference.hasNoDirection();
	}

	@Override
	public boolean hasNoEdge() {
		return symbolReference.hasNoEdge();
	}

	@Override
	public boolean isAccess() {
		return symbolReference.isAccess();
	}

	@Override
	public boolean isConfig() {
		return symbolReference.isConfig();
	}

	@Override
	public boolean isConstant() {
		return symbolReference.isConstant();
	}

	@Override
	public boolean isExternal() {
		return symbolReference.isExternal();
	}

	@Override
	public boolean isFallingEdge() {
		return symbolReference.isFallingEdge();
	}

	@Override
	public boolean isGlobal() {
		return symbolReference.isGlobal();
	}

	@Override
	public boolean isInOut() {
		return symbolReference.isInOut();
	}

	@Override
	public boolean isInput() {
		return symbolReference.isInput();
	}

	@Override
	public boolean isLocal() {
		return symbolReference.isLocal();
	}

	@Override
	public boolean isMappedToIo() {
		return symbolReference.isMappedToIo();
	}

	@Override
	public boolean isNonRetain() {
		return symbolReference.isNonRetain();
	}

	@Override
	public boolean isOutput() {
		return symbolReference.isOutput();
	}

	@Override
	public boolean isPersistent() {
		return symbolReference.isPersistent();
	}

	@Override
	public boolean isRam() {
		return symbolReference.isRam();
	}

	@Override
	public boolean isReadOnly() {
		return symbolReference.isReadOnly();
	}

	@Override
	public boolean isReadWrite() {
		return symbolReference.isReadWrite();
	}

	@Override
	public boolean isRetain() {
		return symbolReference.isRetain();
	}

	@Override
	public boolean isRetainPersistent() {
		return symbolReference.isRetainPersistent();
	}

	@Override
	public boolean isRisingEdge() {
		return symbolReference.isRisingEdge();
	}

	@Override
	public boolean isTemporary() {
		return symbolReference.isTemporary();
	}

	@Override
	public void setDeclaredType(TypeReference declaredType) {
		// Writes through to the target, changing the declared type for every node that shares it.
		symbolReference.setDeclaredType(declaredType);

	}

	@Override
	public void setName(String name) {
		// Renaming through a reference renames the target itself, so every reference to it reports
		// the new name.
		symbolReference.setName(name);
	}

	@Override
	public void setStorageClass(StorageClassEnum storageClass) {
		symbolReference.setStorageClass(storageClass);
	}

	@Override
	public void setSymbolClass(SymbolClassEnum symbolClass) {
		// Changing the class here changes the target's class, and with it the target's own is*
		// answers as well as this wrapper's.
		symbolReference.setSymbolClass(symbolClass);
	}

	@Override
	public EdgeClassEnum getEdgeClass() {
		return symbolReference.getEdgeClass();
	}
}
