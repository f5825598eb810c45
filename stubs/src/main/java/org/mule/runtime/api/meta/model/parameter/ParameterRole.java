// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model.parameter;

public enum ParameterRole {
  BEHAVIOUR
}
