// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.dsl.api.component;

import java.util.List;

public interface ComponentBuildingDefinitionProvider {

  void init();

  List<ComponentBuildingDefinition> getComponentBuildingDefinitions();
}
