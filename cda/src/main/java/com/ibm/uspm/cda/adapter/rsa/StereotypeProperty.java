/*
 * Wraps each user-defined property of an applied stereotype and renders its current value as text.
 * getStereotypePropertyInstances turns the stereotype's attributes into wrappers. getValue reads
 * the value from the base element and either prints it directly or, for lists and class-typed
 * values, walks it through Traverse. Traverse sends lists to TraverseList, class-typed objects to
 * TraverseObject, and writes anything else as a single leaf line. Nested values are written one
 * per line as dotted paths from the stereotype name, with list items indexed in brackets.
 */
package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Extension;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.util.UMLUtil;

public class StereotypeProperty implements IEMFCustomization
{
     /**
      * The factory sets all four fields once: the application being read, plus the attribute with
      * its name and type.
      */
     EObject stereotypeInstance = null ; 
     Property property = null;
     String propertyName = null ;
     Type type = null;
	 
     private StereotypeProperty( EObject stereotypeInstance, String propertyName, Type type, Property property )
     {
     	this.stereotypeInstance = stereotypeInstance ;
     	this.propertyName       =  propertyName;
		this.type               =  type;
		this.property           =  property;
     }
     
     public static List getStereotypePropertyInstances( EObject stereotypeInstance )
     {
        List results = new ArrayList();
		    
	    Stereotype stereotype = com.ibm.uspm.cda.adapter.rsa.AppliedStereotype.getStereotype( stereotypeInstance ) ;
		// The application must resolve to a stereotype; getAllAttributes also returns inherited
		// attributes.
		List propertyFeatures = stereotype.getAllAttributes() ;
		Iterator iter = propertyFeatures.iterator();
		while ( iter.hasNext() )
		{
	  		Property property = (Property) iter.next() ;
	  		// Attributes that are ends of an Extension link the stereotype to its extended
	  		// metaclass and are skipped, so only user-defined properties are wrapped.
	  		if ( ! (property.getAssociation() instanceof Extension) )
			{
			  	String propertyName = property.getName() ;
			   	Type type = property.getType();
			   	results.add( new StereotypeProperty( stereotypeInstance, propertyName, type, property) ) ;
			}
		}
	
		return results ;
     }
	
     public String getName( EObject ignored )
     { 	return propertyName ;	} 

     /**
      * Prints every Property feature of p's class type, as read from dynEOImpl, under the given
      * qualifier. It is reached only through Traverse, which checks that p is class-typed before
      * the cast below.
      */
     private String TraverseObject( Property p , EObject dynEOImpl, String Qualifier)
     {
    	 String result = "";
    	 EStructuralFeature eSF;
    	 Iterator fIter;EObject eFObject;Property p1;
   	
    	 org.eclipse.uml2.uml.Class c = (org.eclipse.uml2.uml.Class)p.getType();  //type of property
       
    	 EClass eClass = dynEOImpl.eClass();
    	 fIter = c.getFeatures().iterator();
    
    	 while (fIter.hasNext())
    	 {  //iterate for each of the proeprties in the complex type p
    		 
    		eFObject = (EObject) fIter.next();
		
    		if(eFObject instanceof Property)
    		{
    			p1 = (Property) eFObject;
    		
    			// Looks up the dynamic object's feature by the UML property name, so the EClass
    			// must name its features after the UML properties.
    			eSF = eClass.getEStructuralFeature(p1.getName());
    			
    			if(dynEOImpl.eGet(eSF) != null)
    			{
    				if(dynEOImpl.eGet(eSF) instanceof EList)
    				{
    					result += Traverse((EList)dynEOImpl.eGet(eSF), p1 , null, Qualifier, "");		
    				}
    				else if(p1.getType() instanceof org.eclipse.uml2.uml.Class)
    				{
    					
						// Extends the prefix for the nested object, then restores it so later
						// sibling properties keep the parent's prefix: S.p.inner.x for the child,
						// but S.p.y for the next sibling.
						String tmpQualifier = Qualifier;
						Qualifier += "." + p1.getName();
						result += Traverse(null, p1 , (DynamicEObjectImpl)dynEOImpl.eGet(eSF), Qualifier, "");
						Qualifier = tmpQualifier;
    				}
    				else
    				{
    					result += Traverse(null, p1 , null, Qualifier, dynEOImpl.eGet(eSF).toString());
    				}		       		
    			}
    			else
    			{
    				// Unset properties still print, as Q.name = null.
    				result += "\n" + Qualifier + "." +p1.getName() + " = " + "null";
    			}
    		}
    	 }  
    	 return result;
     }

     /**
      * Prints each item of the list as one or more lines indexed under p's name. For example,
      * prefix S and property items holding a and b give two lines, S.items[0] = a and S.items[1] =
      * b.
      */
     private String TraverseList(EList list, Property p, String Qualifier)
     {
    	 int iObjNum = 0; int iPrimObjNum = 0;
    	 String result = "", sQualifier;
    	 Iterator iter = list.iterator();
		 
    	 if(list.isEmpty())
    	 {    		 
    		// An empty list prints one line that uses = with no spaces, such as S.items=null; an
    		// empty qualifier drops the leading dot.
    		result += "\n" + (Qualifier.length() == 0 ? "" : Qualifier + ".") + p.getName() + "=" + "null";
			return result;
    	 }
    	 
    	while (iter.hasNext())
    	{  
    		EObject eFObject;Property p1;
    		Object obj = iter.next();
    		// Items that are not dynamic objects print their toString. Primitive and structured
    		// items use separate counters, so a list of 5, an object and 7 prints items[0] = 5,
    		// then the object's fields under items[0], then items[1] = 7.
    		if(!(obj instanceof DynamicEObjectImpl))
    		{
    			    			
    			result += "\n" + (Qualifier.length() == 0 ? "" : Qualifier + ".") + p.getName() + "[" + (new Integer(iPrimObjNum).toString()) + "] = " + obj.toString();
    			iPrimObjNum ++;
    			
    		}    		  		
    		else
    		{
    			EObject eObject = (EObject)obj;
        		DynamicEObjectImpl dynEOImpl = (DynamicEObjectImpl)eObject;       		
        		EClass eClass = dynEOImpl.eClass();
        		String tmpQualifier;
        		sQualifier =  (Qualifier.length() == 0 ? "" : Qualifier + ".") +  p.getName() + "[" + (new Integer(iObjNum).toString()) + "]" ;
        		iObjNum ++;
        		EStructuralFeature eSF;
            	Iterator fIter;
        		
        		// A dynamic item whose property type is not a class prints nothing but still uses
        		// up an index.
        		if(p.getType() instanceof org.eclipse.uml2.uml.Class)
        		{
        			fIter = ((org.eclipse.uml2.uml.Class)p.getType()).getFeatures().iterator();
            	
        			while (fIter.hasNext())
        			{
        				eFObject = (EObject) fIter.next();
    				
        				if(eFObject instanceof Property)
        				{
        					p1 = (Property)eFObject;
        		
        					eSF = eClass.getEStructuralFeature(p1.getName());
        		
        					if(dynEOImpl.eGet(eSF) != null)
        					{
        						if(dynEOImpl.eGet(eSF) instanceof EList)
        						{
        							tmpQualifier = sQualifier;		
        							result += Traverse((EList)dynEOImpl.eGet(eSF), p1 , null, sQualifier, "");
        							sQualifier = tmpQualifier;
        						}
        						else if(p1.getType() instanceof org.eclipse.uml2.uml.Class)
        						{ 
        							tmpQualifier = sQualifier;
        							sQualifier += "." + p1.getName() ;
        							result += Traverse(null, p1 , (DynamicEObjectImpl)dynEOImpl.eGet(eSF), sQualifier, "");
        							sQualifier = tmpQualifier;
        						}
        						else
        						{
        							result += Traverse(null, p1 , null, sQualifier, dynEOImpl.eGet(eSF).toString());
        						}
				       		
        					}
        					else
        					{
        						result += "\n" + sQualifier + "." + p1.getName() + " = " + "null" ;
        					}		
        				}    				
        			}
        		}    			
    		}           	
    		
    	}  
    	 
    	 return result;
     }
     
     /**
      * Dispatches on what is given: a non-null list goes to TraverseList, and a class-typed
      * property goes to TraverseObject with the object. Anything else prints one leaf line with
      * propertyValue, leaving out the property name when p is null.
      */
     private String Traverse(EList list, Property p, DynamicEObjectImpl eDynEObjImpl, String Qualifier, String propertyValue)
     {
    	 String result = "";

    	 if(list != null)
    		 result += TraverseList(list,p,Qualifier);
    	 else if(p != null && p.getType() instanceof org.eclipse.uml2.uml.Class)
    		 result += TraverseObject(p,eDynEObjImpl,Qualifier);
    	 else
    	 {
    		 if(p!=null)
    			 result += "\n" + Qualifier +"." + p.getName() + " = " + propertyValue;
    		 else
    			 result += "\n" + Qualifier +" = " + propertyValue;
    	 }
    	 
    	 return result;
     }
     
     public String getValue( EObject ignored )
     {
		String result  = "" ;
               
	    // Ignores its argument and reads the current value from the element the stereotype is
	    // applied to.
	    Element semanticElement = UMLUtil.getBaseElement( stereotypeInstance ) ;	
		Stereotype stereotype = com.ibm.uspm.cda.adapter.rsa.AppliedStereotype.getStereotype( stereotypeInstance ) ;	
		Object value = semanticElement.getValue( stereotype, propertyName ) ;
		// A reference to a named model element prints as its name only, without walking into it.
		if ( value instanceof NamedElement )
		{
	 	 	result = ((NamedElement) value).getName() ;
		}
		else if ( value != null )
		{
			if ( value instanceof EList )
			{
				// Only the stereotype name is the prefix here because TraverseList appends the
				// property name itself. TraverseObject does not, so the class-typed case below
				// adds it. Both cases end with one extra newline.
				result = Traverse((EList)value, property, null, stereotype.getName(), "") + "\n"; 
			}
			else if ( type instanceof org.eclipse.uml2.uml.Class )
			{
		
				result = Traverse(null, property, (DynamicEObjectImpl)value, stereotype.getName() + "." + propertyName, "") + "\n";
			}
			else 
			{
				// Other values, such as primitives, print their toString with no prefix; a null
				// value gives the empty string.
				result = value.toString();
			}
		} 
		return result ;
     }

     public org.eclipse.emf.ecore.EObject getEObject() 
     { return null ; }
     public void setEObject(org.eclipse.emf.ecore.EObject thisObject)
     { }
	 
     
}
