/*
 * Formats the bounds of a UML multiplicity element as display strings, treating -1 as unbounded
 * and showing it as "*". getMultiplicity picks one combined form, and the two bound getters format
 * a single bound each through the same helper.
 */
package com.ibm.uspm.cda.adapter.rsa;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.MultiplicityElement;

public class UMLMultiplicityElement {

	public String getMultiplicity(EObject eModelObject)
	{
		MultiplicityElement multiplicityElement = (MultiplicityElement) eModelObject;

		String multiplicity = "";
		// Lower 0 with an unbounded upper collapses to "*" rather than "0..*".
		if(multiplicityElement.getLower() == 0 && multiplicityElement.getUpper() == -1){ 
		    multiplicity = "*";
		}
		else if(multiplicityElement.getLower() == 0 && multiplicityElement.getUpper() == 1){ 
		    multiplicity = "0..1";
		}
		else if(multiplicityElement.isMultivalued())
		{
		    // For example, bounds 1 and -1 give "1..*"; single-valued cases other than 0..1, such
		    // as 1 and 1, fall through and show only the lower bound, "1".
		    multiplicity =  convertMultiplicityValue(multiplicityElement.getLower()) + ".." + convertMultiplicityValue(multiplicityElement.getUpper());
		}
		else
		{
		    //TODO: is this ever valid from the UI?
		    multiplicity =  convertMultiplicityValue(multiplicityElement.getLower());
		}
		return multiplicity;
	}
	
	public String getMultiplicityLowerValue(EObject eModelObject)
	{
		MultiplicityElement multiplicityElement = (MultiplicityElement) eModelObject;
	    return convertMultiplicityValue(multiplicityElement.getLower());
	}
	
	public String getMultiplicityUpperValue(EObject eModelObject)
	{
		MultiplicityElement multiplicityElement = (MultiplicityElement) eModelObject;
	    return convertMultiplicityValue(multiplicityElement.getUpper());
	}
	
    /** Converts between the unbounded values in RSA and Eclipse:
     * @param rsaMultiplicityValue
     * @return String value for the multiplicity
     */
    private static String convertMultiplicityValue(int rsaMultiplicityValue){
        // Only -1 becomes "*"; any other value, including other negatives, prints as plain decimal
        // text.
        if(rsaMultiplicityValue == -1) return "*"; 
        else return String.valueOf(rsaMultiplicityValue);
    }
}
