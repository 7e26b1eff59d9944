package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

/**
 * Stores all type Information for a POU
 *
 * SUBROUTINE th
 * FUNCTION_BLOCK th
 * FUNCTION f: INT
 * PSEUDO_POU psp
 *
 */
public class PouType extends AType implements IStructuredType {


    /**
     * Elements keep their insertion order and are keyed by lower-case name, so every lookup below
     * lower-cases its argument.
     */
    private static final long serialVersionUID = 1497846657694023538L;
    private PouTypeEnum pouType;
    private final LinkedHashMap<String, PouElement> elements;
    private boolean pseudoPou = false;
    private TypeReference returnType = null;
    private String pouID;
    private EProtectionState protectionState = EProtectionState.UNPROTECTED;

    public PouType(PouTypeEnum type) {
        super(ETypes.POU);

        // elements
        elements = new LinkedHashMap<String, PouElement>();

        pouType = type;
        // The pseudo flag mirrors the kind given here, but setPseudoPOU can change it later.
        pseudoPou = pouType == PouTypeEnum.PSEUDO_POU;
    }

    /**
     * If != null, this PouType is a function.
     *
     * @return the functionReturn
     */
    public TypeReference getReturnType() {
        return returnType;
    }

    /**
     * @param functionReturn the functionReturn to set, pass null if this pou is not a function,
     *                       otherwise a valid return type has to be passed
     */
    public void setReturnType(TypeReference functionReturn) {
        this.returnType = functionReturn;
    }

    @Override
    public void acceptWalker(IAstWalker eqlWalker) {
        eqlWalker.traversePouType(this);
    }

    @Override
    public String toString() {
        String retVal = "[PouType]\n";
        retVal += this.getClass().toString() + "\n";
        retVal += getImplicitMarker();
        retVal += "Name: " + getTypeName() + "\n";
        retVal += describeLocation();

        return retVal;
    }

    @Override
    public boolean isAnyDerived() {
        return true;
    }

    @Override
    public boolean isComplex() {
        return true;
    }

    public Collection<PouElement> getElementList() {
        return elements.values();
    }

    /**
     * Not supported for pou types; reports an internal error and returns 0.
     */
    @Override
    public int getTypeSize() {
        // POU types have no size here; callers get 0 and an internal error is recorded.
        this.addProblem(EProblemType.INTERNAL_ERROR, "'getTypeSize' Not implemented for Pou type!");
        return 0;
    }

    /**
     * adds a variable to this pou, keyed by its lower-case name
     *
     * @param element variable to be added
     */
    public void addElement(PouElement element) {
        // A second element with the same name, in any case, replaces the first but keeps the first
        // one's position in the order.
        this.elements.put(element.getName().toLowerCase(), element);
    }

    /**
     * sorts elements whose names end with __instance__ alphabetically by the name part before that suffix.
     * All other elements keep their relative order and are placed before them.
     */
    public void sortFunctionReferences() {
        // The sort is stable, so elements that are not instance names keep their relative order.
        List<PouElement> elementSet = new ArrayList<>(elements.values());
        elementSet.sort(new Comparator<PouElement>() {
            private boolean isInstanceName(PouElement e) {
                return e.getName().toLowerCase().endsWith("__instance__");
            }

            @Override
            public int compare(PouElement first, PouElement second) {
                if(isInstanceName(first) && isInstanceName(second)) {
                    String restoredNameFirst = "__instance__";
                    String restoredNameSecond = "__instance__";
                    // Cuts the 12-character suffix, so "fooBar__instance__" compares as "foobar".
                    int len = restoredNameFirst.length();
                    restoredNameFirst = first.getName().substring(0, first.getName().length() - len).toLowerCase();
                    restoredNameSecond = second.getName().substring(0, second.getName().length() - len).toLowerCase();
                    return restoredNameFirst.compareTo(restoredNameSecond);
                }
                else if(isInstanceName(first)) {
                    return 1;
                }
                else if(isInstanceName(second)) {
                    return -1;
                }
                else {
                    return 0;
                }
            }
        });

        // The map is rebuilt so its iteration order follows the sorted list.
        elements.clear();

        for(PouElement pe : elementSet) {
            elements.put(pe.getName().toLowerCase(), pe);
        }
    }

    public String getPouID() {
        return pouID;
    }

    public void setPouID(String pouID) {
        this.pouID = StringCache.intern(pouID);  // String Caching
    }

    @Override
    public PouElement getElement(String name) {
        return elements.get(name.toLowerCase());
    }

    /**
     * not implemented for pou types, always returns null
     */
    @Override
    public String getInterfaceString() throws InternalCompilerException {
        return null;
    }

    /**
     * not implemented for pou types, always returns null
     */
    @Override
    public String getDataAccessInterfaceString() throws InternalCompilerException {
        return null;
    }

    @Override
    public boolean existsElement(String name) {
        return elements.containsKey(name.toLowerCase());
    }

    @Override
    public String getContainerName() {
        return getTypeName();
    }

    @Override
    public TypeReference lookupElement(String name) {
        TypeReference retVal = null;

        PouElement element = this.elements.get(name.toLowerCase());

        if (element != null) {
            retVal = element.getTypeReference();
        }

        return retVal;
    }

    @Override
    public IType getInterfaceType() {
        return this;
    }

    /**
     * special for pou interfaces - returns only the elements of the input, output and in_out classes.
     *
     * @return all symbols from this pou that are visible to the outside of it
     */
    public Collection<PouElement> getInterfaceSymbols() {
        // Keeps declaration order; local and other symbol classes are left out.
        Collection<PouElement> retVal = new Vector<PouElement>();

        for (PouElement element : elements.values()) {
            SymbolClassEnum sClass = element.getSymbolClass();

            if (sClass == SymbolClassEnum.INPUT || sClass == SymbolClassEnum.OUTPUT || sClass == SymbolClassEnum.IN_OUT) {
                retVal.add(element);
            }
        }

        return retVal;
    }

    public boolean isPseudoPOU() {
        return pseudoPou;
    }

    public void setPseudoPOU(boolean pouPseudo) {
        this.pseudoPou = pouPseudo;
        // Setting false leaves the stored POU kind unchanged.
        if (pouPseudo)
            this.pouType = PouTypeEnum.PSEUDO_POU;
    }

    public PouTypeEnum getPouType() {
        return pouType;
    }

    public void setProtectionState(EProtectionState protectionState) {
        this.protectionState = protectionState;
    }

    public EProtectionState getProtectionState() {
        return this.protectionState;
    }

    @Override
    public int getNestingLevel(INestingCalculation ruleset) {
        return ruleset.calcNestingLevel(this);
    }
}
