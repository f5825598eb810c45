/*
 * Keeps a growable list of version strings, shared through its getter.
 */
package org.mule.munit;

import java.util.ArrayList;
import java.util.List;

public class Consumer {

    List<String> versions = new ArrayList<String>();

    /**
     * Returns the field itself, so callers' edits change this object's list.
     */
    public List<String> getVersions() {
        return versions;
    }
}
