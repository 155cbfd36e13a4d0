// Stand-in for the COM bridge runtime (plain Java, no COM): trace output of the bridge. Here it
// writes exceptions to standard error.
package com.ibm.rjcb;

public final class RJCBTrace {

    private RJCBTrace() {
    }

    /** Prints the exception and its stack trace to System.err. */
    public static void printException(Throwable t) {
        t.printStackTrace();
    }
}
