package com.ibm.uspm.cda.adapterinterfaces;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar;

/**
* This interface is used by an Adapter that will be returned at runtime from an
* Adapter instance, rather than registered with CDA.
* <P>
* The IDynamicTypeSource feature defers the type registration process until
* after CDA requests an implementation. Thus, the type registration process is delayed
* until after model registration or instance creation, which allows the Adapter
* time to prepare the resource manager while validating parameters. There are three
* main reasons for supporting {@link IDynamicTypeSource}s and not registering actual
* type information:
* <UL>
* <LI>CDA models depend upon the Adapter, where as Adapters depend upon CDA.
* Therefore, in some cases, an Adapter may require a bootstrapping
* mechanism to break this logical dependency (for example, to verify a
* password). Using an {@link IDynamicTypeSource}, the bootstrapping needs only
* be performed at startup and not on each invocation of the Adapter.</LI>
* <LI>As a Resource Manager is being interrogated, it will often gather information
* about itself and thus need to create {@link Artifact} information on the
* fly.</LI>
* <LI>In some cases, an Adapter must hibernate or Unload itself when it is not
* being used. Then, the Adapter will only spend the time to recreate
* its {@link IDynamicTypeSource} after the Adapter is created (and at that
* point, it has been required anyway, so the cost of the {@link IDynamicTypeSource}
* registration is negligible compared to the rest of the cost).</LI>
* </UL>
* <P>
* To use an {@link IDynamicTypeSource}, the Adapter must first inform CDA
* about its type information ahead of time during the {@link IAdapterFactory}'s EnumAdapterClasses
* method. This is done by passing in a non-null value in the typeSources
* parameter of the {@link IAdapterFactory} callback. These type sources are
* expected to appear in the same order at runtime. This adds an "in-between
* step" to the instantiation of an Adapter, where means that the returned
* dynamic type information can override registered type information or even
* entire types if CDA chooses to call this.
* <P>
* The problem with IDynamicTypeSource is the (very slight) loss of fidelity
* between the Adapter and what CDA can show to the user. This is because
* during some operations such as generating a MIF file, only statically loaded
* types are accessible as opposed to using an IDynamicTypeSource. This
* behaviour allows for the configuration namespace to be locked down and consistent
* for the user if they so desire.
* <P>
* IDynamicTypeSource should be used sparingly. Only resource managers that have
* a significant cost involved to registration occurring at startup time or can
* dynamically allocate non-cached resources to the system as a regular operation
* of the resource manager should consider the use of IDynamicTypeSource ever.
* <P>
* An Adapter may register a single
* IDynamicTypeSource, or multiple IDynamicTypeSources. CDA requests
* {@link IDynamicTypeSource} objects by providing an index ranging from [0,
* numSources-1]. Multiple IDynamicTypeSources may also be used simply to
* provide a clean separation of the different types, or in cases, different
* type lifetimes, inside the Adapter's implementation. In addition to providing
* an easier programming model, this technique addresses problems resulting from
* CDA's inability to scan for properties and relationships marked as dynamic
* within a given {@link IDynamicTypeSource}.
*/
public interface IDynamicTypeSource {
    /**
     * If an {@link IDynamicTypeSource} object is used, this method will be
     * called by CDA to register all {@link Artifact} types. CDA start
     * providing a large stream of type information immediately after RegisterDynamicTypeInformation
     * is called, so an Adapter implementing this method should be ready to
     * handle a large number of calls.
     */
    void registerDynamicTypeInformation(ITypeRegistrar pTypeRegistrar) throws Exception;

}
