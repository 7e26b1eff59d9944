/*
 * Produces initializer templates by running a fixed chain of walkers over the syntax tree: path
 * enhancement on the software configuration, semantic checks, value calculation, array flattening
 * and merging, and finally the template builder on the POU and type tables. After every stage a
 * reported error is copied into the initializer template list and the run ends with false, so
 * later stages only see a tree whose earlier stages succeeded. POU initializer templates are then
 * reordered to follow the element order of their type templates. A successful run marks the Ast,
 * which blocks a second run on it.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.CommonInitializerTemplate;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.InitTemplateBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.FlattenArrayInitializer;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.InitValueCalculator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.InitializerMergeVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.VarConfigPathEnhancer;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.InitializerCheckVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class InitializerTemplateGenerator
{
    /**
     * Logger component
     */
    private static final Logger log = Logger.getLogger(InitializerTemplateGenerator.class);

    /**
     * Abstract syntax tree model for creation of initializer templates
     */
    private final Ast ast;

    /**
     * Type templates
     */
    private final IInstanceTemplateList<IInstanceTemplate> templates;

    /**
     * List for built initializer templates
     */
    private final TemplateList<IInitializerTemplate> initializerTemplates = new TemplateList<IInitializerTemplate>(ETemplateListType.INITIALIZER_TEMPLATE_LIST);

    /**
     * Both references are stored without checks; generateInitializers later dereferences the Ast's
     * software configuration, POU table and type table, so all must be present.
     */
    public InitializerTemplateGenerator(Ast ast, IInstanceTemplateList<IInstanceTemplate> templates)
    {
        this.ast = ast;
        this.templates = templates;
    }

    /**
     * Build initializer templates
     * @return <code>true</code> if successful
     *         <code>false</code> if error occured
     */
    public boolean generateInitializers()
    {
        // check if already built
        if (this.ast.isInitializerTemplatesBuilt())
        {
            // The flag is set only at the very end of a fully successful run, so after a run that
            // returned false this check passes again and every stage repeats.
            throw new InternalCompilerException("InitializerTemplates have already been built.");
        }

        // put variable names into paths in path references
        VarConfigPathEnhancer pathEnhancer = new VarConfigPathEnhancer(this.ast, this.templates);
        // Each stage walks the same Ast, so later stages work on whatever the earlier ones left in
        // it.
        this.ast.getSWConfiguration().acceptWalker(pathEnhancer);
        if (pathEnhancer.hasError())
        {
            this.initializerTemplates.addErrors(pathEnhancer.getErrors());
            return false;
        }

        // semantic initializer checks
        InitializerCheckVisitor initCheckVisitor = new InitializerCheckVisitor(templates);
        // One check visitor walks the POU table and then the software configuration, so errors
        // from both accumulate before the single test below.
        this.ast.getPouTable().acceptWalker(initCheckVisitor);
        this.ast.getSWConfiguration().acceptWalker(initCheckVisitor);
        if (initCheckVisitor.hasError())
        {
            this.initializerTemplates.addErrors(initCheckVisitor.getErrors());
            return false;
        }

        // calculate values of initializers
        InitValueCalculator valueCalculator = new InitValueCalculator(templates);
        // This stage and the two after it walk the whole Ast instead of a single table.
        this.ast.acceptWalker(valueCalculator);
        if (valueCalculator.hasError())
        {
            this.initializerTemplates.addErrors(valueCalculator.getErrors());
            return false;
        }

        FlattenArrayInitializer flatArrayInitializer = new FlattenArrayInitializer();
        this.ast.acceptWalker(flatArrayInitializer);
        if (flatArrayInitializer.hasError())
        {
            this.initializerTemplates.addErrors(flatArrayInitializer.getErrors());
            return false;
        }

        // merging multiple initializers
        InitializerMergeVisitor mergeVisitor = new InitializerMergeVisitor(this.ast.getTypeTable(), this.ast.getPouTable());
        this.ast.acceptWalker(mergeVisitor);
        if (mergeVisitor.hasError())
        {
            this.initializerTemplates.addErrors(mergeVisitor.getErrors());
            return false;
        }


        // add initialization templates
        InitTemplateBuilder initTemplateBuilder = new InitTemplateBuilder();
        // The builder needs the type templates before walking; it then visits POU declarations
        // first and type declarations second, collecting data from both walks.
        initTemplateBuilder.setTypeTemplates(this.templates);
        this.ast.getPouTable().acceptWalker(initTemplateBuilder);
        this.ast.getTypeTable().acceptWalker(initTemplateBuilder);

        if (initTemplateBuilder.hasError())
        {
            // add errors
            this.initializerTemplates.addErrors(initTemplateBuilder.getErrors());
            return false;
        }

        // Built templates are copied only after the builder reported no error, so a failed build
        // adds nothing to the list.
        for (CommonInitializerTemplate tmp : initTemplateBuilder.getInitializerData())
        {
            this.initializerTemplates.add(tmp);
        }


        // now sort all templates, attention: only for POU !
        for (IInstanceTemplate item : templates.getElements())
        {
            // Only POU templates are reordered; initializer templates of other types keep the
            // order in which the builder produced them.
            if (item.getTypeEnum() == ETypeData.POU)
            {
                // Matching is by template name; a POU type without an initializer template is
                // skipped without error.
                IInitializerTemplate tempTemplate = this.initializerTemplates.getInstanceTemplateByName(item.getName());
                if (tempTemplate != null)
                {

                    List<IInstanceObject> tempObjects = item.getInstanceObjects();

                    // check the size of both lists
                    if (tempObjects.size() != tempTemplate.getInitializerObjects().size())
                    {
                        // Sizes are compared first because the sort receives one name per type
                        // element, e.g. a type with 3 elements and an initializer with 2 objects
                        // fails here as an internal error.
                        this.addProblem(EProblemType.INTERNAL_ERROR, String.format("Different number of elements in type template and initializer template '%s'", item.getName()));
                        return false;
                    }
                    // create object name list
                    List<String> objNames = new ArrayList<String>();
                    // Element names are gathered in type template order, which becomes the target
                    // order of the initializer objects.
                    for (IInstanceObject instObj : tempObjects)
                    {
                        objNames.add(instObj.getElementName());
                    }
                    // sort init objects according object list
                    boolean success = tempTemplate.sortByList(objNames);
                    // A false return from sortByList aborts the whole run, leaving the already
                    // added templates in the list.
                    if (success)
                    {
                        if (log.isDebugEnabled())
                        {
                            log.debug("Initializer-Template");
                            // Logs the type template, not the reordered initializer template.
                            log.debug(item.toString());
                        }
                    }
                    else
                    {
                        this.addProblem(EProblemType.INTERNAL_ERROR, String.format("Error occured while sorting initializers of type: '%s'", item.getName()));
                        return false;
                    }
                }
            }
        }


        // initializer templates built successfully, mark abstract syntax tree
        this.ast.setInitializerTemplateBuilt();

        // Reaching this point means every stage and every POU sort succeeded.
        return true;
    }

    /**
     * The same list carries both the built templates and any problems recorded by a failed run, so
     * callers read errors from it after a false result.
     */
    public IInstanceTemplateList<IInitializerTemplate> getInitializerTemplates()
    {
        return this.initializerTemplates;
    }

    /**
     * Add problem to initializer templates
     * @param problemType problem type of problem
     * @param errorText problem text
     */
    private void addProblem(EProblemType problemType, String errorText)
    {
        // Problem object
        Problem problem = new Problem();
        // problem type
        problem.setProblemType(problemType);
        // error text
        problem.setErrorText(errorText);
        // set stack trace log
        problem.addTraceLog(1);
        // Problems are recorded in the template list instead of being thrown, matching how the
        // walker errors are reported.
        this.initializerTemplates.addError(problem);
    }
}
