/*
 * Provides one shared factory instance that hands out shared header and body generators and a new
 * type-header generator on each call. It also keeps static state shared by every caller: one
 * AstController and two lists of source names added to it. setAstCntrl installs the controller,
 * and its two-argument form also adds split sources. getAstCntrl adds a POU's split source on
 * demand, and reset and postBuildReset delete the recorded sources again. Each content change to
 * the controller sits between a pair of toggleSemanticErrorSetting calls.
 */
package com.dravera.pas.hal.ccodegenerator.factory;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.ccodegenerator.internal.common.CBodyGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.CHeaderGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.CTypeHeaderGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.GeneratorUtils;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsPreprocessorVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.STInstructionsTranslatorVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ICCodeGeneratorFactory;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ICheaderGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.ArrayList;
import java.util.Collection;

public class CCodeGeneratorFactory implements ICCodeGeneratorFactory {

    /**
     * The singleton instance
     */
    private static CCodeGeneratorFactory _instance;

    /**
     * Header code generator
     */
    private final CHeaderGenerator _headerGenerator = new CHeaderGenerator();

    /**
     * C code generator
     */
    private final CBodyGenerator _bodyGenerator = new CBodyGenerator();

    /**
     * Null until setAstCntrl runs; while null, getAstCntrl returns null and both reset methods
     * skip deletion.
     */
    private static AstController _astCntrl = null;

    /**
     * Names of POUs whose split source getAstCntrl added; reset deletes them, and the list also
     * stops an LD or SFC POU from being re-added.
     */
    private static Collection<String> _runtimePous = new ArrayList<>();

    /**
     * Names of documents added by the two-argument setAstCntrl; only postBuildReset removes them,
     * and reset leaves them in place.
     */
    private static Collection<String> _splittersMergers = new ArrayList<>();

    /**
     * Looks up pouName in the controller and adds its split source when the POU is absent, or when
     * it is LD or SFC and not yet recorded; the same controller is returned either way.
     */
    public static AstController getAstCntrl(ISourceDocument source, String pouName)
    {
        if (_astCntrl != null)
        {
            // Add the POU's split source if it is missing, or if it is an LD/SFC POU not added yet
            NamedPouGetter namedPouGetter = new NamedPouGetter(pouName);
            _astCntrl.apply(namedPouGetter);
            boolean updatePou = false;
            if (namedPouGetter.getNamedPouAsElem() != null) {
                PouLangGetter langGetter = new PouLangGetter();
                namedPouGetter.getNamedPouAsElem().apply(langGetter);
                // A found POU whose language is null or ST keeps its source; a found LD or SFC POU
                // is refreshed once, e.g. the first call for LD POU "P1" updates it and records
                // "P1", so a second call does nothing.
                if (langGetter.getLanguage() != null
                        && (langGetter.getLanguage().equals(PouLangGetter.Language.LD) || langGetter
                                .getLanguage().equals(PouLangGetter.Language.SFC))
                        && !_runtimePous.contains(pouName)) {
                    updatePou = true;
                }
            }
            if (namedPouGetter.getNamedPouAsElem() == null || updatePou) {
                // The update runs between two toggles of the semantic error setting, and the same
                // pairing is used in every other method that changes the controller.
                _astCntrl.toggleSemanticErrorSetting();
                Sources newSources = new Sources();
                GeneratorUtils.addSplitSource(source, pouName, newSources);
                _astCntrl.update(newSources);
                // Recording the name lets reset delete this POU later.
                _runtimePous.add(pouName);
                _astCntrl.toggleSemanticErrorSetting();
            }
        }
        return _astCntrl;
    }

    /**
     * Private constructor
     */
    private CCodeGeneratorFactory() {
        // nothing to do
    }

    /**
     * Get an instance of the factory
     * 
     * @return the factory instance
     */
    public static CCodeGeneratorFactory getFactory() {
        if (_instance == null) {
            _instance = new CCodeGeneratorFactory();
        }
        return _instance;
    }

    /**
     * @return the headerGenerator
     */
    @Override
    public ICheaderGenerator getHeaderGenerator() {
        return _headerGenerator;
    }

    /**
     * @return the bodyGenerator
     */
    @Override
    public ICcodeGenerator getBodyGenerator() {
        return _bodyGenerator;
    }
    
    @Override
    public ICheaderGenerator getTypeGenerator() {
        // Unlike the header and body generators, which are shared fields, a new type-header
        // generator is built per call.
        return new CTypeHeaderGenerator();
    }

    /**
     * Deletes every recorded runtime POU, clears the list even when no controller is set, and then
     * resets the visitor state.
     */
    public static void reset() {
        if (_astCntrl != null) {
            _astCntrl.toggleSemanticErrorSetting();

            for (String str : _runtimePous) {
                _astCntrl.delete(str);
            }
            _astCntrl.toggleSemanticErrorSetting();
        }
        _runtimePous.clear();
        resetVisitors();
    }

    /**
     * Replaces the controller without adding any source; the visitor state is reset so it starts
     * over with the new controller.
     */
    public static void setAstCntrl(AstController astCntrlTemp)
    {
        CCodeGeneratorFactory._astCntrl = astCntrlTemp;
        resetVisitors();
    }
    
    public static void setAstCntrl(AstController astCntrlTemp, Collection<ISourceDocument> cntrlSources)
    {
        // An empty collection changes nothing: the controller is not replaced and the visitors are
        // not reset.
        if (!cntrlSources.isEmpty())
        {
            CCodeGeneratorFactory._astCntrl = astCntrlTemp;
            _astCntrl.toggleSemanticErrorSetting();
            Sources newSources = GeneratorUtils.addSplitSource(cntrlSources);
            _astCntrl.update(newSources);
            for (ISourceDocument source : cntrlSources) {
                _splittersMergers.add(source.getName());
            }
            _astCntrl.toggleSemanticErrorSetting();
            resetVisitors();
        }
    }

    /**
     * Clears static state in the three ST visitor classes; it is called each time the controller
     * is set or the runtime POUs are reset.
     */
    private static void resetVisitors() {
        ExpressionsPreprocessorVisitor.reset();
        ExpressionsVisitor.resetMap();
        STInstructionsTranslatorVisitor.reset();
     }
     
    //!!! this method should be called after the code builder finished building
    public static void postBuildReset() {
        // Removes the documents added by the two-argument setAstCntrl, then empties their list.
        if (_astCntrl != null) {
            _astCntrl.toggleSemanticErrorSetting();
            for (String str : _splittersMergers) {
                _astCntrl.delete(str);
            }
            _astCntrl.toggleSemanticErrorSetting();
        }
        _splittersMergers.clear();
    }
}
