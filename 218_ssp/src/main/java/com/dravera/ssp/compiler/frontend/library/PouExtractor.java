/*
 * Runs a PouLibraryVisitor over an AST to collect the precompiled code objects and source
 * documents of library POUs. The caller builds the extractor and calls extract. Only after a true
 * result do the two result getters hold data; after a false result, the problems the visitor
 * reported are in getErrors instead.
 */
package com.dravera.ssp.compiler.frontend.library;

import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.PouLibraryVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extracts precompiled code objects and source documents of library POUs from an AST.
 * 
 */
public class PouExtractor {

    private final ILibAdapter libAdapter;
    private final Ast ast;
    /**
     * This list only grows: each failed extract call adds to it and nothing clears it, so problems
     * from earlier failed runs stay in it.
     */
    private final List<IProblem> errors = new ArrayList<IProblem>();
    private final EChannelIDs channelIds;

    private HashMap<String, ISourceDocument> sourceDocuments;

    private ArrayList<PrecompiledCodeObject> precompiledCodeObjects;

    public PouExtractor(final ILibAdapter libAdapter, final Ast ast, final EChannelIDs channelIds) {
        this.libAdapter = libAdapter;
        this.ast = ast;
        this.channelIds = channelIds;
    }

    public boolean extract() {
        // Results are reset to null first, so after a failed run both result getters return null
        // rather than data left over from an earlier successful run.
        sourceDocuments = null;
        precompiledCodeObjects = null;
        PouLibraryVisitor pouLibWalker = new PouLibraryVisitor(libAdapter, ast.getTypeTable(),
                ast.getPouTable(), channelIds);
        ast.acceptWalker(pouLibWalker);
        // Any problem from the visitor fails the whole run, and no partial results are kept.
        if (pouLibWalker.getErrors().isEmpty() == false) {
            errors.addAll(pouLibWalker.getErrors());
            return false;
        }
        precompiledCodeObjects = pouLibWalker.getPrecompiledCodeObjects();
        sourceDocuments = pouLibWalker.getSourceDocuments();
        return true;
    }

    public List<IProblem> getErrors() {
        return errors;
    }

    public ArrayList<PrecompiledCodeObject> getPrecompiledCodeObjects() {
        return precompiledCodeObjects;
    }

    public HashMap<String, ISourceDocument> getSourceDocuments() {
        return sourceDocuments;
    }
}
