package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import org.eclipse.emf.ecore.EPackage;

/**
 * Interface for reading Ecore (RSA) models.
 */
public interface EcoreReader
{
	/**
     * Returns the registered EPackage associated with the Ecore.
     * @return EPackage instance for the Ecore.
     */
     public EPackage getEPackage();

     /**
      * Registers the template for the customization build.  
      * This will be the mangled name, one that is
      * probably modified from the user input to work as a URL.
      *
      * @param productTemplate
      */
     public void registerProductTemplate(String productTemplate);

}
