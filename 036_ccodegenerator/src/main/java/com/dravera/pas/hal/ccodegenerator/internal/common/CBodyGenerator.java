/*
 * Turns one ST or IL source document into its C body listing. It asks the factory for the AST
 * controller, finds the element of the POU named like the document, applies the body-generating
 * visitor to it and joins the visitor's .c texts. The POU's kind is stored in the listing as well.
 * When there is no controller or no such element, an empty listing with no POU type comes back,
 * marked as not successful.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import java.util.ArrayList;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.generators.CPOUsBodyGenerator;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.ssp.compiler.constants.EPouType;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

/**
 * The body generator the compiler calls: the C body (.c) of one ST or IL document, translated from
 * the POU in the factory's AST (the document's texts are added to it when missing).
 */
public class CBodyGenerator implements ICcodeGenerator {

	/**
	 * Name of the last document handled, read back by getPouName; null before the first call.
	 */
	private String pouName;

	@Override
	public ICcodeObject generateCcode(ISourceDocument sourceDoc) {
		pouName = sourceDoc.getName();
		ArrayList<IProblem> errors = new ArrayList<IProblem>();
		AstController astController = CCodeGeneratorFactory.getAstCntrl(sourceDoc, pouName);
		PElem elem = astController == null ? null : GeneratorUtils.getPouElem(astController, pouName);
		if (elem == null) {
			return new CCodeObject(new CBodyCodeListing("", pouName, null), errors, false); //$NON-NLS-1$
		}
		CPOUsBodyGenerator generator = new CPOUsBodyGenerator(astController, pouName, sourceDoc.getDocumentType());
		elem.apply(generator);
		String code = GeneratorUtils.getSource(generator.getSourceStrings(), ".c"); //$NON-NLS-1$
		// Success is reported only when the joined .c text is not empty.
		return new CCodeObject(new CBodyCodeListing(code, pouName, getPouType(elem)), errors, !code.isEmpty());
	}

	@Override
	public String getPouName() {
		return pouName;
	}

	/** The kind of the POU: a function, a function block or a program. */
	static EPouType getPouType(PElem elem) {
		if (elem instanceof AFunctionElem) {
			return EPouType.FUNCTION;
		}
		if (elem instanceof APouElem && ((APouElem) elem).getPou() instanceof AFunctionblockPou) {
			return EPouType.FUNCTION_BLOCK;
		}
		// Any other element counts as a program, including a POU element whose POU is not a
		// function block.
		return EPouType.PROGRAM;
	}
}
