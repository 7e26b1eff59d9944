/*
 * Member of a structured type holding a name and a type reference. The name is interned with its
 * case kept, unlike PouElement, which lowercases names. The classification getters from
 * IComplexTypeElement return fixed values: undefined storage and symbol class, no edge class, an
 * unspecified location, and never failsafe. toString resolves the member's type to report its
 * nesting level.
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
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.DefaultNestingRuleset;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class StructElement extends AAstNode implements IComplexTypeElement {


    private static final long serialVersionUID = 1969881552023474735L;
	private String name;
    /**
     * Null until setTypeReference is called; getTypeObject and toString dereference it without a
     * check.
     */
    private TypeReference typeReference; // realized type reference

    public StructElement() {
    }

    public StructElement(CToken identifier) {
        this.setTextCoordinates(identifier);
        // Keeps the identifier's original case, so a later lookup by name has to use the same
        // spelling.
        this.name = StringCache.intern(identifier.getText());
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = StringCache.intern(name);
    }

    public IType getTypeObject() {
        // Throws if no reference was set, and returns null while the reference is unresolved.
        return this.typeReference.getReferencedType();
    }

    @Override
    public void acceptWalker(IAstWalker eqlWalker) {
        eqlWalker.traverseStructElement(this);
    }

    @Override
    public String toString() {
        String retVal = "";

        try {
            retVal = "[StructElement]\n";
            retVal += this.getClass().toString() + "\n";
            retVal += "Name: " + name + "\n";
            retVal += "Type Ref.: " + typeReference.getName() + "\n";
            // The nesting level is computed with a fresh DefaultNestingRuleset, and only when the
            // referenced type has been resolved.
            if (typeReference.getReferencedType() != null)
                retVal += "Nesting  level: " + typeReference.getReferencedType().getNestingLevel(new DefaultNestingRuleset()) + "\n";

            retVal += describeLocation();
        } catch (InternalCompilerException e) {
            addException(e);
            // On failure the exception is recorded and all partial text is discarded, so callers
            // get an empty string, not a fragment.
            retVal = "";
        }

        return retVal;
    }

    @Override
    public TypeReference getTypeReference() {
        return this.typeReference;
    }

    public void setTypeReference(TypeReference type) {
        this.typeReference = type;
    }

    @Override
    public StorageClassEnum getStorageClass() {
        return StorageClassEnum.UNDEFINED;
    }

    @Override
    public SymbolClassEnum getSymbolClass() {
        return SymbolClassEnum.UNDEFINED;
    }

    @Override
    public EdgeClassEnum getEdgeClass() {
        return EdgeClassEnum.NONE;
    }

    @Override
    public LocationTypeEnum getIOLocation() {
        return LocationTypeEnum.UNSPECIFIED_LOCATION;
    }

    @Override
    public boolean isFailsafe() {
        return false;
    }

}
