// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.core.api.retry.policy;

public interface RetryPolicyTemplate {
}
