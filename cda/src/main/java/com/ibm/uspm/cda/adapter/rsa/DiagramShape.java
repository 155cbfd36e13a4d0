/*
 * A class with no state or behavior beyond a constructor that only calls the superclass.
 */
package com.ibm.uspm.cda.adapter.rsa;

public class DiagramShape 
{

	
	public DiagramShape() throws Exception 
	{ super();	
	}

}
