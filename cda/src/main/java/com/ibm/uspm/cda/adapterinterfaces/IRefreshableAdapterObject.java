package com.ibm.uspm.cda.adapterinterfaces;

/**
* This interface provides capability for refreshable {@link Artifact}s exposed by an Adapter.
* <P>
* CDA caches a variety of information about {@link Artifact}s in order to reduce the
* amount of queries to the external software product. Some of this information is
* static for the lifetime of a typical CDA user (for example, the relationships of a table
* seldom changes during the end user's session). However, some information needs to
* be refreshed frequently. Rather than forcing the Adapter to make the determination
* of whether caches need refreshing or not, CDA allows for usage of the {@link IRefreshableAdapterObject} to
* control refreshing. CDA will use this interface in two separate ways. First, CDA
* can ask for a given {@link Artifact} to refresh itself. The refresh method is called anytime a
* user query to an {@link Artifact} results in it returning the same value as before in
* cases where the invalidation mechanism fire off but the {@link Artifact} has not changed
* at all. Second, an Adapter can checking to see if a given {@link Artifact} needs refreshing or not.
* This is done before the return of every call, and thus is expected to be a relatively inexpensive
* cached  value return.
* <p>
* Implementers of this interface will encounter multiple calls from differing threads to
* both {@link refresh} and {@link needsRefresh}.  Implementers should consider these concurrency
* issues when determing the behavior and return values of calls to these methods.
*/
public interface IRefreshableAdapterObject {
    /**
     * Force CDA to refresh the underlying {@link Artifact}s cached information.
     */
    void refresh() throws Exception;
    
    /**
     * Ask CDA to determine whether the {@link Artifact}s cache information has changed.
     * You must implement this to return TRUE (1) if the {@link Artifact} needs to be refreshed.
	 * Otherwise, this method returns FALSE (0). 
     */
    int needsRefresh() throws Exception;
}
