package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ICommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IlFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.StlFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.pous.AIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.ImplicitTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.StandardFBEnum;

public class InlineFunctionCheckVisitor extends StateControlledVisitor
{

    /**
     * <p>
     * Check to make sure no user-defined type uses a reserved name.
     * </p>
     * 
     * @param ct
     *            common type
     */
    @Override
    public void actOnRedefinedTypeBegin(RedefinedType ct)
    {
        // Compared case-insensitively against four reserved type names.
        if (isReservedTypeName(ct.getTypeName()))
        {
            reportNodeProblem((AAstNode) ct, EProblemType.DUPLICATE_TYPE_NAME,
                    "User defined TYPE uses reserved TYPE name: "
                            + ct.getTypeName());
        }
    }

    /**
     * <p>
     * Checks an instruction to make sure that inline functions have all
     * arguments needed when there is no current value.
     * </p>
     * 
     * @param mi
     *            inline instruction
     */
    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction mi)
    {
        // Wrapped so IL instructions and ST expressions share one argument-count check.
        IlFunctionCall fce = new IlFunctionCall(mi);

        checkArgumentCount(fce);
    }

    /**
     * <p>
     * Checks an expression to make sure that inline functions have all
     * arguments needed when there is no current value.
     * </p>
     * 
     * @param expr
     *            inline expression
     */
    @Override
    public void actOnFunctionCallExpressionBegin(FunctionCallExpression expr)
    {
        StlFunctionCall fce = new StlFunctionCall(expr);

        checkArgumentCount(fce);
    }

    /**
     * <p>
     * Make sure that the user did not use a reserved name.
     * </p>
     * 
     * @param fun
     *            a Function
     */
    @Override
    public void actOnIec61131FunctionBegin(Iec61131Function fun)
    {
        checkPouName(fun);
    }

    /**
     * <p>
     * Make sure that the user did not use a reserved name.
     * </p>
     * 
     * @param fb
     *            a FuntionBlock
     */
    @Override
    public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock fb)
    {
        checkPouName(fb);
    }

    /**
     * <p>
     * Make sure that the user did not use a reserved name.
     * </p>
     * 
     * @param program
     *            a Program
     */
    @Override
    public void actOnIec61131ProgramBegin(Iec61131Program program)
    {
        checkPouName(program);
    }

    /**
     * Return true if name is a Conversion or Inline Function.
     * 
     * @param name
     *            -- user supplied name
     * @return true if it is a conversion or inline function
     */
    private boolean isConversionOrInlineFunction(String name)
    {
        if (ImplicitTypes.matchTypeConvertFunction(name) != null)
        {
            return true;
        }

        if (ImplicitTypes.matchInlineFunction(name) != null)
        {
            return true;
        }

        return false;

    }

    /**
     * Checks if name is a standard FB name.
     * 
     * @param name
     *            FB name
     * @return true if name is a standard FB.
     */
    private boolean isStandardFbName(String name)
    {
        StandardFBEnum[] fbOptions = StandardFBEnum.values();

        for (StandardFBEnum fb : fbOptions)
        {
            if (fb.getName().equalsIgnoreCase(name))
            {
                return true;
            }
        }
        return false;
    }

    private boolean isReservedTypeName(String name)
    {
        if (name.equalsIgnoreCase(ETypeData.DIAG_ITEM.getTypeName())
                || name.equalsIgnoreCase(ETypeData.DIAG_ID.getTypeName())
                || name.equalsIgnoreCase(ETypeData.T.getTypeName())
                || name.equalsIgnoreCase(ETypeData.D.getTypeName()))
        {
            return true;
        }

        return false;
    }

    /**
     * <p>
     * Check the POU name to make sure it is valid.
     * </p>
     * 
     * @param pou
     *            Common Program Organized Unit
     */
    private void checkPouName(AIec61131Pou pou)
    {
        String pouName = pou.getPouName();
        if (isConversionOrInlineFunction(pouName))
        {
            reportNodeProblem(
                    pou,
                    EProblemType.DUPLICATE_TYPE_NAME,
                    "Cannot name a program the same name as a Standard Function: "
                            + pouName);
        }

        // Function blocks may share a standard FB name; functions and programs may not.
        if (!(pou instanceof Iec61131FunctionBlock)
                && isStandardFbName(pouName))
        {
            reportNodeProblem(
                    pou,
                    EProblemType.DUPLICATE_TYPE_NAME,
                    "Cannot name a program the same name as a Standard FB: "
                            + pouName);
        }

        if (isReservedTypeName(pouName))
        {
            reportNodeProblem(pou, EProblemType.DUPLICATE_TYPE_NAME,
                    "The following POU uses a reserved name: " + pouName);
        }
    }

    /**
     * <p>
     * This is checking that the parameters needed for an inline function and
     * the ones supplied match up.
     * </p>
     * 
     * @param fce
     *            Inline Function Call (Statement or Expression)
     */
    private void checkArgumentCount(ICommonFunctionCall fce)
    {
        if (fce.isInline())
        {
            // ST calls are always checked for count; IL calls only when formal, otherwise they are
            // rejected as informal.
            if (fce instanceof StlFunctionCall || fce.isFormal())
            {
                // Functions with open-ended parameter lists have only a lower bound; for example
                // with a minimum of 2, one argument is an error and five are fine.
                if (fce.getInlineFunction().isInfinite())
                {
                    // Check for minimum number of parameters
                    if (fce.getParameterAssignments().size() < fce
                            .getInlineFunction().getMinNoOfParameters())
                    {
                        reportNodeProblem(
                                (AAstNode) fce,
                                EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                                String.format(
                                        "The function %s contains an incorrect number of arguments",
                                        fce.getInlineFunction()
                                                .getFunctionName()));
                    }
                }
                else
                {
                    // Check for minimum and maximum number of parameters
                    if (fce.getParameterAssignments().size() < fce
                            .getInlineFunction().getMinNoOfParameters()
                            || fce.getParameterAssignments().size() > fce
                                    .getInlineFunction()
                                    .getMaxNoOfParameters())
                    {

                        reportNodeProblem(
                                (AAstNode) fce,
                                EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                                String.format(
                                        "The function %s contains an incorrect number of arguments",
                                        fce.getInlineFunction()
                                                .getFunctionName()));
                    }
                }
            }
            else
            { 
                // Both branches give the same message: every informal inline IL call is rejected
                // whatever the function allows.
                if (fce.getInlineFunction().isInformal()) {
                    reportNodeProblem(
                            (AAstNode) fce,
                            EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            "Informal parameter lists are not allowed in STEP1A");
                } else {
                    reportNodeProblem(
                            (AAstNode) fce,
                            EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            "Informal parameter lists are not allowed in STEP1A");
                }

            }
        }
    }
}
