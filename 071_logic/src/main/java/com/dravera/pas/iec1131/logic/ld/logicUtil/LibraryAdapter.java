/*
 * Collects library element data for a project from two sources: the library manager's referenced
 * and project libraries, called R2 here, and the AstController's library manager for the project's
 * model. Each instance caches the R2 element names in a list that is filled once and never
 * emptied. mergeR1FBsToR2FBs checks names against that cache and keeps only the FBs missing from
 * it. The AstController-based methods return an empty list or false when no controller exists for
 * the model.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.internal.semantics.typelibs.Category;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class LibraryAdapter {

    /**
     * Filled only while empty, and compared by exact, case-sensitive String equality through
     * contains.
     */
    private List<String> _listOfR2Elements = new ArrayList<>();

    public List<LibraryElement> getSystemLibraryElementsFromR2(IPasProject pasProject) {
        ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
        
        // A project with no referenced library yields an immutable empty list rather than null.
        Library library = libraryManager.getProjectReferencedLibrary(pasProject.getEclipseProject());
        List<LibraryElement> libElements = library == null ? Collections.<LibraryElement> emptyList() : library.getElements();
        return libElements;
    }

    public List<LibraryElement> getProjectLibraryElementsFromR2(IPasProject pasProject) {
        ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
        Library library = libraryManager.getProjectLibrary(pasProject.getEclipseProject());
        List<LibraryElement> libElements = library == null ? Collections.<LibraryElement> emptyList() : library.getElements();
        return libElements;
    }

    public List<LibraryElement> getAllLibraryElementsFromR2(IPasProject pasProject) {
        List<LibraryElement> libElements = new ArrayList<>();

        // Uses the two getters above, so a missing library contributes no elements.
        libElements.addAll(getSystemLibraryElementsFromR2(pasProject));
        // System elements are added first, so when both libraries hold "MyFB" the first fill keeps
        // the system element and drops the project one.
        libElements.addAll(getProjectLibraryElementsFromR2(pasProject));
        populateR2BlocksCache(libElements);

        return libElements;
    }

    /**
     * Fills the cache of R2 element names if it is empty, and removes elements with
     * duplicate names from the given list.
     * 
     * @param libElements
     */
    private void populateR2BlocksCache(List<LibraryElement> libElements) {
        // Duplicates are gathered here and removed after the loop, because removing them from
        // libElements inside the for-each loop would throw ConcurrentModificationException.
        List<LibraryElement> libElementsToRemove = new ArrayList<>();

        // Once the cache holds names, later calls neither add names nor remove duplicates from the
        // list passed in.
        if (_listOfR2Elements.isEmpty()) {
            for (LibraryElement libElement : libElements) {
                if (!_listOfR2Elements.contains(libElement.getElementName())) {
                    _listOfR2Elements.add(libElement.getElementName());
                } else {
                    libElementsToRemove.add(libElement);
                }
            }

            if (!libElementsToRemove.isEmpty()) {
                libElements.removeAll(libElementsToRemove);
            }
        }

    }
    
    /**
     * Starts from all external library functions and removes every type-conversion function except
     * TRUNC.
     */
    public List<String> getAllStandard1131Funcs(IPasProject pasProject){
    	List<String> funcs = new ArrayList<String>();
    	AstController astCtrler = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
    	if(astCtrler != null) {
			Collection<String> pouList = astCtrler.getLibManager().getAllExternalLibraryFunctions();
			Collection<String> typeConversionList = astCtrler.getLibManager().getLibElementsByCategory(Collections.singletonList(Category.TYPE_CONVERSION));
			// Taking TRUNC out of the removal set keeps it in the result.
			typeConversionList.remove("TRUNC");
			pouList.removeAll(typeConversionList);
			
			funcs.addAll(pouList);
		}
        return funcs;
    }
    
    /**
     * Returns true only when a controller exists, a category is found for the name, and that
     * category equals the one compared below; otherwise it returns false.
     */
    public boolean isPilzSystemFunction(String r1ElemName, IPasProject pasProject){
    	AstController astCtrler = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
    	if(astCtrler != null) {
    		Category cat = astCtrler.getLibManager().getCategoryForFunction(r1ElemName);
    		if(cat != null){
    			return cat.equals(Category.PILZ_SYSTEM);
    		}
		}
    	return false;
    }
	
    /**
     * Returns a list of all FBs from the R1 Library that do not exist in the R2 Library.
     * @return List of library element names
     */
    public List<String> mergeR1FBsToR2FBs(IPasProject pasProject) {
        
        if (_listOfR2Elements.isEmpty()) {
            // Fills the name cache so the filter below has names to compare against.
            populateR2BlocksCache(getAllLibraryElementsFromR2(pasProject));
        }    	
        
        List<String> funcs = new ArrayList<String>();
        AstController astCtrler = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
        if (astCtrler != null) {
            Collection<String> pouList = astCtrler.getLibManager().getAllLibFBsForDeclaration(); // all FBs available for declaration
            for (String name : pouList) {
                // Keeps pouList's iteration order: with pouList [A, B] and cached names [B], the
                // result is [A].
                if (!_listOfR2Elements.contains(name))
                    funcs.add(name);
            }
            return funcs;
        }
        return funcs;
    }    

}
