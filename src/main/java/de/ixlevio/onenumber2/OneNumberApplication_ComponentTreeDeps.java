/*
 * Empty final class with no members, fields or methods.
 */
package de.ixlevio.onenumber2;

public final class OneNumberApplication_ComponentTreeDeps
{
}
