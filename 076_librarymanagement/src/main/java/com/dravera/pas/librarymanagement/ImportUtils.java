/*
 * Builds a ConstrainedElementSet seeded with every element of the library with id
 * com.dravera.pas.library, attaches four built-in constraints and those from the
 * import-constraints extension point, then adds the elements to import through addWithConstraints.
 * The set is kept in a static field, so getConstrainedElementSet returns whatever the latest
 * refresh built, or null before the first one.
 */
package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.constraints.ConstrainedElementSet;
import com.dravera.pas.librarymanagement.constraints.DependenciesSatisfiedConstraint;
import com.dravera.pas.librarymanagement.constraints.IElementSetConstraint;
import com.dravera.pas.librarymanagement.constraints.PASVersionConstraint;
import com.dravera.pas.librarymanagement.constraints.UniquenessConstraint;
import com.dravera.pas.librarymanagement.constraints.UserDefinedCategoryConstraint;
import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public class ImportUtils {

    private static final String IMPORT_CONSTRAINT_EXTENSION = "com.dravera.pas.librarymanagement.importConstraints";
    private static ConstrainedElementSet _set = null;

    public static ConstrainedElementSet refreshConstraintSet(List<LibraryElement> libraryElements) {
        // Each call discards the previous set, so earlier results are not merged in.
        _set = new ConstrainedElementSet();

        // add all default library elements to the set
        Library library = LibraryManagement.getDefault().getLibraryManager().getLibraryById("com.dravera.pas.library");
        EList<LibraryElement> elements = library.getElements();
        for (LibraryElement elem : elements) {
            // Library elements go in with plain add, before any constraint exists, so they are not
            // checked.
            _set.add(elem);
        }

        // set constraints and activation state
        IElementSetConstraint[] builtinConstraints = new IElementSetConstraint[]{
                new DependenciesSatisfiedConstraint(),
                new UniquenessConstraint(),
                new PASVersionConstraint(),
                new UserDefinedCategoryConstraint()
        };
        _set.addConstraints(builtinConstraints);
        // Constraints are attached before the import loop so every imported element is checked
        // against all of them.
        _set.addConstraints(getImportConstraints());

        for (LibraryElement element : libraryElements) {
            _set.addWithConstraints(element, true);
        }

        return _set;
    }

    private static List<IElementSetConstraint> getImportConstraints() {
        return new ExtensionHelper(IMPORT_CONSTRAINT_EXTENSION).getList();
    }

    public static ConstrainedElementSet getConstrainedElementSet() {
        return _set;
    }

}
