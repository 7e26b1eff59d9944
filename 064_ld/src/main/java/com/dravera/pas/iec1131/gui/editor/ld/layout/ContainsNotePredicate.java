package com.dravera.pas.iec1131.gui.editor.ld.layout;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.function.Predicate;

import org.eclipse.emf.ecore.EObject;

/**
 * Predicate that checks if a {@link EVertex} contains an {@link INode} with a non-empty note.
 */
public class ContainsNotePredicate implements Predicate<EVertex> {
    @Override
    public boolean test(EVertex v) {
        EObject m = v.getEObject();
        if(m instanceof INode) {
            INode n = (INode)m;
            // A node whose note exists but has empty text counts as having no note; a null text
            // would throw here rather than return false.
            if(n.getNote() != null && !n.getNote().getText().isEmpty()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
