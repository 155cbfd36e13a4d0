package com.ibm.uspm.cda.client;

/**
* Client C++ API
# Client Adapter Results Set Interface.<br>
* This interface is implemented by generic and adapter specific Results Sets.
* <hr>
**/

public interface  IArtifactResultSet 
{

}
// IArtifactResultSet
