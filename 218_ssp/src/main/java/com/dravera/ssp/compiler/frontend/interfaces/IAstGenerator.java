/*
 * Declares read access to an AST generator's results: the built AST, its errors, library documents
 * keyed by string, and source documents in a list.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.Ast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public interface IAstGenerator {

    ArrayList<IProblem> getErrors();

    Ast getAst();

    HashMap<String, ISourceDocument> getLibraryDocuments();

    LinkedList<ISourceDocument> getSourceDocumentList();
}
