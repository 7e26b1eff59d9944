package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

/**
 * Provides label texts without decorations.
 *
 */
public interface IUndecoratedTextProvider {
    /**
     * Returns an undecorated text. If the actual label provider is a
     * DecoratingLabelProvider for example, this method should return the text
     * returned by the label provider which originally had been registered.
     *
     * @param element
     *
     * @return Label text originally coming from the element specific label
     *         provider without any potential decorations.
     */
    String getUndecoratedText(Object element);
}
