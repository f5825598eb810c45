// Stand-in for the host runtime's API: holds only what this project calls.
package com.mulesoft.mule.compatibility.core.api.endpoint;

public interface EndpointBuilder {
}
