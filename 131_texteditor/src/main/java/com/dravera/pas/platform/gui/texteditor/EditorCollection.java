package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.logic.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.ui.IEditorPart;

/**
 * This class is to collect editor parts for further processing.
 *
 * It holds at most two editors, a first and a second one.
 *
 */
public class EditorCollection {

    /**
     * Both slots are always non-null Optionals, so callers test presence instead of checking for
     * null.
     */
    private Pair<Optional<IEditorPart>> _optionalParts;

    public EditorCollection(IEditorPart primaryEditor, IEditorPart secondaryEditor) {
        _optionalParts =
            new Pair<Optional<IEditorPart>>(Optional.ofNullable(primaryEditor), Optional.ofNullable(secondaryEditor));
    }

    /**
     * The second slot is left empty, so getSecond() is empty and getEditorParts() holds at most
     * this one editor.
     */
    public EditorCollection(IEditorPart primaryEditor) {
        this(primaryEditor, null);
    }

    public Optional<IEditorPart> getFirst() {
        return _optionalParts.getFirst();
    }

    public Optional<IEditorPart> getSecond() {
        return _optionalParts.getSecond();
    }

    /**
     * In case there is just a secondary editor, the result is: <code>isEmpty()</code> -
     * <code>true</code>
     * 
     * @return <code>true</code> if the first editor part is missing and the
     *         second one is present
     */
    public boolean isEmpty() {
        // A collection with both slots empty is not "empty" here; only a missing first slot with a
        // present second one counts.
        return (!_optionalParts.getFirst().isPresent() && _optionalParts.getSecond().isPresent());
    }

    /**
     * 
     * @return Returns all editor parts from this editor collection.
     */
    public List<IEditorPart> getEditorParts() {
        // A fresh list per call; order is first then second, and an empty Optional adds nothing,
        // so the size is 0 to 2.
        List<IEditorPart> parts = new ArrayList<IEditorPart>();
        _optionalParts.getFirst().ifPresent(p -> {
            parts.add(p);
        });
        _optionalParts.getSecond().ifPresent(p -> {
            parts.add(p);
        });

        return parts;
    }

}
