package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.adapterinterfaces.kernel.IRelationshipComparisonCollection;
import com.ibm.uspm.cda.adapterinterfaces.kernel.IRelationshipFilter;
import com.ibm.uspm.cda.adapterinterfaces.kernel.IRelationshipFilterCollection;
import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.IFilterComparison;
import com.ibm.uspm.cda.client.collections.IArtifactFilterCollection;
import com.ibm.uspm.cda.client.collections.IFilterComparisonCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactFilterCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.kernel.collections.FilterComparisonCollection;
import com.ibm.uspm.cda.kernel.parser.FilterParser;
import com.ibm.uspm.cda.kernel.parser.StringScanner;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

//////////////////////////////////////////////////////////////////////
/**
 *
 * <p>This class is primarily responsible for representing query terms.<br>
 * It contains collections for organizing Comparisons into logical groupings.<br>
 * including the ability to parse and return in string format.
 *
 */
//////////////////////////////////////////////////////////////////////

public class ArtifactFilter  implements IArtifactFilter, IRelationshipFilter
  {
  /**
   * String constants for comparison operators.
   */
  public interface OperatorStrings
     {
     public final static String strIN = "IN";
     public final static String strBETWEEN = "BETWEEN";
     public final static String strLIKE = "LIKE";
     public final static String strSingleQuote = "'";
     public final static String strComma = ",";
     public final static String strDot = ".";
     public final static String strAND = "AND";
     public final static String strOR = "OR";
     public final static String strRParen = ")";
     public final static String strLParen = "(";
     public final static String strNOT = "NOT";
     public final static String strNEQ = "!=";
     public final static String strEQ = "=";
     public final static String strLT = "<";
     public final static String strLTE = "<=";
     public final static String strGT = ">";
     public final static String strGTE = ">=";
     public final static String strIsKindOf = "IsKindOf";
     public final static String strIsKindOfWrt = "IsKindOf";
     public final static String strTRUE = "TRUE";
     public final static String strFALSE = "FALSE";
     public final static String strNULL = "NULL";
     public final static String strSpace = " ";
     }


  /**
   * Canonical constructor takes a logical operator and
   * an artifact type.  Note that this does *not* relate
   * to the type of the filter itself or any of its
   * sub filters; this, instead, relates to the type of the artifact
   * for which the it may be used to perform filtering.
   * @param Op The logical operator (0 = AND, 1 = OR)
   * @param artifactType The artifact type to be filtered
   */
  public ArtifactFilter( int Op, ArtifactType artifactType )
    {
    // Op is 0 for AND and 1 for OR. The value 2 marks an operator that is not yet initialized;
    // overrideUninitOp later turns it into AND. The parent stays null until setParent is called.
    m_LogicalOperator = Op;
    m_ArtifactType = artifactType;
    m_ParentFilter = null;
    m_bLParenSet = false;
    m_Filters = new ArtifactFilterCollection();
    m_Comparisons = new FilterComparisonCollection();
    }


  /**
   * Returns the type of artifact for which
   * this Filter object may be used to perform filtering.
   * Note that this does not indicate the type of the filter itself
   * or of any of its sub filters; this, instead, relates to the
   * type of the artifact for which it may be used to perform filtering.
   * @return The artifactType value
   */
  public IArtifactType getArtifactType()  throws Exception
    {
    return getKArtifactType();
    }


    /**
     * Returns the type of artifact for which
     * this Filter object may be used to perform filtering.
     * Note that this does not indicate the type of the filter itself
     * or of any of its sub filters; this, instead, relates to the
     * type of the artifact for which it may be used to perform filtering.
     * @return The kernel artifact type
     */
  public ArtifactType getKArtifactType() throws Exception
    {
    return m_ArtifactType;
    }


  /**
   * Gets the filterString attribute of the ArtifactFilter
   * object
   *
   * @return The filterString value
   */
  public String getFilterString() throws Exception
    {
    // Goes through toString, which swallows write errors. A failure therefore shows up as the
    // default Object text rather than as an exception.
    return toString();
    }


  /**
   * Sets the filterString attribute of the
   * ArtifactFilter object
   *
   * @param newFilterString The new filterString value
   */
  public void setFilterString( String newFilterString) throws Exception
    {
    // The filter returned by parse is discarded here.
    parse( newFilterString );
    }


  /**
    * Returns the logical operator of this filter.
    * @return The kernel logical operator.
    */
  public int getLogicalOp() throws Exception
    {
    return m_LogicalOperator;
    }


  /**
    * Sets the logical operator for use in the query.
    * Using logical AND means that the filter or comparison
    * must match *all* of the criteria indicated by the
    * filter's sub filters or comparisons
    * in order to be considered being evaluated as TRUE.  Using the
    * logical OR means that the filter or comparison must match
    * ANY of the criteria indicated by the filter's sub filters or
    * comparisons in order to be considered being evaluated as TRUE.
    * @param pVal The new logical operator
    */
  public void setLogicalOp(int pVal) throws Exception
    {
    m_LogicalOperator = pVal;
    }


  /**
    * Returns the sub filters collection object.
    * @return The filters value
    */
  public IArtifactFilterCollection getFilters() throws Exception
    {
    return getKFilters();
    }


  /**
    * @see #getFilters
    * @return The filters value
    */
  public IRelationshipFilterCollection getArtifactFilters() throws Exception
    {
    return getKFilters();
    }


    /**
      * Returns the sub filters collection object.
      * @return The ArtifactFilterCollection.
      */
  public ArtifactFilterCollection getKFilters()
    {
    return m_Filters;
    }


  /**
    * Returns the comparisons collection.
    * @return The comparisons value
    */
  public IFilterComparisonCollection getComparisons() throws Exception
    {
    return getKComparisons();
    }


  /**
    * @see #getComparisons
    * @return The comparisons value
    */
  public IRelationshipComparisonCollection getFilterComparisons() throws Exception
    {
    return getKComparisons();
    }


    /**
      * Returns the comparisons collection.
      * @return The comparisons value
      */
  public FilterComparisonCollection getKComparisons()
    {
    return m_Comparisons;
    }


   /**
     * Adds a sub filter with the given logical operator to the filters
     * collection. The new filter uses the artifact type of this filter.
     * @param logicalOp The logical operator for the new filter
     * @return The new ArtifactFilter value
     */
  public IArtifactFilter addFilter(int logicalOp) throws Exception
    {
    // The sub filter shares this filter's artifact type. Its parent is not set here and stays
    // null.
    ArtifactFilter pFilter = new ArtifactFilter(logicalOp, this.getKArtifactType());
    m_Filters.add(pFilter);
    return pFilter;
    }


    /**
      * Adds a comparison object to the comparison collection.
      * @param propertyPath The property path for the filter comparison
      * @param comparisonOp The comparison operator for the filter comparison
      * @param val The value for the filter comparison
      * @return The new FilterComparison value
      */
  public IFilterComparison addComparison( String propertyPath, int comparisonOp, Object val ) throws Exception
    {
    // The comparison is bound to the same artifact type this filter filters.
    FilterComparison pComparison = new FilterComparison(propertyPath, comparisonOp, val, this.getArtifactType());
    m_Comparisons.add(pComparison);
    return pComparison;
    }


  /**
   * Delete the specified sub filter from the filter.
    * @param pFilter The Filter to delete
    * @exception Exception if the filter is not in the collection
    */
  public void deleteFilter( IArtifactFilter pFilter ) throws Exception
      {
      // Matching is by reference, so an equal but distinct filter is not found. Only the first
      // occurrence is removed. If there is no match, RSEKernelException(17) is thrown.
      int count = m_Filters.getCount();
      for( int i=0; i<count; i++ )
         {
         if( pFilter == m_Filters.getKItem(i) )
             {
             m_Filters.removeAt(i);
             return;
             }
         }
      throw new RSEKernelException(17);
      }

  /**
   * Delete the specified comparison from the filter.
    * @param pComparison The comparison to delete
    * @exception Exception if the comparison is not in the collection
    */
  public void deleteComparison( IFilterComparison pComparison ) throws Exception
      {
      // Same reference matching as deleteFilter. If there is no match, RSEKernelException(18) is
      // thrown.
      long count = m_Comparisons.getCount();
      for( int i=0; i<count; i++ )
         {
         if( pComparison == m_Comparisons.getKItem(i) )
             {
             m_Comparisons.removeAt(i);
             return;
             }
         }
      throw new RSEKernelException(18);
      }

  /**
   * Evaluates whether the artifact satisfies this filter.
   * @param pArtifact Candidate of the artifact to compare against
   * @return The artifactApplies value
   * @exception Exception
   */
  public boolean artifactApplies( IArtifact pArtifact ) throws Exception
    {
    // pArtifact must be a kernel Artifact; any other IArtifact throws ClassCastException.
    return evaluateFilters((Artifact)pArtifact);
    }


  /**
    * Returns the query string of this filter.
    * @return The comparison string
    * @exception Exception
    */
  public String writeComparison( ) throws Exception
    {
    // Comparisons are written first, then sub filters, each sub filter in parentheses. Items are
    // joined with " AND " for operator 0 and " OR " for any other value. For example, comparisons
    // A and B plus one sub filter holding C under AND give "A AND B AND (C)". An empty filter
    // gives "", so an empty sub filter appears as "()".
    String filterString =  "";

    int iComparisons = m_Comparisons.getCount();
    int iFilters = m_Filters.getCount();

    if ((iFilters == 0) && (iComparisons == 0))
      {
      return("");
      }

    int i, j;
    for ( i = 0; i < iComparisons; i++ )
      {
      if (i != 0)
        {
        filterString = filterString + OperatorStrings.strSpace;

        if (m_LogicalOperator == 0)
          {
          filterString = filterString + OperatorStrings.strAND;
          }
        else
          {
          filterString = filterString + OperatorStrings.strOR;
          }
        filterString = filterString + OperatorStrings.strSpace;
        }

      filterString = filterString + m_Comparisons.getKItem(i).writeComparison();
      }

    for (j = 0; j < iFilters; j++)
      {
      // After the first loop i equals iComparisons, so i == 0 means no comparison was written. The
      // separator is omitted only before the very first item.
      if ((i == 0) && (j == 0))
        {
        // This is the first item written.  Just fall through
        }
      else
        {
        filterString = filterString + OperatorStrings.strSpace;
        if (m_LogicalOperator == 0)
          {
          filterString = filterString + OperatorStrings.strAND;
          }
        else
          {
          filterString = filterString + OperatorStrings.strOR;
          }
        filterString = filterString + OperatorStrings.strSpace;
        }
    
      // Always paranthesize the filters.
      filterString = filterString + OperatorStrings.strLParen;

      filterString = filterString + m_Filters.getKItem(j).writeComparison();

      filterString = filterString + OperatorStrings.strRParen;
      }

    return(filterString);

    }


  /**
   *  This function returns the query string in String format so
   *  that it can be transported around as text.
   * @return A string representation of the Filter object
   */
  public String toString()
    {
    // Falls back to the identity form from Object.toString so that toString itself never throws.
    try
       {
       return writeComparison();
       }
    catch(Exception e)
       {
       e.printStackTrace();
       return super.toString();
       }
    }


  /**
   * This is method evaluates all the comparisons and filters.
   * If the logical OP is AND each of the sub items must return TRUE,
   * otherwise, the logical op is evaluated as true when *any* of the
   * comparisons and filters return true.
   * @return The filters value
   * @exception Exception
   */
  public boolean evaluateFilters( Artifact artifact ) throws Exception
    {
    // returns True for ANDing whitespace...
    boolean bEvaluate = evaluateComparisons(artifact);

    // AND stops on the first false result and OR on the first true one. Comparisons are checked
    // before sub filters. With operator 2 neither shortcut applies, so the result is that of the
    // last sub filter, or false when there are none.
    if (m_LogicalOperator == 0)
      {
      if ( ! bEvaluate)
        {
        return false;
        }
      }
    if (m_LogicalOperator == 1)
      {
      if (bEvaluate)
        {
        return true;
        }
      }

    int count = m_Filters.getCount();
    // Without sub filters the result is the comparisons alone. An empty AND filter is therefore
    // true and an empty OR filter false.
    if(count == 0)
      {
       return bEvaluate;
      }

    // Reaching this loop under AND means every comparison was true; under OR it means none was.
    for (int i = 0; i < count; i++)
      {
      bEvaluate = m_Filters.getKItem( i ).evaluateFilters( artifact );
      if (m_LogicalOperator == 0)
        {
        if ( ! bEvaluate)
          {
          return false;
          }
        }
      if (m_LogicalOperator == 1)
        {
        if (bEvaluate)
          {
          return true;
          }
        }
      }
    return bEvaluate;
    }


  /**
    * Evaluates the comparison objects in the collection. With AND all of
    * them must return true, with OR any one of them.
    *
    * @param candidate
    * @return The result of the comparisons
    * @exception Exception
    */
  public boolean evaluateComparisons( Artifact candidate ) throws Exception
    {
    boolean bEvaluate;
    // The start value is the neutral value of the operator, so an empty comparison list gives true
    // for AND and false for OR. Any other operator never changes it and always yields false.
    if (m_LogicalOperator == 0)
      {
      bEvaluate = true;
      }
    else
      {
      bEvaluate = false;
      }

    int count = m_Comparisons.getCount();
    for (int i = 0; i < count; i++)
      {
      boolean bEvaluateTemp = m_Comparisons.getKItem( i ).evaluateComparison( candidate );
      if (m_LogicalOperator == 0)
        {
        if (bEvaluateTemp == false)
          {
          return false;
          }
        }
      if (m_LogicalOperator == 1)
        {
        if (bEvaluateTemp)
          {
          return true;
          }
        }
      }
	return bEvaluate;
    }


  /**
   * Parses the string into the discrete represenation of a complex query
   * @param queryString The string representation of the complete query.
   * @return The parent ArtifactFilter object
   * @exception Exception
   */
  public ArtifactFilter parse(String queryString) throws Exception
    {
    // A parser failure is traced and rethrown as RSEKernelException(32) carrying the original
    // message. The returned filter is the parser's parent filter, which need not be this one.
    StringScanner scanner = new StringScanner(queryString);
    FilterParser parser = new FilterParser(this, scanner);
    try
      {
      parser.parse();
      ArtifactFilter ppFilter = parser.getParentFilter();
      return ppFilter;
      }
    catch( Exception e )
      {
      CDATrace.TraceException(e, true, this.getClass());
      throw new RSEKernelException(32, new String[]{e.getMessage()});
      }
    }


  /**
   * Gets the parent attribute of the ArtifactFilter
   * object
   *
   * @return The parent value
   */
  public ArtifactFilter getParent()
    {
    return m_ParentFilter;
    }


  /**
    * Sets the parent attribute of the ArtifactFilter
    * object
    *
    * @param parent The new parent value
    */
  public void setParent( ArtifactFilter parent )
    {
    m_ParentFilter = parent;
    }


  /**
    * Looks up a property type of the filtered artifact type by name,
    * ignoring case.
    *
    * @param propName
    * @return The propertyType value, or null if not found
    * @exception Exception
    */
  public ArtifactPropertyType getPropertyType( String propName ) throws Exception
    {
    ArtifactPropertyType propType = null;
    // propName must not be null. An empty name, or a filter without an artifact type, yields null.
    if( propName.length() > 0 )
      {
      if( m_ArtifactType != null )
        {
        ArtifactPropertyTypeCollection pCollection = m_ArtifactType.getKPropertyTypes();
        propType = pCollection.findNoCase( propName );
        }
      }
    return propType;
    }


  /**
   * Replaces an uninitialized logical operator (2) with AND (0).
   * This change is performed recursively on all sub filters of
   * the current filter.
   * */
   public void overrideUninitOp() throws Exception
    {
    int iComparisons = m_Comparisons.getCount();
    int iFilters = m_Filters.getCount();

    // A filter with no comparisons and no sub filters keeps operator 2 unchanged.
    if ((iFilters == 0) && (iComparisons == 0))
      {
      return;
      }

    int j;

    if (m_LogicalOperator == 2)
      {
      m_LogicalOperator = 0;
      }

    // Only sub filters are visited; comparisons carry no logical operator.
    for (j = 0; j < iFilters; j++)
      {
      m_Filters.getKItem(j).overrideUninitOp();
      }
    }


  private ArtifactType m_ArtifactType;

  private FilterComparisonCollection m_Comparisons;

  private ArtifactFilterCollection m_Filters;

  private ArtifactFilter m_ParentFilter;

  private int m_LogicalOperator;


  private boolean m_bLParenSet;

  }
