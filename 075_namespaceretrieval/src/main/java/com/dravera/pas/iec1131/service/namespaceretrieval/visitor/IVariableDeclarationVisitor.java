/*
 * Extends the parser Analysis contract with one extra duty: handing back a VariableDeclaration
 * through getVariableDeclaration.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval.visitor;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;

public interface  IVariableDeclarationVisitor extends Analysis
{
    VariableDeclaration getVariableDeclaration();
}
