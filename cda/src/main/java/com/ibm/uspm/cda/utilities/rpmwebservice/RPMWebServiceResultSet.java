package com.ibm.uspm.cda.utilities.rpmwebservice;

/**
 * A result or "data set" obtained from a call to the RPM
 * web service.  The object is used to traverse the data
 * and extract field values.
 */
public class RPMWebServiceResultSet
{
	private RPMWebServiceContext m_webServiceContext;
	private RPMWebServiceContext.RPMWebServiceDataSource m_dataSource;
	/**
	 * Every chunk has column names in row 0 and a status row in row 1, whose second cell is "More"
	 * when further chunks exist. Data starts at row 2.
	 */
	private String[][] m_currentChunk;
	/**
	 * m_baseIndex is the absolute index of the chunk's first data row. m_currentRow is also
	 * absolute, and is -1 before the first row.
	 */
	private int m_baseIndex;
	private int m_currentRow;

	public RPMWebServiceResultSet(RPMWebServiceContext webServiceContext, 
								  RPMWebServiceContext.RPMWebServiceDataSource dataSource) throws Exception
	{
		m_webServiceContext = webServiceContext;
		m_dataSource = dataSource;
		resetToFirstRecord();
	}

	private static void verifyResults(String[][] results) throws Exception
	{
		// A chunk needs at least one data row; fewer than three rows throws.
		if (results==null || results.length <= 2)
		{
			throw new Exception("Invalid results returned from RPMPJCWebService. Missing header information.");
		}

		if (results[0][0] == null)
		{
			throw new Exception("Invalid results returned from RPMPJCWebService. Missing column names.");
		}
		
		// A service error arrives as an ordinary chunk with the header ERROR, FILE, LINE, MESSAGE
		// and one 4-cell data row. It is turned into an exception here.
		if (results[2].length != 4)
		{
			return;
		}
		
		if (!"ERROR".equals(results[0][0])
		    || !"FILE".equals(results[0][1])
		    || !"LINE".equals(results[0][2])
		    || !"MESSAGE".equals(results[0][3]))
		{
			return;
		}

		String  errorCode = results[2][0]
			 ,   sourceFile = results[2][1]
			 ,   lineNumber = results[2][2]
			 ,    description = results[2][3];

		throw new Exception("An error occurred during a call to the RPMPJCWebService." 
								+ "  Error code " + errorCode + " in " + sourceFile + " on line " + lineNumber + ": \"" + description + "\"");
	}

	private String[][] getFirst() throws Exception
	{
		// The first request passes -1 and later ones pass 100, both unchanged to the service.
		String[][] results = m_dataSource.getMore(-1);
		verifyResults(results);
		return results;

	}
	private String[][] getMore() throws Exception
	{
		String[][] results = m_dataSource.getMore(100);
		verifyResults(results);
		return results;
	}
	
	public void resetToFirstRecord() throws Exception
	{
		// Refetch only when the first chunk is no longer loaded. The constructor always fetches,
		// since no chunk exists yet.
		if (m_baseIndex > 0 || m_currentChunk==null)
		{
			m_currentChunk = getFirst();
		}
		m_baseIndex = 0;
		m_currentRow = -1;
	}
	
	public RPMWebServiceContext getWebServiceContext()
	{
		return m_webServiceContext;
	}
	
	/**
	 * The key name array for this result set.
	 * @return
	 */
	public String[] getColumnNames()
	{
		if (m_currentChunk.length == 0)
		{
			return null;
		}
		return m_currentChunk[0];
	}
	
	/**
	 * Without loading all the data, determine how many columns are
	 * in the result set.
	 * @return
	 */
	public int getColumnCount()
	{
		String[] columnNames = getColumnNames();
		if (columnNames==null)
		{
			return 0;
		}
		return columnNames.length;
	}
	
	/**
	 * Given a column name, return the column ID, or -1 if not found
	 * @param columnName
	 * @return
	 * @throws Exception
	 */
	public int findColumnID(String columnName) throws Exception
	{
		String[] columnNames = getColumnNames();
		if (columnNames==null)
		{
			return -1;
		}
		for (int i=0; i < columnNames.length; i++)
		{
			if (columnName.equals(columnNames[i]))
			{
				return i;
			}
		}
		return -1; // not found!
	}
	
	
	/**
	 * When the data is direved in "chunks", this method indicates 
	 * the number of records available in the current chunk.  See hasNext
	 * for more details.
	 * @return
	 */
	public int getCurrentChunkLength()
	{
		// Each chunk has two header rows, so a chunk of 7 rows holds 5 records.
		return m_currentChunk.length - 2;
	}
	
	/**
	 * Determine if there are more row elements in the data set.
	 * @return
	 * @throws Exception
	 */
	public boolean hasNext() throws Exception
	{
		int nextIndex = m_currentRow + 1;
		
		// Only forward iteration works, because the previous chunk is discarded once the next one
		// is fetched.
		if (nextIndex < m_baseIndex)
		{
			throw new Exception("Iteration backwards is not supported.");
		}
		int offset = nextIndex - m_baseIndex;
		if (offset < getCurrentChunkLength())
		{
			return true;
		}
		
		if (m_currentChunk.length < 2)
		{
			return false;
		}

		if (m_currentChunk[1].length < 2)
		{
			return false;
		}
		
		if ("More".equalsIgnoreCase(m_currentChunk[1][1]))
		{
			return true;
		} 
		
		// Reaching the end here releases the server session, so no data source is left for a later
		// reset.
		if (m_dataSource != null)
		{
			m_dataSource.disconnect();
			m_dataSource = null;
		}
		
		return false;
	}
	
	/**
	 * Get the next row for the result set.
	 * This is a string/string array of records.
	 * In general, you will not be using this method.
	 * Suggest using createRowObject() instead.
	 * @return
	 * @throws Exception
	 */
	public String[] nextRow() throws Exception
	{
		m_currentRow++;

		// At the end of the chunk, either stop or fetch the next chunk. Stopping undoes the
		// increment, so repeated calls keep returning null. Unlike hasNext, this path never
		// disconnects.
		if (m_currentRow - m_baseIndex == getCurrentChunkLength())
		{
			if (!"More".equalsIgnoreCase(m_currentChunk[1][1]))
			{
				m_currentRow--;
				return null;
			}
			
			m_baseIndex += getCurrentChunkLength();
			m_currentChunk = getMore();
		}

		// Example: with base 0 and 5 records, the sixth call has row 5. It fetches, base becomes
		// 5, and it reads index 5 + 2 - 5 = 2.
		return m_currentChunk[m_currentRow + 2 - m_baseIndex];
	}
	
	
	/**
	 * Get the next row as a RPMWebServiceResultSetRow object.
	 * This is a more popular method to be used when 
	 * traversing results from the data set (rows).
	 * @return
	 */
	public RPMWebServiceResultSetRow createRowObject() throws Exception
	{
		String[] nextRow = nextRow();
		if (nextRow==null)
		{
			return null;
		}
		return new RPMWebServiceResultSetRow(this, nextRow);
	}
	
	
	/**
	 * Decodes the entity encoding used in values returned by the RPMPJC
	 * web service: &amp;, &lt;, &gt;, &quot;, &apos;, &bpos; (backquote)
	 * and numeric character references of the form &#N;.
	 */	
	public static String decodeRPMPJCStringEncoding(String encodedString) throws Exception
	{
		StringBuffer buffer = new StringBuffer(encodedString.length());
		String ampToken = "&amp;";
		String lessthanToken = "&lt;";
		String greaterthanToken = "&gt;";
		String quoteToken = "&quot;";
		String forwardApostropheToken = "&apos;";
		String backwardApostropheToken = "&bpos;";
		for (int i=0; i < encodedString.length(); i++)
		{
			char currentChar = encodedString.charAt(i);
			
			if (currentChar == '&')
			{
				if (encodedString.startsWith(ampToken, i))
				{
					buffer.append('&');
					// Minus one because the loop also increments i.
					i += ampToken.length() - 1;
				} else if (encodedString.startsWith(lessthanToken, i))
				{
					buffer.append('<');
					i += lessthanToken.length() - 1;
				} else if (encodedString.startsWith(greaterthanToken, i))
				{
					buffer.append('>');
					i += greaterthanToken.length() - 1;
				} else if (encodedString.startsWith(quoteToken, i))
				{
					buffer.append('\"');
					i += quoteToken.length() - 1;
				} else if (encodedString.startsWith(forwardApostropheToken, i))
				{
					buffer.append('\'');
					i += forwardApostropheToken.length() - 1;
				} else if (encodedString.startsWith(backwardApostropheToken, i))
				{
					buffer.append('`');
					i += backwardApostropheToken.length() - 1;
				} else if (encodedString.startsWith("&#", i))
				{
					// Numeric character reference, used for special characters
				    int semicolonPosition = encodedString.indexOf(';', i + 2);
						if (semicolonPosition == -1)
						{
							throw new Exception("Bad string encoding.  ';' expected in token " + encodedString.substring(i));
						}
					String strCharCode = encodedString.substring(i+2, semicolonPosition);
					// Only decimal references parse: "&#x41;" throws NumberFormatException. Codes
					// above 65535 are truncated by the char cast.
					int iCharCode = Integer.parseInt(strCharCode);
					char charCode = (char) iCharCode;
					buffer.append(charCode);
				    // i lands on ';' and the loop step moves past it.
				    i = semicolonPosition; // passed semicolon
				}
				
			} else {
				buffer.append(currentChar);
			}
		}
		return buffer.toString();
	}
}
