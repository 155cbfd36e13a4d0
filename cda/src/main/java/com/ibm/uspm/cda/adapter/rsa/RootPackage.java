/*
 * Resolves a UML package from a location string and wraps it together with that location for the
 * adapter. LocateWithLocation reads the first locator argument, opens the model resource through
 * UMLModeler, takes the opened element's nearest package and builds a RootPackage from it.
 * Afterwards getEObject returns the package and setEObject can replace it, while the location is
 * kept as given.
 */
package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection;
import com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.xtools.modeler.ui.UMLModeler;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;

public class RootPackage extends UMLPackage implements IEMFCustomization
{

	/**
	 * Root package.
	 */
	private org.eclipse.uml2.uml.Package m_package ;
	/**
	 * Location of the root package.
	 */
	private String m_location ;

	/**
	 * Leaves both fields null; setEObject can later supply the package, but the location stays
	 * null.
	 */
	public RootPackage() 
	throws java.lang.Exception
	{ }

	public RootPackage( org.eclipse.uml2.uml.Package pkg, String location )
	throws java.lang.Exception
	{
		m_package = pkg ;
		m_location = location ;
	}


	/**
	 * Trace output is produced only when CDATrace is enabled. Any exception, such as a missing
	 * argument or a failed open, is traced, and the method then returns null instead of throwing.
	 */
	public static IEMFCustomization LocateWithLocation( ILocatorArgumentCollection arguments )
	{
		if ( CDATrace.isEnabled() )
		{
			CDATrace.Trace( "com.ibm.uspm.cda.adapter.uml2.RootPackage.LocateWithLocation", RootPackage.class ) ;
		}
		try
		{
			String location = (String) arguments.getArg(0).getValue() ;
			if ( CDATrace.isEnabled() )
			{
				CDATrace.Trace( "Locating root package " + location, RootPackage.class ) ;
			}
			Element e = UMLModeler.openModelResource(location);
			if ( CDATrace.isEnabled() )
			{
				// This test only chooses the trace message and does not affect which package is
				// wrapped.
				if(e instanceof org.eclipse.uml2.uml.Package && !(e instanceof Model))
				{
					
					CDATrace.Trace( "Is package " + e.toString(), RootPackage.class ) ;
				}
				else 
				{
					CDATrace.Trace( "Is Not package " + e.toString(), RootPackage.class ) ;
					
				}
			}
			// For a package the nearest package is the element itself, and for other elements it
			// is the enclosing package; a null result still produces a RootPackage.
			org.eclipse.uml2.uml.Package pkg = e.getNearestPackage(); 
			if ( CDATrace.isEnabled() )
			{
				if ( pkg != null )
				{
					CDATrace.Trace( "Located root package " + pkg, RootPackage.class) ;
				}
				else
				{
					CDATrace.Trace( "Did not locate a root package.", RootPackage.class );
				}
			}
			return new RootPackage( pkg, location ) ;
		}
		catch ( Exception e )
		{
			CDATrace.TraceException( e, true, "Failure in RootPackage.LocateWithPath()", RootPackage.class ) ;
			return null ;
		}
	}

	public String getLocation( org.eclipse.emf.ecore.EObject thisObject ) 
	{
        return m_location ;
	}
    
	//==========================================================
	//   IEMFCustomization interface implementation
	//==========================================================

	public org.eclipse.emf.ecore.EObject getEObject()
	{
	    return m_package ;
	}

	public void setEObject(org.eclipse.emf.ecore.EObject thisObject)
	{
	    // Casts to Package, so any other EObject throws ClassCastException.
	    m_package = (org.eclipse.uml2.uml.Package) thisObject ;
	}

	

}
