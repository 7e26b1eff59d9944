package com.dravera.pas.motion.unitwizard.logic.internal;

/**
 * General math calculator 
 *
 */
public class MathUtility {

    /**
     * Greatest common divisor
     * @param zaehler - first value
     * @param nenner - second value
     * @return the greatest common divisor of both values
     */
    public long calcGCD(long zaehler, long nenner) {
    	
        long t2 = 0L;

        // Euclid's loop. A second value of zero throws ArithmeticException from the remainder.
        // Example: 12 and 18 end with 6.
        while(zaehler % nenner != 0) {
        	
            t2 = zaehler % nenner;
            zaehler = nenner;
            nenner = t2;
        }
        
        // The sign can follow the inputs. For example, -4 and 6 returns 2, but 4 and -6 returns
        // -2.
        return nenner;
    }
    
    /**
     * Lowest common multiple
     * @param zaehler - first value
     * @param nenner - second value
     * @return the lowest common multiple of both values
     */
    public long calcLCM(long zaehler, long nenner) {
    	
        // The product can overflow long before the division.
        long betrag = Math.abs(zaehler * nenner);
        long ggt = calcGCD(zaehler, nenner);
        // Because the GCD can be negative, the product is made positive first. Example: 4 and 6
        // gives 24 / 2 = 12.
        long zahl = betrag / ggt;

        return zahl;
    }
}
