/*
 * Empty final class with no members, so it holds no IDs itself.
 */
package com.my.udgcalc;

public final class ResourceRoot
{
}
