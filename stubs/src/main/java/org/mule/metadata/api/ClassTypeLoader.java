// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.metadata.api;

import org.mule.metadata.api.model.MetadataType;

public interface ClassTypeLoader {

  MetadataType load(Class<?> type);
}
