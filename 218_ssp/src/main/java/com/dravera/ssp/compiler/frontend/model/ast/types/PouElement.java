/*
 * Models one symbol declared inside a POU: its name, its type reference, and the attributes that
 * classify it (I/O location, storage class, symbol class, edge class, failsafe flag). The
 * classification fields start with defaults and keep them until a setter overrides them. Optional
 * extension data splits elements into two exclusive kinds, extension elements (the extension holds
 * a reference) and extended elements (it holds none); without extension data an element is
 * neither. Walkers reach it through acceptWalker, which calls traversePouElement.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

/**
 * An element (symbol) declared inside a POU type.
 */
public class PouElement extends AAstNode implements IComplexTypeElement {

    private static final long serialVersionUID = 497831907527958102L;
    /**
     * Until a setter runs, an element is a non-failsafe local stored in RAM, with an unspecified
     * I/O location and no edge class.
     */
    private boolean failsafe = false;
    private LocationTypeEnum ioLocation = LocationTypeEnum.UNSPECIFIED_LOCATION;
    private StorageClassEnum storageClass = StorageClassEnum.RAM;
    private SymbolClassEnum symbolClass = SymbolClassEnum.LOCAL;
    private EdgeClassEnum edgeClass = EdgeClassEnum.NONE;
    /**
     * Stays null until setTypeReference is called; toString and getTypeObject dereference it.
     */
    private TypeReference typeReference;
    private String elementName;

    /**
     * Null means the element is neither an extension element nor an extended element.
     */
    private ElementExtension extensionData = null;

    public PouElement() {
    }

    @Override
    public String getName() {
        return elementName;
    }

    public void setElementName(String name) {
        // Lowercasing before interning makes names case-insensitive; "MotorSpeed" is stored as
        // "motorspeed". A null name throws here.
        this.elementName = StringCache.intern(name.toLowerCase());
    }

    @Override
    public void acceptWalker(IAstWalker eqlWalker) {
        eqlWalker.traversePouElement(this);
    }

    @Override
    public String toString() {
        String retVal = "";

        try {
            retVal = "[PouElement]\n";
            retVal += this.getClass().toString() + "\n";
            retVal += "Name: " + elementName + "\n";
            retVal += "Type Ref.: " + typeReference.getName() + "\n";

            // If an InternalCompilerException is caught, it is recorded through addException and
            // the text built before the failing step is still returned.
            retVal += describeLocation();
        } catch (InternalCompilerException e) {
            addException(e);
        }

        return retVal;
    }

    @Override
    public TypeReference getTypeReference() {
        return this.typeReference;
    }

    public void setTypeReference(TypeReference typeReference) {
        this.typeReference = typeReference;
    }

    public IType getTypeObject() {
        // Throws if no type reference was set, and returns null when the reference has not been
        // resolved to a type.
        return this.typeReference.getReferencedType();
    }

    @Override
    public LocationTypeEnum getIOLocation() {
        return this.ioLocation;
    }

    public void setIOLocation(LocationTypeEnum ioLocation) {
        this.ioLocation = ioLocation;
    }

    @Override
    public StorageClassEnum getStorageClass() {
        return this.storageClass;
    }

    public void setStorageClass(StorageClassEnum storageClass) {
        this.storageClass = storageClass;
    }

    @Override
    public SymbolClassEnum getSymbolClass() {
        return this.symbolClass;
    }

    public void setSymbolClass(SymbolClassEnum symbolClass) {
        this.symbolClass = symbolClass;
    }

    @Override
    public EdgeClassEnum getEdgeClass() {
        return this.edgeClass;
    }

    public void setEdgeClass(EdgeClassEnum edgeClass) {
        this.edgeClass = edgeClass;
    }

    public void setFailSafe(boolean failsafe) {
        this.failsafe = failsafe;
    }

    @Override
    public boolean isFailsafe() {
        return failsafe;
    }

    /**
     * @return true if this element has extension data that holds a reference
     */
    public boolean isExtensionElement() {
        boolean retVal = false;

        if (extensionData != null) {
            // Whatever extensionData.hasReference() returns here, isExtendedElement returns the
            // opposite, so the two predicates are never both true.
            retVal = extensionData.hasReference();
        }

        return retVal;
    }

    /**
     * @return true if this element has extension data without a reference
     */
    public boolean isExtendedElement() {
        boolean retVal = false;

        if (extensionData != null) {
            retVal = !extensionData.hasReference();
        }

        return retVal;
    }

    public void setExtensionData(ElementExtension extensionData) {
        this.extensionData = extensionData;
    }

    public ElementExtension getExtensionData() {
        return extensionData;
    }
}
