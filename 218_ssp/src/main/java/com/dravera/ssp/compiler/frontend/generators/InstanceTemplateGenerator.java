/*
 * Turns the type table and POU table of an Ast into heap and stack instance templates. setAst must
 * be called first, and generateInstanceTemplates allows one run per Ast, tracked by a flag on the
 * Ast that it sets at the end, even after an internal error. A run creates both template lists
 * again and temporarily adds the user templates to the Ast's type table. It then builds heap
 * templates from types and stack templates from POUs, subtracts the user templates from the heap
 * list and attaches the problems found in the Ast. Errors are carried inside the returned heap
 * list rather than thrown to the caller.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.FsstFlagTemplateFixer;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.StackTemplateBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.TemplateBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.ProblemExtractionVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.templates.TypeTableGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class InstanceTemplateGenerator {
	private static final Logger logger = Logger.getLogger(InstanceTemplateGenerator.class);

	/**
	 * Both lists are created again by each generateInstanceTemplates run and stay null before the
	 * first run.
	 */
	private TemplateList<IInstanceTemplate> heapTemplates = null;
	private TemplateList<IInstanceTemplate> stackTemplates = null;
	private Ast ast = null;

	/**
	 * Type table problems stored here before generateTypeTable throws are copied into the heap
	 * list by the catch block; this list is never cleared.
	 */
	private List<IProblem> problems = new ArrayList<IProblem>();
	
	public InstanceTemplateGenerator(){}
	
	public IInstanceTemplateList<IInstanceTemplate> getStackInitializerTemplates() {
		return stackTemplates;
	}
	
	public IInstanceTemplateList<IInstanceTemplate> getStackTemplates() {
		return stackTemplates;
	}
	
	public TemplateList<IInstanceTemplate> generateInstanceTemplates(IInstanceTemplateList<IInstanceTemplate> usertemplates) {
		// A second call on the same Ast throws; setAst must have been called before this point.
		if(ast.isInstanceTemplatesBuilt()==true)
		{
			throw new InternalCompilerException("InstanceTemplates have already been built.");
		}
		
		try
		{
			// Fresh lists each run, so templates from an earlier run are not carried over.
			initTemplateLists();
			// add all user types to the typeTable
			if(!usertemplates.isEmpty()) {
				// User types are added to the Ast's type table so the template builder sees them;
				// a failure throws InternalCompilerException, which is handled below.
				generateTypeTable(usertemplates);
			}
			// On a builder error the heap list is returned at once with those errors. This skips
			// the subtraction and the Ast problem extraction, and it also leaves the Ast unmarked
			// as built.
			if (!buildTemplates()) {
				return heapTemplates;
			}

			// remove all user templates from templates list
			heapTemplates.subtract(usertemplates);

			// add all errors from analyse
			ProblemExtractionVisitor problemsVisitor = new ProblemExtractionVisitor();
			// Problems already recorded on the Ast nodes are copied as errors into the heap list.
			ast.acceptWalker(problemsVisitor);
			for (IProblem problem : problemsVisitor.getAllErrors())
				heapTemplates.addError(problem);
		}
		catch(InternalCompilerException e)
		{
			// Problems that generateTypeTable stored before throwing are kept next to the internal
			// error entry.
			if (!problems.isEmpty())
			{
				heapTemplates.addErrors(problems);
			}
			
			// The exception message becomes a problem of type INTERNAL_ERROR instead of
			// propagating.
			Problem internalErrorProblem = new Problem();
			internalErrorProblem.setErrorText(e.getMessage());
			internalErrorProblem.setProblemType(EProblemType.INTERNAL_ERROR);
			heapTemplates.addError(internalErrorProblem);
		}

		// mark Templates as built
		ast.setInstanceTemplateBuilt();
		
		return heapTemplates;
	}

	private boolean buildTemplates() {
		// Heap templates are built from the type table; on an error the method returns false
		// before any stack templates are built.
		if (ast.getTypeTable() != null)
		{ 
			TemplateBuilder templateBuilder = new TemplateBuilder();
			templateBuilder.setTemplateList(heapTemplates);
			ast.getTypeTable().acceptWalker(templateBuilder);
			
			if (templateBuilder.hasError()) {
				heapTemplates.addErrors(templateBuilder.getErrors());
				return false;
			}
		}
		
		if (ast.getPouTable() != null)
		{ 
			// Stack templates go into their own list, but their errors are recorded in the heap
			// list, which is the list callers receive.
			StackTemplateBuilder templateBuilder = new StackTemplateBuilder();
			templateBuilder.setTemplateList(stackTemplates);
			ast.getPouTable().acceptWalker(templateBuilder);
			
			if (templateBuilder.hasError()) {
				heapTemplates.addErrors(templateBuilder.getErrors());
				return false;
			}
		}
		
		// Runs only after both builders succeeded, and only over the heap templates.
		new FsstFlagTemplateFixer(heapTemplates).run();

		// The guard avoids building template strings when debug logging is off.
		if(logger.isDebugEnabled())
		{
			for (IInstanceTemplate template : heapTemplates.getElements()) {
				logger.debug("Type-Template");
				logger.debug(template.toString());
			}
		}

		return true;
	}

	private void initTemplateLists() {
		heapTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		stackTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST);
	}
	
	private void generateTypeTable(IInstanceTemplateList<IInstanceTemplate> userTemplates)
	{
		
		if (userTemplates!=null) {
			TypeTableGenerator addTypesToTypeTableVisitor = new TypeTableGenerator();
			addTypesToTypeTableVisitor.setTypeTable(ast.getTypeTable());
			userTemplates.acceptWalker(addTypesToTypeTableVisitor);
			if (addTypesToTypeTableVisitor.hasError()) {
				problems.addAll(addTypesToTypeTableVisitor.getErrors());
				// The throw hands control to the catch block in generateInstanceTemplates, which
				// moves the stored problems into the heap list.
				throw new InternalCompilerException("Unable to generate Type Table");
			}
		}
	}
	
	public void setAst(Ast ast) {
		// Null is rejected right away, so a later generate call cannot run without an Ast.
		if(ast!=null)
		{
			this.ast = ast;
		}
		else
		{
			throw new InternalCompilerException("Partial Ast hasn't been built");
		}
	}
}
