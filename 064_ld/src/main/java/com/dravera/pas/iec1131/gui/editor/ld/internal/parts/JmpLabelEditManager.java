/*
 * Supplies the proposal list for editing a jump label: label completions for the current POU and
 * the edited model object, offered through a filtering simple proposal provider, with no
 * auto-activation characters given.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.logic.ld.contentAssist.LabelCompletionsGetter;

import java.util.ArrayList;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.SimpleContentProposalProvider;

public class JmpLabelEditManager extends ProposalEditManager{

  
	public JmpLabelEditManager(GraphicalEditPart source, CellEditorLocator locator, String initialLabelText) {
		super(source, locator, initialLabelText);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IContentProposalProvider getContentProposalProvider() {
        PLadderObject modelNode = getModelObjectFromGraphEditPart();
        LabelCompletionsGetter labelsGetter = new LabelCompletionsGetter();
        
        // The labels depend on the current POU and the model object behind the edited part.
        ArrayList<String> labels = labelsGetter.getLabelCompletions(LadderUtility.getPou(),modelNode,null);
 
        
       // A null result is treated as no labels, which gives an empty proposal list.
       if(labels==null)
       {
    	   labels = new ArrayList<String>();
       }
        
        String[] labelsArray = labels.toArray(new String[labels.size()]);
		SimpleContentProposalProvider contentProposalProvider = new SimpleContentProposalProvider(labelsArray);
        // Filtering narrows the list to proposals that start with the typed text.
        contentProposalProvider.setFiltering(true);
		return contentProposalProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected char[] getAutoActivationCharacters() {
		return null;
	}

}
