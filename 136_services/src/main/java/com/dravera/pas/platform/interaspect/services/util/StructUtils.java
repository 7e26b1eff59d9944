package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * Utility class that provides the functionality to handle complex types and structures.
 */
public class StructUtils {

    /**
     * The first leaf of an ICM interface of a complex variable; the sub variables of an ICM
     * interface are ICM interfaces.
     *
     * @param icmInterface
     *            the ICM interface of the complex variable (or a leaf, which is returned)
     * @return the first leaf ICM interface
     */
    public static ICMInterface getFirstLeafICMInterface(final ICMInterface icmInterface) {
        return (ICMInterface) getFirstLeaf(icmInterface);
    }

    /**
     * Recursively descends the complex variable and retrieves the first leaf variable.
     *
     * @param inter
     *            the starting point of the recursion
     * @return the leaf variable
     */
    public static IMAbstractVariable getFirstLeaf(final IMAbstractVariable inter) {
        // Always follows the first sub-variable, so the leaf is the left-most one at each level.
        IMAbstractVariable abstractVariable = inter;
        if (!abstractVariable.getSubVariables().isEmpty()) {
            return getFirstLeaf(abstractVariable.getSubVariables().get(0));
        } else {
            return inter;
        }
    }

    /**
     * Retrieve the struct variable given the leaf variable.
     * 
     * @param abstractVar
     * @return the top-level struct model variable
     */
    public static IMAbstractVariable getStructGivenLeaf(final IMAbstractVariable abstractVar) {
        if (abstractVar == null) {
            return abstractVar;
        }
        // An array index proxy resolves straight to its array variable, without walking parents.
        if (abstractVar instanceof ArrayIndexVarProxy) {
            return ((ArrayIndexVarProxy) abstractVar).getArrayVar();
        }
        final Object variableParent = abstractVar.getVariableParent();
        // Stops climbing at the first parent that is not an IMAbstractVariable, which is then the
        // top-level variable returned.
        if (variableParent == null || !(variableParent instanceof IMAbstractVariable)) {
            return abstractVar;
        } else {
            return getStructGivenLeaf((IMAbstractVariable) variableParent);
        }
    }

    /**
     * @param abstractVariable
     *            to get all the parent from
     * @return a list of all the variables above the hierarchy.
     */
    public static List<IMAbstractVariable> getAllVariableParents(final IMAbstractVariable abstractVariable) {
        IMAbstractVariable tempAbstractVariable = abstractVariable;
        final List<IMAbstractVariable> parents = new ArrayList<IMAbstractVariable>();
        // The list goes nearest parent first; a top-level variable gives an empty list.
        while (tempAbstractVariable.getVariableParent() != null) {
            parents.add(tempAbstractVariable.getVariableParent());
            tempAbstractVariable = tempAbstractVariable.getVariableParent();
        }
        return parents;
    }

    /**
     * Retrieve whether or not this is a struct variable containing just one element.
     *
     * @param variable
     * @return TRUE if it is a simple (with only one member) struct, false otherwise
     */
    public static boolean isPredefinedSingleElementStruct(final IMAbstractVariable variable) {
        // Checks the top-level variable's type, so a leaf inside such a struct also yields true.
        final AIfaceDataType dataType = getStructGivenLeaf(variable).getDatatype();
        if (dataType instanceof IfaceDataTypeUserDefined) {
            final IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined) dataType;
            return DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(dataTypeUserDefined.getName());
        }
        return false;
    }

    /**
     * Helper used to recursively descend into hierarchy tree (of sub variables)
     * 
     * @param abstractVariable
     * @param abstractVars
     */
    public static void flattenAbstractVariable(final Collection<IMAbstractVariable> abstractVars, final IMAbstractVariable abstractVariable) {
        // Duplicates are skipped, but the recursion still descends into an already present
        // variable.
        if (!abstractVars.contains(abstractVariable)) {
            abstractVars.add(abstractVariable);
        }
        if (!abstractVariable.isComplexVariable()) {
            return;
        }
        for (final Object obj : abstractVariable.getSubVariables()) {
            final IMAbstractVariable tempAbstractVariable = (IMAbstractVariable) obj;
            flattenAbstractVariable(abstractVars, tempAbstractVariable);
        }
    }

    /**
     * Helper used to recursively descend into hierarchy tree (of sub variables) to flatten
     * and prepare for mapping removal
     *
     * @param abstractVariable
     * @param abstractVars
     */
    public static void flattenAbstractVariablesForMappingRemoval(final List<IMAbstractVariable> abstractVars, final IMAbstractVariable abstractVariable) {
        if (!abstractVars.contains(abstractVariable)) {
            // Elements directly inside an array are neither added nor descended into, so an
            // array's members are only removed along with the array.
            if (abstractVariable.getVariableParent() != null && abstractVariable.getVariableParent().getDatatype() instanceof IfaceDataTypeArray) {
                return;
            }
            abstractVars.add(abstractVariable);
        }
        if (!abstractVariable.isComplexVariable()) {
            return;
        }
        for (final Object obj : abstractVariable.getSubVariables()) {
            final IMAbstractVariable tempAbstractVariable = (IMAbstractVariable) obj;
            flattenAbstractVariablesForMappingRemoval(abstractVars, tempAbstractVariable);
        }
    }

    /**
     * @param modelInterfaces iterates over interfaces and
     *            flatten out the complex type elements
     */
    public static void handleComplexTypes(final List<IMInterface> modelInterfaces) {
        // A LinkedHashSet keeps the order of the first flattening while dropping variables reached
        // twice.
        final Set<IMAbstractVariable> abstractVars = new LinkedHashSet<>();
        // this set is needed because contains method has performance issues with respect to list
        // but list order is retained
        final Set<IMInterface> originalModelInterfacesSet = new HashSet<>(modelInterfaces);
        // non-array variables are always flattened, array variables only for aspect IDs 12 and 13

        for (final IMInterface imInterface : modelInterfaces) {
            // Non-array variables are flattened always; array variables only when the aspect ID is
            // 12 or 13.
            if (imInterface instanceof IMAbstractVariable && !(((IMAbstractVariable) imInterface).getDatatype() instanceof IfaceDataTypeArray)
                    || imInterface instanceof IMAbstractVariable && ((IMAbstractVariable) imInterface).getDatatype() instanceof IfaceDataTypeArray
                            && (imInterface.getAspectID() == 12 || imInterface.getAspectID() == 13)) {
                flattenAbstractVariable(abstractVars, (IMAbstractVariable) imInterface);
            }
        }
        // now get all "abstractVars" not in the list of "originalModelInterfaces" and add them in
        for (final IMAbstractVariable abstractVariable : abstractVars) {
            // New variables are appended after the originals, so callers see the original list
            // first.
            if (!originalModelInterfacesSet.contains(abstractVariable)) {
                modelInterfaces.add(abstractVariable);
            }
        }

    }

    /**
     * @param variable
     * @return true if the variable is defined as a struct, false otherwise
     */
    public static boolean isAStruct(IMAbstractVariable variable) {
        boolean result = false;
        // An exact class check: subclasses of IfaceDataTypeUserDefinedImpl are not counted as
        // structs.
        if (variable.getDatatype().getClass() == IfaceDataTypeUserDefinedImpl.class) {
            result = true;
        }
        return result;
    }

    /**
     * Return whether or not the given variable is / references a predefined struct datatype.
     *
     * @param variable
     * @return TRUE if the given variable is referencing a predefined struct, false otherwise
     */
    public static boolean isPredefinedStruct(final IMAbstractVariable variable) {
        boolean result = false;
        if (variable.getDatatype().getClass() == IfaceDataTypeUserDefinedImpl.class) {
            final String variableStructName = ((IfaceDataTypeUserDefinedImpl) variable.getDatatype()).getName();
            result = DatatypeUtilities.isPredefinedStructTypeName(variableStructName);
        }
        return result;
    }

    /**
     * Return whether or not the given type is a predefined struct datatype.
     *
     * @param type
     *            predefined struct type
     * @return TRUE if the given type is referencing a predefined struct, false otherwise
     */
    public static boolean isPredefinedStruct(final AIfaceDataType type) {
        boolean result = false;
        if (type.getClass() == IfaceDataTypeUserDefinedImpl.class) {
            final String variableStructName = ((IfaceDataTypeUserDefinedImpl) type).getName();
            result = DatatypeUtilities.isPredefinedStructTypeName(variableStructName);
        }
        return result;
    }

    /**
     * Return whether or not the given variable a primitive element of a predefined struct data-type
     *
     * @param subelement
     * @return TRUE if the given variable is referencing a primitive element of a predefined struct, false
     *         otherwise (i.e. struct variable)
     */
    public static boolean isSubElementOfPredefinedStruct(final IMAbstractVariable subelement) {
        final IMAbstractVariable struct = getStructGivenLeaf(subelement);
        // True for any variable that has a top-level variable above it, not only for primitive
        // members.
        if (struct.equals(subelement)) {
            return false;
        }
        return true;
    }

    /**
     * Retrieve the extension type based on type
     * 
     * @param variable
     * @param extnType
     * @return IMAbstractVariableExtension
     */
    public static IMAbstractVariableExtension getExtensionForComplexType(final IMAbstractVariable variable, final ExtensionType extnType) {
        IMAbstractVariableExtension extn = null;
        IMAbstractVariable temp = variable;
        // The extension is read from the outermost complex variable, not from the given member.
        while (temp.isPartOfComplexVariable()) {
            temp = temp.getVariableParent();
        }
        for (final IMAbstractVariableExtension type : (List<IMAbstractVariableExtension>) (List<?>) temp.getExtensions()) {
            if (type.getExtensionType() == extnType) {
                extn = type;
                break;
            }
        }
        return extn;
    }

    /**
     * Retrieve all the sub variables recursively, across all levels.
     *
     * @param variable
     * @param allSubVars
     */
    public static void getAllSubVariables(final IMAbstractVariable variable, final List<IMAbstractVariable> allSubVars) {
        if (variable == null) {
            return;
        }
        if (variable.isComplexVariable()) {
            final EList<IMAbstractVariable> subVariables = variable.getSubVariables();
            // Children are added before their own descendants, level by level per branch;
            // duplicates are not removed.
            allSubVars.addAll(subVariables);
            for (final IMAbstractVariable abstractVariable : subVariables) {
                getAllSubVariables(abstractVariable, allSubVars);
            }
        } else {
            // A simple variable adds nothing to the list.
            return;
        }
    }

    /**
     * For any predefined structs that are simple, remove the hidden struct variable and replace it with the
     * actual primitive type variable.
     *
     * @param original
     *        the variables to dereference
     * @return the dereferenced variables
     */
    public static List<IMAbstractVariable> dereferenceSimpleStructs(final List<IMAbstractVariable> original) {
        final List<IMAbstractVariable> derefed = new ArrayList<IMAbstractVariable>();

        for (final IMAbstractVariable abstractVariable : original) {
            // The result has the same length and order as original.
            derefed.add(dereferenceSimpleStructs(abstractVariable));
        }

        return derefed;
    }

    /**
     * For any predefined structs that are simple, remove the hidden struct variable and replace it with the
     * actual primitive type variable.
     *
     * @param original
     *        the variable to dereference
     * @return the dereferenced variable
     */
    public static IMAbstractVariable dereferenceSimpleStructs(final IMAbstractVariable original) {
        Assert.isNotNull(original);
        final IMAbstractVariable drefVar;

        drefVar = original;
        // Only a top-level single-element predefined struct is replaced by its first sub-variable;
        // members and other types come back unchanged.
        if (StructUtils.isPredefinedSingleElementStruct(drefVar) && !StructUtils.isSubElementOfPredefinedStruct(drefVar)) {
            return (IMAbstractVariable) drefVar.getSubVariables().get(0);
        }
        return drefVar;
    }
}
