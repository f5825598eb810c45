// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.extension.api.util;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.runtime.api.metadata.MediaType;

public class ExtensionMetadataTypeUtils {

  public static MetadataFormat toMetadataFormat(MediaType mediaType) {
    for (MetadataFormat format : MetadataFormat.values()) {
      if (format.getMimeType().equals(mediaType.toString())) {
        return format;
      }
    }
    throw new IllegalArgumentException("No metadata format for " + mediaType);
  }
}
