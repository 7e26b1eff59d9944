package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IRegion;

/**
 * Builds textual SFC report from a diagram walk. caseSFCDiagram must run first, since it creates
 * the text buffer that every append and getReportText use.
 */
public class SFCCreateReportVisitor<T> extends SfcSwitch<EObject>
{

  private StringBuilder _reportCreationText;
  /**
   * Elements are tracked by hashCode, so each step, transition, action or divergent is written at
   * most once per visitor even if reached by several paths.
   */
  private HashSet<Integer> _setOfAppendedElements;
  private final String TAB = "	";
  private final String SPACE = " ";

  /**
   * CTOR.
   */
  public SFCCreateReportVisitor()
  {
    _setOfAppendedElements = new HashSet<Integer>();
  }

  @Override
  public EObject caseSFCDiagram(SFCDiagram object)
  {
    // Resets the text for each diagram. The appended-element set is not reset, so a reused visitor
    // skips elements it already wrote.
    _reportCreationText = new StringBuilder();
    return object;
  }

  @Override
  public EObject caseStep(Step object)
  {
    // Steps is only relevant without (divergent) branching
    if (object.getInput() instanceof Divergent)
    {
      return object;
    }

    appendObjectText(object);

    return object;
  }

  @Override
  public EObject caseTransition(Transition object)
  {
    // transition is only relevant without (divergent) branching
    if (object.getInput() instanceof Divergent)
    {
      return object;
    }

    appendObjectText(object);

    return object;
  }

  @Override
  public EObject caseActionContainer(ActionContainer object)
  {
    return object;
  }

  @Override
  public EObject caseJump(Jump object)
  {
    return object;
  }

  @Override
  public EObject caseDivergent(Divergent object)
  {
    // Prevent multiple outputs from looping
    if (wasAlreadyAppended(object.hashCode()))
    {
      return object;
    }

    // May be null when no matching convergent is found. Each branch then runs until an element
    // with no outputs.
    Convergent convergent = findConvergent(object);

    for (IWithMultipleConnections output : object.getOutputs())
    {
      appendBranchText(output, convergent);
    }

    _setOfAppendedElements.add(object.hashCode());

    return object;
  }

  @Override
  public EObject caseConvergent(Convergent object)
  {
    return object;
  }

  /**
   * Helper method for creating the text to append for an IWithMultipleConnections.
   * 
   * @param object
   *          that should be appended
   */
  private void appendObjectText(IWithMultipleConnections object)
  {
    // A null object or one already written adds nothing. Types other than Step and Transition are
    // silently ignored.
    if (object == null || wasAlreadyAppended(object.hashCode()))
    {
      return;
    }
    else if (object instanceof Transition)
    {
      _reportCreationText.append(createTransitionText((Transition) object));
      _setOfAppendedElements.add(object.hashCode());
    }
    else if (object instanceof Step)
    {
      _reportCreationText.append(createStepText((Step) object));
      _setOfAppendedElements.add(object.hashCode());
    }
  }

  /**
   * Appends the branch pass through the SFCDiagram to the given appender.
   * 
   * @param branchStart
   *          - the start of the branch to be passed through.
   * @param convergent
   *          - the convergent element where the branch ends.
   */
  private void appendBranchText(IWithMultipleConnections branchStart, Convergent convergent)
  {
    // A branch starting with a nested divergent recurses into it, so nested branches are written
    // depth-first before this branch continues.
    if (branchStart instanceof Divergent)
    {
      caseDivergent((Divergent) branchStart);
    }
    else
    {
      appendObjectText(branchStart);
    }

    IWithMultipleConnections currentObject = branchStart;

    while (currentObject != null)
    {
      // Stops just before the convergent that closes this divergent, so elements after the join
      // are not written as part of every branch.
      if (currentObject.getOutputs().isEmpty() || !isOutputPassable(currentObject, convergent))
      {
        break;
      }

      // Switch to the next element in the branch as current
      currentObject = currentObject.getOutputs().get(0);

      if (currentObject instanceof Divergent)
      {
        caseDivergent((Divergent) currentObject);
      }
      else
      {
        appendObjectText(currentObject);
      }
    }
  }

  /**
   * Small helper to get the number of Steps in a given list of elements.
   * 
   * @param col
   *          a collection of elements
   * @param includeJumps
   *          Flag: <code>true</code> if jumps should be counted as steps
   * @return Number of Steps occurring in the list
   */
  private int getNumberOfStepsInList(Collection<IWithMultipleConnections> col, boolean includeJumps)
  {
    int stepCount = 0;
    for (IWithMultipleConnections item : col)
    {
      // The && binds tighter than ||, so jumps count only when includeJumps is true.
      if (item instanceof Step || includeJumps && item instanceof Jump)
      {
        stepCount++;
      }
    }
    return stepCount;
  }

  /**
   * Helper method for creating an appropriate text representation for the input or output connected steps.
   * 
   * @param list
   *          - can contain steps and/or transitions.
   * @return the input/output text created for the passed collection.
   */
  private String createInputOutputText(Collection<IWithMultipleConnections> list)
  {
    StringBuilder resultText = new StringBuilder();
    // Counts steps only, not jumps. A single step plus a jump therefore gets no parentheses or
    // commas.
    int stepCount = getNumberOfStepsInList(list, false);

    boolean isFirst = true;

    Iterator<IWithMultipleConnections> iterator = list.iterator();
    while (iterator.hasNext())
    {
      IWithMultipleConnections item = iterator.next();

      // Transitions and other elements in the collection are skipped, so only step and jump names
      // are listed.
      if (!(item instanceof Step || item instanceof Jump))
      {
        continue;
      }

      String name = "";

      if (item instanceof Step)
      {
        name = ((Step) item).getAssignment().getName();
      }
      else
      {
        name = ((Jump) item).getAssignment().getName();
      }

      // Append the name of the transition on behalf of multiple steps are
      // connected
      resultText.append(TAB);
      // With more than one step the list is wrapped in parentheses, opened before the first name.
      // For steps A and B: "\t(A,", then "\tB)".
      if (stepCount > 1 && isFirst)
      {
        resultText.append("(");
        isFirst = false;
      }

      // Example: If we have a multiple line transition we have to add TABs to all new
      // lines.
      // The Eclipse Editor would do it with the Tap key
// @formatter:off
// StepA
// (
// 		TransitionA1ToB,
// 		Transition1AToB
// ) -->
// StepB
// @formatter:on
      appendLinesToText(splitAssignmentText(name), resultText, true);
      if (stepCount > 1)
      {
        // Closing ")" is written when the iterator is exhausted. If the last item is a transition,
        // which gets skipped, no ")" is written.
        if (!iterator.hasNext())
        {
          resultText.append(")");
        }
        else
        {
          resultText.append(",");
        }
        resultText.append(System.lineSeparator());
      }
      else
      {
        // Append a newline after the transition name
        resultText.append(System.lineSeparator());
      }
    }

    return resultText.toString();
  }

  /**
   * Create the text for a transition.
   * 
   * @param transition
   *          the transition used to create the text.
   */
  private String createTransitionText(Transition transition)
  {
    // Collect the inputs of the transition to create the appropriate text
    Collection<IWithMultipleConnections> inputs = collectAllInputs(transition);
    Collection<IWithMultipleConnections> outputs = collectAllOutputs(transition);
    StringBuilder transitionText = new StringBuilder();

    // Text for the transition that comes from something and goes to something
    transitionText.append("TRANSITION FROM");
    transitionText.append(System.lineSeparator()); // Append line feed
    transitionText.append(createInputOutputText(inputs));
    transitionText.append("TO");
    transitionText.append(System.lineSeparator()); // Append line feed
    transitionText.append(createInputOutputText(outputs));

    // The condition block is written only when the transition has a name, but the closing id
    // marker is always written.
    if (transition.getAssignment().getName() != null)
    {
      transitionText.append(new StringBuilder(":= <").append(transition.getAssignment().getId()).append(">").toString());
      appendLinesToText(splitAssignmentText(transition.getAssignment().getName()), transitionText, false);
      transitionText.append(System.lineSeparator());
    }
    transitionText.append(new StringBuilder("<").append(transition.getAssignment().getId()).append(">").toString());
    transitionText.append("END_TRANSITION").append(System.lineSeparator());

    return transitionText.toString();
  }

  /**
   * Appends the given lines to the given text. (Line splitting is needed for multi line
   * transition and actions)
   * 
   * @param lines
   *          - the lines to append.
   * @param text
   *          - the builder to append to.
   * @param isTabbed
   *          - <code>true</code> if every line after the first one is prefixed with a TAB.
   */
  private void appendLinesToText(ArrayList<String> lines, StringBuilder text, boolean isTabbed)
  {
    // Needs at least one line. Document reports one line even for an empty string, so an empty
    // name still yields one entry.
    text.append(lines.get(0));

    for (int i = 1; i < lines.size(); i++)
    {
      text.append(System.lineSeparator());

      if (isTabbed)
      {
        text.append(TAB);
      }

      text.append(lines.get(i));
    }
  }

  private String createStepText(Step step)
  {
    StringBuilder text = new StringBuilder();
    String varName = step.getAssignment().getName();

    // Initial steps get the "INITIAL_" prefix, so the keyword becomes INITIAL_STEP.
    if (step.getInitial())
    {
      text.append("INITIAL_");
    }

    text.append("STEP ");

    if (step.getAssignment().getName() != null)
    {
      text.append(varName);
    }

    text.append(":");
    text.append(System.lineSeparator());

    // Steps can have a number of actions of which every possibility has to be added
    if (!step.getActions().isEmpty())
    {
      EList<ActionContainer> actionList = step.getActions();

      for (int i = 0; i < actionList.size(); i++)
      {
        // Actions are numbered by their index in the list, starting at 0, so the first is
        // ACTION_0.
        text.append(createActionText(actionList.get(i), i));
      }
    }

    text.append("END_STEP");
    text.append(System.lineSeparator());

    return text.toString();
  }

  /**
   * Create the text for an action.
   * 
   * @param action
   *          is the action that text should be created for.
   * @param actionNumber
   *          is the number of the action.
   */
  private String createActionText(ActionContainer action, int actionNumber)
  {
    // An action already written returns an empty string, but its index is still used, so numbering
    // can have gaps.
    if (wasAlreadyAppended(action.hashCode()))
    {
      return "";
    }

    StringBuilder actionText = new StringBuilder();
    actionText.append(TAB);
    actionText.append("ACTION_");
    actionText.append(actionNumber);
    actionText.append(new StringBuilder("(").append(action.getQualifier()).append(")").toString());

    // A missing or empty body writes "ACTION_n(qualifier) ;" with no id markers or END_ACTION.
    if (action.getAssignment().getName() != null && !action.getAssignment().getName().isEmpty())
    {
      String assignmentText = action.getAssignment().getName();
      ArrayList<String> lines = splitAssignmentText(assignmentText);

      actionText.append(new StringBuilder("<").append(action.getAssignment().getId()).append(">").toString());
      for (String line : lines)
      {

        actionText.append(System.lineSeparator()).append(TAB).append(TAB);
        actionText.append(line);
      }
      actionText.append(System.lineSeparator());
      actionText.append(new StringBuilder("<").append(action.getAssignment().getId()).append(">").toString());
      actionText.append(TAB).append("END_ACTION").append(System.lineSeparator());
    }
    else
    {
      actionText.append(" ;").append(System.lineSeparator());
    }

    _setOfAppendedElements.add(action.hashCode());

    return actionText.toString();
  }

  /**
   * method for finding the corresponding convergent of the passed divergent in the diagram.
   * 
   * @param divergent
   * @return Convergent that gets or <code>null</code> if nothing was found.
   */
  private Convergent findConvergent(Divergent divergent)
  {
    int nestedDivergentCount = 0;

    // Follows first outputs only. Each nested divergent raises the depth and each convergent
    // lowers it, so the matching convergent is the first one reached at depth 0.
    IWithMultipleConnections currentObject = (IWithMultipleConnections) divergent.getOutputs().get(0);

    while (currentObject != null)
    {
      if (currentObject instanceof Convergent)
      {

        if (nestedDivergentCount <= 0)
        {
          return (Convergent) currentObject;
        }

        nestedDivergentCount--;
      }
      else if (currentObject instanceof Divergent)
      {
        nestedDivergentCount++;
      }

      currentObject = currentObject.getOutputs().isEmpty() ? null : currentObject.getOutputs().get(0);
    }

    return null;
  }

  /**
   * Check if the current object output is the last object in the generation chain.
   * 
   * @return <code>true</code> if object is passable or <code>false</code> if input is not passable.
   */
  private boolean isOutputPassable(IWithMultipleConnections object, Convergent convergent)
  {
    // The identity check stops the walk only at this branch's own convergent; other convergents
    // are passed through.
    for (IWithMultipleConnections output : object.getOutputs())
    {
      if (output instanceof Convergent && output == convergent)
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Collects all inputs of the passed <code>IWithMultipleConnections</code> object.
   * 
   * @param object
   *          <code>IWithMultipleConnections</code>
   * @return <code>LinkedHashSet<IWithMultipleConnections></code> set that contains all inputs. Might be empty if
   *         recursive call finds no inputs.
   */
  private LinkedHashSet<IWithMultipleConnections> collectAllInputs(IWithMultipleConnections object)
  {
    LinkedHashSet<IWithMultipleConnections> reusltSet = new LinkedHashSet<IWithMultipleConnections>();

    for (IWithMultipleConnections inputItem : object.getInputs())
    {
      // Divergent and convergent nodes are flattened recursively, so a transition lists the real
      // steps on the far side of a branch or join. A LinkedHashSet keeps first-seen order and
      // drops duplicates.
      if (inputItem instanceof Divergent || inputItem instanceof Convergent)
      {
        reusltSet.addAll(collectAllInputs(inputItem));
      }
      else
      {
        reusltSet.add(inputItem);
      }
    }

    return reusltSet;
  }

  /**
   * Collects all outputs of the passed <code>IWithMultipleConnections</code> object.
   * 
   * @param object
   *          <code>IWithMultipleConnections</code>
   * @return <code>LinkedHashSet<IWithMultipleConnections></code> set that contains all outputs. Might be empty if
   *         recursive call finds no outputs.
   */
  private LinkedHashSet<IWithMultipleConnections> collectAllOutputs(IWithMultipleConnections object)
  {
    LinkedHashSet<IWithMultipleConnections> reusltSet = new LinkedHashSet<IWithMultipleConnections>();

    for (IWithMultipleConnections outputItem : object.getOutputs())
    {
      if (outputItem instanceof Divergent || outputItem instanceof Convergent)
      {
        reusltSet.addAll(collectAllOutputs(outputItem));
      }
      else
      {
        reusltSet.add(outputItem);
      }
    }

    return reusltSet;
  }

  /**
   * Splits a given text (from a multiline control) into lines.
   * 
   * @param assignmentText
   *          to split
   * @return ArrayList<String> contains all lines.
   */
  private ArrayList<String> splitAssignmentText(String assignmentText)
  {
    Document doc = new Document(assignmentText);
    IRegion lineInfo = null;
    ArrayList<String> lines = new ArrayList<String>();

    try
    {
      // Line text comes from the document regions, which exclude delimiters, so CR, LF and CRLF
      // all split cleanly.
      for (int i = 0; i < doc.getNumberOfLines(); i++)
      {
        lineInfo = doc.getLineInformation(i);

        String lineText = assignmentText.substring(lineInfo.getOffset(), lineInfo.getOffset() + lineInfo.getLength());

        lines.add(lineText);
      }

    }
    catch (BadLocationException e)
    {
      // Should never happen that the doc has an invalid number of lines.
      throw new RuntimeException(e);
    }

    return lines;
  }

  /**
   * Checks if the given ID is in the list of already appended items.
   * 
   * @param id
   *          of the Object to be checked.
   * @return <code>true</code> if ID was already appended before.
   */
  private boolean wasAlreadyAppended(int id)
  {
    return _setOfAppendedElements.contains(id);
  }

  /**
   * @return the created report text as a string.
   */
  public String getReportText()
  {
    // Throws if no diagram has been visited, since the buffer is created only in caseSFCDiagram.
    return _reportCreationText.toString();
  }

}
