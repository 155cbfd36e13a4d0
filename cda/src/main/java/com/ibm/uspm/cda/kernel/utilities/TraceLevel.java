/*
 * Numbers severity levels from 1 upward, each one more than the last, so CriticalError is 1 and
 * Diagnostic is 6.
 */
package com.ibm.uspm.cda.kernel.utilities;

public class TraceLevel
{
	public final static int CriticalError    = 1;
	public final static int Error            = CriticalError + 1;
	public final static int CriticalWarning  = Error + 1;
	public final static int Warning          = CriticalWarning + 1;
	public final static int Information      = Warning + 1;	
	public final static int Diagnostic       = Information + 1;
}
