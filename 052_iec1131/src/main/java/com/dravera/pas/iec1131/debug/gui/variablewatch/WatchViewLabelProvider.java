/*
 * Supplies the text, icons, fonts and foreground colors for each column of a table that shows
 * watch lists and their watched variables: column 0 is the name, column 1 the type and column 2
 * the value. For a variable, most lookups follow one path: DebugGUIUtilities gives its list ID,
 * the WatchListFactory singleton gives the VariableWatchManager for that variable and list, and
 * the manager's error and the watched value's error are checked before a value is formatted. Fonts
 * are built in the constructor and colors when the fields are set up, then reused on every call.
 * getColumnText can also write a default display format into the model the first time a value is
 * shown. Names of grouped child nodes of arrays and DDTs get an index range suffix, worked out
 * from their children or their place among siblings.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchListImpl;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.BoolFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Label Provider of the WatchView. Encapsulates all texts, images, fonts and colors of the view.
 * 
 */
public class WatchViewLabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider
{

    /**
     * Separator between the start and end index in a DDT range label, as in name(20-39).
     */
    private static final String DDT_DASH = "-"; //$NON-NLS-1$

    /**
     * Separator between the start and end index in an array range label, as in name[20..39].
     */
    private static final String ARRAY_DOTS = ".."; //$NON-NLS-1$

    private static final String CLOSE_ARRAY_BRACKET = "]"; //$NON-NLS-1$

    private static final String OPEN_ARRAY_BRACKET = "["; //$NON-NLS-1$

    private static final String CLOSE_DDT_BRACKET = ")"; //$NON-NLS-1$

    private static final String OPEN_DDT_BRACKET = "("; //$NON-NLS-1$

    // Private members
    /**
     * Default foreground color of the list and variables.
     */
    private Color _defaultColor = new Color(Display.getCurrent(), PreferenceConverter.COLOR_DEFAULT_DEFAULT);

    /**
     * Foreground color of the inactive or disabled lists and variables.
     */
    private Color _disabledColor = new Color(Display.getCurrent(), 150, 150, 150);

    /**
     * Foreground color of the error variables. e.g. variable is out of synch, variable write is
     * not allowed etc.
     */
    private Color _errorColor = new Color(Display.getCurrent(), 255, 0, 0);

    /**
     * Foreground color of the Type column.
     */
    private Color _typeColor = new Color(Display.getCurrent(), 127, 0, 85);

    /**
     * Default Font of the Name column. Normal font style.
     */
    private Font _defaultFont;

    /**
     * Bold Font of the Name column. Bold font style.
     */
    private Font _boldFont;

    /**
     * Font of the Type column. -- Courier New Bold font with font size of the Eclipse Default font.
     */
    private Font _typeFont;

    /**
     * Constructor.
     */
    public WatchViewLabelProvider()
    {
        // The registry font is the base for all three fonts, so the bold and type fonts keep its
        // height.
        _defaultFont = DebugUIPlugin.getDefault().getFontRegistry().get("defaultFont"); //$NON-NLS-1$

        // SWT's getFontData returns new FontData objects, so setting the style here leaves
        // _defaultFont unchanged; only the first entry is used.
        FontData listFData = _defaultFont.getFontData()[0];
        listFData.setStyle(SWT.BOLD);
        // A null device makes SWT use the current display; this font is created by the provider
        // rather than taken from the registry.
        _boldFont = new Font(null, listFData);

        // A fresh copy of the default data is taken so the type font starts from the default face
        // and height, then gets its own typeface and bold style.
        FontData typeFData = _defaultFont.getFontData()[0];
        typeFData.setName("Courier New"); //$NON-NLS-1$
        typeFData.setStyle(SWT.BOLD);
        _typeFont = new Font(null, typeFData);
    }

    @Override
    public Color getBackground(Object element, int columnIndex)
    {
        // A null background lets the viewer use its normal background for every element and
        // column.
        return null;
    }

    /**
     * Gets whether watching the specified watchlist is going on.
     * 
     * @param element
     *            the element (watchlist) being checked for whether it's being watched or not.
     * @return <code>true</code> if watching that specified watchlist is going on.
     */
    private boolean isWatching(Object element)
    {

        // Stays false for any element that is neither a list nor a variable implementation, and
        // for a variable whose list cannot be found.
        boolean isWatchingList = false;

        // A list is checked directly by its own ID.
        if (element instanceof WatchListImpl) {
            isWatchingList = WatchListFactory.getInstance().isWatchingList(((WatchListImpl) element).getId());
        } else if (element instanceof WatchedVariableImpl) {
            // A variable is checked through the list that contains it.
            WatchListImpl watchList = DebugGUIUtilities.getList((WatchedVariableImpl) element);
            if (watchList != null) {
                isWatchingList = WatchListFactory.getInstance().isWatchingList(watchList.getId());
            }
        }
        return isWatchingList;
    }

    @Override
    public Color getForeground(Object element, int columnIndex)
    {

        VariableWatchManager manager = null;
        boolean isWatchingList = isWatching(element);
        WatchedVariable var = null;

        if (element instanceof WatchedVariable) {
            var = (WatchedVariable) element;
        }

        // An out-of-sync variable is red in every column, whether or not its list is being
        // watched.
        if ((var != null) && var.isOutOfSync()) {

            return _errorColor;
        }

        // Inside a watched list, each column of a variable is checked in turn, from a missing list
        // through the manager and the value error to the format.
        if (isWatchingList) {
            // this is done for all columns. When the Name column is rendered, the others are rendered after ... therefore the
            // rendering of the format column could make the type bold

            // Skip list
            if (element instanceof WatchedVariable) {

                // A null list ID means the variable is not in any list, so it is shown gray.
                String elementListID = DebugGUIUtilities.getListID(var);

                if (elementListID == null) {
                    return _disabledColor;
                }

                // If the variable has children, they should be always presented
                if (!var.getChildren().isEmpty()) {

                    // Column 1 is the Type column, which keeps its own color; group nodes with
                    // children skip the manager checks below.
                    if (columnIndex == 1) {
                        return _typeColor;
                    }
                    return _defaultColor;
                }

                // The manager is looked up for this variable in its own list; if there is none, no
                // value is being watched and the row is gray.
                manager = WatchListFactory.getInstance().getWatchManagerForVariable(var, elementListID);

                if (manager == null) {
                    return _disabledColor;
                }

                // The manager must belong to the same list, compared without case; a manager from
                // another list makes the row gray.
                if (!elementListID.equalsIgnoreCase(manager.getListID())) {
                    return _disabledColor;
                }

                // Even a matching manager gives gray text unless its list is being watched right
                // now.
                if (!WatchListFactory.getInstance().isWatchingList(manager.getListID())) {
                    return _disabledColor;
                }

                // A manager error such as a failed read or write makes the row red.
                if (manager.getError(var) != null) {
                    return _errorColor;
                }

                // The formatted string is thrown away; the call is made only so a value that
                // cannot be shown in the chosen format throws InvalidFormatException and turns the
                // row red.
                try {
                    AFormattableValue value = manager.getWatchedValue(var);
                    if (value != null) {
                        if (value.getError() != null) {

                            return _errorColor;
                        } else {

                            // An INDETERMINATE format is skipped because getColumnText has not yet
                            // set a concrete format for this variable.
                            if (var.getDisplayedFormat().getFormat() != FormatTypes.INDETERMINATE) {
                                value.getFormattedValue(var.getDisplayedFormat().getFormat());
                            }
                        }

                    }
                } catch (InvalidFormatException e) {
                    ExceptionLogger.logException((Throwable) e);
                    return _errorColor;
                }

                if (columnIndex == 1) {
                    return _typeColor;
                }

                // A watched variable with no errors gets the default color in the Name and Value
                // columns.
                return _defaultColor;

            } else {

                // A list row inside a watched context always uses the default color.
                return _defaultColor;
            }

        } else if ((var == null) || DebugSyncWorker.getInstance().isPartOfOnlineWork(var)
                || (!(var == null)) && !var.isOutOfSync() || (!(var == null)) && var.isMarkedForUpdate()) {

            // Outside a watched list, a list or variable is gray when it is null, part of online
            // work, in sync or marked for update.
            return _disabledColor;
        } else {

            return _errorColor;
        }

    }

    @Override
    public void addListener(ILabelProviderListener listener)
    {
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex)
    {
        VariableWatchManager manager = null;

        // Column 0 shows a running or stopped icon for lists; for variables, a forcing icon comes
        // before any error icon.
        if (columnIndex == 0) {
            if (element instanceof WatchList) {

                boolean isWatchingList = isWatching(element);
                if (isWatchingList) {
                    return DebugUIPlugin.getDefault().getImageRegistry().get("icon.runninglist"); //$NON-NLS-1$
                } else {

                    return DebugUIPlugin.getDefault().getImageRegistry().get("icon.stoppedlist"); //$NON-NLS-1$
                }

            } else if (element instanceof WatchedVariable) {

                WatchedVariable var = (WatchedVariable) element;
                if (var.isForcing()) {
                    return DebugUIPlugin.getDefault().getImageRegistry().get("icon.forcevariable"); //$NON-NLS-1$
                }
                String elementListID = DebugGUIUtilities.getListID(var);
                manager = WatchListFactory.getInstance().getWatchManagerForVariable(var, elementListID);
                if (manager == null) {

                    // Without a manager there is no watched value, so no icon is shown.
                    return null;
                }
                if (manager.getError(var) != null) {

                    return DebugUIPlugin.getDefault().getImageRegistry().get("icon.error"); //$NON-NLS-1$
                }

                // An error on the watched value itself also shows the error icon, even when the
                // manager has no error.
                AFormattableValue value = manager.getWatchedValue(var);
                if ((value != null) && (value.getError() != null)) {

                    return DebugUIPlugin.getDefault().getImageRegistry().get("icon.error"); //$NON-NLS-1$
                }
            }
        } else if (columnIndex == 2) {
            // Column 2 shows an LED picture in place of text for boolean values displayed in BOOL
            // format.
            if (element instanceof WatchedVariable) {
                WatchedVariable var = (WatchedVariable) element;
                String elementListID = DebugGUIUtilities.getListID(var);
                manager = WatchListFactory.getInstance().getWatchManagerForVariable(var, elementListID);
                if (manager == null) {

                    return null;
                }

                AFormattableValue value = manager.getWatchedValue(var);
                // The type check ignores case and matches any type name that contains BOOL.
                if ((value != null) && (value instanceof BoolFormattableValue) && (var.getType().toUpperCase().contains("BOOL") ||  //$NON-NLS-1$
                        (var.getType().toUpperCase().contains("SAFEBOOL"))) && var.getDisplayedFormat().getFormat() == FormatTypes.BOOL) { //$NON-NLS-1$

                    try {
                        // A manager error hides the LED; getColumnText shows ERROR in this column
                        // instead.
                        String managerError = manager.getError(var);
                        if (managerError != null) {
                            return null;
                        }
                        // Only the exact text FALSE gives the dark LED; any other BOOL text gives
                        // the green one.
                        if (value.getFormattedValue(FormatTypes.BOOL).compareTo("FALSE") == 0) { //$NON-NLS-1$

                            return DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled"); //$NON-NLS-1$
                        } else {

                            // when it is ->1,true
                            return DebugUIPlugin.getDefault().getImageRegistry().get("image.greenled"); //$NON-NLS-1$
                        }
                    } catch (InvalidFormatException e) {
                        // If the value cannot be shown as BOOL, the error is logged and the cell
                        // gets no image.
                        ExceptionLogger.logException((Throwable) e);
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String getColumnText(Object element, int columnIndex)
    {
        VariableWatchManager manager = null;

        if (columnIndex == 0) {
            if (element instanceof WatchList) {
                // A list shows only its name, in column 0; every other column returns null for
                // lists.
                return ((WatchList) element).getListName();
            } else if (element instanceof WatchedVariable) {
                WatchedVariable variable = (WatchedVariable) element;
                // An out-of-sync variable that is not marked for update shows its name, then a
                // space and the out-of-sync message in parentheses.
                if (variable.isOutOfSync() && !variable.isMarkedForUpdate()) {
                    return getConcatString(getVarName((WatchedVariable) element), " ", OPEN_DDT_BRACKET, //$NON-NLS-1$
                            ResourceMessages.MSG_VariableOutOfSync, CLOSE_DDT_BRACKET);
                } else {
                    return getVarName((WatchedVariable) element);
                }

            } else {
                return null;
            }

        } else if (columnIndex == 1) {
            if (element instanceof WatchedVariable) {
                WatchedVariable var = (WatchedVariable) element;
                // Column 1 text comes from getType, which resolves the variable's link.
                return getType(var);

            }
        } else if (columnIndex == 2) {
            if (element instanceof WatchedVariable) {
                WatchedVariable var = (WatchedVariable) element;
                String elementListID = DebugGUIUtilities.getListID(var);
                // The manager lookup follows the same order as getForeground and getColumnImage,
                // so the text, color and icon agree on errors.
                manager = WatchListFactory.getInstance().getWatchManagerForVariable(var, elementListID);

                if (manager == null) {
                    return null;
                }

                // get the error of the watchmanager
                if (manager.getError(var) != null) {
                    // A manager error replaces the value with the fixed text ERROR.
                    return "ERROR"; //$NON-NLS-1$
                }

                AFormattableValue value = manager.getWatchedValue(var);
                if (value != null) {
                    try {

                        // get the error from the formatted value
                        if (value.getError() != null) {
                            // An error carried by the value also gives ERROR.
                            return "ERROR"; //$NON-NLS-1$
                        }

                        // set the default format of the value while the displayed format is still indeterminate
                        if (var.getDisplayedFormat().getFormat() == FormatTypes.INDETERMINATE) {

                            // The first time a value is shown with no format chosen, the value's
                            // default format is written to the model through an operation on the
                            // workspace editing domain.
                            IUndoableOperation operation = new NoUndoEMFOperation(
                                    PlatformTransactionUtils.getWorkspaceEditingDomain(), "Set Variable Watch List Display Format") { //$NON-NLS-1$
                                @Override
                                protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException
                                {
                                    // The var and value of the enclosing method are captured here,
                                    // so the operation sets the format of the row being drawn.
                                    var.getDisplayedFormat().setFormat(value.getDefaultFormat());
                                    return Status.OK_STATUS;
                                }
                            };

                            try {
                                // A failed operation is logged and the method goes on, so the
                                // format may still be INDETERMINATE when it is applied below.
                                PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
                            } catch (ExecutionException e) {
                                ExceptionLogger.logException(e);
                                e.printStackTrace();
                            }
                        }
                        // check if BOOL or SAFEBOOL is in the default format BOOL it will be displayed as color in the respective
                        // column
                        if ((var.getType().equalsIgnoreCase("BOOL") || var.getType().equalsIgnoreCase("SAFEBOOL")) //$NON-NLS-1$ //$NON-NLS-2$
                                && (value instanceof BoolFormattableValue) && (var.getDisplayedFormat().getFormat() == FormatTypes.BOOL)) {

                            // Null text leaves only the LED image from getColumnImage in the Value
                            // cell.
                            return null;
                        } else {

                            // If the displayed format is not one this value allows, the variable's
                            // display format is updated before formatting.
                            if (!value.getAllowedFormats().contains(var.getDisplayedFormat().getFormat())) {
                                DebugLogicUtilities.updateWatchedVariableDisplayFormat(var, value);
                            }

                            // Formats with the variable's current display format, which may have
                            // just been set above.
                            String v = value.getFormattedValue(var.getDisplayedFormat().getFormat());
                            return v;
                        }
                    } catch (InvalidFormatException e) {
                        ExceptionLogger.logException((Throwable) e);
                        e.printStackTrace();
                        try {

                            // On a format error the cell shows FORMAT MISMATCH followed by the
                            // value in its default format, in parentheses.
                            return getConcatString("FORMAT MISMATCH ", OPEN_DDT_BRACKET, //$NON-NLS-1$
                                    value.getFormattedValue(value.getDefaultFormat()), CLOSE_DDT_BRACKET);

                        } catch (InvalidFormatException e1) {
                            ExceptionLogger.logException((Throwable) e1);
                            e1.printStackTrace();
                            // If even the default format fails, the cell is left empty.
                            return null;
                        }
                    }

                }
            }
        }
        return null;
    }

    /**
     * Fast concatenates the specified {@code String} parts to one {@code String}.
     * 
     * @param parts
     *            the {@code String} parts.
     * @return the concatenated {@code String}.
     */
    private String getConcatString(String... parts)
    {
        // StringBuilder turns a null part into the text null; with no parts the result is an empty
        // string.
        final StringBuilder sb = new StringBuilder();
        for (final String p : parts) {
            sb.append(p);
        }
        return sb.toString();
    }

    @Override
    public Font getFont(Object element, int columnIndex)
    {

        // Only list names in column 0 are bold; the Type column uses the type font for every
        // element.
        if ((columnIndex == 0) && (element instanceof WatchList)) {
            return _boldFont;
        } else if (columnIndex == 1) {
            return _typeFont;
        } else {
            return _defaultFont;
        }
    }

    @Override
    public boolean isLabelProperty(Object element, String property)
    {
        // Returning false tells the viewer that no property change needs a label update, so labels
        // change only when the viewer refreshes.
        return false;
    }

    @Override
    public void removeListener(ILabelProviderListener listener)
    {
    }

    /**
     * Gets the type.
     * 
     * @param var
     *            the variable.
     * @return the type.
     */
    public String getType(WatchedVariable var)
    {
        // A variable with no link has an empty type.
        if (var.getLink() != null) {
            // A link of exactly two elements in the IEC1131 or MULTI domain is labeled as a
            // program; other two-element links go on to resolution.
            if (var.getLink().getElements().length == 2) {
                if (var.getLink().getDomain().equals(Link.Domain.IEC1131)) {
                    return ResourceMessages.PROGRAM;
                } else if (var.getLink().getDomain().equals(Link.Domain.MULTI)) {
                    return ResourceMessages.PAS_MULTI_PROGRAM;
                }
            }
            LinkResolverService service = LinkResolverService.getInstance();
            // The link is resolved against the project that owns the variable, so the type shown
            // comes from the project's current interface model.
            LinkResult result = service.resolve(PlatformLogicPlugin.getProjectManager().getPasProject(var.getProject()), var.getLink());

            // A resolved variable interface gives the full datatype string; otherwise the type
            // stored in the link is used.
            if (result.getInterface() instanceof IMAbstractVariable) {
                IMAbstractVariable dobj = (IMAbstractVariable) result.getInterface();

                return DatatypeUtilities.getFullStringForDataType(dobj.getDatatype());

            }

            return var.getLink().getType();

        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Gets the variable name.
     * 
     * @param var
     *            the variable.
     * @return the variable name.
     */
    private String getVarName(WatchedVariable var)
    {
        LinkResolverService service = LinkResolverService.getInstance();
        Link variableLink = var.getLink();

        if (variableLink != null) {
            String name = null;
            // Links in the MULTI domain are named by their instance path from the resolver; other
            // domains use the variable's stored name.
            if (variableLink.getDomain().equals(Link.Domain.MULTI)) {
                name = service
                        .getDisplayableFormat(PlatformLogicPlugin.getProjectManager().getPasProject(var.getProject()), ILinkResolver.DisplayFormat.INSTANCE_PATH, variableLink);
            } else {
                name = var.getVarName();
            }


            // A range suffix for a group node replaces the plain name.
            String rangeName = getRangeNameForArraysAndDdts(var, service, variableLink, name);

            if (rangeName != null) {
                name = rangeName;
            }

            return name;
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Returns the range name when the {@link WatchedVariable} represents an element of an Array or of a DDT.
     * 
     * @param var
     *            the WatchedVariable
     * @param service
     *            the {@link LinkResolverService}
     * @param variableLink
     *            the {@link Link} of the variable
     * @param variableName
     *            the variable name
     * @return the range name when the {@link WatchedVariable} represents an element of an Array or of a DDT.<br>
     *         {@code null} otherwise.
     */
    private String getRangeNameForArraysAndDdts(WatchedVariable var, LinkResolverService service, Link variableLink, String variableName)
    {
        // Only a node that sits inside another WatchedVariable and has children of its own can be
        // a range group.
        if (var.eContainer() instanceof WatchedVariable && !var.getChildren().isEmpty()) {
            boolean isDDT = isDDT(var);

            // The DDT branch needs both the parent and this node to resolve to a type definition.
            if (isDDT((WatchedVariable) var.eContainer()) && isDDT) {

                // A node with the same link as its parent is a chunk of the parent rather than one
                // of its members.
                if (((WatchedVariable) var.eContainer()).getLink().equals(var.getLink())) {

                    // handle is ddt here

                    // which index start
                    int origstartIdx = ((WatchedVariable) var.eContainer()).getChildren().indexOf(var);

                    // default chunksize ddt = 20
                    int startIdx = origstartIdx * 20;
                    // Chunks hold 20 entries, so the start is the node's position among its
                    // siblings times 20; if the parent's first child has no children, that child
                    // is not a chunk and the count moves back by one. Example: position 2 with a
                    // leaf first sibling gives (2 - 1) * 20 = 20.
                    if (((PBaseObject) ((WatchedVariable) var.eContainer()).getChildren().get(0)).getChildren().size() == 0) {
                        startIdx = (origstartIdx - 1) * 20;
                    }

                    // The end comes from the real child count, so the last chunk can be shorter;
                    // 20 children starting at 20 give 20 + 20 - 1 = 39.
                    int endIdx = startIdx + var.getChildren().size() - 1;

                    // Square brackets are used when the chunk's first child is an array element,
                    // otherwise parentheses, giving name[20..39] or name(20-39).
                    if (((WatchedVariable) var.getChildren().get(0)).getLink().isArrayElement()) {
                        return getConcatString(variableName, OPEN_ARRAY_BRACKET, String.valueOf(startIdx), ARRAY_DOTS, String.valueOf(endIdx),
                                CLOSE_ARRAY_BRACKET);
                    } else {
                        return getConcatString(variableName, OPEN_DDT_BRACKET, String.valueOf(startIdx), DDT_DASH, String.valueOf(endIdx), CLOSE_DDT_BRACKET);
                    }
                }
            } else if (!isDDT && ((WatchedVariable) var.getChildren().get(0)).getLink().isArrayElement()) {

                // An array node gets a range only when getIndexFromFullArrayString returns at
                // least 40 for its full type string.
                String type = getType(var);
                if (DatatypeUtilities.getIndexFromFullArrayString(type) >= 40) {
                    // handle is array here

                    String start = ((WatchedVariable) var.getChildren().get(0)).getLink().getTail().getInstance().toString();

                    // Start and end are the tail instances of the first and last child links, so
                    // the label shows real indices; children with instances 40 to 79 give
                    // name[40..79].
                    String end = ((WatchedVariable) var.getChildren().get(var.getChildren().size() - 1)).getLink().getTail().getInstance().toString();

                    return getConcatString(variableName, OPEN_ARRAY_BRACKET, start, ARRAY_DOTS, end, CLOSE_ARRAY_BRACKET);

                }
            }
        }
        // Null means no range applies and the caller keeps the plain name.
        return null;
    }

    /**
     * Gets whether the type of the specified {@link WatchedVariable} is DDT or not.
     * 
     * @param var
     *            the {@link WatchedVariable}.
     * @return {@code true} if the type of the specified {@link WatchedVariable} is DDT; {@code false} otherwise.
     */
    private boolean isDDT(WatchedVariable var)
    {
        // A type counts as a DDT when its name, taken from the variable's link, resolves to a type
        // definition in the variable's project.
        return ProjectNavigation.getTypeDefinitionByName(var.getProject(), var.getLink().getType()) != null;
    }

}
