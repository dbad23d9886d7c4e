/*
 * Checks that Static.DoSomeMagic with 2 turns the stored Static.Link into the address that
 * BackendServer listens on by default.
 */
package com.solremex.vpn.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StaticTest {
    @Test
    public void doSomeMagicRevealsTheBackendLink() {
        assertEquals("http://localhost:8080", Static.DoSomeMagic(Static.Link, 2));
    }
}
