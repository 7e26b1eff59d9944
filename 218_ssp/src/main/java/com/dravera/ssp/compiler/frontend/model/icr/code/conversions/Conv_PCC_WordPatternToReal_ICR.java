/*
 * Reinterprets a DWORD or LWORD bit pattern as a REAL or LREAL value, then checks at runtime for
 * NaN or infinity and raises FLOATING_POINT_INVALID_VALUE if found. For an integer-literal input,
 * the Generator folds a finite pattern into a float literal. The Generator also builds the
 * NaN/infinity if statement and passes it to the private constructor. toString writes the text
 * itself: a braced block holding either a direct assignment or a volatile union that is written as
 * a word and read as a float. The block then contains the stored check, unless disableCheck(true)
 * was called. getNestedICR exposes the check statement, and acceptWalker dispatches to
 * traverseConv_PC_NumToReal_ICR.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsInf32ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsInf64ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsNan32ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsNan64ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Konversion eines Wort-Patterns (DWORD/LWORD) in einen Gleitkommawert,
 * mit anschließender Prüfung auf NaN und Unendlich.
 */
public class Conv_PCC_WordPatternToReal_ICR extends AICRConversion {
	/**
	 * The NaN/infinity if statement built by the Generator. It is printed after the assignment and
	 * returned by getNestedICR.
	 */
	private IfStatementICR nestedStatement;
	/**
	 * Deaktiviert die Ausgabe des NaN/Inf-Checks
	 */
	private boolean checkDisabled = false;

	/**
	 * The check statement arrives fully built. Only the checkDisabled flag can change it
	 * afterwards, through disableCheck.
	 */
	private Conv_PCC_WordPatternToReal_ICR(
			long codeNumber,
			final IICROperand resultOperand,
			final IICROperand inOperand,
			final TypeConvertEnum conversionCommand,
			final IfStatementICR genericIf
	) {
		super();
		super.setCodeNumber(codeNumber);
		super.setResultOperand(resultOperand);
		super.setInOperand(inOperand);
		super.setConversionCommand(conversionCommand);
		this.nestedStatement = genericIf;
	}

	public IfStatementICR getNestedICR() {
		return this.nestedStatement;
	}

	@Override
	public String toString(final int level) {
		final StringBuilder sb = new StringBuilder();
		// Everything is written inside braces, so each __pattern declaration gets its own block.
		sb.append(IcrUtil.indent(level)).append("{\n");

		// A float literal input means the Generator already folded a finite literal pattern, so a
		// plain assignment is enough and no union is needed.
		if (this.getInOperand() instanceof FloatLiteralICR) {
			// Es braucht keine neue Union Struktur, es ist direkt ein Float
			sb.append(IcrUtil.indent(level + 3)).append(this.getResultOperand()).append(" = ").append(this.getInOperand()).append(";\n");
		} else if (this.getConversionCommand() == TypeConvertEnum.DWORD_TO_REAL) {
			// Es braucht neue Struktur für bitweises Weglesen
			sb.append(IcrUtil.indent(level + 3)).append("volatile __PATTERN_CONV_32 __pattern;\n");
			// Writing the 32-bit word member and reading the real member takes over the same bits
			// without a numeric conversion. For example, the pattern 0x3F800000 reads back as 1.0.
			sb.append(IcrUtil.indent(level + 3)).append("__pattern._dword = ").append(this.getInOperand()).append(";\n");
			sb.append(IcrUtil.indent(level + 3)).append(this.getResultOperand()).append(" = __pattern._real").append(";\n");
		} else if (this.getConversionCommand() == TypeConvertEnum.LWORD_TO_LREAL) {
			// Es braucht neue Struktur für bitweises Weglesen
			sb.append(IcrUtil.indent(level + 3)).append("volatile __PATTERN_CONV_64 __pattern;\n");
			// Same idea for 64 bits: the LWORD member is written and the LREAL member is read back
			// from the same storage.
			sb.append(IcrUtil.indent(level + 3)).append("__pattern._lword = ").append(this.getInOperand()).append(";\n");
			sb.append(IcrUtil.indent(level + 3)).append(this.getResultOperand()).append(" = __pattern._lreal").append(";\n");
		}

		// NaN/Inf-Check
		if (!this.checkDisabled) {
			// The check is indented three levels deeper than the braces and comes after the
			// assignment, because it tests the result operand just written.
			sb.append(this.nestedStatement.toString(level + 3));
		}

		sb.append(IcrUtil.indent(level)).append("}\n");

		return sb.toString();
	}

	/**
	 * Passing true drops the check from toString's output only. The stored if statement is kept
	 * and is still returned by getNestedICR.
	 */
	public void disableCheck(boolean b) {
		this.checkDisabled = b;
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_PC_NumToReal_ICR(this);
	}

	public static class Generator {
		/**
		 * @param resultOperand
		 *            REAL- oder LREAL-Operand
		 * @param inOperand
		 *            Wort-Pattern-Operand (DWORD oder LWORD)
		 */
		public static Conv_PCC_WordPatternToReal_ICR create(
				long codeNumber,
				final IICROperand resultOperand,
				IICROperand inOperand,
				final TypeConvertEnum conversionCommand
		) {
			// Captured before a literal input may be replaced below, so the zero used in the NaN
			// comparison keeps the original word type.
			IType sourceType = inOperand.getType(); // Type lookup

			// Check dem Operanden auf Falsche Pattern
			if (inOperand instanceof IntegerLiteralICR) {
				// Wort-Pattern nach IEEE754
				final BigInteger pattern = ((IntegerLiteralICR) inOperand).getValue();
				// LWORD literals are read as 64-bit doubles from longValue. Any other literal is
				// read as a 32-bit float from the low 32 bits given by intValue.
				if (inOperand.getType().getTypeQualifier() == ETypes.LWORD) {
					// Prüfe auf NaN
					Double dT = 0.0;
					dT = Double.longBitsToDouble(pattern.longValue()); // Konvertiere Pattern
					// Only finite, non-NaN patterns are folded. An invalid pattern stays an
					// integer literal, so toString does not take its float-literal branch.
					if (!dT.isInfinite() && !dT.isNaN()) {
						// Es ist ein gültiger Wert, mache ein Float-Literal daraus
						inOperand = new FloatLiteralICR(resultOperand.getType(), dT); // Konvertiere Pattern
					}
				} else {
					// Prüfe auf NaN
					Float f = Float.intBitsToFloat(pattern.intValue()); // Konvertiere Pattern
					if (!f.isInfinite() && !f.isNaN()) {
						// Es ist ein gültiger Wert, mache ein Float-Literal daraus
						inOperand = new FloatLiteralICR(resultOperand.getType(), f.floatValue()); // Konvertiere Pattern
					}
				}
			}

			// Fehlercheck ob resultOperand NaN oder unendlich ist

			// Erzeuge Check-Statement
			final IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
			// Zero is typed as the source word type for the NaN test and as DINT for the infinity
			// test.
			final IntegerLiteralICR zeroOp = new IntegerLiteralICR(sourceType, BigInteger.ZERO);
			final IntegerLiteralICR zeroOpDINT = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DINT.getName()), BigInteger.ZERO);

			BinaryExpressionICR isNanCond = null;
			BinaryExpressionICR isPlusInfCond = null;
			IICROperand isNaN = null;
			IICROperand isInf = null;
			// A REAL result uses the 32-bit helpers. Any other result type, such as LREAL, uses
			// the 64-bit ones.
			if (resultOperand.getType().getTypeQualifier() == ETypes.REAL) {
				// InlineFunktion für Nan
				isNaN = new IsNan32ICR(resultOperand);
				// Inlineisierte ICR-Funktion verwenden (für Infinity)
				isInf = new IsInf32ICR(resultOperand);
			} else {
				// InlineFunktion für Nan
				isNaN = new IsNan64ICR(resultOperand);
				// Inlineisierte ICR-Funktion verwenden (für Infinity)
				isInf = new IsInf64ICR(resultOperand);
			}

			// The branch condition becomes isNaN(result) != 0 || isInf(result) != 0, so a nonzero
			// value from either helper triggers the error call.
			isNanCond = new BinaryExpressionICR(isNaN, zeroOp, new NeOperatorICR());
			isPlusInfCond = new BinaryExpressionICR(isInf, zeroOpDINT, new NeOperatorICR());

			// Gesammtausdruck
			ifBranch.setCondition(new BinaryExpressionICR(
					isNanCond, isPlusInfCond, new LogicalOrOperatorICR()));
			// System-Error bei ungültigem Wert
			ifBranch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE));

			// A single branch with no else, so a valid value passes without further statements.
			final IfStatementICR ifStatement = new IfStatementICR(codeNumber);
			ifStatement.addBranch(ifBranch);

			// Erzeuge Conversion ICR Model
			return new Conv_PCC_WordPatternToReal_ICR(codeNumber, resultOperand, inOperand, conversionCommand, ifStatement);
		}
	}
}
