package com.ibm.uspm.cda.adapterinterfaces;

/**
 * The {@link IDynamicPropertyHandler} interface is used by Adapters that wish to create dynamic properties
 * on objects. A dynamic property is a property that is hard or impossible to cache, and thus the
 * Adapter has to spend more time and effort returning the property via some type of external
 * callout. The dynamic property must still be registered with CDA as part of the type 
 * registration operations. In the registration process, {@link ArtifactPropertyType}s (or
 * in some cases, {@link LocatorArgumentType}s or {@link RelationshipType}s) are flagged
 * as "dynamic" and are accessed with the {@link IDynamicPropertyHandler}.
 * <P>
 * In many cases, an Adapter will not need to implement this interface. First, some external software products
 * are able to return property values quickly. CDA will then cache these values as part of the normal operation
 * of CDA. Second, a huge portion of external software products will have a finite set of properties values. Because
 * CDA is much faster than external software products, CDA will be able to obtain all of these
 * property values quickly. Once again, CDA will cache these values and the Adapter never needs
 * to know about the existence of these property values. However in some cases, either an external software product
 * is too slow to produce all of the cacheable properties of an object, or the product is able (because of the design of
 * CDA) to quickly return only a handful of those properties. In these cases, the Adapter
 * should flag most or all of the properties of an object as dynamic.
 * <P>
 * As a concrete example, databases have finite (but possibly hundreds) of columns. The
 * return of all of the meta data for a single table would be a very slow operation, but getting
 * a single column of the table might be rather fast. A dynamic property scheme would allow
 * CDA to get one column at a time as needed, without the cost of retrieving and caching all
 * of the metadata values.
 * <P>
 * Dynamic properties are retrieved using an instance of the {@link IDynamicPropertyHandler}. As long as
 * the BaseInfo MIF attribute is not set for dynamic properties, CDA will not attempt to scan for,
 * or cache, dynamic properties. This makes browsing less expensive (as defined by
 * the amount of CPU time and memory used) and do not provide any actual value to the CDA user anyway. However,
 * non-CDA APIs that obtain properties in "bulk" (such as {@link IArtifactType}.GetPropertyTypes) will return these
 * properties. As a side effect of this, these non-cached properties may easily appear in the
 * generated MIF's.
 * <P>
 * An Adapter that registers dynamic properties must always provide {@link IDynamicPropertyHandler}s. Furthermore,
 * the {@link IAdapterInstance} object must return themselves. The IAdapterInstance methods will be called by
 * CDA to get the appropriate {@link IDynamicPropertyHandler}. If a dynamic property is requested, CDA will
 * use the get the {@link IDynamicPropertyHandler} from the appropriate Adapter Instance and then call back
 * to the Adapter Instance with the information provided to the API.
 * <P>
 * Each {@link IDynamicPropertyHandler} object may be accessed by multiple places for the same instance of the 
 * adapter.  Implementers of this interface should keep that in mind when designing their classes.
 */
public interface IDynamicPropertyHandler {
    /**
     * Based on the information provided to the IDynamicPropertyHandler, attempt to get a 
     * dynamic property from the CDA repository.
     * @param pObject Identifier of the adapter object to be used to get a value.
     * @param propertyTypeID PropertyTypeID being requested by the consumer.
     * @param propertyName Name of the property type being requested.
     * @param cdaCurrentValue Current value held for the dynamic property in the CDA repository.  If there is not current value, this will be null.
     * @return The retrieved value from the IDynamicProperty handler.  This will be converted into the CDA artifact.
     */
    Object getDynamicPropertyValue(int pObject, int propertyTypeID, String propertyName, Object cdaCurrentValue) throws Exception;
}
