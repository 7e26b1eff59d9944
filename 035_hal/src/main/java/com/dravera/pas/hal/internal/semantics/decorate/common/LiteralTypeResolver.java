package com.dravera.pas.hal.internal.semantics.decorate.common;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyBitLiteralBoundsChecker;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyIntLiteralBoundsChecker;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.TypeQualifierResolver;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

/**
 * Works out one literal's type. Unqualified integers go to DINT, unqualified bit-pattern literals
 * to DWORD, and decimals to REAL or FIXED, each only when in bounds; otherwise the type stays
 * null.
 */
class LiteralTypeResolver extends DepthFirstAdapter {

    /**
     * Stays null unless a case sets it; a resolver serves one literal only.
     */
    IType _constanttype = null;

    LibraryManager _libMgr;

    final UpdateLiteralConstantsToType owner;
    
    LiteralTypeResolver(UpdateLiteralConstantsToType owner) {
        super();
        this.owner = owner;
        // Get the Library Manager
        _libMgr = owner._astController.getLibManager();        
    }
    
    public IType getType(){
        return _constanttype;
    }
    

    /**
     * A typed prefix such as INT#5 takes the qualifier type with no bounds check here; a plain
     * value is bounds-checked against DINT.
     */
    public void caseASignedNumericLiteral(ASignedNumericLiteral node) {

        // Check if the constant has a Qualifer. If it has type should corresponds to the qualifier
        if( node.getQualifier() != null ){
           setTypeforQualifiedLiteral(node);
        }else{
           decorateToDINTType(node);
        }               
    }

    @Override
    public void caseABoolLiteral(ABoolLiteral node) {

        // BOOL Constant - default type is 'BOOL'
        IType constType = _libMgr.getTypeFromInternalLibraryByName("BOOL");
        _constanttype = constType;        
    }

    public void caseATvalueBoolLiteral(ATvalueBoolLiteral node) {
        // BOOL Constant - default type is 'BOOL'
        IType constType = owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL");
        _constanttype = constType;
    }

    public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node) {
        // BOOL Constant - default type is 'BOOL'
        IType constType = owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL");
        _constanttype = constType;
    }

    public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node) {
        // Date and Time Constant - default type is 'DATE_AND_TIME'
        IType constType = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DATE_AND_TIME");
        _constanttype = constType;
    }

    public void caseADateTimeLiteral(ADateTimeLiteral node) {
        // Date Constant - default type is 'DATE'
        IType constType = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DATE");
        _constanttype = constType;

    }

    public void caseADurationTimeLiteral(ADurationTimeLiteral node) {
        // Time Constant - default type is 'TIME'
        IType constType = owner._astController.getLibManager().getTypeFromInternalLibraryByName("TIME");
        _constanttype = constType;

    }

    public void caseARealNumericLiteral(ARealNumericLiteral node) {
        // Constants having a ".", default type is REAL. But if a constant contains a qualifer then type should match to the qualifier
        // 'LiteralBoundsCheckUtils.handleExpectedReal' is used to assert if a decimal value while converting to a type does not
        // violate REAL subrange
        if( node.getQualifier() != null ){

            // Resolve type with the qualifier
            TypeQualifierResolver qualfierResolve  = new TypeQualifierResolver(owner._astController.getLibManager());
            node.apply(qualfierResolve);
            // The qualifier type is taken with no range check on the value.
            _constanttype = qualfierResolve.getQualifierType();

        }else{

            // If the literal value lies within the bounds of REAL, its type is set to REAL
            LiteralValueGetter valueGetter = new LiteralValueGetter();
            node.apply(valueGetter);
            // Without a decimal value the type stays null.
            if( valueGetter.getLiteralDecimalValue() != null ){
                // Assert if 'valueGetter.getLiteralDecimalValue()' can be converted to REAL Subsange
                if( LiteralBoundsCheckUtils.handleExpectedReal(_libMgr.getTypeFromInternalLibraryByName("REAL"), valueGetter.getLiteralDecimalValue()) ) {
                    _constanttype = _libMgr.getTypeFromInternalLibraryByName("REAL");
                }
            }
        }
    }

    public void caseAFixedNumericLiteral(AFixedNumericLiteral node) {
        // Fixed point constants, default type is FIXED. But if a constant contains a qualifer then type should match to the qualifier
        // 'LiteralBoundsCheckUtils.handleExpectedFixed' is used to assert if a decimal value while converting to a type does not
        // violate FIXED subrange
        if( node.getQualifier() != null ){

            // Resolve type with the qualifier
            TypeQualifierResolver qualfierResolve  = new TypeQualifierResolver(owner._astController.getLibManager());
            node.apply(qualfierResolve);
            _constanttype = qualfierResolve.getQualifierType();

        }else{

            // If the literal value lies within the bounds of FIXED, its type is set to FIXED
            LiteralValueGetter valueGetter = new LiteralValueGetter();
            node.apply(valueGetter);
            if( valueGetter.getLiteralDecimalValue() != null ){
                // Assert if 'valueGetter.getLiteralDecimalValue()' can be converted within FIXED bounds range
                if( LiteralBoundsCheckUtils.handleExpectedFixed(_libMgr.getTypeFromInternalLibraryByName("FIXED"), valueGetter.getLiteralDecimalValue()) ) {
                    _constanttype = _libMgr.getTypeFromInternalLibraryByName("FIXED");
                }
            }
        }

    }

    /**
     * Binary, hex and octal literals share one rule: the qualifier wins, and otherwise the value
     * must fit DWORD.
     */
    public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
        // Check if the constant has a Qualifer. If it has type should corresponds to the qualifier

        if( node.getQualifier() != null ){
            // Set Type for qualified literal
            setTypeforQualifiedLiteral(node);
        }else{
            decorateToDWORDType(node);
        }          
    }

    /**
     * Sets the type for qualified literal.
     * @param node the node
     */
    private void setTypeforQualifiedLiteral(final TextNode node) {

        TypeQualifierResolver qualfierResolve  = new TypeQualifierResolver(_libMgr);
        node.apply(qualfierResolve);
        _constanttype = qualfierResolve.getQualifierType();
    }

    public void caseAHexNumericLiteral(AHexNumericLiteral node) {
        // Check if the constant has a Qualifer. If it has type should corresponds to the qualifier

        if( node.getQualifier() != null ){
            // Set Type for qualified literal
            setTypeforQualifiedLiteral(node);
        }else{
            decorateToDWORDType(node);
        }
    }

    public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
        // Check if the constant has a Qualifer. If it has type should corresponds to the qualifier

        if( node.getQualifier() != null ){
            // Set Type for qualified literal
            setTypeforQualifiedLiteral(node);
        }else{
            decorateToDWORDType(node);
        }               
    }


    /**
     * Decorate to dword type.
     * Applies DWORD sub range on the literal node.
     * @param node the node
     */
    private void decorateToDWORDType(final TextNode node) {

        // The library DWORD type is cast to AElementaryRangeType to read its bounds and width, so
        // it must be one.
        IType dwordType = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DWORD");
        AnyBitLiteralBoundsChecker checker =
            new AnyBitLiteralBoundsChecker(
                                           ((AElementaryRangeType)dwordType).getLowerBound(),
                                           ((AElementaryRangeType)dwordType).getUpperBound(),
                                           ((AElementaryRangeType)dwordType).getSizeInBits()
                                           );
        // A bit-literal checker is used, so the test covers bit width and bounds and not signed
        // range.
        node.apply(checker);
        if( checker.isWithinBounds() ){
            //  Does not Violate DWORD Subrange- Set Type to DWORD
            _constanttype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DWORD");
        }           
    }

    /**
     * Decorate to dint type.
     *  Applies DINT sub range on the literal node.
     * @param node the node
     */
    private void decorateToDINTType(final TextNode node) {

        // Like DWORD above, but with the signed integer checker, so negative values are judged
        // against the DINT bounds.
        IType dintType = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DINT");
        AnyIntLiteralBoundsChecker checker =
            new AnyIntLiteralBoundsChecker(
                                           ((AElementaryRangeType)dintType).getLowerBound(),
                                           ((AElementaryRangeType)dintType).getUpperBound(),
                                           ((AElementaryRangeType)dintType).getSizeInBits()
                                           );
        node.apply(checker);
        if( checker.isWithinBounds() ){
            //  Does not Violate DINT Subrange- Set Type to DINT
            _constanttype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DINT");
        }
    }
}
