package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.adapterinterfaces.IDynamicTypeSource;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.dynamic.AdapterProtocol_TypeRegistrar;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Artifact that keeps instances of customization classes, one per artifact type.
 */
public abstract class CustomizableArtifact extends Artifact
{
    /**
     * Keyed by CustomizableArtifactType and created on first use. As a Hashtable, it accepts no
     * null keys or values.
     */
    private Hashtable m_customizationMap;
    
    /**.
     * Construct the customizable artifact
     * @param adapter
     * @param artifactType
     * @param containerArtifact
     * @param arguments
     * @throws Exception
     */
    public CustomizableArtifact(
        Adapter adapter,
        ArtifactType artifactType, 
        TypeContainer containerArtifact,
        ArtifactArgumentCollection arguments)
        throws Exception
    {
        super(adapter, artifactType, containerArtifact, arguments);
    }

    /* IDynamicTypeSource support */
    public boolean supportsDynamicTypeRegistration()
    {
        IDynamicTypeSource dynamicTypeSource = getDynamicTypeSource();
        // True only when the product object exists and implements IDynamicTypeSource.
        return dynamicTypeSource != null;
    }

    /* IDynamicTypeSource support */
    public void registerDynamicArtifactTypes()
        throws Exception
    {
        // get the dynamic source for this artifactType
        IDynamicTypeSource dynamicTypeSource = getDynamicTypeSource();
        // An artifact without such a source registers nothing and raises no error.
        if (dynamicTypeSource == null)
            return;

        // call the customization class to register the types
        dynamicTypeSource.registerDynamicTypeInformation(new AdapterProtocol_TypeRegistrar(this));
    }

    /**
     * This method will return the product object if it
     * implements IDynamicTypeSource
     */
    private IDynamicTypeSource getDynamicTypeSource()
    {
        // A product object of another class, or any failure while fetching it, counts as having no
        // source.
        try
        {
            // get the dynamic source for the childArtifactType
            Object productObject = getProductObject();
            if (productObject == null)
                return null;
            return (IDynamicTypeSource)productObject;
        }
        catch(ClassCastException castException)
        {
            return null;
        }
        catch(Exception ex)
        {
            return null;
        }
    }

    /**
     * Return the customization map for this customizable artifact
     */
    private Hashtable getCustomziationMap()
    {
        if (m_customizationMap == null)
            m_customizationMap = new Hashtable();
        return m_customizationMap;
    }

    /**
     * Find an existing instance of the customization class, either the product
     * object or an instance already in the customization map.
     */
    private Object findCustomizationClassUsingExistingInstances(Class customizationClass)
    {
        Object adapterObject;
        
        // if the artifact has not yet been cracked, the productObject will be null.
        try
        {
            // The product object is tried first, so a product object of the customization class is
            // reused instead of creating a new one. A null product object fails isInstance and
            // falls through.
            adapterObject = getProductObject();
            if (customizationClass.isInstance(adapterObject))
                return adapterObject;
        }
        catch(Exception ex)
        {
            // A failure fetching the product object is printed, and the map is still searched.
            ex.printStackTrace();
        }
        
        if (m_customizationMap == null)
            return null;

        // walk all customization instances and find the first one that's of the appropriate type
        for(Iterator it = m_customizationMap.values().iterator(); it.hasNext();)
        {
            // Any compatible instance is returned, so one object can serve several artifact types.
            // Hashtable order is unspecified, so when several instances match, which one comes
            // back is not fixed.
            Object existingInstance = it.next();
            if (customizationClass.isInstance(existingInstance))
                return existingInstance;
        }

        // theres no existing instance of the desired type
        return null;
    }

    /**
     * Create a new instance of the customization class.
     */
    private Object createNewCustomizationClassInstance(Class customizationClass)
        throws Exception
    {
        try
        {
            // look for the default constructor on the class
            Constructor constructor = customizationClass.getConstructor(null);

            // create an instance of the class
            Object [] args = null;
            return constructor.newInstance(args);
        }
        catch(NoSuchMethodException ex)
        {
            // no default constructor for the given class
            throw new Exception(customizationClass.getName() + " must have a default constructor.");
        }
    }


    /**
     * Is there an instance of the customization class currently in the
     * customization map?
     */
    public boolean hasCustomizationInstance(CustomizableArtifactType artifactType)
    {
        Hashtable customizationMap = getCustomziationMap();
        // Only reports what is already mapped and never creates an instance, though it does create
        // the empty map.
        return customizationMap.containsKey(artifactType);
    }

    /**
     * Find the customization instance for the artifactType.
     * If an instance exists, it is returned.  If no instance exits within
     * the customization map it will be created.
     */
    public Object getCustomizationInstance(
        CustomizableArtifactType artifactType)
    {
        Hashtable customizationMap = getCustomziationMap();

        // is the instance currently within the customization map?
        Object adapterObject;
        try
        {
            // A null artifactType makes Hashtable.get throw; that case is treated as not found.
            adapterObject = customizationMap.get(artifactType);
        }
        catch(Exception Ex)
        {
            adapterObject = null;
        }

        // If no instance exists, create one
        if (adapterObject == null)
        {
            try
            {
                Class customizationClass = artifactType.getCustomizationClass();
                
                // Search for an existing instance object that is
                // compatable with the customizationClass
                adapterObject = findCustomizationClassUsingExistingInstances(customizationClass);
                
                
                // Lookup order is: map entry, then product object, then any mapped instance of the
                // class, then a new instance.
                if (adapterObject == null)
                {
                    // no existing instance found...create a new instance
                    adapterObject = createNewCustomizationClassInstance(customizationClass);
                }
                
                // assign this new instance to the customization map
                customizationMap.put(artifactType, adapterObject);
            }
            catch(Exception ex)
            {
                // Failures are printed and null is returned without caching, so the next call
                // tries again.
                ex.printStackTrace();
                return null;
            }
        }

        return adapterObject;
    }


    /**
     * Returns the customization instance if the artifact type is customizable, otherwise null.
     */
    public Object getCustomizationInstance(ArtifactType artifactType)
    {
        // Non-customizable types, including null, get null without touching the map.
        if (!(artifactType instanceof CustomizableArtifactType))
            return null;
        return getCustomizationInstance((CustomizableArtifactType)artifactType);
    }

    public void setCustomizationInstance(CustomizableArtifactType artifactType, Object customizationClass)
    {
        Hashtable customizationMap = getCustomziationMap();
        // Replaces any existing instance for the type. A null type or instance throws
        // NullPointerException.
        customizationMap.put(artifactType, customizationClass);
    }

}
