/*
 * Walks an ArtifactCollection through the provider iterator taken once at construction, casting
 * each element it returns to IArtifact.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.kernel.collections.ArtifactCollection;

import java.util.Iterator;

public class ArtifactIterator
  {
  public ArtifactIterator( ArtifactCollection collection )
     {
     m_iterator = collection.getProviderIterator();
     }

  public boolean      hasNext   ()  throws Exception
     {
     return( m_iterator.hasNext() );
     }

  public IArtifact         next ()  throws Exception
     {
     return( (IArtifact) m_iterator.next() );
     }

  private Iterator m_iterator;
  }
