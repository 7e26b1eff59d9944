/*
 * Base class for declared symbols, storing name, symbol class, storage class, edge class, declared
 * type reference and initializer. The many is* helpers each compare one of these enums against a
 * constant, except isMappedToIo, which tests the object's runtime class. Types resolve through the
 * declared TypeReference: getType yields a type only after one has been set, and
 * getInterfaceString requires that type to be resolved. The access-direction helpers return fixed
 * answers here that AccessVariable overrides.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

abstract public class ASymbol extends AAstNode implements ISymbol, IVariableData {
	
	private static final long serialVersionUID = 4333353691772942437L;

	private String name;

	/**
	 * New symbols default to LOCAL, RAM and no edge until their setters run, so the is* helpers
	 * answer isLocal, isRam and hasNoEdge as true from the start.
	 */
	private SymbolClassEnum symbolClass = SymbolClassEnum.LOCAL;

	private StorageClassEnum storageClass = StorageClassEnum.RAM;
	
	private EdgeClassEnum edgeClass = EdgeClassEnum.NONE;

	// Type declaration as reference to type
	private TypeReference declaredType = null;

	// Init
	private ABaseInitializer initializer;

	public ASymbol() {
	}

	public ASymbol(final String name) {
		// Constructors intern the name, whereas setName further down stores its argument as given.
		this.name = StringCache.intern(name);
	}
	
	public ASymbol(final String name, final CToken token) {
		this.name = StringCache.intern(name);
		// Records the source position of the token on this node, so later problems can point back
		// to the declaration.
		setTextCoordinates(token);
	}

	@Override
	public void setSymbolClass(final SymbolClassEnum symbolClass) {
		this.symbolClass = symbolClass;
	}

	@Override
	public void setStorageClass(final StorageClassEnum storageClass) {
		this.storageClass = storageClass;
	}
	
	public void setEdgeClass(final EdgeClassEnum edgeClass) {
		this.edgeClass = edgeClass;
	}

	@Override
	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public IType getType() {
		IType result = null;
		// Returns null when no TypeReference was set; otherwise whatever the reference currently
		// resolves to.
		if (this.declaredType != null) {
			result = this.declaredType.getReferencedType();
		}
		return result;
	}

	//============== 
	//   Symbol class helpers
	//==============
	@Override
	public boolean isAccess() {
		return false;
	}

	@Override
	public boolean isConfig() {
		return symbolClass == SymbolClassEnum.CONFIG;
	}

	@Override
	public boolean isExternal() {
		return symbolClass == SymbolClassEnum.EXTERNAL;
	}

	@Override
	public boolean isGlobal() {
		// Three symbol classes count as global, so a GLOBAL_RES or GLOBAL_POU symbol answers true
		// here.
		return (symbolClass == SymbolClassEnum.GLOBAL
				|| symbolClass == SymbolClassEnum.GLOBAL_RES
				|| symbolClass == SymbolClassEnum.GLOBAL_POU);
	}

	@Override
	public boolean isInOut() {
		return symbolClass == SymbolClassEnum.IN_OUT;
	}

	@Override
	public boolean isInput() {
		return symbolClass == SymbolClassEnum.INPUT;
	}

	@Override
	public boolean isLocal() {
		return symbolClass == SymbolClassEnum.LOCAL;
	}

	@Override
	public boolean isOutput() {
		return symbolClass == SymbolClassEnum.OUTPUT;
	}

	@Override
	public boolean isTemporary() {
		return symbolClass == SymbolClassEnum.TEMPORARY;
	}

	//==============
	//   Storage class helpers
	//==============
	@Override
	public boolean isConstant() {
		return storageClass == StorageClassEnum.CONSTANT;
	}

	@Override
	public boolean isRam() {
		return storageClass == StorageClassEnum.RAM;
	}

	@Override
	public boolean isRetain() {
		return storageClass == StorageClassEnum.RETAIN;
	}

	@Override
	public boolean isPersistent() {
		return storageClass == StorageClassEnum.PERSISTENT;
	}

	@Override
	public boolean isRetainPersistent() {
		return storageClass == StorageClassEnum.RETAIN_PERSISTENT;
	}

	@Override
	public boolean isMappedToIo() {
		// Depends only on the runtime class, not on storageClass, so a MappedVariable answers true
		// whatever its storage class.
		return (this instanceof MappedVariable);
	}

	@Override
	public boolean isNonRetain() {
		return (storageClass == StorageClassEnum.NON_RETAIN);
	}

	//==============
	//   Edge class helpers
	//==============
	@Override
	public boolean hasNoEdge() {
		return edgeClass == EdgeClassEnum.NONE;

	}
	@Override
	public boolean isRisingEdge() {
		return edgeClass == EdgeClassEnum.RISING;
	}

	@Override
	public boolean isFallingEdge() {
		return edgeClass == EdgeClassEnum.FALLING;
	}
	
	//===================
	
	@Override
	public TypeReference getDeclaredType() {
		return this.declaredType;
	}

	@Override
	public void setDeclaredType(TypeReference declaredType) {
		this.declaredType = declaredType;
	}

	@Override
	public void setInitializer(ABaseInitializer initializer) {
		this.initializer = initializer;
	}

	public ABaseInitializer getInitializer() {
		return this.initializer;
	}
	
	public boolean hasReferencedType() {
		return (this.declaredType != null);
	}
	
	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public boolean isReadWrite() {
		return false;
	}

	@Override
	public boolean hasNoDirection() {
		return true;
	}

	@Override
	public abstract void acceptWalker(final IAstWalker astWalker);

	@Override
	public EdgeClassEnum getEdgeClass() {
		return edgeClass;
	}

	@Override
	public StorageClassEnum getStorageClass() {
		return storageClass;
	}

	@Override
	public SymbolClassEnum getSymbolClass() {
		return symbolClass;
	}

	@Override
	public String getInterfaceString() throws InternalCompilerException {
		final StringBuilder interfaceStringBuilder = new StringBuilder();
		// An unresolved type is treated as an internal error rather than producing a partial
		// string.
		if(getType() == null){
			throw new InternalCompilerException("Model consistency violated: Unresolved type" + this.declaredType.getName());
		}
		
		final IType resolvedType = getType();
		if(resolvedType != null){
			// Joins four fields with colons; a symbol named speed that is LOCAL and RAM gives
			// speed, then the type's own interface string, then the two enum values, as long as
			// those enums print their constant names.
			interfaceStringBuilder.append(getName() + ":" + resolvedType.getInterfaceString() + ":" + getSymbolClass() + ":" + getStorageClass());	
		}
		return interfaceStringBuilder.toString();
	}
}
