/*
 * Defines the abstract base for locators, which identify an artifact by a locator type plus a list
 * of named arguments and resolve it to an Artifact on demand. Each locator may have a context
 * locator, supplied by the subclass, which forms a chain toward a root; merged argument lists and
 * reference strings are built by recursing up that chain and emitting the root's part first.
 * Resolution runs in a fixed order: look up the artifact type through the type container, choose a
 * locator type whose argument types fit the local arguments and the context, check the adapter's
 * running object table, otherwise call the subclass's resolveLocator, then attach the result.
 * Artifact type, locator type, local arguments and the resolved artifact are all cached in fields
 * and filled lazily. References come in a display-name form, "Adapter|Type(name='v')|...", and an
 * immutable-ID form built from locator type IDs and bare argument values.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactArgument;
import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.IArtifactLocatorType;
import com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection;
import com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentTypeCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.CDAMessage;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.uspm.cda.kernel.utilities.ResourceFile;

/**
 * Subclasses must supply getKContextLocator, getAdapter and resolveLocator, and must override
 * getTypeContainer to return a container, because locateArtifactType dereferences its result.
 */
public abstract class ArtifactLocator implements IArtifactLocator
{
   /**
    * Null until resolveLocator, the running object table or attachToArtifact supplies an artifact;
    * once set, locateKArtifact returns it without resolving again and isResolved reports true.
    */
   protected Artifact                       m_artifact;                // the artifact that the locator "is a locator for"
   protected String                         m_artifactTypeName;        // the name of our artifact type
   /**
    * Cached by locateArtifactType after a successful lookup by m_artifactTypeName; locateKArtifact
    * clears it before resolving so the type is fetched again from the container.
    */
   protected ArtifactType                   m_artifactType;            // our artifact type, located lazily from m_artifactTypeName

   /**
    * Null until locateLocatorType picks a type or setKLocatorType/attachToLocatorType assigns one;
    * changing it replaces the local argument list, so argument values depend on when the type is
    * set.
    */
   protected ArtifactLocatorType            m_locatorType;             // the locator type describes the details of how this locator
                                                                       // operates.  They are stored separately so that a locator may
                                                                       // operate in more than one way.

   protected ArtifactArgumentCollection     m_localArguments;          // the arguments that this locator "owns"
   /**
    * getKArguments discards and rebuilds this on every call, while getArgumentCount only reads
    * whatever copy was built last.
    */
   protected ArtifactArgumentCollection     m_arguments;               // the arguments from our m_localArguments plus all of
                                                                       // our context locators m_localArguments.
   // no context artifact !  Since each locator relates to one and only one
   // artifact, we can use that artifact as the resolution of the context

   public ArtifactLocator(String artifactTypeName)
   {
      // Only the type name is stored; artifact type, locator type and arguments are found lazily
      // from it on first use.
      m_artifactTypeName = artifactTypeName;
   }
                                                                       //-----------------------------------------------------------------
                                                                       // ArtifactLocator()
                                                                       //-----------------------------------------------------------------
   public ArtifactLocator( ArtifactLocatorType locatorType ) throws Exception
   {
      // from now on, we have to worry about a locator that
      // does not have our locator type as part of us.
      m_locatorType    = null;
      // The artifact type name is copied so that later lazy lookups in locateArtifactType can find
      // the type in the type container by name.
      ArtifactType type            = locatorType.getArtifactType();
      m_artifactTypeName = type.getName();

      // Because m_locatorType was just cleared, setKLocatorType sees a change and stores the given
      // type; no argument collections exist yet, so nothing is rebuilt now and the local arguments
      // are later filled from this type's defaults.
      setKLocatorType( locatorType );
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::createRelativeLocator(
   //-----------------------------------------------------------------
   public IArtifactLocator createRelativeLocator( String relativeArtifactID ) throws Exception
   {
      ArtifactLocator pkLocator = null;

      // Parsing of the relative ID is delegated, with this locator passed as the context the
      // relative ID is read against.
      return ArtifactLocatorDisplayName.parseRelativeArtifactID ( this, relativeArtifactID );
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::findArgument API
   //-----------------------------------------------------------------
   public IArtifactArgument findArgument( String artifactTypeName, String argumentName ) throws Exception
   {
      // Scans the merged list, which holds context-chain arguments before local ones, so when the
      // same type and argument name occur twice the entry from the outermost context wins; null
      // when no argument matches both names.
      IArtifactArgumentCollection  args  = getArguments();
      int                                   count = args.getCount();
      int                                   i;

      for ( i = 0; i < count; i++ )
      {
         IArtifactArgument arg = args.getArtifactArgument ( i );
         if ( arg.getArtifactTypeName().equals ( artifactTypeName ) )
         {
            if ( arg.getArgumentName().equals ( argumentName ) )
            {
               return arg;
            }
         }
      }
      return null;
   }

   public ArtifactArgument findArgument ( int argumentID ) throws Exception
   {
      ArtifactArgumentCollection pLocalArguments;

      // The ID is looked up in the merged collection, so arguments owned by context locators can
      // be found as well as local ones.
      pLocalArguments = this.getKArguments();
      return pLocalArguments.findArgument ( argumentID );
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::findKArgument
   //-----------------------------------------------------------------
   public ArtifactArgument findKArgument( String artifactTypeName, String argumentName ) throws Exception
   {
      int               currentIndex;
      ArtifactArgumentCollection pArguments;
      ArtifactArgument           pCurrentArgument;

      // Visits only indices whose argument name matches, stepping with findNextIndex until the -1
      // end marker, and returns the first whose artifact type name equals the requested one;
      // artifactTypeName must be non-null because equals is called on it.
      pArguments = this.getKArguments();
      for ( currentIndex = pArguments.findFirstIndex( argumentName ); currentIndex != -1; currentIndex = pArguments.findNextIndex( currentIndex, argumentName) )
      {
         pCurrentArgument = pArguments.getKItem( currentIndex );
         if ( artifactTypeName.equals( pCurrentArgument.getArtifactTypeName() ) )
         {
            return pCurrentArgument;
         }
      }
      return null;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::findArgumentID
   // locates an argument before it can be used by addArgument
   //-----------------------------------------------------------------
   public int findArgumentID( String argumentName ) throws Exception
   {
      ArtifactArgumentCollection pLocalArguments;

      pLocalArguments = this.getKArguments();
      // The result is a position in the merged collection, not in the local list, so the same name
      // can give a different index if a context locator's argument count changes; a missing name
      // gives the -1 that ends findKArgument's loop.
      return pLocalArguments.findFirstIndex( argumentName );
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getArguments API
   //-----------------------------------------------------------------
   public IArtifactArgumentCollection getArguments() throws Exception
   {
      // Returns the merged collection, context arguments first, typed as the client interface.
      return getKArguments();
   }

   public ArtifactArgumentCollection getKArguments() throws Exception
   {
      // always rebuild the collection
      if ( true )
      {
         // Clearing the cache makes every call build a new collection from the current context
         // chain and local arguments, so a collection obtained earlier does not see later
         // additions.
         m_arguments = null;
      }
      if ( m_arguments == null )
      {
         initializeArguments();
      }

      return m_arguments;
   }

   public Object locateInternalObject ( ) throws Exception
   {
       // Returns null in this class; no internal object is located here.
       return null;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getArtifactReference
   //-----------------------------------------------------------------
   public String getArtifactReference ( int internalType ) throws Exception
   {
      String artifactID;

      // Every reference begins with the adapter name and "|"; with adapter "Fs" and chain
      // A(path='c:') then B(name='x'), types 0 and 2 give "Fs|A(path='c:')|B(name='x')", type 1
      // gives the immutable-ID form, and any other value returns just "Fs|".
      artifactID  = getAdapterName();
      artifactID += "|";
      switch ( internalType )
      {
         case 0:
            // A null relative locator lets the recursion run to the root, so every locator in the
            // chain contributes a segment.
            artifactID = this.appendDisplayNameConstructor ( artifactID, null );
            break;
         case 1:
            artifactID = this.appendChainedImmutableIDConstructors ( artifactID, null );
            break;
         case 2:
            artifactID = this.appendDisplayNameConstructor ( artifactID, null );
            break;
      }

      return artifactID;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getAvailableLocatorTypes API
   //-----------------------------------------------------------------
   public IArtifactLocatorTypeCollection getAvailableLocatorTypes() throws Exception
   {
      ArtifactType pkArtifactType;

      // When the artifact type cannot be found an empty collection is returned rather than null,
      // so callers can iterate without a null check.
      if ( ( pkArtifactType = locateArtifactType ( ) ) != null )
      {
         return pkArtifactType.getLocatorTypes();
      }

      return new ArtifactLocatorTypeCollection();
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getContextLocator API
   //-----------------------------------------------------------------
   public final IArtifactLocator getContextLocator() throws Exception
   {
      return this.getKContextLocator();
   }

   /**
    * Returns the parent in the chain, or null at the root; every walk up the chain in this class
    * stops at that null.
    */
   public abstract ArtifactLocator getKContextLocator() throws Exception;
   //-----------------------------------------------------------------
   // ArtifactLocator::getLocatorType API
   //-----------------------------------------------------------------
   public IArtifactLocatorType getLocatorType() throws Exception     // REVIEW what happens on error (can locator type be null)
   {
      return getKLocatorType();
   }

   public ArtifactLocatorType getKLocatorType() throws Exception    // REVIEW what happens on error (can locator type be null)
   {
      // Picks a locator type lazily from the artifact type's candidates; the result is still null
      // when no candidate fits the local arguments and context.
      if ( m_locatorType == null )  // can get NULL here if the user asks before we have loaded our type
      {
         locateLocatorType();
      }
      return m_locatorType;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getRelativeArtifactReference
   //-----------------------------------------------------------------
   public String getRelativeArtifactReference ( IArtifactLocator contextLocator, int internalType ) throws Exception
   {
      // Without a context there is nothing to be relative to, so the relative reference is the
      // empty string.
      if ( contextLocator == null )           // a locator that is child-less
      {
         return "";
      }

      ArtifactLocator pContextLocator = ((ArtifactLocator) contextLocator);

      // Locating the context's artifact type first caches it, so the type comparisons in
      // findMatchingContextLocator work on a looked-up type.
      pContextLocator.locateArtifactType();   // make sure context is hooked up
      String artifactID = "";

      // The reference is built relative to the matched ancestor, so that ancestor and everything
      // above it are left out; when no ancestor matches, or internalType is neither 1 nor 2, the
      // result stays "".
      ArtifactLocator pInternalContextLocator = findMatchingContextLocator ( pContextLocator );

      if ( pInternalContextLocator != null )
      {
         switch ( internalType )
         {
            case 1:
               artifactID = this.appendChainedImmutableIDConstructors ( artifactID, pInternalContextLocator );
               break;
            case 2:
               artifactID = this.appendDisplayNameConstructor ( artifactID, pInternalContextLocator );
               break;
         }
      }

      return artifactID;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::findMatchingContextLocator
   //-----------------------------------------------------------------
   private ArtifactLocator findMatchingContextLocator ( ArtifactLocator targetLocator ) throws Exception
   {
      ArtifactType pRelativeArtifactType;
      ArtifactType pContextArtifactType;
      // First pass: look for the target locator itself, by identity, anywhere up the context
      // chain.
      ArtifactLocator pContextLocator = getKContextLocator ();

      while ( pContextLocator != null )
      {
         if ( pContextLocator == targetLocator )
         {
            return pContextLocator;
         }
         pContextLocator = pContextLocator.getKContextLocator ();
      }

      // Second pass, reached only when the target is not in the chain: return the nearest ancestor
      // whose artifact type derives from the target's type, or null when none does.
      pRelativeArtifactType = targetLocator.locateArtifactType ();

      pContextLocator       = getKContextLocator ();
      while ( pContextLocator != null )
      {
         pContextArtifactType = pContextLocator.locateArtifactType();
         if ( pContextArtifactType.isDerivedFrom ( pRelativeArtifactType ) )
         {
            return pContextLocator;
         }
         pContextLocator = pContextLocator.getKContextLocator();
      }

      return null;
   }

   public boolean isResolved() throws Exception
   {
       // True once an artifact has been resolved, found running or attached; no resolution is
       // attempted here.
       return null != m_artifact;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::locateArtifact API
   //-----------------------------------------------------------------
   public IArtifact locateArtifact() throws Exception
   {
      return locateKArtifact();
   }

   public Artifact locateKArtifact() throws Exception
   {
      Adapter                            pkAdapter;
      RunningObjectTable                 pTable;
      Artifact                           pkContextArtifact;
      ArtifactType                       pkArtifactType;
      String                             artifactID;                 // just for the trace entry on exit
      String                             msg;                        // message to display

      // Resolution runs once; later calls return the cached artifact until m_artifact is cleared.
      if ( m_artifact == null )
      {
         // Returns null when the artifact type is unknown; finalizeConstruction throws instead
         // when the type is known but no locator type fits.
         if ( false == finalizeConstruction ( true ) )
         {
            return null;
         }
         if ( Assert.isEnabled () )
         {
            Assert.warning ( m_locatorType != null, this.getClass () );
         }

         // The adapter is fetched first because it owns the running object table checked below.
         pkAdapter = getAdapter();

         getTypeContainer ();
         // Clearing the cached type makes locateArtifactType query the type container again, so
         // the ROT check below uses the container's current type.
         m_artifactType = null;
         pkArtifactType = locateArtifactType();

         // try to find a running instance of this artifact before
         // resolving a new one

         if ( pkArtifactType.isROTRegistered () )
         {
            pTable = pkAdapter.getRunningObjectTable ();
            if ( Assert.isEnabled () )
            {
               Assert.warning ( pTable != null, this.getClass () );
            }
            // A running instance found in the table is returned at once, which skips
            // resolveLocator, dynamic type registration, the trace, context linking and
            // attachToArtifact for that artifact.
            m_artifact = pTable.findRunningArtifact ( this );
            if ( m_artifact != null )
            {
               return m_artifact;
            }
         }
                                                          // fire this off when we actually construct
         m_artifact = resolveLocator ( m_localArguments );

         // Only a non-null artifact from resolveLocator, which receives just the local arguments,
         // is asked about dynamic type registration, and that happens before tracing and
         // attachment.
         if ( m_artifact != null && m_artifact.supportsDynamicTypeRegistration() )
         {
             m_artifact.doDynamicTypeRegistration ();
         }

                                                          // trace construction of an artifact
         artifactID = getArtifactReference ( 2 );
         // The trace message uses the display-name reference (internal type 2) computed just above
         // and is written even when resolution returned null.
         msg = CDAMessage.getMessageString( "com.ibm.uspm.cda.resources.CDAKernel",
               ResourceFile.getResourceCodeString ( 241 ),
               new String [] { artifactID } );

         CDATrace.Trace ( 16,
                          3,
                          msg, getClass () );

         // On failure m_artifact stays null, so a later call tries the whole resolution again.
         if ( m_artifact == null )
         {
            return null;
         }
         if ( m_artifact != null )
         {
            // getContextArtifact calls locateArtifact on this locator, which now returns the
            // just-set m_artifact without recursing, and then resolves ancestors until it finds a
            // different artifact.
            pkContextArtifact = getContextArtifact();
            if ( pkContextArtifact != null )
            {
               m_artifact.setContextArtifact ( pkContextArtifact );
            }
            // Attaching fills the local argument values from the artifact and attaches an
            // unresolved context locator to the artifact's parent.
            attachToArtifact ( m_artifact );
         }
      }

      return m_artifact;
   }

   public void setLocatorType ( IArtifactLocatorType Type ) throws Exception {}
   //-----------------------------------------------------------------
   // ArtifactLocator::getTypeContainer
   //-----------------------------------------------------------------
   public TypeContainer getTypeContainer () throws Exception
   {
      // Returns null in this class, and locateArtifactType dereferences this result, so type
      // lookup works only through a subclass that overrides it.
      return null;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getLocalArguments is used to get and initialize
   // the list so that the caller can add their own arguments.  We ensure
   // that the list exists before being given over to the caller.
   //-----------------------------------------------------------------
   public ArtifactArgumentCollection getLocalArguments() throws Exception
   {
      // Created on first use and filled with the locator type's default values; with no locator
      // type yet the list starts empty. A later setKLocatorType replaces the list with defaults,
      // dropping added values, while attachToLocatorType keeps values by name.
      if ( m_localArguments == null )
      {
         m_localArguments = new ArtifactArgumentCollection();
         initializeLocalArguments();
      }

      return m_localArguments;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::finalizeConstruction - if this worked, we
   // are now animated.
   //-----------------------------------------------------------------
   public  boolean finalizeConstruction ( boolean bLocateArtifact ) throws Exception
   {
      // Succeeds only when both the artifact type and a locator type can be found; the returned
      // type and the cached field must both be non-null.
      if ( null == locateArtifactType () )
      {
         return false;
      }
      if ( m_artifactType == null )
      {
         return false;
      }
      if ( null == locateLocatorType () )
      {
         // A known artifact type with no fitting locator type is treated as an error, raised with
         // the artifact type name as its message argument, rather than returning false.
         throw new RSEKernelException ( 14,
                                        new String[] { m_artifactTypeName } );
      }
      return true;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator:addArgument ( String argumentName, String argumentValue ) throws Exception
   //-----------------------------------------------------------------
   public ArtifactArgument addArgument ( String argumentName, String argumentValue ) throws Exception
   {
      ArtifactArgumentCollection pArgs;
      ArtifactArgument           pkArgument;

      // The argument is appended without checking its name against the locator type and duplicates
      // are not rejected; a name that no argument type declares later makes
      // constructorMatchesLocatorType reject that type.
      pArgs       = getLocalArguments();              // make sure it is there
      pkArgument = new ArtifactArgument( argumentName, argumentValue );
      pArgs.add ( pkArgument );

      return pkArgument;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::addArgument
   // UNDONE: do I even need to verify the argument types against
   // my artifact locator type since it will be checked when the
   // locator is used to resolve itself anyway ?
   //-----------------------------------------------------------------
   public ArtifactArgument addArgument ( ArtifactArgumentType argumentType, Object value ) throws Exception
   {
      ArtifactArgumentCollection pArgs;
      ArtifactArgument           pkArgument;

      // A null argument type only raises a warning when assertions are enabled; the argument is
      // still created and added.
      if ( Assert.isEnabled () )
      {
         Assert.warning ( argumentType != null, this.getClass () );
      }

                                                          // make sure it is there

      pArgs       = getLocalArguments();
      pkArgument = new ArtifactArgument( argumentType, value );
      pArgs.add ( pkArgument );
      return pkArgument;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::attachToArtifact()
   //-----------------------------------------------------------------
   public void attachToArtifact( Artifact artifact ) throws Exception
   {
      ArtifactArgument           pArgument;     // ArtifactArgument
      int               count;
      int               i;
      String                    strArgumentName;
      ArtifactArgumentCollection pArguments;
      ArtifactPropertyTypeCollection pPropertyTypes;
      ArtifactPropertyType      pPropertyType;
      ArtifactLocator            pkContextLocator;
      Artifact                   pkParentArtifact;

      pArguments     = getLocalArguments();

      pPropertyTypes = artifact.getKType().getKPropertyTypes();

      // The artifact is stored before the locator-type lookup, so the locator counts as resolved
      // even if the method returns early below.
      m_artifact     = artifact;

      // Without a locator type the argument values are not refreshed and the context locator is
      // not attached.
      if ( null == locateLocatorType () )
      {
         return;
      }
      count       = pArguments.getCount();
      for ( i = 0; i <= count-1; i++ )
      {
         pArgument           = pArguments.getKItem ( i );
         strArgumentName = pArgument.getArgumentName();
         // Each local argument takes the artifact's property value when the artifact type declares
         // a property of that name, otherwise the artifact's own argument value by name; e.g.
         // argument "path" with property type "path" receives that property's value.
         pPropertyType = pPropertyTypes.getKFirstItem ( strArgumentName );
         if ( pPropertyType != null )
         {
            pArgument.setValue ( artifact.getPropertyValue ( pPropertyType ) );
         }
         else
         {
            pArgument.setValue ( artifact.getArgumentValue ( strArgumentName ) );
         }
      }
      pkContextLocator = this.getKContextLocator ();
      // Attaching an unresolved context locator recurses up the chain, each level finding its
      // parent artifact; a plain Exception is thrown when no parent is found, leaving this locator
      // attached but its context not.
      if ( pkContextLocator != null )         // for this to work, the context locator must also be attached
      {
         if ( !pkContextLocator.isResolved() )
         {
            pkParentArtifact = this.findContextArtifact ();
            if ( pkParentArtifact != null )
            {
               pkContextLocator.attachToArtifact ( pkParentArtifact );
            }
            else
            {
               throw new Exception();
            }
         }
      }
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::attachToLocatorType - carry the value of each
   // "like named" argument over to the new locator type's arguments
   //-----------------------------------------------------------------
   public ArtifactLocatorType attachToLocatorType ( ArtifactLocatorType locatorType ) throws Exception
   {
      int               trgIndex;
      int               oldCount,
                              newCount;

      ArtifactArgument          pOldArgument;     // ArtifactArgument
      ArtifactArgument          pNewArgument;     // ArtifactArgument

      ArtifactArgumentCollection pOldArguments;
      ArtifactArgumentCollection pNewArguments;

      ArtifactType               pArtifactType;

      // Re-attaching the current type changes nothing, so existing argument values are kept.
      if ( m_locatorType == locatorType )                 // sanity check
      {
         return m_locatorType;
      }

      // The old local list is kept aside while both caches are cleared, so getLocalArguments
      // builds a fresh list from the new type's default values.
      pOldArguments  = m_localArguments;

      m_arguments    = null;
      m_localArguments  = null;

      m_locatorType  = locatorType;

      pNewArguments  = getLocalArguments();

      pArtifactType  = m_locatorType.getArtifactType();
      m_artifactTypeName  = pArtifactType.getName();

      oldCount       = pOldArguments.getCount();
      newCount       = pNewArguments.getCount();

      // Values move by argument name: old {path='x', rev='2'} into a new type declaring {path,
      // mode} gives path='x', mode at its default, and rev dropped.
      for ( trgIndex = 0; trgIndex < oldCount; trgIndex++ )
      {
         pOldArgument       = pOldArguments.getKItem ( trgIndex );
         pNewArgument  = pNewArguments.getFirstItem ( pOldArgument.getArgumentName() );
         if ( ( pNewArgument ) != null )
         {
            pNewArgument.setValue ( pOldArgument.getValue() );
         }
      }

      return m_locatorType;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::setKLocatorType is used internally to actually
   // change the locator type pointer.  It also causes our arguments
   // to be rebuilt
   //-----------------------------------------------------------------
   protected void setKLocatorType ( ArtifactLocatorType locatorType ) throws Exception
   {
      // Only collections that were already built are rebuilt, and values from addArgument are
      // replaced by type defaults, unlike attachToLocatorType, which carries values across by
      // name.
      if ( m_locatorType != locatorType )
      {
         m_locatorType = locatorType;
         if ( m_localArguments != null )
         {
            m_localArguments = null;               // rebuild the arguments
            initializeLocalArguments();
         }
         if ( m_arguments != null )
         {
            m_arguments = null;
            initializeArguments();
         }
      }
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::isArtifactTypeLocated
   //-----------------------------------------------------------------
   public boolean isArtifactTypeLocated()
   {
      // Reports only the cached state; it does not trigger a lookup, unlike locateArtifactType.
      return ( m_artifactType != null );
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::isLocatorTypeLocated
   //-----------------------------------------------------------------
   public boolean isLocatorTypeLocated()
   {
      // Reports only whether a locator type is cached; locateLocatorType is not called.
      return ( m_locatorType != null );
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::locateProductObject
   //-----------------------------------------------------------------
   public Object locateProductObject() throws Exception
   {
      Artifact pArtifact;

      // Resolves the artifact if needed and returns its product object, or null when resolution
      // fails.
      pArtifact = (Artifact) locateArtifact();

      if ( pArtifact == null )
      {
         return null;
      }

      return pArtifact.getProductObject();
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::locateArtifactType API
   //-----------------------------------------------------------------
   public ArtifactType locateArtifactType() throws Exception
   {
      TypeContainer typeContainer;

      // A successful lookup is cached; a null result is not, so later calls query the container
      // again.
      if ( m_artifactType == null )
      {
         typeContainer = getTypeContainer();
         if ( Assert.isEnabled () )
         {
            Assert.warning ( typeContainer != null, this.getClass () );
         }
         m_artifactType = typeContainer.findArtifactType ( m_artifactTypeName );
      }
      return m_artifactType;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::locateLocatorType
   //-----------------------------------------------------------------
   public ArtifactLocatorType locateLocatorType() throws Exception
   {
      ArtifactLocator pContextLocator;
      ArtifactType         pRelativeType;
      String          ContextTypeName;
      ArtifactType         pContextType;

      ArtifactLocatorType                   currLocatorType;
      int                             i;
      int                             count;
      ArtifactLocatorTypeCollection kLocatorTypes;

      // A cached locator type is returned directly; otherwise candidates from the artifact type
      // are tested in collection order.
      if ( m_locatorType == null )
      {
         if ( m_artifactType == null )
         {
            // The artifact type is needed for its list of candidate locator types; without it no
            // locator type can be chosen.
            if ( null == locateArtifactType () )
            {
               return null;
            }
         }

                                                                  // Get collection for all locator types for this ArtifactType.
         kLocatorTypes = m_artifactType.getKLocatorTypes();

         // Every candidate is checked against the local arguments with
         // constructorMatchesLocatorType, and which candidates are eligible depends on whether a
         // context exists.
         count    = kLocatorTypes.getCount();

                                                                  // Compare the each argument type collection against our argument list.
                                                                  // Lookup the relative artifact type.
         pContextLocator = getKContextLocator();

         // At the root only absolute candidates, those without a relative artifact type, are
         // eligible; the first that fits the local arguments is attached, otherwise null.
         if ( pContextLocator == null )                           // we should not be a candidate for any relative match
         {                                                            // since there is no context locator.
            for ( i = 0; i < count; i = i + 1 )
            {
               currLocatorType = kLocatorTypes.getKItem ( i );
               pRelativeType   = currLocatorType.getKRelativeArtifactType ();
               if ( pRelativeType == null )                  // only looking for absolute locators
                                                             // if absolute not found, we will return null
               {
                  if ( constructorMatchesLocatorType ( currLocatorType ) )
                  {
                     return attachToLocatorType ( currLocatorType );
                  }
               }
            }
            return null;                           // if we found an absolute locator type, we would
         }                                                     // have found it in the above loop

         // With a context, only relative candidates are eligible, and absolute ones are ignored
         // even if their arguments would fit.
         pContextType    = pContextLocator.locateArtifactType ();
         ContextTypeName = pContextLocator.getArtifactTypeName();

         for ( i = 0; i < count; i = i + 1 )
         {
            currLocatorType = kLocatorTypes.getKItem ( i );
            pRelativeType   = currLocatorType.getKRelativeArtifactType ();

            if ( pRelativeType != null )  // it is not absolute (it is relative)
            {
               // A candidate relates to the context when its relative type has the context's type
               // name, either type derives from the other, or the two are the same type; e.g. a
               // candidate relative to "Folder" fits a context locator whose type name is
               // "Folder".
               if (  ( ContextTypeName.equals ( pRelativeType.getName() ) ) ||
                     ( pContextType.isDerivedFrom ( pRelativeType ) ) ||
                     ( pRelativeType.isDerivedFrom ( pContextType ) ) ||
                     ( pRelativeType.isSameType ( pContextType ) ) )           // handles the case of the same hierarchy type
               {
                  if ( constructorMatchesLocatorType ( currLocatorType ) )
                  {
                     // The first related candidate that fits wins; attachToLocatorType makes it
                     // current and carries argument values across by name.
                     return attachToLocatorType ( currLocatorType );
                  }
               }
            }
         }

         return null;
      }

      return m_locatorType;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getArtifact will return obj to the caller
   //-----------------------------------------------------------------
   public Artifact getArtifact()
   {
      // Returns the cached artifact without resolving, so the result is null before locateArtifact
      // or attachToArtifact has run.
      return m_artifact;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getContextArtifact
   //-----------------------------------------------------------------
   public Artifact getContextArtifact() throws Exception
   {
      Artifact                pThisArtifact;
      Artifact                pkContextArtifact;                  // one of our grand-parents
      ArtifactLocator pContextLocator;

      // This locator must resolve first; if it cannot, there is no context artifact.
      pThisArtifact = (Artifact) locateArtifact();
      if ( pThisArtifact == null )
      {
         return null;
      }
      pContextLocator = getKContextLocator();
      while ( pContextLocator != null )
      {
         pkContextArtifact = (Artifact) pContextLocator.locateArtifact();
         // Returns the first ancestor artifact that is not the same object as this one; a null
         // from an ancestor's locateArtifact also differs, so it ends the walk and is returned.
         if ( pkContextArtifact != pThisArtifact )          // this check is probably un-necessary since
         {                                                         // the user cannot create a "fixed" locator
            return pkContextArtifact;                         // without getting an artifact back from someone ?
         }
         pContextLocator = pContextLocator.getKContextLocator();
      }

      return null;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getArtifactTypeName
   //-----------------------------------------------------------------
   public String getArtifactTypeName()
   {
      return m_artifactTypeName;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getAdapterName
   //-----------------------------------------------------------------
   public String getAdapterName() throws Exception
   {
      Adapter pAdapter;

      pAdapter = getAdapter();

      // The adapter name is the first segment of every reference built by getArtifactReference.
      return pAdapter.getName();
   }
                                                                       // get the adapter for this artifact
   public abstract Adapter getAdapter();
   //-----------------------------------------------------------------
   // ArtifactLocator::getLocatorID
   //-----------------------------------------------------------------
   public int getLocatorID() throws Exception
   {
      ArtifactLocatorType pLocatorType;

      // Locating the locator type may choose and attach one as a side effect.
      pLocatorType = locateLocatorType();

      if ( pLocatorType == null )
      {
         // -1 marks a locator without a locator type; appendDisplayLocatorID writes this value
         // into immutable IDs as it is.
         return -1;
      }

      return pLocatorType.getLocatorTypeID ();
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getNormalizedLocalArguments
   //-----------------------------------------------------------------
   public ArtifactArgumentCollection getNormalizedLocalArguments() throws Exception
   {
      ArtifactType              pkArtifactType;
      ArtifactLocatorType       pkLocatorType;
      ArtifactArgumentCollection pkArguments, pkNormalizedArguments;
      TypeContainer             pkTypeContainer;

      // The artifact type, locator type, local arguments and type container are all needed by the
      // container's normalization step.
      pkArtifactType  = locateArtifactType ();
      pkLocatorType   = locateLocatorType ();
      pkArguments     = getLocalArguments ();
      pkTypeContainer = getTypeContainer ();

      if ( Assert.isEnabled () )
      {
         Assert.warning ( pkArtifactType  != null, this.getClass () );
         Assert.warning ( pkLocatorType   != null, this.getClass () );
         Assert.warning ( pkLocatorType   != null, this.getClass () );
         Assert.warning ( pkTypeContainer != null, this.getClass () );
      }

      pkNormalizedArguments = pkTypeContainer.normalizeLocatorArguments ( pkArtifactType, pkLocatorType, pkArguments );
      // A null result means the container normalized nothing, so the local argument list itself is
      // returned and not a copy.
      if ( pkNormalizedArguments == null )   // when no arguments were normalized,
      {                                              // we use the arguments that we already have
         pkNormalizedArguments = pkArguments;
      }
      if ( pkNormalizedArguments != null )
         normalizeFilePathArguments ( pkNormalizedArguments );
      return pkNormalizedArguments;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getArgumentCount
   //-----------------------------------------------------------------
   public int getArgumentCount()
   {
      // Does not build the merged list, so it is 0 before the first getKArguments call and
      // otherwise the count from the last build.
      if ( m_arguments == null )
      {
         return 0;
      }

      return m_arguments.getCount();
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getLocalArgumentCount
   //-----------------------------------------------------------------
   public int getLocalArgumentCount() throws Exception
   {
      ArtifactArgumentCollection pLocalArguments;

      // Creates and default-fills the local list if needed, so the count includes default
      // arguments from the locator type.
      pLocalArguments = getLocalArguments();
      return pLocalArguments.getCount();
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::supportsLocatorType
   //-----------------------------------------------------------------
   public boolean supportsLocatorType( int InternalType ) throws Exception
   {
      if ( Assert.isEnabled () )
      {
         Assert.warning ( m_locatorType != null, this.getClass () );
      }
      // Uses the cached locator type without looking it up, so the locator type must already be
      // located before this is called.
      return m_locatorType.supportsLocatorType( InternalType );
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::findRunningArtifact
   //-----------------------------------------------------------------
   public Artifact findRunningArtifact ( ) throws Exception
   {
      Adapter pkAdapter;
      RunningObjectTable pTable;
      Artifact pkResult;

      // Performs the same running-object-table lookup as locateKArtifact but neither resolves nor
      // caches; null when the type is not ROT-registered or no running instance exists.
      ArtifactType artifactType = locateArtifactType ();

      if ( artifactType.isROTRegistered () )
      {
         pkAdapter = getAdapter();
         pTable = pkAdapter.getRunningObjectTable();
         if ( Assert.isEnabled () )
         {
            Assert.warning ( pTable != null, this.getClass () );
         }
         pkResult = pTable.findRunningArtifact ( this );
         if ( pkResult != null )
         {
            return pkResult;
         }
      }

      return null;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getLocatorArgumentName
   //-----------------------------------------------------------------
   public boolean getLocatorArgumentName ( String[] value, int argumentID ) throws Exception
   {
      ArtifactArgument pkArtifactArgument;

      // value is an out parameter: value[0] receives the name on success and is left untouched
      // when the ID is not found, so the array needs at least one slot.
      if ( ( pkArtifactArgument = findArgument ( argumentID ) ) == null )
      {
         return false;
      }
      value[0] = pkArtifactArgument.getName();
      return true;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::getLocatorArgumentValue
   //-----------------------------------------------------------------
   public boolean getLocatorArgumentValue ( Object[] value, int argumentID ) throws Exception
   {
      ArtifactArgument pkArtifactArgument;

      if ( ( pkArtifactArgument = findArgument ( argumentID ) ) == null )
      {
         return false;
      }
      // The value comes from the merged collection, so an ID owned by a context locator yields
      // that locator's value.
      value[0] = pkArtifactArgument.getValue();
      return true;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::findArgumentValue
   //-----------------------------------------------------------------
   public boolean findArgumentValue ( Object[] value, String artifactTypeName, String argumentName ) throws Exception
   {
      ArtifactArgument pkArtifactArgument;

      // Matching uses both artifact type name and argument name; on a miss value[0] is left
      // untouched and false is returned.
      pkArtifactArgument = findKArgument ( artifactTypeName, argumentName );
      if ( pkArtifactArgument == null )
      {
         return false;
      }
      value[0] = pkArtifactArgument.getValue ();
      return true;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::findContextArtifact
   //-----------------------------------------------------------------
   protected Artifact findContextArtifact() throws Exception
   {
      ArtifactType                   pkContextArtifactType;
      ArtifactLocatorType            pkContextLocatorType;
      ArtifactLocator                pkContextLocator;
      Artifact                       pkParentArtifact;                   // one of our grand-parents

      // Called from attachToArtifact after m_artifact is set, because the parent search below
      // starts from this locator's artifact.
      pkContextLocator = getKContextLocator();
      if ( Assert.isEnabled () )
      {
         Assert.warning ( pkContextLocator != null, this.getClass () );
      }

      if ( pkContextLocator == null )
      {
         return null;
      }

      pkContextLocatorType = pkContextLocator.getKLocatorType();

      // The search type is the relative artifact type of the context locator's own locator type,
      // and the nearest such parent of this artifact is returned, or null.
      pkContextArtifactType = pkContextLocatorType.getKRelativeArtifactType();

      pkParentArtifact = m_artifact.findParentOfType( pkContextArtifactType );

      return pkParentArtifact;
   }
                                                                       //-----------------------------------------------------------------
                                                                       // ArtifactLocator::normalizeFilePathArguments
                                                                       //-----------------------------------------------------------------
   protected void normalizeFilePathArguments ( ArtifactArgumentCollection pkNormalizedArguments )
   {
   }
                                                                       //-----------------------------------------------------------------
                                                                       // ArtifactLocator:initializeLocalArguments
                                                                       // - build this locator's arguments from the argument types
                                                                       //   of its locator type, using their default values
                                                                       //-----------------------------------------------------------------
   protected void initializeLocalArguments () throws Exception
   {
      int i, count;
      ArtifactArgumentType pkArgumentType;
      ArtifactArgumentTypeCollection pkArgumentTypes;
      ArtifactArgument pkArgument;

      // Without a locator type nothing is added. Defaults are appended to any existing entries, so
      // callers clear or freshly create m_localArguments first, as setKLocatorType and
      // getLocalArguments do.
      if ( m_locatorType != null )              // got to have something to call this
      {                                         // not looking up the context or using our context
         pkArgumentTypes = m_locatorType.getArgumentTypes();
         if ( m_localArguments == null ) // will happen if this is called the first time
         {
            m_localArguments = new ArtifactArgumentCollection();
         }
         count = pkArgumentTypes.getCount();
         for ( i = 0; i < count; i++ )
         {
            pkArgumentType = pkArgumentTypes.getKItem ( i );
            // Each argument type yields one argument holding the type's default value, in the
            // type's declared order.
            pkArgument = new ArtifactArgument ( pkArgumentType, pkArgumentType.getDefaultValue() );   // add to our local list
            m_localArguments.add ( pkArgument );
         }
      }
   }
                                                                       //-----------------------------------------------------------------
                                                                       // ArtifactLocator:loadArguments load the argument collection
                                                                       // - if I have a context, we add its arguments first
                                                                       // - then we add our local arguments
                                                                       //-----------------------------------------------------------------
   protected void loadArguments ( ArtifactArgumentCollection pArguments ) throws Exception
   {
      ArtifactLocator pkLocator;

      // Recursion fills the list root first: for a chain Root, Mid, this, the result holds Root's
      // locals, then Mid's, then this locator's.
      pkLocator  = getKContextLocator();                // get it
      if ( pkLocator != null )                          // if there is one
      {
         pkLocator.loadArguments ( pArguments );    // load from the context
      }
      pArguments.addCollection ( getLocalArguments() );
   }

   protected void initializeArguments() throws Exception
   {
   // if we have a context locator, its arguments are added
   // in first, followed by ours.
      if ( m_arguments == null )
      {
         // A new collection is created, then filled by loadArguments.
         m_arguments = new ArtifactArgumentCollection(); // plural
         loadArguments ( m_arguments );
      }
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::constructorMatchesLocatorType - make sure the
   // argument list has good info
   //-----------------------------------------------------------------
   protected boolean constructorMatchesLocatorType ( ArtifactLocatorType pLocatorType ) throws Exception
   {
      int lIndex;
      int LCount;                              // local count
      int TCount;                              // target count
      ArtifactArgumentType pkTargetArgumentType;
      ArtifactArgument pkLocalArgument;
      ArtifactArgumentType pFirstArgumentType;
      ArtifactArgument pFirstArgument;

      ArtifactArgumentTypeCollection pkTargetArgumentTypes;
      ArtifactArgumentCollection pLocalArguments;

      // Target argument types come from the candidate, and the local argument list is built from
      // defaults if it does not exist yet.
      pkTargetArgumentTypes = pLocatorType.getArgumentTypes();
      pLocalArguments = getLocalArguments();

      if ( pkTargetArgumentTypes == null )
      {
         // A candidate that declares no argument types accepts any local argument list.
         return true;         // if no type specific stuff, then it matches generically any arguments
      }

      TCount = pkTargetArgumentTypes.getCount();
      LCount = pLocalArguments.getCount();

      // Having more local arguments than the candidate declares cannot fit, so it is rejected
      // without checking names.
      if ( TCount < LCount )     // if we have more arguments than he can handle
      {
         return false;
      }
      for ( lIndex = 0; lIndex < TCount; lIndex++ )      // match each target type "name" to a local name
      {
         pkTargetArgumentType = pkTargetArgumentTypes.getKItem ( lIndex );
         // Every required argument type must be present by name among the local arguments.
         if ( pkTargetArgumentType.getRequired() )                    // they have a required argument that we do not
         {
            pFirstArgument = pLocalArguments.getFirstItem ( pkTargetArgumentType.getName() );

            if ( pFirstArgument == null )
            {
               return false;
            }
         }
      }
      // Every local argument name must be declared by the candidate. E.g. types {path required,
      // mode optional} accept locals {path}, but reject {mode} for lacking path and {path, extra}
      // for the unknown name.
      for ( lIndex = 0; lIndex < LCount; lIndex++ )   // make sure we have no arguments that he does not
      {                                                    // he at least has to match the names in an optional way
         pkLocalArgument = pLocalArguments.getKItem ( lIndex );
         pFirstArgumentType = pkTargetArgumentTypes.getFirstItem ( pkLocalArgument.getName() );
         if ( pFirstArgumentType == null )     // if same name matches
         {
            return false;
         }
      }
      return true;
   }

   protected boolean isRelativeToArtifactType ( ArtifactType pRelativeArtifactType ) throws Exception
   {
       // True when any ancestor's artifact type derives from the given type; the locator's own
       // type is not tested.
       ArtifactLocator pContextLocator = getKContextLocator();

       while ( pContextLocator != null )
       {
           ArtifactType pContextArtifactType = pContextLocator.locateArtifactType();

           if ( pContextArtifactType.isDerivedFrom ( pRelativeArtifactType ) )
           {
               return true;
           }

           pContextLocator = pContextLocator.getKContextLocator();
       }

       return false;
  }
                                                                       //-----------------------------------------------------------------
                                                                       // appendDisplayNameConstructor()
                                                                       // given a base string, add the context locator if it exists
                                                                       // then add our name followed by the argument list
                                                                       //-----------------------------------------------------------------
   private String appendDisplayNameConstructor ( String artifactID, ArtifactLocator pRelativeLocator ) throws Exception
   {
      ArtifactLocator pContextLocator;                 // parent of ours

      // Reaching the relative locator ends the recursion, so it and everything above it add
      // nothing.
      if ( pRelativeLocator == this )          // for get relative reference
      {
         return artifactID;
      }

      pContextLocator = getKContextLocator ();
      // The context's segments come first, separated by "|", except when the context is the
      // relative locator, which is left out.
      if ( pContextLocator != null && pRelativeLocator != pContextLocator )
      {
         artifactID = pContextLocator.appendDisplayNameConstructor (
                        artifactID, pRelativeLocator );
         artifactID += "|";
      }
      // Each segment is "Type(" plus this locator's local arguments plus ")", e.g. "B(name='x')".
      artifactID += m_artifactTypeName;
      artifactID += "(";
      artifactID = appendDisplayNameArguments ( artifactID );
      artifactID += ")";
      return artifactID;
   }
   //-----------------------------------------------------------------
   // appendDisplayNameArguments
   //-----------------------------------------------------------------
   private String appendDisplayNameArguments ( String artifactID ) throws Exception
   {
      boolean bNotFirstArgument;
      ArtifactArgumentCollection pLocalArguments;
      int count;
      ArtifactArgument pArgument;
      int lIndex;

      pLocalArguments = getLocalArguments();
      bNotFirstArgument = false;
      // A comma precedes every argument except the one at index 0, e.g. "path='c:',mode='r'".
      if ( pLocalArguments != null )
      {
         count = pLocalArguments.getCount();
         for ( lIndex = 0; lIndex < count; lIndex++ )
         {
            pArgument = pLocalArguments.getKItem ( lIndex );
            artifactID = appendDisplayNameArgument ( pArgument, artifactID, lIndex != 0 );
         }
      }
      return artifactID;
   }
   //-----------------------------------------------------------------
   // appendDisplayNameArgument
   // - make sure that the expected quote is not included if it exists
   //   in the argument value itself
   //-----------------------------------------------------------------
   private String appendDisplayNameArgument ( ArtifactArgument pArgument,
                                              String artifactID,
                                              boolean bNotFirstArgument ) throws Exception
   {
      String        bVal;
      String             ptr;
      boolean           bSingleQuoteFound;

      try
      {
         // A null value makes toString throw, which is caught, so the argument is written with an
         // empty value.
         bVal = pArgument.getValue().toString();     // value may be null
      }
      catch ( Exception ex )
      {
         bVal = "";
      }
      if ( bNotFirstArgument )
      {
         artifactID += ",";
      }
      else
         bNotFirstArgument = true;               // skip the comma

      ptr = bVal;
      bSingleQuoteFound = false;
      // The quote is chosen from the value: abc gives name='abc', while it's contains a single
      // quote and gives name="it's".
      if ( ptr.indexOf ( "'" ) != -1 )
                                                            // must contain sQuote
         bSingleQuoteFound = true;

      artifactID += pArgument.getArgumentName();
      if ( bSingleQuoteFound )
      {
         artifactID += "=";
         artifactID += "\"";
      }
      else
         artifactID += "='";

      artifactID += bVal;

      if ( bSingleQuoteFound )
      {
         artifactID += "\"";
      }
      else
         artifactID += "'";

      return artifactID;
   }
                                                            //-----------------------------------------------------------------
                                                            // appendChainedImmutableIDConstructors()
                                                            //-----------------------------------------------------------------
   private String appendChainedImmutableIDConstructors ( String artifactID, ArtifactLocator pRelativeLocator ) throws Exception
   {
       ArtifactLocator pChainedContextLocator;

       // A chained context is an ancestor where the artifact type changes relative to the locator
       // type; it starts its own "|"-separated segment.
       pChainedContextLocator = findChainedContextImmutableIDLocator ( pRelativeLocator ); // pass context for when the context is equivalent to this, we do not do it twice

       if ( pChainedContextLocator != null )
       {
         // Recursing first writes the leftmost segment first. Example: A (ID 4, path 'c:', no
         // context), then B (ID 9, name 'x') whose relative type differs from A's type, with
         // adapter "Fs", gives "Fs|4|A('c:')|9|B('x')".
         artifactID = pChainedContextLocator.appendChainedImmutableIDConstructors ( artifactID, pRelativeLocator );  // iterate from left to right
         artifactID += "|";
         // This segment is relative to the chained context, so its ID path and argument list cover
         // the locators between that context and this one but not the context itself.
         artifactID = this.appendImmutableIDConstructor ( artifactID, pChainedContextLocator );
       }
       else
       {
         // With no chained context, one segment covers this locator and its ancestors up to the
         // relative locator.
         artifactID = this.appendImmutableIDConstructor ( artifactID, pRelativeLocator );
       }

       return artifactID;
   }

   private ArtifactLocator findChainedContextImmutableIDLocator ( ArtifactLocator pRelativeLocator ) throws Exception
   {
       ArtifactLocator pContextLocator;

       // Reaching the relative locator means no further segment is needed.
       if ( pRelativeLocator == this )          // for get relative reference
       {
           return null;
       }

       pContextLocator = getKContextLocator ();

       if ( pContextLocator == null )
       {
           return null;
       }

       // along the chain locate the last locator that is different.
       // there can only be one that is included, because all
       // others along the way will be the same

       ArtifactType           pkRelativeArtifactType = m_locatorType.getKRelativeArtifactType ();
       ArtifactType           pkContextArtifactType;


       if ( Assert.isEnabled () )
       {
           Assert.warning ( pkRelativeArtifactType != null, this.getClass () );
       }

       // Uses the cached m_locatorType directly, so this locator's type must already be located;
       // when its relative artifact type differs from the context's type, the context starts a new
       // chained segment.
       if ( pkRelativeArtifactType != null )
       {
           pkContextArtifactType  = pContextLocator.locateArtifactType();
           if ( !pkRelativeArtifactType.isSameType ( pkContextArtifactType ) )
           {
               return pContextLocator;                                       // this should be our guy !!
           }
       }

       // Stops when the context is the relative locator, so parts at or above it are not chained.
       if ( pContextLocator == pRelativeLocator )
       {
           return null;
       }

       // Deeper levels receive null, so they stop only at the end of the chain or where a type
       // differs, not at the original relative locator.
       return pContextLocator.findChainedContextImmutableIDLocator ( null );        // by null being passed here, we guarantee that the next guy down into
   }                                                                                // a non-null context locator (provided we have one) will have the same type

                                                            //-----------------------------------------------------------------
                                                            // ArtifactLocator::appendImmutableIDConstructor
                                                            // append the constructor in the form:
                                                            //    <locatorID>|<ArtifactType>(<argument list>)
                                                            //-----------------------------------------------------------------
   private class ArgumentContext                               // first-argument flag shared across the recursive argument appends
   {
     /**
      * A single instance is passed through the whole recursion, so arguments from several locators
      * form one comma-separated list.
      */
     public boolean m_bNotFirstArgument;
   }

   private String appendImmutableIDConstructor ( String artifactID, ArtifactLocator pRelativeLocator ) throws Exception
   {
      ArgumentContext context;

      // The locator ID path comes first, then only this locator's type name, e.g. Root (ID 1,
      // 'c:') then Leaf (ID 2, 'x') with no chaining gives "1.2|Leaf('c:','x')".
      artifactID = appendDisplayLocatorID ( artifactID, pRelativeLocator );
      artifactID += "|";

      artifactID += m_artifactTypeName;
      artifactID += "(";

      context = new ArgumentContext();
      // The flag starts false so that no comma is written before the first argument of the whole
      // list.
      context.m_bNotFirstArgument = false;

      artifactID = appendImmutableIDArguments ( artifactID, context, pRelativeLocator );

      artifactID += ")";
      context = null;
      return artifactID;
   }
                                                            //-----------------------------------------------------------------
                                                            // ArtifactLocator::appendDisplayLocatorID
                                                            //-----------------------------------------------------------------
   private String appendDisplayLocatorID ( String artifactID, ArtifactLocator pRelativeLocator ) throws Exception
   {
      ArtifactLocator   pContextLocator;

      if ( this == pRelativeLocator )
      {
         return artifactID;
      }

      pContextLocator = getKContextLocator ();

      // Ancestor IDs come first, joined by ".", with the relative locator's own ID left out.
      if ( pContextLocator != null && pRelativeLocator != pContextLocator )
      {
         artifactID = pContextLocator.appendDisplayLocatorID ( artifactID, pRelativeLocator );
         artifactID += ".";
      }
      // getLocatorID is written as is, so a locator without a locator type contributes -1.
      artifactID += this.getLocatorID();
      return artifactID;
   }
                                                            //-----------------------------------------------------------------
                                                            // ArtifactLocator::appendImmutableIDArguments
                                                            //-----------------------------------------------------------------
   private String appendImmutableIDArguments ( String artifactID, ArgumentContext context, ArtifactLocator pRelativeLocator ) throws Exception
   {
      ArtifactArgument              pArgument;
      ArtifactArgumentCollection    pLocalArguments;
      int                           count;
      int                           lIndex;
      ArtifactLocator         pContextLocator;

      if ( this == pRelativeLocator )
      {
         return artifactID;
      }

      pContextLocator = getKContextLocator ();
      if ( pContextLocator != null )
      {
         // Context arguments are written before local ones, matching the order of the ID path.
         artifactID = pContextLocator.appendImmutableIDArguments ( artifactID, context, pRelativeLocator );
      }
      pLocalArguments = getLocalArguments();
      if ( pLocalArguments != null )
      {
         count = pLocalArguments.getCount();
         for ( lIndex = 0; lIndex < count; lIndex++ )
         {
            pArgument = (ArtifactArgument) pLocalArguments.getKItem ( lIndex );
            // The argument names are not written, unlike the display-name form, so the order of
            // the arguments carries their meaning.
            artifactID = appendImmutableIDArgument ( pArgument, artifactID, context );
         }
      }
      return artifactID;
   }
                                                            //-----------------------------------------------------------------
                                                            // ArtifactLocator::appendImmutableIDArgument
                                                            //-----------------------------------------------------------------
   private String appendImmutableIDArgument ( ArtifactArgument pArgument, String artifactID, ArgumentContext context ) throws Exception
   {
      String argValue;
      String ptr;
      boolean bSingleQuoteFound;

      // A null value writes nothing but still counts as an argument, so values 'a', null, 'c' give
      // "'a',,'c'".
      argValue = pArgument.getStringValue();

      if ( context.m_bNotFirstArgument )
      {
         artifactID += ",";
      }
      else
      {
         context.m_bNotFirstArgument = true;
      }
      if ( argValue != null )
      {
           ptr = argValue;
           bSingleQuoteFound = false;
           // Values containing a single quote are wrapped in double quotes, and all others in
           // single quotes.
           if ( ptr.indexOf ( "'" ) != -1 )
               bSingleQuoteFound = true;
           if ( bSingleQuoteFound  )
           {
               artifactID += "\"";
           }
           else
           {
               artifactID += "'";
           }
           artifactID += argValue;
           if ( bSingleQuoteFound )
           {
               artifactID += "\"";
           }
           else
           {
               artifactID += "'";
           }
      }
      return artifactID;
   }
   //-----------------------------------------------------------------
   // ArtifactLocator::resolveLocator - implemented by subclasses to
   // resolve the artifact from the local arguments
   //-----------------------------------------------------------------
   protected abstract Artifact resolveLocator ( ArtifactArgumentCollection pLocalArguments ) throws Exception;
}
