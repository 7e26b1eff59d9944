/*
 * Validates extension variables and the mapped variables they extend. For each extension variable
 * it requires a type and reports a non-elementary type. It requires BOOL for a VALID extension and
 * checks that the reference resolves to a MappedVariable that lists the same extension type. It
 * also records the extension type under the referenced name, so a second extension variable with
 * the same type is caught. For each mapped variable it reports a VALID extension on a location
 * that is not an input. The name-keyed record is shared state that actOnSymbolTableBegin empties,
 * so duplicates are found only among variables visited after the same symbol table start.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class QoDCheckVisitor extends StateControlledVisitor {

    /*
    * A list of extensionTypes encountered, to filter duplicates. A separate entry for each var name
    *  */
    private final HashMap<String, Vector<ExtensionType>> extensionTypesByName = new HashMap<>();

    @Override
    public void actOnExtensionVariableBegin(ExtensionVariable extensionVariable) {
        // Ensure the extension variable has a type, then validate further
        IType declaredType = extensionVariable.getType();
        // A missing type is treated as a compiler fault rather than a user error, so the handler
        // throws here instead of reporting.
        if (declaredType == null) {
            throw new InternalCompilerException("Could not find extension variable type.");
        }

        // Only elementary types are supported
        if (!declaredType.isAnyElementary()) {
            // Reporting does not return, so the remaining checks still run and one variable may
            // collect several problems.
            reportNodeProblem(extensionVariable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                    "Currently only elementary types supported for Input and Output variables");
        }

        if (extensionVariable.getExtensionType() == ExtensionType.VALID) {
            // The BOOL test reads the declared type's referenced type, not the value of getType
            // checked above.
            if (extensionVariable.getDeclaredType().getReferencedType().getTypeQualifier() != ETypes.BOOL) {
                reportNodeProblem(extensionVariable, EProblemType.TYPE_MISMATCH, "Only BOOL type allowed for VALID bit representation");
            }
        }

        // Validate the reference to the extended variable
        VariableReference references = extensionVariable.getExtensionOf();
        if (references != null) {
            // 1) get the referenced symbol should not be null, the parent should be a mappedVariable
            ISymbol variable = references.getReferencedVariable();
            if (variable != null) {

                if (variable instanceof MappedVariable) {

                    // 2) ensure that referenced variable has the extension declared
                    MappedVariable extendedVariable = (MappedVariable) variable;
                    boolean hasExtensionTypeFound = false;
                    // Scans every extension listed on the mapped variable. An empty list leaves
                    // the flag false and leads to an UNDECLARED_ELEMENT report.
                    for (ExtensionType extension : extendedVariable.getExtensions()) {
                        if (extension == extensionVariable.getExtensionType()) {
                            hasExtensionTypeFound = true;
                        }
                    }

                    if (!hasExtensionTypeFound) {
                        reportNodeProblem(extensionVariable, EProblemType.UNDECLARED_ELEMENT,
                                String.format("Extension not found in referenced var %s", (variable.getName())));
                    }
                } else {
                    // A resolved symbol of any other kind is reported, but like an unresolved
                    // reference this does not end the handler. The duplicate check below still
                    // runs in both cases.
                    reportNodeProblem(extensionVariable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            "Expected an Input or Output variable as reference target");
                }

            } else {
                reportNodeProblem(extensionVariable, EProblemType.UNDECLARED_ELEMENT,
                        String.format("Reference %s not resolved", (references.getName())));
            }

        } else {
            reportNodeProblem(extensionVariable, EProblemType.UNDECLARED_ELEMENT,
                    String.format("Missing reference declaration: %s", (extensionVariable.getName())));
            // Only a missing reference returns early, because the duplicate check needs
            // getExtensionOf for its key.
            return;
        }

        // 3) check that the extension type is declared only once per referenced variable
        String extensionVarName = extensionVariable.getExtensionOf().getName();

        // For example, take two extension variables of type VALID that both refer to x. The first
        // creates x -> [VALID]; the second finds VALID in that list and is reported. A later one
        // with a different type is appended instead.
        if (this.extensionTypesByName.containsKey(extensionVarName)) {
            Vector<ExtensionType> extensionTypes = this.extensionTypesByName.get(extensionVarName);
            if (containsExtensionType(extensionTypes, extensionVariable.getExtensionType())) {
                reportNodeProblem(extensionVariable, EProblemType.DUPLICATE_ENUMERATION_ELEMENT,
                        String.format("Extension type %s already set by other extension variable", extensionVariable.getExtensionType()));
            } else {
                // entry existed, no conflict found, add entry
                extensionTypes.add(extensionVariable.getExtensionType());
            }
        } else {
            // No Entry Existed, Create and Add
            Vector<ExtensionType> extensionTypes = new Vector<>();
            extensionTypes.add(extensionVariable.getExtensionType());
            this.extensionTypesByName.put(extensionVarName, extensionTypes);
        }

    }


    @Override
    public void actOnMappedVariableBegin(MappedVariable mappedVariable) {

        if (mappedVariable.hasExtension()) {

            for (ExtensionType extension : mappedVariable.getExtensions()) {

                // Each VALID entry is checked on its own, so VALID listed twice on a non-input
                // location gives two reports.
                if (extension == ExtensionType.VALID) {
                    // VALID is allowed for Input only
                    if (mappedVariable.getIOLocation().getLocationType() != LocationTypeEnum.INPUT_LOCATION) {
                        reportNodeProblem(mappedVariable, EProblemType.DUPLICATE_ENUMERATION_ELEMENT,
                                "VALID type extension allowed for input location only (STEP 1A)");
                    }
                }
            }
        }
    }

    @Override
    public void actOnSymbolTableBegin(SymbolTable symbolTable) {
        // Resetting here keeps extension types recorded for names in one symbol table from
        // clashing with the same names in the next.
        this.extensionTypesByName.clear();
    }

    /**
     * Compares with ==, which for enum constants is identity. It stops at the first match and
     * returns false for an empty list.
     */
    private boolean containsExtensionType(Vector<ExtensionType> extensionTypes, ExtensionType extensionTypeToFind) {
        boolean bResult = false;
        for (ExtensionType extensionTypeFromList : extensionTypes) {
            if (extensionTypeFromList == extensionTypeToFind) {
                bResult = true;
                break;
            }
        }
        return bResult;
    }

}
