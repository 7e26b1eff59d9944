/*
 * Translates one type conversion, named by a TypeConvertEnum value, into a list of
 * intermediate-code statements that writes the converted source operand into a target operand. The
 * public method switches on the conversion kind. Most kinds delegate to a dedicated
 * conversion-node generator and return a one-statement list. A few declare the target and then
 * append a sequence built by a private helper, and unsupported kinds throw
 * InternalCompilerException. The two helpers handle conversions to DATE and from DATE_AND_TIME to
 * TIME_OF_DAY: each stores a non-LINT or literal source in a LINT temporary, rejects negative
 * values at run time, and divides by a day-length constant with MOD. The code generator given at
 * construction is the only shared state; it supplies temporaries and variation flags, and several
 * generators receive it.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_B2Fixed_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_B2P_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_B2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_Fixed2Fixed_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_Fixed2NC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_Fixed2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_N2FixedC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_N2Fixed_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_N2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_P2B_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PCC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PCC_WordPatternToReal_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_16To8_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_32To16_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_32To8_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_64To16_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_64To32_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_64To8_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_RealToNum_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2B_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2Fixed_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2NC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.PPC.PPC_ToRealConversionBuilder;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.TemporaryResultStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ModSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;

/**
 * Each call builds and returns a fresh statement list. Between calls the instance keeps only the
 * generator reference, which the helpers and several case blocks read.
 */
public class IcrConversionBuilder {

    /**
     * Supplies the temporaries created by the date helpers and the variation flags read in the
     * integer-to-REAL block. It is also handed to the real, fixed-point and integer-to-fixed
     * generators, so those work against the same generation state as this builder.
     */
    private IcrCodeGenerationBase codeGenerator;

    /**
     * The generator is stored as given; a null value is not rejected here and only matters once a
     * case that dereferences it runs.
     */
    public IcrConversionBuilder(IcrCodeGenerationBase codeGenerator) {
        this.codeGenerator = codeGenerator;
    }

    /**
     * Returns a new list holding the statements for one conversion, with lineNumber copied into
     * every node created. Each handled kind ends in its own return or throw, so no statements are
     * shared between cases. Callers should expect three outcomes: a list, an
     * InternalCompilerException for kinds listed as unsupported, or null for a kind that appears
     * in no case label.
     */
    public StatementListICR getIcrSegmentForConversion(long lineNumber, TypeConvertEnum tce, IICROperand target, IICROperand source) {
        // check if target.setExtractable() is needed!
        StatementListICR result = new StatementListICR();
        // Cases are grouped by the generator they call, not by source type. Java rejects duplicate
        // labels, so a new TypeConvertEnum constant can be added to exactly one group. Leaving it
        // out of every group makes the method fall through to return null.
        switch (tce) {
            // targetType is ALWAYS Byte:
            case BYTE_TO_USINT:
            // Each same-width 8-bit pair among BYTE, USINT and SINT goes to the generic
            // Conv_PC_ICR. The enum value is the only input that tells these six pairs apart.
            case BYTE_TO_SINT:
            case USINT_TO_BYTE:
            case USINT_TO_SINT:
            case SINT_TO_BYTE:
            case SINT_TO_USINT: {
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }
            // targetType is ALWAYS Word:
            case BYTE_TO_WORD:
                // Note: BYTE have 8 bits, but WORD have 16 bits
            case BYTE_TO_UINT:
            // Widening from 8 to 16 bits uses the same generic call as the same-width block above.
            // The separate blocks by target width carry no behaviour of their own; only the labels
            // differ.
            case BYTE_TO_INT:
            case USINT_TO_WORD:
            case USINT_TO_UINT:
            case USINT_TO_INT:
            case SINT_TO_WORD:
                // if SINT is negative then result is Word with binary sign extension
                // e.g. SINT B.10011101 --> WORD B.11111111 10011101
            case SINT_TO_UINT:
            case SINT_TO_INT: {
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }
            // targetType is ALWAYS DWord:
            case BYTE_TO_DWORD:
            // Widening from 8 to 32 bits; same Conv_PC_ICR call as the other widening blocks.
            case BYTE_TO_UDINT:
            case BYTE_TO_DINT:
            case USINT_TO_DWORD:
            case USINT_TO_UDINT:
            case USINT_TO_DINT:
            case SINT_TO_DWORD:
            case SINT_TO_UDINT:
            case SINT_TO_DINT: {
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }
            // targetType is ALWAYS LWord //TIME is internally the same as LINT
            case BYTE_TO_LWORD:
            // Widening from 8 to 64 bits. TIME appears here beside LWORD, ULINT and LINT, so it is
            // routed as a 64-bit target.
            case BYTE_TO_ULINT:
            case BYTE_TO_LINT:
            case BYTE_TO_TIME:
            case USINT_TO_LWORD:
            case USINT_TO_ULINT:
            case USINT_TO_LINT:
            case USINT_TO_TIME:
            case SINT_TO_LWORD:
            case SINT_TO_ULINT:
            case SINT_TO_LINT:
            case SINT_TO_TIME: {
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            // targetType is ALWAYS Word:
            case WORD_TO_UINT:
            // Same-width 16-bit pairs among WORD, UINT and INT, handled like the 8-bit same-width
            // block.
            case WORD_TO_INT:
            case UINT_TO_WORD:
            case UINT_TO_INT:
            case INT_TO_WORD:
            case INT_TO_UINT: {
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }
            // targetType is ALWAYS DWord:
            case WORD_TO_DWORD:
            // Widening from 16 to 32 bits. The note about sign extension applies to the INT
            // sources in this block.
            case WORD_TO_UDINT:
            case WORD_TO_DINT:
                // if INT is negative then result is DWord with binary sign extension
            case UINT_TO_DWORD:
            case UINT_TO_UDINT:
            case UINT_TO_DINT:
            case INT_TO_DWORD:
            case INT_TO_UDINT:
            case INT_TO_DINT: {
                // if INT is negative then result is DWord with binary sign extension
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }
            // targetType is ALWAYS LWord:
            case WORD_TO_LWORD:
            // Widening from 16 to 64 bits, again with TIME routed as a 64-bit target.
            case WORD_TO_ULINT:
            case WORD_TO_LINT:
            case WORD_TO_TIME:
            case UINT_TO_LWORD:
            case UINT_TO_ULINT:
            case UINT_TO_LINT:
            case UINT_TO_TIME:
            case INT_TO_LWORD:
            case INT_TO_ULINT:
            case INT_TO_LINT:
            case INT_TO_TIME: {
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            // targetType is ALWAYS DWord:
            case DWORD_TO_UDINT:
            // Same-width 32-bit pairs among DWORD, UDINT and DINT.
            case DWORD_TO_DINT:
            case UDINT_TO_DWORD:
            case UDINT_TO_DINT:
            case DINT_TO_DWORD:
            case DINT_TO_UDINT: {
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }
            // targetType is ALWAYS LWord:
            case DWORD_TO_LWORD:
            // Widening from 32 to 64 bits through the same generic generator.
            case DWORD_TO_ULINT:
            case DWORD_TO_LINT:
            case DWORD_TO_TIME:
            case UDINT_TO_LWORD:
            case UDINT_TO_ULINT:
            case UDINT_TO_LINT:
            case UDINT_TO_TIME:
            case DINT_TO_LWORD:
            case DINT_TO_ULINT:
            case DINT_TO_LINT:
            case DINT_TO_TIME: {
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            // targetType is ALWAYS LWord:
            case LWORD_TO_ULINT:
            // Same-width 64-bit pairs. TIME_OF_DAY, DATE and DATE_AND_TIME sources sit beside
            // LWORD, ULINT and LINT, so the code treats all of them as 64-bit values when
            // converting to a 64-bit integer or TIME.
            case LWORD_TO_LINT:
            case LWORD_TO_TIME:
            case ULINT_TO_LWORD:
            case ULINT_TO_LINT:
            case ULINT_TO_TIME:
            case LINT_TO_LWORD:
            case LINT_TO_ULINT:
            case LINT_TO_TIME:
            case TIME_TO_LWORD:
            case TIME_TO_ULINT:
            case TIME_TO_LINT:
            case TIME_OF_DAY_TO_LWORD:
            case TIME_OF_DAY_TO_ULINT:
            case TIME_OF_DAY_TO_LINT:
            case TIME_OF_DAY_TO_TIME:
            case DATE_TO_LWORD:
            case DATE_TO_ULINT:
            case DATE_TO_LINT:
            case DATE_TO_TIME:
            case DATE_AND_TIME_TO_LWORD:
            case DATE_AND_TIME_TO_ULINT:
            case DATE_AND_TIME_TO_LINT:
            case DATE_AND_TIME_TO_TIME: {
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            //###################################################################
            //Narrowing Integers from higher order data types to lower order with correct sign handling:
            //###################################################################
            // targetType is ALWAYS Byte or int smaller:
            case WORD_TO_BYTE:
            // Narrowing uses a separate generator for each source-width to target-width pair:
            // 16To8, 32To8, 32To16, 64To8, 64To16 and 64To32. The generic Conv_PC_ICR is never
            // used for a narrowing pair. This block handles every 16-bit source to every 8-bit
            // target.
            case WORD_TO_USINT:
            case WORD_TO_SINT:
            case UINT_TO_BYTE:
            case UINT_TO_USINT:
            case UINT_TO_SINT:
            case INT_TO_BYTE:
            case INT_TO_USINT:
            case INT_TO_SINT: {
                result.addStatement(Conv_PC_16To8_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            // targetType is ALWAYS Byte or int smaller:
            case DWORD_TO_BYTE:
            // Every 32-bit source to every 8-bit target.
            case DWORD_TO_USINT:
            case DWORD_TO_SINT:
            case UDINT_TO_BYTE:
            case UDINT_TO_USINT:
            case UDINT_TO_SINT:
            case DINT_TO_BYTE:
            case DINT_TO_USINT:
            case DINT_TO_SINT: {
                result.addStatement(Conv_PC_32To8_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            // targetType is ALWAYS Word or int smaller:
            case DWORD_TO_WORD:
            // Every 32-bit source to every 16-bit target.
            case DWORD_TO_UINT:
            case DWORD_TO_INT:
            case UDINT_TO_WORD:
            case UDINT_TO_UINT:
            case UDINT_TO_INT:
            case DINT_TO_WORD:
            case DINT_TO_UINT:
            case DINT_TO_INT: {
                result.addStatement(Conv_PC_32To16_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            // targetType is ALWAYS Byte or int smaller:
            case LWORD_TO_BYTE:
            // Every 64-bit source to every 8-bit target. The time and date types are listed as
            // 64-bit sources here, consistent with the widening block above.
            case LWORD_TO_USINT:
            case LWORD_TO_SINT:
            case ULINT_TO_BYTE:
            case ULINT_TO_USINT:
            case ULINT_TO_SINT:
            case LINT_TO_BYTE:
            case LINT_TO_USINT:
            case LINT_TO_SINT:
            case TIME_TO_BYTE:
            case TIME_TO_USINT:
            case TIME_TO_SINT:
            case TIME_OF_DAY_TO_BYTE:
            case TIME_OF_DAY_TO_USINT:
            case TIME_OF_DAY_TO_SINT:
            case DATE_TO_BYTE:
            case DATE_TO_USINT:
            case DATE_TO_SINT:
            case DATE_AND_TIME_TO_BYTE:
            case DATE_AND_TIME_TO_USINT:
            case DATE_AND_TIME_TO_SINT: {
                result.addStatement(Conv_PC_64To8_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            // targetType is ALWAYS Word or int smaller:
            case LWORD_TO_WORD:
            // Every 64-bit source, time and date types included, to every 16-bit target.
            case LWORD_TO_UINT:
            case LWORD_TO_INT:
            case ULINT_TO_WORD:
            case ULINT_TO_UINT:
            case ULINT_TO_INT:
            case LINT_TO_WORD:
            case LINT_TO_UINT:
            case LINT_TO_INT:
            case TIME_TO_WORD:
            case TIME_TO_UINT:
            case TIME_TO_INT:
            case TIME_OF_DAY_TO_WORD:
            case TIME_OF_DAY_TO_UINT:
            case TIME_OF_DAY_TO_INT:
            case DATE_TO_WORD:
            case DATE_TO_UINT:
            case DATE_TO_INT:
            case DATE_AND_TIME_TO_WORD:
            case DATE_AND_TIME_TO_UINT:
            case DATE_AND_TIME_TO_INT: {
                result.addStatement(Conv_PC_64To16_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            // targetType is ALWAYS DWord or int smaller:
            case LWORD_TO_DWORD:
            // Every 64-bit source, time and date types included, to every 32-bit target.
            case LWORD_TO_UDINT:
            case LWORD_TO_DINT:
            case ULINT_TO_DWORD:
            case ULINT_TO_UDINT:
            case ULINT_TO_DINT:
            case LINT_TO_DWORD:
            case LINT_TO_UDINT:
            case LINT_TO_DINT:
            case TIME_TO_DWORD:
            case TIME_TO_UDINT:
            case TIME_TO_DINT:
            case TIME_OF_DAY_TO_DWORD:
            case TIME_OF_DAY_TO_UDINT:
            case TIME_OF_DAY_TO_DINT:
            case DATE_TO_DWORD:
            case DATE_TO_UDINT:
            case DATE_TO_DINT:
            case DATE_AND_TIME_TO_DWORD:
            case DATE_AND_TIME_TO_UDINT:
            case DATE_AND_TIME_TO_DINT: {
                result.addStatement(Conv_PC_64To32_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            // Only the equal-width pairs REAL to DWORD and LREAL to LWORD reach this node, which
            // is built with its constructor rather than a Generator. Mismatched pairs such as
            // REAL_TO_LWORD and LREAL_TO_DWORD are in the unsupported list at the end.
            case REAL_TO_DWORD:
            case LREAL_TO_LWORD: {
                result.addStatement(new Conv_PC_RealToNum_ICR(lineNumber, target, source, tce));
                return result;
            }

            // Only equal-width fixed-point to bit-string pairs use the generic generator.
            // FIXED_TO_WORD, LFIXED_TO_DWORD and the other mismatched pairs throw further down.
            case FIXED_TO_DWORD:
            case LFIXED_TO_LWORD: {
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }
            case DWORD_TO_FIXED:
            // As with the reverse direction, only equal widths are handled here. DWORD_TO_LFIXED
            // and LWORD_TO_FIXED throw further down.
            case LWORD_TO_LFIXED: {
                // is a straight forward bit-to-bit conversion, Integer part of Fixed is the only same part
                result.addStatement(Conv_PC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            //###################################################################
            //conversions to Integer
            //###################################################################
            case REAL_TO_USINT:
            // REAL reaches only USINT, UINT, SINT, INT and DINT through this generator.
            // REAL_TO_UDINT, REAL_TO_ULINT and REAL_TO_LINT are in the unsupported list, and
            // REAL_TO_DWORD was handled above.
            case REAL_TO_UINT:
            case REAL_TO_SINT:
            case REAL_TO_INT:
            case REAL_TO_DINT:{
                result.addStatement(Conv_R2NC_ICR.Generator.create(lineNumber, target, source, tce, this.codeGenerator));
                return result;
            }
            // Makes the same Conv_R2NC_ICR call as the REAL block for the same five targets.
            // LREAL_TO_UDINT, LREAL_TO_ULINT and LREAL_TO_LINT likewise throw further down.
            case LREAL_TO_USINT:
            case LREAL_TO_UINT:
            case LREAL_TO_SINT:
            case LREAL_TO_INT:
            case LREAL_TO_DINT: {
                result.addStatement(Conv_R2NC_ICR.Generator.create(lineNumber, target, source, tce, this.codeGenerator));
                return result;
            }

            //###################################################################
            // Fixed to Integer conversion
            //###################################################################
            case FIXED_TO_USINT:
            // Both FIXED and LFIXED reach all eight signed and unsigned integer widths through one
            // generator, which also receives the code generator.
            case FIXED_TO_UINT:
            case FIXED_TO_UDINT:
            case FIXED_TO_ULINT:
            case FIXED_TO_SINT:
            case FIXED_TO_INT:
            case FIXED_TO_DINT:
            case FIXED_TO_LINT:
            case LFIXED_TO_USINT:
            case LFIXED_TO_UINT:
            case LFIXED_TO_UDINT:
            case LFIXED_TO_ULINT:
            case LFIXED_TO_SINT:
            case LFIXED_TO_INT:
            case LFIXED_TO_DINT:
            case LFIXED_TO_LINT: {
                result.addStatement(Conv_Fixed2NC_ICR.Generator.create(lineNumber, target, source, tce, this.codeGenerator));
                return result;
            }

            //###################################################################
            // REAL to LREAL conversion
            //###################################################################
            case REAL_TO_LREAL:
            // Converts in both directions between the two real widths with one generator; the enum
            // value tells the direction.
            case LREAL_TO_REAL: {
                result.addStatement(Conv_R2R_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            //###################################################################
            // Integer to REAL conversion
            //###################################################################
            case USINT_TO_REAL:
            // Not every integer-to-real pair is here. DINT and UDINT reach only LREAL, and ULINT,
            // LINT and the 32-bit sources to REAL are all in the unsupported list. For example,
            // DINT_TO_LREAL is generated but DINT_TO_REAL throws.
            case USINT_TO_LREAL:
            case UINT_TO_REAL:
            case UINT_TO_LREAL:
            case UDINT_TO_LREAL:
            case SINT_TO_REAL:
            case SINT_TO_LREAL:
            case INT_TO_REAL:
            case INT_TO_LREAL:
            case DINT_TO_LREAL: {
                // PPC builds generates wrong results --> fixed in PPC_ToRealConversionBuilder
                if (this.codeGenerator.getVariations().ppcRealConversionFix()) {
                    result.addStatementList(new PPC_ToRealConversionBuilder(lineNumber, this.codeGenerator).create(source, target, tce));
                    return result;
                }
                // Default path when the variation flag is off: a single generic integer-to-real
                // node.
                result.addStatement(Conv_N2R_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            case BOOL_TO_REAL:
            case BOOL_TO_LREAL: {
                // BOOL to either real width uses its own generator. BOOL to the time and date
                // types is in the unsupported list.
                result.addStatement(Conv_B2R_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            case BOOL_TO_FIXED:
            case BOOL_TO_LFIXED:{
                // BOOL to either fixed-point width uses its own generator.
                result.addStatement(Conv_B2Fixed_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }


            case REAL_TO_BOOL:
            case LREAL_TO_BOOL: {
                // Only the real types convert to BOOL here. TIME, TIME_OF_DAY, DATE and
                // DATE_AND_TIME to BOOL throw further down.
                result.addStatement(Conv_R2B_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }



            case DWORD_TO_REAL:
            case LWORD_TO_LREAL: {
                // Unlike most cases, the target gets an explicit DeclareICR before the conversion
                // node, as in the DATE and DATE_AND_TIME_TO_TIME_OF_DAY cases. Only the
                // equal-width pairs DWORD to REAL and LWORD to LREAL take this path.
                result.addStatement(new DeclareICR(lineNumber, target));
                result.addStatement(Conv_PCC_WordPatternToReal_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            //###################################################################
            // BOOL/BIT to Int
            //###################################################################
            case BOOL_TO_BYTE:
            case BOOL_TO_WORD:
            case BOOL_TO_DWORD:
            case BOOL_TO_LWORD:
            case BOOL_TO_USINT:
            case BOOL_TO_UINT:
            case BOOL_TO_UDINT:
            case BOOL_TO_ULINT:
            case BOOL_TO_SINT:
            case BOOL_TO_INT:
            case BOOL_TO_DINT:
            case BOOL_TO_LINT:
                // This block has no braces. The return right after the single addStatement stops
                // it from falling into the next group of labels.
                result.addStatement(Conv_B2P_ICR.Generator.create(lineNumber, target, source, tce));
                return result;

            //###################################################################
            // Int to BOOL/BIT
            //###################################################################
            case BYTE_TO_BOOL:
            case WORD_TO_BOOL:
            case DWORD_TO_BOOL:
            case LWORD_TO_BOOL:
            case USINT_TO_BOOL:
            case UINT_TO_BOOL:
            case UDINT_TO_BOOL:
            case ULINT_TO_BOOL:
            case SINT_TO_BOOL:
            case INT_TO_BOOL:
            case DINT_TO_BOOL:
            case LINT_TO_BOOL:
            case FIXED_TO_BOOL:
            case LFIXED_TO_BOOL:
                // Covers every bit-string and integer width plus both fixed-point types. Like the
                // block above, it relies on its own return to avoid fall-through.
                result.addStatement(Conv_P2B_ICR.Generator.create(lineNumber, target, source, tce));
                return result;

            //###################################################################
            // DATE
            //###################################################################
            case LWORD_TO_DATE:
            case ULINT_TO_DATE:
            case LINT_TO_DATE:
            case TIME_TO_DATE:
            case TIME_OF_DAY_TO_DATE:
            case DATE_AND_TIME_TO_DATE: {
                // The target is declared here, and the helper later assigns it inside its ELSE
                // branch. Only 64-bit sources reach this path; every 8-, 16- and 32-bit source to
                // DATE is in the unsupported list.
                result.addStatement(new DeclareICR(lineNumber, target));
                result.addStatementList(buildDateConversion(tce, lineNumber, target, source));
                return result;
            }

            //###################################################################
            // TIME_OF_DAY
            //###################################################################
            case BYTE_TO_TIME_OF_DAY:
            case BYTE_TO_DATE_AND_TIME:
            case USINT_TO_TIME_OF_DAY:
            case USINT_TO_DATE_AND_TIME:
            case SINT_TO_TIME_OF_DAY:
            case SINT_TO_DATE_AND_TIME:
            {
                // Integer sources of every width convert to TIME_OF_DAY and DATE_AND_TIME through
                // the single generator Conv_PCC_ICR, unlike the DATE target, which needs the
                // helper.
                result.addStatement(Conv_PCC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }
            case WORD_TO_TIME_OF_DAY:
            case WORD_TO_DATE_AND_TIME:
            case UINT_TO_TIME_OF_DAY:
            case UINT_TO_DATE_AND_TIME:
            case INT_TO_TIME_OF_DAY:
            case INT_TO_DATE_AND_TIME: {
                // Same Conv_PCC_ICR call for the 16-bit sources.
                result.addStatement(Conv_PCC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            case DWORD_TO_TIME_OF_DAY:
            case DWORD_TO_DATE_AND_TIME:
            case UDINT_TO_TIME_OF_DAY:
            case UDINT_TO_DATE_AND_TIME:
            case DINT_TO_TIME_OF_DAY:
            case DINT_TO_DATE_AND_TIME:
            {
                // Same Conv_PCC_ICR call for the 32-bit sources.
                result.addStatement(Conv_PCC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            case LWORD_TO_TIME_OF_DAY:
            case LWORD_TO_DATE_AND_TIME:
            case ULINT_TO_TIME_OF_DAY:
            case ULINT_TO_DATE_AND_TIME:
            case LINT_TO_TIME_OF_DAY:
            case LINT_TO_DATE_AND_TIME:
            case TIME_TO_TIME_OF_DAY:
            case TIME_TO_DATE_AND_TIME:
            case TIME_OF_DAY_TO_DATE_AND_TIME:
            case DATE_TO_TIME_OF_DAY:
            case DATE_TO_DATE_AND_TIME: {
                // Besides the 64-bit integers, this block takes TIME, TIME_OF_DAY to
                // DATE_AND_TIME, and DATE to TIME_OF_DAY or DATE_AND_TIME. Only the reverse
                // DATE_AND_TIME to TIME_OF_DAY goes through a helper instead.
                result.addStatement(Conv_PCC_ICR.Generator.create(lineNumber, target, source, tce));
                return result;
            }

            //###################################################################
            // DATE_AND_TIME
            //###################################################################
            case DATE_AND_TIME_TO_TIME_OF_DAY: {
                // This is the only case that uses buildTimeOfDayConversion. As in the DATE path,
                // the target is declared before the helper's statements, because the helper's MOD
                // call writes into it.
                result.addStatement(new DeclareICR(lineNumber, target));
                result.addStatementList(buildTimeOfDayConversion(tce, lineNumber, target, source));
                return result;
            }

            case FIXED_TO_REAL:
            case FIXED_TO_LREAL:
            case LFIXED_TO_LREAL:
            case LFIXED_TO_REAL: {
                // Covers both fixed-point widths to both real widths, including the mixed pairs
                // FIXED to LREAL and LFIXED to REAL.
                result.addStatement(Conv_Fixed2R_ICR.Generator.create(lineNumber, target, source, tce, this.codeGenerator));
                return result;
            }

            case REAL_TO_FIXED:
            case REAL_TO_LFIXED:
            case LREAL_TO_FIXED:
            case LREAL_TO_LFIXED: {
                // Covers both real widths to both fixed-point widths, including the mixed pairs.
                result.addStatement(Conv_R2Fixed_ICR.Generator.create(lineNumber, target, source, tce, this.codeGenerator));
                return result;
            }

            case SINT_TO_FIXED:
            case SINT_TO_LFIXED:
            case INT_TO_FIXED:
            case INT_TO_LFIXED:
            case DINT_TO_LFIXED:
            case USINT_TO_FIXED:
            case USINT_TO_LFIXED:
            case UINT_TO_LFIXED: {
                // Integer-to-fixed conversions are split across two generators. Here: SINT, INT
                // and USINT to either width, plus DINT and UINT to LFIXED. The remaining pairs,
                // for example UINT_TO_FIXED, go to Conv_N2FixedC_ICR below.
                result.addStatement(Conv_N2Fixed_ICR.Generator.create(lineNumber, target, source, tce, this.codeGenerator));
                return result;
            }
            case DINT_TO_FIXED:
            case LINT_TO_FIXED:
            case LINT_TO_LFIXED:
            case UINT_TO_FIXED:
            case UDINT_TO_FIXED:
            case UDINT_TO_LFIXED:
            case ULINT_TO_FIXED:
            case ULINT_TO_LFIXED: {
                // Conv_N2FixedC_ICR takes DINT, UINT, UDINT, ULINT and LINT to FIXED, and UDINT,
                // ULINT and LINT to LFIXED. Moving a label between these two blocks changes which
                // generator runs.
                result.addStatement(Conv_N2FixedC_ICR.Generator.create(lineNumber, target, source, tce, this.codeGenerator));
                return result;
            }
            case LFIXED_TO_FIXED:
            case FIXED_TO_LFIXED: {
                // Converts in both directions between the two fixed-point widths with one
                // generator that also receives the code generator.
                result.addStatement(Conv_Fixed2Fixed_ICR.Generator.create(lineNumber, target, source, tce, this.codeGenerator));
                return result;
            }


            case WSTRING_TO_LFIXED:
            // Every conversion to or from STRING or WSTRING lands here and throws. No statement
            // list is returned for them.
            case WSTRING_TO_FIXED:
            case STRING_TO_LFIXED:
            case STRING_TO_FIXED:
            case WSTRING_TO_LREAL:
            case STRING_TO_LREAL:
            case WSTRING_TO_REAL:
            case STRING_TO_REAL:
            case WSTRING_TO_TIME_OF_DAY:
            case STRING_TO_TIME_OF_DAY:
            case WSTRING_TO_DATE_AND_TIME:
            case STRING_TO_DATE_AND_TIME:
            case WSTRING_TO_DATE:
            case STRING_TO_DATE:
            case WSTRING_TO_TIME:
            case STRING_TO_TIME:
            case WSTRING_TO_LINT:
            case STRING_TO_LINT:
            case WSTRING_TO_DINT:
            case STRING_TO_DINT:
            case WSTRING_TO_INT:
            case STRING_TO_INT:
            case WSTRING_TO_SINT:
            case STRING_TO_SINT:
            case WSTRING_TO_ULINT:
            case STRING_TO_ULINT:
            case WSTRING_TO_UDINT:
            case STRING_TO_UDINT:
            case WSTRING_TO_UINT:
            case STRING_TO_UINT:
            case WSTRING_TO_USINT:
            case STRING_TO_USINT:
            case WSTRING_TO_LWORD:
            case STRING_TO_LWORD:
            case WSTRING_TO_DWORD:
            case STRING_TO_DWORD:
            case WSTRING_TO_WORD:
            case STRING_TO_WORD:
            case WSTRING_TO_BYTE:
            case STRING_TO_BYTE:
            case WSTRING_TO_BOOL:
            case STRING_TO_BOOL:
            case WSTRING_TO_STRING:
            case STRING_TO_WSTRING:
            case LREAL_TO_WSTRING:
            case LREAL_TO_STRING:
            case LFIXED_TO_WSTRING:
            case LFIXED_TO_STRING:
            case FIXED_TO_WSTRING:
            case FIXED_TO_STRING:
            case REAL_TO_WSTRING:
            case REAL_TO_STRING:
            case DATE_AND_TIME_TO_WSTRING:
            case DATE_AND_TIME_TO_STRING:
            case DATE_TO_WSTRING:
            case DATE_TO_STRING:
            case TIME_OF_DAY_TO_WSTRING:
            case TIME_OF_DAY_TO_STRING:
            case TIME_TO_WSTRING:
            case TIME_TO_STRING:
            case LINT_TO_WSTRING:
            case LINT_TO_STRING:
            case DINT_TO_WSTRING:
            case DINT_TO_STRING:
            case INT_TO_WSTRING:
            case INT_TO_STRING:
            case SINT_TO_WSTRING:
            case SINT_TO_STRING:
            case ULINT_TO_WSTRING:
            case ULINT_TO_STRING:
            case UDINT_TO_WSTRING:
            case UDINT_TO_STRING:
            case UINT_TO_WSTRING:
            case UINT_TO_STRING:
            case USINT_TO_WSTRING:
            case USINT_TO_STRING:
            case LWORD_TO_WSTRING:
            case LWORD_TO_STRING:
            case DWORD_TO_WSTRING:
            case DWORD_TO_STRING:
            case WORD_TO_WSTRING:
            case WORD_TO_STRING:
            case BYTE_TO_WSTRING:
            case BYTE_TO_STRING:
            case BOOL_TO_WSTRING:
            case BOOL_TO_STRING:
                throw new InternalCompilerException("The datatype 'STRING/WSTRING' and its conversions are not supported yet.");

            case DATE_AND_TIME_TO_FIXED:
            // Fixed-point pairs with time and date types, and fixed-point pairs with bit strings
            // of a different width, throw with a message that names the conversion.
            case DATE_AND_TIME_TO_LFIXED:
            case DATE_TO_FIXED:
            case DATE_TO_LFIXED:
            case TIME_OF_DAY_TO_FIXED:
            case TIME_OF_DAY_TO_LFIXED:
            case LFIXED_TO_DT:
            case FIXED_TO_DT:
            case LFIXED_TO_TOD:
            case FIXED_TO_TOD:
            case LFIXED_TO_DATE:
            case FIXED_TO_DATE:
            case FIXED_TO_TIME:
            case LFIXED_TO_TIME:
            case FIXED_TO_LWORD:
            case FIXED_TO_WORD:
            case FIXED_TO_BYTE:
            case DWORD_TO_LFIXED:
            case BYTE_TO_FIXED:
            case BYTE_TO_LFIXED:
            case WORD_TO_FIXED:
            case LWORD_TO_FIXED:
            case WORD_TO_LFIXED:
            case LFIXED_TO_WORD:
            case LFIXED_TO_DWORD:
            case LFIXED_TO_BYTE:
            case TIME_TO_FIXED:
            case TIME_TO_LFIXED:
                throw new InternalCompilerException("The FixedPoint conversion '" + tce.getConversionName() + "' is not supported.");

            case BOOL_TO_TIME:
            // The remaining unsupported pairs, mostly real, time and date combinations not routed
            // above, throw with the conversion name in the message.
            case BOOL_TO_TIME_OF_DAY:
            case BOOL_TO_DATE:
            case BOOL_TO_DATE_AND_TIME:
            case BYTE_TO_DATE:
            case BYTE_TO_REAL:
            case BYTE_TO_LREAL:
            case WORD_TO_DATE:
            case WORD_TO_REAL:
            case WORD_TO_LREAL:
            case DWORD_TO_DATE:
            case DWORD_TO_LREAL:
            case LWORD_TO_REAL:
            case USINT_TO_DATE:
            case UINT_TO_DATE:
            case UDINT_TO_DATE:
            case UDINT_TO_REAL:
            case ULINT_TO_REAL:
            case ULINT_TO_LREAL:
            case SINT_TO_DATE:
            case INT_TO_DATE:
            case DINT_TO_DATE:
            case DINT_TO_REAL:
            case LINT_TO_REAL:
            case LINT_TO_LREAL:
            case TIME_TO_BOOL:
            case TIME_TO_REAL:
            case TIME_TO_LREAL:
            case TIME_OF_DAY_TO_BOOL:
            case TIME_OF_DAY_TO_REAL:
            case TIME_OF_DAY_TO_LREAL:
            case DATE_TO_BOOL:
            case DATE_TO_REAL:
            case DATE_TO_LREAL:
            case DATE_AND_TIME_TO_BOOL:
            case DATE_AND_TIME_TO_REAL:
            case DATE_AND_TIME_TO_LREAL:
            case REAL_TO_BYTE:
            case REAL_TO_WORD:
            case REAL_TO_LWORD:
            case REAL_TO_UDINT:
            case REAL_TO_ULINT:
            case REAL_TO_LINT:
            case REAL_TO_TIME:
            case REAL_TO_TIME_OF_DAY:
            case REAL_TO_DATE:
            case REAL_TO_DATE_AND_TIME:
            case LREAL_TO_BYTE:
            case LREAL_TO_WORD:
            case LREAL_TO_DWORD:
            case LREAL_TO_UDINT:
            case LREAL_TO_ULINT:
            case LREAL_TO_LINT:
            case LREAL_TO_TIME:
            case LREAL_TO_TIME_OF_DAY:
            case LREAL_TO_DATE:
            case LREAL_TO_DATE_AND_TIME:
                throw new InternalCompilerException("The conversion '" + tce.getConversionName() + "' is not supported.");
        }
        // Reached only for an enum constant that is named in no case label above.
        return null;
    }


    /**
     * Builds the statements that truncate a 64-bit value down to a whole multiple of one day and
     * assign the result to target. The caller must already have declared target. For a source of
     * 200,000,000,000 the remainder is 27,200,000,000, so target receives 172,800,000,000. A
     * negative source takes the error branch instead, and target is not assigned.
     */
    private StatementListICR buildDateConversion(TypeConvertEnum tce, long lineNumber, IICROperand target, IICROperand source) {
        StatementListICR result = new StatementListICR();
        // The comment node brackets the generated sequence, matching the END comment at the
        // bottom.
        result.addStatement(new CommentICR(lineNumber, String.format("P2D conversion: %s", tce)));
        // All temporaries, the zero literal and the divisor literal use LINT, so the comparison
        // and the MOD operate in 64 bits.
        IType type = InternalTypes.lookupType(ETypes.LINT.getTypeName());
        // A binary or unary expression whose type is a bit string is wrapped in a
        // ConversionExpressionICR built from its own type before any other use. This step is
        // absent from the TIME_OF_DAY helper.
        if (((source instanceof BinaryExpressionICR) || (source instanceof UnaryExpressionICR)) && source.getType().isAnyBit()) {
            source = new ConversionExpressionICR(source.getType(), source);
        }
        // A literal is copied into the temporary even when it is already LINT. A non-literal LINT
        // operand is used as it is, so in that case the source expression is referenced directly
        // by the comparison, the MOD and the subtraction.
        if (source instanceof IntegerLiteralICR || source.getType().getTypeQualifier() != ETypes.LINT) {
            //Create Temporary: DIVIDEND
            IICROperand dividendTemp = this.codeGenerator.createTemporaryVariable(type, false, ETemporaryVariablePrefix.DIVIDEND);
            // conversion to dividendTempType if needed
            if (source.getType().getTypeQualifier() != ETypes.LINT) {
                // Widens the non-LINT source to LINT inside the declare-and-assign, so the
                // temporary holds a 64-bit value.
                ConversionExpressionICR conversion = new ConversionExpressionICR();
                conversion.addOperand(source);
                conversion.setResultType(type);
                source = conversion;
            }
            // The temporary is declared and assigned before the IF, so both branches read the same
            // stored value.
            DeclareAndAssignICR assignment = new DeclareAndAssignICR(lineNumber);
            assignment.addOperand(dividendTemp);
            assignment.addOperand(source);
            result.addStatement(assignment);
            // From here on every use of source refers to the temporary, not the original
            // expression.
            source = dividendTemp;
        }
        // The zero literal is LINT-typed to match the operand it is compared with.
        IntegerLiteralICR zero = new IntegerLiteralICR(type, BigInteger.ZERO);
        BinaryExpressionICR comparison = new BinaryExpressionICR(source, zero, new LtOperatorICR());
        // The FIRST branch holds the negative check. At run time it raises
        // CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE instead of producing a value.
        IfBranchICR firstBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST);
        firstBranch.addOperand(comparison);
        firstBranch.addStatement(new ErrorSystemFunctionICR(lineNumber, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE));

        // The NOT_FIRST branch holds the actual conversion; it runs only when source is zero or
        // greater.
        IfBranchICR otherBranch = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST);
        // The divisor is 24·60·60 seconds times 1000·1000. The first four factors give 86,400,000,
        // which still fits in an int, and the final 1000L makes the product the long value
        // 86,400,000,000.
        IntegerLiteralICR divisorLiteral = new IntegerLiteralICR(type, BigInteger.valueOf(24 * 60 * 60 * 1000 * 1000L));
        InternalVariableICR divisorVar = this.codeGenerator.createTemporaryVariable(type, false, ETemporaryVariablePrefix.DIVISOR);
        DeclareAndAssignICR divisorDeclare = new DeclareAndAssignICR(lineNumber);
        divisorDeclare.addOperand(divisorVar);
        divisorDeclare.addOperand(divisorLiteral);
        otherBranch.addStatement(divisorDeclare);
        // The remainder temporary is declared without a value because the MOD call writes it as
        // its first operand.
        InternalVariableICR remainderVar = this.codeGenerator.createTemporaryVariable(type, false, ETemporaryVariablePrefix.FRV);
        DeclareICR remainderDeclare = new DeclareICR(lineNumber);
        remainderDeclare.addOperand(remainderVar);
        otherBranch.addStatement(remainderDeclare);
        // Operand order is result, dividend, divisor; the operation type is taken from the LINT
        // divisor.
        ModSystemFunctionICR modCall = new ModSystemFunctionICR(lineNumber);
        modCall.addOperand(remainderVar);
        modCall.addOperand(source);
        modCall.addOperand(divisorVar);
        modCall.setOperationType(divisorVar.getType());
        otherBranch.addStatement(modCall);
        // Subtracting the remainder from the dividend clears the part below one day, e.g.
        // 200,000,000,000 − 27,200,000,000 = 172,800,000,000.
        BinaryExpressionICR subtraction = new BinaryExpressionICR(source, remainderVar, new SubOperatorICR());
        ConversionExpressionICR subConversion = new ConversionExpressionICR();
        subConversion.addOperand(subtraction);
        // The LINT difference is converted to target's own type before being assigned.
        subConversion.setResultType(target.getType());
        otherBranch.addStatement(new AssignStatementICR(lineNumber, target, subConversion));

        // Branch order matters: the negative check must be FIRST for the conversion to sit in the
        // NOT_FIRST position.
        IfStatementICR ifStatement = new IfStatementICR(lineNumber);
        ifStatement.addBranch(firstBranch);
        ifStatement.addBranch(otherBranch);
        result.addStatement(ifStatement);
        // After the IF, a TemporaryResultStatementICR on target is appended, followed by the
        // closing comment.
        result.addStatement(new TemporaryResultStatementICR(target));
        result.addStatement(new CommentICR(lineNumber, "P2D conversion END"));
        return result;
    }

    /**
     * Builds the statements that keep only the part of a 64-bit value below one day and write it
     * into target. Unlike the DATE helper, there is no subtraction, and the MOD result goes
     * straight into target. For a source of 200,000,000,000, target receives 27,200,000,000. A
     * negative source raises the range error. The caller must declare target first.
     */
    private StatementListICR buildTimeOfDayConversion(TypeConvertEnum tce, long lineNumber, IICROperand target, IICROperand source) {
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(lineNumber, String.format("P2TD conversion: %s", tce)));
        IType type = InternalTypes.lookupType(ETypes.LINT.getTypeName());
        // Same normalisation as in the DATE helper: a literal, or any source not of LINT type, is
        // stored in a LINT DIVIDEND temporary, widened when needed. The bit-expression wrapping
        // done there is absent here.
        if (source instanceof IntegerLiteralICR || source.getType().getTypeQualifier() != ETypes.LINT) {
            //Create Temporary: DIVIDEND
            IICROperand dividendTemp = this.codeGenerator.createTemporaryVariable(type, false, ETemporaryVariablePrefix.DIVIDEND);
            // conversion to dividendTempType if needed
            if (source.getType().getTypeQualifier() != ETypes.LINT) {
                ConversionExpressionICR conversion = new ConversionExpressionICR();
                conversion.addOperand(source);
                conversion.setResultType(type);
                source = conversion;
            }
            DeclareAndAssignICR assignment = new DeclareAndAssignICR(lineNumber);
            assignment.addOperand(dividendTemp);
            assignment.addOperand(source);
            result.addStatement(assignment);
            source = dividendTemp;
        }
        // The negative check mirrors the DATE helper and raises the same out-of-range error code.
        IntegerLiteralICR zero = new IntegerLiteralICR(type, BigInteger.ZERO);
        BinaryExpressionICR comparison = new BinaryExpressionICR(source, zero, new LtOperatorICR());
        IfBranchICR firstBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST);
        firstBranch.addOperand(comparison);
        firstBranch.addStatement(new ErrorSystemFunctionICR(lineNumber, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE));

        // The divisor is the same one-day constant, 86,400,000,000, held in its own LINT
        // temporary.
        IfBranchICR otherBranch = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST);
        IntegerLiteralICR divisorLiteral = new IntegerLiteralICR(type, BigInteger.valueOf(24 * 60 * 60 * 1000 * 1000L));
        InternalVariableICR divisorVar = this.codeGenerator.createTemporaryVariable(type, false, ETemporaryVariablePrefix.DIVISOR);
        DeclareAndAssignICR divisorDeclare = new DeclareAndAssignICR(lineNumber);
        divisorDeclare.addOperand(divisorVar);
        divisorDeclare.addOperand(divisorLiteral);
        otherBranch.addStatement(divisorDeclare);
        ModSystemFunctionICR modCall = new ModSystemFunctionICR(lineNumber);
        // Target is the MOD result operand, so the remainder itself becomes the converted value
        // without an intermediate temporary.
        modCall.addOperand(target);
        modCall.addOperand(source);
        modCall.addOperand(divisorVar);
        modCall.setOperationType(divisorVar.getType());
        otherBranch.addStatement(modCall);
        // Same branch order as in the DATE helper: error check first, conversion second.
        IfStatementICR ifStatement = new IfStatementICR(lineNumber);
        ifStatement.addBranch(firstBranch);
        ifStatement.addBranch(otherBranch);
        result.addStatement(ifStatement);
        // Target is again passed to a TemporaryResultStatementICR after the IF, before the closing
        // comment.
        result.addStatement(new TemporaryResultStatementICR(target));
        result.addStatement(new CommentICR(lineNumber, "P2TD conversion END"));
        return result;
    }

}
