package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Checks that the subscripts of array variable references in the accumulated
 * update elements are of an ANY_INT type.
 * 
 * Var sections, type elements and global declaration elements are skipped.
 */
public class InvalidArrayIndexFormat extends ErrorSetter {

	public InvalidArrayIndexFormat(AstController controller) {
		super(controller);
	}

	@Override
	public void setErrorsFromCollection() {

		HashSet accumUpdateIdCollection = _astCtrler
				.getDecorationManager().getAccumUpdateIdSet();

		// Only elements whose ids were gathered in the accumulated update set are visited, not the
		// whole tree.
		for (Iterator iterator = _astCtrler
				.getElemById(accumUpdateIdCollection).iterator(); iterator.hasNext();) {

			PElem elem = (PElem) iterator.next();
			elem.apply(this);
		}
	}

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		// The default traversal runs first, so nested array references inside the subscripts are
		// checked before this one.
		super.caseAArrayVariableReference(node);
		PSubscripts subscripts = node.getSubscripts();

		if (subscripts != null) {
			if (!subscripts.getExprList().isEmpty()) {
				// for each subscript
				for (PExpression expression : (LinkedList<PExpression>) (LinkedList) subscripts.getExprList()) {

					// remove any previously set index error before checking again
					removeError(expression,
							ErrorCodes.STATEMENT_INDEX_NOT_ANY_INT);

					if (expression.getType() != null) {
						// A fresh resolver per subscript, so results from one expression never
						// carry over to the next.
						UserDefinedResolver udr = new UserDefinedResolver(
								_astCtrler);
						expression.getType().recogniseType(udr);

						// Any aggregate (array, struct and the like) can never be an integer
						// index, so it is reported without checking the elementary type.
						if (udr.getAggregateType() != null) {
							createANY_INTError(expression);

						} else {

							// if the expression type is determined and is not
							// an ANY_INT, add an index error
							if (!(udr.getElementaryIType() == null
									&& udr.getAggregateType() == null)) {
								// Reached only when the resolver found an elementary type; an
								// expression whose type resolves to neither kind gets no error,
								// since its type is not determined.
								if (!TypeRoleChecker.getInstance().isAnyInt(
										udr.getElementaryIType())) {

									createANY_INTError(expression);
								}
							}
						}
					}
				}
			}
		}
	}

	// if the error is on a statement of a graph, it is reported on the graph
	// node and not on the subscript expression, so needs special processing.
	private void createANY_INTError(PExpression expression) {

		// if graph, need to add the error to the Idable
		if (Utilities.isGraphLanguage(expression)) {

			// In a graph the error is keyed by the node id of the enclosing Idable; this assumes
			// every graph expression has such an ancestor.
			PIdable idable = Utilities.ReverseUpToPIdableLDNode(expression);

			IdableTextError e = new IdableTextError(
					ErrorCodes.STATEMENT_INDEX_NOT_ANY_INT, idable.getNodeId().getText());

			// within an sfc node or parameter the error also gets the
			// position of the expression
			if (Utilities.ReverseUpToPSfcNodeOrParameter(expression) != null) {
				// Only inside an sfc node or parameter does the error also carry the expression's
				// text position; other graph errors point at the node alone.
				TextPosition tp = Utilities.createTextPositionFromNode(expression);
				e.setPosition(tp);
			}

			expression.addError(e);
		}

		else { // add to the statement
			TextPosition tp = Utilities.createTextPositionFromNode(expression);
			expression.addError(new TextError(
					ErrorCodes.STATEMENT_INDEX_NOT_ANY_INT, tp));
		}
	}

	/**
	 * Left empty so the visitor does not descend into global declarations; only statements are
	 * checked.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {

	}

	@Override
	public void caseATypesElem(ATypesElem node) {
	}

	@Override
	public void caseAVarSection(AVarSection node) {
	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
	}

	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
	}

}
