package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EcoreFactoryImpl;
import org.eclipse.emf.ecore.impl.EcorePackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Reads the EPackage of a registered Ecore product template.
 */
public class EcoreReaderImpl implements EcoreReader{

 /**
  * Shared instance created on the first getInstance call. The public constructor still allows
  * separate instances, each holding its own template.
  */
 private static EcoreReaderImpl ecoreReaderImpl = null;
 
/**
 * Customization implementation for the interface.
 *
 */
 public EcoreReaderImpl(){
   };
   
   /**
    * Returns an instance of the class.
    * @return instance of EcoreReaderImpl
    */
   public static EcoreReaderImpl getInstance(){
	  if( ecoreReaderImpl == null ){
		 ecoreReaderImpl = new EcoreReaderImpl();
	  }
	  return ecoreReaderImpl;
   }

  /**
   * Must be set through registerProductTemplate before getEPackage is called; it is used as a file
   * path for URI.createFileURI.
   */
  private String productTemplate;

 /**
  * Returns an EPackage built for the customization template.
  * @return EPackage
  */

 public EPackage getEPackage() {
  EPackage rsaPackage = null;
  
  try {
    // get the URI for the model
    URI modelURI = URI.createFileURI(productTemplate);
 
    // create a resource set
    ResourceSet resourceSet = new ResourceSetImpl();
 
    //	register XMI resource factory for default file extension
    Resource.Factory.Registry registry = resourceSet.getResourceFactoryRegistry();
  
  new EcoreFactoryImpl();
  // Maps the "ecore" file extension to the XMI resource factory so that getResource can parse
  // .ecore files.
  registry.getExtensionToFactoryMap().put("ecore", new XMIResourceFactoryImpl());

  // let's see what we have in there...
  Map map = registry.getExtensionToFactoryMap();
  Iterator iter1 = map.keySet().iterator();
  
  // load up the package
  Object temp = null;
  // Initializes the Ecore package before loading, so Ecore metaclasses referenced by the file can
  // be resolved.
  EcorePackageImpl.init();

	//
	// Retrieve an instance of the resource
	//
	Resource resource = resourceSet.getResource(modelURI, true);
 
    // Load the contents of the model - the root object will be a package
    resource.load(null);
 
    Iterator iter2 = resource.getContents().iterator();
 
	EObject eObj;
	while (iter2.hasNext()) {
		eObj = (EObject) iter2.next();
	}

    // The root of the resource will always be a package.
	rsaPackage = (EPackage) resource.getContents().get(0);
    
  }
  catch (Exception e) {
    System.out.println("There was an exception " + e);
  }
  
  // Null when any step threw. That includes an empty resource, where get(0) fails, and a root
  // object that is not an EPackage.
  return rsaPackage;
 }

 /**
 * Registers the template for the customization build.  This will be
 * the mangled name, one that is probably modified from the user input
 * to work as a URL.
 *
 * @param productTemplate
 */

 public void registerProductTemplate(String productTemplate){
  // Stored as given; it is read only when getEPackage is next called.
  this.productTemplate = productTemplate;
 }
}
