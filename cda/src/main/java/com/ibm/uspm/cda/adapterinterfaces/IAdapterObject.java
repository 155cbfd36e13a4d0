package com.ibm.uspm.cda.adapterinterfaces;

/**
* This interface provides the common capabilities for {@link Artifact Artifacts} exposed by an Adapter.
* <P>
* CDA requests an {@link IAdapterObject} whenever a client requests to work with a Adapter-supplied {@link Artifact}. The Adapter object must
* provide an Adapter specific object in response to this method. The information provided by the Adapter
* object appears to the client via various sources (i.e. type/subtype, GUID, property collections). Therefore
* some degree of communication between the Adapter and the user of the Adapter occurs inside the implementation
* of the Adapter object.
* <P>
* CDA does keep on hand {@link IAdapterObject} objects and tries to reuse one Adapter object instead of calling the
* Adapter when possible. The exact circumstances under which CDA reuses Adapter objects is not well defined.
* Clearly, Adapter objects are not shared between CDA users unless the users are both using the same in-process
* CDA. Adapters which return the same object in response to two different requests should be aware of some of the dangers.
* In particular, CDA may reuse one of these Adapter objects even though it is not requested by a user.
* <P>
* One use of {@link IAdapterObject} is to partition properties into logical groups. For example, the Policy Manager
* Adapter's getProperty method makes a distinction between trying to get properties defined by Policy Manager
* itself and properties defined by the user. This is done by returning different {@link IAdapterObject}s depending
* on the value of the name parameter (the {@link IAdapterObject}s may still not be shared if more than one user
* accesses a given {@link IAdapterObject} but at least Policy Manager now has some control over the property
* name space). Similarly, its getParent method further partitions the property space (users can get
* to a user-instantiated {@link Artifact} at the root of the namespace, or to a property defined by
* Policy Manager itself with respect to the root). An implementation which uses {@link IAdapterObject} in this manner
* can safely assume that CDA will not hold on to returned {@link IAdapterObject} for very long. This will limit memory
* consumption, since possible future recombinations of supposedly logically partitioned property
* name spaces will not be carrying around the old {@link IAdapterObject}. Adapters which return the same object
* in response to two different requests should be aware of some of these dangers. In particular, CDA may reuse one of these Adapter objects even though
*
* it is not requested by a user.
* <P>
* An {@link IAdapterObject} object represents an {@link Artifact} in external object system, via
* a many-to-one relationship. Since a given the {@link IAdapterObject} strategy object can support
* many different {@link IAdapterObject} objects within a given process, and the {@link IAdapterObject}
* strategy object lives only as long as it is needed. The {@link IAdapterObject} strategy object is free
* to organize externalized {@link Artifact}s to its liking. For example, one may choose to cache
* information about an externalized {@link Artifact}, so that it can then return populated values
* to CDA about various properties of the {@link Artifact} without more communication with the
* externalized object system or the end user.
*/
public interface IAdapterObject
{
    /**
     * Returns the parent {@link IAdapterObject} of this {@link IAdapterObject}. This is very similar to
     * the GetParentArtifact method, but the latter method returns an {@link Artifact} will respect to its
     * namespace tree.
     */
    IAdapterObject getParentArtifact () throws Exception;

    /**
     * Returns the type ID of this {@link IAdapterObject}. This type ID is one of the objects previously
     * registered with the TypeRegistrar provided to the RegisterDynamicTypeInformation method
     * in the IDynamicTypeSource interface. 
     */
    int getTypeID () throws Exception;

    /**
     * Returns the product specific object that this {@link IAdapterObject} wraps to the adapter
     * class (i.e. the resource manager interface).
     * <P>
     * For performance purposes, internal CDA code works directly with this product specific
     * object rather than the {@link IAdapterObject} wrapper. However, this wrapper interface is
     * provided so that an {@link IAdapterObject} can be passed as a parameter into some method
     * calls, which makes the formal logic easier to understand. The downside of this approach is that it
     * may be computationally expensive to introspect the product object to extract other
     * information from it.
     * <P>
     * This functionality should only be used for internal transfer of data between the adapter
     * functional layer and the adapter runtime layer.
     */
    Object getProductObject () throws Exception;

    /**
     * Returns the value of a dynamic property of this {@link IAdapterObject}: one that the adapter
     * registered at run time, together with the callback data it gave for it.
     */
    Object getDynamicProperty (int artifactTypeID, int propertyTypeID, String propertyName, Object propertyCallbackData) throws Exception;
}
