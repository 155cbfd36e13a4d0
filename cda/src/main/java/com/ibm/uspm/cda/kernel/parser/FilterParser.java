/*
 * Builds a tree of ArtifactFilter nodes from a filter string, such as a=1 AND (b LIKE 'x' OR c IN
 * (1,2)), using tokens from the inherited scanner. parse drives parseFilter once per token group.
 * parseFilter handles parentheses, AND/OR and end of input, and hands each comparison to
 * parseComparison, whose handlers parse operators and values. The fields hold the current filter
 * node, the comparison being built, the last grammar element seen and the parenthesis depth, and
 * every step checks and updates them. AND binds tighter than OR: an OR filter is put above the
 * current node, and a comparison read after OR is held back until the next operator shows where it
 * belongs.
 */
package com.ibm.uspm.cda.kernel.parser;

import com.ibm.uspm.cda.kernel.ArtifactFilter;
import com.ibm.uspm.cda.kernel.FilterComparison;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.collections.ArtifactFilterCollection;
import com.ibm.uspm.cda.kernel.collections.FilterComparisonCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.CDAException;

public class FilterParser extends Parser {
    
	/**
	 * Root of the finished tree. startNewFilter replaces it when an OR wraps the root, so callers
	 * must read getParentFilter after parse rather than keep the filter they passed in.
	 */
	private ArtifactFilter m_ParentFilter;
    /**
     * Node that receives new comparisons and subfilters. It moves down when a subfilter is opened
     * and back to its parent on ')'.
     */
    private ArtifactFilter m_CurrentFilter;
    /**
     * Comparison being parsed. After an OR it may stay out of every filter until m_bAddComparison
     * is cleared.
     */
    private FilterComparison m_CurrentComparison;
    
    private String m_CurrentParamName;
    private String m_CurrentParamValue;
    
    /**
     * Accumulates dotted names: for Owner.Name it goes from Owner to Owner. to Owner.Name.
     */
    private String m_CurrentComparisonName;
    private int m_CurrentComparisonOperation;
    
    /**
     * Last logical operator read: 0 AND, 1 OR, 2 none yet. While it is 1, parseComparison holds
     * new comparisons back instead of adding them at once.
     */
    private int m_CurrentLogicalOp;
    private Object m_CurrentValue;
    
    /**
     * Grammar state taken from eQueryElement. Each branch checks it to reject tokens in the wrong
     * place, such as AND right after '('.
     */
    private int m_LastFound;
    
    /**
     * Open parenthesis depth, counting both grouping parentheses and IN lists. parseFilter fails
     * if it drops below zero or is not zero at end of input.
     */
    private int m_Parens;
    /**
     * True while m_CurrentComparison was created after an OR and has not been added to any filter
     * yet.
     */
    private boolean m_bAddComparison;
    
	/**
	 * State codes for m_LastFound, each naming the kind of element just consumed.
	 */
	public interface eQueryElement {
	     
	    public final static int eRParen = 0;
	        
	    public final static int eLParen = 1;
	    
	    public final static int eIdentifer = 2;
	    
	    public final static int eLogicalOp = 3;
	    
	    public final static int eComparisonOp = 4;
	    
	    public final static int eParamName = 5;
	    
	    public final static int eInteger = 6;
	    
	    public final static int eIdentifier = 7;
	    
	    public final static int eStartComparison = 8;
	    
	    public final static int eEndComparison = 9;
	    
	    public final static int eComparisonName = 10;
	    
	    public final static int eFirstTime = 11;
	    
	    public final static int eDot = 12;
	}
	 
	/**
	 * The given filter becomes both the root and the current node. Its logical op starts at 2, so
	 * the first AND or OR decides it in continueAfterLogicalOp.
	 */
	public FilterParser(ArtifactFilter filter,StringScanner scanner)
	    throws Exception {
	    super(scanner);
	
	    m_CurrentFilter = filter;
	    m_ParentFilter = filter;
	    
	    m_LastFound = FilterParser.eQueryElement.eFirstTime;
	    m_Parens = 0;
	    
		m_bAddComparison = false;	
		
	    if (Assert.isEnabled()) {
	        Assert.warning(m_CurrentFilter != null, getClass());
	    }
	    
	    // logical op 2 = uninitialized
		m_CurrentFilter.setLogicalOp(2);
	}

    /**
     * Begin parsing the filter string.
     */
    public void beginParsing() throws Exception{
        parseFilter();
        
    }	    
	/**
	 * Resets the logical op, loads the first token and parses until end of input. The extra call
	 * after the loop reaches the tokEOF case, which checks that input ended after a complete
	 * comparison or ')' with balanced parentheses.
	 */
	public void parse() throws Exception {
		m_CurrentLogicalOp = 2;

		nextToken();

		while (m_CurrentToken.getTokenCode() != RCToken.RCTokenCode.tokEOF) {
			beginParsing();
		}
		// Runs the end-of-input check in parseFilter.
		beginParsing();

		/* Dump the pending OR comparison left when we get to the end */
		if (m_CurrentLogicalOp == 1
				&& m_bAddComparison) {
			if (Assert.isEnabled()) {
				Assert.warning(m_CurrentComparison != null, getClass());
			}
			m_CurrentFilter.getKComparisons().add(m_CurrentComparison);
		}
		m_CurrentFilter.overrideUninitOp();

	}	    	    
	public ArtifactFilter getParentFilter() {
	    return m_ParentFilter;
	}
	/**
	 * Handles one element at filter level: a grouping parenthesis, a logical operator, end of
	 * input, or the start of a comparison, whose name may be a string or an identifier.
	 */
	private void parseFilter() throws Exception {
	    switch (getCurrentTokenCode()) {
	    
	    case RCToken.RCTokenCode.tokLParen:
	        m_Parens++;
	        // A group may open only at the start, right after '(' or right after AND/OR. It
	        // becomes a child filter with op 2, whose own operator is decided by the first AND or
	        // OR inside it.
	        if (m_LastFound == FilterParser.eQueryElement.eLParen || m_LastFound == FilterParser.eQueryElement.eLogicalOp || m_LastFound == FilterParser.eQueryElement.eFirstTime)
	        {
	            startNewFilter(2);
	        } else 
	        {
				throw new RSEKernelException(38);
			}
	        nextToken();
	        m_LastFound = FilterParser.eQueryElement.eLParen;
	        break;
	
	    case RCToken.RCTokenCode.tokRParen:
	        m_Parens--;
	        if (m_Parens<0)
				throw new RSEKernelException(36);
	
	        // A comparison held back after OR must be placed before leaving the group, or it would
	        // be lost when the current node moves up.
	        if (m_LastFound == FilterParser.eQueryElement.eEndComparison && m_CurrentLogicalOp == 1
	            && m_bAddComparison) 
	        {
	            FilterComparisonCollection col = (FilterComparisonCollection)m_CurrentFilter.getComparisons();
	            col.add(m_CurrentComparison);
	        	m_bAddComparison = false;
	        }
	        // Closing a group requires that a comparison or a nested group just ended. For
	        // example, ( ) fails with 37 because m_LastFound is still eLParen.
	        if (m_LastFound == FilterParser.eQueryElement.eEndComparison || m_LastFound == FilterParser.eQueryElement.eRParen) {
	            m_CurrentFilter = m_CurrentFilter.getParent();
	            m_LastFound = FilterParser.eQueryElement.eRParen;
	        } else {
				throw new RSEKernelException(37);
			}
	        nextToken();
	        break;
	
	    case RCToken.RCTokenCode.tokString:
	    case RCToken.RCTokenCode.tokIdentifier:
	        String strIdentifier = acceptStringOrIdentifier();
	
	        // AND and OR are recognised only as exact upper-case words. Any other word is taken as
	        // a comparison name.
	        if ( (strIdentifier.equals("AND")) || (strIdentifier.equals("OR")) )
	        {
	            if (m_LastFound !=  FilterParser.eQueryElement.eEndComparison && m_LastFound != FilterParser.eQueryElement.eRParen) 
				{
					throw new RSEKernelException(39);
				}

	            m_LastFound = FilterParser.eQueryElement.eLogicalOp;

	            if ( strIdentifier.equals("AND")) {
	                m_CurrentLogicalOp = 0;
	            } 
	            else  {
	                m_CurrentLogicalOp = 1;
	            }
	
	            // Returns right away because continueAfterLogicalOp may already have read the next
	            // comparison or '('.
	            continueAfterLogicalOp();
	            
	            return;
	        }
	
	        parseComparison(strIdentifier);
	
	        break;
	    
	    case RCToken.RCTokenCode.tokEOF:
	        // The operators group as (not after a comparison and not after ')') or unbalanced
	        // parentheses, so a,ends in a complete element and still fails when parentheses remain
	        // open.
	        if (m_LastFound != FilterParser.eQueryElement.eEndComparison && m_LastFound != FilterParser.eQueryElement.eRParen
	                || m_Parens != 0) {
	            // We stopped at an invalid place
				throw new RSEKernelException(35);
			}
	        break;
	    default :
            throw new RSEKernelException(40);
	    }
	}	    
	
	// logical ops: 0 = AND, 1 = OR, 2 = uninitialized
	private void continueAfterLogicalOp() throws Exception {
	    // Compares the operator just read with the current filter's own operator. A matching
	    // operator keeps the same filter, AND under an OR filter opens an AND child, and OR under
	    // an AND filter wraps the current node in a new OR filter.
	    switch (m_CurrentFilter.getLogicalOp()) {
	    case 0:
	        if (m_CurrentLogicalOp == 0) {
	            continueSameFilter();
	        } else {
				startNewFilter(1);
	        }
	        break;
	    case 1:
	        if (m_CurrentLogicalOp == 1) {
	            continueSameFilter();
	        } else {
				startNewFilter(0);
	        }
	        break;
	    // The filter's first operator fixes its type. No token is consumed here, so the next
	    // parseFilter call reads the following comparison.
	    case 2:
	        m_CurrentFilter.setLogicalOp(m_CurrentLogicalOp);
	        break;
	    default:
            throw new RSEKernelException(19);
	    }
	}	    
	/**
	 * Reads what follows a repeated operator: an identifier starts a comparison, and '(' opens a
	 * nested filter with op 2. End of input here means the operator had no right operand.
	 */
	private void continueSameFilter() throws Exception {
	    switch (getCurrentTokenCode()) {
	    case RCToken.RCTokenCode.tokIdentifier:
	        String strName = acceptStringOrIdentifier();
	        parseComparison(strName);
	        break;
	    case RCToken.RCTokenCode.tokLParen:
	        m_Parens++;
	        m_LastFound = FilterParser.eQueryElement.eLParen;
	        startNewFilter(2);
	        break;
	    case RCToken.RCTokenCode.tokEOF:
	        throw new RSEKernelException(35);
	    default:
            throw new RSEKernelException(40);
	    }
	}	        
	/**
	 * Op 0 or 2 adds a child under the current node and descends into it. Op 1 inserts a new OR
	 * node between the current node and its parent. Either way m_CurrentLogicalOp becomes Op,
	 * which keeps the pending-comparison rule in step with the new node.
	 */
	private void startNewFilter(int Op) throws Exception {
	    ArtifactFilter pFilter = new ArtifactFilter(Op, m_CurrentFilter.getKArtifactType());
	
	    if ((Op == 0) || (Op == 2))   
	    {
	        pFilter.setParent(m_CurrentFilter);
	        m_CurrentFilter.getKFilters().add(pFilter);
	        m_CurrentFilter = pFilter;
			// This is where AND takes precedence: in a=1 OR b=2 AND c=3, b was held after OR and
			// now moves into the new AND child next to c. The root OR then holds a plus that
			// child.
			if (m_bAddComparison)
			{
				m_CurrentFilter.getKComparisons().add(m_CurrentComparison);
				m_bAddComparison = false;
			}
	    } else {
	        // If we hit an OR, we must end a previous AND filter by creating
	        // a new parent
	        ArtifactFilter pParentFilter = m_CurrentFilter.getParent();
	        // The new OR node takes the current node's place in the parent's filter list. At the
	        // top level it becomes the new root instead: a=1 AND b=2 OR c=3 yields an OR root
	        // holding the AND filter and c.
	        if (pParentFilter != null) 
	        {
	            ArtifactFilterCollection pCollection = pParentFilter.getKFilters();
	            int count = pCollection.getCount();
	            for (int i=0; i<count; i++) {
	                if (pCollection.getItem(i) == m_CurrentFilter)
	                {
	                    //delete the item but not the object because it's the responsabitlity of the new filter
	                    pCollection.removeAt(i);
	                    break;
	                }
	            }
	            pCollection.add(pFilter);
	        }else 
	        {
	            m_ParentFilter = pFilter;
	        }
	
	        pFilter.setParent(pParentFilter);
	        // The former current node, with everything parsed so far, becomes the OR node's first
	        // subfilter.
	        pFilter.getKFilters().add(m_CurrentFilter);
	
	        m_CurrentFilter.setParent(pFilter);
	        m_CurrentFilter = pFilter;
	    }
	    m_CurrentLogicalOp = Op;
	}
	

        /**
         * Creates one comparison and consumes tokens until its value is complete. The comparison
         * enters the current filter at once unless the last logical op was OR. In that case it is
         * held back so that a following AND can move it into a new AND child.
         */
        private void parseComparison(String strName)
        throws Exception
    {
        // If previously building a comparison with an OR argument,
        // Dump that comparison before proceeding.
        if ( (m_CurrentLogicalOp == 1) && (m_bAddComparison) )
        {
            // With OR before and OR again, a held comparison stays in this filter. a OR b OR c
            // adds b here when c starts, and parse adds c at the end.
            if (Assert.isEnabled()) {
                Assert.warning(m_CurrentComparison != null, getClass());
            }
            m_CurrentFilter.getKComparisons().add(m_CurrentComparison);
        }

        m_CurrentComparisonName = strName;
        m_CurrentComparison = new FilterComparison(m_CurrentFilter.getKArtifactType());
        
	    // IsKindOf used as the name sets op 12 directly, so the next token is already read as its
	    // value.
	    if (strName.equals("IsKindOf")) {
            m_LastFound = eQueryElement.eComparisonOp;
            m_CurrentComparison.setComparisonOp(12); 
        } else {
			m_LastFound = FilterParser.eQueryElement.eComparisonName;
        }

        // If previous logical op is OR, accumulate comparisons 
		// over an AND before constructing the comparison
		if (m_CurrentLogicalOp != 1) {
			m_CurrentFilter.getKComparisons().add(m_CurrentComparison);
		} else {
			m_bAddComparison = true;
		}
        
	    // Every value handler returns false once the value is complete. A string or identifier
	    // after a dot returns true to keep building the name.
	    boolean bContinue = true;
	    while(bContinue){
	    	switch(getCurrentTokenCode()){
			case RCToken.RCTokenCode.tokDot:
					if (m_LastFound != FilterParser.eQueryElement.eComparisonName) {
                        throw new RSEKernelException(42);
					}
					m_LastFound = FilterParser.eQueryElement.eDot;
					// A dot is accepted only right after a name part, so the next string or
					// identifier extends the name.
					m_CurrentComparisonName = m_CurrentComparisonName+ ".";
					nextToken();
				  	break;
	    	case RCToken.RCTokenCode.tokEqual:
					// '=' is also accepted right after an operator, such as IsKindOf, and then
					// replaces it with op 0.
					if (m_LastFound != FilterParser.eQueryElement.eComparisonName && m_LastFound != FilterParser.eQueryElement.eComparisonOp)
					{
						throw new RSEKernelException(42);
					}
	        		m_LastFound = FilterParser.eQueryElement.eComparisonOp;
					m_CurrentComparison.setComparisonOp(0);
					nextToken();
					break;
			case RCToken.RCTokenCode.tokLParen:
					// The depth is counted here, and parseINValue lowers it again at the closing
					// ')'.
					m_Parens++;
					bContinue = handleLeftParenInComparison(bContinue);
				  	break;
			case RCToken.RCTokenCode.tokInteger:
					bContinue = handleIntegerInComparison(bContinue);
					break;
			case RCToken.RCTokenCode.tokString:
			  	bContinue = handleStringInComparison(bContinue);
				break;
			case RCToken.RCTokenCode.tokIdentifier:
			  	bContinue = handleIdentifierInComparison(bContinue);
				break;
			// Each operator token must follow the name directly: tokLess gives op 2, tokGreater 4,
			// tokNotLess 5, tokNotGreater 3 and tokNotEqual 1.
			case RCToken.RCTokenCode.tokLess:
					if (m_LastFound != FilterParser.eQueryElement.eComparisonName )
					{
						throw new RSEKernelException(42);
					}
	                m_LastFound = FilterParser.eQueryElement.eComparisonOp;
					m_CurrentComparison.setComparisonOp(2);
	                nextToken();
					break;
			case RCToken.RCTokenCode.tokGreater:
	            if (m_LastFound != FilterParser.eQueryElement.eComparisonName )
				{
					throw new RSEKernelException(42);
				}
				m_LastFound = FilterParser.eQueryElement.eComparisonOp;
				m_CurrentComparison.setComparisonOp(4);
				nextToken();
				break;
			case RCToken.RCTokenCode.tokNotLess:
					if (m_LastFound != FilterParser.eQueryElement.eComparisonName )
					{
						throw new RSEKernelException(19);
					}
					m_LastFound = FilterParser.eQueryElement.eComparisonOp;
					m_CurrentComparison.setComparisonOp(5);
					nextToken();
					break;
			case RCToken.RCTokenCode.tokNotGreater:
					if (m_LastFound != FilterParser.eQueryElement.eComparisonName )
					{
						throw new RSEKernelException(19);
					}
					m_LastFound = FilterParser.eQueryElement.eComparisonOp;
					m_CurrentComparison.setComparisonOp(3);
					nextToken();
					break;
			case RCToken.RCTokenCode.tokNotEqual:
					if ( m_LastFound != FilterParser.eQueryElement.eComparisonName ) 
					{
						throw new RSEKernelException(19);
					}
	        		m_LastFound = FilterParser.eQueryElement.eComparisonOp;
					m_CurrentComparison.setComparisonOp(1);
					nextToken();
					break;
			case RCToken.RCTokenCode.tokEOF:
					throw new RSEKernelException(42);
			default:
					throw new RSEKernelException(42);
	    	}
	    
    
	    }
		// Name is set only after the loop, because dots and later parts may still extend it until
		// the value is read.
		m_LastFound = FilterParser.eQueryElement.eEndComparison;
	
	    //set the comparison name
	    m_CurrentComparison.setName(m_CurrentComparisonName);
    }
	    
	/**
	 * Only IN (10) or NOT IN (11) may be followed by '(' inside a comparison. Any other '(' fails
	 * with 38, before the list is read.
	 */
	private boolean handleLeftParenInComparison(boolean pbContinue) throws Exception {
	    // only IN (10) and NOT IN (11) take a parenthesized value list
	    if ((m_LastFound == FilterParser.eQueryElement.eComparisonOp) && 
	        ((m_CurrentComparison.getComparisonOp() == 10) 
	            || (m_CurrentComparison.getComparisonOp() == 11)))
	    {
	        nextToken();
	        parseINValue();
	        pbContinue =false;
			m_LastFound = FilterParser.eQueryElement.eEndComparison;
	    } else {
			throw new RSEKernelException(38);
		}
	    
	    return pbContinue;
	}
	    
	/**
	 * An integer value must follow an operator. For BETWEEN or NOT BETWEEN it is the lower bound,
	 * and parseBETWEENValue reads AND and the upper bound.
	 */
	private boolean handleIntegerInComparison(boolean pbContinue) throws Exception {
	    int iTemp;
	
	    if (m_LastFound != FilterParser.eQueryElement.eComparisonOp) {
			throw new RSEKernelException(43);
		}
	
	    iTemp = acceptInteger();
		Object vtValue = new Integer(iTemp);
	    m_CurrentComparison.addValueToCollection(vtValue);

	    // 8 = BETWEEN, 9 = NOT BETWEEN
	    if((m_CurrentComparison.getComparisonOp() == 8) 
			|| (m_CurrentComparison.getComparisonOp() == 9))
		{
			parseBETWEENValue(true);
		} else {
			// Single-valued operators store the value both in the collection and as the
			// comparison's value.
			m_CurrentComparison.setValue(vtValue, true);
		}
	
	    m_LastFound = FilterParser.eQueryElement.eEndComparison;
	    pbContinue = false;
	
	    return pbContinue;
	}
	    
	/**
	 * After an operator, the string is the value. After a dot, it is the next part of the
	 * comparison name.
	 */
	private boolean handleStringInComparison(boolean pbContinue) throws Exception {
	    String strText;
	    
	    if ((m_LastFound != FilterParser.eQueryElement.eComparisonOp) && (m_LastFound != FilterParser.eQueryElement.eDot)) {
            throw new RSEKernelException(19);
		}
	
	    strText = acceptStringOrIdentifier();
	
	    switch (m_LastFound) {
	        case FilterParser.eQueryElement.eComparisonOp :
	        {
	            m_CurrentComparison.addValueToCollection(strText);
	
	            if ( (m_CurrentComparison.getComparisonOp() == 8)
	                || (m_CurrentComparison.getComparisonOp() == 9) )
	            {
	                parseBETWEENValue(false);
	            } else {
	                m_CurrentComparison.setValue(strText, true);
	            }
	            break;
	        }
	        
	        case FilterParser.eQueryElement.eDot :
	        {
	            m_CurrentComparisonName = m_CurrentComparisonName+ strText;
				m_LastFound = FilterParser.eQueryElement.eComparisonName;
				// Returns the unchanged true flag so the loop keeps reading the name.
				return pbContinue;
	        }
	        default :
	        	break;
	        }
	    m_LastFound = FilterParser.eQueryElement.eEndComparison;
	    pbContinue = false;
	
	    return pbContinue;
	}	    
	/**
	 * TRUE, FALSE and NULL are the only bare identifiers accepted as values. Other text values
	 * must come as strings.
	 */
	private boolean handleIdentifierInComparison(boolean pbContinue) throws Exception {
	    String strText = acceptStringOrIdentifier();
	
	    // Our choice depends on what we just found:
	    // 1) Comparison token (and we are looking for a TRUE, FALSE or NULL value)
	    // 2) Comparison name (no comparison token yet)
	    // 3) Dot (Comparison name + .)
	    switch (m_LastFound) {
	        case FilterParser.eQueryElement.eComparisonOp :
	        {
	            if (!strText.equals("TRUE") && !strText.equals("FALSE") && !strText.equals("NULL")) {
                    throw new RSEKernelException(48);
	            }
	            Object vtValue;
	            // NULL is stored as the Integer 0.
	            if (strText.equals("NULL")) {
	                int iValue = 0;
	                vtValue = new Integer(iValue);
	            } else {
	                boolean bValue;
	                if (strText.equals("TRUE")) {
	                    bValue = true;
	                } else {
	                    bValue = false;
	                }
	                vtValue = new Boolean(bValue);
	            }
	            m_CurrentComparison.addValueToCollection(vtValue);
	            m_CurrentComparison.setValue(vtValue, true);
	            m_LastFound = FilterParser.eQueryElement.eEndComparison;
	            pbContinue = false;
	            return pbContinue;
	        }
	        // After a name, an identifier must be an operator word. Only NOT consumes further
	        // tokens here, and NOT = gives the same op 1 as tokNotEqual.
	        case FilterParser.eQueryElement.eComparisonName :
	        {
	            // Is it one of the operators?
	            if (strText.equals("NOT")) {
		            handleNOTInComparison();
	                break;
	            }
	            else if ( strText.equals("IsKindOf"))
	            {
	                m_CurrentComparison.setComparisonOp(12); 
	            } else if (strText.equals("LIKE")) 
	            { 
	                m_CurrentComparison.setComparisonOp(6);
	            } 
	            else if (strText.equals("IN")) 
	            { 
	                m_CurrentComparison.setComparisonOp(10);
	            } 
	            else if (strText.equals("BETWEEN")) 
	            { 
	                m_CurrentComparison.setComparisonOp(8);
	            } 
	            else
	            {
                    throw new RSEKernelException(48);
	            }
	            m_LastFound = FilterParser.eQueryElement.eComparisonOp;
	            break;
	        }
	        case FilterParser.eQueryElement.eDot :
	        {
	            m_CurrentComparisonName = m_CurrentComparisonName + strText;
	            m_LastFound = FilterParser.eQueryElement.eComparisonName;
	            break;
	        }
	        default :
	        {	         
                throw new RSEKernelException(48);
            }
	    }
	    return pbContinue;
	}	
	    
	/**
	 * NOT followed by '=' gives op 1, NOT LIKE gives 7, NOT IN gives 11 and NOT BETWEEN gives
	 * 9. Anything else fails.
	 */
	private void handleNOTInComparison() throws Exception {
	    m_LastFound = FilterParser.eQueryElement.eComparisonOp;
	    // Only '=' is consumed here. A following operator word is consumed through
	    // acceptStringOrIdentifier.
	    if (getCurrentTokenCode() == RCToken.RCTokenCode.tokEqual) {
	        m_CurrentComparison.setComparisonOp(1);
	        nextToken();
	
	    } else if (getCurrentTokenCode() == RCToken.RCTokenCode.tokIdentifier) {
	    	String strText = acceptStringOrIdentifier();
	
	        if (strText.equals("LIKE")) {
	            m_CurrentComparison.setComparisonOp(7);
	            
	        } else if (strText.equals("IN")) {
	            m_CurrentComparison.setComparisonOp(11);
	            
	        } else if (strText.equals("BETWEEN")) {
	            m_CurrentComparison.setComparisonOp(9);
	            
	        } else {
				throw new RSEKernelException(45);
			}
	        m_LastFound = FilterParser.eQueryElement.eComparisonOp;
	
	    } else {
            throw new RSEKernelException(19);
	    }
	}	    
	/**
	 * Runs after the first bound is in the collection. It consumes the word AND, so that AND never
	 * reaches parseFilter as a logical operator, then reads the second bound of the same kind. x
	 * BETWEEN 1 AND 5 leaves [1, 5] in the collection and the value 1 AND 5.
	 */
	private void parseBETWEENValue(boolean bInteger)
        throws Exception
    {
        String strText;
        int nTemp;

        strText = acceptStringOrIdentifier();
        
        if (!strText.equals("AND")) {
			throw new RSEKernelException(46);
		}
        
        if (bInteger)
		{
            nTemp = acceptInteger();
            Object vtValue = new Integer(nTemp);
		    m_CurrentComparison.addValueToCollection(vtValue);
	        buildBETWEENValueFromCollection();
		}
		else 
		{
            strText = acceptStringOrIdentifier();
	        m_CurrentComparison.addValueToCollection(strText);
	        buildBETWEENValueFromCollection();
        }
    }
        
    /**
     * Runs after '(' has been consumed. It reads comma-separated values that must all be integers
     * or all strings, and any other token fails with 47. The closing ')' ends the list and lowers
     * m_Parens.
     */
    private void parseINValue()
        throws Exception
    {
        boolean bContinue = true;
        String strText;
        boolean bFirstTime = true;
        boolean bInteger = false;
        int nTemp;

        // The kind of the first value is kept in bInteger. In (1, 'a') the string finds bInteger
        // true and fails.
        while (bContinue)
        {
            switch (getCurrentTokenCode())
            {
            case RCToken.RCTokenCode.tokInteger:
                if (bFirstTime)
                {
                    bInteger = true;
                    bFirstTime = false;
                }
                else
                {
                    if (bInteger == false)
					{
                        throw new RSEKernelException(47);
					}
                }
                nTemp = acceptInteger();
                Object vtValue = new Integer(nTemp);
                m_CurrentComparison.addValueToCollection(vtValue);
                break;
            case RCToken.RCTokenCode.tokString:
                if (bFirstTime)
                {
                    bInteger = false;
                    bFirstTime = false;
                }
                else
                {
                    if (bInteger == true)
					{
                        throw new RSEKernelException(47);
					}
                }
                strText = acceptStringOrIdentifier();
                m_CurrentComparison.addValueToCollection(strText);
                break;
            default:
                throw new RSEKernelException(47);
            }

            // Every value must be followed by ',' to continue or ')' to finish.
            if (getCurrentTokenCode() == RCToken.RCTokenCode.tokRParen)
            {
                m_Parens--;
                nextToken();
                bContinue = false;
            }
            else if (getCurrentTokenCode() != RCToken.RCTokenCode.tokComma)
			{
                throw new RSEKernelException(47);
			}
			else
			{
				nextToken();
			}
        }

        buildINValueFromCollection();
    }
    
	private void buildBETWEENValueFromCollection()
        throws CDAException
    {
        Object vtTemp;
        int count = m_CurrentComparison.getValueCount();
        String strWholeValue;

        // Requires exactly two collected bounds. The value becomes the first bound, the word AND
        // and the second bound, joined by spaces.
        if (count != 2)
		{
            throw new RSEKernelException(46);
		}

        vtTemp = m_CurrentComparison.getValueIndex(0);
        strWholeValue = vtTemp.toString();
        strWholeValue = strWholeValue + " ";
        strWholeValue = strWholeValue + "AND";
        strWholeValue = strWholeValue + " ";
        vtTemp = m_CurrentComparison.getValueIndex(1);
        strWholeValue = strWholeValue + vtTemp.toString();
        m_CurrentComparison.setValue(strWholeValue, true);

    }
    private void buildINValueFromCollection()
        throws Exception
    {
        String strValue;
		int count = m_CurrentComparison.getValueCount();
        Object vtValue;

        // A list needs at least two entries, so x IN (1) fails with 47. (1, 2, 3) becomes the
        // value 1,2,3.
        if (count < 2)
		{
            throw new RSEKernelException(47);
		}

        strValue = "";

        for (int i = 0; i < count; i++)
        {
            if (i != 0)
            {
                strValue = strValue + ",";
            }
    
            vtValue = m_CurrentComparison.getValueIndex(i); 
            strValue = strValue + vtValue.toString();
        }
        m_CurrentComparison.setValue(strValue,true); 
    }
	
}
