package com.dravera.pas.iec1131.aparameters.editor;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.function.Predicate;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Text;

/**
 * The filter for the tree viewer. The behaviour is as follows:
 * <ul>
 * <li>An AP row is shown if and only if the text of any of its columns contains the filter text, ignoring case.</li>
 * <li>An AP group row is shown if and only if any AP contained in the group matches the filter.</li>
 * <li>In all other cases the row is shown.</li>
 * </ul>
 *
 */
public class APTreeTextFilter extends ViewerFilter {
    /**
     * The predicate that checks whether any column text of an AP contains the query.
     */
    private class AnyColumnMatchesQueryPredicate implements Predicate<ApplicationParameter> {
        private final TreeViewer _viewer;
        private final String _textQuery;

        /**
         * The query is expected in lower case already; test compares it against lower-cased column
         * text.
         */
        public AnyColumnMatchesQueryPredicate(final TreeViewer viewer, final String textQuery) {
            _viewer = viewer;
            _textQuery = textQuery;
        }

        @Override
        public boolean test(final ApplicationParameter parameter) {
            boolean result = false;
            IBaseLabelProvider labelProvider = _viewer.getLabelProvider();
            if (labelProvider instanceof ITableLabelProvider) {
                int columnCount = _viewer.getTree().getColumnCount();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < columnCount; i++) {
                    String columnText = ((ITableLabelProvider) labelProvider).getColumnText(parameter, i);
                    // The placeholder shown in place of an empty comment is left out so that
                    // typing its words does not match APs that have no comment.
                    if (columnText != null && !Messages.ApplicationParametersEditorLabelProvider_CommentMessage.equals(columnText)) {
                        builder.append(columnText);
                        // The separator stops text from adjacent columns from running together and
                        // producing matches that span a column boundary.
                        if (i < (columnCount - 1)) {
                            // Add column separator if more columns follow.
                            builder.append(' ');
                        }
                    }
                }

                // Example: columns "Speed", "INT", "5" become "speed int 5", so the query "int 5"
                // matches.
                result = builder.toString().toLowerCase().contains(_textQuery);
            }
            // Returns false when the label provider is not a table label provider, which hides
            // every AP while a query is active.
            return result;
        };
    }

    /**
     * The text control that is the filter provider.
     */
    private final Text _filterText;

    /**
     * Creates a new filter instance.
     * 
     * @param filterText
     *            The text that contains the query.
     */
    public APTreeTextFilter(final Text filterText) {
        _filterText = filterText;
    }

    /**
     * Filter the content of the tree.
     * 
     * @param viewer
     *            The tree viewer of the filtered tree.
     * @param parentElement
     *            The parent of the element to check for filtering, this is naturally relevant for tree structures.
     * @param element
     *            The row object to decide if it is shown or not against the filter.
     * @return <code>true</code> if the element is shown, <code>false</code> if not.
     */
    @Override
    public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
        boolean result = true;
        // Once the text control is disposed, nothing is filtered.
        if (!_filterText.isDisposed()) {
            String textString = _filterText.getText().toLowerCase();
            // An empty query, or a viewer other than a tree viewer, shows every row.
            if (!textString.isEmpty() && viewer instanceof TreeViewer) {
                // The predicate is built on each call because the query text may have changed
                // since the last one.
                AnyColumnMatchesQueryPredicate matchingQueryPredicate = new AnyColumnMatchesQueryPredicate((TreeViewer) viewer, textString);
                if (element instanceof APGroup) {
                    // An AP group should be shown if and only if any child AP matches the filter.
                    result = ((APGroup) element).getParameters().stream().anyMatch(matchingQueryPredicate);
                } else if (element instanceof ApplicationParameter) {
                    // An AP is shown if and only if any of the columns are matching the filter.
                    result = matchingQueryPredicate.test((ApplicationParameter) element);
                }
            }
        }
        return result;
    }
}
