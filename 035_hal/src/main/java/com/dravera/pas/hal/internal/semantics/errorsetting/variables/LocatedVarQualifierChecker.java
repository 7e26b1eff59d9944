package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;

/**
 * Reports an error for every variable that is declared with a location prefix.
 */
class LocatedVarQualifierChecker extends DepthFirstAdapter {
    /**
     * Holds the IncompleteLocatedVarsWithQual instance that built this visitor. The checks below
     * never read it.
     */
    final IncompleteLocatedVarsWithQual outer;

    /**
     * The caller supplies the enclosing checker. The reference is stored as given and is not
     * checked for null.
     */
    LocatedVarQualifierChecker(IncompleteLocatedVarsWithQual outer) {
        this.outer = outer;
    }

    /**
     * Each case method overrides the adapter's default handling of that node type without calling
     * it, so the children of a variable declaration are not visited by this walker. A variable
     * type with no override here falls back to the adapter's default and never gets this error.
     * Add a matching override whenever a new variable node type must be covered.
     */
    @Override
    public void caseABoolVariable(ABoolVariable node) {
        // A null location prefix means the variable is not located, and nothing is reported. Any
        // non-null prefix reports exactly once per declaration node, whatever the prefix holds.
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseAStringVariable(AStringVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseAIntVariable(AIntVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    /**
     * Array declarations are checked only at the array node itself, because its children are not
     * walked by this override.
     */
    @Override
    public void caseAArrayVariable(AArrayVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseAByteVariable(AByteVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseADateVariable(ADateVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseADintVariable(ADintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseADwordVariable(ADwordVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    /**
     * Enumerated variables follow the same rule as the elementary types: a location prefix alone
     * is enough to report.
     */
    @Override
    public void caseAEnumVariable(AEnumVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseALintVariable(ALintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseALrealVariable(ALrealVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseALwordVariable(ALwordVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseARealVariable(ARealVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASintVariable(ASintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    /**
     * Subrange variables are checked like their base integer types. Only the presence of a prefix
     * matters, not the range bounds.
     */
    @Override
    public void caseASubrangeVariable(ASubrangeVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseATimeVariable(ATimeVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseATodVariable(ATodVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseAUdintVariable(AUdintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseAUintVariable(AUintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseAUlintVariable(AUlintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    /**
     * User-defined variables are judged only by the prefix on this node. The referenced type is
     * not inspected.
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseAUsintVariable(AUsintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseAWordVariable(AWordVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    /**
     * Wide strings are handled separately from plain strings, so each node type needs its own
     * override.
     */
    @Override
    public void caseAWideStringVariable(AWideStringVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    // safety-related types
    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node) {
        // The safe variants mirror the plain types one to one. A type that is added to one group
        // without the other is treated differently depending on whether it is declared safe.
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeIntVariable(ASafeIntVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeDateVariable(ASafeDateVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeDintVariable(ASafeDintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeLintVariable(ASafeLintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeRealVariable(ASafeRealVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeSintVariable(ASafeSintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeTodVariable(ASafeTodVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeUintVariable(ASafeUintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeUsintVariable(ASafeUsintVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeWordVariable(ASafeWordVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    /**
     * Fixed-point types are listed after the safe group, but they follow the same rule as the
     * other plain types.
     */
    @Override
    public void caseAFixedVariable(AFixedVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseALfixedVariable(ALfixedVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    /**
     * The safe fixed-point variants complete the pairing with AFixedVariable and ALfixedVariable
     * above.
     */
    @Override
    public void caseASafeFixedVariable(ASafeFixedVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    @Override
    public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
        if (node.getLocationPrefix() != null) {
            // variable must have appropriate qualifier attached
            createError(node);
        }
    }

    /**
     * Attaches one VAR_NO_QUALIFIER error to the declaration node, so a declaration listing
     * several names still yields a single error. The error's only parameter is the first declared
     * name, and its position covers the whole node. The first entry of getVarNames() is cast to
     * TTkIdentifier, so a list that is empty or starts with another node type throws instead of
     * reporting.
     */
    public void createError(PVariable node) {
        // The position is taken from the declaration node rather than from the name token, so the
        // error spans the whole declaration.
        TextPosition pos = Utilities.createTextPositionFromNode(node);
        ArrayList<String> params = new ArrayList<>();
        // Only the first name is reported. For a declaration such as "a, b, c" the message names
        // "a" alone.
        params.add(((TTkIdentifier) node.getVarNames().get(0)).getText());
        node.addError(new TextError(ErrorCodes.VAR_NO_QUALIFIER, params, pos));
    }
}
