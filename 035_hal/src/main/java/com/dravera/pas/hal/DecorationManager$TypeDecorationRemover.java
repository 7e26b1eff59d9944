package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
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
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;

/**
 * Depth-first visitor that clears resolved type decorations from type nodes so a later decoration
 * pass can set them again. The manager field is stored here but never read in this class.
 */
class DecorationManager$TypeDecorationRemover extends DepthFirstAdapter {    
        
        final DecorationManager manager;
        
        DecorationManager$TypeDecorationRemover(DecorationManager manager) {
            super();
            this.manager = manager;
        }  
        
        /**
         * Simple type leaves have no children, so the overrides that call this skip super and do
         * no traversal.
         */
        private void clearSimpleType(PSimpleType type) {
            type.setType(null);
        }
        
        private void clearStringType(PStringType type) {            
            type.setType(null);
        }
        
        /**
         * Children are visited first so element types are cleared before the structure's own type
         * reference.
         */
        @Override
        public void caseAStructureType(AStructureType node) {     
            super.caseAStructureType(node);
            node.clearTypeRef();
        }
        
        @Override
        public void caseABoolSimpleType(ABoolSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseAIntSimpleType(AIntSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseAByteSimpleType(AByteSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseAWordSimpleType(AWordSimpleType node) {
            clearSimpleType(node);
        }   
        
        @Override
        public void caseADwordSimpleType(ADwordSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseALwordSimpleType(ALwordSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseASintSimpleType(ASintSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseADintSimpleType(ADintSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseALintSimpleType(ALintSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseAUdintSimpleType(AUdintSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseAUintSimpleType(AUintSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseAUlintSimpleType(AUlintSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseAUsintSimpleType(AUsintSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseADateSimpleType(ADateSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseALrealSimpleType(ALrealSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseARealSimpleType(ARealSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseATimeSimpleType(ATimeSimpleType node) {
            clearSimpleType(node);
        }
        
        @Override
        public void caseAStringType(AStringType node) {
            clearStringType(node);
        }

        @Override
        public void caseAWideStringType(AWideStringType node) {
            clearStringType(node);          
        }

        /**
         * The nested user type is cleared as well as the node itself. Because super is not called,
         * nothing below this node is visited, and getUserType must not return null.
         */
        @Override
        public void caseAUserType(AUserType node) {
            node.getUserType().setType(null);
            node.setType(null);
        }

        /**
         * Elements are visited before the array's own type and typeRef collection are cleared.
         * getTypeRef must not return null.
         */
        @Override
        public void caseAArrayType(AArrayType node) {
            super.caseAArrayType(node);
            node.setType(null);
            node.getTypeRef().clear();            
        }

        /**
         * Clears only this node's type. Without a super call, nodes below the reference are not
         * visited.
         */
        @Override
        public void caseATypeReference(ATypeReference node) {
            node.setType(null);
        }

        /**
         * Only the subrange's type is cleared. Without a super call, its bound expressions and
         * base type are not visited and keep their decorations.
         */
        @Override
        public void caseASubrangeType(ASubrangeType node) {
            node.setType(null);            
        }      
        
        /**
         * Safe variants of the simple types are distinct node classes, so each needs its own
         * override or its type would stay set.
         */
        @Override
        public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
            clearSimpleType(node);
        }

        /**
         * Fixed and long fixed types, plain and safe, are cleared the same way as the other simple
         * types.
         */
        @Override
        public void caseAFixedSimpleType(AFixedSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseALfixedSimpleType(ALfixedSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
            clearSimpleType(node);
        }

        @Override
        public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
            clearSimpleType(node);
        }
        
    }
