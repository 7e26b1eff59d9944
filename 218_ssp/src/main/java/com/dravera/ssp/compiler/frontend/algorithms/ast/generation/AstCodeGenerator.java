/*
 * Builds an abstract syntax tree from IEC 61131 source documents using an ANTLR lexer and parser,
 * in two passes. The first pass parses the documents given to the constructor; the second parses
 * the library documents that a PouExtractor finds to be referenced, after which POUs are marked as
 * pseudo POUs from the excluded and included name lists. Each document is parsed first with fast
 * SLL prediction that bails on the first error, then reparsed with full LL prediction and error
 * collection if that fails. Parse problems, extractor errors and internal exceptions all
 * accumulate in one error list shared by every stage.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.ProblemExtractionVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.PseudoPouSetter;
import com.dravera.ssp.compiler.frontend.algorithms.ast.visitor.Iec61131ConfigVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.visitor.Iec61131DeclVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.visitor.Iec61131PouVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IAstGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.library.PouExtractor;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.pous.AIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131Configuration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.parser.CTokenFactory;
import com.dravera.ssp.compiler.frontend.parser.IEC1131Lexer;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser;
import com.dravera.ssp.compiler.frontend.parser.InternalErrorStrategy;
import com.dravera.ssp.compiler.frontend.tools.PouNameExtractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ConsoleErrorListener;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.atn.ParserATNSimulator;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.apache.log4j.Logger;

/**
 * The AstCodeGenerator class has the intend to generate the AST from given
 * source code documents.
 * 
 */
public class AstCodeGenerator implements IAstGenerator {

	private static final Logger logger = Logger.getLogger(AstCodeGenerator.class);

	private final Ast ast;
	/**
	 * True only when the constructor created the AST; it becomes the parseDecl flag of the first
	 * pass, so a caller-supplied AST only gets bodies parsed for POUs it already holds.
	 */
	private boolean ownsAst;
	private final ILibAdapter libAdapter;
	/**
	 * Ordered active document first, then package, library and optional documents, which is the
	 * order the first pass parses them in.
	 */
	private final LinkedList<ISourceDocument> sourceDocuments = new LinkedList<>();
	private final EChannelIDs channelId;
	/**
	 * Set only by extractPous, together with sourceDocumentMap; both stay null until the second
	 * pass has run.
	 */
	private ArrayList<PrecompiledCodeObject> precompiledObjects;
	private HashMap<String, ISourceDocument> sourceDocumentMap;
	private final ArrayList<String> excludedPouNames;
	/**
	 * Accumulates problems from every pass and is never cleared, so it reflects the whole build.
	 */
	private final ArrayList<IProblem> errors = new ArrayList<>();

	private List<String> includedPouNames;

	/**
	 * The constructor of the AST code generator.
	 *
	 * @param document
	 *            The active document of the workspace.
	 * @param packageDocuments
	 *            All package documents of the workspace.
	 * @param libDocuments
	 *            All imported libraries in this workspace.
	 * @param optionalDocuments
	 *            Optional documents, only used for channel A.
	 * @param channelId
	 *            The related channel ID.
	 * @param libAdapter
	 *            The available library adapter.
	 * @param excludedPouNames
	 *            Excluded POU names.
	 * @param includedPouNames
	 *            Included POU names.
	 * @param ast
	 *            No AST is given = a new one will be created.
	 */
	public AstCodeGenerator(ISourceDocument document, Collection<ISourceDocument> packageDocuments,
			Collection<ISourceDocument> libDocuments, Collection<ISourceDocument> optionalDocuments,
			EChannelIDs channelId, ILibAdapter libAdapter, ArrayList<String> excludedPouNames,
			ArrayList<String> includedPouNames, Ast ast) {
		// A null AST means this generator owns a fresh one and must parse declarations itself.
		if (ast == null) {
			this.ast = new Ast();
			ownsAst = true;
		} else {
			this.ast = ast;
			ownsAst = false;
		}
		this.channelId = channelId;
		this.excludedPouNames = excludedPouNames;
		this.includedPouNames = includedPouNames;
		if (document != null) {
			this.sourceDocuments.add(document);
		}
		if (packageDocuments != null) {
			this.sourceDocuments.addAll(packageDocuments);
		}
		if (libDocuments != null) {
			this.sourceDocuments.addAll(libDocuments);
		}
		// Optional documents are dropped for every channel other than CHANNEL_A, even when
		// supplied.
		if (this.channelId == EChannelIDs.CHANNEL_A && optionalDocuments != null) {
			this.sourceDocuments.addAll(optionalDocuments);
		}
		this.libAdapter = libAdapter;
	}

	/**
	 * Runs both passes in order and stops at the first pass that reports errors, leaving them in
	 * getErrors; pseudo POUs are only applied when both passes succeed.
	 */
	public void buildAst() {
		// The completed flag is set at the end of a successful first pass, so a second call, or a
		// supplied AST that was already fully parsed, is rejected here.
		if (this.ast.isParsedCompleted()) {
			throw new InternalCompilerException("AST has already been build.");
		}
		// First pass - Parse all given documents
		if (!parseDocuments(sourceDocuments, ownsAst)) {
			return;
		}
		// Second Pass - Extract all pous referenced by user POUs
		if (!extractPous()) {
			return;
		}
		applyPseudoPous();
	}

	/**
	 * Runs the POU extractor over the AST and then parses the library documents it found, always
	 * with declarations, since these POUs are not in the AST yet.
	 */
	private boolean extractPous() {
		PouExtractor pouExtractor = new PouExtractor(libAdapter, ast, channelId);
		pouExtractor.extract();
		if (!pouExtractor.getErrors().isEmpty()) {
			errors.addAll(pouExtractor.getErrors());
			return false;
		}
		final ArrayList<PrecompiledCodeObject> codeObjectList = pouExtractor.getPrecompiledCodeObjects();
		// A null list is treated as an internal failure; the exception is not caught in buildAst
		// and propagates to its caller.
		if (codeObjectList != null) {
			precompiledObjects = codeObjectList;
			sourceDocumentMap = pouExtractor.getSourceDocuments();
			// getLibraryDocuments needs sourceDocumentMap set just above, otherwise it throws.
			return parseDocuments(getLibraryDocuments().values(), true);
		} else {
			throw new InternalCompilerException("Could not find code object list.");
		}
	}

	/**
	 * Parses all documents in the list and establishes the AST.
	 *
	 * @param sourceList
	 *            The list of documents.
	 * @param parseDecl
	 *            Indicates that the declarations shall be parsed as well; otherwise
	 *            only bodies of already known POUs are parsed.
	 * @return true if no error occurred.
	 */
	private boolean parseDocuments(Collection<ISourceDocument> sourceList, boolean parseDecl) {
		logger.info("---- Parsing files ----");
		for (ISourceDocument source : sourceList) {
			// Type documents are skipped for logging because they carry no single POU name.
			if (source.getDocumentType() != EDocumentType.TYPE) {
				String pouName = PouNameExtractor.getPouName(source);
				if (pouName != null && !pouName.isEmpty()) {
					logger.info("Parsing POU code: " + pouName);
				}
			}
			// Only InternalCompilerException aborts the loop; syntax errors are added to errors
			// inside the parse methods and parsing continues with the next document.
			try {
				switch (source.getDocumentType()) {
				case TYPE:
					if (parseDecl) {
						parseTypeDocument(source);
					}
					break;
				case DECLARATION_ONLY:
					if (parseDecl) {
						AIec61131Pou pou = parseDeclarationDocument(source);
						if (pou != null) {
							pou.setDocumentType(source.getDocumentType());
							pou.setProtectionState(source.getProtectionState());
							ast.updatePou(pou.getPouName(), pou.getUniqueID(), pou);
						}
					}
					break;
				case IL_DOCUMENT:
				case ST_DOCUMENT:
					// Without declarations the POU must already exist in the AST under the source
					// name as its unique ID, as set by parseDeclarationDocument; if it is missing
					// or the declaration failed to parse, the body is skipped.
					AIec61131Pou pou;
					if (parseDecl) {
						pou = parseDeclarationDocument(source);
						if (pou != null) {
							pou.setDocumentType(source.getDocumentType());
							pou.setProtectionState(source.getProtectionState());
							ast.updatePou(pou.getPouName(), pou.getUniqueID(), pou);
						}
					} else {
						pou = (AIec61131Pou) ast.getPouByUniqueID(source.getName());
					}
					if (pou != null) {
						parseBodyDocument(source);
					}
					break;
				case CONFIGURATION:
					if (parseDecl) {
						Iec61131Configuration config = parseConfigurationDocument(source);
						if (config != null) {
							ast.updateSoftwareConfiguration(config);
						}
					}
					break;
				default:
					// Unknown document types are logged and skipped rather than treated as errors.
					logger.warn(
							String.format("%s is an invalid document type for Parsing here, file skipped",
									source.getDocumentType()),
							null);
					break;
				}
			} catch (InternalCompilerException e) {
				addCompilerError(e);
				return false;
			}
		}
		// If there are Errors, the parsing is stopped here.
		ProblemExtractionVisitor problemVisitor = new ProblemExtractionVisitor();
		ast.acceptWalker(problemVisitor);
		if (!problemVisitor.getAllErrors().isEmpty()) {
			errors.addAll(problemVisitor.getAllErrors());
			return false;
		}
		// Reached only when no problems were found; buildAst checks this flag to refuse a rebuild.
		ast.setParsedCompleted(true);
		return true;
	}

	/**
	 * Parses the declaration part of any POU. The contents from the code part are
	 * omitted.
	 *
	 * @param source
	 *            The source document object.
	 * @return A AIec61131Pou object or null if parsing failed.
	 */
	private AIec61131Pou parseDeclarationDocument(ISourceDocument source) {
		AIec61131Pou result = null;
		CharStream varStream = CharStreams.fromString(source.getVarContents());
		CaseChangingCharStream caseChange = new CaseChangingCharStream(varStream, false);
		IEC1131Lexer lexer = new IEC1131Lexer(caseChange);
		CTokenFactory tokenFactory = new CTokenFactory(caseChange, source.getName());
		tokenFactory.setLexer(lexer);
		lexer.setTokenFactory(tokenFactory);
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		IEC61131Parser parser = new IEC61131Parser(tokens);
		parser.setTokenFactory(tokenFactory);
		((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.SLL);
		parser.removeErrorListeners();
		parser.setErrorHandler(new BailErrorStrategy());
		try {
			IEC61131Parser.ParsePouDeclContext declContext = parser.parsePouDecl();
			// The grammar rule can succeed without consuming all input, so unread trailing text is
			// treated as a failure and forces the detailed retry.
			if (!lexer._hitEOF)
				throw new ParseCancellationException();
			Iec61131PouVisitor visitor = new Iec61131PouVisitor(ast, source.getName(), source.getProtectionState());
			result = visitor.visitParsePouDecl(declContext);
			// The unique ID is the document name; later lookups by getPouByUniqueID in
			// parseBodyDocument and the body-only pass depend on it.
			result.setUniqueID(source.getName());
		} catch (ParseCancellationException e) {
			// Second try - with parser error information
			parser.reset();
			parser.addErrorListener(ConsoleErrorListener.INSTANCE);
			// InternalErrorStrategy collects errors into parser.getErrors instead of throwing, so
			// the retry always finishes and the result stays null if any error was found.
			parser.setErrorHandler(new InternalErrorStrategy(parser));
			((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.LL);
			IEC61131Parser.ParsePouDeclContext declContext = parser.parsePouDecl();
			if (!parser.getErrors().isEmpty()) {
				errors.addAll(parser.getErrors());
			} else {
				Iec61131PouVisitor visitor = new Iec61131PouVisitor(ast, source.getName(), source.getProtectionState());
				result = visitor.visitParsePouDecl(declContext);
				result.setUniqueID(source.getName());
			}
		}
		return result;
	}

	/**
	 * Parses the Pous code part contents and adds all to a already existing Pou
	 * object.
	 * 
	 * @param source
	 *            The source document object.
	 */
	private void parseBodyDocument(ISourceDocument source) {
		CharStream bodyStream = CharStreams.fromString(source.getCodeContents());
		CaseChangingCharStream caseChange = new CaseChangingCharStream(bodyStream, false);
		IEC1131Lexer lexer = new IEC1131Lexer(caseChange);
		CTokenFactory tokenFactory = new CTokenFactory(caseChange, source.getName());
		IIec61131Pou pou = ast.getPouByUniqueID(source.getName());
		if (pou != null) {
			pou.setDocumentType(source.getDocumentType());
			// The token factory is given the POU's highest line number from its declaration before
			// any token is created.
			tokenFactory.setConfigLineEnd(pou.getMaxLine());
		}
		tokenFactory.setLexer(lexer);
		lexer.setTokenFactory(tokenFactory);
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		IEC61131Parser parser = new IEC61131Parser(tokens);
		parser.setTokenFactory(tokenFactory);
		((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.SLL);
		parser.removeErrorListeners();
		parser.setErrorHandler(new BailErrorStrategy());
		try {
			ParserRuleContext parserRule;
			if (source.getDocumentType() == EDocumentType.IL_DOCUMENT) {
				// Newlines are only kept as tokens for IL bodies; since the lexer is reused by the
				// retry, that setting carries over to the second attempt.
				lexer.setIgnoreNewLines(false);
				parserRule = parser.parsePouBodyIL();
			} else {
				parserRule = parser.parsePouBodyST();
			}
			// As for declarations, unconsumed input after a successful rule counts as a failure.
			if (!lexer._hitEOF)
				throw new ParseCancellationException();
			Iec61131PouVisitor visitor = new Iec61131PouVisitor(ast, source.getName(), source.getProtectionState());
			if (source.getDocumentType() == EDocumentType.IL_DOCUMENT) {
				visitor.visitParsePouBodyIL((IEC61131Parser.ParsePouBodyILContext) parserRule, pou);
			} else {
				visitor.visitParsePouBodyST((IEC61131Parser.ParsePouBodySTContext) parserRule, pou);
			}
		} catch (ParseCancellationException e) {
			// Second try - with parser error information
			parser.reset();
			parser.addErrorListener(ConsoleErrorListener.INSTANCE);
			parser.setErrorHandler(new InternalErrorStrategy(parser));
			((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.LL);
			ParserRuleContext parserRule;
			// The body rule is chosen again from the document type, matching the choice made on
			// the first attempt.
			if (source.getDocumentType() == EDocumentType.IL_DOCUMENT) {
				parserRule = parser.parsePouBodyIL();
			} else {
				parserRule = parser.parsePouBodyST();
			}
			if (!parser.getErrors().isEmpty()) {
				errors.addAll(parser.getErrors());
			} else {
				Iec61131PouVisitor visitor = new Iec61131PouVisitor(ast, source.getName(), source.getProtectionState());
				if (source.getDocumentType() == EDocumentType.IL_DOCUMENT) {
					visitor.visitParsePouBodyIL((IEC61131Parser.ParsePouBodyILContext) parserRule, pou);
				} else {
					visitor.visitParsePouBodyST((IEC61131Parser.ParsePouBodySTContext) parserRule, pou);
				}
			}
		}
	}

	/**
	 * Parses custom type definitions.
	 * 
	 * @param source
	 *            The source document object.
	 */
	private void parseTypeDocument(ISourceDocument source) {
		CharStream varStream = CharStreams.fromString(source.getVarContents());
		CaseChangingCharStream caseChange = new CaseChangingCharStream(varStream, false);
		IEC1131Lexer lexer = new IEC1131Lexer(caseChange);
		CTokenFactory tokenFactory = new CTokenFactory(caseChange, source.getName());
		tokenFactory.setLexer(lexer);
		lexer.setTokenFactory(tokenFactory);
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		IEC61131Parser parser = new IEC61131Parser(tokens);
		parser.setTokenFactory(tokenFactory);
		((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.SLL);
		parser.removeErrorListeners();
		parser.setErrorHandler(new BailErrorStrategy());
		try {
			IEC61131Parser.ParseDataTypeContext declContext = parser.parseDataType();
			if (!lexer._hitEOF)
				throw new ParseCancellationException();
			// Parse all Data types
			Iec61131DeclVisitor visitor = new Iec61131DeclVisitor(source.getName(), channelId);
			// Each type document gets a fresh symbol table, so symbols do not carry over between
			// documents, unlike types.
			visitor.setSymbolTable(new SymbolTable());
			visitor.setTypeTable(ast.getTypeTable());
			// A document whose parse tree has no children, such as an empty one, is not visited
			// and adds no types.
			if (declContext.getChildCount() != 0) {
				visitor.visitParseDataType(declContext);
			}
		} catch (ParseCancellationException e) {
			// Second try - with parser error information
			parser.reset();
			parser.addErrorListener(ConsoleErrorListener.INSTANCE);
			parser.setErrorHandler(new InternalErrorStrategy(parser));
			((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.LL);
			IEC61131Parser.ParseDataTypeContext declContext = parser.parseDataType();
			if (!parser.getErrors().isEmpty()) {
				errors.addAll(parser.getErrors());
			} else {
				Iec61131DeclVisitor visitor = new Iec61131DeclVisitor(source.getName(), channelId);
				visitor.setSymbolTable(new SymbolTable());
				visitor.setTypeTable(ast.getTypeTable());
				if (declContext.getChildCount() != 0) {
					visitor.visitParseDataType(declContext);
				}
			}
		}
	}

	/**
	 * Parses a configuration document.
	 * 
	 * @param source
	 *            The source file to be parsed.
	 * @return The Iec61131Configuration POU or null if parsing failed.
	 * @throws InternalCompilerException
	 */
	private Iec61131Configuration parseConfigurationDocument(ISourceDocument source)
			throws InternalCompilerException {
		Iec61131Configuration pou = null;
		CaseChangingCharStream caseChange = new CaseChangingCharStream(
				CharStreams.fromString(source.getVarContents()), false);
		IEC1131Lexer lexer = new IEC1131Lexer(caseChange);
		CTokenFactory tokenFactory = new CTokenFactory(caseChange, source.getName());
		tokenFactory.setLexer(lexer);
		lexer.setTokenFactory(tokenFactory);
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		IEC61131Parser parser = new IEC61131Parser(tokens);
		parser.setTokenFactory(tokenFactory);
		((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.SLL);
		parser.removeErrorListeners();
		parser.setErrorHandler(new BailErrorStrategy());
		try {
			IEC61131Parser.ConfigDeclarationContext declContext = parser.configDeclaration();
			if (!lexer._hitEOF)
				throw new ParseCancellationException();
			Iec61131ConfigVisitor visitor = new Iec61131ConfigVisitor(source.getName(), ast, channelId);
			// The config visitor receives the AST as well as the channel ID.
			pou = visitor.visitConfigDeclaration(declContext);
		} catch (ParseCancellationException e) {
			// Second try - with parser error information
			parser.reset();
			parser.addErrorListener(ConsoleErrorListener.INSTANCE);
			parser.setErrorHandler(new InternalErrorStrategy(parser));
			((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.LL);
			IEC61131Parser.ConfigDeclarationContext declContext = parser.configDeclaration();
			if (!parser.getErrors().isEmpty()) {
				errors.addAll(parser.getErrors());
			} else {
				Iec61131ConfigVisitor visitor = new Iec61131ConfigVisitor(source.getName(), ast, channelId);
				pou = visitor.visitConfigDeclaration(declContext);
			}
		}
		return pou;
	}

	/**
	 * Walks the POU table and marks pseudo POUs based on the excluded and included
	 * POU names.
	 */
	private void applyPseudoPous() {
		final PseudoPouSetter pseudoPouSetter = new PseudoPouSetter(excludedPouNames, includedPouNames);
		ast.getPouTable().acceptWalker(pseudoPouSetter);
	}

	/**
	 * Never returns null: before extractPous has run, an empty list is created and kept, and that
	 * same list is returned on later calls unless the second pass replaces it.
	 */
	public ArrayList<PrecompiledCodeObject> getPrecompiledCodeObjects() {
		if (precompiledObjects == null) {
			precompiledObjects = new ArrayList<>();
		}
		return precompiledObjects;
	}

	@Override
	public HashMap<String, ISourceDocument> getLibraryDocuments() {
		final HashMap<String, ISourceDocument> map = new HashMap<>();
		if (sourceDocumentMap != null) {
			map.putAll(sourceDocumentMap);
			if (precompiledObjects != null) {
				// Declaration sources of precompiled objects are keyed by object name and replace
				// any extractor entry with the same key; objects without a declaration source are
				// skipped.
				for (PrecompiledCodeObject codeObject : precompiledObjects) {
					ISourceDocument source = codeObject.getDeclarationSource();
					if (source != null) {
						map.put(codeObject.getObjectName(), source);
					}
				}
			}
		} else {
			throw new InternalCompilerException("AST has not been build!");
		}
		return map;
	}

	@Override
	public LinkedList<ISourceDocument> getSourceDocumentList() {
		return sourceDocuments;
	}

	@Override
	public Ast getAst() {
		return ast;
	}

	@Override
	public ArrayList<IProblem> getErrors() {
		return errors;
	}

	/**
	 * Adds an error occurred during the AST creation. In contrast to parser
	 * problems, this kind of error will lead to a immediate termination.
	 *
	 * @param internalCompilerException
	 *            The exception to report.
	 */
	private void addCompilerError(InternalCompilerException internalCompilerException) {
		Problem problem = new Problem();
		problem.setErrorText(internalCompilerException.getMessage());
		problem.setProblemType(internalCompilerException.getProblemType());
		errors.add(problem);
	}
}
