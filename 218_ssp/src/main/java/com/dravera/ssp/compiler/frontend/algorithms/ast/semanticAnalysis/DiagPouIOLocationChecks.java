/*
 * Scans every diagnostic POU in the AST's POU table for elements located at input or output
 * addresses and records one problem for each. Elements whose type is itself a POU are followed
 * recursively through checkCalledPou, so located I/O at any depth below a diagnostic POU is
 * reported. walk() has to run first; hasError and getErrors then read the collected list, which
 * keeps growing if walk runs again.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This is a helper class for the DiagPoU.
 * Checks for use of located input/output-variables within a diagnostic function.
 */
public class DiagPouIOLocationChecks
{
	private final Ast ast;
	private final List<IProblem> problems = new ArrayList<IProblem>();

	public DiagPouIOLocationChecks(Ast ast)
	{
		this.ast = ast;
	}

	public void walk()
	{
		for (IIec61131Pou pou : ast.getPouTable().getAllPous())
		{
			PouType pouType = pou.getType();
			// Other kinds of POU, and POUs without a type, are ignored.
			if (pouType != null && pouType.getPouType() == PouTypeEnum.DIAGNOSTIC_POU)
			{
				for (PouElement element : pouType.getElementList())
				{
					// A location is checked first; only elements without a location are followed
					// into their POU type.
					if (element.getIOLocation() == LocationTypeEnum.INPUT_LOCATION)
					{
						addProblem(EProblemType.INTERNAL_ERROR, element.getLocation(),
								"Error: Diagnostic POU contains located input (%I*) variable.");
					}
					else if (element.getIOLocation() == LocationTypeEnum.OUTPUT_LOCATION)
					{
						addProblem(EProblemType.INTERNAL_ERROR, element.getLocation(),
								"Error: Diagnostic POU contains located output (%Q*) variable.");
					}
					else if (element.getTypeReference().getReferencedType() instanceof PouType)
					{
						PouType calledPouType = (PouType) element.getTypeReference().getReferencedType();
						checkCalledPou(calledPouType);
					}
				}
			}
		}
	}

	/**
	 * Runs the same checks with messages for called POUs. There is no visited set, so a POU
	 * reached along two paths is reported twice.
	 */
	private void checkCalledPou(PouType pouType)
	{
		for (PouElement element : pouType.getElementList())
		{
			if (element.getIOLocation() == LocationTypeEnum.INPUT_LOCATION)
			{
				addProblem(EProblemType.INTERNAL_ERROR, element.getLocation(),
						"Error: POU called by a diagnostic Pou contains located input (%I*) variable.");
			}
			else if (element.getIOLocation() == LocationTypeEnum.OUTPUT_LOCATION)
			{
				addProblem(EProblemType.INTERNAL_ERROR, element.getLocation(),
						"Error: POU called by a diagnostic Pou contains located output (%Q*) variable.");
			}
			else if (element.getTypeReference().getReferencedType() instanceof PouType)
			{
				PouType calledPouType = (PouType) element.getTypeReference().getReferencedType();
				checkCalledPou(calledPouType);
			}
		}
	}

	/**
	 * Every finding becomes its own Problem, with the given type, location and text.
	 */
	private void addProblem(EProblemType problemType, ISourceLocation location, String errorText)
	{
		Problem problem = new Problem();
		problem.setLocation(location);
		problem.setProblemType(problemType);
		problem.setErrorText(errorText);
		problem.addTraceLog();
		problems.add(problem);
	}

	public boolean hasError()
	{
		return !problems.isEmpty();
	}

	public Collection<? extends IProblem> getErrors()
	{
		// A read-only view backed by the live list, so problems added later also show up in it.
		return Collections.unmodifiableCollection(problems);
	}
}
