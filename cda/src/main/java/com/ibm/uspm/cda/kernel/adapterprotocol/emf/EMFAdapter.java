package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapter_Base;
import com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Description: Default implementation of the <code>Adapter</code> class for the EMF protocol.
 * It creates artifacts for <tt>EObject</tt> instances and customization class instances,
 * and keeps track of running EMF artifacts.
 * </p>
 */
public class EMFAdapter
  extends XMLAdapter_Base
{
  //--------------------------------------------------------------------------
  //
  // Constructors/Initializers/Finalizers
  //
  //--------------------------------------------------------------------------
  
  
  /**
  * <b>Description:</b>  Constructs a new EMFAdapter instance.
  *	<p>
  *
  * @exception Exception Thrown upon error.          
  */  
	 public EMFAdapter(Session session,
	                   String displayName,
	                   String version,
					   String protocolName,
					   ClassLoader classLoader,
					   String adapterInstanceClassName,
					   String defaultAdapterPackage,
					   String defaultProductPackage,
					   boolean bRegisterAllProductClasses) throws Exception
	 {
	   super(session, displayName, version, protocolName, classLoader, adapterInstanceClassName,
	   defaultAdapterPackage);
	   m_defaultProductPackage = defaultProductPackage;
	   m_bRegisterAllProductClasses = bRegisterAllProductClasses;
	 }  // end EMFAdapter    

  
  /**
	* <b>Description:</b>  Returns the default product package.
	*	<p>
	* @return String the package name.               
	*/      
   public String getDefaultProductPackage()
   {
     return m_defaultProductPackage;
   }

   /**
	* <b>Description:</b>  Hibernates the adapter; nothing needs to be done for EMF.
	*	<p>
	* @return None.
	* @exception Exception If adapter unloading (hibernation) could not be performed.               
	*/      
   public void hibernate() throws Exception
   {}          

	/**
	 * <b>Description:</b>  Finds a running (registered) artifact associated with the
	 * specified <tt>EObject</tt>.
	 * <p>
	 *
	 * @param eObject the target EObject.
	 * @return EMFArtifact the artifact if found, otherwise, null is returned.
	 */
	public EMFArtifact findEMFArtifact(EObject eObject)
	{
	  // The map is created lazily on first registration, so lookups before any registration return
	  // null.
	  if (m_runningEMFArtifactMap == null)
	    return null;
      // Keys are EObject instances compared by their equals and hashCode. A null eObject makes
      // Hashtable throw NullPointerException.
      WeakReference weakRef = (WeakReference) m_runningEMFArtifactMap.get(eObject);              
 
      // An entry can outlive its artifact. Once the artifact is collected, the weak reference
      // yields null, which is returned as "not found".
      if (weakRef == null)
      {
        return null;
      }
      // Get the referenced value.
      return (EMFArtifact) weakRef.get();         
	} // end findEMFArtifact()
	
	/**
	 * <b>Description:</b>  Registers the <tt>EMFArtifact</tt> instance for future lookup
	 * in the findEMFArtifact() method.
	 * <p>
	 *
	 * @param emfArtifact the <tt>EMFArtifact</tt> to register.
	 *
	 * @return None.
	 */
	public void registerRunningEMFArtifact(EMFArtifact emfArtifact)
	{
     if (m_runningEMFArtifactMap == null)
       m_runningEMFArtifactMap = new Hashtable();             
     // Get the EObject for this artifact
     EObject eObject = emfArtifact.getEObject();
	 // Artifacts without an EObject are not tracked, since Hashtable rejects null keys.
	 if( eObject == null )
	 {
	   return;
	 }	
     // The artifact is held weakly so the map does not keep it alive.
     m_runningEMFArtifactMap.put(eObject, new WeakReference(emfArtifact));
	 
	} // end registerRunningEMFArtifact() 

	/**
	 * <b>Description:</b>  Removes the <tt>EMFArtifact</tt> instance from the registered list. 
	 * <p>
	 * 
	 * @param emfArtifact the <tt>EMFArtifact</tt> to revoke.
	 *
	 * @return None.
	 */
	public void revokeRunningEMFArtifact(EMFArtifact emfArtifact)
	{
		// Get the EObject for this artifact
		EObject eObject = emfArtifact.getEObject();
		if( eObject == null )
		{
			return;
		}
		
		// Only one artifact is held per EObject. A second registration for the same EObject
		// replaces the first, and revoking either artifact removes the shared entry.
		m_runningEMFArtifactMap.remove(eObject);
		
	} // end revokeRunningEMFArtifact()
	
    /**
     * Unwraps a value returned by a customization class. An IEMFCustomization yields its wrapped
     * EObject, an EObject yields itself, and null yields null; anything else throws.
     * IEMFCustomization is tested first, so an object implementing both yields getEObject().
     */
    static public EObject getEObjectFromReturnedCustomizationClass(Object object) throws Exception
    {
      if (object == null)
        return null;

      // Get the EObject from the customization instance
      if(object instanceof IEMFCustomization ) {
        IEMFCustomization iCustomization = (IEMFCustomization) object;
        return iCustomization.getEObject(); 
      }
      else if(object instanceof EObject ) {
	     return (EObject) object;
      }
      else
      {
        throw new Exception("An object was returned from a customization class that was " +
        "neither an EObject or an IEMFCustomzation.");
      }

    } // end getEObjectFromReturnedCustomizationClass()

    
   /**
    * Wraps an EObject or customization instance in an artifact of the matching registered type.
    * Null input and any failure both return null; failures are printed, not thrown.
    */
   public Artifact createArtifactFromObject(Object object, TypeContainer contextTypeContainer,
                                                             ArtifactArgumentCollection arguments) throws Exception
   {
      if(object == null)
        return null;
      try 
	  {
        // The registration source must be an EMFArtifactTypeRegistrationSource, as assigned by
        // EMFAdapterRegistrationSource.createAdapter.
        EMFArtifactTypeRegistrationSource registrationSource = ((EMFArtifactTypeRegistrationSource) contextTypeContainer.getArtifactTypeRegistrationSource());       
      
		if (registrationSource == null)
		{
		  throw new Exception("EMFArtifact#createArtifactFromObject:  null registration source.");
		}

        EObject eObject = null;
        EMFArtifactType artifactType = null;

        eObject = EMFAdapter.getEObjectFromReturnedCustomizationClass(object);

        // eObject is null here only when an IEMFCustomization wraps no EObject. Its type is then
        // found by the customization class name instead of the EClass instance class name.
        if (eObject == null)
          artifactType = registrationSource.getEMFArtifactType_UsingCustomizationClassName(this, object.getClass().getName());
        else
          artifactType = registrationSource.getEMFArtifactType_UsingEClassName(eObject.eClass().getInstanceClassName());
                    
		if( artifactType == null )
        {
          String invalidName = (eObject != null) ? eObject.eClass().getName() : object.getClass().getName();
          throw new Exception(invalidName + " is an invalid eClass name.");
        }
      
        // The artifact may be created with a null EObject, in which case it is not tracked in the
        // running-artifact map.
        EMFArtifact artifact = (EMFArtifact) artifactType.createArtifact(this,
                                                  eObject,
                                                  contextTypeContainer,
                                                  arguments);     
		                                          
        if(object instanceof IEMFCustomization )
        {
          // Assign the customization instance to the artifact so it can be reused
          // for later customized method calls.
          IEMFCustomization iCustomization = (IEMFCustomization) object;
          // Stored per artifact type so later property, relationship and rendering handlers reuse
          // this same instance.
          artifact.setCustomizationInstance(artifactType, iCustomization);
        }
        
        // If the artifact type is marked as registered, register the artifact instance in the ROT.
        if( artifactType.isROTRegistered() )
          artifact.registerInROT();
  
        return artifact;
      }
      catch(Exception ex)
      {
          ex.printStackTrace();
      }

      return null;
   
   } // end createArtifactFromObject()
   

   /**
    * Always throws. The message differs by whether the session runs inside Eclipse.
    */
   protected void onCustomizationClassNotFoundError(ClassNotFoundException ex, String fullClassName) throws Exception
   {
	String errorMessage;
      
	// Check to see if SoDA is running within Eclipse, and adjust message accordingly.
	if (Session.isRunningInEclipse())
	{            
	   errorMessage = "Failed to load " + fullClassName + " customization class for the " +
               getName() + " adapter.";
	}
	else
	{
	   errorMessage = "Error 1020: Eclipse product " + getName() + " not running or not enabled.  " + 
	   "Start " + getName() + " and choose Window->Preferences.  Check the Common Reporting page and ensure " +
	   "that Enable SoDA Integration is checked.";
	}
	// The trace records the message even if a caller discards the exception.
	CDATrace.Trace(errorMessage, ((Object) this).getClass());
	throw new Exception(errorMessage);
   
   } // end onCustomizationClassNotFoundError()

  //--------------------------------------------------------------------------
  //
  // Member Data
  //
  //--------------------------------------------------------------------------

    private String m_defaultProductPackage;
    private boolean m_bRegisterAllProductClasses;
	// Mapping from EObject to EMFArtifact.
    private Hashtable m_runningEMFArtifactMap;


} // end EMFAdapter.java
