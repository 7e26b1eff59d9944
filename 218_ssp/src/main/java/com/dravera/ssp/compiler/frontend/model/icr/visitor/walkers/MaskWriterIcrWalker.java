/*
 * Finds intermediate-code statements that write through a reference containing an extended value
 * segment, and puts a mask write in front of each one. The per-statement end callbacks for
 * assignments, complex copies, output parameters, memory copies and for loops only set a
 * modification flag. The end callbacks of statement containers then rebuild their lists and insert
 * an if-statement before each flagged statement. That if-statement checks the mask address segment
 * against zero and either assigns an all-ones pattern sized to the type or memsets the mask with
 * 0xFF. A container therefore sees a flag only if its children's end callbacks ran before its own.
 * The shared code generator supplies temporaries and the variation settings.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PCC_WordPatternToReal_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.NestedExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ExtMaskAddressSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ExtMaskVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ExtValueVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.IVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CaseStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CopyComplexStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ForStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInOutAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputComplexAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.RepeatStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.WhileStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCopySystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemSetSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.CaseBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.SwitchCaseICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IcrStandardVisitor;

import java.math.BigInteger;

/**
 * This class is responsible for identification of IcrStatements that has to be reviewed for mask handling (extended variables)
 * and for inserting the mask writes in front of them.
 */
public class MaskWriterIcrWalker extends IcrStandardVisitor {

    // hold a reference to the code generator in order to be able to create temporary variables
    private IcrCodeGenerationBase codeGenerator;

    /**
     * @param codeGenerator :    holds a reference to the code generator in order to be able to create temporary variables
     */
    public MaskWriterIcrWalker(IcrCodeGenerationBase codeGenerator) {
        super();
        // The generator is used later in two places: buildMaskFill reads its LLVM-builtins
        // setting, and buildMaskedAssign creates MASK-prefixed temporaries through it.
        this.codeGenerator = codeGenerator;
    }

    /**
     * In/out parameters are not flagged for rewriting; the mask value and mask address references
     * are attached directly to the parameter node instead.
     */
    @Override
    public void actOnParameterInOutAssignmentICREnd(ParameterInOutAssignmentICR icr) {
        // handle any copy parameters of extended types
        if (icr.getAssignOperand() instanceof VariableReferenceICR) {
            // Build a mask reference by replacing extended value segments with mask segments
            VariableReferenceICR source = (VariableReferenceICR) icr.getAssignOperand();
            // The copy keeps the source's symbol and storage class, so only the segments differ
            // from the original reference.
            VariableReferenceICR mask = new VariableReferenceICR(source.getSymbolClass(), source.getStorageClass());
            boolean changesRequired = false;
            // Every extended value segment is swapped for a mask segment of the same type and
            // name, and all other segments are copied as they are. For example, segments [a, ext
            // b, c] become [a, mask b, c].
            for (IVariableSegmentICR segmentICR : source.getSegments()) {
                if (segmentICR instanceof ExtValueVariableSegmentICR) {
                    ExtValueVariableSegmentICR extValueVariableSegmentICR = (ExtValueVariableSegmentICR) segmentICR;
                    mask.addSegment(new ExtMaskVariableSegmentICR(extValueVariableSegmentICR.getType(),
                                    extValueVariableSegmentICR.getSegmentName()));
                    changesRequired = true;
                } else {
                    mask.addSegment(segmentICR);
                }
            }
            // If no extended value segment was found, the parameter is left without a mask value
            // or mask address.
            if (changesRequired) {
                icr.setMaskValue(mask);
                // The local variable is reused for the address form, which stops at the first
                // extended value segment: [a, ext b, c] becomes [a, addr b].
                mask = toMaskAddressReference(source);
                icr.setMaskAddress(mask);
            }
        }
    }

    /**
     * Output parameter assignments whose result is an extended reference are flagged here and get
     * a masked assign when their container is rewritten.
     */
    @Override
    public void actOnParameterOutputAssignmentICREnd(ParameterOutputAssignmentICR icr) {
        // handle assign parameters of extended types
        if (icr.getResultOperand() instanceof VariableReferenceICR) {
            VariableReferenceICR resultRef = (VariableReferenceICR) icr.getResultOperand();
            for (IVariableSegmentICR segment : resultRef.getSegments()) {
                if (segment instanceof ExtValueVariableSegmentICR) {
                    // The flag is only ever set to true, so finding several extended segments has
                    // the same effect as finding one.
                    icr.setMarkForModification(true);
                }
            }
        }
    }

    /**
     * Flags plain assignments that write into an extended value; rewriteMarkedStatements turns the
     * flag into a guarded all-ones mask assign.
     */
    @Override
    public void actOnAssignStatementICREnd(AssignStatementICR icr) {
        if (icr.getResultOperand() instanceof VariableReferenceICR) {
            VariableReferenceICR resultRef = (VariableReferenceICR) icr.getResultOperand();
            for (IVariableSegmentICR segment : resultRef.getSegments()) {
                if (segment instanceof ExtValueVariableSegmentICR) {
                    icr.setMarkForModification(true);
                }
            }
        }
    }

    /**
     * Flags complex copies whose result is extended; these later get a memset fill of the mask
     * rather than a scalar assign.
     */
    @Override
    public void actOnCopyComplexStatementICREnd(CopyComplexStatementICR icr) {
        if (icr.getResult() instanceof VariableReferenceICR) {
            VariableReferenceICR resultRef = (VariableReferenceICR) icr.getResult();
            for (IVariableSegmentICR segment : resultRef.getSegments()) {
                if (segment instanceof ExtValueVariableSegmentICR) {
                    icr.setMarkForModification(true);
                }
            }
        }
    }

    /**
     * Flags memory copies whose result reference is extended; like complex copies, they later get
     * a memset fill of the mask.
     */
    @Override
    public void actOnMemCopySystemFunctionEnd(MemCopySystemFunctionICR icr) {
        if (icr.getResultOperand() instanceof VariableReferenceICR) {
            VariableReferenceICR resultRef = (VariableReferenceICR) icr.getResultOperand();
            for (IVariableSegmentICR segment : resultRef.getSegments()) {
                if (segment instanceof ExtValueVariableSegmentICR) {
                    icr.setMarkForModification(true);
                }
            }
        }
    }

    /**
     * Rebuild the statement list of an IcrWithStatements container, inserting the mask write statements
     * in front of every statement marked for modification while preserving the order of the original statements.
     *
     * @param statementList
     *            : the container whose statement list is rebuilt
     */
    private void rewriteMarkedStatements(IICRWithStatements statementList) {
        // The list is rebuilt into a fresh StatementListICR rather than edited in place, so
        // insertions do not disturb the iteration over the old statements.
        StatementListICR newStatements = new StatementListICR();
        for (IICRStatement statement : statementList.getStatementList().getStatements()) {
            // A flagged statement whose type matches none of the branches below is still copied,
            // but it gets no mask write and keeps its flag.
            if (statement.isMarkForModification()) {
                if (statement instanceof AssignStatementICR) {
                    // The flag is cleared before the guard is built, so a later pass over the same
                    // list does not insert a second guard for this statement.
                    statement.setMarkForModification(false);
                    newStatements.addStatementList(buildMaskWriteStatements((AssignStatementICR) statement));
                } else if (statement instanceof CopyComplexStatementICR) {
                    statement.setMarkForModification(false);
                    newStatements.addStatementList(buildMaskWriteStatements((CopyComplexStatementICR) statement));
                } else if (statement instanceof ParameterOutputComplexAssignmentICR) {
                    statement.setMarkForModification(false);
                    newStatements.addStatementList(buildMaskWriteStatements((ParameterOutputComplexAssignmentICR) statement));
                } else if (statement instanceof ParameterOutputAssignmentICR) {
                    statement.setMarkForModification(false);
                    newStatements.addStatementList(buildMaskWriteStatements((ParameterOutputAssignmentICR) statement));
                } else if (statement instanceof MemCopySystemFunctionICR) {
                    statement.setMarkForModification(false);
                    newStatements.addStatementList(buildMaskWriteStatements((MemCopySystemFunctionICR) statement));
                } else if (statement instanceof ForStatementICR) { // for loop control var has an extended value segment
                    statement.setMarkForModification(false);
                    // The loop's own code number is passed on, so the inserted guard is tagged
                    // with the same code number as the for statement.
                    StatementListICR tmpStatements = buildMaskedAssign((VariableReferenceICR) ((ForStatementICR) statement)
                                    .getControlVar(), statement.getCodeNumber());
                    newStatements.addStatementList(tmpStatements);
                }
            }
            // Regardless... add the original statement
            newStatements.addStatement(statement);
        }
        // The old list is emptied first; without this, adding newStatements would keep a second
        // copy of every statement.
        statementList.getStatementList().clear(); // Clear the old before updating
        statementList.addStatementList(newStatements);
    }

    /**
     * Build the statement for memory fill operation
     *
     * @param icr
     *            : node to perform writes for
     * @return Statements for writes
     */
    private StatementListICR buildMaskWriteStatements(MemCopySystemFunctionICR icr) {
        // The mask fill is tagged with the memory copy's own code number.
        long cn = icr.getCodeNumber();
        return buildMaskFill((VariableReferenceICR) icr.getResultOperand(), cn);
    }

    /**
     * Build the statement for memory fill operation
     *
     * @param icr
     *            : node to perform writes for
     * @return Statements for writes
     */
    private StatementListICR buildMaskWriteStatements(ParameterOutputComplexAssignmentICR icr) {
        // The complex output parameter uses the same memset fill path as complex copies.
        long cn = icr.getCodeNumber();
        return buildMaskFill((VariableReferenceICR) icr.getResultOperand(), cn);
    }

    /**
     * Build the statement for memory fill operation
     *
     * @param icr
     *            : node to perform writes for
     * @return Statements for writes
     */
    private StatementListICR buildMaskWriteStatements(CopyComplexStatementICR icr) {
        // The complex copy target is filled through its result reference, which the cast assumes
        // is a VariableReferenceICR.
        long cn = icr.getCodeNumber();
        return buildMaskFill((VariableReferenceICR) icr.getResult(), cn);
    }

    /**
     * Build the statement for memory fill operation
     *
     * @param icr
     *            : Reference for mask fill operation
     * @param cn
     *            : external code number
     * @return Statements for writes
     */
    private StatementListICR buildMaskFill(VariableReferenceICR icr, long cn) {
        // Builds the statement "if maskAddress != 0 then memset(maskValue, 0xFF)". The address
        // type is looked up once here for the zero literal in the condition.
        IType address = InternalTypes.lookupType(ETypes.TADDRESS.toString());
        VariableReferenceICR maskAddress = toMaskAddressReference(icr);
        VariableReferenceICR maskValue = toMaskReference(icr);
        // The fill byte literal takes the reference's own type rather than a byte type.
        IntegerLiteralICR maskVal = new IntegerLiteralICR(icr.getType(), BigInteger.valueOf(0xFF));
        // The second constructor argument comes from the code generator's variations and chooses
        // whether LLVM builtins are supported.
        MemSetSystemFunctionICR memsetICR = new MemSetSystemFunctionICR(cn, codeGenerator.getVariations()
                        .supportLLVMBuiltins());
        // Only two operands are added, the destination mask and the fill value, in that order.
        memsetICR.addOperand(maskValue);
        memsetICR.addOperand(maskVal);
        IntegerLiteralICR zeroAddress = new IntegerLiteralICR(address, BigInteger.ZERO);
        BinaryExpressionICR branchCond = new BinaryExpressionICR(maskAddress, zeroAddress, new NeOperatorICR());
        // The guard is a single FIRST branch with no else branch, so nothing is written when the
        // mask address is zero.
        IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
        branch.addOperand(branchCond);
        branch.addStatement(memsetICR);
        // The if-statement carries the triggering statement's code number, while the branch itself
        // ignores code numbers.
        IfStatementICR ifClause = new IfStatementICR(cn);
        ifClause.addBranch(branch);
        StatementListICR newStatements = new StatementListICR();
        newStatements.addStatement(ifClause);
        return newStatements;
    }

    /**
     * Build the statement for assignment
     *
     * @param icr
     *            : node to perform writes for
     * @return Statements for writes
     */
    private StatementListICR buildMaskWriteStatements(AssignStatementICR icr) {
        long cn = icr.getCodeNumber();
        return buildMaskedAssign((VariableReferenceICR) icr.getResultOperand(), cn);
    }

    /**
     * Build the statement for assignment
     *
     * @param icr
     *            : node to perform writes for
     * @return Statements for writes
     */
    private StatementListICR buildMaskWriteStatements(ParameterOutputAssignmentICR icr) {
        long cn = icr.getCodeNumber();
        return buildMaskedAssign((VariableReferenceICR) icr.getResultOperand(), cn);
    }

    /**
     * Build the statement for assignment
     *
     * @param operand
     *            : referece for mask updates
     * @param cn
     *            : external code number
     * @return Statements for writes
     */
    private StatementListICR buildMaskedAssign(VariableReferenceICR operand, long cn) {
        // Build the mask to write
        VariableReferenceICR maskAddress = toMaskAddressReference(operand);
        // maskValue replaces every extended segment, but maskAddress stops at the first one, so
        // the two references can differ in length.
        VariableReferenceICR maskValue = toMaskReference(operand);
        BigInteger mask;
        // Each size maps to an all-ones pattern with twice as many hex digits. For example, size 4
        // gives ffffffff and size 8 gives sixteen f digits. Any other size, including 0, throws an
        // InternalCompilerException.
        switch (operand.getType().getTypeSize()) {
        case 1:
            mask = new BigInteger("ff", 16);
            break;
        case 2:
            mask = new BigInteger("ffff", 16);
            break;
        case 4:
            mask = new BigInteger("ffffffff", 16);
            break;
        case 8:
            mask = new BigInteger("ffffffffffffffff", 16);
            break;
        default:
            throw new InternalCompilerException("MaskWriterIcrWalker - " + "unknown type size");
        }
        // Build value with max_int
        IType localType = operand.getType();
        IType fType = null;
        boolean convert = false;
        // For REAL and LREAL, the all-ones literal is typed as DWORD or LWORD. The original float
        // type is kept in fType and reached later through a word-to-real conversion.
        if (localType.getTypeQualifier() == ETypes.REAL) {
            fType = localType;
            localType = InternalTypes.lookupType(ETypes.DWORD.getTypeName());
            convert = true;
        } else if (localType.getTypeQualifier() == ETypes.LREAL) {
            fType = localType;
            localType = InternalTypes.lookupType(ETypes.LWORD.getTypeName());
            convert = true;
        }
        // localType is the word type when convert is true; otherwise it is the operand's own type,
        // so the literal matches the target directly.
        IntegerLiteralICR maxVal = new IntegerLiteralICR(localType, mask);
        // Base 16 selects hexadecimal for the literal.
        maxVal.setBase(16);
        if (operand.getType().getTypeQualifier() == ETypes.BOOL) {
            maxVal.ignoreBoolLimitation(true); // assignment of bool does not have to be 1 or 0!
        }
        // Build the statement
        IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
        // The zero literal uses the address type so that it compares against the mask address
        // segment with the same type.
        IntegerLiteralICR zeroAddress = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.TADDRESS.toString()),
                        BigInteger.ZERO);
        // The mask is written only when the mask address is not zero.
        BinaryExpressionICR branchCond = new BinaryExpressionICR(maskAddress, zeroAddress, new NeOperatorICR());
        branch.addOperand(branchCond);
        // Optional conversion
        if (convert) {
            // The conversion command goes from the word qualifier (DWORD or LWORD) to the real
            // qualifier (REAL or LREAL). The false argument is passed to getConversionCommand
            // without further change.
            TypeConvertEnum cmd = TypeConversion.getConversionCommand(localType.getTypeQualifier(),
                            fType.getTypeQualifier(), false);
            // The temporary has the float type and is declared inside the branch, so it exists
            // only on the guarded path.
            InternalVariableICR temp = codeGenerator.createTemporaryVariable(fType, false, ETemporaryVariablePrefix.MASK);
            DeclareICR tempDecl = new DeclareICR(cn, temp);
            branch.addStatement(tempDecl);
            // The all-ones word is converted into the temporary, and the temporary is then
            // assigned to the mask, giving three statements in the branch.
            Conv_PCC_WordPatternToReal_ICR convIcr = Conv_PCC_WordPatternToReal_ICR.Generator.create(cn, temp, maxVal, cmd);
            convIcr.disableCheck(true);
            branch.addStatement(convIcr);
            branch.addStatement(new AssignStatementICR(cn, maskValue, temp));
        } else {
            // For non-float types the literal is assigned straight to the mask, giving a single
            // statement in the branch.
            AssignStatementICR assign = new AssignStatementICR(cn, maskValue, maxVal);
            branch.addStatement(assign);
        }
        IfStatementICR ifClause = new IfStatementICR(cn);
        ifClause.addBranch(branch);
        StatementListICR newStatements = new StatementListICR();
        newStatements.addStatement(ifClause);
        return newStatements;
    }

    /**
     * Generate a mask variable reference based on another reference
     *
     * @param source
     *            : The reference to make a mask reference from
     * @return A variable reference that resolves into the mask segment
     */
    private VariableReferenceICR toMaskReference(VariableReferenceICR source) {
        // Unlike toMaskAddressReference, this keeps every segment and converts each extended value
        // segment, not just the first.
        VariableReferenceICR dest = new VariableReferenceICR(source.getSymbolClass(), source.getStorageClass());
        boolean foundMask = false;
        for (IVariableSegmentICR segment : source.getSegments()) {
            if (segment instanceof ExtValueVariableSegmentICR) {
                ExtValueVariableSegmentICR valSeg = (ExtValueVariableSegmentICR) segment;
                dest.addSegment(new ExtMaskVariableSegmentICR(valSeg.getType(), valSeg.getSegmentName()));
                foundMask = true;
            } else {
                dest.addSegment(segment);
            }
        }
        // Throws when the source has no extended value segment. This is why callers must only pass
        // references that were flagged, or checked, for such a segment.
        if (!foundMask) {
            throw new InternalCompilerException("Failed to generate a mask reference for a variable without a mask");
        }
        return dest;
    }

    /**
     * Generate an address variable reference based on another reference
     *
     * @param source
     *            : The reference to make an address reference from
     * @return A variable reference that resolves into the mask address segment
     */
    private VariableReferenceICR toMaskAddressReference(VariableReferenceICR source) {
        // Copies segments up to the first extended value segment and replaces that one with an
        // address-typed mask address segment of the same name.
        VariableReferenceICR dest = new VariableReferenceICR(source.getSymbolClass(), source.getStorageClass());
        for (IVariableSegmentICR segment : source.getSegments()) {
            if (segment instanceof ExtValueVariableSegmentICR) {
                ExtValueVariableSegmentICR valSeg = (ExtValueVariableSegmentICR) segment;
                IType address = InternalTypes.lookupType(ETypes.TADDRESS.toString());
                dest.addSegment(new ExtMaskAddressSegmentICR(address, valSeg.getSegmentName()));
                // Segments after the first extended value segment are dropped. If none exists, the
                // result is a plain copy of the source and no exception is thrown.
                break;
            } else {
                dest.addSegment(segment);
            }
        }
        return dest;
    }

    /**
     * Rewrites the statements held directly in a case branch.
     */
    @Override
    public void actOnCaseBranchICREnd(CaseBranchICR icr) {
        rewriteMarkedStatements(icr);
    }

    /**
     * Rewrites the statements held directly in a case statement.
     */
    @Override
    public void actOnCaseStatementICREnd(CaseStatementICR icr) {
        rewriteMarkedStatements(icr);
    }

    /**
     * The for loop flags itself when its control variable is extended, then rewrites its own body.
     * Its own guard is inserted later, when its parent container runs rewriteMarkedStatements.
     */
    @Override
    public void actOnForStatementICREnd(ForStatementICR icr) {
        if (icr.getControlVar() instanceof VariableReferenceICR) {
            VariableReferenceICR varRef = (VariableReferenceICR) icr.getControlVar();
            for (IVariableSegmentICR segment : varRef.getSegments()) {
                if (segment instanceof ExtValueVariableSegmentICR) {
                    icr.setMarkForModification(true);
                }
            }
        }
        // The body rewrite runs after the flag is set, but it only looks at the body's statements,
        // so the flag on the loop itself is untouched here.
        rewriteMarkedStatements(icr);
    }

    /**
     * Rewrites the statements held directly in an if branch, including any guards inserted earlier
     * for nested flagged statements.
     */
    @Override
    public void actOnIfBranchICREnd(IfBranchICR icr) {
        rewriteMarkedStatements(icr);
    }

    /**
     * Nested expressions can hold statements too, so their list gets the same rewrite.
     */
    @Override
    public void actOnNestedExpressionICREnd(NestedExpressionICR icr) {
        rewriteMarkedStatements(icr);
    }

    /**
     * Rewrites the body of a repeat loop.
     */
    @Override
    public void actOnRepeatStatementICREnd(RepeatStatementICR icr) {
        rewriteMarkedStatements(icr);
    }

    /**
     * Rewrites a plain statement list.
     */
    @Override
    public void actOnStatementListICREnd(StatementListICR icr) {
        rewriteMarkedStatements(icr);
    }

    /**
     * Rewrites the body of a while loop.
     */
    @Override
    public void actOnWhileStatementICREnd(WhileStatementICR icr) {
        rewriteMarkedStatements(icr);
    }

    /**
     * Rewrites the statements held directly in a switch case.
     */
    @Override
    public void actOnSwitchCaseEnd(SwitchCaseICR icr) {
        rewriteMarkedStatements(icr);
    }
}
