/*
 * Declares an empty command class that has no members or behavior yet.
 */
package de.norvavel.ggrand.cmds;

public class BodenCMD {
}
