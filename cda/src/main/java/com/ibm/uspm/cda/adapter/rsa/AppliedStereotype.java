/*
 * Wraps each stereotype application of a UML element so the adapter can read the applied
 * stereotype's name and its properties. The static factory builds one wrapper per application
 * object of an element. Each wrapper finds its stereotype through UMLUtil and passes its
 * application to StereotypeProperty to list property wrappers. The instance getters ignore their
 * EObject argument, and every answer comes from the wrapped application.
 */
package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.util.UMLUtil;

public class AppliedStereotype implements IEMFCustomization 
{
    public final static String ANNON_SRC_APPLIED_STEREOTYPES    = "appliedStereotypes" ;
	public final static String ANNON_SRC_STEREOTYPE             = "stereotype" ;
	
    /**
     * The stereotype application object; only the private constructor sets it.
     */
    EObject stereotypeInstance = null; 
	
	private AppliedStereotype( EObject stereotypeInstance )
	{
		this.stereotypeInstance = stereotypeInstance ;
	}    
	
	public static List getAppliedStereotypeInstances( EObject eObject )
	{
	    List results = new ArrayList();
	    
	    // Casts without a check, so a non-UML argument throws ClassCastException; an element with
	    // no applications yields an empty list.
	    Element element = (Element)eObject;
	    List appliedInstances = element.getStereotypeApplications();
	    if ( appliedInstances != null && appliedInstances.size() > 0 )
	    {
	        Iterator iter = appliedInstances.iterator();
	        while ( iter.hasNext() )
	        {
	            EObject appliedStereotypeInstance = (EObject)iter.next();
	            results.add( new AppliedStereotype( appliedStereotypeInstance));
	        }
	    }
		return results ;
	}
	
	public static Stereotype getStereotype( EObject appliedStereotypeInstance )
	{
	    return UMLUtil.getStereotype( appliedStereotypeInstance ) ;
	}
	
	public String getName( EObject ignored )
	{
	    String name = "" ;
	    Stereotype stereotype = getStereotype( stereotypeInstance ) ;
	    // An application whose stereotype cannot be found gives an empty name.
	    if ( stereotype != null )
	    {
	        name = stereotype.getName() ;
	    }
		return name ;
	}		

    public Iterator getStereotypeProperties( EObject ignored )
    {
        List results = StereotypeProperty.getStereotypePropertyInstances( stereotypeInstance ) ; 
		return results.iterator() ;
    }
	
    public org.eclipse.emf.ecore.EObject getEObject() 
	{ return null ;}
    
	public void setEObject(org.eclipse.emf.ecore.EObject thisObject)
	{ } 

}
