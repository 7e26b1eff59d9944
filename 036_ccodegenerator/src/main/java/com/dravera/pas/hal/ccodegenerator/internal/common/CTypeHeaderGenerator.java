/*
 * Produces the C header of a TYPE document. The element named like the document is looked up in
 * the factory's AST, the type-definition visitor is applied to it, and its .h texts are joined
 * into a header file named after the document. With no AST or no element the header is empty and
 * flagged unsuccessful; otherwise success means the joined text is not empty.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import java.util.ArrayList;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.generators.CTypeDefinitionHeaderGenerator;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceHeaderFile;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader;
import com.dravera.ssp.compiler.frontend.interfaces.ICheaderGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

/**
 * The type generator the compiler calls: the C header (&lt;name&gt;.h, the typedefs) of a TYPE
 * document.
 */
public class CTypeHeaderGenerator implements ICheaderGenerator {

	/**
	 * Name of the most recent document; null until generateHeaderCode first runs.
	 */
	private String pouName;

	@Override
	public ICcodeHeader generateHeaderCode(ISourceDocument sourceDocument) {
		pouName = sourceDocument.getName();
		ArrayList<IProblem> errors = new ArrayList<IProblem>();
		AstController astController = CCodeGeneratorFactory.getAstCntrl(sourceDocument, pouName);
		PElem elem = astController == null ? null : GeneratorUtils.getPouElem(astController, pouName);
		if (elem == null) {
			return new CCodeHeader(new InstanceHeaderFile(pouName, ""), errors, false); //$NON-NLS-1$
		}
		CTypeDefinitionHeaderGenerator generator = new CTypeDefinitionHeaderGenerator(astController, pouName);
		elem.apply(generator);
		String header = GeneratorUtils.getSource(generator.getSourceStrings(), ".h"); //$NON-NLS-1$
		return new CCodeHeader(new InstanceHeaderFile(pouName, header), errors, !header.isEmpty());
	}

	@Override
	public String getPouName() {
		return pouName;
	}
}
