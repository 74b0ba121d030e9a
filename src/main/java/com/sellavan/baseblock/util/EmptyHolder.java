/*
 * Final class with no members, fields or methods.
 */
package com.sellavan.baseblock.util;

public final class EmptyHolder
{
}
