package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * <p>a declared object in source code like a variable or block.</p>
 * <ul>
 * <li>a symbol have a name</li>
 * <li>a symbol belongs to a scope (global or local)</li>
 * <li>a local scope belongs to a function or function block</li>
 * <li>a symbol have a variable flag (object of a symbol)</li>
 * <li>a symbol can have a type declaration (implicite or explicite)</li>
 * <li>a symbol can have a type</li>
 * </ul>
 */



public interface ISymbol {
    /** set name of this variable; used by constructor or instance generator
     * @param name name
     */
    public void setName(String name);


    /**
     * Declared name; instance generation may change it through setName.
     */
    public String getName();


    /**
     * Resolved type, which may differ from the declared type reference.
     */
    public IType getType();


    /**
     * The following flags come from the symbol class, that is, the VAR section the symbol was
     * declared in.
     */
    public boolean isAccess();


    public boolean isConfig();


    public boolean isExternal();


    public boolean isGlobal();


    public boolean isInOut();


    public boolean isInput();


    public boolean isLocal();


    public boolean isOutput();

    /**
     * True for temporary variables.
     */
    public boolean isTemporary();

    /** @return true if symbol is marked as "CONSTANT" */
    public boolean isConstant();

    /** @return true if symbol is marked as "RAM" */
    public boolean isRam();

    /** @return true if symbol is marked as "RETAIN" */
    public boolean isRetain();

    /** @return true if symbol is marked as "PERSISTENT" */
    public boolean isPersistent();

    /** @return true if symbol is marked as "RETAIN" and "PERSISTENT" */
    public boolean isRetainPersistent();

    /** @return true if symbol is marked as "AT" (mapped to I/O manager) */
    public boolean isMappedToIo();

    /**
     * True when no retain marking applies.
     */
    public boolean isNonRetain();

    /** check for missing edge declaration.  */
    public boolean hasNoEdge();

    /** checks for "R_EDGE" */
    public boolean isRisingEdge();

    /** checks for "F_EDGE" */
    public boolean isFallingEdge();

    /** has no direction annotation like "AT ....". */
    public boolean hasNoDirection();

    /** readonly is only for AT %I* (READ_ONLY naming from old parser). */
    public boolean isReadOnly();

    /** readwrite is for for AT %Q* (READ_WRITE naming from old parser); Default (no storage class) also READ_WRITE */
    public boolean isReadWrite();

    /**
     * Type as written in the declaration, before it is resolved to an IType.
     */
    public void setDeclaredType(TypeReference declaredType);

    public TypeReference getDeclaredType();

    /**
     * The symbol and storage classes drive the isXxx queries above, so set them before querying.
     */
    public void setSymbolClass(SymbolClassEnum symbolClass);

    public void setStorageClass(StorageClassEnum declaredStorageClass);

    public StorageClassEnum getStorageClass();

    public SymbolClassEnum getSymbolClass();

    /**
     * Returns the edge class of this symbol.
     *
     * @return the edgeClass
     */
    public EdgeClassEnum getEdgeClass();

    /**
     * Passes the walker on to this symbol.
     */
    public void acceptWalker(IAstWalker walker);

    /**
     * Source position, used to place problems reported for this symbol.
     */
    public SourceLocation getLocation();

    /**
     * Accept a problem for this symbol.
     * Symbols have to accept problems after parsing so that these problems can be inserted at the correct symbol table.
     *
     * @param astProblem The problem that should be added to this symbol.
     */
    public void addError(IAstProblem astProblem);

    /**
     * Creates a string which consists of a custom formatting of this symbol;
     * All names are escaped, so that the format should be correct.
     * This method should be used to generate the simulation interface descriptor (.sid)
     *
     * @return The custom formatted string.
     */
    public String getInterfaceString() throws InternalCompilerException;
}
