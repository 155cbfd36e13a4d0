package com.ibm.uspm.cda.adapter.rsa;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.MultiplicityElement;

/**
 * UMLMultiplicityElement implementation
 *  
 * <pre>
 * 
 *	  Convert the Multiplicity definition
 *    1..1 -> 1  
 *    1..* -> 1..*
 *    0..* -> *
 *    0..1 -> 0..1
 *    1..x -> 1..x
 *    
 * </pre>
 */
public class UMLMultiplicityElement
{

	/** 
	 * Method which returns the Multiplicity of an Element.
	 *                 
	 * @param thisObject this MultiplicityElement
	 * @return multiplicity String (lower..upper, or a single value)
	 */
	public String getMultiplicity( EObject thisObject )
	{
		MultiplicityElement thisElement = (MultiplicityElement) thisObject;
		String multiplicity;		
		// These two cases are checked before isMultivalued, so 0..* shows as "*" rather than
		// "0..*", and 0..1 keeps its lower bound.
		if ( ( thisElement.getLower() == 0 ) & ( thisElement.getUpper() == -1 ) ) return "*";
		if ( ( thisElement.getLower() == 0 ) & ( thisElement.getUpper() == 1 ) ) return "0..1";
		// isMultivalued is true when the upper bound exceeds 1 or is unlimited. For example, 1..*
		// gives "1..*" and 2..5 gives "2..5".
		if ( thisElement.isMultivalued() )
		{
			multiplicity = convertMultiplicityValue( thisElement.getLower() ) + ".." + 
				   			convertMultiplicityValue( thisElement.getUpper() );
		}
		else
		{
			// Any other single-valued case shows only the lower bound, so 1..1 gives "1" and 0..0
			// gives "0".
			multiplicity = convertMultiplicityValue( thisElement.getLower() );
		}
		return multiplicity;
	}
	
	/** 
	 * Method which returns the Lower value of an Element's multiplicity.
	 *                 
	 * @param thisObject this MultiplicityElement
	 * @return lower value string
	 */
	public String getMultiplicityLowerValue( EObject thisObject )
	{
		MultiplicityElement thisElement = (MultiplicityElement) thisObject;
		return convertMultiplicityValue( thisElement.getLower() );
	}

	/** 
	 * Method which returns the Upper value of an Element's multiplicity.
	 *                 
	 * @param thisObject this MultiplicityElement
	 * @return upper value string
	 */
	public String getMultiplicityUpperValue( EObject thisObject )
	{
		MultiplicityElement thisElement = (MultiplicityElement) thisObject;
		return convertMultiplicityValue( thisElement.getUpper() );
	}

	
   /**
    * Standard Multiplicity converter.
    * 
    * @param rsaMultiplicityValue This is the multiplicity value in Rational terms
    *         -1 = unlimited, n where n>=0                          
    *                 
    * @return Multiplicity value string
    */   
   private static String convertMultiplicityValue( int rsaMultiplicityValue )
   {
      if ( rsaMultiplicityValue == -1 )
	  {
		return "*";
	  }
      return String.valueOf( rsaMultiplicityValue );
   }

   
}
