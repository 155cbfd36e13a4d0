package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Extension;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * One instance per attribute of the stereotype applied through stereotypeInstance. getName and
 * getValue ignore their eObject argument and use only the fields fixed at construction.
 */
public class StereotypeProperty implements IEMFCustomization
{
    EObject stereotypeInstance = null;
    String propertyName = null;
    Type type = null;
    
    /** The Constructor;
     * 
     * @param stereotypeInstance
     * @param propertyName
     * @param type
     */
    private StereotypeProperty (EObject stereotypeInstance, String propertyName, Type type)
    {
        this.stereotypeInstance = stereotypeInstance;
        this.propertyName = propertyName;
        this.type = type;
    }
    
    /** Return a list of all the properties for the given Stereotype instance 
     * 
     * @param stereotypeInstance
     * @return
     */
    static public List getStereotypePropertyInstances (EObject stereotypeInstance)
    {
        List results = new ArrayList();
        
        Stereotype stereotype = AppliedStereotype.getStereotype(stereotypeInstance);
        // getAllAttributes includes inherited attributes, so properties defined on parent
        // stereotypes are listed too.
        List propertyFeatures = stereotype.getAllAttributes(); 
                
        Iterator iter = propertyFeatures.iterator();
        while (iter.hasNext())
        {
            Property property = (Property)iter.next();
            
            // Properties with an Extension association are implementation specific and are filtered out
            if (!(property.getAssociation() instanceof Extension))
            {
                String propertyName = property.getName();
                Type type = property.getType();
                
                // Every result shares the same stereotypeInstance and differs only by name and
                // type.
                results.add(new StereotypeProperty(stereotypeInstance, propertyName, type));
            }
        }
        
        return results;
    }
    
    /**
     * Returns the name of the Stereotype property.
     * 
     * @param eObject
     * @return
     */
    public String getName(EObject eObject)
    {
    	return this.propertyName;    			
    }
    
    /**
     * Returns the value of the Stereotype property.
     * 
     * @param eObject
     * @return
     */
    public String getValue(EObject eObject)
    {
    	String result = "";
    	
    	Element semanticElement = UMLUtil.getBaseElement(this.stereotypeInstance);

		Stereotype stereotype = (Stereotype)AppliedStereotype.getStereotype(stereotypeInstance);
		// The value is read through the base element and stereotype by property name, not taken
		// from stereotypeInstance directly.
		Object value = semanticElement.getValue(stereotype, this.propertyName);
		
		//The stereotype property could be a property of an enum type
		if (value instanceof NamedElement) {
			result = ((NamedElement) value).getName();
		}
		//could be either String or a complex type
		else if (value != null) {
			// Class-typed values are rendered from a List; a single DynamicEObjectImpl value is
			// treated as a one-entry List, and any other Class-typed value leaves the result as "".
			if (this.type instanceof Class) {
				if (value instanceof DynamicEObjectImpl) {
					List single = new ArrayList();
					single.add(value);
					value = single;
				}
				if (value instanceof List) {
					Iterator iter = ((List)value).iterator();
					while (iter.hasNext()) {
						EObject eObject2  = (EObject)iter.next();
						// Each list entry must be a DynamicEObjectImpl, or this cast throws
						// ClassCastException.
						DynamicEObjectImpl dynEOImpl = (DynamicEObjectImpl)eObject2;
						// Work with the type as a Class...
						EClass eClass = dynEOImpl.eClass();
						Class c = (Class)this.type;
						String qualifier = this.propertyName;
						Iterator fIter = c.getFeatures().iterator();
						while (fIter.hasNext())
						{
							EObject eFObject = (EObject)fIter.next();
							if (eFObject instanceof Property)
							{
								Property p = (Property)eFObject;
								EStructuralFeature eSF = eClass.getEStructuralFeature(p.getName());
								if (p.getType() instanceof Class)
								{
									// The qualifier is saved and restored around the nested call
									// so later sibling properties keep only the parent prefix. For
									// example, "addr" with child "street" gives "addr.street", and
									// the next sibling gets "addr.zip", not "addr.street.zip".
									String tmpQualifier = qualifier;
									qualifier += "." + p.getName();
									result += TraverseObject(p, (EObject)dynEOImpl.eGet(eSF), qualifier);
									qualifier = tmpQualifier;
								} else
								{
									// Primitive-typed features add one line, such as "\naddr.zip =
									// 12345".
									result+="\n" + qualifier + "." + p.getName() + " = " + dynEOImpl.eGet(eSF);
								}
		                	}
						}
						// A trailing newline separates the rendering of one list entry from the
						// next.
						result += "\n";
					}
				}
			}
			else
			{
				// Could be a String, Integer, etc...
				result = value.toString();
			}
		}
    	
		return result;
    }

   /**
     * Traverse the nesting of properties so that proper qualified naming can be built up.
     * @param property
     * @param eObject
     * @param qualifier
     */
    private String TraverseObject(Property property, EObject eObject, String qualifier)
    {
    	String result = "";
    	
    	// The caller passes only properties whose type is a Class, so this cast precedes the null
    	// check.
    	Class c = (Class)property.getType();
    	if (eObject == null)
    	{
    		// A missing nested object collapses to a single "qualifier = null" line, and its child
    		// properties are not listed.
    		return "\n" + qualifier + " = " + "null"; 
    	}
		EClass eClass = eObject.eClass();
    	Iterator fIter = c.getFeatures().iterator();
    	while (fIter.hasNext())
    	{
    		EObject eFObject = (EObject)fIter.next();
    		if (eFObject instanceof Property)
    		{
    			Property childProperty = (Property)eFObject;
				EStructuralFeature eSF = eClass.getEStructuralFeature(childProperty.getName());

    			if (childProperty.getType() instanceof Class)
    			{
    				String tmpQualifier = qualifier;
    				qualifier += "." + childProperty.getName();
    				result+=TraverseObject(childProperty, (EObject)eObject.eGet(eSF), qualifier);
     				qualifier = tmpQualifier;
    			} else
    			{
					result+="\n" + qualifier + "." + childProperty.getName() + " = " + eObject.eGet(eSF);
    			}
    		}
    	}
    	
    	return result;
    }

    /**
     * Always returns null.
     * 
     * @return
     */
    public EObject getEObject() 
    {
    	return null;
    }
    
    /**
     * Does nothing.
     */
    public void setEObject(EObject thisObject) 
	{}

}
