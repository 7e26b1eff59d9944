/*
 * Attaches a resolved IType and a type name to each type node of the parsed syntax tree, or files
 * the node as an incomplete type decoration when no type can be found. Elementary and safety types
 * are fetched by fixed names from the library manager's internal library and passed to
 * processSimpleType or processStringType, which share the same set-or-record logic. User types are
 * looked up first among the collected user-defined types and then in the libraries. Array and
 * subrange types are built by helper visitors run over the node's spec child. The library manager
 * is read from the controller once at construction, while the controller and decoration manager
 * fields come from DecorationUpdater.
 */
package com.dravera.pas.hal.internal.semantics.decorate.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.IncompleteDecoration;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * AST Visitor that resolves type declaration references and records the unresolved ones
 * as incomplete decorations.
 * 
 * @see DecorationUpdater
 * @see AstController
 */
public class UpdateTypeDeclRef extends DecorationUpdater 
{
	private static final Logger logger = Logger.getLogger(AstController.class);
	
	/**
	 * Source of every fixed-name type lookup in this class and of the user-type library fallback;
	 * it is also handed to the subrange visitor.
	 */
	private LibraryManager _libMgr;
	
	public UpdateTypeDeclRef(AstController controller, DecorationManager decorMgr)
	{
		super(controller, decorMgr);
		// Read once here, so the controller must already hold its library manager when this
		// updater is built.
		_libMgr = controller.getLibManager();
	}

	/**
	 * Shared handler for simple-type nodes: a found type is stored on the node, and a null lookup
	 * result sends the node to the decoration manager's incomplete-type decorations.
	 */
	private void processSimpleType(IType type, PSimpleType elem)
	{
		// The incomplete entry is keyed by the node's own name token text, not by the string the
		// caller looked up, so the two can differ, for instance in letter case.
		if(type!=null)
		{
			elem.setType(type);
			// The stored type name is the token text as written in the source, not the library
			// type's own name.
			elem.setTypeName(elem.getName().getText());
		}
		else
		{
			// Create incomplete decoration
			((IncompleteDecoration)_decorationManager.getIncompleteTypeDecorations()).addDecoration(elem.getName().getText(), elem);
		}
	}
	
	/**
	 * Same set-or-record logic as processSimpleType, repeated because string nodes are PStringType
	 * rather than PSimpleType.
	 */
	private void processStringType(IType type, PStringType elem)
	{
		if(type!=null)
		{
			elem.setType(type);
			elem.setTypeName(elem.getName().getText());
		}
		else
		{
			((IncompleteDecoration)_decorationManager.getIncompleteTypeDecorations()).addDecoration(elem.getName().getText(), elem);
		}		
	}

	/**
	 * Empty body, so unrecognised elements get no type and are never added to the incomplete list.
	 */
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		// The lookup result is cast to IType, so any non-null entry the internal library returns
		// for a name must implement IType or a ClassCastException follows. Example: a BOOL node
		// whose lookup succeeds gets that type and its token text as type name; if the lookup
		// returns null, the node is queued under its token text.
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("BOOL"), node);		
	}	

	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("INT"), node);
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("BYTE"), node);
	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("WORD"), node);		
	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("DWORD"), node);		
	}

	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("LWORD"), node);		

	}

	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SINT"), node);		

	}

	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("DINT"), node);		

	}

	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("LINT"), node);		
	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("UDINT"), node);		
	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("UINT"), node);		
	}

	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("ULINT"), node);		
	}			

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("USINT"), node);
	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("DATE"), node);
	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("LREAL"), node);
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("REAL"), node);
	}	

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		// The lookup name uses the underscore spelling DATE_AND_TIME; the type name stored on the
		// node is still its token text.
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("DATE_AND_TIME"), node);
	}

	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("TIME_OF_DAY"), node);		
	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("TIME"), node);		
	}	
	
	@Override
	public void caseAStringType(AStringType node) {
		// String and wide-string nodes use the string handler; only the lookup name differs
		// between the two cases.
		processStringType((IType)_libMgr.getTypeFromInternalLibraryByName("STRING"), node);
	}

	@Override
	public void caseAWideStringType(AWideStringType node) {
		processStringType((IType)_libMgr.getTypeFromInternalLibraryByName("WSTRING"), node);
	}
	
	/*
	 * ==============
	 * Safety Section 
	 * ==============
	 */
	
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {

		// Each safety case below works like its plain counterpart, with the lookup name prefixed
		// by SAFE.
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEBOOL"), node);
		
	}

	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEBYTE"), node);
	}

	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEDATE_AND_TIME"), node);
	}

	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEDATE"), node);
	
	}

	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEDINT"), node);
	
	}

	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEDWORD"), node);
	
	}

	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEINT"), node);
	
	}

	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFELINT"), node);
	
	}

	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFELREAL"), node);
	
	}

	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFELWORD"), node);	
	}

	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEREAL"), node);
	
	}

	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFESINT"), node);
	
	}

	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFETIME_OF_DAY"), node);
	
	}

	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFETIME"), node);
	
	}

	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEUDINT"), node);
	
	}

	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEUINT"), node);
	
	}

	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEULINT"), node);
	
	}

	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEUSINT"), node);
	
	}

	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {

		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEWORD"), node);
	
	}
	
	/**
	 * Resolves a reference to a named type, first among collected user-defined types and then in
	 * the libraries; an unresolved name is filed as incomplete under the referenced type's name.
	 */
	@Override
	public void caseAUserType(AUserType node) {
		// With no user-type child the node is left untouched: no type, no type name and no
		// incomplete entry.
		if(node.getUserType()!=null)
		{
			// The collected types are looked up under the upper-cased name, so a reference written
			// Motor is searched as MOTOR; the map value is cast to a raw ArrayList.
			ArrayList list = (ArrayList)_astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(node.getUserType().getName().getText().toUpperCase());
			// The type name is set before resolution, so it stays on the node even when the type
			// ends up unresolved; it comes from the node's own name, not from the referenced
			// type's name.
			node.setTypeName(node.getName().getText());
			// A missing or empty list falls through to the library lookup below.
			if(list!=null && list.size()>0)
			{
				// Only the first collected entry is used; any further entries for the same name
				// are ignored.
				IType type = (IType)list.get(0);
				if(type!=null)
				{
					node.setType(type);
				}
				else
				{
					// Add this type to the Incomplete list.
					((IncompleteDecoration)_decorationManager.getIncompleteTypeDecorations()).addDecoration(node.getUserType().getName().getText(), node);
				}
					
			}
			else // Not found among the user defined types,
				 // so look in the Libraries.
			{
				// Unlike the user-defined lookup above, this uses the name as written, without
				// upper-casing, and the call already returns an IType so no cast is needed.
				IType type = _libMgr.getTypeFromLibraryByName(node.getUserType().getName().getText());

				// The incomplete entry below uses the name as written, so the same reference gets
				// the same key from either branch.
				if(type!=null)
				{
					node.setType(type);
				}
				else
				{
					// Add this type to the Incomplete list.
					((IncompleteDecoration)_decorationManager.getIncompleteTypeDecorations()).addDecoration(node.getUserType().getName().getText(), node);
				}				
			}
		}
	}	

	/**
	 * Builds the array type from the node's spec child with a separate visitor, then decorates the
	 * node or files it as incomplete.
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(_astController);
		// The spec must be visited before getArrayType is read, because the visitor builds the
		// type while walking it.
		node.getArraySpecInit().apply(visitor);
		
		IType type = visitor.getArrayType();
		
		// When the array type cannot be built, the node is keyed by the array type identifier that
		// the visitor collected.
		if(type!=null)
		{
			node.setType(type);
			// Here the type name comes from the built type rather than from source text, unlike
			// the simple-type cases.
			node.setTypeName(type.getTypeName());
		}
		else
		{
			((IncompleteDecoration)_decorationManager.getIncompleteTypeDecorations()).addDecoration(visitor.getArrayTypeIdentifier().getText(), node);
		}
	}

	/**
	 * Builds the subrange type from the node's spec child using the library manager.
	 */
	@Override
	public void caseASubrangeType(ASubrangeType node) {
		SubrangeSpecInitVisitor visitor = new SubrangeSpecInitVisitor(_libMgr);
		node.getSubrangeSpecInit().apply(visitor);
		
		IType type = visitor.getType();
		
		// A null result leaves the node undecorated, and nothing is added to the incomplete list,
		// unlike the other cases.
		if(type!=null)
		{
			node.setType(type);
			node.setTypeName(type.getTypeName());
		}
	}
	
	@Override
	public void caseAFixedSimpleType(AFixedSimpleType node)
	{
		// Fixed-point types go through the same simple-type handler; only the lookup name differs.
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("FIXED"), node);	
	}
	
	@Override
	public void caseALfixedSimpleType(ALfixedSimpleType node)
	{
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("LFIXED"), node);
	}
	
	@Override
	public void caseASafeFixedSimpleType(ASafeFixedSimpleType node)
	{
		// The safety fixed-point variants follow the same SAFE-prefix naming as the safety section
		// above.
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFEFIXED"), node);
	}
	
	@Override
	public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node)
	{
		processSimpleType((IType)_libMgr.getTypeFromInternalLibraryByName("SAFELFIXED"), node);
	}				
}
