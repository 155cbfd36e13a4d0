package com.ibm.uspm.cda.utilities.rpmwebservice;

/**
 *  Represents one row or element in a RPMWebServiceResultSet.
 *
 */
public class RPMWebServiceResultSetRow 
{
	private RPMWebServiceResultSet m_resultSet;
	private String[] m_row;
	public RPMWebServiceResultSetRow(RPMWebServiceResultSet resultSet, String[] row)
	{
		m_resultSet = resultSet;
		m_row = row;
	}

	/**
	 * Return a field value.
	 */
	public String getFieldValue(int iColumnID) throws Exception
	{
	    // A negative ID, such as the -1 that findColumnID returns for a missing column, yields ""
	    // instead of failing.
	    if (iColumnID < 0)
	    {
	        return "";
	    }
		return RPMWebServiceResultSet.decodeRPMPJCStringEncoding(m_row[iColumnID]);
	}	
	
	public String getFieldValue(String columnName) throws Exception
	{
		int iColumnID = m_resultSet.findColumnID(columnName);
		// An unknown column name yields "", as in the int overload.
		return getFieldValue(iColumnID);
	}

	/**
	 * Return a field value, converted into an int
	 * @param iColumnID
	 * @return
	 * @throws NumberFormatException
	 * @throws Exception
	 */
	public int getFieldValue_int(int iColumnID) throws NumberFormatException, Exception
	{
		// An empty value, including one from a missing column, throws NumberFormatException.
		return Integer.parseInt(getFieldValue(iColumnID));
	}
	

	/**
	 * Return a field value, converted into an int
	 * @param columnName
	 * @return
	 * @throws NumberFormatException
	 * @throws Exception
	 */
	public int getFieldValue_int(String columnName) throws Exception
	{
		return Integer.parseInt(getFieldValue(columnName));
	}
	

	/**
	 * Return a field value, converted into a double
	 * @param iColumnID
	 * @return
	 * @throws NumberFormatException
	 * @throws Exception
	 */
	public double getFieldValue_double(int iColumnID) throws NumberFormatException, Exception
	{
		return Double.parseDouble(getFieldValue(iColumnID));
	}

	
	/**
	 * Return a field value, converted into a double
	 * @param columnName
	 * @return
	 * @throws NumberFormatException
	 * @throws Exception
	 */
	public double getFieldValue_double(String columnName) throws Exception
	{
		return Double.parseDouble(getFieldValue(columnName));
	}

	/**
	 * Returns the result set this row belongs to.
	 */
	public RPMWebServiceResultSet getResultSet()
	{
		return m_resultSet;
	}
	
	/**
	 * Determine if this is the last row of the result set.
	 */
	public boolean isLastRow()
	{
		try {
			// Reporting true may release the server session as a side effect. Errors read as "not
			// last".
			return !m_resultSet.hasNext();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * For low level access only.
	 */
	protected void nextRow_Impl()
	{
	    try {
			// Errors, like reading past the end, set m_row to null, and later field reads
			// throw.
			m_row = m_resultSet.nextRow();
		} catch (Exception e) {
			e.printStackTrace();
			m_row = null;
		}
	}

	public RPMWebServiceContext getWebServiceContext() 
	{
		return m_resultSet.getWebServiceContext();
	}

	public boolean hasNext() throws Exception
	{
		return this.m_resultSet.hasNext();
	}

	public void nextRow() throws Exception
	{
		// Past the end, m_row becomes null and later field reads throw.
		this.m_row = this.m_resultSet.nextRow();
	}
	
}
