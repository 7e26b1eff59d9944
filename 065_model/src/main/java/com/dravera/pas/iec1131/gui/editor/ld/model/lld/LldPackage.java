/*
 * Describes the metamodel of a ladder diagram editor through the EMF EPackage API: integer
 * classifier and feature IDs, typed accessors for each EClass, EReference and EAttribute, and a
 * nested Literals view of the same objects. Class IDs run from 0 to 38 and each is used once,
 * while feature IDs are counted per class, with a subtype keeping its supertype's numbers and
 * appending its own. The int constants are compile-time constants and can be read without loading
 * the package. Reading eINSTANCE or any Literals field forces LldPackageImpl.init to run first.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.LldPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so the name, namespace URI and prefix below are what the EMF package registry
 * and XML serialization use to identify models of this kind.
 */
public interface LldPackage extends EPackage {
	String		eNAME		= "lld";
	/**
	 * Namespace URI written into saved model documents and used as the registry key; documents
	 * saved under one URI will not match this package if the value changes.
	 */
	String		eNS_URI		= "http://www.dravera.com/lld/1.0";
	String		eNS_PREFIX	= "lld";
	/**
	 * Assigned when LldPackage itself is initialized. Literals reads eINSTANCE, so touching any
	 * Literals field runs LldPackageImpl.init before that field is set. Reading one of the int
	 * constants does not trigger this, because Java inlines compile-time constants.
	 */
	LldPackage	eINSTANCE	= LldPackageImpl.init();
	/**
	 * IWithID contributes only the id attribute at index 0, so its feature count is 1. Every type
	 * that numbers from it, directly or through PLadderObject, starts its own features at 1.
	 */
	int			IWITH_ID									= 33;
	int			IWITH_ID__ID								= 0;
	int			IWITH_ID_FEATURE_COUNT						= 1;
	/**
	 * Classifier IDs give each class its position in the package's classifier list and are unique.
	 * The feature IDs that follow are not unique across classes, since each class numbers its
	 * features from 0.
	 */
	int			LADDER_DIAGRAM								= 0;
	int			RUNG										= 1;
	/**
	 * PLadderObject adds no features of its own: its count is IWITH_ID_FEATURE_COUNT + 0 = 1, so
	 * it only passes the id slot through. Most node and element types below number from
	 * PLADDER_OBJECT_FEATURE_COUNT.
	 */
	int			PLADDER_OBJECT								= 23;
	int			PLADDER_OBJECT__ID							= LldPackage.IWITH_ID__ID;
	int			PLADDER_OBJECT_FEATURE_COUNT				= LldPackage.IWITH_ID_FEATURE_COUNT + 0;
	int			LADDER_DIAGRAM__ID							= LldPackage.PLADDER_OBJECT__ID;
	/**
	 * rungs is feature 1 of LadderDiagram (1 + 0), after the inherited id at 0, which gives a
	 * count of 2.
	 */
	int			LADDER_DIAGRAM__RUNGS						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			LADDER_DIAGRAM_FEATURE_COUNT				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	/**
	 * PLadderDiagramElement adds parent at index 1. Rung and Comment put parent in the same slot,
	 * so it is feature 1 in all three classes.
	 */
	int			PLADDER_DIAGRAM_ELEMENT						= 36;
	int			PLADDER_DIAGRAM_ELEMENT__ID					= LldPackage.PLADDER_OBJECT__ID;
	int			PLADDER_DIAGRAM_ELEMENT__PARENT				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT		= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	/**
	 * Rung lays out id 0, parent 1, label 2, powerRail 3, rungComment 4, number 5 and suppressions
	 * 6, for a count of 7. Here label sits at 2, while IWITH_LABEL_NAME__LABEL is 1, so the same
	 * feature can carry different numbers in different classes.
	 */
	int			RUNG__ID									= LldPackage.PLADDER_OBJECT__ID;
	int			RUNG__PARENT								= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			RUNG__LABEL									= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			RUNG__POWER_RAIL							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			RUNG__RUNG_COMMENT							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			RUNG__NUMBER								= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			RUNG__SUPPRESSIONS							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 5;
	int			RUNG_FEATURE_COUNT							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 6;
	/**
	 * INode numbers id 0, inputSockets 1, outputSockets 2 and note 3, for a count of 4. Rails,
	 * contacts, coils, call symbols, jumps and returns all repeat these four slots as their first
	 * features.
	 */
	int			INODE										= 3;
	int			INODE__ID									= LldPackage.PLADDER_OBJECT__ID;
	int			INODE__INPUT_SOCKETS						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			INODE__OUTPUT_SOCKETS						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			INODE__NOTE									= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			INODE_FEATURE_COUNT							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	/**
	 * PowerRail adds nothing to INode, and GroundRail adds nothing to PowerRail. Both alias
	 * INode's numbers through these constants and keep a count of 4, so a change to the INODE
	 * values carries through to both rails.
	 */
	int			POWER_RAIL									= 2;
	int			POWER_RAIL__ID								= LldPackage.INODE__ID;
	int			POWER_RAIL__INPUT_SOCKETS					= LldPackage.INODE__INPUT_SOCKETS;
	int			POWER_RAIL__OUTPUT_SOCKETS					= LldPackage.INODE__OUTPUT_SOCKETS;
	int			POWER_RAIL__NOTE							= LldPackage.INODE__NOTE;
	int			POWER_RAIL_FEATURE_COUNT					= LldPackage.INODE_FEATURE_COUNT + 0;
	/**
	 * The IDs declared here, 4 to 19, 21, 22 and 24, name the socket, mixin, rail, contact, coil,
	 * call and jump types. Their feature blocks follow further down, grouped by class rather than
	 * in ID order.
	 */
	int			INPUT_SOCKET								= 4;
	int			OUTPUT_SOCKET								= 5;
	int			IWITH_VAR_NAME								= 6;
	int			IWITH_TWO_VARS								= 7;
	int			GROUND_RAIL									= 8;
	int			NORMAL_CONTACT								= 9;
	int			NEGATED_CONTACT								= 10;
	int			POSITIVE_TRANSITION_CONTACT					= 11;
	int			NEGATIVE_TRANSITION_CONTACT					= 12;
	int			NORMAL_COIL									= 13;
	int			NEGATED_COIL								= 14;
	int			SET_COIL									= 15;
	int			RESET_COIL									= 16;
	int			POSITIVE_TRANSITION_COIL					= 17;
	int			NEGATIVE_TRANSITION_COIL					= 18;
	int			NAMED_CALL_SYMBOL							= 19;
	int			PRIME_INPUT									= 21;
	int			PRIME_OUTPUT								= 22;
	int			JMP											= 24;
	/**
	 * ISocket does not number from IWithID: it declares its own id at 0 and socketIdentifier at 1,
	 * with a count of 2.
	 */
	int			ISOCKET										= 25;
	int			ISOCKET__ID									= 0;
	int			ISOCKET__SOCKET_IDENTIFIER					= 1;
	int			ISOCKET_FEATURE_COUNT						= 2;
	int			INPUT_SOCKET__ID							= LldPackage.ISOCKET__ID;
	int			INPUT_SOCKET__SOCKET_IDENTIFIER				= LldPackage.ISOCKET__SOCKET_IDENTIFIER;
	/**
	 * InputSocket appends outputs at 2 and parent at 3 (ISOCKET_FEATURE_COUNT 2 + 0 and + 1), for
	 * a count of 4. OutputSocket mirrors this with inputs and parent, so both socket kinds share
	 * one slot layout.
	 */
	int			INPUT_SOCKET__OUTPUTS						= LldPackage.ISOCKET_FEATURE_COUNT + 0;
	int			INPUT_SOCKET__PARENT						= LldPackage.ISOCKET_FEATURE_COUNT + 1;
	int			INPUT_SOCKET_FEATURE_COUNT					= LldPackage.ISOCKET_FEATURE_COUNT + 2;
	int			OUTPUT_SOCKET__ID							= LldPackage.ISOCKET__ID;
	int			OUTPUT_SOCKET__SOCKET_IDENTIFIER			= LldPackage.ISOCKET__SOCKET_IDENTIFIER;
	int			OUTPUT_SOCKET__INPUTS						= LldPackage.ISOCKET_FEATURE_COUNT + 0;
	int			OUTPUT_SOCKET__PARENT						= LldPackage.ISOCKET_FEATURE_COUNT + 1;
	int			OUTPUT_SOCKET_FEATURE_COUNT					= LldPackage.ISOCKET_FEATURE_COUNT + 2;
	/**
	 * varName is feature 1 in IWithVarName but feature 4 in each contact, coil and prime
	 * input/output class, where it follows the four INode slots.
	 */
	int			IWITH_VAR_NAME__ID							= LldPackage.PLADDER_OBJECT__ID;
	int			IWITH_VAR_NAME__VAR_NAME					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			IWITH_VAR_NAME_FEATURE_COUNT				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	/**
	 * IWithTwoVars has no id slot and numbers firstVar 0 and secondVar 1. The comparison contacts
	 * place the same pair at 4 and 5.
	 */
	int			IWITH_TWO_VARS__FIRST_VAR					= 0;
	int			IWITH_TWO_VARS__SECOND_VAR					= 1;
	int			IWITH_TWO_VARS_FEATURE_COUNT				= 2;
	int			GROUND_RAIL__ID								= LldPackage.POWER_RAIL__ID;
	int			GROUND_RAIL__INPUT_SOCKETS					= LldPackage.POWER_RAIL__INPUT_SOCKETS;
	int			GROUND_RAIL__OUTPUT_SOCKETS					= LldPackage.POWER_RAIL__OUTPUT_SOCKETS;
	int			GROUND_RAIL__NOTE							= LldPackage.POWER_RAIL__NOTE;
	int			GROUND_RAIL_FEATURE_COUNT					= LldPackage.POWER_RAIL_FEATURE_COUNT + 0;
	int			NORMAL_CONTACT__ID							= LldPackage.PLADDER_OBJECT__ID;
	/**
	 * Each contact and coil block spells out its offsets from PLADDER_OBJECT_FEATURE_COUNT rather
	 * than aliasing the INODE constants. The values agree: inputSockets 1, outputSockets 2, note
	 * 3, varName 4, count 5. A change to INode's layout therefore has to be repeated in every such
	 * block by hand.
	 */
	int			NORMAL_CONTACT__INPUT_SOCKETS				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			NORMAL_CONTACT__OUTPUT_SOCKETS				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			NORMAL_CONTACT__NOTE						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			NORMAL_CONTACT__VAR_NAME					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			NORMAL_CONTACT_FEATURE_COUNT				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			NEGATED_CONTACT__ID							= LldPackage.PLADDER_OBJECT__ID;
	int			NEGATED_CONTACT__INPUT_SOCKETS				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			NEGATED_CONTACT__OUTPUT_SOCKETS				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			NEGATED_CONTACT__NOTE						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			NEGATED_CONTACT__VAR_NAME					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			NEGATED_CONTACT_FEATURE_COUNT				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			POSITIVE_TRANSITION_CONTACT__ID				= LldPackage.PLADDER_OBJECT__ID;
	int			POSITIVE_TRANSITION_CONTACT__INPUT_SOCKETS	= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			POSITIVE_TRANSITION_CONTACT__OUTPUT_SOCKETS	= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			POSITIVE_TRANSITION_CONTACT__NOTE			= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			POSITIVE_TRANSITION_CONTACT__VAR_NAME		= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			POSITIVE_TRANSITION_CONTACT_FEATURE_COUNT	= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			NEGATIVE_TRANSITION_CONTACT__ID				= LldPackage.PLADDER_OBJECT__ID;
	int			NEGATIVE_TRANSITION_CONTACT__INPUT_SOCKETS	= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			NEGATIVE_TRANSITION_CONTACT__OUTPUT_SOCKETS	= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			NEGATIVE_TRANSITION_CONTACT__NOTE			= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			NEGATIVE_TRANSITION_CONTACT__VAR_NAME		= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			NEGATIVE_TRANSITION_CONTACT_FEATURE_COUNT	= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			NORMAL_COIL__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			NORMAL_COIL__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			NORMAL_COIL__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			NORMAL_COIL__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			NORMAL_COIL__VAR_NAME						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			NORMAL_COIL_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			NEGATED_COIL__ID							= LldPackage.PLADDER_OBJECT__ID;
	int			NEGATED_COIL__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			NEGATED_COIL__OUTPUT_SOCKETS				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			NEGATED_COIL__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			NEGATED_COIL__VAR_NAME						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			NEGATED_COIL_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			SET_COIL__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			SET_COIL__INPUT_SOCKETS						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			SET_COIL__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			SET_COIL__NOTE								= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			SET_COIL__VAR_NAME							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			SET_COIL_FEATURE_COUNT						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			RESET_COIL__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			RESET_COIL__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			RESET_COIL__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			RESET_COIL__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			RESET_COIL__VAR_NAME						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			RESET_COIL_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			POSITIVE_TRANSITION_COIL__ID				= LldPackage.PLADDER_OBJECT__ID;
	int			POSITIVE_TRANSITION_COIL__INPUT_SOCKETS		= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			POSITIVE_TRANSITION_COIL__OUTPUT_SOCKETS	= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			POSITIVE_TRANSITION_COIL__NOTE				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			POSITIVE_TRANSITION_COIL__VAR_NAME			= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			POSITIVE_TRANSITION_COIL_FEATURE_COUNT		= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			NEGATIVE_TRANSITION_COIL__ID				= LldPackage.PLADDER_OBJECT__ID;
	int			NEGATIVE_TRANSITION_COIL__INPUT_SOCKETS		= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			NEGATIVE_TRANSITION_COIL__OUTPUT_SOCKETS	= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			NEGATIVE_TRANSITION_COIL__NOTE				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			NEGATIVE_TRANSITION_COIL__VAR_NAME			= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			NEGATIVE_TRANSITION_COIL_FEATURE_COUNT		= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			EQ_CONTACT									= 20;
	/**
	 * CallSymbol takes the four INode slots and adds type at 4 (1 + 3), for a count of 5.
	 */
	int			CALL_SYMBOL									= 26;
	int			CALL_SYMBOL__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			CALL_SYMBOL__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			CALL_SYMBOL__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			CALL_SYMBOL__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			CALL_SYMBOL__TYPE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			CALL_SYMBOL_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			NAMED_CALL_SYMBOL__ID						= LldPackage.CALL_SYMBOL__ID;
	int			NAMED_CALL_SYMBOL__INPUT_SOCKETS			= LldPackage.CALL_SYMBOL__INPUT_SOCKETS;
	int			NAMED_CALL_SYMBOL__OUTPUT_SOCKETS			= LldPackage.CALL_SYMBOL__OUTPUT_SOCKETS;
	int			NAMED_CALL_SYMBOL__NOTE						= LldPackage.CALL_SYMBOL__NOTE;
	int			NAMED_CALL_SYMBOL__TYPE						= LldPackage.CALL_SYMBOL__TYPE;
	/**
	 * NamedCallSymbol aliases all five CallSymbol slots and appends varName at
	 * CALL_SYMBOL_FEATURE_COUNT + 0 = 5, for a count of 6.
	 */
	int			NAMED_CALL_SYMBOL__VAR_NAME					= LldPackage.CALL_SYMBOL_FEATURE_COUNT + 0;
	int			NAMED_CALL_SYMBOL_FEATURE_COUNT				= LldPackage.CALL_SYMBOL_FEATURE_COUNT + 1;
	int			EQ_CONTACT__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			EQ_CONTACT__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			EQ_CONTACT__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			EQ_CONTACT__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	/**
	 * The comparison contacts (EQ here, then GT, LT, LE, NE and GE) all use id 0, sockets 1 and 2,
	 * note 3, firstVar 4 and secondVar 5, for a count of 6.
	 */
	int			EQ_CONTACT__FIRST_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			EQ_CONTACT__SECOND_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			EQ_CONTACT_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 5;
	int			PRIME_INPUT__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			PRIME_INPUT__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			PRIME_INPUT__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			PRIME_INPUT__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			PRIME_INPUT__VAR_NAME						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			PRIME_INPUT_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			PRIME_OUTPUT__ID							= LldPackage.PLADDER_OBJECT__ID;
	int			PRIME_OUTPUT__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			PRIME_OUTPUT__OUTPUT_SOCKETS				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			PRIME_OUTPUT__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			PRIME_OUTPUT__VAR_NAME						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			PRIME_OUTPUT_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			JMP__ID										= LldPackage.PLADDER_OBJECT__ID;
	int			JMP__INPUT_SOCKETS							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			JMP__OUTPUT_SOCKETS							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			JMP__NOTE									= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	/**
	 * Jmp puts its label at 4, after the INode slots. IWithLabelName keeps label at 1 and Rung
	 * keeps it at 2.
	 */
	int			JMP__LABEL									= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			JMP_FEATURE_COUNT							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			GT_CONTACT									= 27;
	int			GT_CONTACT__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			GT_CONTACT__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			GT_CONTACT__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			GT_CONTACT__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			GT_CONTACT__FIRST_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			GT_CONTACT__SECOND_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			GT_CONTACT_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 5;
	int			LT_CONTACT									= 28;
	int			LT_CONTACT__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			LT_CONTACT__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			LT_CONTACT__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			LT_CONTACT__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			LT_CONTACT__FIRST_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			LT_CONTACT__SECOND_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			LT_CONTACT_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 5;
	int			LE_CONTACT									= 29;
	int			LE_CONTACT__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			LE_CONTACT__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			LE_CONTACT__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			LE_CONTACT__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			LE_CONTACT__FIRST_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			LE_CONTACT__SECOND_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			LE_CONTACT_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 5;
	int			NE_CONTACT									= 30;
	int			NE_CONTACT__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			NE_CONTACT__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			NE_CONTACT__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			NE_CONTACT__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			NE_CONTACT__FIRST_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			NE_CONTACT__SECOND_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			NE_CONTACT_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 5;
	int			GE_CONTACT									= 31;
	int			GE_CONTACT__ID								= LldPackage.PLADDER_OBJECT__ID;
	int			GE_CONTACT__INPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			GE_CONTACT__OUTPUT_SOCKETS					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			GE_CONTACT__NOTE							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			GE_CONTACT__FIRST_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			GE_CONTACT__SECOND_VAR						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			GE_CONTACT_FEATURE_COUNT					= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 5;
	/**
	 * Return has only the INode slots and no extra feature, so its count is 1 + 3 = 4.
	 */
	int			RETURN										= 32;
	int			RETURN__ID									= LldPackage.PLADDER_OBJECT__ID;
	int			RETURN__INPUT_SOCKETS						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			RETURN__OUTPUT_SOCKETS						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			RETURN__NOTE								= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			RETURN_FEATURE_COUNT						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			WITH_NAME									= 34;
	int			WITH_NAME__ID								= LldPackage.IWITH_ID__ID;
	/**
	 * WithName numbers directly from IWithID, with id 0, name 1 and a count of 2.
	 */
	int			WITH_NAME__NAME								= LldPackage.IWITH_ID_FEATURE_COUNT + 0;
	int			WITH_NAME_FEATURE_COUNT						= LldPackage.IWITH_ID_FEATURE_COUNT + 1;
	int			IWITH_LABEL_NAME							= 35;
	/**
	 * IWithLabelName takes its id from the PLadderDiagramElement alias and its label from
	 * PLADDER_OBJECT_FEATURE_COUNT + 0. This puts label at 1, for a count of 2.
	 */
	int			IWITH_LABEL_NAME__ID						= LldPackage.PLADDER_DIAGRAM_ELEMENT__ID;
	int			IWITH_LABEL_NAME__LABEL						= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			IWITH_LABEL_NAME_FEATURE_COUNT				= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			COMMENT										= 37;
	int			COMMENT__ID									= LldPackage.PLADDER_OBJECT__ID;
	int			COMMENT__PARENT								= LldPackage.PLADDER_DIAGRAM_ELEMENT__PARENT;
	/**
	 * Comment builds on PLadderDiagramElement's count of 2: id 0, parent 1, comment text 2, for a
	 * count of 3.
	 */
	int			COMMENT__COMMENT							= LldPackage.PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT + 0;
	int			COMMENT_FEATURE_COUNT						= LldPackage.PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT + 1;
	int			NOTE										= 38;
	int			NOTE__ID									= LldPackage.PLADDER_OBJECT__ID;
	/**
	 * Note stores text at 1 and its geometry at 2 to 5 (offsetX, offsetY, width, height), for a
	 * count of 6. All five are attributes held on the Note itself.
	 */
	int			NOTE__TEXT									= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 0;
	int			NOTE__OFFSET_X								= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 1;
	int			NOTE__OFFSET_Y								= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 2;
	int			NOTE__WIDTH									= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 3;
	int			NOTE__HEIGHT								= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 4;
	int			NOTE_FEATURE_COUNT							= LldPackage.PLADDER_OBJECT_FEATURE_COUNT + 5;
	
	/**
	 * Each getter returns the metadata object held by the package instance. The EClass accessors
	 * give a type, and each Type_Feature accessor gives one feature that the interface declares on
	 * that type.
	 */
	EClass getLadderDiagram();
	
	EReference getLadderDiagram_Rungs();
	
	EClass getRung();
	
	/**
	 * Only the four features Rung adds have accessors on Rung. Its id, parent and label have no
	 * accessor of their own here; the interface declares those only on IWithID,
	 * PLadderDiagramElement and IWithLabelName.
	 */
	EReference getRung_PowerRail();
	
	/**
	 * rungComment, number and suppressions are EAttributes whose values are stored in the Rung.
	 * powerRail is an EReference to another model object.
	 */
	EAttribute getRung_RungComment();
	
	EAttribute getRung_Number();
	
	EAttribute getRung_Suppressions();
	
	EClass getPowerRail();
	
	EClass getINode();
	
	EReference getINode_InputSockets();
	
	EReference getINode_OutputSockets();
	
	EReference getINode_Note();
	
	EClass getInputSocket();
	
	EReference getInputSocket_Outputs();
	
	EReference getInputSocket_Parent();
	
	EClass getOutputSocket();
	
	EReference getOutputSocket_Inputs();
	
	EReference getOutputSocket_Parent();
	
	EClass getIWithVarName();
	
	/**
	 * varName is an EReference rather than a string attribute, so a contact or coil refers to
	 * another model object for its variable. firstVar, secondVar, socketIdentifier, type and label
	 * are EReferences as well.
	 */
	EReference getIWithVarName_VarName();
	
	EClass getIWithTwoVars();
	
	EReference getIWithTwoVars_FirstVar();
	
	EReference getIWithTwoVars_SecondVar();
	
	EClass getGroundRail();
	
	/**
	 * The contact and coil classes add nothing beyond the INode slots and varName, so only their
	 * EClass is exposed; varName is read through getIWithVarName_VarName.
	 */
	EClass getNormalContact();
	
	EClass getNegatedContact();
	
	EClass getPositiveTransitionContact();
	
	EClass getNegativeTransitionContact();
	
	EClass getNormalCoil();
	
	EClass getNegatedCoil();
	
	EClass getSetCoil();
	
	EClass getResetCoil();
	
	EClass getPositiveTransitionCoil();
	
	EClass getNegativeTransitionCoil();
	
	EClass getNamedCallSymbol();
	
	/**
	 * The EQ, GT, LT, LE, NE and GE contacts carry firstVar and secondVar, but those features have
	 * accessors only on IWithTwoVars.
	 */
	EClass getEQContact();
	
	EClass getPrimeInput();
	
	EClass getPrimeOutput();
	
	EClass getPLadderObject();
	
	EClass getJmp();
	
	EClass getISocket();
	
	EReference getISocket_SocketIdentifier();
	
	EClass getCallSymbol();
	
	EReference getCallSymbol_Type();
	
	EClass getGTContact();
	
	EClass getLTContact();
	
	EClass getLEContact();
	
	EClass getNEContact();
	
	EClass getGEContact();
	
	EClass getReturn();
	
	EClass getIWithID();
	
	/**
	 * id is an EAttribute and sits at index 0 in every class whose numbering starts from IWithID,
	 * and also in ISocket.
	 */
	EAttribute getIWithID_Id();
	
	EClass getWithName();
	
	EAttribute getWithName_Name();
	
	EClass getIWithLabelName();
	
	EReference getIWithLabelName_Label();
	
	EClass getPLadderDiagramElement();
	
	EReference getPLadderDiagramElement_Parent();
	
	EClass getComment();
	
	EAttribute getComment_Comment();
	
	EClass getNote();
	
	EAttribute getNote_Text();
	
	EAttribute getNote_OffsetX();
	
	EAttribute getNote_OffsetY();
	
	EAttribute getNote_Width();
	
	EAttribute getNote_Height();
	
	/**
	 * Returns the factory paired with this package, which creates instances of the classes whose
	 * EClasses are listed above.
	 */
	LldFactory getLldFactory();
	
	/**
	 * Holds each classifier and each declared feature as a constant object. The fields are filled
	 * once, by calling the getters on eINSTANCE when Literals is first used, and so equal what
	 * those getters return at that moment.
	 */
	public interface Literals {
		/**
		 * Reading this first field initializes LldPackage, which runs LldPackageImpl.init, so
		 * every Literals constant is read from an initialized package.
		 */
		EClass		LADDER_DIAGRAM								= LldPackage.eINSTANCE.getLadderDiagram();
		EReference	LADDER_DIAGRAM__RUNGS						= LldPackage.eINSTANCE.getLadderDiagram_Rungs();
		EClass		RUNG										= LldPackage.eINSTANCE.getRung();
		EReference	RUNG__POWER_RAIL							= LldPackage.eINSTANCE.getRung_PowerRail();
		EAttribute	RUNG__RUNG_COMMENT							= LldPackage.eINSTANCE.getRung_RungComment();
		EAttribute	RUNG__NUMBER								= LldPackage.eINSTANCE.getRung_Number();
		EAttribute	RUNG__SUPPRESSIONS							= LldPackage.eINSTANCE.getRung_Suppressions();
		EClass		POWER_RAIL									= LldPackage.eINSTANCE.getPowerRail();
		EClass		INODE										= LldPackage.eINSTANCE.getINode();
		EReference	INODE__INPUT_SOCKETS						= LldPackage.eINSTANCE.getINode_InputSockets();
		EReference	INODE__OUTPUT_SOCKETS						= LldPackage.eINSTANCE.getINode_OutputSockets();
		EReference	INODE__NOTE									= LldPackage.eINSTANCE.getINode_Note();
		EClass		INPUT_SOCKET								= LldPackage.eINSTANCE.getInputSocket();
		EReference	INPUT_SOCKET__OUTPUTS						= LldPackage.eINSTANCE.getInputSocket_Outputs();
		EReference	INPUT_SOCKET__PARENT						= LldPackage.eINSTANCE.getInputSocket_Parent();
		EClass		OUTPUT_SOCKET								= LldPackage.eINSTANCE.getOutputSocket();
		EReference	OUTPUT_SOCKET__INPUTS						= LldPackage.eINSTANCE.getOutputSocket_Inputs();
		EReference	OUTPUT_SOCKET__PARENT						= LldPackage.eINSTANCE.getOutputSocket_Parent();
		EClass		IWITH_VAR_NAME								= LldPackage.eINSTANCE.getIWithVarName();
		EReference	IWITH_VAR_NAME__VAR_NAME					= LldPackage.eINSTANCE.getIWithVarName_VarName();
		EClass		IWITH_TWO_VARS								= LldPackage.eINSTANCE.getIWithTwoVars();
		EReference	IWITH_TWO_VARS__FIRST_VAR					= LldPackage.eINSTANCE.getIWithTwoVars_FirstVar();
		EReference	IWITH_TWO_VARS__SECOND_VAR					= LldPackage.eINSTANCE.getIWithTwoVars_SecondVar();
		EClass		GROUND_RAIL									= LldPackage.eINSTANCE.getGroundRail();
		EClass		NORMAL_CONTACT								= LldPackage.eINSTANCE.getNormalContact();
		EClass		NEGATED_CONTACT								= LldPackage.eINSTANCE.getNegatedContact();
		EClass		POSITIVE_TRANSITION_CONTACT					= LldPackage.eINSTANCE.getPositiveTransitionContact();
		EClass		NEGATIVE_TRANSITION_CONTACT					= LldPackage.eINSTANCE.getNegativeTransitionContact();
		EClass		NORMAL_COIL									= LldPackage.eINSTANCE.getNormalCoil();
		EClass		NEGATED_COIL								= LldPackage.eINSTANCE.getNegatedCoil();
		EClass		SET_COIL									= LldPackage.eINSTANCE.getSetCoil();
		EClass		RESET_COIL									= LldPackage.eINSTANCE.getResetCoil();
		EClass		POSITIVE_TRANSITION_COIL					= LldPackage.eINSTANCE.getPositiveTransitionCoil();
		EClass		NEGATIVE_TRANSITION_COIL					= LldPackage.eINSTANCE.getNegativeTransitionCoil();
		EClass		NAMED_CALL_SYMBOL							= LldPackage.eINSTANCE.getNamedCallSymbol();
		EClass		EQ_CONTACT									= LldPackage.eINSTANCE.getEQContact();
		EClass		PRIME_INPUT									= LldPackage.eINSTANCE.getPrimeInput();
		EClass		PRIME_OUTPUT								= LldPackage.eINSTANCE.getPrimeOutput();
		EClass		PLADDER_OBJECT								= LldPackage.eINSTANCE.getPLadderObject();
		EClass		JMP											= LldPackage.eINSTANCE.getJmp();
		EClass		ISOCKET										= LldPackage.eINSTANCE.getISocket();
		EReference	ISOCKET__SOCKET_IDENTIFIER					= LldPackage.eINSTANCE.getISocket_SocketIdentifier();
		EClass		CALL_SYMBOL									= LldPackage.eINSTANCE.getCallSymbol();
		EReference	CALL_SYMBOL__TYPE							= LldPackage.eINSTANCE.getCallSymbol_Type();
		EClass		GT_CONTACT									= LldPackage.eINSTANCE.getGTContact();
		EClass		LT_CONTACT									= LldPackage.eINSTANCE.getLTContact();
		EClass		LE_CONTACT									= LldPackage.eINSTANCE.getLEContact();
		EClass		NE_CONTACT									= LldPackage.eINSTANCE.getNEContact();
		EClass		GE_CONTACT									= LldPackage.eINSTANCE.getGEContact();
		EClass		RETURN										= LldPackage.eINSTANCE.getReturn();
		EClass		IWITH_ID									= LldPackage.eINSTANCE.getIWithID();
		EAttribute	IWITH_ID__ID								= LldPackage.eINSTANCE.getIWithID_Id();
		EClass		WITH_NAME									= LldPackage.eINSTANCE.getWithName();
		EAttribute	WITH_NAME__NAME								= LldPackage.eINSTANCE.getWithName_Name();
		EClass		IWITH_LABEL_NAME							= LldPackage.eINSTANCE.getIWithLabelName();
		EReference	IWITH_LABEL_NAME__LABEL						= LldPackage.eINSTANCE.getIWithLabelName_Label();
		EClass		PLADDER_DIAGRAM_ELEMENT						= LldPackage.eINSTANCE.getPLadderDiagramElement();
		EReference	PLADDER_DIAGRAM_ELEMENT__PARENT				= LldPackage.eINSTANCE.getPLadderDiagramElement_Parent();
		EClass		COMMENT										= LldPackage.eINSTANCE.getComment();
		EAttribute	COMMENT__COMMENT							= LldPackage.eINSTANCE.getComment_Comment();
		EClass		NOTE										= LldPackage.eINSTANCE.getNote();
		EAttribute	NOTE__TEXT									= LldPackage.eINSTANCE.getNote_Text();
		EAttribute	NOTE__OFFSET_X								= LldPackage.eINSTANCE.getNote_OffsetX();
		EAttribute	NOTE__OFFSET_Y								= LldPackage.eINSTANCE.getNote_OffsetY();
		EAttribute	NOTE__WIDTH									= LldPackage.eINSTANCE.getNote_Width();
		/**
		 * The fields mirror every accessor except getLldFactory, in the same order. A feature
		 * added to the package needs both a getter above and a field here for callers that go
		 * through Literals.
		 */
		EAttribute	NOTE__HEIGHT								= LldPackage.eINSTANCE.getNote_Height();
	}
	
}
