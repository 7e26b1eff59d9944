package com.dravera.ssp.compiler.frontend.runtimeConfiguration.algorithms;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.CaseChangingCharStream;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.ProblemExtractionVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.PseudoPouSetter;
import com.dravera.ssp.compiler.frontend.algorithms.ast.visitor.Iec61131ConfigVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.visitor.Iec61131DeclVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.visitor.Iec61131PouVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IAstGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend.library.PouExtractor;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.pous.AIec61131Pou;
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
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ConsoleErrorListener;
import org.antlr.v4.runtime.atn.ParserATNSimulator;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.antlr.v4.runtime.tree.ParseTree;
import org.apache.log4j.Logger;

/**
 * Generates an AST from the supplied source files.
 */
public class PartialAstGenerator implements IAstGenerator {
    private static final Logger log = Logger.getLogger(PartialAstGenerator.class);
    private final Ast partialAst;
    private final Ast streamingAst;
    private final ILibAdapter libAdapter;
    private final LinkedList<ISourceDocument> sourceDocumentList = new LinkedList<>();
    private final EChannelIDs channelId;
    private ArrayList<PrecompiledCodeObject> precompiledCodeObjects;
    private HashMap<String, ISourceDocument> sourceDocuments;
    private final ArrayList<String> pseudoPouNames;
    private final ArrayList<IProblem> errors = new ArrayList<>();
    private List<String> excludedNames;

    /**
     * @param fileA               source document (can be null)
     * @param fileB               sources document (can be null)
     * @param configFiles         configuration files to be built in to the partial AST
     * @param compileSettingsFile compile settings files, only used for channel A (can be null)
     * @param channelId           channel ID
     * @param libAdapter          Library handler
     * @param pseudoPouNames      list of Pseudo-POUs
     * @param excludedPouNames    list of POU names passed to the Pseudo-POU setter
     */
    public PartialAstGenerator(ISourceDocument fileA, Collection<ISourceDocument> fileB, Collection<ISourceDocument> configFiles, Collection<ISourceDocument> compileSettingsFile, EChannelIDs channelId,
                               ILibAdapter libAdapter, ArrayList<String> pseudoPouNames, ArrayList<String> excludedPouNames) {
        this.partialAst = new Ast();
        this.streamingAst = new Ast();
        this.channelId = channelId;
        this.pseudoPouNames = pseudoPouNames;
        this.excludedNames = excludedPouNames;

        // create source documents
        if (fileA != null) {
            sourceDocumentList.add(fileA);
        }
        if (fileB != null) {
            sourceDocumentList.addAll(fileB);
        }
        if (configFiles != null) {
            sourceDocumentList.addAll(configFiles);
        }
        if (channelId == EChannelIDs.CHANNEL_A && compileSettingsFile != null)
            sourceDocumentList.addAll(compileSettingsFile);

        this.libAdapter = libAdapter;
    }

    /**
     * Builds the partial AST
     *
     * @param compileSettingsFile udp task configuration (can be null)
     * @return true, if a user defined udp buffer size is given for a task, else false
     */
    public boolean buildAst(IUdpTaskConfiguration compileSettingsFile) {
        // One build per instance; the flag is set by parseDocuments once the problem check passes.
        if (partialAst.isPartialParsedCompleted())
            throw new InternalCompilerException("Partial Ast has already been build.");

        // parse the documents
        if (!parseDocuments(sourceDocumentList, true, false))
            return false;

        // get all tasks of the system
        HashSet<String> tasks = new HashSet<>();
        // Duplicate task names across resources collapse in the set, so each task is checked for
        // buffer sizes once.
        for (IResourceDeclaration resourceConfig : partialAst.getSWConfiguration().getResourceDeclarations())
            for (IProgramConfiguration programConfig : resourceConfig.getProgramConfigurations())
                tasks.add(programConfig.getTaskName());

        // get the user defined udp size
        boolean isUdpExchanged = false;

        if (compileSettingsFile != null) {
            // A single task with either a send or a receive size is enough to set the flag.
            for (String taskName : tasks) {
                if (compileSettingsFile.getUserDefinedUdpSendBufferSize(taskName) != null
                        || compileSettingsFile.getUserDefinedUdpReceiveBufferSize(taskName) != null)
                    isUdpExchanged = true;
            }
        }

        // library POUs are only extracted if no user defined udp buffer size is given
        if (isUdpExchanged || extractLibraryPous()) {
            applyPseudoPous();
        } else {
            return false;
        }

        // Success without UDP buffer sizes still returns false, so callers cannot tell it apart
        // from a failure by the return value alone; check getErrors().
        return isUdpExchanged;
    }

    /**
     * fills the partial Ast with tree information by extracting
     * the pous / datatypes from library source files and reads
     * the precompiled code objects.
     */
    private boolean extractLibraryPous() {
        PouExtractor pouExtractor = new PouExtractor(libAdapter, partialAst, channelId);
        pouExtractor.extract();
        if (!pouExtractor.getErrors().isEmpty()) {
            this.errors.addAll(pouExtractor.getErrors());
            return false;
        }
        // set the precompiled code objects
        ArrayList<PrecompiledCodeObject> pCodeObjectArrayList = pouExtractor.getPrecompiledCodeObjects();
        // A null result keeps any earlier list, so getPrecompiledCodeObjects never sees a cleared
        // value here.
        if (pCodeObjectArrayList != null) {
            this.precompiledCodeObjects = pCodeObjectArrayList;
        }

        sourceDocuments = pouExtractor.getSourceDocuments();

        // Library documents feed only the partial AST (streaming off). Their map also includes
        // declaration sources of precompiled objects, keyed by object name.
        return parseDocuments(getLibraryDocuments().values(), false, true);
    }

    /**
     * Parses document list and concentrates the POUs into an internal partial Ast
     *
     * @param documents  list of input files given for the compiler
     * @param streaming  if the program analyzed is a streaming Udp Program
     * @param fromLibrary true if the source documents contain the code from a library
     * @return true, if successful, else the errors contained in the compiler are filled with messages
     */
    private boolean parseDocuments(Collection<ISourceDocument> documents, boolean streaming, boolean fromLibrary) {
        log.info("---- Parsing files ----");
        for (ISourceDocument doc : documents) {
            // show progress of precompile process
            if (doc.getDocumentType() != EDocumentType.TYPE) {
                String pouName = PouNameExtractor.getPouName(doc);
                if (pouName != null && !pouName.isEmpty())
                    log.info("Parsing POU var section: " + pouName);
            }

            try {
                switch (doc.getDocumentType()) {
                    case DECLARATION_ONLY:
                    case ST_DOCUMENT:
                    case IL_DOCUMENT:
                        parsePouDocument(doc, streaming, fromLibrary);
                        break;

                    case CONFIGURATION:
                        parseConfigDocument(doc, streaming);
                        break;

                    case TYPE:
                        parseTypeDocument(doc, streaming);
                        break;

                    // Unsupported document types are logged and skipped without adding an error,
                    // so they do not fail the build.
                    default:
                        log.warn(String.format("%s is an invalid document type for Parsing here, file skipped",
                                                      doc.getDocumentType()),
                                        null);
                        continue;
                }
            } catch (InternalCompilerException e1) {
                addInternalError(e1);
                return false;
            }
        }

        // let's now check that we have everything accessible and no duplicate identities using the visitor
        ProblemExtractionVisitor problemVisitor = new ProblemExtractionVisitor();
        // Runs over the whole partial AST after all documents, so duplicates between documents are
        // found as well as within one.
        partialAst.acceptWalker(problemVisitor);

        // extract problems
        if (!problemVisitor.getAllErrors().isEmpty()) {
            errors.addAll(problemVisitor.getAllErrors());
            return false;
        }

        // Also reached by the library pass, so the flag stays set after the second call.
        partialAst.setPartialParsedCompleted(true);
        return true;
    }

    private void parsePouDocument(ISourceDocument doc, boolean streamingProgram, boolean fromLibrary) {
        ParseTree tree = null;
        // Case-changing stream with false as passed here; the lexer sees the text through it,
        // while the token factory keeps the original stream for token text.
        CaseChangingCharStream upperCase = new CaseChangingCharStream(CharStreams.fromString(doc.getVarContents()), false);
        IEC1131Lexer lex = new IEC1131Lexer(upperCase);
        CTokenFactory tokenFactory = new CTokenFactory(upperCase, doc.getName());

        // The factory and lexer reference each other, so both links are set before tokens are
        // produced.
        tokenFactory.setLexer(lex);
        lex.setTokenFactory(tokenFactory);
        CommonTokenStream tokens = new CommonTokenStream(lex);
        IEC61131Parser parser = new IEC61131Parser(tokens);
        parser.setTokenFactory(tokenFactory);

        //First do SLL mode parsing for performance and error bail out
        ((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.SLL);
        parser.removeErrorListeners();
        parser.setErrorHandler(new BailErrorStrategy());

        // set try catches the errors and tries LL mode parsing for better detailed error messages.
        try {
            tree = parser.parsePouDecl();
            // A rule can succeed before the whole input is consumed; if the lexer never reached
            // end of file, trailing text is left over, so the document is re-parsed in LL mode to
            // report it.
            if (!lex._hitEOF)
                throw new ParseCancellationException();

        } catch (ParseCancellationException e) {
            // Rewinds the token stream so the second, slower LL pass starts from the first token;
            // the bail strategy is swapped for one that records errors instead of aborting.
            parser.reset();
            parser.addErrorListener(ConsoleErrorListener.INSTANCE); // show error messages to console
            parser.setErrorHandler(new InternalErrorStrategy(parser));
            ((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.LL);
            tree = parser.parsePouDecl();

            if (!parser.getErrors().isEmpty()) {
                errors.addAll(parser.getErrors());
            }
        }

        // Checks the shared error list, not only this document's errors, so once any earlier
        // document has failed, no later POU is turned into AST nodes.
        if (errors.isEmpty()) {
            // create AST
            Iec61131PouVisitor pouVisitor = new Iec61131PouVisitor(partialAst, doc.getName(), doc.getProtectionState());
            AIec61131Pou pou = pouVisitor.visitParsePouDecl((IEC61131Parser.ParsePouDeclContext) tree);
            // A null POU from the visitor is dropped silently; nothing is added to either AST.
            if (pou != null) {
                // The document name becomes the unique ID, so two documents with the same name map
                // to the same key in updatePou.
                pou.setUniqueID(doc.getName());
                pou.setDocumentType(doc.getDocumentType());
                pou.setProtectionState(doc.getProtectionState());
                partialAst.updatePou(pou.getPouName(), pou.getUniqueID(), pou);

                // The streaming AST gets its own POU built by a second visitor over the same parse
                // tree, so the two ASTs never share node objects.
                if (streamingProgram) {
                    Iec61131PouVisitor streamingPouVisitor = new Iec61131PouVisitor(streamingAst, doc.getName(), doc.getProtectionState());
                    AIec61131Pou streamingPou = streamingPouVisitor.visitParsePouDecl((IEC61131Parser.ParsePouDeclContext) tree);
                    streamingPou.setUniqueID(doc.getName());
                    streamingPou.setDocumentType(doc.getDocumentType());
                    streamingPou.setProtectionState(doc.getProtectionState());
                    streamingAst.updatePou(streamingPou.getPouName(), streamingPou.getUniqueID(), streamingPou);

                }
            }
        }
    }

    /**
     * Fills the tree with the data types of the given document
     *
     * @param doc          Document
     * @param streamingProgram streaming program
     */
    private void parseTypeDocument(ISourceDocument doc, boolean streamingProgram) {
        ParseTree tree = null;
        CaseChangingCharStream upperCase = new CaseChangingCharStream(CharStreams.fromString(doc.getVarContents()), false);
        IEC1131Lexer lex = new IEC1131Lexer(upperCase);
        CTokenFactory tokenFactory = new CTokenFactory(upperCase, doc.getName());

        tokenFactory.setLexer(lex);
        lex.setTokenFactory(tokenFactory);
        CommonTokenStream tokens = new CommonTokenStream(lex);
        IEC61131Parser parser = new IEC61131Parser(tokens);
        parser.setTokenFactory(tokenFactory);

        //First do SLL mode parsing for performance and error bail out
        ((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.SLL);
        parser.removeErrorListeners();
        parser.setErrorHandler(new BailErrorStrategy());

        // set try catches the errors and tries LL mode parsing for better detailed error messages.
        try {
            tree = parser.parseDataType();
            if (!lex._hitEOF)
                throw new ParseCancellationException();

        } catch (ParseCancellationException e) {
            parser.reset();
            parser.addErrorListener(ConsoleErrorListener.INSTANCE); // show error messages to console
            parser.setErrorHandler(new InternalErrorStrategy(parser));
            ((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.LL);
            tree = parser.parseDataType();

            if (!parser.getErrors().isEmpty()) {
                errors.addAll(parser.getErrors());
            }
        }

        // An empty tree holds no type declarations, so no visitor is run.
        if (errors.isEmpty() && tree.getChildCount() != 0) {

            Iec61131DeclVisitor declVisitor = new Iec61131DeclVisitor(doc.getName(), channelId);
            // Each visit gets a fresh symbol table while types go into the shared type table of
            // the target AST.
            SymbolTable symbolTable = new SymbolTable();
            declVisitor.setSymbolTable(symbolTable);
            declVisitor.setTypeTable(partialAst.getTypeTable());
            declVisitor.visitParseDataType((IEC61131Parser.ParseDataTypeContext) tree);

            if (streamingProgram) {
                Iec61131DeclVisitor streamingDeclVisitor = new Iec61131DeclVisitor(doc.getName(), channelId);
                SymbolTable streamingSymbolTable = new SymbolTable();
                streamingDeclVisitor.setSymbolTable(streamingSymbolTable);
                streamingDeclVisitor.setTypeTable(streamingAst.getTypeTable());
                streamingDeclVisitor.visitParseDataType((IEC61131Parser.ParseDataTypeContext) tree);
            }

        }
    }

    /**
     * concentrates the code found in the given doc and parses it into
     * the partial AST
     *
     * @param doc          the input document parsed
     * @param streamingProgram if the program analyzed is a streaming Udp Program
     */
    private void parseConfigDocument(ISourceDocument doc, boolean streamingProgram) throws InternalCompilerException {
        ParseTree tree = null;
        CaseChangingCharStream upperCase = new CaseChangingCharStream(CharStreams.fromString(doc.getVarContents()), false);
        IEC1131Lexer lex = new IEC1131Lexer(upperCase);
        CTokenFactory tokenFactory = new CTokenFactory(upperCase, doc.getName());

        tokenFactory.setLexer(lex);
        lex.setTokenFactory(tokenFactory);
        CommonTokenStream tokens = new CommonTokenStream(lex);
        IEC61131Parser parser = new IEC61131Parser(tokens);
        parser.setTokenFactory(tokenFactory);

        //First do SLL mode parsing for performance and error bail out
        ((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.SLL);
        parser.removeErrorListeners();
        parser.setErrorHandler(new BailErrorStrategy());

        // set try catches the errors and tries LL mode parsing for better detailed error messages.
        try {
            tree = parser.configDeclaration();
            if (!lex._hitEOF)
                throw new ParseCancellationException();

        } catch (ParseCancellationException e) {
            parser.reset();
            parser.addErrorListener(ConsoleErrorListener.INSTANCE); // show error messages to console
            parser.setErrorHandler(new InternalErrorStrategy(parser));
            ((ParserATNSimulator) parser.getInterpreter()).setPredictionMode(PredictionMode.LL);
            tree = parser.configDeclaration();

            if (!parser.getErrors().isEmpty()) {
                errors.addAll(parser.getErrors());
            }
        }

        if (errors.isEmpty()) {
            Iec61131ConfigVisitor configVisitor = new Iec61131ConfigVisitor(doc.getName(), partialAst, channelId);
            // Configuration documents only reach the ASTs when parsed with streaming on; in the
            // library pass the parse still runs but the result is discarded.
            if (streamingProgram) {
                Iec61131Configuration configuration = configVisitor.visitConfigDeclaration((IEC61131Parser.ConfigDeclarationContext) tree);
                // The streaming configuration is built only when the partial one is non-null.
                if (configuration != null) {
                    partialAst.updateSoftwareConfiguration(configuration);
                    Iec61131ConfigVisitor streamingConfigVisitor = new Iec61131ConfigVisitor(doc.getName(), streamingAst, channelId);
                    Iec61131Configuration streamingSwConfig = streamingConfigVisitor.visitConfigDeclaration((IEC61131Parser.ConfigDeclarationContext) tree);
                    streamingAst.updateSoftwareConfiguration(streamingSwConfig);

                }
            }
        }
    }

    /**
     * updates to the final AST with the Pseudo-POU list
     */
    private void applyPseudoPous() {
        // Separate setter instances per AST so walker state from one table does not carry into the
        // other.
        PseudoPouSetter pseudoPouSetter = new PseudoPouSetter(pseudoPouNames, excludedNames);
        partialAst.getPouTable().acceptWalker(pseudoPouSetter);

        PseudoPouSetter streamingPseudoPouSetter = new PseudoPouSetter(pseudoPouNames, excludedNames);
        streamingAst.getPouTable().acceptWalker(streamingPseudoPouSetter);
    }

    /**
     * Built fresh on each call; precompiled declaration sources overwrite library documents with
     * the same key.
     */
    @Override
    public HashMap<String, ISourceDocument> getLibraryDocuments() {
        HashMap<String, ISourceDocument> docs = new HashMap<>();

        // add all library documents
        if (sourceDocuments != null)
            docs.putAll(sourceDocuments);

        // add the declaration source of the provided precompiled
        // code objects
        if (precompiledCodeObjects != null) {
            for (PrecompiledCodeObject object : precompiledCodeObjects) {
                ISourceDocument declarationSource = object.getDeclarationSource();
                if (declarationSource != null) {
                    docs.put(object.getObjectName(), declarationSource);
                }
            }
        }
        return docs;
    }

    @Override
    public LinkedList<ISourceDocument> getSourceDocumentList() {
        return sourceDocumentList;
    }

    @Override
    public Ast getAst() {
        return partialAst;
    }

    public Ast getStreamingAst() {
        return streamingAst;
    }

    @Override
    public ArrayList<IProblem> getErrors() {
        return errors;
    }

    /**
     * adds an {@link InternalCompilerException} to the compiler errors
     *
     * @param internalException given exception
     */
    private void addInternalError(InternalCompilerException internalException) {
        // Only message and problem type are copied from the exception.
        Problem problem = new Problem();
        problem.setErrorText(internalException.getMessage());
        problem.setProblemType(internalException.getProblemType());
        errors.add(problem);
    }

    public ArrayList<PrecompiledCodeObject> getPrecompiledCodeObjects() {
        // Created lazily so callers always get a list, even when no library extraction ran.
        if (precompiledCodeObjects == null)
            precompiledCodeObjects = new ArrayList<>();
        return precompiledCodeObjects;
    }
}
