package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.DummyVariableForMappingSafetyTypeValidation;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platfrom.interaspect.mapping.rules.controller.SafetyTypeValidationController;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Supports to filter a {@code TreeViewer} with a text pattern. The
 * {@code TreeViewer} can be filtered based on the elements and their children
 * types or the direction of the variables.
 */
public class MappingPatternFilter extends PatternFilter
{

    /**
     * Pattern value that is ignored by {@link #setPattern(String)}.
     */
    private static final String OPTIMIZATION_TRUE = "org.eclipse.ui.keys.optimization.true"; //$NON-NLS-1$

    /**
     * Pattern value that is ignored by {@link #setPattern(String)}.
     */
    private static final String OPTIMIZATION_FALSE = "org.eclipse.ui.keys.optimization.false"; //$NON-NLS-1$

    /**
     * Separates the different expressions of the filter pattern.
     */
    private static final String SPLIT_EXPRESSION = ";"; //$NON-NLS-1$

    /**
     * Indicates that all expressions after the delimiter are type expressions.
     */
    private static final String TYPE_DELIMITER = ":"; //$NON-NLS-1$

    /**
     * Selects all expressions after the type-keyword.
     * <p>
     * Example: {@code "type:bool,dint"}
     */
    private static final Pattern TYPE_FILTER_PATTERN = Pattern.compile("type" + TYPE_DELIMITER + "(.+)"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Selects the expression immediately following the direction-keyword.
     */
    private static final Pattern DIRECTION_FILTER_PATTERN = Pattern.compile("direction" + TYPE_DELIMITER + Direction.getPattern()); //$NON-NLS-1$

    /**
     * Selects all words separated by {@link #TYPE_DELIMITER}.
     * <p>
     * Example: {@code "&Bool:BOOL"}
     */
    private static final Pattern TYPE_PATTERN = Pattern.compile(".* ?" + TYPE_DELIMITER + " ?(.+)"); //$NON-NLS-1$//$NON-NLS-2$

    /**
     * Used to generate filter text.
     */
    private static final String FILTER_FORMAT = "type" + TYPE_DELIMITER + "%s" + SPLIT_EXPRESSION + "direction" + TYPE_DELIMITER + "%s"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

    /**
     * The delimiter between the different data types when creating a filter-key
     * word.
     */
    private static final String DATATYPE_SEPARATOR = ","; //$NON-NLS-1$

    /**
     * The original pattern string.
     */
    private String patternString;

    /**
     * Filters the tree viewer by data types.
     */
    private Set<String> filterTypes;

    /**
     * Filters the tree viewer by variable direction (input or output).
     */
    private Direction direction;

    private Collection<Object> leafMatchCache = new HashSet<Object>();

    /**
     * @see org.eclipse.ui.dialogs.PatternFilter#PatternFilter()
     */
    public MappingPatternFilter()
    {
        super();
        setIncludeLeadingWildcard(true);
    }

    /**
     * Returns a filter pattern which matches the given variable. The direction
     * of the variable and its data type are considered.
     *
     * @param viewer
     *            the viewer for which the pattern is generated
     * @param variable
     *            the variable
     * @return a filter pattern which matches the given variable.
     * @see #FILTER_FORMAT
     */
    public static String getPattern(MappingCommonViewer viewer, IMAbstractVariable variable)
    {
        // Builds "type:<types>;direction:<dir>". For a plain non-complex variable of type "INT"
        // that passes safety validation and is not SAFE, the types become "INT," + safeStr +
        // "INT", so labels of either safety type match.
        Link link = variable.getLink();
        String type = link.getType();
        boolean isArray = false;
        // Array links carry the item type only in the undecorated label, so the label is parsed
        // again as a Link. If there is no label, the original link type is kept.
        if (type.contains("ARRAY")) //$NON-NLS-1$
        {
            isArray = true;
            String text = viewer.getUndecoratedText(variable);
            if (text != null)
            {
                /*
                 * If the pattern is in the format ArrayName: ITEMTYPE ARRAY
                 * [a..b]
                 */
                link = new Link(text);
                type = link.getType().trim();
            }
        }
        String direction;
        // Complex non-array variables take their direction from the mapping type. If it is null
        // the text ends in "direction:", which setPattern rejects as invalid, clearing all
        // filters.
        if (variable.isComplexVariable() && !isArray)
        {
            Direction dir = getDirection(viewer.getMappingType(), variable);
            direction = dir != null ? dir.toString() : ""; //$NON-NLS-1$
        }
        else
        {
            // The opposite safety type is added to the type list only when validation against a
            // dummy counterpart passes. The direction is always the dummy's.
            IMAbstractVariable oppositeVar = getDummyOppositeVar(viewer, variable);
            SafetyTypeValidationController val = new SafetyTypeValidationController();
            final ValidationResult res = val.validate(variable, oppositeVar);
            if (res.isResult())
            {
                final String safeStr = Safetytype.SAFE.toString();
                if (variable.getSafetytype() == Safetytype.SAFE)
                {
                    // The first occurrence of safeStr is removed, treating safeStr as a regular
                    // expression. For example, safeStr + "INT" becomes "INT," + safeStr + "INT".
                    type = type.replaceFirst(safeStr, "") + DATATYPE_SEPARATOR + type; //$NON-NLS-1$
                }
                else
                {
                    if (isArray)
                    {
                        // the type of the items is taken as the last word in
                        // the string
                        String basicType = type.substring(type.lastIndexOf(" ") + 1); //$NON-NLS-1$
                        String newType = type.replaceFirst(basicType, safeStr + basicType);
                        type = type + DATATYPE_SEPARATOR + newType;
                    }
                    else
                    {
                        type = type + DATATYPE_SEPARATOR + safeStr + type;
                    }
                }
            }
            direction = (oppositeVar.isInput() ? Direction.INPUT : Direction.OUTPUT).toString();
        }
        return String.format(FILTER_FORMAT, type, direction);
    }

    /**
     * Builds a counterpart for the other mapping side: its direction comes from getDirection, it
     * has the opposite safety type, and it uses the aspect ID of the opposite side. A null
     * direction leaves it neither input nor output.
     */
    protected static IMAbstractVariable getDummyOppositeVar(MappingCommonViewer viewer, IMAbstractVariable selectedVariable)
    {
        DummyVariableForMappingSafetyTypeValidation validation = new DummyVariableForMappingSafetyTypeValidation();
        CompleteMappingEditorConstants.MappingType mappingType = viewer.getMappingType();
        Direction direction = getDirection(mappingType, selectedVariable);
        validation.setInput(direction == Direction.INPUT);
        validation.setOutput(direction == Direction.OUTPUT);
        Safetytype oppositeSafety = selectedVariable.getSafetytype() == Safetytype.SAFE ? Safetytype.STANDARD : Safetytype.SAFE;
        validation.setSafetytype(oppositeSafety);
        int aspectId = getAspectId(viewer, mappingType);
        validation.setAspectID(aspectId);
        return validation;
    }

    /**
     * @see #getPattern(MappingCommonViewer, IMAbstractVariable)
     */
    private static Direction getDirection(CompleteMappingEditorConstants.MappingType mappingType, IMAbstractVariable selectedVariable)
    {
        // The listed VAR_* mapping types keep the variable's own direction; every other mapping
        // type swaps it. Input is checked before output. The result is null when the variable is
        // neither.
        if (selectedVariable.isInput())
        {
            switch (mappingType)
            {
                case VAR_IO:
                case VAR_MODBUS:
                case VAR_PROFIBUS:
                case VAR_ETHIP:
                case VAR_PROFINET:
                    return Direction.INPUT;
                default:
                    return Direction.OUTPUT;
            }
        }
        else if (selectedVariable.isOutput())
        {
            switch (mappingType)
            {
                case VAR_IO:
                case VAR_MODBUS:
                case VAR_PROFIBUS:
                case VAR_ETHIP:
                case VAR_PROFINET:
                    return Direction.OUTPUT;
                default:
                    return Direction.INPUT;
            }
        }
        return null;
    }

    protected static int getAspectId(MappingCommonViewer viewer, CompleteMappingEditorConstants.MappingType mappingType)
    {
        // Looks up the side type opposite the viewer's side. Side types not listed return -1.
        MappingSide selectedSide = viewer.getSide();
        MappingSide oppositeSide = selectedSide == MappingSide.LEFT ? MappingSide.RIGHT : MappingSide.LEFT;
        MappingSideType mappingSideType = mappingType.getSideType(oppositeSide);
        switch (mappingSideType)
        {
            case VAR:
                return 4;
            case IO:
                return 3;
            case MODBUS:
                return 9;
            case PROFIBUS:
                return 12;
            case ETHIP:
                return 13;
            case PROFINET:
                return 14;
            default:
                return -1;
        }
    }

    @Override
    public void setPattern(String patternString)
    {
        // Called before the optimization check, so the base class sees every string, including
        // ones ignored below.
        super.setPattern(patternString);
        if (OPTIMIZATION_TRUE.equals(patternString) || OPTIMIZATION_FALSE.equals(patternString))
        {
            // it looks like the optimization of the keyboard snychronizer
            // changed the pattern of the filter. Therefore, this call is
            // ignored, otherwise the pattern would be destroyed by the
            // following statements.
            return;
        }
        // Stored before parsing, so isActive reports true even when parsing below rejects the
        // pattern and clears every filter.
        this.patternString = patternString;
        reset();
        if (patternString == null || patternString.isEmpty())
        {
            return;
        }
        // Every ";"-separated part must be either "type:..." (case-sensitive keyword) or
        // "direction:input|output". Any other part, including an empty part between two
        // separators, clears everything. Type parts accumulate: "type:bool, dint" adds BOOL and
        // DINT.
        String[] split = patternString.split(SPLIT_EXPRESSION);
        for (String input : split)
        {
            Matcher matcher = TYPE_FILTER_PATTERN.matcher(input);
            if (matcher.matches()) // if this is a type filter pattern
            {
                String extracted = matcher.group(1);
                if (extracted != null)
                {
                    if (filterTypes == null)
                    {
                        filterTypes = new HashSet<String>();
                    }
                    for (String typeWord : extracted.split(DATATYPE_SEPARATOR))
                    {
                        filterTypes.add(typeWord.trim().toUpperCase());
                    }
                }
            }
            else
            {
                // Lowercased so "Direction:INPUT" is accepted. valueOf needs the upper-case enum
                // name.
                matcher = DIRECTION_FILTER_PATTERN.matcher(input.toLowerCase());
                if (matcher.matches())
                {
                    if (direction == null)
                    {
                        direction = Direction.valueOf(matcher.group(1).toUpperCase());
                    }
                    else
                    {
                        // A second direction part clears the filters already parsed, including
                        // types.
                        reset(); // currently only one direction expression is
                                 // supported
                        return;
                    }
                }
                else
                {
                    // This is not a valid search pattern. So, ignore everything
                    reset();
                    return;
                }
            }
        }
    }

    /**
     * Reflects the last pattern that was not an optimization marker, even if its parsing cleared
     * the filters.
     */
    public boolean isActive()
    {
        // only when something is found to filter
        if (patternString != null && !patternString.isEmpty())
        {
            return true;
        }
        return false;
    }

    /**
     * The base class caches are cleared through reflection. If the method cannot be found or
     * invoked, the error is only logged and those caches stay as they are.
     */
    public void clearCaches()
    {
        leafMatchCache.clear();
        try
        {
            Method method = PatternFilter.class.getDeclaredMethod("clearCaches"); //$NON-NLS-1$
            method.setAccessible(true);
            method.invoke(this);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
    }

    public void setUseCache(boolean useCache)
    {
        try
        {
            // Reflective call. A missing method or a failed call is only logged.
            Method method = PatternFilter.class.getDeclaredMethod("setUseCache", boolean.class); //$NON-NLS-1$
            method.setAccessible(true);
            method.invoke(this, useCache);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
    }

    @Override
    protected boolean isLeafMatch(Viewer viewer, Object element)
    {
        // Connection nodes match whenever their parent already matched, so they stay visible under
        // it.
        if (element instanceof ConnectionNodeWrapper && leafMatchCache.contains(((ConnectionNodeWrapper) element).getParent()))
        {
            return true;
        }
        if (leafMatchCache.contains(element))
        {
            return true;
        }
        // While a type filter is active, only IMAbstractVariable elements can match. textMatches
        // runs only when the first two checks pass.
        boolean leafMatch = directionMatches(element) && (filterTypes == null || element instanceof IMAbstractVariable) && textMatches(viewer, element);
        if (leafMatch)
        {
            addLeafMatch(viewer, element);
        }
        return leafMatch;
    }

    @Override
    protected boolean wordMatches(String text)
    {
        if (text == null)
        {
            return false;
        }
        if (filterTypes != null)
        {
            // Text must look like "name:TYPE". Every ":"-separated piece, including the name, is
            // compared upper-cased against the filter types. For example, "&Bool:BOOL" matches the
            // filter {BOOL}. Text without ":" never matches.
            Matcher matcher = TYPE_PATTERN.matcher(text);
            if (matcher.matches())
            {
                for (String possibleType : text.split(TYPE_DELIMITER))
                {
                    if (filterTypes.contains(possibleType.trim().toUpperCase()))
                    {
                        return true;
                    }
                }
                return false;
            }
            else
            {
                /*
                 * ignore nodes that have no type
                 */
                return false;
            }
        }
        else if (direction != null)
        {
            // someone else filters the directions
            return true;
        }
        // Without type or direction filters, the base text matching applies.
        return super.wordMatches(text);
    }

    private void reset()
    {
        filterTypes = null;
        direction = null;
        // Cached matches depend on the filters, so they are dropped whenever the filters change.
        leafMatchCache.clear();
    }

    private boolean directionMatches(Object element)
    {
        // Elements that are not variables always pass. INPUT also requires the variable to be
        // mappable.
        if (direction != null && element instanceof IMAbstractVariable)
        {
            IMAbstractVariable variable = (IMAbstractVariable) element;
            switch (direction)
            {
                case INPUT:
                    if (variable.isInput() && MappingUtilities.isMappable(variable))
                    {
                        return true;
                    }
                    return false;
                case OUTPUT:
                    return variable.isOutput();
            }
        }
        return true;
    }

    /**
     * Checks if an element matches to the pattern.
     *
     * @param viewer
     *            the tree viewer
     * @param element
     *            the element that is checked.
     * @return <code>true</code> if there is a match, <code>false</code>
     *         otherwise
     */
    private boolean textMatches(Viewer viewer, Object element)
    {
        // Uses the undecorated label when there is one. The base isLeafMatch fallback still calls
        // the overridden wordMatches.
        if (viewer instanceof MappingCommonViewer)
        {
            MappingCommonViewer cv = (MappingCommonViewer) viewer;
            String undecoratedText = cv.getUndecoratedText(element);
            if (undecoratedText != null)
            {
                return wordMatches(undecoratedText);
            }
        }
        return super.isLeafMatch(viewer, element);
    }

    private void addLeafMatch(Viewer viewer, Object element)
    {
        // Recursively marks all descendants except connection nodes. Those are covered by the
        // parent check in isLeafMatch. Recursion depth equals tree depth.
        leafMatchCache.add(element);
        if (element instanceof ConnectionNodeWrapper)
        {
            return;
        }
        // when a browse mapping tree node matches, we want the connection nodes
        // to match too
        if (viewer instanceof ContentViewer)
        {
            ContentViewer contentViewer = (ContentViewer) viewer;
            IContentProvider contentProvider = contentViewer.getContentProvider();
            if (contentProvider instanceof ITreeContentProvider)
            {
                ITreeContentProvider cp = (ITreeContentProvider) contentProvider;
                Object[] children = cp.getChildren(element);
                if (children != null)
                {
                    for (Object child : children)
                    {
                        if (child instanceof ConnectionNodeWrapper)
                        {
                            continue;
                        }
                        addLeafMatch(viewer, child);
                    }
                }
            }
        }
    }

    /**
     * Lower-case names are used both in pattern text and in toString. getPattern gives
     * "(input|output)", which is group 1 of DIRECTION_FILTER_PATTERN. A new constant extends that
     * group automatically.
     */
    public enum Direction
    {
        INPUT, OUTPUT;

        public static String getPattern()
        {
            StringBuilder builder = new StringBuilder();
            builder.append('(');
            for (Direction direction : values())
            {
                if (direction.ordinal() > 0)
                {
                    builder.append('|');
                }
                builder.append(direction.name().toLowerCase());
            }
            builder.append(')');
            return builder.toString();
        }

        @Override
        public String toString()
        {
            return name().toLowerCase();
        }
    }

}
