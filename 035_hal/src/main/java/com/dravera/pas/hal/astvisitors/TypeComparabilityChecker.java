package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks that the last constant seen is type-compatible with the assignment target, recording a
 * mismatch error instead of throwing.
 */
public class TypeComparabilityChecker extends DepthFirstAdapter
{
   private TypeCompatibilityChecker _typeChecker;

   private PConstant _pConstant;
   private TextError _error = null;

   /**
    * @param astCtrler
    *           Ast Controller
    */
   public TypeComparabilityChecker(final AstController astCtrler)
   {
      _typeChecker= new TypeCompatibilityChecker(astCtrler);
   }

   /**
    * This one defines the target variable we're writing to. Its type is
    * compared with the type of {@link #_pConstant}, if a constant was found.
    */
   @Override
   public void caseAOrdinaryVariables(final AOrdinaryVariables node)
   {
      // Children are visited first, so a constant under this node is already stored before the
      // comparison runs.
      super.caseAOrdinaryVariables(node);
      // Only the first variable in the list is treated as the target.
      final PVariable targetVariable = (PVariable) node.getVariable().get(0);

      // With no constant seen, nothing is compared and the check counts as compatible.
      if (_pConstant != null
            && !_typeChecker.isTypeCompatible(_pConstant.getType(), targetVariable.getType()))
      {
         List<String> params = new ArrayList<String>();
         params.add(_pConstant.getType().getTypeName());
         params.add(targetVariable.getType().getTypeName());
         // The parameters are the constant's type name and the target's type name, in that order.
         _error = new TextError(ErrorCodes.IL_ACCUM_COMPARE_OP_TYPE_MISMATCH, params);
      }
   }

   /**
    * Sets the constant in {@link #_pConstant}
    */
   @Override
   public void caseANumericConstant(final ANumericConstant node)
   {
      // Each constant replaces the previous one, so only the last constant visited is compared.
      _pConstant = node;
   }

   /**
    * Sets the constant in {@link #_pConstant}
    */
   @Override
   public void caseAStringConstant(final AStringConstant node)
   {
      _pConstant = node;
   }

   /**
    * Sets the constant in {@link #_pConstant}
    */
   @Override
   public void caseAWideStringConstant(final AWideStringConstant node)
   {
      _pConstant = node;
   }

   /**
    * Sets the constant in {@link #_pConstant}
    */
   @Override
   public void caseABooleanConstant(final ABooleanConstant node)
   {
      _pConstant = node;
   }

   /**
    * Sets the constant in {@link #_pConstant}
    */
   @Override
   public void caseATimeConstant(final ATimeConstant node)
   {
      _pConstant = node;
   }

   /**
    * Tells if the checked types are compatible or not
    *
    * @return true or false
    */
   public boolean isCompatible()
   {
      // Any recorded error means incompatible; the error is never cleared once set.
      if (_error == null)
         return true;
      return false;
   }

   /**
    * The error if this is not compatible, or a null pointer if no error
    *
    * @return the error
    */
   public TextError getError()
   {
      return _error;
   }
}
