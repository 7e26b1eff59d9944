/*
 * Builds a one-line display text for a ladder-diagram model element that a search has matched. A
 * caller creates the provider with the matched element, runs the inherited switch dispatch on a
 * model object, and then reads getText. Each case method formats a string, mostly from the
 * containing rung's number and the element's names or comment, and stores it in a shared field. As
 * in EMF-generated switches, a case that returns null lets dispatch try more general cases for the
 * same object.
 */
package com.dravera.pas.iec1131.gui.editor.ld.search;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Generates labels for search results. 
 *
 */
public class SearchResultLabelProvider extends LldSwitch<EObject> {

  /**
   * Stays null until some case assigns it; getText returns whatever the last dispatched case
   * wrote.
   */
  private String _label;
  /**
   * The element that matched the search; cases compare against it with equals to decide which part
   * of a node produced the hit.
   */
  private EObject _searchItem;

  /**
   * @return the label for the given Ladder {@link EObject} that was defined by
   *         the constructor.
   */
  public String getText() {
    return _label;
  }

  /**
   * Creates a label provider for a {@link EObject} of the Ladder Logic Diagram
   * model whose attributes/parameters should be searched.
   * 
   * @param searchItem
   *            the search item
   */
  public SearchResultLabelProvider(EObject searchItem) {
    _searchItem = searchItem;
  }

  @Override
  public EObject caseRung(Rung rung) {
    // Returning null leaves _label untouched, so the switch can try other cases for this rung.
    // That happens when the rung has no comment, or when the hit is the rung's label rather than
    // its comment.
    if (rung.getRungComment() == null || rung.getLabel().equals(_searchItem))
      return null;

    // For rung 3 with comment "start", this yields the rung text, "3", the attached-comment text,
    // then ": start".
    _label = String.format("%s %d %s: %s", //$NON-NLS-1$
        ResourceMessages.LadderSearch_Rung, rung.getNumber(), ResourceMessages.LadderSearch_Attached_Comment_Label,
        rung.getRungComment());
    return rung;
  }

  @Override
  public EObject caseIWithLabelName(IWithLabelName label) {
    _label = String.format("%s %d %s: %s", //$NON-NLS-1$
        ResourceMessages.LadderSearch_Rung, LadderModelUtil.getRung(label).getNumber(),
        ResourceMessages.LadderSearch_Rung_Label, label.getLabel().getName());
    return label;
  }

  @Override
  public EObject caseJmp(Jmp jmp) {
    _label = String.format("%s %d JMP: %s", //$NON-NLS-1$
        ResourceMessages.LadderSearch_Rung, LadderModelUtil.getRung(jmp).getNumber(),
        jmp.getLabel().getName());
    return jmp;
  }

  @Override
  public EObject caseIWithID(IWithID object) {
    // the label is taken from the containing element
    doSwitch(object.eContainer());
    return object;
  }

  @Override
  public EObject caseIWithTwoVars(IWithTwoVars object) {
    // If the first variable is not the hit, the second is used without checking that it actually
    // matches.
    WithName wn = object.getFirstVar().equals(_searchItem) ? object.getFirstVar() : object.getSecondVar();
    _label = String.format("%s %d: %s", //$NON-NLS-1$
        ResourceMessages.LadderSearch_Rung, LadderModelUtil.getRung(wn).getNumber(), wn.getName());

    return object;
  }

  @Override
  public EObject caseComment(Comment comment) {
    _label = String.format("%s: %s", ResourceMessages.LadderSearch_Unattached_Comment_Label, comment.getComment()); //$NON-NLS-1$
    return comment;
  }

  @Override
  public EObject caseNamedCallSymbol(NamedCallSymbol namedSymbol) {
    _label = String.format("%s %d: %s: %s", //$NON-NLS-1$
        ResourceMessages.LadderSearch_Rung,
        LadderModelUtil.getRung(namedSymbol).getNumber(),
        namedSymbol.getVarName().getName(), namedSymbol.getType().getName());

    return namedSymbol;
  }

  @Override
  public EObject caseIWithVarName(IWithVarName var) {
    _label = String.format("%s %d: %s", //$NON-NLS-1$
        ResourceMessages.LadderSearch_Rung,
        LadderModelUtil.getRung(var).getNumber(),
        var.getVarName().getName());
    return var;
  }

  @Override
  public EObject casePrimeInput(PrimeInput input) {
    INode block = LadderModelUtil.getParentForPrimeInput(input);
    // NLS.bind substitutes these in order for {0} rung number, {1} variable name and {2} parent
    // type name in the message pattern.
    String[] args = new String[] { Integer.toString((LadderModelUtil.getRung(input).getNumber())), input.getVarName().getName(),
        getParentDescriptionForPrime(block) };
    _label = NLS.bind(ResourceMessages.LadderSearch_Input_Label, args);
    return input;
  }
  
  @Override
  public EObject casePrimeOutput(PrimeOutput output) {
    INode block = LadderModelUtil.getParentForPrimeOutput(output);
    String[] args = new String[] { Integer.toString((LadderModelUtil.getRung(output).getNumber())), output.getVarName().getName(),
        getParentDescriptionForPrime(block) };
    _label = NLS.bind(ResourceMessages.LadderSearch_Output_Label, args);
    return output;
  }

  private String getParentDescriptionForPrime(INode block) {
    // Stays empty when the prime's parent is not a CallSymbol, so the third placeholder is bound
    // to empty text.
    String parent = new String();
    if (block instanceof CallSymbol) {
      parent = ((CallSymbol) block).getType().getName();
    }
    return parent;
  }
  
}
