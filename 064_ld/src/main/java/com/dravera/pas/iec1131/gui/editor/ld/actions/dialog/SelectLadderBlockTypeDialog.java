package com.dravera.pas.iec1131.gui.editor.ld.actions.dialog;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.internal.semantics.typelibs.Category;
import com.dravera.pas.iec1131.gui.editor.dialogs.SelectFromLibraryDialog;
import com.dravera.pas.iec1131.gui.editor.ld.palette.StandardFuncComparator;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.swt.widgets.Shell;

/**
 * This Dialog enables the user to select a block type for the LadderEditor.
 */
public class SelectLadderBlockTypeDialog extends SelectFromLibraryDialog {

    /**
     * the comparator to sort the standard functions.
     */
    private static final Comparator<String> STANDARD_FUNC_COMPARATOR = new StandardFuncComparator();

    /** the palette viewer. */
    private final PaletteViewer paletteViewer;

    /**
     * Creates the dialog.
     * 
     * @param parentShell
     *            the parent shell.
     * @param displayMode
     *            the diplay mode determines the content of this dialog
     * @param dialogName
     *            the name of this dialog
     * @param viewer
     *            the palette viewer
     */
    public SelectLadderBlockTypeDialog(
            final Shell parentShell,
            final DisplayMode displayMode,
            final String dialogName,
            final PaletteViewer viewer) {

        super(parentShell, displayMode, dialogName);

        this.paletteViewer = viewer;

        // Called in the constructor so the restriction is lifted before any content is set up.
        disableFBRestrictionInFunctions();

    }

    /**
     * Returns a string array that contains the category names of content.
     * 
     * @return the category names.
     */
    @Override
    protected String[] getCategories() {

        final String[] categories = super.getCategories();
        final List<String> newCategories = new ArrayList<String>(Arrays.asList(categories));

        // Favourites are inserted at index 1, right after the first base category, so the base
        // list must not be empty.
        newCategories.add(1, PASMessages.Favourite_Blocks);

        switch (_displayMode) {
        case Functions:
            newCategories.add(ResourceMessages.LIBRARY_DIALOG_SimpleArithmetic);
            newCategories.add(ResourceMessages.LIBRARY_DIALOG_UserFunctions);
            break;
        case R1Library:
        case R2Library:
            newCategories.add(ResourceMessages.LIBRARY_DIALOG_UserFunctionBlocks);
            break;

        default:
            break;
        }
        return newCategories.toArray(new String[newCategories.size()]);
    }

    /**
     * The function/function block names are stored in a map.
     * 
     * @param pou
     *            the POU which has to be added to the dialog.
     */
    @Override
    public void setupPousMap(final POU pou) {
        super.setupPousMap(pou);
        final AstController astCtlr = AstControllerFactory.getInstance().getAstController(pou.getProject());
        switch (_displayMode) {
        case Functions:
            processFunctionMod(astCtlr);
            // Favourites are collected after all function lists are filled, so user and arithmetic
            // functions can also be marked as favourites.
            addFavourites(_mapFunctions);
            // Function lists use the standard function comparator, while function block lists are
            // sorted with a null comparator.
            alphaSortListsInMap(_mapFunctions, STANDARD_FUNC_COMPARATOR);
            break;
        case R1Library:
        case R2Library:
            processFunctionBlockMod(astCtlr);
            addFavourites(_mapFbs);
            alphaSortListsInMap(_mapFbs, null);
            break;
        default:
            break;
        }
    }

    /**
     * Find all user defined function blocks and add them to the dialog
     * 
     * @param astCtlr
     *            the ast controller of the actual project
     */
    private void processFunctionBlockMod(final AstController astCtlr) {
        final ArrayList<String> userFbs = new ArrayList<String>();
        final AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(astCtlr);
        userFbs.addAll(dtGetter.getAllUserFb());
        if (!userFbs.isEmpty()) {
            // This category is added only when the project has user function blocks, though
            // getCategories always lists it for the library modes.
            _mapFbs.put(ResourceMessages.LIBRARY_DIALOG_UserFunctionBlocks, userFbs);
            // Assumes the base class has already filled the All entry; a missing key would throw
            // here.
            final ArrayList<String> all = _mapFbs.get(ResourceMessages.LIBRARY_DIALOG_All);
            all.addAll(userFbs); // add all user fct blcok
        }
    }

    /**
     * Find all user defined functions, type conversion and arithmetic functions.
     * 
     * @param astCtlr
     *            the ast controller of the actual project
     */
    private void processFunctionMod(final AstController astCtlr) {

        // remove the wrong type conversion funcs first.
        final ArrayList<String> all = _mapFunctions.get(ResourceMessages.LIBRARY_DIALOG_All);
        // The shown code assumes the All and TypeConversion lists already exist, so
        // super.setupPousMap must have run first; a missing key gives a NullPointerException here.
        final ArrayList<String> typeConversionFunctions = _mapFunctions.get(ResourceMessages.LIBRARY_DIALOG_TypeConversion);
        // The old type conversion entries are taken out of All before the list is cleared, so no
        // stale names stay behind in All.
        all.removeAll(typeConversionFunctions);
        typeConversionFunctions.clear();

        final Collection<String> abstractTypeConversionFuncs = astCtlr.getLibManager().getLibElementsByCategory(
                Collections.singletonList(Category.ABSTRACT_TYPE_CONVERSION));
        // The abstract type conversion functions go into both the TypeConversion list and All, so
        // the two stay in step.
        typeConversionFunctions.addAll(abstractTypeConversionFuncs);
        // add the abstract type conversion funcs again
        all.addAll(abstractTypeConversionFuncs);

        // find all arithmetic funcs
        final ArrayList<String> arithmeticFunctions = new ArrayList<String>();
        arithmeticFunctions.addAll(astCtlr.getLibManager().getLibElementsByCategory(Collections.singletonList(Category.ARITHMETIC)));
        all.addAll(arithmeticFunctions);
        // Arithmetic and user function lists are put in the map even when empty, while user
        // function blocks are added only when some exist.
        _mapFunctions.put(ResourceMessages.LIBRARY_DIALOG_SimpleArithmetic, arithmeticFunctions);

        // find user defined functions
        final ArrayList<String> userFuncs = new ArrayList<String>();
        final AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(astCtlr);
        userFuncs.addAll(dtGetter.getAllUserFuncs());
        _mapFunctions.put(ResourceMessages.LIBRARY_DIALOG_UserFunctions, userFuncs);
        all.addAll(userFuncs);
    }

    /**
     * Add all Palette Entries marked as favourite to the dialog entries
     * 
     * @param map
     *            the map of functions or function blocks
     */
    private void addFavourites(final Map<String, ArrayList<String>> map) {

        final List<String> all = map.get(ResourceMessages.LIBRARY_DIALOG_All);
        final ArrayList<String> favourites = new ArrayList<String>();
        for (final String id : all) {
            // Palette entries use the library name prefixed with "iec1131.", so "ADD" is looked up
            // as "iec1131.ADD".
            final String domainId = "iec1131." + id;
            final PaletteEntry paletteEntry = FavouritesUtil.getPaletteEntry(paletteViewer, domainId);
            // A favourite counts only if it also has an entry in this palette viewer, so
            // favourites missing from the palette are skipped.
            if (paletteEntry != null && FavouritesUtil.isFavourite(domainId)) {
                favourites.add(id);
            }
        }
        // Replaces any earlier favourites list for this map, so calling this again rebuilds rather
        // than appends.
        map.put(PASMessages.Favourite_Blocks, favourites);
    }

}
