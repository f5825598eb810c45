/*
 * Checks that a version added to the list from getVersions is still there on the next call, and
 * that a new Consumer starts with none.
 */
package org.mule.munit;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConsumerTest {

    @Test
    public void versionsAddedToTheReturnedListAreKept() {
        Consumer consumer = new Consumer();
        consumer.getVersions().add("1.0");

        assertEquals(singletonList("1.0"), consumer.getVersions());
        assertTrue(new Consumer().getVersions().isEmpty());
    }
}
